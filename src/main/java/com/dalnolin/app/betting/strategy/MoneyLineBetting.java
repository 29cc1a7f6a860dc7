/*
 * Money-line bet: both sides report the same type key, and all match data comes unchanged from the
 * MatchInfo.
 */
package com.dalnolin.app.betting.strategy;

import com.dalnolin.app.betting.MatchInfo;

public class MoneyLineBetting extends BettingStrategy {
    private String type = "money_line";

    public MoneyLineBetting(MatchInfo info) {
        super(info);
    }

    @Override
    public String getAwayBettingType() {
        return type;
    }

    @Override
    public String getHomeBettingType() {
        return type;
    }
}
