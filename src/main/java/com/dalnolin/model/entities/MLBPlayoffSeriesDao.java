/*
 * Maps MLBPlayoffSeries entities to the MLBPLAYOFF_SERIES table through greenDAO's AbstractDao,
 * keyed by a Long _id. bindValues writes an entity's fields into an insert or update statement.
 * The readKey and readEntity methods read them back from a cursor starting at a given column
 * offset, with the DateTime field passed through dateTimeConverter in both directions. The
 * deep-load methods build one SELECT that LEFT JOINs the TEAM table twice, once for each team id,
 * so a series and both of its teams come back from a single row. Entities that are loaded or
 * inserted get this DAO's session attached, which their relation lookups need.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.joda.time.DateTime;

/**
 * DAO for table "MLBPLAYOFF_SERIES".
 */
public class MLBPlayoffSeriesDao extends AbstractDao<MLBPlayoffSeries, Long> {

    public static final String TABLENAME = "MLBPLAYOFF_SERIES";

    /**
     * Properties of entity MLBPlayoffSeries.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 fix each column's place in cursor rows and, plus one, its bind index in
         * statements, so they must match the CREATE TABLE order below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SportRadarId = new Property(1, String.class, "sportRadarId", false, "SPORT_RADAR_ID");
        public final static Property FirstTeamId = new Property(2, Long.class, "firstTeamId", false, "FIRST_TEAM_ID");
        public final static Property SecondTeamId = new Property(3, Long.class, "secondTeamId", false, "SECOND_TEAM_ID");
        /**
         * The column is a Long while the entity field is a DateTime; dateTimeConverter translates
         * between them on every write and read.
         */
        public final static Property DateTime = new Property(4, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property Round = new Property(5, Integer.class, "round", false, "ROUND");
        public final static Property FirstTeamRecord = new Property(6, Integer.class, "firstTeamRecord", false, "FIRST_TEAM_RECORD");
        public final static Property SecondTeamRecord = new Property(7, Integer.class, "secondTeamRecord", false, "SECOND_TEAM_RECORD");
    }

    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();

    /**
     * Only the two-argument constructor sets this. attachEntity and every deep-load method read
     * it, so a DAO built from config alone leaves it null.
     */
    private DaoSession daoSession;

    public MLBPlayoffSeriesDao(DaoConfig config) {
        super(config);
    }
    
