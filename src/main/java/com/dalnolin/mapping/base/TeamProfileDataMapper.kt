/*
 * Maps a team profile record together with its players, coaches and venue, using child mappers
 * supplied by subclasses. doMapEntity finds the stored team by server id or inserts a new one. It
 * then runs fillData, players, coaches and venue in that order, and a single update saves the
 * team. Each child receives a MapParentIdSetter that stamps it with the team's server id, so
 * children link to the team by server id rather than local id.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.PlayerProfile
import com.dalnolin.model.base.TeamCoach
import com.dalnolin.model.base.TeamProfile
import com.dalnolin.model.base.TeamVenue
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.util.SQLUtil

import java.util.Collections

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class TeamProfileDataMapper<T : TeamProfile<V>, P : PlayerProfile, C : TeamCoach, V : TeamVenue> : BaseFirebaseDataMapper<T>() {
    override fun findExistingObject(mappedObject: T, dao: AbstractDao<T, Long?>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?): T? {
        // A raw SQL match on SERVER_ID; a null dao or no matching row gives null.
        return if (dao == null) null else dao.queryBuilder().where(WhereCondition.StringCondition("SERVER_ID=" + SQLUtil.stringWrap(mappedObject.getServerId())))
                .unique()
    }

    override fun doMapEntity(session: DaoSession, data: Map<String?, Any?>, listener: BaseDataMapper.MapParentIdSetter<T>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?): T? {
        val targetObj: TeamProfile<*> = createNewObject() as TeamProfile<*>
        targetObj.setServerId(MapUtils.getString(data, ID))
        var existingObj: TeamProfile<*>? = findExistingObject(targetObj as T, session.getDao(targetObj.javaClass) as AbstractDao<T, Long?>?, cacheIdsMap)
        if (existingObj == null) {
            existingObj = targetObj
            // A new team is inserted before its fields are filled, so it already has a row while
            // the children are mapped; the update below writes the filled fields.
            session.insert(existingObj)
        }
        fillData(existingObj as T, data)
        // Players and coaches are not attached to the team object here; they only carry its server
        // id. The venue is set on the team and is persisted by the update below.
        fillPlayers(data, session, existingObj as T, cacheIdsMap, extraObject)
        fillCoach(data, session, existingObj as T, cacheIdsMap, extraObject)
        fillVenue(data, session, existingObj as T, cacheIdsMap, extraObject)
        session.update(existingObj)
        return existingObj as T?
    }

    /**
     * fill coaches,
     *
     * @param data data from firebase
     */
    private fun fillCoach(data: Map<String?, Any?>, session: DaoSession, targetObj: T, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?) {
        // A missing "coaches" key yields an empty list, so no coach is mapped.
        val coaches = MapUtils.getList(data, COACHES, Collections.emptyList<Any>()) as MutableList<Map<String, Any>>?
        if (coaches != null) {
            for (coachData in coaches) {
                // Coaches are mapped one record at a time with mapEntity, and
                // getTeamCoachDataMapper() is called once per record. Players are handed over in a
                // single mapList call.
                getTeamCoachDataMapper().mapEntity(session, coachData, false, object : BaseDataMapper.MapParentIdSetter<C> {
                    override fun setParentId(coach: C): C {
                        // The server id is read when the coach mapper calls back, after it was set
                        // from "id" in doMapEntity.
                        coach.setTeamId(targetObj.getServerId())
                        return coach
                    }
                }, cacheIdsMap, extraObject)
            }
        }
    }

    /**
     * fill players,
     *
     * @param data data from firebase
     */
    private fun fillPlayers(data: Map<String?, Any?>, session: DaoSession, targetObj: T, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?) {
        val playersData = MapUtils.getList(data, PLAYERS, Collections.emptyList<Any>()) as MutableList<Map<String, Any>>?
        getPlayerProfileDataMapper().mapList(session, playersData, false, object : BaseDataMapper.MapParentIdSetter<P> {
            override fun setParentId(profile: P): P {
                // Each mapped player gets the team's server id through setServerTeamId.
                profile.setServerTeamId(targetObj.getServerId())
                return profile
            }
        }, extraObject)
    }

    private fun fillVenue(data: Map<String?, Any?>, session: DaoSession, targetObj: T, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?) {
        // A venue value that is missing or not a map leaves the team's current venue unchanged.
        val venueData = data.get(VENUE) as? Map<String, Any>
        if (venueData != null) {
            targetObj.setVenue(getTeamVenueDataMapper().mapEntity(session, venueData, false, object : BaseDataMapper.MapParentIdSetter<V> {
                override fun setParentId(venue: V): V {
                    venue.setTeamId(targetObj.getServerId())
                    return venue
                }
            }, cacheIdsMap, extraObject))
        }
    }

    /**
     * Hook for subclasses to copy team-level fields; empty by default.
     */
    open fun fillData(targetObj: T, data: Map<String?, Any?>) {}
    abstract fun getPlayerProfileDataMapper(): PlayerProfileDataMapper<P, *>
    abstract fun getTeamCoachDataMapper(): TeamCoachDataMapper<C>
    abstract fun getTeamVenueDataMapper(): TeamVenueDataMapper<V>

    companion object {
        private const val ID = "id"
        private const val VENUE = "venue"
        private const val PLAYERS = "players"
        private const val COACHES = "coaches"
    }
}
