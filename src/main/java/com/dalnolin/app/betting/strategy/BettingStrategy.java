/*
 * Base for the kinds of bet offered on a match. It snapshots the team and match fields of a
 * MatchInfo once, at construction, and leaves each subclass to supply the bet type key for the
 * away and home sides. The getters are not final, so a subclass can replace what a side shows, as
 * the total bet does for ids and colors. It is Serializable, so subclass fields are serialized
 * along with these.
 */
package com.dalnolin.app.betting.strategy;

import com.dalnolin.app.betting.MatchInfo;

import java.io.Serializable;

public abstract class BettingStrategy implements Serializable {
    public BettingStrategy(MatchInfo info) {
        matchServerId = info.getMatchServerId();
        this.awayTeamId = info.getAwayTeamId();
        this.homeTeamId = info.getHomeTeamId();
        this.homeTeamColor = info.getHomeTeamColor();
        this.homeTeamTitle = info.getHomeTeamTitle();
        this.awayTeamColor = info.getAwayTeamColor();
        this.awayTeamTitle = info.getAwayTeamTitle();
        this.homeTeamAlias = info.getHomeTeamAlias();
        this.awayTeamAlias = info.getAwayTeamAlias();
        this.canBetting = info.isCanBetting();
    }

    /**
     * Leaves every field at its default: null strings, zero colors and canBetting false.
     */
    public BettingStrategy() {
    }

    /**
     * Protected, unlike the other fields, so subclasses can read or set it directly.
     */
    protected String matchServerId;
    private String awayTeamId;
    private String homeTeamId;
    private int homeTeamColor;
    private String homeTeamTitle;
    private int awayTeamColor;
    private String awayTeamTitle;
    private String homeTeamAlias;
    private String awayTeamAlias;
    private boolean canBetting;

    public int getHomeTeamColor() {
        return homeTeamColor;
    }

    public int getAwayTeamColor() {
        return awayTeamColor;
    }

    public String getHomeTeamTitle() {
        return homeTeamTitle;
    }

    public String getAwayTeamTitle() {
        return awayTeamTitle;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getHomeTeamAlias() {
        return homeTeamAlias;
    }

    public String getAwayTeamAlias() {
        return awayTeamAlias;
    }

    public String getMatchServerId() {
        return matchServerId;
    }

    public boolean isCanBetting() {
        return canBetting;
    }

    /**
     * Bet type key for the away side; the home method below gives the key for the home side.
     */
    public abstract String getAwayBettingType();

    public abstract String getHomeBettingType();
}
