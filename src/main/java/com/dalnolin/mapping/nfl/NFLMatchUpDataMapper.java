/*
 * NFL binding of the match-up mapper: it creates empty NFLMatchUp objects for the base mapper to
 * fill and reports League.NFL.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.MatchUpDataMapper;
import com.dalnolin.model.entities.NFLMatchUp;
import com.dalnolin.model.property.League;

public class NFLMatchUpDataMapper extends MatchUpDataMapper<NFLMatchUp> {
    @Override
    protected NFLMatchUp createNewObject() {
        return new NFLMatchUp();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
