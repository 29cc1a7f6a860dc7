/*
 * A title-less, full-screen dialog that wraps its content view in a FrameLayout with a fade color,
 * margins and centering. A press on the wrapper outside the content cancels the dialog. create
 * takes margins from its arguments or from a dimension resource, and uses 0 when there is no
 * context. The wrapping happens only through the setContentView(View) override. A layout given by
 * resource id goes through AppCompatDialog unchanged.
 */
package com.dalnolin.app.widget.alert

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.support.v7.app.AppCompatDialog
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.dalnolin.R

class CustomDialog private constructor(context: Context?, private val verticalMargin: Int, private val horizontalMargin: Int,
                                       private val isMatchParent: Boolean) : AppCompatDialog(context, R.style.ThemeFullScreenDialog) {

    companion object {

        @JvmStatic
        fun create(context: Context?, verticalMargin: Int? = null, horizontalMargin: Int? = null, isMatchParent: Boolean = true): AppCompatDialog {
            val vMargin = verticalMargin ?: context?.resources?.getDimensionPixelSize(R.dimen.dialog_vertical_margin) ?: 0
            val hMargin = horizontalMargin ?: context?.resources?.getDimensionPixelSize(R.dimen.dialog_vertical_margin) ?: 0
            return CustomDialog(context, vMargin, hMargin, isMatchParent)
        }
    }

    init {
        // Done in init, before any content is set, because window features must be requested
        // before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window is stretched after super.onCreate, so the fade background covers the whole
        // screen.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setContentView(view: View?) {
        // A null view is ignored, which leaves any earlier content in place.
        if (view != null) {
            super.setContentView(wrap(view))
        }
    }

    private fun wrap(content: View): View {
        val resources = context.resources
        // The same value is used for width and height. MATCH_PARENT fills the window minus the
        // margins, and WRAP_CONTENT sizes the content and centers it.
        val mHeight = if (isMatchParent) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        val wrapViewLayout = FrameLayout(context).apply {
            addView(content, FrameLayout.LayoutParams(mHeight, mHeight).apply {
                setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
                gravity = Gravity.CENTER
            })
        }

        val rect = Rect()

        // Cancel the dialog when touching outside the content
        wrapViewLayout.setOnTouchListener { _, motionEvent ->
            var result = false

            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                content.getGlobalVisibleRect(rect)

                // Only an ACTION_DOWN outside the content's visible rectangle cancels the dialog.
                // Returning true consumes it; other events return false.
                if (!rect.contains(motionEvent.x.toInt(), motionEvent.y.toInt())) {
                    cancel()
                    result = true
                }
            }

            return@setOnTouchListener result
        }

        // The color is resolved against the wrapper's theme and shows in the margin area around
        // the content.
        wrapViewLayout.background = ColorDrawable(ResourcesCompat.getColor(resources, R.color.fade_bg, wrapViewLayout.context.theme))

        return wrapViewLayout
    }
}
