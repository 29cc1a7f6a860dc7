/*
 * Concrete subclass of LiveMatchView that inflates view_live_match into itself once, binds the
 * five text views by id, and moves scheduleRefresh() onto a background thread. Instances made in
 * code should come from build(), which inflates and binds before returning.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveMatchView_
        extends LiveMatchView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private boolean alreadyInflated_ = false;

    public LiveMatchView_(Context context) {
        super(context);
        init_();
    }

    public LiveMatchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static LiveMatchView build(Context context, AttributeSet attrs) {
        LiveMatchView_ instance = new LiveMatchView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Both build() and the layout inflater can call this, so the flag keeps the layout from
        // being inflated twice.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_live_match, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static LiveMatchView build(Context context) {
        LiveMatchView_ instance = new LiveMatchView_(context);
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // Makes this instance's notifier current only for the registration, then restores the
        // previous one so other views keep theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        awayLogoImageView = (TextView) hasViews.findViewById(R.id.awayTeamLogo);
        homeLogoImageView = (TextView) hasViews.findViewById(R.id.homeTeamLogo);
        awayTeamScoreView = (TextView) hasViews.findViewById(R.id.awayTeamScore);
        homeTeamScoreView = (TextView) hasViews.findViewById(R.id.homeTeamScore);
        timeTextView = (TextView) hasViews.findViewById(R.id.timeTextView);
    }

    @Override
    protected void scheduleRefresh() {
        // Queues the parent's refresh on BackgroundExecutor instead of running it on the caller's
        // thread, which for onAttachedToWindow is the UI thread.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
            @Override
            public void execute() {
                try {
                    LiveMatchView_.super.scheduleRefresh();
                } catch (Throwable e) {
                    // Anything thrown by the refresh is handed to the default uncaught-exception
                    // handler, so a failure on the worker is reported like any other uncaught
                    // crash instead of vanishing.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
