/*
 * Maps a coach record to a stored coach, reusing the row whose server id equals the record's "id",
 * so mapping the same coach again updates it instead of adding a copy. doMapEntity builds a probe
 * holding only that server id and looks it up. It fills names and position on the found row or the
 * probe, lets the listener attach the team, then inserts or updates depending on whether a local
 * id exists.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.TeamCoach
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.util.SQLUtil

import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class TeamCoachDataMapper<T : TeamCoach> : BaseFirebaseDataMapper<T>() {
    protected override fun findExistingObject(mappedObject: T, dao: AbstractDao<T, Long?>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?): T? {
        // The match is a raw SQL condition on SERVER_ID with the value passed through
        // SQLUtil.stringWrap. A null dao or no matching row gives null.
        return if (dao == null) null else dao.queryBuilder().where(WhereCondition.StringCondition("SERVER_ID=" + SQLUtil.stringWrap(mappedObject.getServerId())))
                .unique()
    }

    override fun doMapEntity(session: DaoSession, data: Map<String?, Any?>, listener: BaseDataMapper.MapParentIdSetter<T>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?): T? {
        val targetObj = createNewObject() as TeamCoach
        targetObj.setServerId(MapUtils.getString(data, ID))
        var existingObj: TeamCoach? = findExistingObject(targetObj as T, session.getDao(targetObj.javaClass) as AbstractDao<T, Long?>?, cacheIdsMap) as TeamCoach?
        if (existingObj == null) existingObj = targetObj
        fillData(existingObj as T, data)
        listener?.setParentId(existingObj as T)
        // A null local id means the object did not come from the database, so it is inserted; a
        // found row is updated.
        if (existingObj!!.getId() == null) session.insert(existingObj) else session.update(existingObj)
        return existingObj as T?
    }

    open fun fillData(targetObj: T, data: Map<String?, Any?>) {
        // Absent fields become empty strings, so a record missing a field sets that field to "" on
        // an existing row.
        targetObj.setFirstName(MapUtils.getString(data, FIRST_NAME, ""))
        targetObj.setLastName(MapUtils.getString(data, LAST_NAME, ""))
        targetObj.setPosition(MapUtils.getString(data, POSITION, ""))
    }

    companion object {
        private const val ID = "id"
        private const val FIRST_NAME = "first_name"
        private const val LAST_NAME = "last_name"
        private const val POSITION = "position"
    }
}
