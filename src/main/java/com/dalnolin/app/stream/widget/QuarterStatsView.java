/*
 * Fills a quarter-by-quarter box score for a Match: team aliases, points per quarter for each
 * side, and game totals. update() walks the match's Score list; quarters one to four go into fixed
 * text views, and any later quarter gets a column built at run time inside scoresLayout, or reuses
 * one made by an earlier update(). Totals come from the match's game score, not from summing the
 * quarters.
 */
package com.dalnolin.app.stream.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.dao.Match;
import com.dalnolin.model.dao.Score;
import com.dalnolin.util.DalnolinUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.matchup_quarter_stats)
public class QuarterStatsView extends UpdatableView<Match>{
    @ViewById(R.id.team_alias_away)
    protected TextView awayAlias;
    @ViewById(R.id.first_quarter_away)
    protected TextView awayFirstQuarterScore;
    @ViewById(R.id.second_quarter_away)
    protected TextView awaySecondQuarter;
    @ViewById(R.id.third_quarter_away)
    protected TextView awayThirdQuarter;
    @ViewById(R.id.fourth_quarter_away)
    protected TextView awayFourthQuarter;
    @ViewById(R.id.total_away)
    protected TextView awayTotal;

    @ViewById(R.id.team_alias_home)
    protected TextView homeAlias;
    @ViewById(R.id.first_quarter_home)
    protected TextView homeFirstQuarterScore;
    @ViewById(R.id.second_quarter_home)
    protected TextView homeSecondQuarter;
    @ViewById(R.id.third_quarter_home)
    protected TextView homeThirdQuarter;
    @ViewById(R.id.fourth_quarter_home)
    protected TextView homeFourthQuarter;
    @ViewById(R.id.total_home)
    protected TextView homeTotal;

    /**
     * Holds the quarter columns; extra columns are inserted here at index quarter minus one.
     */
    @ViewById(R.id.scoresLayout)
    LinearLayout scoresLayout;
    /**
     * Template whose layout params and text size each new column title copies.
     */
    @ViewById(R.id.first_quarter_title)
    TextView firstQuarterTitle;


    public QuarterStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuarterStatsView(Context context) {
        super(context);
    }

    /**
     * Both cells get the matchStatsTextSize dimension in pixels before the Score's away and home
     * values are written as integers.
     */
    private void updateScore(TextView away, TextView home, Score score) {
        away.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.matchStatsTextSize));
        home.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.matchStatsTextSize));
        away.setText(String.format("%d", score.getAwayTeamValue()));
        home.setText(String.format("%d", score.getHomeTeamValue()));
    }

    @Override
    protected void update() {
        Match item = getItem();
        if (item != null) {
            // A missing team shows the opps string in place of an alias.
            if (item.getAwayTeam() != null) {
                awayAlias.setText(item.getAwayTeam().getAlias());
            } else {
                awayAlias.setText(getResources().getString(R.string.opps));
            }
            if (item.getHomeTeam() != null) {
                homeAlias.setText(item.getHomeTeam().getAlias());
            } else {
                homeAlias.setText(getResources().getString(R.string.opps));
            }

            // quarters after the fourth (overtime) get their own columns
            for (Score score : item.getScoreList()) {
                switch (score.getQuarter()) {
                    case 1:
                        updateScore(awayFirstQuarterScore, homeFirstQuarterScore, score);
                        break;
                    case 2:
                        updateScore(awaySecondQuarter, homeSecondQuarter, score);
                        break;
                    case 3:
                        updateScore(awayThirdQuarter, homeThirdQuarter, score);
                        break;
                    case 4:
                        updateScore(awayFourthQuarter, homeFourthQuarter, score);
                        break;
                    // For a quarter past four, say 5, the column at index 4 is reused only when
                    // scoresLayout already has at least six children; otherwise a new column is
                    // built and inserted at index 4.
                    default:
                        // check if we already created a view for this or not
                        if (scoresLayout.getChildCount() - 1 >= score.getQuarter()) {
                            // overwriting old structure
                            TextView awayScore = (TextView) ((LinearLayout) scoresLayout.getChildAt(score.getQuarter() - 1)).getChildAt(1);
                            // Reused columns follow the build order below: child 0 is the title,
                            // child 1 the away score and child 2 the home score.
                            awayScore.setText(String.format("%d", score.getAwayTeamValue()));

                            TextView homeScore = (TextView) ((LinearLayout) scoresLayout.getChildAt(score.getQuarter() - 1)).getChildAt(2);
                            homeScore.setText(String.format("%d", score.getHomeTeamValue()));
                        } else {
                            // Each new column is a vertical stack of title, away score and home
                            // score, with weight 1 so it takes a share of the row's width.
                            LinearLayout linearLayout = new LinearLayout(getContext());
                            LinearLayout.LayoutParams layoutParams =
                                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            linearLayout.setLayoutParams(layoutParams);
                            linearLayout.setOrientation(LinearLayout.VERTICAL);
                            ((LinearLayout.LayoutParams) linearLayout.getLayoutParams()).weight = 1;

                            TextView quarterTitle = new TextView(getContext());
                            // Copying the first-quarter title's layout params and text size keeps
                            // the new heading in line with the fixed ones.
                            quarterTitle.setLayoutParams(this.firstQuarterTitle.getLayoutParams());
                            quarterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.firstQuarterTitle.getTextSize());
                            String quarterName = DalnolinUtils.getQuarterName(score.getQuarter());
                            quarterTitle.setText(quarterName);
                            quarterTitle.setGravity(Gravity.CENTER);
                            linearLayout.addView(quarterTitle);

                            TextView awayScore = new TextView(getContext());
                            // Both new score cells copy awayFirstQuarterScore's text size and
                            // layout params so they match the fixed cells.
                            awayScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, awayFirstQuarterScore.getTextSize());
                            awayScore.setLayoutParams(awayFirstQuarterScore.getLayoutParams());
                            awayScore.setText(String.format("%d", score.getAwayTeamValue()));
                            awayScore.setGravity(Gravity.CENTER);
                            linearLayout.addView(awayScore);

                            TextView homeScore = new TextView(getContext());
                            homeScore.setTextSize(TypedValue.COMPLEX_UNIT_PX, awayFirstQuarterScore.getTextSize());
                            homeScore.setLayoutParams(awayFirstQuarterScore.getLayoutParams());
                            homeScore.setText(String.format("%d", score.getHomeTeamValue()));
                            homeScore.setGravity(Gravity.CENTER);
                            linearLayout.addView(homeScore);

                            // Inserting at quarter minus one places the column by quarter number,
                            // so quarter 5 lands at index 4.
                            scoresLayout.addView(linearLayout, score.getQuarter() - 1);
                        }
                }

            }
            // Totals are written after the loop, so they show even when the Score list is empty.
            awayTotal.setText(String.format("%d", item.getAwayTeamGameScore()));
            homeTotal.setText(String.format("%d", item.getHomeTeamGameScore()));
        }
    }



}
