/*
 * Maps NBACalendar objects to the NBACALENDAR table through greenDAO's AbstractDao. It adds deep
 * loading that joins the TEAM table twice, once for the home team and once for the away team.
 * Every column except the key may be NULL, so each bind skips null fields and each read checks
 * isNull before converting. The DateTime field is stored in an INTEGER column through
 * DateTimePropertyConverter in both directions. The deep-load methods need the DaoSession from the
 * two-argument constructor to reach TeamDao.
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
 * DAO for table "NBACALENDAR".
 */
public class NBACalendarDao extends AbstractDao<NBACalendar, Long> {

    public static final String TABLENAME = "NBACALENDAR";

    /**
     * Properties of entity NBACalendar.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SportRadarId = new Property(1, String.class, "sportRadarId", false, "SPORT_RADAR_ID");
        /**
         * Typed Long because it describes the stored INTEGER column, not the DateTime the entity
         * holds. Query values on it must therefore be in the converter's database form.
         */
        public final static Property DateTime = new Property(2, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property HomeTeamId = new Property(3, Long.class, "homeTeamId", false, "HOME_TEAM_ID");
        public final static Property AwayTeamId = new Property(4, Long.class, "awayTeamId", false, "AWAY_TEAM_ID");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity overloads, so
     * writes and reads use the same mapping.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();

    private DaoSession daoSession;

    public NBACalendarDao(DaoConfig config) {
        super(config);
    }
    
    public NBACalendarDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There are no NOT NULL or foreign key constraints. Team ids are plain INTEGER columns,
        // and a missing team shows up only as NULL columns in the deep join.
        db.execSQL("CREATE TABLE " + constraint + "\"NBACALENDAR\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SPORT_RADAR_ID\" TEXT," + // 1: sportRadarId
                "\"DATE_TIME\" INTEGER," + // 2: dateTime
                "\"HOME_TEAM_ID\" INTEGER," + // 3: homeTeamId
                "\"AWAY_TEAM_ID\" INTEGER);"); // 4: awayTeamId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBACALENDAR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBACalendar entity) {
        // Clears the reused statement so that fields null for this entity are sent as NULL instead
        // of keeping the last entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(2, sportRadarId);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // The converter turns the DateTime into the long stored in DATE_TIME. A null DateTime
            // stays unbound and so is stored as NULL.
            stmt.bindLong(3, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(4, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(5, awayTeamId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBACalendar entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; indexes 1 to 5 are the
        // Properties ordinals plus one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sportRadarId = entity.getSportRadarId();
        if (sportRadarId != null) {
            stmt.bindString(2, sportRadarId);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(3, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        Long homeTeamId = entity.getHomeTeamId();
        if (homeTeamId != null) {
            stmt.bindLong(4, homeTeamId);
        }
 
        Long awayTeamId = entity.getAwayTeamId();
        if (awayTeamId != null) {
            stmt.bindLong(5, awayTeamId);
        }
    }

    @Override
    protected final void attachEntity(NBACalendar entity) {
        super.attachEntity(entity);
        // After base attachment, hands the entity this DAO's session. getHomeTeam, getAwayTeam and
        // the delete, update and refresh calls need it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBACalendar readEntity(Cursor cursor, int offset) {
        // Column 2 goes through the converter only when it is not NULL, so a row without a time
        // gives a null DateTime.
        NBACalendar entity = new NBACalendar(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sportRadarId
            cursor.isNull(offset + 2) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 2)), // dateTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // homeTeamId
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // awayTeamId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBACalendar entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSportRadarId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateTime(cursor.isNull(offset + 2) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 2)));
        entity.setHomeTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setAwayTeamId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBACalendar entity, long rowId) {
        // Writes the new AUTOINCREMENT key into the entity so that later update or delete calls on
        // it address the inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBACalendar entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBACalendar entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // Both joins read the full TEAM column list, under alias T0 for home and T1 for away.
            // Each joined row therefore carries this table's columns followed by two complete team
            // column sets.
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM NBACALENDAR T");
            // The LEFT JOINs keep calendar rows whose team ids are NULL or match no team. The
            // trailing space lets a WHERE clause follow.
            builder.append(" LEFT JOIN TEAM T0 ON T.\"HOME_TEAM_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"AWAY_TEAM_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NBACalendar loadCurrentDeep(Cursor cursor, boolean lock) {
        // With 5 calendar columns and n team columns, the home team is read from offset 5 and the
        // away team from offset 5 + n.
        NBACalendar entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Team homeTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        // The setter is called even when loadCurrentOther returns null. In that case homeTeamId is
        // also set to null and marked resolved, so a later update stores NULL in HOME_TEAM_ID.
        entity.setHomeTeam(homeTeam);
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team awayTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        // Same for the away team: awayTeamId is overwritten from the loaded Team, or with null.
        entity.setAwayTeam(awayTeam);

        return entity;    
    }

    public NBACalendar loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string bind argument for the ? that appendColumnsEqValue writes
        // after T._id.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NBACalendar objects. */
    public List<NBACalendar> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<NBACalendar> list = new ArrayList<NBACalendar>(count);
        
        // Locks the identity scope once for the batch and reserves room for all rows, so each row
        // loads with lock false. The finally block always unlocks. An empty cursor yields an empty
        // list.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<NBACalendar> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether or not reading throws, so callers of queryDeep never hold
            // it open.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NBACalendar> queryDeep(String where, String... selectionArg) {
        // where must begin with its own WHERE keyword, because it is appended right after the
        // trailing space of the joined SELECT.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
