/*
 * Draws a per-period score grid for one match: away and home team names, one column of cells per
 * period score, and game totals, with the lower score in each column dimmed. Each constructor
 * inflates the layout chosen by the subclass and binds the fixed views. update() reads the current
 * item, fills existing period columns in scoresLayout, inflates new ones ahead of the trailing
 * total columns, and removes surplus ones. Subclasses supply the layout id, the count of total
 * columns and the header text for added periods. A tap on a team name hands that team to an
 * optional listener.
 */
package com.dalnolin.app.stream.widget.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnolin.R;
import com.dalnolin.app.base.OnTeamClickListener;
import com.dalnolin.app.widget.base.UpdatableView;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.model.base.Match;
import com.dalnolin.model.base.Score;
import com.dalnolin.model.entities.MLBScore;
import com.dalnolin.model.entities.Team;
import com.dalnolin.util.DalnolinUtils;

/**
 * T is the concrete match type held inside the MatchWrap item that update() reads.
 */
public abstract class QuarterStatsView<T extends Match> extends UpdatableView<MatchWrap<T>> {
    protected TextView awayAlias;
    protected TextView awayFirstQuarterScore;
    protected TextView awaySecondQuarter;
    protected TextView awayThirdQuarter;
    protected TextView awayFourthQuarter;
    protected TextView awayTotal;

    protected TextView homeAlias;
    protected TextView homeFirstQuarterScore;
    protected TextView homeSecondQuarter;
    protected TextView homeThirdQuarter;
    protected TextView homeFourthQuarter;
    protected TextView homeTotal;

    protected TextView firstQuarterTitle;
    protected TextView secondQuarterTitle;
    protected TextView thirdQuarterTitle;
    protected TextView fourthQuarterTitle;

    /**
     * When null, taps on the team names do nothing.
     */
    @Nullable
    private OnTeamClickListener teamClickListener;
    /**
     * Holds the period columns first, indexed by quarter minus one, then getTotalColumns()
     * trailing total columns.
     */
    protected LinearLayout scoresLayout;

    public QuarterStatsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    public void setTeamClickListener(@Nullable OnTeamClickListener teamClickListener) {
        this.teamClickListener = teamClickListener;
    }

