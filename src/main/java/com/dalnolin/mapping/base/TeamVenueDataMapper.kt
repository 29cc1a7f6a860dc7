/*
 * Maps a venue record to a stored venue, matching on server id so a known venue is updated in
 * place. doMapEntity probes by the record's "id" and falls back to the new object when nothing is
 * found. It fills address, city, state and name, and lets the listener stamp the team id. It then
 * inserts the object when it has no local id and otherwise updates it.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.TeamVenue
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.util.SQLUtil

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class TeamVenueDataMapper<T : TeamVenue> : BaseFirebaseDataMapper<T>() {
    protected override fun findExistingObject(mappedObject: T, dao: AbstractDao<T, Long?>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?): T? {
        return if (dao == null) null else dao.queryBuilder()
                .where(WhereCondition.StringCondition("SERVER_ID=" + SQLUtil.stringWrap(mappedObject.getServerId()))).unique()
    }

    override fun doMapEntity(session: DaoSession, data: MutableMap<String?, Any?>, listener: BaseDataMapper.MapParentIdSetter<T>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?): T? {
        val targetObj = createNewObject() as TeamVenue
        targetObj.setServerId(MapUtils.getString(data, ID))
        var existingObj: TeamVenue? = findExistingObject(targetObj as T, session.getDao(targetObj.javaClass) as AbstractDao<T, Long?>?, cacheIdsMap) as TeamVenue?
        if (existingObj == null) existingObj = targetObj
        fillData(existingObj as T, data)
        // The listener runs after fillData, so the team id it sets is not replaced by the record's
        // fields.
        listener?.setParentId(existingObj as T)
        // A row found by the lookup has a local id and is updated; a fresh probe has none and is
        // inserted.
        if (existingObj!!.getId() == null) session.insert(existingObj) else session.update(existingObj)
        return existingObj as T?
    }

    open fun fillData(targetObj: T, data: MutableMap<String?, Any?>) {
        // Missing fields become empty strings, replacing earlier values on an existing venue.
        targetObj.setAddress(MapUtils.getString(data, ADDRESS, ""))
        targetObj.setCity(MapUtils.getString(data, CITY, ""))
        targetObj.setState(MapUtils.getString(data, STATE, ""))
        targetObj.setName(MapUtils.getString(data, NAME, ""))
    }

    companion object {
        private const val ID = "id"
        private const val ADDRESS = "address"
        private const val CITY = "city"
        private const val STATE = "state"
        private const val NAME = "name"
    }
}
