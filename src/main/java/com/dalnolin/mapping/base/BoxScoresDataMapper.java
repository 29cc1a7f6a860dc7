/*
 * Maps the JSON box-score entries of one match into greenDAO rows, along with each entry's player,
 * team and nested stat values. When a cache is used, loadCacheData must run first. It requires a
 * match wrapper and preloads the match's box scores keyed by player server id, their values, the
 * league's type rows and all players. doMapEntity builds a row through the parent setter, maps the
 * player from the same JSON if needed, and finds an existing row from the cache or through SQL. It
 * then sets the team, inserts or updates the row, and passes each "stats" entry to the value
 * mapper together with the box score id.
 */
package com.dalnolin.mapping.base;

import com.dalnolin.firebase.FirebaseHelper;
import com.dalnolin.mapping.MapUtils;
import com.dalnolin.model.base.BoxScore;
import com.dalnolin.model.base.BoxScoreType;
import com.dalnolin.model.base.BoxScoreValue;
import com.dalnolin.model.base.Entity;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.MLBBoxScoreType;
import com.dalnolin.model.entities.NBABoxScoreType;
import com.dalnolin.model.entities.NFLBoxScoreType;
import com.dalnolin.model.entities.Player;
import com.dalnolin.util.SQLUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public abstract class BoxScoresDataMapper<T extends BoxScore, V extends BoxScoreValue, TP extends BoxScoreType> extends
        BaseFirebaseDataMapper<T> implements LeagueHolder {
    /**
     * Used only when the parent setter leaves the player id unset; it maps the player from the
     * same JSON entry as the box score.
     */
    protected PlayerMapper playerMapper;
    /**
     * Built by the subclass hook in the constructor; it maps every "stats" entry and supplies the
     * value entity class for the cache query.
     */
    protected BoxScoreValueDataMapper valueDataMapper;

    public BoxScoresDataMapper() {
        valueDataMapper = createBoxScoreValueDataMapper();
        playerMapper = new PlayerMapper();
    }

    @Override
    protected T findExistingObject(T newItem, AbstractDao<T, Long> dao, Map<String, Map<String, Entity>> cache) {
        // Without a preloaded "boxscore" map, the row is found through SQL by match id and player
        // id; with one, it is found by the player's server id, so the player must resolve at that
        // point.
        if (cache == null || cache.get("boxscore") == null) {
            return dao.queryBuilder().where(new WhereCondition.StringCondition("MATCH_ID=" + newItem.getMatchId()),
                    new WhereCondition.StringCondition("PLAYER_ID=" + newItem.getPlayerId())).unique();
        } else {
            return (T) cache.get("boxscore").get(newItem.getPlayer().getServerId());
        }
    }

    @Override
    protected T doMapEntity(DaoSession session, Map<String, Object> jsonEntity, MapParentIdSetter<T> mapParentIdSetter, Map<String, Map<String, Entity>> cache, Object addInitData) {
        // The parent setter runs first so the match id, and possibly the player id, are in place
        // before the lookup.
        T boxScore = mapParentIdSetter.setParentId(createNewObject());

        // A missing player id means the parent setter supplied no player, so it is mapped from the
        // same JSON.
        if (boxScore.getPlayerId() == null || boxScore.getPlayerId() == 0) {
            Player player = playerMapper.mapEntity(session, jsonEntity, cache);
            // When no player can be mapped, the whole entry is skipped and nothing is inserted.
            if (player == null) {
                return null;
            }
            boxScore.setPlayer(player);
            // must have player id
            boxScore.setPlayerId(player.getId());
        }
        boxScore = fillDataBeforeFind(boxScore, jsonEntity);
        // The lookup runs after fillDataBeforeFind so subclasses can set fields first; on a hit,
        // the fresh object is dropped and the team and data are written onto the stored row.
        T existing = findExistingObject(boxScore, (AbstractDao<T, Long>) session.getDao(boxScore.getClass()), cache);
        if (existing != null) {
            // update the existing one
            boxScore = existing;
        }

        // "tid" wins over "related_team_id"; when neither key is present, the team id is left as
        // it was.
        if (jsonEntity.containsKey("tid")) {
            boxScore.setTeamId(getTeamId(MapUtils.getString(jsonEntity, "tid"), session, cache));
        } else if (jsonEntity.containsKey("related_team_id")) {
            boxScore.setTeamId(getTeamId(MapUtils.getString(jsonEntity, "related_team_id"), session, cache));
        }

        boxScore = fillData(boxScore, jsonEntity);

        // A null id marks a new row; the insert assigns the id, and the row is cached so a later
        // entry for the same player in this run updates it instead of adding a duplicate.
        if (boxScore.getId() == null) {
            session.insert(boxScore);
            if (cache != null && cache.get("boxscore") != null) {
                cache.get("boxscore").put(boxScore.getPlayer().getServerId(), boxScore);
            }
        } else {
            session.update(boxScore);
        }

        // Read after the save because every stat value must point at a persisted box score id.
        final long boxScoreId = boxScore.getId();

        // A missing "stats" key yields an empty list, so no values are mapped.
        List<Map<String, Object>> statsList = MapUtils.getList(jsonEntity, "stats", Collections.emptyList());

        for (Map<String, Object> statMap : statsList) {
            valueDataMapper.doMapEntity(session, statMap, (MapParentIdSetter<V>) obj -> {
                obj.setBoxScoreId(boxScoreId);
                return obj;
            }, cache, addInitData);
        }

        return boxScore;
    }

    @Override
    protected void loadCacheData(DaoSession session, Map<String, Map<String, Entity>> cache, Object addInitData) {
        super.loadCacheData(session, cache, addInitData);
        // Any other init object fails with IllegalArgumentException, after the superclass cache
        // has already loaded.
        if (!(addInitData instanceof FirebaseHelper.MatchIdWrapper)) {
            throw new IllegalArgumentException();
        }
        final String matchServerId = ((FirebaseHelper.MatchIdWrapper) addInitData).matchServerId;
        Collection<Long> valuesCollection = new HashSet<>();
        AbstractDao<T, Long> dao = (AbstractDao<T, Long>) session.getDao(createNewObject().getClass());
        QueryBuilder<T> queryBuilder = dao.queryBuilder();

        // J1 is greenDAO's alias for the first joined table, so this keeps only box scores whose
        // match has the given sport radar id.
        queryBuilder.join(getMatchProperty(), getMatchClass()).where(
                new WhereCondition.StringCondition("J1.SPORT_RADAR_ID=" + SQLUtil.stringWrap(matchServerId))
        );
        Map<String, Entity> map = new HashMap<>();
        // Keyed by the player's server id; if two rows share a player, the one listed last wins.
        for (T obj : queryBuilder.list()) {
            String playerId = obj.getPlayer().getServerId();
            map.put(playerId, obj);
            valuesCollection.add(obj.getId());
        }
        cache.put("boxscore", map);

        // Built only when the match has box scores; for ids 3 and 7 the string grows to "(3,7,"
        // and the trailing comma is then replaced, giving "(3,7)".
        if (valuesCollection.size() > 0) {
            StringBuilder valueCollectionId = new StringBuilder("(");
            for (Long item : valuesCollection) {
                valueCollectionId.append(item.toString());
                valueCollectionId.append(",");
            }
            valueCollectionId.deleteCharAt(valueCollectionId.length() - 1).append(")");

            AbstractDao<V, Long> valueDao = (AbstractDao<V, Long>) session.getDao(valueDataMapper.createNewObject().getClass());
            QueryBuilder<V> builder = valueDao.queryBuilder().where(
                    new WhereCondition.StringCondition("BOX_SCORE_ID in " + valueCollectionId.toString())
            );

            Map<String, Entity> valuesCache = new HashMap<>();

            for (V value : builder.list()) {
                // Keyed by the value's own id as a string.
                valuesCache.put(value.getId().toString(), value);
            }
            cache.put("boxscorevalues", valuesCache);
        }

        Map<String, Entity> typesCache = new HashMap<>();
        // Loads every type row of the league's type class, keyed by id string.
        List<BoxScoreType> types = (List<BoxScoreType>) session.getDao(getBoxScoreTypeClass()).queryBuilder().list();
        for (BoxScoreType type : types) {
            typesCache.put(type.getId().toString(), type);
        }
        cache.put("boxscoretypes", typesCache);

        Map<String, Entity> playersCache = new HashMap<>();
        // Loads every player, not only those of this match, keyed by server id.
        List<Player> players = session.getPlayerDao().loadAll();
        for (Player player : players) {
            playersCache.put(player.getServerId(), player);
        }
        cache.put("players", playersCache);
    }

    /**
     * Hook applied after the team is set and before the save; by default it returns the box score
     * unchanged.
     */
    protected T fillData(T boxScore, Map<String, Object> jsonEntity) {
        return boxScore;
    }

    /**
     * Picks the type entity class for MLB, NBA or NFL; any other league yields null.
     */
    private Class<? extends BoxScoreType> getBoxScoreTypeClass() {
        switch (getLeague()) {
            case MLB:
                return MLBBoxScoreType.class;
            case NBA:
                return NBABoxScoreType.class;
            case NFL:
                return NFLBoxScoreType.class;
        }
        return null;
    }

    /**
     * Property on the box score entity used to join to the class from getMatchClass.
     */
    protected abstract Property getMatchProperty();

    protected abstract Class getMatchClass();

    protected abstract BoxScoreValueDataMapper<V, TP> createBoxScoreValueDataMapper();

    /**
     * Hook applied before the existing-row lookup; by default it returns the item unchanged.
     */
    protected T fillDataBeforeFind(T item, Map<String, Object> jsonMap) {
        return item;
    }
}
