/*
 * Draws a divider drawable under chosen rows of a RecyclerView. getItemOffsets reserves the
 * drawable's height below each such row, and onDraw paints the drawable into that gap. Both ask
 * hasDivider, so the space and the drawing agree.
 */
package com.dalnolin.app.profile.history.bets

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Draws the drawable below each row for which the adapter's showDivider is true.
 */
class DividerItemDecoration(private val adapter: DividerAdapter, private val drawable: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasDivider(parent, view)) outRect.bottom = drawable.intrinsicHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasDivider(parent, child)) continue
            // Adds the bottom margin and the row's current translation, so the divider follows a
            // row while it animates; e.g. bottom 200, margin 8, translationY 3.4 gives top 211.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + Math.round(child.translationY)
            drawable.setBounds(left, top, right, top + drawable.intrinsicHeight)
            drawable.draw(c)
        }
    }

    /**
     * A row being removed has no adapter position and gets neither space nor drawing.
     */
    private fun hasDivider(parent: RecyclerView, view: View): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && adapter.showDivider(position)
    }
}
