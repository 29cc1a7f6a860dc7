/*
 * Spread bet: the away and home sides share one type key, and every team and match field is taken
 * as-is from the MatchInfo.
 */
package com.dalnolin.app.betting.strategy;

import com.dalnolin.app.betting.MatchInfo;

public class SpreadBetting extends BettingStrategy {

    public SpreadBetting(MatchInfo info) {
        super(info);
    }

    private String type = "spread";

    @Override
    public String getAwayBettingType() {
        return type;
    }

    @Override
    public String getHomeBettingType() {
        return type;
    }
}
