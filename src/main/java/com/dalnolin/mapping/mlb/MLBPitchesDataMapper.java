/*
 * Stores the pitches of an MLB match, one MLBPitch row per match id and pitch index, and removes
 * stored pitches that are no longer listed. doMapEntity builds a probe pitch holding the index
 * "i", lets the parent setter add the match id, and passes it to findOrCreate. The returned pitch
 * then gets its type and zone and is updated in the session. deleteNotExists uses the same parent
 * setter to learn which match's pitches to check.
 */
package com.dalnolin.mapping.mlb;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.mapping.base.BaseDataMapper;
import com.dalnolin.mapping.base.BaseFirebaseDataMapper;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBPitch;
import com.dalnolin.model.entities.MLBPitchDao;
import com.dalnolin.model.property.League;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;

public class MLBPitchesDataMapper extends BaseFirebaseDataMapper<MLBPitch> {

    @Override
    protected MLBPitch findExistingObject(MLBPitch object, AbstractDao<MLBPitch, Long> dao, Map<String, Map<String, Entity>> allSavedEntities) {
        // A pitch is identified by the pair of match id and index, so two entries with the same
        // "i" for one match map to the same row.
        Query<MLBPitch> fastLookQuery = (Query<MLBPitch>) dao.queryBuilder().where(MLBPitchDao.Properties.MatchId.eq(object.getMatchId()), MLBPitchDao.Properties.Index.eq(object.getIndex())).build();
        return fastLookQuery.unique();
    }

    @Override
    protected MLBPitch createNewObject() {
        return new MLBPitch();
    }

    @Override
    protected MLBPitch doMapEntity(DaoSession daoSession, Map<String, Object> data, BaseDataMapper.MapParentIdSetter<MLBPitch> parentIdSetter, Map<String, Map<String, Entity>> allSavedEntities, Object extraObj) {
        MLBPitch pitch = new MLBPitch();
        pitch.setIndex(MapUtils.getInt(data, "i"));
        // The parent setter has to run before findOrCreate because the lookup depends on the match
        // id it sets.
        pitch = findOrCreate(parentIdSetter.setParentId(pitch), daoSession.getMLBPitchDao());
        pitch.setType(MapUtils.getString(data, "oid"));
        pitch.setZone(MapUtils.getInt(data, "z"));
        daoSession.update(pitch);
        return pitch;
    }

    // Deletes the stored pitches of the parent match that are not in the given list
    @Override
    public void deleteNotExists(DaoSession session, ArrayList<MLBPitch> entities, BaseDataMapper.MapParentIdSetter<MLBPitch> parentMapper, Map<String, Map<String, Entity>> allSavedEntities, Object extraObj) {
        // A null list is treated as empty, which means every stored pitch of the match is deleted.
        if (entities == null) {
            entities = new ArrayList<>();
        }
        // The match id comes from running the parent setter on a blank pitch, so the setter must
        // fill in getMatchId.
        List<MLBPitch> allExistingPitches = session.getMLBPitchDao().queryBuilder().where(MLBPitchDao.Properties.MatchId.eq(parentMapper.setParentId(createNewObject()).getMatchId())).list();
        for (MLBPitch entity : allExistingPitches) {
            boolean shouldDelete = true;
            // Nested scan: a stored pitch survives only when some pitch in the given list has the
            // same id; with 20 stored and 15 kept this is up to 300 comparisons.
            for (MLBPitch entityToKeep : entities) {
                if (entity.getId() == entityToKeep.getId()) {
                    shouldDelete = false;
                    break;
                }
            }
            if (shouldDelete) {
                entity.delete();
            }
        }
    }

    @Override
    public League getLeague() {
        return League.MLB;
    }
}
