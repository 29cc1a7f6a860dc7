/*
 * Builds one centered spinner into itself at construction and sizes itself to the parent's full
 * width and its own content height. It binds no data: its item type is Void and update does
 * nothing.
 */
package com.dalnolin.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.util.MeasureUtils;

/**
 * {@link UpdatableView} that show {@link ProgressBar}
 */

@Deprecated
public class UpdatableProgressBar extends UpdatableView<Void> {

    public UpdatableProgressBar(final Context context) {
        super(context);
        init();
    }

    public UpdatableProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        final ProgressBar progressBar = new ProgressBar(getContext());
        final int padding = MeasureUtils.px(10);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        // MeasureUtils.px(10) is applied above and below only; horizontal margins are zero because
        // the spinner is centered.
        layoutParams.setMargins(0, padding, 0, padding);
        progressBar.setLayoutParams(layoutParams);
        addView(progressBar);
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Nothing to refresh, since the spinner does not depend on any item.
     */
    @Override
    protected void update() {
    }

}
