/*
 * Match contract covering status, type, date-time, home and away teams, Sportradar id, game and
 * clicker scores, quarter, comment count and broadcast details. Teams are set by id but read back
 * as Team objects.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.MatchStatus;
import com.dalnolin.model.property.MatchType;

import java.io.Serializable;

import org.joda.time.DateTime;

public interface Match extends Entity, Serializable {

    MatchStatus getStatus();

    void setStatus(MatchStatus status);

    MatchType getType();

    void setType(MatchType matchType);

    DateTime getDateTime();

    void setDateTime(DateTime dateTime);

    Team getHomeTeam();

    Team getAwayTeam();

    /**
     * MatchWrap delegates its getSportRadarId to this.
     */
    String getSportRadarId();

    void setSportRadarId(String matchId);

    void setHomeTeamId(Long teamId);

    void setAwayTeamId(Long teamId);

    /**
     * Game scores and quarter are boxed Integer and may be null, unlike the primitive long clicker
     * scores and int comment count.
     */
    void setHomeTeamGameScore(Integer score);

    void setAwayTeamGameScore(Integer score);

    Integer getHomeTeamGameScore();

    Integer getAwayTeamGameScore();

    void setQuarter(Integer quarter);

    Integer getQuarter();

    int getCommentsCount();

    void setCommentsCount(int commentsCount);

    void setClickerHomeLocalScore(long clickerScore);

    void setClickerAwayLocalScore(long clickerScore);

    long getClickerHomeLocalScore();

    long getClickerAwayLocalScore();

    String getTime();

    void setTime(String time);

    void setVenueCoverUrl(String url);

    String getBroadcastNetwork();

    void setBroadcastNetwork(String s);

    void setBroadcastSatellite(String s);
}
