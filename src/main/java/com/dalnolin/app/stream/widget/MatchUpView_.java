/*
 * Subclass of MatchUpView that inflates item_matchup into itself on the first onFinishInflate,
 * binds seven children into inherited fields, and only then calls init(), so init() sees the bound
 * views. build() is the way to create one in code.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MatchUpView_
        extends MatchUpView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set on first inflation so repeated onFinishInflate calls do not add the layout again.
     */
    private boolean alreadyInflated_ = false;

    public MatchUpView_(Context context) {
        super(context);
        init_();
    }

    public MatchUpView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Code-created views get no onFinishInflate from the inflater, so build() calls it to inflate
     * and bind at once.
     */
    public static MatchUpView build(Context context, AttributeSet attrs) {
        MatchUpView_ instance = new MatchUpView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_matchup, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static MatchUpView build(Context context) {
        MatchUpView_ instance = new MatchUpView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Registers this view on its own notifier by making that notifier current for one call and
     * then restoring the previous one.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        awayTeamScore = (TextView) hasViews.findViewById(R.id.awayTeamScore);
        homeTeamScore = (TextView) hasViews.findViewById(R.id.homeTeamScore);
        scoreName = (TextView) hasViews.findViewById(R.id.score_name);
        awayTeamScoreFrame = (FrameLayout) hasViews.findViewById(R.id.awayTeamScoreProgress);
        homeTeamScoreFrame = (FrameLayout) hasViews.findViewById(R.id.homeTeamScoreProgress);
        // These two are bound without a cast, so their fields take a plain View rather than a
        // specific widget type.
        awayTeamScoreView = hasViews.findViewById(R.id.awayTeamScoreView);
        homeTeamScoreView = hasViews.findViewById(R.id.homeTeamScoreView);
        init();
    }

}
