package com.dalnolin.app.widget.photo

import android.content.Context
import android.widget.ImageView

/**
 * Full-screen image of ImageViewer; a tap calls the click listener.
 */
class ImageViewerView(context: Context) : ImageView(context) {

    init {
        scaleType = ScaleType.FIT_CENTER
    }

    fun setClickListener(listener: () -> Unit) {
        setOnClickListener { listener() }
    }
}
