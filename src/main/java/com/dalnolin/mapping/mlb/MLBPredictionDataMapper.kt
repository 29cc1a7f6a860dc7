/*
 * Sets up the prediction mapper for MLB, using an answer mapper that is also fixed to MLB.
 */
package com.dalnolin.mapping.mlb

import com.dalnolin.mapping.base.AnswerPredictionDataMapper
import com.dalnolin.mapping.base.PredictionDataMapper
import com.dalnolin.model.property.League

class MLBPredictionDataMapper : PredictionDataMapper(){

    /**
     * This anonymous subclass only overrides league.
     */
    override val answerDataMapper: AnswerPredictionDataMapper =
        object : AnswerPredictionDataMapper() {
            override val league: League
                get() = League.MLB
        }

    override val league: League
        get() = League.MLB
}
