/*
 * Builds team standings rows by inflating item_team_standings into itself once and then assigning
 * each TextView field of the parent class from the inflated children. Each constructor registers
 * the instance with its own OnViewChangedNotifier. onFinishInflate inflates the layout and fires
 * that notifier, which calls onViewChanged to look up the seven views. The static build methods
 * call onFinishInflate straight away, so views created in code have their fields set before they
 * are returned.
 */
package com.dalnolin.app.standings.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalnolin.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ViewItemTeamStandings_
    extends ViewItemTeamStandings
    implements HasViews, OnViewChangedListener
{

    /**
     * This guard keeps the layout from being inflated twice when onFinishInflate runs both from
     * build and from the framework.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ViewItemTeamStandings_(Context context) {
        super(context);
        init_();
    }

    public ViewItemTeamStandings_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ViewItemTeamStandings build(Context context) {
        ViewItemTeamStandings_ instance = new ViewItemTeamStandings_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.item_team_standings, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registration goes through a static current notifier, so this instance's notifier is
        // swapped in, the listener is registered on it, and the previous notifier is put back for
        // other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ViewItemTeamStandings build(Context context, AttributeSet attrs) {
        ViewItemTeamStandings_ instance = new ViewItemTeamStandings_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The casts assume each id is a TextView in the layout; an id that is not found leaves its
        // field null.
        wl = ((TextView) hasViews.findViewById(R.id.wl));
        pct = ((TextView) hasViews.findViewById(R.id.pct));
        strk = ((TextView) hasViews.findViewById(R.id.strk));
        gb = ((TextView) hasViews.findViewById(R.id.gb));
        teamMarket = ((TextView) hasViews.findViewById(R.id.team_market));
        teamAlias = ((TextView) hasViews.findViewById(R.id.team_alias));
        number = ((TextView) hasViews.findViewById(R.id.number));
    }

}
