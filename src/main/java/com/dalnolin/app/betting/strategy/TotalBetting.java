/*
 * Over/under bet: the away slot carries the under key and the home slot carries the over key. Team
 * ids are replaced by null, and team colors by fixed constants.
 */
package com.dalnolin.app.betting.strategy;

import android.support.annotation.Nullable;

import com.dalnolin.app.betting.MatchInfo;

public class TotalBetting extends BettingStrategy {
    public TotalBetting(MatchInfo info) {
        super(info);
    }

    @Override
    public String getAwayBettingType() {
        return "total_under";
    }

    @Override
    public String getHomeBettingType() {
        return "total_over";
    }

    /**
     * Always null here, so callers reading ids through the base type must allow for null.
     */
    @Nullable
    @Override
    public String getAwayTeamId() {
        return null;
    }

    @Nullable
    @Override
    public String getHomeTeamId() {
        return null;
    }

    /**
     * Fixed ARGB constants that ignore the match's team colors.
     */
    @Override
    public int getAwayTeamColor() {
        return 0xFFDD0000;
    }

    @Override
    public int getHomeTeamColor() {
        return 0xFF3FE27A;
    }
}
