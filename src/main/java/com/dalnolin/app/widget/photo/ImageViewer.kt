/*
 * Shows an ImageViewerView in a focusable PopupWindow centered over the hosting activity's window.
 * Callers set the drawable, background and size, then call show. The popup is built once, on the
 * first show, from the stored width and height. Tapping the image dismisses the popup, and each
 * dismissal clears the drawable.
 */
package com.dalnolin.app.widget.photo

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.dalnolin.R

class ImageViewer private constructor(
    private val imageViewerView: ImageViewerView,
    private var popupWindow: PopupWindow? = null
) {

    companion object {
        @JvmStatic
        fun createImageViewer(context: Context): ImageViewer {
            return ImageViewer(ImageViewerView(context))
        }
    }

    private var width: Int = 0
    private var height: Int = 0

    init {

        imageViewerView.setClickListener { popupWindow?.dismiss() }
    }

    fun setImageDrawable(drawable: Drawable) {
        imageViewerView.setImageDrawable(drawable)
    }

    fun setBackground(color: Int) {
        imageViewerView.setBackgroundColor(color)
    }

    fun setSizeScreen(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun show() {
        // The popup is created only on the first show, so a later setSizeScreen call does not
        // resize an already built popup.
        if(popupWindow == null) popupWindow = PopupWindow(imageViewerView, width, height, true)
        popupWindow!!.animationStyle = R.style.popup_window_animation
        // Clearing the drawable on dismiss means the view keeps no image between shows, so
        // setImageDrawable must be called again before the next show.
        popupWindow!!.setOnDismissListener {
            imageViewerView.setImageDrawable(null)
        }
        popupWindow!!.showAtLocation(parentView(), Gravity.CENTER, 0, 0)
    }

    private fun parentView(): View {
        var context = imageViewerView.context
        // Unwraps ContextWrapper layers until an Activity is found and anchors to its decor view.
        // With no Activity in the chain, the viewer view itself is the anchor.
        while (context is ContextWrapper) {
            if (context is Activity) return context.window.decorView
            context = context.baseContext
        }
        return imageViewerView
    }
}
