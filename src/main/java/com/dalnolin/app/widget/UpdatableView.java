/*
 * Abstract LinearLayout that shows one item of type T. setItem stores the item under the object's
 * lock, then calls onItemCleared for null or onItemChanged otherwise.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class UpdatableView<T> extends LinearLayout
{
    private T item;

    public UpdatableView(final Context context)
    {
        super(context);
    }

    public UpdatableView(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override public boolean hasOverlappingRendering()
    {
        // Returning false lets the framework apply alpha without an offscreen layer.
        return false;
    }

    public synchronized T getItem()
    {
        return item;
    }

    /**
     * Both callbacks run while holding the lock. Setting the same item again still calls
     * onItemChanged.
     */
    public synchronized void setItem(final T item)
    {
        this.item = item;
        if (this.item == null) onItemCleared();
        else onItemChanged();
    }

    protected void onItemCleared() {}

    protected abstract void onItemChanged();
}
