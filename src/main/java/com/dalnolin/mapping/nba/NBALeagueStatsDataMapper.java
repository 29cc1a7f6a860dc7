/*
 * Gives the shared league stats mapper its NBA pieces: blank NBALeagueStatsType objects for stat
 * types and NBALeagueStatsValue objects for values, both tagged NBA.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.LeagueStatsTypeDataMapper;
import com.dalnolin.model.entities.NBALeagueStatsType;
import com.dalnolin.model.entities.NBALeagueStatsValue;
import com.dalnolin.model.property.League;

public class NBALeagueStatsDataMapper extends LeagueStatsTypeDataMapper<NBALeagueStatsType, NBALeagueStatsValue> {
    /**
     * Stat types have their own factory method because createNewObject builds the value entity.
     */
    @Override
    protected NBALeagueStatsType getNewStatTypeObject() {
        return new NBALeagueStatsType();
    }

    @Override
    public NBALeagueStatsValue createNewObject() {
        return new NBALeagueStatsValue();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }
}
