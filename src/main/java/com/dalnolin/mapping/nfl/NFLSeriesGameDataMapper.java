/*
 * NFL binding of the playoff series game mapper: it creates empty NFLSeriesGame objects for the
 * base mapper and reports League.NFL.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.BasePlayoffSeriesGameDataMapper;
import com.dalnolin.model.entities.NFLSeriesGame;
import com.dalnolin.model.property.League;

public class NFLSeriesGameDataMapper extends BasePlayoffSeriesGameDataMapper<NFLSeriesGame> {
    @Override
    protected NFLSeriesGame createNewObject() {
        return new NFLSeriesGame();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
