/*
 * Has the shared betting mapper create plain Betting objects and tag them with the NBA league.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.BettingDataMapper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.property.League;

public class NBABettingDataMapper extends BettingDataMapper {
    @Override
    protected Betting createNewObject() {
        return new Betting();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }
}
