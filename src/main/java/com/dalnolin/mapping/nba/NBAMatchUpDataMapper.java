/*
 * Has the shared match-up mapper create blank NBAMatchUp objects and tag them with the NBA league.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.MatchUpDataMapper;
import com.dalnolin.model.entities.NBAMatchUp;
import com.dalnolin.model.property.League;

public class NBAMatchUpDataMapper extends MatchUpDataMapper<NBAMatchUp> {
    @Override
    protected NBAMatchUp createNewObject() {
        return new NBAMatchUp();
    }

    @Override
    public League getLeague() {
        return League.NBA;
    }
}
