/*
 * Wraps TeamStatsHeader so that the header_match_stats layout is inflated into the view and its
 * two logo text views are bound. Each constructor registers the object as a listener on a notifier
 * that belongs to this instance. onFinishInflate then inflates once and fires that notifier, which
 * calls onViewChanged to assign awayLogo and homeLogo before the parent's onFinishInflate runs.
 * Use the static build methods to get a ready instance from code, because a bare constructor
 * leaves the children uninflated.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TeamStatsHeader_
    extends TeamStatsHeader
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a second inflation when both build and the framework call onFinishInflate.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TeamStatsHeader_(Context context) {
        super(context);
        init_();
    }

    public static TeamStatsHeader build(Context context) {
        TeamStatsHeader_ instance = new TeamStatsHeader_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.header_match_stats, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's notifier current only for the registration, then restores whichever
        // notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public TeamStatsHeader_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static TeamStatsHeader build(Context context, AttributeSet attrs) {
        TeamStatsHeader_ instance = new TeamStatsHeader_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public void onViewChanged(HasViews hasViews) {
        awayLogo = ((TextView) hasViews.findViewById(R.id.awayLogo));
        homeLogo = ((TextView) hasViews.findViewById(R.id.homeLogo));
    }

}
