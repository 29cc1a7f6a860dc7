/*
 * Shows a live score header for one Match and keeps it current. While attached the view is
 * registered on the default EventBus; a DaoChangeEvent naming its match id triggers
 * scheduleRefresh(), which reloads the match off the UI thread, and scheduleUpdate() then posts
 * update() back to the UI thread. Attaching also forces one refresh, so the header catches up on
 * changes made while it was detached.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.util.DalnolinUtils;
import com.dalnolin.util.events.DaoChangeEvent;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_live_match)
public class LiveMatchView extends UpdatableView<Match> {
    @ViewById(R.id.awayTeamLogo)
    protected TextView awayLogoImageView;
    @ViewById(R.id.homeTeamLogo)
    protected TextView homeLogoImageView;
    @ViewById(R.id.awayTeamScore)
    protected TextView awayTeamScoreView;
    @ViewById(R.id.homeTeamScore)
    protected TextView homeTeamScoreView;
    @ViewById(R.id.timeTextView)
    protected TextView timeTextView;

    public LiveMatchView(Context context) {
        super(context);
    }

    public LiveMatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void update() {
        Match item = getItem();
        if (item != null) {
            // Only show the view if the match has started or is over
            if (item.getStatus() == MatchStatus.CLOSED || item.getStatus() == MatchStatus.COMPLETE
                    || item.getStatus() == MatchStatus.HALFTIME || item.getStatus() == MatchStatus.INPROGRESS) {
                setVisibility(View.VISIBLE);

                if (item.getHomeTeam() != null) {
                    homeLogoImageView.setText(item.getHomeTeam().getAlias());
                    // Each side's alias goes into its logo slot, with the home team's home color
                    // and the away team's away color passed to the inherited background helper; a
                    // missing team leaves its slot unchanged.
                    setBackgroundResource(homeLogoImageView, R.drawable.background_round, item.getHomeTeam().getHomeTeamColor());
                }

                if (item.getAwayTeam() != null) {
                    awayLogoImageView.setText(item.getAwayTeam().getAlias());
                    setBackgroundResource(awayLogoImageView, R.drawable.background_round, item.getAwayTeam().getAwayTeamColor());
                }

                awayTeamScoreView.setText(String.format("%d", item.getAwayTeamGameScore()));
                homeTeamScoreView.setText(String.format("%d", item.getHomeTeamGameScore()));
                timeTextView.setText(DalnolinUtils.getScoresTitle(item));
            } else {
                setVisibility(View.GONE);
            }
        }
    }

    /**
     * View.post runs the runnable on the UI thread, which update() needs because it touches child
     * views; the item is checked again because it may be gone by the time the runnable runs.
     */
    protected void scheduleUpdate() {
        this.post(new Runnable() {
            @Override
            public void run() {
                Match item = getItem();
                if (item != null) {
                    update();
                }
            }
        });
    }

    /**
     * The refresh is kept off the UI thread: the subclass runs this body on BackgroundExecutor,
     * and the reloaded data reaches the views only through scheduleUpdate().
     */
    @Background
    protected void scheduleRefresh() {
        Match item = getItem();
        if (item != null) {
            // Refresh data
            item.refresh();

            scheduleUpdate();
        }
    }

    /**
     * Called for DaoChangeEvents while registered; only events whose id list contains this match's
     * id cause a refresh, and nothing happens before an item is set.
     */
    public void onEvent(DaoChangeEvent event) {
        Match item = getItem();
        if (item != null){
            if (event.getIds().contains(item.getId())) {
                scheduleRefresh();
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach stops change events from reaching a view that is off screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // subscribe to Event bus
        EventBus.getDefault().register(this);

        scheduleRefresh();
    }
}
