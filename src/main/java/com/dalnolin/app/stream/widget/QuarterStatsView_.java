/*
 * Subclass of QuarterStatsView that inflates matchup_quarter_stats into itself on the first
 * onFinishInflate and binds all fourteen child views by id, so update() can use them. It runs no
 * init step after binding. Instances made in code should come from build().
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class QuarterStatsView_
        extends QuarterStatsView
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Prevents a second inflation when both build() and the layout inflater call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    public QuarterStatsView_(Context context) {
        super(context);
        init_();
    }

    public QuarterStatsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * Views built in code get no onFinishInflate from the inflater, so build() calls it right away
     * to inflate and bind.
     */
    public static QuarterStatsView build(Context context, AttributeSet attrs) {
        QuarterStatsView_ instance = new QuarterStatsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.matchup_quarter_stats, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public static QuarterStatsView build(Context context) {
        QuarterStatsView_ instance = new QuarterStatsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    /**
     * Registration happens while this instance's notifier is current, and the previous notifier is
     * restored afterward so other views keep theirs.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Besides the twelve score and alias cells, scoresLayout and firstQuarterTitle are bound
        // here because update() needs them to build columns for quarters past four.
        awayAlias = (TextView) hasViews.findViewById(R.id.team_alias_away);
        awayFirstQuarterScore = (TextView) hasViews.findViewById(R.id.first_quarter_away);
        awaySecondQuarter = (TextView) hasViews.findViewById(R.id.second_quarter_away);
        awayThirdQuarter = (TextView) hasViews.findViewById(R.id.third_quarter_away);
        awayFourthQuarter = (TextView) hasViews.findViewById(R.id.fourth_quarter_away);
        awayTotal = (TextView) hasViews.findViewById(R.id.total_away);
        homeAlias = (TextView) hasViews.findViewById(R.id.team_alias_home);
        homeFirstQuarterScore = (TextView) hasViews.findViewById(R.id.first_quarter_home);
        homeSecondQuarter = (TextView) hasViews.findViewById(R.id.second_quarter_home);
        homeThirdQuarter = (TextView) hasViews.findViewById(R.id.third_quarter_home);
        homeFourthQuarter = (TextView) hasViews.findViewById(R.id.fourth_quarter_home);
        homeTotal = (TextView) hasViews.findViewById(R.id.total_home);
        scoresLayout = (LinearLayout) hasViews.findViewById(R.id.scoresLayout);
        firstQuarterTitle = (TextView) hasViews.findViewById(R.id.first_quarter_title);
    }

}
