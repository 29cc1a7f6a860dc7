/*
 * A compound view that inflates layout_link into itself and fills it from a Link: text, shortened
 * URL and preview image. setLink can be called again on the same view, so every field is rewritten
 * each time, including the hidden ones.
 */
package com.dalnolin.app.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.dalnolin.R
import com.dalnolin.model.base.Link
import com.squareup.picasso.Picasso

class LinkView: FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's children become children of this FrameLayout and
        // findViewById finds them.
        inflater.inflate(R.layout.layout_link, this,true)
    }

    /**
     * Writes visibility only when it changes. GONE also removes the view from layout, so an empty
     * field takes no space.
     */
    private fun View.changeVisible(visible: Boolean) {
        val mode = if (visible) View.VISIBLE else View.GONE
        if (visibility != mode) visibility = mode
    }

    fun setLink(link: Link){
        val textLink = !TextUtils.isEmpty(link.text)
        findViewById<TextView>(R.id.textLink).changeVisible(textLink)
        findViewById<TextView>(R.id.textLink).text = link.text

        val urlLink = !TextUtils.isEmpty(link.url)
        findViewById<TextView>(R.id.urlLink).changeVisible(urlLink)
        // Only a non-empty URL is shortened; an empty one clears text left from an earlier link.
        findViewById<TextView>(R.id.urlLink).text = if (urlLink) com.dalnolin.util.TextUtils.getShortLink(link.url) else ""

        if (!TextUtils.isEmpty(link.previewUrl)) {
            Picasso.with(context)
                    .load(link.previewUrl)
                    .into(findViewById<ImageView>(R.id.previewLink))
        } else {
            // A pending Picasso load from an earlier link is cancelled first, so it cannot replace
            // the placeholder when it finishes.
            Picasso.with(context).cancelRequest(findViewById<ImageView>(R.id.previewLink))
            findViewById<ImageView>(R.id.previewLink).setImageResource(R.drawable.ic_link_empty_placeholder)
        }
    }

}
