/*
 * Extends calendar mapping for team calendars. Each entry gets its parent id and its away and home
 * points. deleteNotExists then removes stored entries whose ids are absent from the mapped result.
 * The rows it checks are chosen by the subclass's getAscDateSortQuery, which receives a probe
 * object carrying only the parent id. Pruning runs only when removeNotExists is true.
 */
package com.dalnolin.mapping.base

import android.util.Log

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.base.TeamCalendar
import com.dalnolin.model.entities.DaoSession

import org.greenrobot.greendao.query.QueryBuilder

/**
 * When removeNotExists is false, deleteNotExists returns at once and no stored row is ever
 * deleted.
 */
abstract class TeamCalendarDataMapper<T : TeamCalendar>(private val removeNotExists: Boolean) : CalendarDataMapper<T>() {
    abstract fun getAscDateSortQuery(session: DaoSession, calendar: T): QueryBuilder<T>

    protected override fun fillData(session: DaoSession?, listener: BaseDataMapper.MapParentIdSetter<T>?, data: Map<String?, Any?>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, calendar: T) {
        super.fillData(session, listener, data, cacheIdsMap, calendar)
        // Without a session, super.fillData has already run but the parent id and points stay
        // unset.
        if (session == null) return
        listener?.setParentId(calendar)
        // A missing points key is stored as -1 rather than 0.
        calendar.setAwayPoints(MapUtils.getInt(data, AWAY_POINTS, -1))
        calendar.setHomePoints(MapUtils.getInt(data, HOME_POINTS, -1))
    }

    override fun deleteNotExists(session: DaoSession?, result: ArrayList<T>?, listener: BaseDataMapper.MapParentIdSetter<T>?, cacheIdsMap: Map<String?, Map<String?, Entity?>?>?, extraObject: Any?) {
        if (!removeNotExists) return
        if (session == null) return
        if (result == null) return
        // This probe only receives the parent id from the listener, so the query covers that
        // parent's rows; the probe itself is never saved here.
        val calendar = createNewObject()
        listener?.setParentId(calendar)
        val list = getAscDateSortQuery(session, calendar).list()
        var removedItemsCount = 0
        for (existingItem in list) {
            var removeItem = true
            // Rows are matched by id against the whole result. For example, stored ids 1, 2, 3
            // against result ids 1, 3 deletes only row 2. An empty result deletes every row in
            // scope.
            for (itemFromServer in result) if (existingItem.id == itemFromServer.id) removeItem = false
            if (removeItem) {
                session.delete(existingItem)
                removedItemsCount++
            }
        }
        Log.d("TeamCalendarDataMapper", "Removed item from db = $removedItemsCount")
    }

    companion object {
        private const val AWAY_POINTS = "away_points"
        private const val HOME_POINTS = "home_points"
    }
}
