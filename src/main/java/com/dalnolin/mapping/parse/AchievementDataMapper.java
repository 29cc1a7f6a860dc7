/*
 * Maps a Parse achievement object into a local Achievement row, keyed by its Parse objectId. Each
 * call looks up the row with that objectId, or creates one through the inherited findOrCreate. It
 * then copies over only the fields the Parse object carries and writes the row back through the
 * session.
 */
package com.dalnolin.mapping.parse;

import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.Achievement;
import com.dalnolin.model.entities.AchievementDao;
import com.dalnolin.model.entities.DaoSession;
import com.parse.ParseObject;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;

/**
 * Karma achievements mappers
 */

public class AchievementDataMapper extends BaseDataMapper<ParseObject, Achievement> {
    /**
     * Looks for the stored row with the same objectId. unique() gives null when none exists.
     */
    @Override
    protected Achievement findExistingObject(Achievement entity, AbstractDao<Achievement, Long> dao, Map<String, Map<String, Entity>> cachedObjects) {
        return dao.queryBuilder().where(AchievementDao.Properties.ObjectId.eq(entity.getObjectId())).unique();
    }

    @Override
    protected Achievement createNewObject() {
        return new Achievement();
    }

    @Override
    protected Achievement doMapEntity(DaoSession session, ParseObject data, MapParentIdSetter<Achievement> setter, Map<String, Map<String, Entity>> cache, Object arg) {
        // A null Parse object maps to no entity, and nothing is touched in the database.
        if (data == null) {
            return null;
        }
        final Achievement newEntity = createNewObject();
        // Only the objectId is set on this template, because it is the key findExistingObject
        // searches on.
        newEntity.setObjectId(data.getObjectId());

        AchievementDao dao = session.getAchievementDao();
        Achievement entity = findOrCreate(newEntity, dao);

        // Every field is guarded by containsKey. Keys absent from the Parse object leave the
        // values already stored on an existing row unchanged.
        if (data.containsKey("emoji")) {
            entity.setEmoji(data.getString("emoji"));
        }
        if (data.containsKey("name")) {
            entity.setName(data.getString("name"));
        }
        if (data.containsKey("karmaPoints")) {
            entity.setKarmaPoints(data.getInt("karmaPoints"));
        }
        if (data.containsKey("backgroundColor")) {
            entity.setBackgroundColorHex(data.getString("backgroundColor"));
        }

        // Writes the merged fields back. The returned entity is the stored one, not the template.
        session.update(entity);
        return entity;
    }
}
