/*
 * NFL binding of the league stats mapper: it creates NFLLeagueStatsType objects for stat types and
 * NFLLeagueStatsValue objects as mapped values.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.LeagueStatsTypeDataMapper;
import com.dalnolin.model.entities.NFLLeagueStatsType;
import com.dalnolin.model.entities.NFLLeagueStatsValue;
import com.dalnolin.model.property.League;

public class NFLLeagueStatsDataMapper extends LeagueStatsTypeDataMapper<NFLLeagueStatsType,NFLLeagueStatsValue>{

    @Override
    protected NFLLeagueStatsType getNewStatTypeObject() {
        return new NFLLeagueStatsType();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }

    /**
     * The base mapper's objects are values. Type objects come from getNewStatTypeObject instead.
     */
    @Override
    public NFLLeagueStatsValue createNewObject() {
        return new NFLLeagueStatsValue();
    }
}
