/*
 * Adds view binding to ScoresHeader. The header_scores layout is inflated into the view once, then
 * this instance's notifier calls onViewChanged, which finds the text view and assigns titleView.
 * initInjection runs from both constructors. It registers the view as a listener on its own
 * notifier by briefly making that notifier the current one and then restoring the previous one.
 */
package com.dalnolin.app.scores.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ScoresHeader_
        extends ScoresHeader
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ScoresHeader_(Context context) {
        super(context);
        initInjection();
    }

    public ScoresHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInjection();
    }

    /**
     * A view created in code gets no inflation callback, so build calls onFinishInflate itself.
     * The inflated flag keeps a later call from inflating the layout a second time.
     */
    public static ScoresHeader build(Context context) {
        ScoresHeader_ instance = new ScoresHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.header_scores, this);
            notifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initInjection() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        titleView = ((TextView) hasViews.findViewById(R.id.textView));
    }

}
