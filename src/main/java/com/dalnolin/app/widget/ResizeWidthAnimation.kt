/*
 * An Animation that moves a view's width from a start value (the view's current width when
 * constructed, if none is given) to mWidth. It does this by writing layoutParams.width and
 * requesting layout on each frame.
 */
package com.dalnolin.app.widget

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeWidthAnimation(private val mView: View, private val mWidth: Int, startWidth: Int? = null) : Animation() {

    private val mStartWidth: Int = startWidth ?: mView.width

    override fun willChangeBounds(): Boolean {
        return true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (mWidth == mView.width) {
            return
        }
        // Linear step: start 100, target 300, time 0.5 gives 100 + 200 * 0.5 = 200.
        val width = mStartWidth + ((mWidth - mStartWidth) * interpolatedTime).toInt()
        if (mView.layoutParams.width != width) {
            mView.layoutParams.width = width
            mView.requestLayout()
        }
    }
}