    public MLBPlayoffSeriesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement can run against a database that already has the table
        // without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MLBPLAYOFF_SERIES\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPORT_RADAR_ID\" TEXT," + // 1: sportRadarId
                "\"FIRST_TEAM_ID\" INTEGER," + // 2: firstTeamId
                "\"SECOND_TEAM_ID\" INTEGER," + // 3: secondTeamId
                "\"DATE_TIME\" INTEGER," + // 4: dateTime
                "\"ROUND\" INTEGER," + // 5: round
                "\"FIRST_TEAM_RECORD\" INTEGER," + // 6: firstTeamRecord
                "\"SECOND_TEAM_RECORD\" INTEGER);"); // 7: secondTeamRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLBPLAYOFF_SERIES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MLBPlayoffSeries entity) {
        // Statements are reused, so clearing first matters: every field skipped below as null is
        // then bound as SQL NULL instead of keeping a value from the previous entity.
        stmt.clearBindings();
 
        // A null id is left unbound, so SQLite assigns the next key for the AUTOINCREMENT column
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the property ordinal plus one; for example, Id (ordinal 0) binds
            // at 1 and SecondTeamRecord (ordinal 7) binds at 8.
            stmt.bindLong(1, id);
        }
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(2, sportRadarId);
        }
 
        Long firstTeamId = entity.getFirstTeamId();
        if (firstTeamId != null) {
            stmt.bindLong(3, firstTeamId);
        }
 
        Long secondTeamId = entity.getSecondTeamId();
        if (secondTeamId != null) {
            stmt.bindLong(4, secondTeamId);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // DATE_TIME stores whatever long the converter returns for the DateTime.
            stmt.bindLong(5, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        Integer round = entity.getRound();
        if (round != null) {
            stmt.bindLong(6, round);
        }
 
        Integer firstTeamRecord = entity.getFirstTeamRecord();
        if (firstTeamRecord != null) {
            stmt.bindLong(7, firstTeamRecord);
        }
 
        Integer secondTeamRecord = entity.getSecondTeamRecord();
        if (secondTeamRecord != null) {
            stmt.bindLong(8, secondTeamRecord);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MLBPlayoffSeries entity) {
        // This does the same binding as the DatabaseStatement overload, but for the Android
        // statement type. When columns change, both overloads have to change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(2, sportRadarId);
        }
 
        Long firstTeamId = entity.getFirstTeamId();
        if (firstTeamId != null) {
            stmt.bindLong(3, firstTeamId);
        }
 
        Long secondTeamId = entity.getSecondTeamId();
        if (secondTeamId != null) {
            stmt.bindLong(4, secondTeamId);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(5, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        Integer round = entity.getRound();
        if (round != null) {
            stmt.bindLong(6, round);
        }
 
        Integer firstTeamRecord = entity.getFirstTeamRecord();
        if (firstTeamRecord != null) {
            stmt.bindLong(7, firstTeamRecord);
        }
 
        Integer secondTeamRecord = entity.getSecondTeamRecord();
        if (secondTeamRecord != null) {
            stmt.bindLong(8, secondTeamRecord);
        }
    }

    @Override
    protected final void attachEntity(MLBPlayoffSeries entity) {
        super.attachEntity(entity);
        // Attaching the session lets the entity resolve its relations and use its own DAO
        // operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block of columns, so it sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MLBPlayoffSeries readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a SQL NULL becomes a null field rather than
        // a number read from the empty column.
        MLBPlayoffSeries entity = new MLBPlayoffSeries(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sportRadarId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // firstTeamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // secondTeamId
            cursor.isNull(offset + 4) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 4)), // dateTime
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // round
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // firstTeamRecord
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // secondTeamRecord
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MLBPlayoffSeries entity, int offset) {
        // Fills an existing instance in place, reading the columns in the same order as the
        // overload above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportRadarId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFirstTeamId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setSecondTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setDateTime(cursor.isNull(offset + 4) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 4)));
        entity.setRound(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFirstTeamRecord(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSecondTeamRecord(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MLBPlayoffSeries entity, long rowId) {
        // Writes the row id returned by the insert back into the entity, so the entity now has a
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MLBPlayoffSeries entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MLBPlayoffSeries entity) {
        // This dereferences entity directly, so unlike getKey it needs a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Holds the deep SELECT text, built on first use and reused for every later call.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // The SELECT has three column blocks: this table under alias T, then the first team under
        // T0, then the second team under T1. loadCurrentDeep reads them in that order. Because of
        // the LEFT JOINs, a series still appears when a team id is null or matches no TEAM row.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM MLBPLAYOFF_SERIES T");
            builder.append(" LEFT JOIN TEAM T0 ON T.\"FIRST_TEAM_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"SECOND_TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets a caller append a clause such as "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MLBPlayoffSeries loadCurrentDeep(Cursor cursor, boolean lock) {
        // The series occupies columns 0 to 7, so the T0 block starts at offset 8.
        MLBPlayoffSeries entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Team firstTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setFirstTeam(firstTeam);
        // This moves past the first team's block to the start of T1. For example, if a team has n
        // columns, the offset goes from 8 to 8 + n.
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team secondTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setSecondTeam(secondTeam);

        return entity;    
    }

    public MLBPlayoffSeries loadDeep(Long key) {
        // Deep loading by key works only for a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality test on T's key column with a placeholder, which is filled from
        // keyArray below.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true here because no identity-scope lock is held on this path, unlike in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MLBPlayoffSeries objects. */
    public List<MLBPlayoffSeries> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MLBPlayoffSeries> list = new ArrayList<MLBPlayoffSeries>(count);
        
        // An empty cursor skips the loop and returns an empty list without touching the identity
        // scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole loop, with room reserved for count
                // entries, so each row is loaded with lock set to false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally means a row that fails to load does not leave the scope
                    // locked.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MLBPlayoffSeries> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MLBPlayoffSeries> queryDeep(String where, String... selectionArg) {
        // where is appended to the deep SELECT exactly as given, so it must start with its own
        // keyword, such as WHERE, and use ? for each selectionArg value.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
