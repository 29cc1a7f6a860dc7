/*
 * Turns one answer map into a stored PredictionAnswer row. It either reuses the row that has the
 * same answer id and prediction id or creates a new one. doMapEntity builds a blank answer and
 * lets the listener stamp its parent prediction id. It then looks up an existing row by both ids,
 * overwrites index, votes, description and isRight from the map, and inserts or updates depending
 * on whether the row already has a primary key.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.PredictionAnswer
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class AnswerPredictionDataMapper : BaseFirebaseDataMapper<PredictionAnswer>() {

    override fun createNewObject(): PredictionAnswer {
        return PredictionAnswer()
    }

    override fun findExistingObject(
        mappedObject: PredictionAnswer,
        dao: AbstractDao<PredictionAnswer, Long>,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?
    ): PredictionAnswer? {
        // Both ids go into raw SQL conditions as bare numbers. greenDAO's unique() returns null
        // when no row matches and throws when more than one matches.
        return dao.queryBuilder()
            .where(WhereCondition.StringCondition("ANSWER_ID=${mappedObject.answerId}"))
            .where(WhereCondition.StringCondition("PREDICTION_ID=${mappedObject.predictionId}"))
            .unique()
    }

    override fun doMapEntity(
        session: DaoSession,
        data: MutableMap<String, Any?>, listener: MapParentIdSetter<PredictionAnswer>,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
        extraObject: Any?
    ): PredictionAnswer {
        val prediction = createNewObject()
        prediction.answerId = MapUtils.getInt(data, "id")
        // The listener must run before the lookup, because findExistingObject filters on
        // predictionId as well as answerId.
        listener.setParentId(prediction)

        val dao = session.predictionAnswerDao
        var result = findExistingObject(prediction, dao, cacheIdsMap)

        if (result == null) {
            result = prediction
        }

        result.index = MapUtils.getInt(data, "index")
        result.votes = MapUtils.getInt(data, "votes")
        result.description = MapUtils.getString(data, "description")
        result.isRight = MapUtils.getBoolean(data, "is_right", null)

        // A null id means the object was never persisted, so insert assigns a key; a row found by
        // the lookup is updated in place.
        if (result.id == null) {
            session.insert(result)
        } else {
            session.update(result)
        }

        return result
    }
}
