/*
 * Displays one LeagueStats entry: the player name, the score with one decimal, an optional team
 * alias on a round colored background, and a rank number set by the caller. After views are
 * injected, init gives the name and number a light typeface. update fills the fields from getItem,
 * and setNumber sets the rank separately. The margin helpers change the side margins of the inner
 * linear layout and always use a fixed top margin.
 */
package com.dalnolin.app.leaguestats.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.LeagueStats;
import com.dalnolin.util.MeasureUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_league_stats)
public class ViewItemLeagueStats extends UpdatableView<LeagueStats> {

    @ViewById(R.id.linear_layout)
    LinearLayout linearLayout;

    @ViewById(R.id.value)
    TextView valueTextView;

    @ViewById(R.id.player_name)
    TextView playerNameTextView;

    @ViewById(R.id.team_alias)
    TextView teamAlias;

    @ViewById(R.id.number)
    TextView number;

    public ViewItemLeagueStats(Context context) {
        super(context);
    }

    public ViewItemLeagueStats(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @AfterViews
    void init(){
        playerNameTextView.setTypeface(Typeface.create("sans-serif-light",Typeface.NORMAL));
        number.setTypeface(Typeface.create("sans-serif-light",Typeface.NORMAL));
    }

    public void setRightMargin(){
        // 7 dp, converted to pixels by MeasureUtils.px, goes on the right side, and the left side
        // gets none; setLeftMargin does the mirror image.
        setMargins(linearLayout, 0, MeasureUtils.px(7, getContext()));
    }

    public void setLeftMargin(){
        setMargins(linearLayout, MeasureUtils.px(7, getContext()), 0);
    }

    /**
     * Only applies when the layout params support margins; otherwise nothing changes. The top
     * margin is always 8 dp in pixels and the bottom is always zero, whatever l and r are.
     */
    public void setMargins(View v, int l, int r) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, MeasureUtils.px(8, getContext()), r, 0);
            v.requestLayout();
        }
    }

    @Override
    protected void update() {
        LeagueStats leagueStats = getItem();
        // A null item leaves every field showing whatever it held from the previous bind.
        if(leagueStats != null){
            // Each space becomes a line break, so a two-word name shows on two lines.
            playerNameTextView.setText(leagueStats.getName().replace(" ", "\n"));
            // The score is rounded to one decimal, for example 12.34 becomes 12.3, and the default
            // locale picks the decimal separator.
            valueTextView.setText(String.format("%.1f", leagueStats.getScore()));
            // With no team, the alias view is hidden so it shows nothing from an earlier bind.
            if(leagueStats.getTeam() != null){
                teamAlias.setVisibility(View.VISIBLE);
                teamAlias.setText(leagueStats.getTeam().getAlias());
                // The round background is tinted with the team's away color.
                setBackgroundResource(teamAlias, R.drawable.background_round, leagueStats.getTeam().getAwayTeamColor());
            } else {
                teamAlias.setText("");
                // INVISIBLE keeps the alias's space in the layout, so the other fields don't shift
                // between rows with and without a team.
                teamAlias.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setNumber(int n) {
        // The number is shown exactly as passed in, so any base offset is the caller's job.
        number.setText(String.valueOf(n));
    }
}
