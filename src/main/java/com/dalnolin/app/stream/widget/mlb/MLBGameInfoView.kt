/*
 * Shows a match's venue as one styled line: the venue string resource is filled with the place
 * name, city and state, and the part before the place is set in a bold font. The view starts
 * hidden. setItem passes each non-null match to update, which builds the text and shows the view
 * once that text is non-empty. Nothing here hides the view again.
 */
package com.dalnolin.app.stream.widget.mlb

import android.content.Context
import android.graphics.Typeface
import android.support.v4.content.res.ResourcesCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnolin.R
import com.dalnolin.app.widget.base.CustomTypefaceSpan
import com.dalnolin.app.widget.base.Updatable
import com.dalnolin.model.entities.MLBMatch

class MLBGameInfoView : LinearLayout, Updatable<MLBMatch> {

    private val placeView: TextView

    private var hashPlace: Int = -1

    private var _match: MLBMatch? = null

    /**
     * Each constructor inflates the same layout into this view and starts it hidden, so the view
     * takes no space until a venue arrives.
     */
    constructor(context: Context?) : super(context) {
        View.inflate(context, R.layout.view_game_information, this)
        placeView = findViewById(R.id.place)

        orientation = VERTICAL

        visibility = View.GONE
    }


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_game_information, this)
        placeView = findViewById(R.id.place)

        orientation = VERTICAL

        visibility = View.GONE
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_game_information, this)
        placeView = findViewById(R.id.place)

        orientation = VERTICAL

        visibility = View.GONE
    }

    override fun getItem(): MLBMatch? = _match

    /**
     * A null value clears the stored match but leaves the last venue text and the visibility as
     * they were.
     */
    override fun setItem(value: MLBMatch?) {
            _match = value
            _match?.let {
                update(_match!!)
            }
        }


    private fun update(match: MLBMatch) {
        val place = "${match.venue.name}, ${match.venue.city}, ${match.venue.state}"

        if (hashPlace != place.hashCode()) {
            val font = ResourcesCompat.getFont(context, R.font.sf_ui_display_bold)
            val typeface = Typeface.create(font, Typeface.NORMAL)

            // The span end assumes the place sits at the end of the formatted string. For example,
            // with a 27-character text and a 20-character place, characters 0 to 7 get the bold
            // face.
            val text = SpannableString(context.getString(R.string.venue, place))

            // Label part before the place gets the bold typeface
            text.setSpan(CustomTypefaceSpan(typeface, -1, 1f), 0, text.length - place.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            placeView.text = text
        }

        // Visibility only moves from GONE to VISIBLE, and only when the place view holds some
        // text.
        if (visibility == View.GONE && !TextUtils.isEmpty(placeView.text)) {
            visibility = View.VISIBLE
        }
    }
}
