/*
 * Maps a player profile map onto a stored PlayerProfile subtype keyed by server id, then maps its
 * nested seasons through a season mapper that a subclass supplies. doMapEntity inserts the profile
 * first when no row has that server id, so the row exists before the listener and fillData run.
 * fillDependencySeason passes the "seasons" list to the season mapper, and a final update writes
 * the filled fields. deleteNotExists removes the stored profiles of the listener's team that are
 * missing from the list that was just mapped.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.PlayerProfile
import com.dalnolin.model.base.PlayerSeason
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.Team
import com.dalnolin.model.entities.TeamDao
import com.dalnolin.util.SQLUtil
import com.dalnolin.util.Session
import java.util.Collections
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class PlayerProfileDataMapper<T : PlayerProfile, S : PlayerSeason> : BaseFirebaseDataMapper<T>() {

    override fun doMapEntity(
        session: DaoSession,
        data: MutableMap<String, Any?>,
        listener: MapParentIdSetter<T>?,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
        extraObject: Any?
    ): T? {
        val profile: T = createNewObject()
        profile.serverId = MapUtils.getString(data, "id")

        // Matching uses only the serverId set just above; parent data from the listener plays no
        // part in finding the row.
        var result = findExistingObject(profile, session.getDao(profile.javaClass) as AbstractDao<T, Long>, cacheIdsMap)

        if (result == null) {
            session.insert(profile)
            result = profile
        }

        // The listener acts on the row actually kept, which may be the stored one, so the parent
        // fields it sets overwrite the stored values.
        listener?.setParentId(result)

        fillData(result, data)

        fillDependencySeason(data, session, result, cacheIdsMap, extraObject)

        session.update(result)

        return result
    }

    open fun fillData(targetObj: T, data: MutableMap<String, Any?>) {
        targetObj.birthDay = MapUtils.getString(data, "birthdate", "")
        targetObj.college = MapUtils.getString(data, "college", "")
        targetObj.status = MapUtils.getString(data, "status", "")
        targetObj.position = MapUtils.getString(data, "position", "")
        // Missing numbers become -1 (-1.0f for weight), and missing strings become empty.
        targetObj.height = MapUtils.getInt(data, "height", -1)
        targetObj.weight = MapUtils.getFloat(data, "weight", -1.0f)
        targetObj.jerseyNumber = MapUtils.getInt(data, "jersey_number", -1)

        // A team server id already on the object, for example one set by the listener, wins over
        // the map's "team_id". If neither exists, or no stored team matches, teamId is left
        // unchanged.
        val teamServerId = targetObj.serverTeamId ?: MapUtils.getString(data, "team_id")

        teamServerId?.let {
            findTeam(it)?.let {
                it.id?.let {
                    targetObj.teamId = it
                }
            }
        }
    }

    private fun fillDependencySeason(
        data: MutableMap<String, Any?>,
        session: DaoSession,
        targetObj: T,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
        extraObject: Any?
    ) {
        // "seasons" defaults to an empty list. The safe cast passes null when the value is not a
        // list.
        createPlayerSeasonDataMapper().mapList(
            session,
            MapUtils.getList(data, "seasons", Collections.EMPTY_LIST) as? MutableList<Map<String, Any>>,
            false,
            object : MapParentIdSetter<S> {
                override fun setParentId(target: S): S? {
                    // Seasons link to the profile by server id, not by local key, which matches
                    // the PLAYER_SERVER_ID lookup in PlayerSeasonDataMapper.
                    target.playerServerId = targetObj.serverId
                    return target
                }
            },
            extraObject
        )
    }

    abstract fun createPlayerSeasonDataMapper(): PlayerSeasonDataMapper<S>

    /**
     * Queries through the global Session's team DAO rather than the DaoSession passed to the
     * mapping methods; returns null when no team has this server id.
     */
    protected fun findTeam(serverTeamId: String): Team? {
        return Session.get().teamDao.queryBuilder().where(TeamDao.Properties.ServerId.eq(serverTeamId)).unique()
    }

    override fun findExistingObject(
        mappedObject: T,
        dao: AbstractDao<T, Long>?,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?
    ): T? {
        // The server id is wrapped by SQLUtil.stringWrap because SERVER_ID is compared as a
        // string; a null dao yields null.
        return dao?.queryBuilder()
            ?.where(WhereCondition.StringCondition("SERVER_ID=" + SQLUtil.stringWrap(mappedObject.serverId)))
            ?.unique()
    }

    override fun deleteNotExists(
        session: DaoSession,
        result: ArrayList<T>?,
        listener: MapParentIdSetter<T>?,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
        extraObject: Any?
    ) {
        val getSafeResult: List<T> = result ?: emptyList()
        // A throwaway profile is built only so the listener can supply the team server id; without
        // one, nothing is deleted.
        val profile = createNewObject()
        listener?.setParentId(profile)

        val serverTeamId = profile.serverTeamId ?: return

        findTeam(serverTeamId)?.let {
            it.id?.let<Long, Unit> { teamId ->
                val dao = session.getDao(profile.javaClass) as? AbstractDao<PlayerProfile, Long> ?: return@let

                // Loads every stored profile of that team by its local team id.
                val profilesToDelete = dao
                    .queryBuilder()
                    .where(WhereCondition.StringCondition("TEAM_ID=" + teamId))
                    .list()


                for (profileToDelete in profilesToDelete) {
                    // Profiles are matched by primary key. For example, stored ids 1, 2, 3 and a
                    // result holding 1 and 3 delete only 2. A null result deletes every profile of
                    // the team.
                    val find = getSafeResult.find { it.id == profileToDelete.id }

                    if (find == null) {
                        session.delete(profileToDelete)
                    }
                }
            }
        }
    }
}
