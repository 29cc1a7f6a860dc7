/*
 * Gives the shared playoff game mapping the NBA league and a blank NBASeriesGame to fill.
 */
package com.dalnolin.mapping.nba;

import com.dalnolin.mapping.base.BasePlayoffSeriesGameDataMapper;
import com.dalnolin.model.entities.NBASeriesGame;
import com.dalnolin.model.property.League;

public class NBASeriesGameDataMapper extends BasePlayoffSeriesGameDataMapper<NBASeriesGame> {
    @Override
    public League getLeague() {
        return League.NBA;
    }

    @Override
    protected NBASeriesGame createNewObject() {
        return new NBASeriesGame();
    }
}
