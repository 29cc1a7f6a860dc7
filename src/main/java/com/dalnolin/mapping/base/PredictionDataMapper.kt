/*
 * Maps a prediction question map onto the one stored Prediction for a match, together with its
 * answers. doMapEntity lets the listener set matchServerId and finds the stored prediction for
 * that match. It clears that prediction's answers when the question index changed, copies the
 * scalar fields and inserts or updates. Only then does it map the "answers" list through
 * answerDataMapper, whose setter ties each answer to this prediction's predictionId. Subclasses
 * supply answerDataMapper.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.converters.DateTimePropertyConverter
import com.dalnolin.model.converters.PredictionStatusConverter
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.Prediction
import com.dalnolin.model.entities.PredictionAnswer
import com.dalnolin.util.SQLUtil
import java.util.Collections
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class PredictionDataMapper : BaseFirebaseDataMapper<Prediction>() {

    override fun findExistingObject(
        mappedObject: Prediction,
        dao: AbstractDao<Prediction, Long>,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?
    ): Prediction? {
        // Only the match server id is matched, so each match holds at most one prediction;
        // unique() throws if several rows share it.
        return dao.queryBuilder()
            .where(WhereCondition.StringCondition("MATCH_SERVER_ID=" + SQLUtil.stringWrap(mappedObject.matchServerId)))
            .unique()
    }

    override fun createNewObject(): Prediction {
        return Prediction()
    }

    override fun doMapEntity(
        session: DaoSession,
        data: MutableMap<String, Any?>,
        listener: MapParentIdSetter<Prediction>,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
        extraObject: Any?
    ): Prediction {
        val newPrediction = createNewObject()
        // The listener must set matchServerId before the lookup uses it.
        listener.setParentId(newPrediction)

        val predictionDao = session.predictionDao
        var existedPrediction = findExistingObject(newPrediction, predictionDao, cacheIdsMap)

        val questionIndex = MapUtils.getInt(data, "index")

        if (existedPrediction != null) {
            //ONLY UPDATE QUESTION ANSWERS IF QUESTION FROM SERVER HAS NEW INDEX
            if (existedPrediction.indexQuestion?.toInt() != questionIndex) {
                existedPrediction.answers.forEach {
                    session.predictionAnswerDao.delete(it)
                }
                // Drops the cached answer list so the next access reloads it instead of returning
                // the deleted rows.
                existedPrediction.resetAnswers()
            }
        } else {
            existedPrediction = newPrediction
        }

        existedPrediction.indexQuestion = questionIndex
        existedPrediction.predictionId = MapUtils.getLong(data, "id")
        existedPrediction.currentPlayers = MapUtils.getInt(data, "current_players")
        existedPrediction.totalPlayers = MapUtils.getInt(data, "total_players")
        // "datetime" is read as seconds and scaled to milliseconds, e.g. 90 becomes 90000.
        existedPrediction.dateTime = DateTimePropertyConverter().convertToEntityProperty(MapUtils.getLong(data, "datetime") * 1000)
        existedPrediction.totalQuestions = MapUtils.getInt(data, "total_questions")
        existedPrediction.status = PredictionStatusConverter().convertToEntityProperty(MapUtils.getString(data, "status"))
        existedPrediction.duration = MapUtils.getInt(data, "duration")
        existedPrediction.prize = MapUtils.getInt(data, "prize")
        existedPrediction.description = MapUtils.getString(data, "description")

        if (existedPrediction.id == null) {
            session.insert(existedPrediction)
        } else {
            session.update(existedPrediction)
        }

        // Answers are mapped after the prediction is saved. They link through the server
        // predictionId read from "id", not through the local key.
        fillDependencyEntities(session, data, cacheIdsMap, existedPrediction)

        return existedPrediction
    }

    override fun fillDependencyEntities(session: DaoSession, data: Map<String, Any?>, cacheIdsMap: Map<String, Map<String, Entity>>?, event: Prediction) {
        answerDataMapper.mapList(session,
                MapUtils.getList(data, "answers", Collections.EMPTY_LIST) as MutableList<Map<String, Any>>?,
            false,
            object : MapParentIdSetter<PredictionAnswer> {
                override fun setParentId(target: PredictionAnswer): PredictionAnswer {
                    target.predictionId = event.predictionId
                    return target
                }
            },
            null
        )
    }

    /**
     * Supplies the mapper used for the nested answer list.
     */
    abstract val answerDataMapper: AnswerPredictionDataMapper
}
