/*
 * A FrameLayout that reports finger movement to an optional listener, in its parent's coordinates.
 * It intercepts every ACTION_MOVE, so once a drag starts the children lose the gesture and later
 * moves reach this layout's onTouchEvent. Each move is reported from both paths. Other actions go
 * to a GestureDetector, whose result decides interception. Every constructor calls init, so the
 * detector exists before any touch arrives.
 */
package com.dalnolin.app.news.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class HandledFrameLayout extends FrameLayout {

    /**
     * Optional; while it is null, moves are still consumed but not reported.
     */
    private OnMoveListener onMoveListener;
    private GestureDetector gestureDetector;

    public HandledFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public HandledFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandledFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HandledFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setOnMoveListener(OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    private void init() {
        // Each override only returns the SimpleOnGestureListener default, which is false.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                return super.onDown(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return super.onSingleTapConfirmed(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                onMove(ev);
                // Returning true takes the gesture from the children: they receive ACTION_CANCEL,
                // and the following events go to onTouchEvent.
                return true;
            default:
                return gestureDetector.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Moves that arrive after interception, or when no child took the down event, are reported
        // here too.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            onMove(ev);
            return true;
        }
        // Non-move actions keep the normal FrameLayout handling.
        return super.onTouchEvent(ev);
    }

    private void onMove(MotionEvent ev) {
        if (onMoveListener != null) {
            // getX()/getY() place this view in its parent, and the event's values are local to it.
            // For example, a layout at x=100 touched at local x=30 reports 130.
            onMoveListener.onMove(getX() + ev.getX(), getY() + ev.getY());
        }
    }

    public interface OnMoveListener {
        void onMove(float x, float y);
    }
}
