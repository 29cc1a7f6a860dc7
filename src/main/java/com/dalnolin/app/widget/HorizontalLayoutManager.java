/*
 * Horizontal LinearLayoutManager that lets a RecyclerView take its height from its first item when
 * the parent leaves the height unconstrained. The first item is measured once and its height,
 * margins included, is cached.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

public class HorizontalLayoutManager
    extends LinearLayoutManager
{

    /**
     * A value of 0 means not yet measured. An item that measures 0 high is therefore measured
     * again on every pass.
     */
    private int totalHeight;

    public HorizontalLayoutManager(Context context, boolean reverseLayout)
    {
        // An orientation of 0 is LinearLayoutManager.HORIZONTAL.
        super(context, 0, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        // The height is taken from the first item, measured once without constraints
        if (totalHeight == 0 && state.getItemCount() > 0)
            measureItem(recycler, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int itemHeight = totalHeight;
        switch (widthMode)
        {
        case MeasureSpec.AT_MOST: 
        case MeasureSpec.EXACTLY: 
            break;

        // With an UNSPECIFIED width spec the measured width becomes 0.
        default:
            width = 0;
            break;
        }
        switch (heightMode)
        {
        case MeasureSpec.AT_MOST: 
        case MeasureSpec.EXACTLY: 
            break;

        // With an UNSPECIFIED height spec the cached item height is used. For example, a 40 px
        // item with a top margin of 4 and a bottom margin of 6 gives 50.
        default:
            height = itemHeight;
            break;
        }
        setMeasuredDimension(width, height);
    }

    private void measureItem(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec)
    {
        View view = recycler.getViewForPosition(position);
        if (view != null)
        {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
            // Against UNSPECIFIED parent specs, a fixed layout size yields EXACTLY that size, and
            // MATCH_PARENT or WRAP_CONTENT yields UNSPECIFIED.
            view.measure(ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), layoutParams.width), ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), layoutParams.height));
            int height = view.getMeasuredHeight() + layoutParams.bottomMargin;
            totalHeight = layoutParams.topMargin + height;
            // The view is returned to the recycler so that layout can reuse it.
            recycler.recycleView(view);
        }
    }
}
