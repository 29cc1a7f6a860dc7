/*
 * Gives the shared playoff series mapping its MLB pieces: the MLB league, a blank MLBPlayoffSeries
 * to fill, and a game mapper for MLBSeriesGame rows.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.base.BasePlayoffSeriesDataMapper;
import com.dalnolin.mapping.base.BasePlayoffSeriesGameDataMapper;
import com.dalnolin.model.entities.MLBPlayoffSeries;
import com.dalnolin.model.entities.MLBSeriesGame;
import com.dalnolin.model.property.League;

public class MLBSeriesDataMapper extends BasePlayoffSeriesDataMapper<MLBPlayoffSeries, MLBSeriesGame> {

    @Override
    public League getLeague() {
        return League.MLB;
    }

    @Override
    protected MLBPlayoffSeries createNewObject() {
        return new MLBPlayoffSeries();
    }

    /**
     * A new game mapper is returned on each call.
     */
    @Override
    protected BasePlayoffSeriesGameDataMapper<MLBSeriesGame> createGameMapper() {
        return new MLBSeriesGameDataMapper();
    }
}
