/*
 * Football variant of the live match card, built on LiveMatchView. It supplies the layout, the
 * drive-chart title and icon for both the live and ended states, and the events container as the
 * extra view. That extra view is shown only when the match is live or past. On update, two colour
 * strips are painted with the away and home team colours. The current event is passed straight
 * through to the embedded drive graph.
 */
package com.dalnolin.app.stream.widget.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalnolin.R;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.entities.NFLEvent;
import com.dalnolin.util.DalnolinUtils;

public class NflLiveMatchView extends LiveMatchView {
    protected View handler;
    protected NFLEventsGraphView graphView;
    protected ViewGroup eventsContainer;
    protected View awayColor;
    protected View homeColor;

    public NflLiveMatchView(Context context) {
        super(context);
    }

    public NflLiveMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // The views are found through the root view, so they must already be inflated from the
        // layout returned by getLayoutId when this runs.
        handler = getRootView().findViewById(R.id.handler);
        graphView = getRootView().findViewById(R.id.eventsLayout);
        eventsContainer = getRootView().findViewById(R.id.eventsContainer);

        awayColor = getRootView().findViewById(R.id.awayColor);
        homeColor = getRootView().findViewById(R.id.homeColor);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_nfl_live_match;
    }

    @Override
    protected boolean isVisibleDateForLiveOrEnded() {
        return false;
    }

    @Override
    protected boolean showExtraView() {
        return DalnolinUtils.isPastOrLive(getItem());
    }

    @Override
    protected int getEndedTitle() {
        return R.string.drive_chart;
    }

    @Override
    protected int getLiveTitle() {
        return R.string.drive_chart;
    }

    @Override
    protected Drawable getEndedDrawable() {
        return getDrawable(R.drawable.nfl_goal);
    }

    @Override
    protected Drawable getLiveDrawable() {
        return getDrawable(R.drawable.nfl_goal);
    }

    @Override
    protected void update() {
        super.update();
        Match match = getItem();
        // The away strip uses the away team's away colour and the home strip the home team's home
        // colour, matching the colours the graph uses for each team's events.
        awayColor.setBackgroundColor(match.getAwayTeam().getAwayTeamColor());
        homeColor.setBackgroundColor(match.getHomeTeam().getHomeTeamColor());
    }

    public void setCurrentEvent(NFLEvent currentEvent) {
        // The graph ignores events without a drive id, so such a call leaves the chart unchanged.
        graphView.setCurrentEvent(currentEvent);
    }

    @Override
    protected View getExtraView() {
        return eventsContainer;
    }

}
