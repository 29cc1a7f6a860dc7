/*
 * Maps one box score entry, with its stat type under "t" and its value under "v", onto a value
 * entity tied to a box score type and, through the parent setter, to its box score. Types and
 * existing values come from the `BOXSCORE_TYPES` and `BOXSCORE_VALUES` caches when present and
 * otherwise from queries. Newly inserted values join the value cache, and minute values are
 * rounded before storing.
 */
package com.dalnolin.mapping.base;

import android.text.TextUtils;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.BoxScoreCategoryType;
import com.dalnolin.model.base.BoxScoreType;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.NBABoxScoreType;
import com.dalnolin.util.SQLUtil;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BoxScoreValueDataMapper<V extends BoxScoreValue, T extends BoxScoreType> extends BaseFirebaseDataMapper<V> {

    /**
     * An empty category adds no category filter to the database query. The cached lookup still
     * requires an exact category match for category types.
     */
    private String category = "";

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public V doMapEntity(DaoSession session, Map<String, Object> input, MapParentIdSetter<V> parentIdSetter, Map<String, Map<String, Entity>> cacheIdsMap, Object extraObject) {
        V valueEntity = createNewObject();
        BoxScoreType boxScoreTypeEntity = null;
        if (cacheIdsMap!=null && cacheIdsMap.get(BOXSCORE_TYPES)!=null) {
            for (Entity entity : cacheIdsMap.get(BOXSCORE_TYPES).values()) {
                if (entity instanceof BoxScoreType) {
                    BoxScoreType candidate = (BoxScoreType) entity;
                    // `&&` binds tighter than `||`, so the category check applies only to
                    // `BoxScoreCategoryType` entries, and any `NBABoxScoreType` with the same type
                    // matches. The first hit in map order is used.
                    if (candidate.getType().equals(MapUtils.getString(input, "t")) && (entity instanceof NBABoxScoreType || entity instanceof BoxScoreCategoryType && ((BoxScoreCategoryType) entity).getCategory().equals(this.category))) {
                        boxScoreTypeEntity = candidate;
                        break;
                    }
                }
            }
        } else {
            String categoryClause = "";
            if (!TextUtils.isEmpty(category)) {
                categoryClause = " AND CATEGORY=" + SQLUtil.stringWrap(this.category);
            }
            boxScoreTypeEntity = (BoxScoreType) session.getDao(getBoxScoreTypeClass()).queryBuilder().where(new WhereCondition.StringCondition(
                    "TYPE=" + SQLUtil.stringWrap(MapUtils.getString(input, "t")) + categoryClause)).unique();
        }

        // Entries with an unknown type return null, and `mapList` leaves null results out of its
        // list.
        if (boxScoreTypeEntity==null) {
            return null;
        }

        // Both the type id and the box score id must be on `valueEntity` before the lookup, since
        // it matches on that pair.
        valueEntity.setBoxScoreTypeId(boxScoreTypeEntity.getId());
        parentIdSetter.setParentId(valueEntity);

        V result;
        V existingResult = findExistingObject(valueEntity, (AbstractDao<V, Long>) session.getDao(valueEntity.getClass()), cacheIdsMap);

        if (existingResult == null) {
            result = valueEntity;
        } else {
            result = existingResult;
        }
        String stringValue;
        if (input.get("v")==null) {
            stringValue = "";
        } else {
            stringValue = input.get("v").toString();
        }
        // minutes come as "mm:ss" and are rounded to whole minutes
        if (boxScoreTypeEntity.getType().equals("minutes")) {
            String [] periods = stringValue.split(":");
            // Only text with exactly one colon is rounded, and only seconds above 30 round up:
            // "34:31" gives "35" and "34:30" gives "34". Other text is stored unchanged.
            if (periods.length == 2) {
                int minutesValue = Integer.valueOf(periods[0]);
                stringValue = String.valueOf(Integer.valueOf(periods[1]) > 30 ? minutesValue + 1 : minutesValue);
            }
        }
        result.setValue(stringValue);
        // The id exists only after insert, so the value is cached under its id afterwards, letting
        // later entries in the same batch find it.
        if (result.getId() == null) {
            session.insert(result);
            if (cacheIdsMap!=null && cacheIdsMap.get(BOXSCORE_VALUES)!=null) {
                cacheIdsMap.get(BOXSCORE_VALUES).put(result.getId().toString(),result);
            }
        } else {
            session.update(result);
        }
        return result;
    }

    @Override
    protected V findExistingObject(V newItem, AbstractDao<V, Long> dao, Map<String, Map<String, Entity>> cacheIdsMap) {
        // With a value cache present, a miss returns null without querying the database, so the
        // cache must already hold every stored value this batch could match.
        if (cacheIdsMap!=null && cacheIdsMap.get(BOXSCORE_VALUES)!=null) {
            for (Entity entity : cacheIdsMap.get(BOXSCORE_VALUES).values()) {
                if (entity instanceof BoxScoreValue) {
                    BoxScoreValue boxScoreValue = (BoxScoreValue) entity;
                    if (boxScoreValue.getBoxScoreTypeId()==newItem.getBoxScoreTypeId() && boxScoreValue.getBoxScoreId() == newItem.getBoxScoreId()) {
                        return (V) boxScoreValue;
                    }
                }
            }
            return null;
        } else {
            // Without a cache, both conditions are combined with AND in one unique query.
            return dao.queryBuilder().where(new WhereCondition.StringCondition("BOX_SCORE_TYPE_ID=" + newItem.getBoxScoreTypeId()), new WhereCondition.StringCondition("BOX_SCORE_ID=" + newItem.getBoxScoreId())).unique();
        }
    }

    protected abstract Class<T> getBoxScoreTypeClass();


}
