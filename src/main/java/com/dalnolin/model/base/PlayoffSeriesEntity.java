/*
 * Playoff series between two teams, with a Sportradar id, round, each team's record, a date-time
 * and the series' matches. Each team is held both as a Team and as a local id.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Team;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public interface PlayoffSeriesEntity extends Entity, Serializable {

    String getSportRadarId();

    @Override
    Long getId();

    void setId(Long id);

    void setSportRadarId(String sportRadarId);

    Team getFirstTeam();

    void setFirstTeam(Team team);

    Team getSecondTeam();

    void setSecondTeam(Team team);

    Long getFirstTeamId();

    void setFirstTeamId(Long firstTeamId);

    Long getSecondTeamId();

    void setSecondTeamId(Long secondTeamId);

    DateTime getDateTime();

    void setDateTime(DateTime dateTime);

    Integer getRound();

    void setRound(Integer round);

    Integer getFirstTeamRecord();

    void setFirstTeamRecord(Integer firstTeamRecord);

    Integer getSecondTeamRecord();

    void setSecondTeamRecord(Integer secondTeamRecord);

    /**
     * Raw List, so callers cast its elements.
     */
    List getMatches();
}
