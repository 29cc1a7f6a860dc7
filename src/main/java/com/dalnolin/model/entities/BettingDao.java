/*
 * Maps Betting entities to rows of the BETTING table for greenDAO's AbstractDao, which drives
 * insert, update, load and delete through these overrides. Writing goes through bindValues, which
 * binds ten columns in the order the Properties ordinals give; reading goes through readEntity,
 * which takes the same ten columns from a cursor at the same positions. The date column passes
 * through a DateTimePropertyConverter as epoch milliseconds in both directions. The row id is the
 * key: it is null before insert, filled by updateKeyAfterInsert, and read back with readKey.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.joda.time.DateTime;

/**
 * DAO for table "BETTING".
 */
public class BettingDao extends AbstractDao<Betting, Long> {

    /**
     * The table name is also written literally in createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "BETTING";

    /**
     * Properties of entity Betting.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal is the cursor column offset, and the bind
         * index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MatchId = new Property(1, Long.class, "matchId", false, "MATCH_ID");
        public final static Property AwayTeamId = new Property(2, String.class, "awayTeamId", false, "AWAY_TEAM_ID");
        public final static Property HomeTeamId = new Property(3, String.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayMl = new Property(4, Double.class, "awayMl", false, "AWAY_ML");
        public final static Property HomeMl = new Property(5, Double.class, "homeMl", false, "HOME_ML");
        public final static Property AwaySpread = new Property(6, Double.class, "awaySpread", false, "AWAY_SPREAD");
        public final static Property HomeSpread = new Property(7, Double.class, "homeSpread", false, "HOME_SPREAD");
        public final static Property Total = new Property(8, Double.class, "total", false, "TOTAL");
        /**
         * Declared as Long because the column holds the converted epoch milliseconds, not the
         * DateTime.
         */
        public final static Property DateTime = new Property(9, Long.class, "dateTime", false, "DATE_TIME");
    }

    /**
     * One converter instance is shared by bindValues and both readEntity methods; it keeps no
     * state between calls.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();

    private DaoSession daoSession;

    public BettingDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can hand it to each entity it attaches.
     */
    public BettingDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing when the table is already there, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, since reading is by position; the
        // id uses AUTOINCREMENT so SQLite never reuses a deleted row id.
        db.execSQL("CREATE TABLE " + constraint + "\"BETTING\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MATCH_ID\" INTEGER," + // 1: matchId
                "\"AWAY_TEAM_ID\" TEXT," + // 2: awayTeamId
                "\"HOME_TEAM_ID\" TEXT," + // 3: homeTeamId
                "\"AWAY_ML\" REAL," + // 4: awayMl
                "\"HOME_ML\" REAL," + // 5: homeMl
                "\"AWAY_SPREAD\" REAL," + // 6: awaySpread
                "\"HOME_SPREAD\" REAL," + // 7: homeSpread
                "\"TOTAL\" REAL," + // 8: total
                "\"DATE_TIME\" INTEGER);"); // 9: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BETTING\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Betting entity) {
        // Clearing resets every parameter to NULL; without it, a statement reused for the next
        // entity would keep the old value wherever this entity has a null field.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so SQLite assigns a new row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        String awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindString(3, awayTeamId);
        }
 
        String homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindString(4, homeTeamId);
        }
 
        Double awayMl = entity.getAwayMl();
        if (awayMl != null) {
            stmt.bindDouble(5, awayMl);
        }
 
        Double homeMl = entity.getHomeMl();
        if (homeMl != null) {
            stmt.bindDouble(6, homeMl);
        }
 
        Double awaySpread = entity.getAwaySpread();
        if (awaySpread != null) {
            stmt.bindDouble(7, awaySpread);
        }
 
        Double homeSpread = entity.getHomeSpread();
        if (homeSpread != null) {
            stmt.bindDouble(8, homeSpread);
        }
 
        Double total = entity.getTotal();
        if (total != null) {
            stmt.bindDouble(9, total);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // Binds the converter's milliseconds; for example a DateTime at the epoch start is
            // stored as 0.
            stmt.bindLong(10, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the Android statement type; both must
     * change together or the two paths would write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Betting entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(2, matchId);
        }
 
        String awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindString(3, awayTeamId);
        }
 
        String homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindString(4, homeTeamId);
        }
 
        Double awayMl = entity.getAwayMl();
        if (awayMl != null) {
            stmt.bindDouble(5, awayMl);
        }
 
        Double homeMl = entity.getHomeMl();
        if (homeMl != null) {
            stmt.bindDouble(6, homeMl);
        }
 
        Double awaySpread = entity.getAwaySpread();
        if (awaySpread != null) {
            stmt.bindDouble(7, awaySpread);
        }
 
        Double homeSpread = entity.getHomeSpread();
        if (homeSpread != null) {
            stmt.bindDouble(8, homeSpread);
        }
 
        Double total = entity.getTotal();
        if (total != null) {
            stmt.bindDouble(9, total);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(10, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
    }

    @Override
    protected final void attachEntity(Betting entity) {
        // Gives the entity the session this DAO was built with; with the one-argument constructor
        // that is null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset, null when the row has no id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Betting readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the ten columns starting at offset; each column is checked with
        // isNull first, since the typed getters cannot return null.
        Betting entity = new Betting(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // matchId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // awayTeamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // homeTeamId
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // awayMl
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // homeMl
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // awaySpread
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // homeSpread
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // total
            cursor.isNull(offset + 9) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 9)) // dateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Betting entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructor
        // path, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMatchId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAwayTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHomeTeamId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAwayMl(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setHomeMl(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAwaySpread(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setHomeSpread(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setTotal(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        // Only the instant survives the round trip: a value written with another zone returns with
        // the same millis but the default zone.
        entity.setDateTime(cursor.isNull(offset + 9) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 9)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Betting entity, long rowId) {
        // Copies the new SQLite row id into the entity so a later update or delete finds the row;
        // for example, the first insert into an empty table gives id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Betting entity) {
        // A null entity yields a null key rather than failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Betting entity) {
        // Unlike getKey, this dereferences entity, so the caller must pass a non-null entity; true
        // means an id is set, whether by hand or by insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that entities of this type can be updated in place.
        return true;
    }
    
}