    public QuarterStatsView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Runs from both constructors. If no inflater is available it returns early, and every view
     * field stays null.
     */
    protected void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null)
            return;
        // Attaching to this view makes root this view, so each lookup below searches the inflated
        // hierarchy.
        final View root = inflater.inflate(getLayoutId(), this, true);

        awayAlias = root.findViewById(R.id.team_alias_away);
        awayFirstQuarterScore = root.findViewById(R.id.first_quarter_away);
        awaySecondQuarter = root.findViewById(R.id.second_quarter_away);
        awayThirdQuarter = root.findViewById(R.id.third_quarter_away);
        awayFourthQuarter = root.findViewById(R.id.fourth_quarter_away);
        awayTotal = root.findViewById(R.id.total_away);

        homeAlias = root.findViewById(R.id.team_alias_home);
        homeFirstQuarterScore = root.findViewById(R.id.first_quarter_home);
        homeSecondQuarter = root.findViewById(R.id.second_quarter_home);
        homeThirdQuarter = root.findViewById(R.id.third_quarter_home);
        homeFourthQuarter = root.findViewById(R.id.fourth_quarter_home);
        homeTotal = root.findViewById(R.id.total_home);

        firstQuarterTitle = root.findViewById(R.id.first_quarter_title);
        secondQuarterTitle = root.findViewById(R.id.second_quarter_title);
        thirdQuarterTitle = root.findViewById(R.id.third_quarter_title);
        fourthQuarterTitle = root.findViewById(R.id.fourth_quarter_title);

        scoresLayout = root.findViewById(R.id.scoresLayout);

        // The item is read again at tap time, so a tap follows the latest item; before any item is
        // set, or when the team is missing, nothing happens.
        awayAlias.setOnClickListener(v -> {
            if (getItem() != null && getItem().match != null && getItem().match.getAwayTeam() != null) {
                onTeamClicked(getItem().match.getAwayTeam());
            }
        });

        homeAlias.setOnClickListener(v -> {
            if (getItem() != null && getItem().match != null && getItem().match.getHomeTeam() != null) {
                onTeamClicked(getItem().match.getHomeTeam());
            }
        });

    }

    private void onTeamClicked(@NonNull Team team) {
        if (teamClickListener != null) {
            teamClickListener.onTeamClick(team);
        }
    }

    /**
     * Fills the away and home cells of one period column from a Score, then dims the lower side.
     */
    private void updateScore(TextView quarterAway, TextView quarterHome, Score score) {
        int awayScoreValue = score.getAwayTeamValue(), homeScoreValue = score.getHomeTeamValue();
        // getTextSize() returns pixels, so the dimension is compared in pixels and set back with
        // COMPLEX_UNIT_PX, which stops it from being scaled a second time; it is only set when it
        // differs.
        if (quarterAway.getTextSize() != getResources().getDimension(R.dimen.matchStatsTextSize)) {
            quarterAway.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.matchStatsTextSize));
        }
        if (quarterHome.getTextSize() != getResources().getDimension(R.dimen.matchStatsTextSize)) {
            quarterHome.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.matchStatsTextSize));
        }
        // -1 is shown as a dash, -2 as zero
        if (awayScoreValue == -1) {
            quarterAway.setText("-");
        } else if (awayScoreValue == -2) {
            quarterAway.setText("0");
        } else {
            quarterAway.setText(String.format("%d", score.getAwayTeamValue()));
        }
        if (homeScoreValue == -1) {
            quarterHome.setText("-");
        } else if (homeScoreValue == -2) {
            // an unplayed home ninth inning of a finished baseball game is marked with X
            if (score instanceof MLBScore) {
                if (DalnolinUtils.isPast(((MLBScore) score).getMLBMatch()) && score.getQuarter() == 9) {
                    quarterHome.setText("X");
                } else {
                    quarterHome.setText("0");
                }
            } else {
                quarterHome.setText("0");
            }
        } else {
            quarterHome.setText(String.format("%d", score.getHomeTeamValue()));
        }
        // Dash and zero markers count as 0 in the comparison, so away -1 against home 3 compares 0
        // with 3 and dims the away cell.
        if (awayScoreValue < 0) {
            awayScoreValue = 0;
        }
        if (homeScoreValue < 0) {
            homeScoreValue = 0;
        }
        checkWinTeam(quarterAway, quarterHome, awayScoreValue, homeScoreValue);
    }

    /**
     * The higher value gets full alpha and the lower 0.6; for example, 2 against 5 dims the away
     * view, and a tie keeps both at 1.0.
     */
    private void checkWinTeam(TextView awayTextView, TextView homeTextView, int awayScoreValue, int homeScoreValue) {
        if (awayScoreValue > homeScoreValue) {
            awayTextView.setAlpha(1.0f);
            homeTextView.setAlpha(0.6f);
        } else if (awayScoreValue < homeScoreValue) {
            awayTextView.setAlpha(0.6f);
            homeTextView.setAlpha(1.0f);
        } else {
            awayTextView.setAlpha(1.0f);
            homeTextView.setAlpha(1.0f);
        }
    }

    /**
     * Only newly inflated columns use this for their header; reused columns keep the header they
     * already have.
     */
    protected abstract String getQuarterName(int quarter);

    @Override
    protected void update() {
        final MatchWrap<T> match = getItem();
        // With no item, whatever the view showed before stays on screen.
        if (match == null)
            return;

        if (match.match.getAwayTeam() != null) {
            // getNameTeam lets a subclass choose which team text appears.
            awayAlias.setText(getNameTeam(match.match.getAwayTeam()));
        } else
            awayAlias.setText(getResources().getString(R.string.opps));

        if (match.match.getHomeTeam() != null) {
            homeAlias.setText(getNameTeam(match.match.getHomeTeam()));
        } else {
            homeAlias.setText(getResources().getString(R.string.opps));
        }

        // the layout's four quarter columns always stay
        int periodCount = 4;
        // A new column is inserted at index quarter minus one, so columns for all earlier quarters
        // must already exist; scores given in ascending quarter order with no gaps satisfy this.
        for (Score score : match.scores) {
            periodCount = Math.max(periodCount, score.getQuarter());
            // reuse an existing quarter column, otherwise inflate a new one before the total columns
            if (scoresLayout.getChildCount() - getTotalColumns() >= score.getQuarter()) {
                // In each column, child 0 is the header, child 1 the away cell and child 2 the
                // home cell.
                updateScore((TextView) ((LinearLayout) scoresLayout.getChildAt(score.getQuarter() - 1)).getChildAt(1),
                        (TextView) ((LinearLayout) scoresLayout.getChildAt(score.getQuarter() - 1)).getChildAt(2),
                        score);
            } else {
                // The column is inflated without attaching so that it gets scoresLayout's layout
                // params, then it is added at its period position.
                LinearLayout layout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_matchup_stats_column, scoresLayout, false);
                ((TextView) layout.getChildAt(0)).setText(getQuarterName(score.getQuarter()));
                updateScore((TextView) layout.getChildAt(1), (TextView) layout.getChildAt(2), score);
                scoresLayout.addView(layout, score.getQuarter() - 1);
            }
        }

        // drop added period columns that the scores no longer have
        while (scoresLayout.getChildCount() - getTotalColumns() > periodCount) {
            scoresLayout.removeViewAt(periodCount);
        }

        // A missing game score is shown as 0 and compared as 0.
        Integer awayScore = match.match.getAwayTeamGameScore();
        if (awayScore == null) awayScore = 0;
        awayTotal.setText(String.format("%d", awayScore));

        Integer homeScore = match.match.getHomeTeamGameScore();
        if (homeScore == null) homeScore = 0;
        homeTotal.setText(String.format("%d", homeScore));

        checkWinTeam(awayTotal, homeTotal, awayScore, homeScore);

    }

    /**
     * The number of trailing children in scoresLayout that are not period columns.
     */
    protected abstract int getTotalColumns();

    protected String getNameTeam(Team team) {
        return team.getName();
    }

    /**
     * The layout must contain every id looked up in initView. It is called during construction,
     * before subclass field initializers run, so an override cannot rely on its own instance
     * fields.
     */
    protected abstract int getLayoutId();

}
