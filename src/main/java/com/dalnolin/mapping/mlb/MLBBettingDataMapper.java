/*
 * Binds the shared betting mapping to MLB: it creates plain Betting objects and reports MLB as the
 * league.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.base.BettingDataMapper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.property.League;

public class MLBBettingDataMapper extends BettingDataMapper {

    @Override
    protected Betting createNewObject() {
        return new Betting();
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
