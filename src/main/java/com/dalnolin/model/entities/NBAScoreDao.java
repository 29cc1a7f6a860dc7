/*
 * Maps NBAScore objects to rows of the NBASCORE table for greenDAO's AbstractDao. bindValues
 * writes an entity's fields into a statement, and readEntity reads them back from a cursor, both
 * in the column order of createTable. The id and match id are nullable, while quarter and both
 * point values are primitive ints held in NOT NULL columns. No joins or relation queries are
 * defined here; attachEntity only gives each entity the session for its own delete, update and
 * refresh calls.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NBASCORE".
 */
public class NBAScoreDao extends AbstractDao<NBAScore, Long> {

    public static final String TABLENAME = "NBASCORE";

    /**
     * Properties of entity NBAScore.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, Long.class, "matchId", false, "MATCH_ID");
        /**
         * The three value properties are typed int.class, matching the primitive fields of
         * NBAScore and the NOT NULL columns.
         */
        public final static Property Quarter = new Property(2, int.class, "quarter", false, "QUARTER");
        public final static Property HomeTeamValue = new Property(3, int.class, "homeTeamValue", false, "HOME_TEAM_VALUE");
        public final static Property AwayTeamValue = new Property(4, int.class, "awayTeamValue", false, "AWAY_TEAM_VALUE");
    }

    private DaoSession daoSession;

    public NBAScoreDao(DaoConfig config) {
        super(config);
    }
    
    public NBAScoreDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL on the three value columns matches both the unconditional binds and the
        // unchecked getInt reads below.
        db.execSQL("CREATE TABLE " + constraint + "\"NBASCORE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"QUARTER\" INTEGER NOT NULL ," + // 2: quarter
                "\"HOME_TEAM_VALUE\" INTEGER NOT NULL ," + // 3: homeTeamValue
                "\"AWAY_TEAM_VALUE\" INTEGER NOT NULL );"); // 4: awayTeamValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBASCORE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBAScore entity) {
        // Clearing matters for the two nullable columns: a null id or null match id is left
        // unbound, so it must not keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
        // Primitive fields are always bound. A new NBAScore whose values were never set stores 0
        // for quarter and for both point values.
        stmt.bindLong(3, entity.getQuarter());
        stmt.bindLong(4, entity.getHomeTeamValue());
        stmt.bindLong(5, entity.getAwayTeamValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBAScore entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
        stmt.bindLong(3, entity.getQuarter());
        stmt.bindLong(4, entity.getHomeTeamValue());
        stmt.bindLong(5, entity.getAwayTeamValue());
    }

    @Override
    protected final void attachEntity(NBAScore entity) {
        super.attachEntity(entity);
        // Entities receive the session so that their delete, update and refresh methods can find
        // this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBAScore readEntity(Cursor cursor, int offset) {
        // Only id and match id need isNull checks; the other three columns are NOT NULL and go
        // straight through getInt.
        NBAScore entity = new NBAScore(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matchId
            cursor.getInt(offset + 2), // quarter
            cursor.getInt(offset + 3), // homeTeamValue
            cursor.getInt(offset + 4) // awayTeamValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBAScore entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setQuarter(cursor.getInt(offset + 2));
        entity.setHomeTeamValue(cursor.getInt(offset + 3));
        entity.setAwayTeamValue(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBAScore entity, long rowId) {
        // The insert's rowid becomes the id because _id is declared INTEGER PRIMARY KEY.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBAScore entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBAScore entity) {
        // Requires a non-null entity. A result of false means the score has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
