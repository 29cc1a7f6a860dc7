/*
 * Maps a venue record from a key-value map onto a stored Venue row. It reuses the row whose
 * MATCH_ID equals the new object's matchId, or creates one if there is none, then fills in name,
 * city and state. Finally it inserts the row if it has no id yet, or updates it otherwise.
 */
package com.dalnolin.mapping.base

import com.dalnolin.mapping.MapUtils
import com.dalnolin.model.base.Entity
import com.dalnolin.model.entities.DaoSession
import com.dalnolin.model.entities.Venue
import com.dalnolin.util.SQLUtil
import org.greenrobot.greendao.AbstractDao
import org.greenrobot.greendao.query.WhereCondition

abstract class VenueDataMapper : BaseFirebaseDataMapper<Venue>() {
    override fun findExistingObject(
        mappedObject: Venue?,
        dao: AbstractDao<Venue, Long>?,
        cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?
    ): Venue? {
        // The query uses a raw SQL text condition on the MATCH_ID column, with the value passed
        // through SQLUtil.stringWrap. greenDAO's unique() returns null when no row matches.
        return dao?.queryBuilder()?.where(WhereCondition
            .StringCondition(
                "MATCH_ID=${SQLUtil.stringWrap(mappedObject?.matchId)}"))
            ?.unique()
    }

    override fun createNewObject(): Venue {
        return Venue()
    }

    override fun doMapEntity(session: DaoSession,
                             data: MutableMap<String, Any?>,
                             listener: BaseDataMapper.MapParentIdSetter<Venue>?,
                             cacheIdsMap: MutableMap<String, MutableMap<String, Entity>>?,
                             extraObject: Any?): Venue {
        val venue = createNewObject()
        // This runs before the lookup, which reads matchId from this fresh object.
        listener?.setParentId(venue)
        // When a stored row is found, the listener's changes to the fresh object are not copied
        // onto it; only the three fields below are written.
        val storedObject = findExistingObject(venue, session.venueDao, cacheIdsMap) ?: venue
        storedObject.apply {
            // Any of the keys "n", "c" or "s" that is missing falls back to "N/A" rather than
            // leaving the field null.
            name = MapUtils.getString(data, "n", "N/A")
            city = MapUtils.getString(data, "c", "N/A")
            state = MapUtils.getString(data, "s", "N/A")
            // A null id means the object is new, so it is inserted; an object loaded from the
            // table already has an id and is updated.
            if (id == null)
                session.insert(this)
            else session.update(this)
        }
        return storedObject
    }
}
