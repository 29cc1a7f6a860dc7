/*
 * One game inside a playoff series: Sportradar id, home and away teams with their points, and a
 * date-time. The parent series is typed by P and held both as an object and as a local series id.
 */
package com.dalnolin.model.base;

import com.dalnolin.model.entities.Team;

import java.io.Serializable;

import org.joda.time.DateTime;

public interface SeriesGameEntity<P extends PlayoffSeriesEntity> extends Entity, Serializable {

    String getSportRadarId();

    @Override
    Long getId();

    void setId(Long id);

    void setSportRadarId(String sportRadarId);

    /**
     * P lets implementations return their own series class without a cast.
     */
    P getSeries();

    void setSeries(P series);

    Long getSeriesId();

    void setSeriesId(Long seriesId);

    Team getHomeTeam();

    void setHomeTeam(Team team);

    Team getAwayTeam();

    void setAwayTeam(Team team);

    Long getHomeTeamId();

    void setHomeTeamId(Long homeTeamId);

    Long getAwayTeamId();

    void setAwayTeamId(Long awayTeamId);

    Integer getHomePoints();

    void setHomePoints(Integer homePoints);

    Integer getAwayPoints();

    void setAwayPoints(Integer awayPoints);

    DateTime getDateTime();

    void setDateTime(DateTime dateTime);
}
