/*
 * Maps one season entry of a player onto a stored PlayerSeason subtype, identified by the player's
 * server id together with the season year. doMapEntity builds a blank season, lets the listener
 * set playerServerId and reads the year. It reuses a matching row or inserts the new object, then
 * copies the season type and team alias and updates the row. Subclasses may override fillData to
 * copy more fields.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.PlayerSeason
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.util.SQLUtil
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class PlayerSeasonDataMapper<T : PlayerSeason> : BaseFirebaseDataMapper<T>() {

    override fun findExistingObject(
        mappedObject: T,
        dao: AbstractDao<T, Long>?,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?
    ): T? {
        return dao?.queryBuilder()
            ?.where(WhereCondition.StringCondition("PLAYER_SERVER_ID=" + SQLUtil.stringWrap(mappedObject.playerServerId)))
            ?.where(WhereCondition.StringCondition("SEASON_YEAR=" + mappedObject.seasonYear))
            ?.unique()
    }

    override fun doMapEntity(
        session: DaoSession,
        data: MutableMap<String, Any?>,
        listener: MapParentIdSetter<T>?,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
        extraObject: Any?
    ): T {
        val serverSeason = createNewObject()
        // Must run before the lookup, which filters on playerServerId.
        listener?.setParentId(serverSeason)

        // A missing "seasons_year" gives 0, so every year-less entry of one player maps onto the
        // same row.
        val seasonYear = MapUtils.getInt(data, "seasons_year", 0)
        serverSeason.seasonYear = seasonYear

        val res = findExistingObject(serverSeason, session.getDao(serverSeason.javaClass) as AbstractDao<T, Long>, cacheIdsMap)

        // A new season is inserted first to get a key; the update below then writes the filled
        // fields for both new and reused rows.
        var resSeason: T = res ?: serverSeason.also {
            session.insert(it)
        }
        fillData(resSeason, data)

        session.update(resSeason)

        return resSeason
    }

    open fun fillData(targetObj: T, data: MutableMap<String, Any?>) {
        targetObj.seasonType = MapUtils.getString(data, "seasons_type", "")
        targetObj.teamAlias = MapUtils.getString(data, "alias", "")
    }
}
