/*
 * Holds an external string id and a Joda DateTime for each game. Home and away teams are read as
 * Team objects but set only by Long id.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Team;

import org.joda.time.DateTime;

/**
 * A scheduled game of the league calendar.
 */
public interface Calendar extends Entity {

    String getSportRadarId();

    void setSportRadarId(String sportRadarId);

    DateTime getDateTime();

    void setDateTime(DateTime dateTime);

    Team getHomeTeam();

    Team getAwayTeam();

    void setHomeTeamId(Long homeTeamId);

    void setAwayTeamId(Long awayTeamId);
}
