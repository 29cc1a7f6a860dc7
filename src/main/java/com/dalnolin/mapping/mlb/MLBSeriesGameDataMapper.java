/*
 * Gives the shared playoff game mapping the MLB league and a blank MLBSeriesGame to fill.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.base.BasePlayoffSeriesGameDataMapper;
import com.dalnolin.model.entities.MLBSeriesGame;
import com.dalnolin.model.property.League;

public class MLBSeriesGameDataMapper extends BasePlayoffSeriesGameDataMapper<MLBSeriesGame> {
    @Override
    public League getLeague() {
        return League.MLB;
    }

    @Override
    protected MLBSeriesGame createNewObject() {
        return new MLBSeriesGame();
    }
}
