/*
 * Carries what a betting screen needs about one match: team ids, names, aliases and colors, the
 * two match ids, and whether betting is open. It is a Parcelable, so it can travel in an Intent or
 * Bundle. It is built either field by field or from a Match, in which case the betting flag is
 * derived from the match status. writeToParcel and the Parcel constructor must handle the eleven
 * fields in the same order and with the same types, because a Parcel stores values by position and
 * not by name.
 */
package com.dalnolin.app.betting;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnolin.model.base.Match;
import com.dalnolin.model.property.MatchStatus;

public class MatchInfo implements Parcelable {
    /**
     * Returns the Match-based copy with its aliases left as the Match gave them.
     */
    public static MatchInfo createForNBA(Match match) {
        return new MatchInfo(match);
    }

    /**
     * Builds from the Match, then replaces both team aliases with empty strings, so callers
     * reading aliases from this variant get empty values.
     */
    public static MatchInfo createOtherLeague(Match match) {
        MatchInfo info = new MatchInfo(match);
        info.setAwayTeamLogoUrl();
        info.setHomeTeamLogoUrl();
        return info;
    }

    public MatchInfo(String matchServerId, long matchId, String awayTeamId, String homeTeamId, int awayTeamColor, int homeTeamColor, String homeTeamTitle, String awayTeamTitle, String awayTeamAlias, String homeTeamAlias, boolean canBetting) {
        this.matchServerId = matchServerId;
        this.matchId = matchId;
        this.awayTeamId = awayTeamId;
        this.homeTeamId = homeTeamId;
        this.awayTeamColor = awayTeamColor;
        this.homeTeamColor = homeTeamColor;
        this.homeTeamTitle = homeTeamTitle;
        this.awayTeamTitle = awayTeamTitle;
        this.awayTeamAlias = awayTeamAlias;
        this.homeTeamAlias = homeTeamAlias;
        this.canBetting = canBetting;
    }

    /**
     * Copies each field from the match and its two teams; a null match, home team or away team
     * makes this throw NullPointerException.
     */
    public MatchInfo(Match match) {
        matchServerId = match.getSportRadarId();
        matchId = match.getId();
        awayTeamId = match.getAwayTeam().getServerId();
        homeTeamId = match.getHomeTeam().getServerId();
        homeTeamColor = match.getHomeTeam().getAwayTeamColor();
        awayTeamColor = match.getAwayTeam().getAwayTeamColor();
        homeTeamTitle = match.getHomeTeam().getName();
        awayTeamTitle = match.getAwayTeam().getName();
        awayTeamAlias = match.getAwayTeam().getAlias();
        homeTeamAlias = match.getHomeTeam().getAlias();
        // Betting is open only for these four statuses; any other status leaves canBetting false.
        canBetting = (match.getStatus() == MatchStatus.SCHEDULED
                || match.getStatus() == MatchStatus.TIME_TO_BE_DECIDED
                || match.getStatus() == MatchStatus.UNNECESSARY
                || match.getStatus() == MatchStatus.CREATED);
    }

    /**
     * Only clears the away alias to an empty string.
     */
    private void setAwayTeamLogoUrl() {
        awayTeamAlias = "";
    }

    /**
     * Only clears the home alias to an empty string.
     */
    private void setHomeTeamLogoUrl() {
        homeTeamAlias = "";
    }

    private String awayTeamId;
    private String homeTeamId;
    private String homeTeamTitle;
    private String awayTeamTitle;
    private int awayTeamColor;
    private int homeTeamColor;
    private String matchServerId;
    private long matchId;
    private String awayTeamAlias;
    private String homeTeamAlias;
    private boolean canBetting;

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public int getAwayTeamColor() {
        return awayTeamColor;
    }

    public int getHomeTeamColor() {
        return homeTeamColor;
    }

    public String getHomeTeamTitle() {
        return homeTeamTitle;
    }

    public String getAwayTeamTitle() {
        return awayTeamTitle;
    }

    public String getAwayTeamAlias() {
        return awayTeamAlias;
    }

    public String getHomeTeamAlias() {
        return homeTeamAlias;
    }

    public String getMatchServerId() {
        return matchServerId;
    }

    public long getMatchId() {
        return matchId;
    }

    public boolean isCanBetting() {
        return canBetting;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.matchServerId);
        dest.writeLong(this.matchId);
        dest.writeString(this.awayTeamId);
        dest.writeString(this.homeTeamId);
        dest.writeInt(this.awayTeamColor);
        dest.writeInt(this.homeTeamColor);
        dest.writeString(this.homeTeamTitle);
        dest.writeString(this.awayTeamTitle);
        dest.writeString(this.awayTeamAlias);
        dest.writeString(this.homeTeamAlias);
        // The flag travels as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.canBetting ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any mismatch would shift every later value
     * into the wrong field or type.
     */
    protected MatchInfo(Parcel in) {
        this.matchServerId = in.readString();
        this.matchId = in.readLong();
        this.awayTeamId = in.readString();
        this.homeTeamId = in.readString();
        this.awayTeamColor = in.readInt();
        this.homeTeamColor = in.readInt();
        this.homeTeamTitle = in.readString();
        this.awayTeamTitle = in.readString();
        this.awayTeamAlias = in.readString();
        this.homeTeamAlias = in.readString();
        // Any non-zero byte is read as true.
        this.canBetting = in.readByte() != 0;
    }

    /**
     * Required by Parcelable so the framework can rebuild single MatchInfo objects and arrays of
     * them from a Parcel.
     */
    public static final Creator<MatchInfo> CREATOR = new Creator<MatchInfo>() {
        @Override
        public MatchInfo createFromParcel(Parcel source) {
            return new MatchInfo(source);
        }

        @Override
        public MatchInfo[] newArray(int size) {
            return new MatchInfo[size];
        }
    };
}
