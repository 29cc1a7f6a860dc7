/*
 * Adapts the shared quarter-stats table to MLB matches. Once the base layout is built, it relabels
 * the first four quarter headers and replaces the last column of the scores row with three total
 * columns labelled R, H and E. It also reports three total columns to the base class. On each
 * update it pads the score list to at least nine entries before the base draws it, then fills the
 * three total columns with away and home values.
 */
package com.dalnolin.app.stream.widget.mlb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.stream.widget.base.QuarterStatsView;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.entities.MLBMatch;
import com.dalnolin.model.entities.MLBScore;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.DalnolinUtils;

public class MLBQuarterStatsView extends QuarterStatsView<MLBMatch> {

    private LinearLayout runsColumn;
    private LinearLayout hitsColumn;
    private LinearLayout errorsColumn;

    public MLBQuarterStatsView(Context context) {
        super(context);
    }

    public MLBQuarterStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs after the base initView so the inherited title views and scoresLayout already
        // exist.
        init();
    }

    protected void init() {
        firstQuarterTitle.setText(DalnolinUtils.getMLBQuarterName(1));
        secondQuarterTitle.setText(DalnolinUtils.getMLBQuarterName(2));
        thirdQuarterTitle.setText(DalnolinUtils.getMLBQuarterName(3));
        fourthQuarterTitle.setText(DalnolinUtils.getMLBQuarterName(4));

        // Drops the row's last child before appending the totals, so the row ends with R, H and E
        // in that order.
        scoresLayout.removeViewAt(scoresLayout.getChildCount() - 1);
        runsColumn = getTotalColumn();
        ((TextView) runsColumn.getChildAt(0)).setText("R");
        scoresLayout.addView(runsColumn);
        hitsColumn = getTotalColumn();
        ((TextView) hitsColumn.getChildAt(0)).setText("H");
        scoresLayout.addView(hitsColumn);
        errorsColumn = getTotalColumn();
        ((TextView) errorsColumn.getChildAt(0)).setText("E");
        scoresLayout.addView(errorsColumn);
    }

    private LinearLayout getTotalColumn() {
        // Inflated with scoresLayout as parent for layout parameters but not attached; each caller
        // adds the column itself.
        return (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_matchup_stats_column_total, scoresLayout, false);
    }

    @Override
    protected int getTotalColumns() {
        // Matches the three columns added in init.
        return 3;
    }

    @Override
    protected String getQuarterName(int quarter) {
        return DalnolinUtils.getMLBQuarterName(quarter);
    }

    @Override
    protected void update() {

        final MatchWrap item = (MatchWrap) getItem();

        // Appends scores with -1 for both teams until there are nine, numbering each from the
        // current size, so six real scores gain quarters 7, 8 and 9; the padding stays in the
        // list, so later calls add nothing.
        while (item.scores.size() < 9) {
            MLBScore e = new MLBScore();
            e.setAwayTeamValue(-1);
            e.setHomeTeamValue(-1);
            e.setQuarter(item.scores.size() + 1);
            e.setMLBMatch((MLBMatch) item.match);
            item.scores.add(e);
        }

        // The base update runs after padding so it sees the full list; then in each total column
        // child 1 gets the away value and child 2 the home value, and a null game score shows as
        // 0.
        super.update();
        ((TextView) ((ViewGroup) runsColumn.getChildAt(1)).getChildAt(0)).setText(String.valueOf(((MLBMatch) item.match).getAwayTeamGameScore() != null ? ((MLBMatch) item.match).getAwayTeamGameScore().intValue() : 0));
        ((TextView) ((ViewGroup) runsColumn.getChildAt(2)).getChildAt(0)).setText(String.valueOf(((MLBMatch) item.match).getHomeTeamGameScore() != null ? ((MLBMatch) item.match).getHomeTeamGameScore().intValue() : 0));
        ((TextView) ((ViewGroup) hitsColumn.getChildAt(1)).getChildAt(0)).setText(String.valueOf(((MLBMatch) item.match).getAwayHits()));
        ((TextView) ((ViewGroup) hitsColumn.getChildAt(2)).getChildAt(0)).setText(String.valueOf(((MLBMatch) item.match).getHomeHits()));
        ((TextView) ((ViewGroup) errorsColumn.getChildAt(1)).getChildAt(0)).setText(String.valueOf(((MLBMatch) item.match).getAwayErrors()));
        ((TextView) ((ViewGroup) errorsColumn.getChildAt(2)).getChildAt(0)).setText(String.valueOf(((MLBMatch) item.match).getHomeErrors()));
    }

    @Override
    protected String getNameTeam(Team team) {
        // Team names in the table are their aliases.
        return team.getAlias();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.matchup_quarter_stats;
    }
}
