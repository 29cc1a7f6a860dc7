package com.dalnolin.model.base;

import com.dalnolin.model.property.LeagueStatsTypeEnum;

import java.util.List;

/**
 * A stat category of the league stats screen with its ranked values.
 */
public interface LeagueStatsType extends Entity {

    LeagueStatsTypeEnum getType();

    void setType(LeagueStatsTypeEnum type);

    void setRating(int rating);

    List<? extends LeagueStatsValue> getValues();
}
