/*
 * Forwards a match update to a quarter-stats view and, when one is present, to a score row holder,
 * after first deciding whether the quarter stats should be shown at all.
 */
package com.dalnolin.app.stream;

import android.support.annotation.Nullable;
import android.view.View;

import com.dalnolin.app.scores.widget.BaseItemScoreViewHolder;
import com.dalnolin.app.stream.widget.base.QuarterStatsView;
import com.dalnolin.model.MatchWrap;
import com.dalnolin.util.DalnolinUtils;

public class ScoreItemUpdatesWrap {
    @Nullable
    private BaseItemScoreViewHolder scoreViewHolder;
    private QuarterStatsView quarterStatsView;

    public ScoreItemUpdatesWrap(@Nullable BaseItemScoreViewHolder scoreViewHolder, QuarterStatsView quarterStatsView) {
        this.scoreViewHolder = scoreViewHolder;
        this.quarterStatsView = quarterStatsView;
    }

    public void setMatch(MatchWrap matchWrap) {
        if (matchWrap == null) return;
        Integer awayTeamScore = matchWrap.match.getAwayTeamGameScore();
        Integer homeTeamScore = matchWrap.match.getHomeTeamGameScore();
        // Missing scores count as 0, so the stats stay hidden only for a match that is not live
        // and still 0-0; a live 0-0 match, or a 3-1 score, shows them.
        if (awayTeamScore == null) awayTeamScore = 0;
        if (homeTeamScore == null) homeTeamScore = 0;
        if (DalnolinUtils.isLive(matchWrap.match) || awayTeamScore != 0 || homeTeamScore != 0) {
            quarterStatsView.setVisibility(View.VISIBLE);
        } else {
            quarterStatsView.setVisibility(View.GONE);
        }
        quarterStatsView.setItem(matchWrap);
        if (scoreViewHolder != null) {
            scoreViewHolder.setItem(matchWrap);
        }
    }
}
