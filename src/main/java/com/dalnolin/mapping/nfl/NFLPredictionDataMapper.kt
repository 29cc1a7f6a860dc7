/*
 * Ties the prediction mapper and its nested answer mapper to the NFL league.
 */
package com.dalnolin.mapping.nfl

import com.dalnolin.mapping.base.AnswerPredictionDataMapper
import com.dalnolin.mapping.base.PredictionDataMapper
import com.dalnolin.model.property.League

class NFLPredictionDataMapper : PredictionDataMapper() {

    /**
     * Anonymous subclass that gives the answer mapper the same league as this mapper.
     */
    override val answerDataMapper = object : AnswerPredictionDataMapper(){
        override val league: League get() = League.NFL
    }

    override val league: League get() = League.NFL


}
