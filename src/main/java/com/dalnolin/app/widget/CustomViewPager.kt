/*
 * A ViewPager that reports to an OnSwipeListener how far the user drags left past the last page.
 * onInterceptTouchEvent records the X of each press in startDragX, and onTouchEvent later measures
 * the drag from that X on every move. Progress is sent with actionUp false while dragging, and
 * zero with actionUp true on release.
 */
package com.dalnolin.app.widget

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    interface OnSwipeListener {
        fun onLastPageSwipe(offset: Float, actionUp: Boolean)
    }

    var swipeListener: OnSwipeListener? = null

    private val percentOffset = 0.25

    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent, then read by onTouchEvent during moves.
     */
    private var startDragX: Int = 0

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            startDragX = ev.x.toInt()
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Reports scrollable in every direction, whatever page is current.
     */
    override fun canScrollHorizontally(direction: Int): Boolean {
        return true
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action
        if (ev != null && action == MotionEvent.ACTION_MOVE) {
            adapter?.let {
                // Only a leftward drag on the last page of a non-empty adapter counts. Progress is
                // the drag divided by a quarter of the width: with width 1000 and a 100px drag,
                // 100 / 250 = 0.4.
                if (it.count > 0 && it.count - 1 == currentItem && startDragX > ev.x) {
                    // Swipe progress past the last page, capped at 1
                    swipeListener?.onLastPageSwipe((((startDragX - ev.x.toInt()) / (measuredWidth * percentOffset)).toFloat()).let { offset -> if (offset > 1) 1f else offset }, false)

                    // Returning before super keeps the pager from scrolling during this
                    // overscroll.
                    return false
                }

                // Any other move resets the reported progress to zero.
                swipeListener?.onLastPageSwipe(0f, false)
            }
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            swipeListener?.onLastPageSwipe(0f, true)
        }

        return super.onTouchEvent(ev);
    }
}
