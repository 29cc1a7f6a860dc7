/*
 * Holds one bet as a plain data object that both Jackson and Gson can read from JSON and that can
 * be passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * move the same thirteen fields in the same order, and CREATOR is how the framework rebuilds
 * instances from a Parcel. The class exposes getters but no setters.
 */
package com.dalnolin.model.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

/**
 * Jackson skips unknown JSON keys instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BetEntity implements Parcelable {
    public static final Creator<BetEntity> CREATOR = new Creator<BetEntity>() {
        @Override
        public BetEntity createFromParcel(Parcel in) {
            return new BetEntity(in);
        }

        @Override
        public BetEntity[] newArray(int size) {
            return new BetEntity[size];
        }
    };

    @JsonProperty("user_id")
    @SerializedName("user_id")
    private String userId;

    /**
     * The two libraries read different keys for this field: Jackson uses game_id and Gson uses
     * match_id.
     */
    @JsonProperty("game_id")
    @SerializedName("match_id")
    private String gameId;

    @JsonProperty("bet_type")
    @SerializedName("bet_type")
    private String betType;

    @JsonProperty("team_id")
    @SerializedName("team_id")
    private String teamId;

    @JsonProperty("points_amount")
    @SerializedName("points_amount")
    private int points;

    @JsonProperty("bet_condition")
    @SerializedName("bet_condition")
    private double condition;

    /**
     * Defaults to true, so an object made by the no-argument constructor, or parsed from JSON that
     * has no open key, counts as open.
     */
    @JsonProperty("open")
    @SerializedName("open")
    private boolean open = true;

    @JsonProperty("prize")
    @SerializedName("prize")
    private double prize;

    /**
     * Boxed so that a missing score stays null rather than 0, and the Parcel code uses writeValue
     * and readValue for these two fields so that null survives the round trip.
     */
    @JsonProperty("away_team_game_score")
    @SerializedName("away_team_game_score")
    private Integer awayTeamScore;

    @JsonProperty("home_team_game_score")
    @SerializedName("home_team_game_score")
    private Integer homeTeamScore;

    @JsonProperty("home_team_id")
    @SerializedName("home_team_id")
    private String homeTeamId;

    @JsonProperty("away_team_id")
    @SerializedName("away_team_id")
    private String awayTeamId;

    @JsonProperty("created_at")
    @SerializedName("created_at")
    private long createdAt;

    public BetEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; swapping two reads of the same type,
     * such as the first two doubles, would silently swap the values instead of failing.
     */
    protected BetEntity(Parcel in) {
        userId = in.readString();
        gameId = in.readString();
        betType = in.readString();
        teamId = in.readString();
        points = in.readInt();
        condition = in.readDouble();
        // The boolean travels as one byte, written as 1 or 0, and any non-zero byte reads as true.
        open = in.readByte() != 0;
        prize = in.readDouble();
        awayTeamScore = (Integer) in.readValue(Integer.class.getClassLoader());
        homeTeamScore = (Integer) in.readValue(Integer.class.getClassLoader());
        homeTeamId = in.readString();
        awayTeamId = in.readString();
        createdAt = in.readLong();
    }

    /**
     * Takes the scores as int, so objects built here always have non-null scores; autoboxing
     * stores them in the Integer fields.
     */
    public BetEntity(String uid, String gid, String bet_type, String tid, int points, double condition,
                     boolean open, double prize, int awayTeamScore, int homeTeamScore,
                     String homeTeamId, String awayTeamId, long createdAt) {
        this.userId = uid;
        this.gameId = gid;
        this.betType = bet_type;
        this.teamId = tid;
        this.points = points;
        this.condition = condition;
        this.open = open;
        this.prize = prize;
        this.awayTeamScore = awayTeamScore;
        this.homeTeamScore = homeTeamScore;
        this.homeTeamId = homeTeamId;
        this.awayTeamId = awayTeamId;
        this.createdAt = createdAt;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(gameId);
        dest.writeString(betType);
        dest.writeString(teamId);
        dest.writeInt(points);
        dest.writeDouble(condition);
        dest.writeByte((byte) (open ? 1 : 0));
        dest.writeDouble(prize);
        dest.writeValue(awayTeamScore);
        dest.writeValue(homeTeamScore);
        dest.writeString(homeTeamId);
        dest.writeString(awayTeamId);
        dest.writeLong(createdAt);
    }

    public String getUserId() {
        return userId;
    }

    public String getGameId() {
        return gameId;
    }

    public String getBetType() {
        return betType;
    }

    public String getTeamId() {
        return teamId;
    }

    public int getPoints() {
        return points;
    }

    public boolean isOpen() {
        return open;
    }

    public double getPrize() {
        return prize;
    }

    public double getCondition() {
        return condition;
    }

    public Integer getAwayTeamScore() {
        return awayTeamScore;
    }

    public Integer getHomeTeamScore() {
        return homeTeamScore;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    @Override
    public String toString() {
        // Lists every field for logging, printing null fields as null.
        return "BetEntity{" +
                "userId='" + userId + '\'' +
                ", gameId='" + gameId + '\'' +
                ", betType='" + betType + '\'' +
                ", teamId='" + teamId + '\'' +
                ", points=" + points +
                ", condition=" + condition +
                ", open=" + open +
                ", prize=" + prize +
                ", awayTeamScore=" + awayTeamScore +
                ", homeTeamScore=" + homeTeamScore +
                ", homeTeamId=" + homeTeamId +
                ", awayTeamId=" + awayTeamId +
                ", createdAt=" + createdAt +
                '}';
    }
}
