/*
 * NFL binding of the shared betting mapper: it creates empty Betting objects for the base mapper
 * to fill and reports League.NFL.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.BettingDataMapper;
import com.dalnolin.model.entities.Betting;
import com.dalnolin.model.property.League;

public class NFLBettingDataMapper extends BettingDataMapper{
    @Override
    protected Betting createNewObject() {
        return new Betting();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
