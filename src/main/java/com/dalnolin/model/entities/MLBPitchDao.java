/*
 * Maps MLBPitch objects to rows of the MLBPITCH table for greenDAO. Properties, createTable, the
 * two bindValues overloads and both readEntity methods all use the same five-column order, with id
 * first. matchId, index and zone are primitives, so their columns are NOT NULL and are always
 * bound and read without null checks, while id and type may be null. _queryMLBMatch_Pitches serves
 * the pitches relation of a match by filtering on MATCH_ID with one cached, reusable query.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MLBPITCH".
 */
public class MLBPitchDao extends AbstractDao<MLBPitch, Long> {

    public static final String TABLENAME = "MLBPITCH";

    /**
     * Properties of entity MLBPitch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Primitive long type, so MATCH_ID is declared NOT NULL in createTable and bound
         * unconditionally.
         */
        public final static Property MatchId = new Property(1, long.class, "matchId", false, "MATCH_ID");
        public final static Property Index = new Property(2, int.class, "index", false, "INDEX");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Zone = new Property(4, int.class, "zone", false, "ZONE");
    }

    private DaoSession daoSession;

    /**
     * Created on the first pitches lookup and then reused; creation is synchronized on this DAO.
     */
    private Query<MLBPitch> mLBMatch_PitchesQuery;

    public MLBPitchDao(DaoConfig config) {
        super(config);
    }
    
    public MLBPitchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX is double-quoted like every column because it is also an SQL keyword; the three
        // primitive-backed columns are NOT NULL, and a NULL _id on insert lets SQLite assign the
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"MLBPITCH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER NOT NULL ," + // 1: matchId
                "\"INDEX\" INTEGER NOT NULL ," + // 2: index
                "\"TYPE\" TEXT," + // 3: type
                "\"ZONE\" INTEGER NOT NULL );"); // 4: zone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBPITCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBPitch entity) {
        // Clearing first keeps a previous row's values from leaking into unbound slots; here only
        // id and type can be left unbound, producing NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitives are always bound; index and zone are ints widened to bindLong.
        stmt.bindLong(2, entity.getMatchId());
        stmt.bindLong(3, entity.getIndex());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getZone());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBPitch entity) {
        // Must mirror the DatabaseStatement overload column for column.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMatchId());
        stmt.bindLong(3, entity.getIndex());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
        stmt.bindLong(5, entity.getZone());
    }

    @Override
    protected final void attachEntity(MLBPitch entity) {
        super.attachEntity(entity);
        // Without this the entity's delete, update and refresh would find no DAO and throw.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBPitch readEntity(Cursor cursor, int offset) {
        // Only id and type are null-checked; the NOT NULL columns are read directly, so matchId,
        // index and zone always carry numbers.
        MLBPitch entity = new MLBPitch(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // matchId
            cursor.getInt(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.getInt(offset + 4) // zone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBPitch entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Refills an existing pitch in place with the same column offsets as the constructor-based
        // readEntity.
        entity.setMatchId(cursor.getLong(offset + 1));
        entity.setIndex(cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZone(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBPitch entity, long rowId) {
        // Copies the new rowid into the entity, so a pitch inserted with a null id has that id
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBPitch entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBPitch entity) {
        // Needs a non-null entity; a pitch whose id is still null reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "Pitches" to-many relationship of MLBMatch. */
    public List<MLBPitch> _queryMLBMatch_Pitches(long matchId) {
        synchronized (this) {
            if (mLBMatch_PitchesQuery == null) {
                QueryBuilder<MLBPitch> queryBuilder = queryBuilder();
                // eq(null) is only a placeholder for parameter 0, replaced with the match id on
                // every call.
                queryBuilder.where(Properties.MatchId.eq(null));
                mLBMatch_PitchesQuery = queryBuilder.build();
            }
        }
        Query<MLBPitch> query = mLBMatch_PitchesQuery.forCurrentThread();
        // The per-thread query copy takes the parameter, so concurrent lookups for different
        // matches do not overwrite each other; matchId 5 returns every pitch row with MATCH_ID 5.
        query.setParameter(0, matchId);
        return query.list();
    }
}
