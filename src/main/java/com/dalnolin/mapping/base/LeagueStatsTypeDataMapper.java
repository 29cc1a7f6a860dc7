/*
 * Turns one server map describing a league stats category into a local stats-type row and its
 * per-player value rows. doMapEntity converts the "type" string, finds the matching type row (also
 * by league for the MLB subtype) or inserts a new one, then hands each "players" entry to an inner
 * value mapper whose parent setter stamps the type id on the value. Stored values of that type not
 * produced in this pass are then deleted. Every path returns null, so results exist only in the
 * DAO session.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.base.LeagueStatsType;
import com.dalnolin.model.base.LeagueStatsValue;
import com.dalnolin.model.converters.LeagueStatsTypePropertyConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBLeagueStatsType;
import com.dalnolin.model.property.League;
import com.dalnolin.model.property.LeagueStatsTypeEnum;
import com.dalnolin.util.SQLUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class LeagueStatsTypeDataMapper<T extends LeagueStatsType, V extends LeagueStatsValue> extends BaseFirebaseDataMapper<V> {

    private LeagueStatsTypePropertyConverter converter = new LeagueStatsTypePropertyConverter();
    /**
     * Inner value mapper that routes league and object creation back to this mapper, so values are
     * built with the same V subtype and league.
     */
    private LeagueStatsValueDataMapper<V> valueDataMapper = new LeagueStatsValueDataMapper<V>() {

        @Override
        public League getLeague() {
            return LeagueStatsTypeDataMapper.this.getLeague();
        }

        @Override
        public V createNewObject() {
            return LeagueStatsTypeDataMapper.this.createNewObject();
        }
    };

    @Override
    protected V doMapEntity(DaoSession daoSession, Map<String, Object> map, MapParentIdSetter<V> parentIdSetter, Map<String, Map<String, Entity>> objects, Object additionalData) {
        String typeString = MapUtils.getString(map, "type");
        // An unknown type string ends mapping with null before any query or write.
        LeagueStatsTypeEnum type = converter.convertToEntityProperty(typeString);
        if (type == null) {
            return null;
        }
        int rating = LeagueStatsTypeEnum.getRatingByType(type);

        // The raw string is uppercased with the root locale so the match does not depend on the
        // device locale; the throwaway object from getNewStatTypeObject only supplies the DAO
        // class.
        QueryBuilder queryBuilder = daoSession.getDao(getNewStatTypeObject().getClass()).queryBuilder()
                .where(new WhereCondition.StringCondition("TYPE=?", typeString.toUpperCase(Locale.ROOT)));
        // For the MLB subtype the map's "league" narrows the match, so one type can have a
        // separate row per league.
        if (getNewStatTypeObject() instanceof MLBLeagueStatsType)
            queryBuilder.where(new WhereCondition.StringCondition("LEAGUE=?", MapUtils.getString(map, "league")));
        // greenDAO unique() returns null when no row matches and throws when more than one does.
        T statType = (T) queryBuilder.unique();

        // A new type row gets its rating from the type before insert, and the insert assigns the
        // id needed below.
        if (statType == null) {
            statType = getNewStatTypeObject();
            statType.setRating(rating);
            statType.setType(type);
            if (statType instanceof MLBLeagueStatsType)
                ((MLBLeagueStatsType) statType).setLeague(MapUtils.getString(map, "league"));
            daoSession.insert(statType);
        }

        final Long statTypeId = statType.getId();
        if (statTypeId == null) {
            return null;
        }

        List<Map> playersMap = MapUtils.getList(map, "players", Collections.<Map>emptyList());
        // Holds ids of value rows saved this pass; entries for which the value mapper returns null
        // are left out, so their stored rows become deletion candidates.
        HashSet<Long> avalilableId = new HashSet<>();
        for (Map playerEntry : playersMap) {
            V player = (V) valueDataMapper.doMapEntity(daoSession, playerEntry, new MapParentIdSetter<V>() {

                @Override
                public V setParentId(V value) {
                    value.setLeagueStatsTypeId(statTypeId);
                    return value;
                }
            }, objects, additionalData);
            if (player != null)
                avalilableId.add(player.getId());
        }
        // Removes every stored value of this type whose id is not in the set; an empty or missing
        // "players" list therefore removes all of them.
        deleteNotExists((AbstractDao<V, Long>) daoSession.getDao(createNewObject().getClass()), avalilableId, statType.getId());
        return null;
    }

    /**
     * Private overload, not the base deleteNotExists; it loads all values with the given type id,
     * which is concatenated into the SQL, and deletes those not listed.
     */
    private void deleteNotExists(AbstractDao<V, Long> dao, HashSet<Long> avaliableId, Long leagueStatsTypeId) {
        List<V> existingList = dao.queryBuilder()
                .where(new WhereCondition.StringCondition("LEAGUE_STATS_TYPE_ID=" + leagueStatsTypeId))
                .list();
        for (V existingObject : existingList) {
            if (!avaliableId.contains(existingObject.getId())) {
                dao.delete(existingObject);
            }
        }
    }

    protected abstract T getNewStatTypeObject();

    /**
     * Returns null because doMapEntity does its own type lookup.
     */
    @Override
    protected V findExistingObject(V object, AbstractDao<V, Long> dao, Map<String, Map<String, Entity>> objects) {
        return null;
    }
}
