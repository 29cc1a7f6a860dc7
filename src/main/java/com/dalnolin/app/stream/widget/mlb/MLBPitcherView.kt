/*
 * Lays out one small text entry per pitcher line in a wrapping flexbox and reuses child views
 * across updates. setItem asks DalnolinUtils for the lines of a match and fills children by index,
 * adding a new child only where none exists. It then blanks children past the new count instead of
 * removing them, so the child count only grows. No match is kept, and getItem returns null.
 */
package com.dalnolin.app.stream.widget.mlb

import android.content.Context
import android.support.v4.content.res.ResourcesCompat
import android.util.AttributeSet
import android.view.View
import com.dalnolin.R
import com.dalnolin.app.widget.TextView
import com.dalnolin.app.widget.base.Updatable
import com.dalnolin.model.entities.MLBMatch
import com.dalnolin.util.DalnolinUtils
import com.dalnolin.util.MeasureUtils
import com.google.android.flexbox.AlignContent
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

class MLBPitcherView : FlexboxLayout, Updatable<MLBMatch> {

    constructor(context: Context?) : super(context) {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_START
        alignContent = AlignContent.FLEX_START
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_START
        alignContent = AlignContent.FLEX_START
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        flexWrap = FlexWrap.WRAP
        alignItems = AlignItems.FLEX_START
        alignContent = AlignContent.FLEX_START
    }

    override fun getItem(): MLBMatch? = null

    override fun setItem(item: MLBMatch?) {
            // A null item leaves the existing entries and their text untouched.
            item ?: return

            val texts = DalnolinUtils.getMLBPitchersTextList(item, context)

            // Every child is cast to the app's TextView, so children added by any other code must
            // be that type.
            texts.forEachIndexed { index, text ->
                var pitcherView = getChildAt(index)

                if (null == pitcherView) {
                    pitcherView = createPitcherView(context)

                    addView(pitcherView)
                }

                (pitcherView as TextView).text = text
            }

            clearOldView(texts.size)
        }

    // Empties the text of child views beyond the current pitcher count
    private fun clearOldView(existCount: Int) {
        // After the loop in setItem, childCount is at least existCount. With 4 children and 2
        // lines, indices 3 and then 2 are blanked.
        if (existCount == childCount) {
            return
        }

        for (i in childCount - 1 downTo existCount) {
            getChildAt(i).apply { (this as TextView).text = "" }
        }
    }

    /**
     * Entries use text size 12, the white65 colour and right padding only, which spaces neighbours
     * within a wrapped row.
     */
    private fun createPitcherView(context: Context): View {
        return TextView(context).apply {
            textSize = 12f
            setPadding(0, 0, MeasureUtils.px(12f), 0)
            setTextColor(ResourcesCompat.getColor(this@MLBPitcherView.resources, R.color.white65, context.theme))
        }
    }
}
