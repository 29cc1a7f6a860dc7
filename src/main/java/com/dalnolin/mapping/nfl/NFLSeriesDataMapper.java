/*
 * NFL binding of the playoff series mapper: it creates NFLPlayoffSeries objects and hands the
 * series' games to an NFLSeriesGameDataMapper, which handles NFLSeriesGame rows.
 */
package com.dalnolin.mapping.nfl;

import com.dalnolin.mapping.base.BasePlayoffSeriesDataMapper;
import com.dalnolin.mapping.base.BasePlayoffSeriesGameDataMapper;
import com.dalnolin.model.entities.NFLPlayoffSeries;
import com.dalnolin.model.entities.NFLSeriesGame;
import com.dalnolin.model.property.League;

public class NFLSeriesDataMapper extends BasePlayoffSeriesDataMapper<NFLPlayoffSeries, NFLSeriesGame> {
    @Override
    protected BasePlayoffSeriesGameDataMapper<NFLSeriesGame> createGameMapper() {
        // Each call returns a new game mapper. That mapper reports League.NFL by itself instead of
        // asking this one.
        return new NFLSeriesGameDataMapper();
    }

    @Override
    protected NFLPlayoffSeries createNewObject() {
        return new NFLPlayoffSeries();
    }

    @Override
    public League getLeague() {
        return League.NFL;
    }
}
