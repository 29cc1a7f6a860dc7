/*
 * Gives the shared playoff series mapping its NBA pieces: the NBA league, a blank
 * NBAPlayoffSeries, and a new NBASeriesGameDataMapper for the series games.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.BasePlayoffSeriesDataMapper;
import com.dalnolin.mapping.base.BasePlayoffSeriesGameDataMapper;
import com.dalnolin.model.entities.NBAPlayoffSeries;
import com.dalnolin.model.entities.NBASeriesGame;
import com.dalnolin.model.property.League;

public class NBASeriesDataMapper extends BasePlayoffSeriesDataMapper<NBAPlayoffSeries, NBASeriesGame> {

    @Override
    public League getLeague() {
        return League.NBA;
    }

    @Override
    protected NBAPlayoffSeries createNewObject() {
        return new NBAPlayoffSeries();
    }

    @Override
    protected BasePlayoffSeriesGameDataMapper<NBASeriesGame> createGameMapper() {
        return new NBASeriesGameDataMapper();
    }
}
