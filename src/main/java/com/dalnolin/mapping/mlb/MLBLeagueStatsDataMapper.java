/*
 * Binds the shared league stats mapping to MLB. Stat types are created as MLBLeagueStatsType,
 * values as MLBLeagueStatsValue, and the league reported is MLB.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.base.LeagueStatsTypeDataMapper;
import com.dalnolin.model.entities.MLBLeagueStatsType;
import com.dalnolin.model.entities.MLBLeagueStatsValue;
import com.dalnolin.model.property.League;

public class MLBLeagueStatsDataMapper extends LeagueStatsTypeDataMapper<MLBLeagueStatsType, MLBLeagueStatsValue> {

    @Override
    protected MLBLeagueStatsType getNewStatTypeObject() {
        return new MLBLeagueStatsType();
    }

    @Override
    public MLBLeagueStatsValue createNewObject() {
        return new MLBLeagueStatsValue();
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
