/*
 * Binds the generic match-up mapping to OlympicMatchUp entities and tags them with the Olympic
 * league.
 */
package com.dalnolin.mapping.olympic;

import com.dalnolin.mapping.base.MatchUpDataMapper;
import com.dalnolin.model.entities.OlympicMatchUp;
import com.dalnolin.model.property.League;

public class OlympicMatchUpDataMapper extends MatchUpDataMapper<OlympicMatchUp> {
    @Override
    protected OlympicMatchUp createNewObject() {
        return new OlympicMatchUp();
    }

    @Override
    public League getLeague() {
        return League.OLYMPIC;
    }
}
