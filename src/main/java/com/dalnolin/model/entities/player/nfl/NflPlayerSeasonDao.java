/*
 * Stores NflPlayerSeason entities in the NFL_PLAYER_SEASON table and reads them back, as
 * greenDAO's AbstractDao requires. AbstractDao calls bindValues to write an entity into an insert
 * or update statement, and readEntity to build one from a cursor row. It calls attachEntity to
 * give a loaded entity this DAO's session, and updateKeyAfterInsert to copy the new row id into
 * the entity. Each column has one position: Property ordinal n, cursor column offset + n and bind
 * index n + 1. _queryNflPlayerProfile_Seasons runs the player-to-seasons query, built once and
 * reused.
 */
package com.dalnolin.model.entities.player.nfl;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.entities.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NFL_PLAYER_SEASON".
 */
public class NflPlayerSeasonDao extends AbstractDao<NflPlayerSeason, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NFL_PLAYER_SEASON";

    /**
     * Properties of entity NflPlayerSeason.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 to 4) is both the cursor column offset used by readEntity and one less
         * than the bind index used by bindValues, so new properties must keep all three in step.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PlayerServerId = new Property(1, String.class, "playerServerId", false, "PLAYER_SERVER_ID");
        /**
         * Declared as primitive int, so the column is NOT NULL and bindValues always binds it.
         */
        public final static Property SeasonYear = new Property(2, int.class, "seasonYear", false, "SEASON_YEAR");
        public final static Property SeasonType = new Property(3, String.class, "seasonType", false, "SEASON_TYPE");
        public final static Property TeamAlias = new Property(4, String.class, "teamAlias", false, "TEAM_ALIAS");
    }

    /**
     * Handed to every attached entity; it stays null when the one-argument constructor is used,
     * and then entities loaded here throw DaoException from delete, update and refresh.
     */
    private DaoSession daoSession;

    /**
     * Built on first use by _queryNflPlayerProfile_Seasons and reused by every later call.
     */
    private Query<NflPlayerSeason> nflPlayerProfile_SeasonsQuery;

    public NflPlayerSeasonDao(DaoConfig config) {
        super(config);
    }
    
    public NflPlayerSeasonDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "NFL_PLAYER_SEASON" (...), which does nothing when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so an insert that leaves index 1 unbound (null id) lets SQLite
        // pick the key, which updateKeyAfterInsert then copies into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"NFL_PLAYER_SEASON\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PLAYER_SERVER_ID\" TEXT," + // 1: playerServerId
                "\"SEASON_YEAR\" INTEGER NOT NULL ," + // 2: seasonYear
                "\"SEASON_TYPE\" TEXT," + // 3: seasonType
                "\"TEAM_ALIAS\" TEXT);"); // 4: teamAlias
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NFL_PLAYER_SEASON\"";
        db.execSQL(sql);
    }

    /**
     * Statements are reused between entities, so clearBindings must come first; otherwise a null
     * field would keep the value bound for the previous entity instead of becoming NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NflPlayerSeason entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String playerServerId = entity.getPlayerServerId();
        if (playerServerId != null) {
            stmt.bindString(2, playerServerId);
        }
        // Always bound because the field is an int; a season never set is stored as 0.
        stmt.bindLong(3, entity.getSeasonYear());
 
        String seasonType = entity.getSeasonType();
        if (seasonType != null) {
            stmt.bindString(4, seasonType);
        }
 
        String teamAlias = entity.getTeamAlias();
        if (teamAlias != null) {
            stmt.bindString(5, teamAlias);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for the Android SQLiteStatement path; both
     * must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NflPlayerSeason entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String playerServerId = entity.getPlayerServerId();
        if (playerServerId != null) {
            stmt.bindString(2, playerServerId);
        }
        stmt.bindLong(3, entity.getSeasonYear());
 
        String seasonType = entity.getSeasonType();
        if (seasonType != null) {
            stmt.bindString(4, seasonType);
        }
 
        String teamAlias = entity.getTeamAlias();
        if (teamAlias != null) {
            stmt.bindString(5, teamAlias);
        }
    }

    /**
     * super.attachEntity registers the entity with the identity scope; the session is set
     * afterwards so that the entity's delete, update and refresh work.
     */
    @Override
    protected final void attachEntity(NflPlayerSeason entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * The key is the first of this entity's columns; offset lets the row start partway into a
     * wider cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NflPlayerSeason readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they come back as null rather than 0 or an
        // empty value; SEASON_YEAR is NOT NULL and is read directly.
        NflPlayerSeason entity = new NflPlayerSeason(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // playerServerId
            cursor.getInt(offset + 2), // seasonYear
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // seasonType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // teamAlias
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NflPlayerSeason entity, int offset) {
        // Fills an existing instance in place, as a refresh does, with the same column order and
        // null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPlayerServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSeasonYear(cursor.getInt(offset + 2));
        entity.setSeasonType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTeamAlias(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NflPlayerSeason entity, long rowId) {
        // Copies the SQLite row id into the entity, e.g. inserting with a null id that SQLite
        // assigns 42 leaves getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NflPlayerSeason entity) {
        // Null-tolerant; hasKey below instead requires a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NflPlayerSeason entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // True lets AbstractDao accept update calls for this entity.
        return true;
    }
    
    /** Internal query to resolve the "seasons" to-many relationship of NflPlayerProfile. */
    public List<NflPlayerSeason> _queryNflPlayerProfile_Seasons(String playerServerId) {
        // The lock only covers the one-time build, so two threads calling at once cannot both
        // create the shared query.
        synchronized (this) {
            if (nflPlayerProfile_SeasonsQuery == null) {
                QueryBuilder<NflPlayerSeason> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0; each call replaces it with the
                // player's server id.
                queryBuilder.where(Properties.PlayerServerId.eq(null));
                nflPlayerProfile_SeasonsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread copy, so setting the parameter here does not
        // disturb the shared query or other threads.
        Query<NflPlayerSeason> query = nflPlayerProfile_SeasonsQuery.forCurrentThread();
        query.setParameter(0, playerServerId);
        return query.list();
    }
}
