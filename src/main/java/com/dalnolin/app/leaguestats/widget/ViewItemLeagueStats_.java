/*
 * Subclass that inflates item_league_stats into this view, binds the five child views into the
 * inherited fields and then calls init. Each constructor registers the instance as a listener on
 * its own OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which
 * calls onViewChanged. The static build methods construct the view and call onFinishInflate at
 * once, which is how the row adapter creates each item.
 */
package com.dalnolin.app.leaguestats.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewItemLeagueStats_
        extends ViewItemLeagueStats
        implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs from both build and XML
     * inflation.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewItemLeagueStats_(Context context) {
        super(context);
        init_();
    }

    public ViewItemLeagueStats_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ViewItemLeagueStats build(Context context) {
        ViewItemLeagueStats_ instance = new ViewItemLeagueStats_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_league_stats, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ViewItemLeagueStats build(Context context, AttributeSet attrs) {
        ViewItemLeagueStats_ instance = new ViewItemLeagueStats_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        linearLayout = ((LinearLayout) hasViews.findViewById(R.id.linear_layout));
        valueTextView = ((TextView) hasViews.findViewById(R.id.value));
        playerNameTextView = ((TextView) hasViews.findViewById(R.id.player_name));
        teamAlias = ((TextView) hasViews.findViewById(R.id.team_alias));
        number = ((TextView) hasViews.findViewById(R.id.number));
        // init comes after all fields are bound, because it sets typefaces on playerNameTextView
        // and number.
        init();
    }

}
