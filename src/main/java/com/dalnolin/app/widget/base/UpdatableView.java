/*
 * Deprecated FrameLayout base that holds one item and redraws when it changes: setItem calls
 * update for a non-null item and reset for null. It also tracks whether it is on screen through
 * the OnScreenNotifiable callbacks and offers a helper that tints a text view's background.
 */
package com.dalnolin.app.widget.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

@Deprecated
public abstract class UpdatableView<T> extends FrameLayout implements OnScreenNotifiable, Updatable<T> {

    private T item;
    private boolean onScreen = false;

    public UpdatableView(Context context) {
        super(context);
    }

    public UpdatableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOnScreen() {
        return onScreen;
    }

    protected void setOnScreen(boolean onScreen) {
        this.onScreen = onScreen;
    }

    /**
     * Both accessors lock on the view, so update and reset run while that lock is held.
     */
    @Override
    public synchronized T getItem() {
        return item;
    }

    @Override
    public synchronized void setItem(T item) {
        this.item = item;
        if (this.item == null) {
            reset();
        } else {
            update();
        }
    }

    protected abstract void update();

    /**
     * Does nothing by default when the item is cleared.
     */
    protected void reset() {
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha to this view without an off-screen
        // buffer.
        return false;
    }

    /**
     * Tints the drawable with color using SRC_ATOP, so its shape stays and its pixels take the
     * colour. It then picks black text for pure white and white text for any other colour. If the
     * resource yields no drawable, the background is set to null.
     */
    public void setBackgroundResource(TextView view, int id, int color) {
        Drawable backgroundDrawable = ContextCompat.getDrawable(getContext(), id);
        if (backgroundDrawable != null) {
            backgroundDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(backgroundDrawable);
        } else {
            //noinspection deprecation
            view.setBackgroundDrawable(backgroundDrawable);
        }
        if (color == Color.WHITE) {
            view.setTextColor(Color.BLACK);
        } else {
            view.setTextColor(Color.WHITE);
        }
    }

    @Override
    public void notifyOnScreen() {
        onScreen = true;
    }

    @Override
    public void notifyOutOfScreen() {
        onScreen = false;
    }
}
