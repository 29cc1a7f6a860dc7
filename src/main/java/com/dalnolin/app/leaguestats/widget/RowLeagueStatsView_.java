/*
 * Subclass that inflates item_row_league_stats_recycler into this view, binds recycler_view into
 * the inherited field and then calls init. Each constructor registers the instance as a listener
 * on its own OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, which
 * leads to onViewChanged. The static build methods construct the view and call onFinishInflate at
 * once, so a view created in code has its children before it is used.
 */
package com.dalnolin.app.leaguestats.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RowLeagueStatsView_
    extends RowLeagueStatsView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against a second inflation, since onFinishInflate runs both from build and when the
     * framework finishes inflating the view from XML.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RowLeagueStatsView_(Context context) {
        super(context);
        init_();
    }

    public RowLeagueStatsView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static RowLeagueStatsView build(Context context) {
        RowLeagueStatsView_ instance = new RowLeagueStatsView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_row_league_stats_recycler, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The shared notifier is swapped in only for the registration and then put back, so this
        // view's listener lands on its own notifier and other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static RowLeagueStatsView build(Context context, AttributeSet attrs) {
        RowLeagueStatsView_ instance = new RowLeagueStatsView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.findViewById(R.id.recycler_view));
        // init runs after the field is bound, because it sets the layout manager and adapter on
        // recyclerView.
        init();
    }

}
