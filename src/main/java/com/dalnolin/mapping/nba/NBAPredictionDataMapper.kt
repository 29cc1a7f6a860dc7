/*
 * Ties the prediction mapper and its nested answer mapper to the NBA league.
 */
package com.dalnolin.mapping.nba

import com.dalnolin.mapping.base.AnswerPredictionDataMapper
import com.dalnolin.mapping.base.PredictionDataMapper
import com.dalnolin.model.property.League

class NBAPredictionDataMapper : PredictionDataMapper() {

    /**
     * The anonymous answer mapper is created once per instance and also reports NBA.
     */
    public override val answerDataMapper: AnswerPredictionDataMapper = object : AnswerPredictionDataMapper() {
        override val league = League.NBA
    }

    override val league = League.NBA
}
