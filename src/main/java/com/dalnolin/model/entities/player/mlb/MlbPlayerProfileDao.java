/*
 * Maps MlbPlayerProfile objects to the MLB_PLAYER_PROFILE table and adds two query paths beyond
 * plain mapping. The first is a cached, parameterized query that lists profiles by SERVER_TEAM_ID
 * for the team profile relation. The second is a deep load: getSelectDeep builds a SELECT that
 * LEFT JOINs TEAM on TEAM_ID. loadDeep, queryDeep and loadAllDeepFromCursor then read each row as
 * a profile followed by its team, and store the team into the profile through setTeam. The deep
 * paths need the session constructor, because they ask the session for the Team DAO.
 */
package com.dalnolin.model.entities.player.mlb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.HandConverter;
import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;
import com.dalnolin.model.property.Hand;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MLB_PLAYER_PROFILE".
 */
public class MlbPlayerProfileDao extends AbstractDao<MlbPlayerProfile, Long> {

    public static final String TABLENAME = "MLB_PLAYER_PROFILE";

    /**
     * Properties of entity MlbPlayerProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 14 equal the column order in createTable and the cursor offsets in
         * readEntity; each bind index is the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property ServerTeamId = new Property(2, String.class, "serverTeamId", false, "SERVER_TEAM_ID");
        public final static Property TeamId = new Property(3, Long.class, "teamId", false, "TEAM_ID");
        public final static Property FirstName = new Property(4, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(5, String.class, "lastName", false, "LAST_NAME");
        public final static Property College = new Property(6, String.class, "college", false, "COLLEGE");
        public final static Property Position = new Property(7, String.class, "position", false, "POSITION");
        public final static Property BirthDay = new Property(8, String.class, "birthDay", false, "BIRTH_DAY");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Height = new Property(10, Integer.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(11, Float.class, "weight", false, "WEIGHT");
        public final static Property JerseyNumber = new Property(12, Integer.class, "jerseyNumber", false, "JERSEY_NUMBER");
        /**
         * Declared as String because the column holds the converter's text rather than the Hand
         * value, so queries on it must compare against that text.
         */
        public final static Property BatHand = new Property(13, String.class, "batHand", false, "BAT_HAND");
        public final static Property ThrowHand = new Property(14, String.class, "throwHand", false, "THROW_HAND");
    }

    /**
     * Converts Hand values to and from the TEXT stored in BAT_HAND; throwHandConverter does the
     * same for THROW_HAND.
     */
    private final HandConverter batHandConverter = new HandConverter();
    private final HandConverter throwHandConverter = new HandConverter();

    /**
     * Null with the config-only constructor; getSelectDeep and loadCurrentDeep read the Team DAO
     * from it.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and reused afterwards; its creation is guarded by this DAO's lock.
     */
    private Query<MlbPlayerProfile> mlbTeamProfile_PlayerProfilesQuery;

    public MlbPlayerProfileDao(DaoConfig config) {
        super(config);
    }
    
    public MlbPlayerProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TEAM_ID is a plain INTEGER with no foreign key, so it may name a team row that does not
        // exist; the deep select's LEFT JOIN still returns such profiles.
        db.execSQL("CREATE TABLE " + constraint + "\"MLB_PLAYER_PROFILE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"SERVER_TEAM_ID\" TEXT," + // 2: serverTeamId
                "\"TEAM_ID\" INTEGER," + // 3: teamId
                "\"FIRST_NAME\" TEXT," + // 4: firstName
                "\"LAST_NAME\" TEXT," + // 5: lastName
                "\"COLLEGE\" TEXT," + // 6: college
                "\"POSITION\" TEXT," + // 7: position
                "\"BIRTH_DAY\" TEXT," + // 8: birthDay
                "\"STATUS\" TEXT," + // 9: status
                "\"HEIGHT\" INTEGER," + // 10: height
                "\"WEIGHT\" REAL," + // 11: weight
                "\"JERSEY_NUMBER\" INTEGER," + // 12: jerseyNumber
                "\"BAT_HAND\" TEXT," + // 13: batHand
                "\"THROW_HAND\" TEXT);"); // 14: throwHand
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLB_PLAYER_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MlbPlayerProfile entity) {
        // Clears earlier bindings so that null fields are written as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String serverTeamId = entity.getServerTeamId();
        if (serverTeamId != null) {
            stmt.bindString(3, serverTeamId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(5, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(6, lastName);
        }
 
        String college = entity.getCollege();
        if (college != null) {
            stmt.bindString(7, college);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(8, position);
        }
 
        String birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindString(9, birthDay);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(11, height);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            // The Float is widened to double for the REAL column.
            stmt.bindDouble(12, weight);
        }
 
        Integer jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindLong(13, jerseyNumber);
        }
 
        Hand batHand = entity.getBatHand();
        if (batHand != null) {
            // The Hand is stored as the converter's String; a null Hand leaves the parameter
            // unbound, so the column is NULL.
            stmt.bindString(14, batHandConverter.convertToDatabaseValue(batHand));
        }
 
        Hand throwHand = entity.getThrowHand();
        if (throwHand != null) {
            stmt.bindString(15, throwHandConverter.convertToDatabaseValue(throwHand));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MlbPlayerProfile entity) {
        // Mirrors the DatabaseStatement overload for the framework statement type; the two must be
        // kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String serverTeamId = entity.getServerTeamId();
        if (serverTeamId != null) {
            stmt.bindString(3, serverTeamId);
        }
 
        Long teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindLong(4, teamId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(5, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(6, lastName);
        }
 
        String college = entity.getCollege();
        if (college != null) {
            stmt.bindString(7, college);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(8, position);
        }
 
        String birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindString(9, birthDay);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        Integer height = entity.getHeight();
        if (height != null) {
            stmt.bindLong(11, height);
        }
 
        Float weight = entity.getWeight();
        if (weight != null) {
            stmt.bindDouble(12, weight);
        }
 
        Integer jerseyNumber = entity.getJerseyNumber();
        if (jerseyNumber != null) {
            stmt.bindLong(13, jerseyNumber);
        }
 
        Hand batHand = entity.getBatHand();
        if (batHand != null) {
            stmt.bindString(14, batHandConverter.convertToDatabaseValue(batHand));
        }
 
        Hand throwHand = entity.getThrowHand();
        if (throwHand != null) {
            stmt.bindString(15, throwHandConverter.convertToDatabaseValue(throwHand));
        }
    }

    @Override
    protected final void attachEntity(MlbPlayerProfile entity) {
        super.attachEntity(entity);
        // Gives the profile the session it needs for getTeam, getSeasons and its own delete,
        // update and refresh.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MlbPlayerProfile readEntity(Cursor cursor, int offset) {
        // Builds a profile from the 15 columns starting at offset, in the constructor's parameter
        // order. NULL columns become null, and the two hand columns pass through their converters.
        // loadCurrentDeep relies on this reading exactly getAllColumns().length columns from
        // offset.
        MlbPlayerProfile entity = new MlbPlayerProfile(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // serverTeamId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // teamId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // firstName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // college
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // position
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // birthDay
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // height
            cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11), // weight
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // jerseyNumber
            cursor.isNull(offset + 13) ? null : batHandConverter.convertToEntityProperty(cursor.getString(offset + 13)), // batHand
            cursor.isNull(offset + 14) ? null : throwHandConverter.convertToEntityProperty(cursor.getString(offset + 14)) // throwHand
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MlbPlayerProfile entity, int offset) {
        // Overwrites every field of an existing profile in place, including the hand fields, which
        // pass through the converters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServerTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setFirstName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCollege(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPosition(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBirthDay(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHeight(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setWeight(cursor.isNull(offset + 11) ? null : cursor.getFloat(offset + 11));
        entity.setJerseyNumber(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBatHand(cursor.isNull(offset + 13) ? null : batHandConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setThrowHand(cursor.isNull(offset + 14) ? null : throwHandConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MlbPlayerProfile entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so the profile's id equals its _id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MlbPlayerProfile entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MlbPlayerProfile entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class update and refresh profiles in place.
        return true;
    }
    
    /** Internal query to resolve the "playerProfiles" to-many relationship of MlbTeamProfile. */
    public List<MlbPlayerProfile> _queryMlbTeamProfile_PlayerProfiles(String serverTeamId) {
        // The query is built at most once under the DAO's lock, so concurrent first calls do not
        // each build their own.
        synchronized (this) {
            if (mlbTeamProfile_PlayerProfilesQuery == null) {
                QueryBuilder<MlbPlayerProfile> queryBuilder = queryBuilder();
                // Filters on SERVER_TEAM_ID; the value compared against is the query's parameter
                // 0, which each call sets below.
                queryBuilder.where(Properties.ServerTeamId.eq(null));
                mlbTeamProfile_PlayerProfilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance of the query, so setting its
        // parameter does not change the value another thread running the same query sees.
        Query<MlbPlayerProfile> query = mlbTeamProfile_PlayerProfilesQuery.forCurrentThread();
        // Each call replaces parameter 0 with the given team server id; for example, "abc" lists
        // every profile whose SERVER_TEAM_ID is "abc".
        query.setParameter(0, serverTeamId);
        return query.list();
    }
    /**
     * Cached text of the deep SELECT, built on first use.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Profile columns get the alias T and team columns the alias T0, so in the cursor the
            // profile columns come first and the team columns follow them.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM MLB_PLAYER_PROFILE T");
            // The LEFT JOIN keeps profiles that have no matching team; for those rows the team
            // columns are NULL.
            builder.append(" LEFT JOIN TEAM T0 ON T.\"TEAM_ID\"=T0.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected MlbPlayerProfile loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the profile starting at column 0. loadAllDeepFromCursor passes lock as false,
        // because it already holds the identity scope lock for the whole loop.
        MlbPlayerProfile entity = loadCurrent(cursor, 0, lock);
        // The team columns start right after the profile's; with 15 profile columns, the first
        // team column is at index 15.
        int offset = getAllColumns().length;

        Team team = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        // setTeam also sets teamId from the loaded team and marks it as resolved, so getTeam will
        // not query again; if the team read is null, teamId is set to null.
        entity.setTeam(team);

        return entity;    
    }

    public MlbPlayerProfile loadDeep(Long key) {
        // A deep load by key requires a single-column primary key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=?, so the key is passed as the single selection argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as text; for example, key 42 becomes "42".
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true, since no outer code holds the identity scope lock here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed in finally, so it is released both on return and on exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new MlbPlayerProfile objects. */
    public List<MlbPlayerProfile> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<MlbPlayerProfile> list = new ArrayList<MlbPlayerProfile>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                identityScope.lock();
                // Locks the identity scope once for the whole loop and reserves room for count
                // entries, which is why each row is loaded with lock false.
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks even if a row fails to load, so the scope is not left locked.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<MlbPlayerProfile> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Unlike loadAllDeepFromCursor, this method owns the cursor and closes it.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<MlbPlayerProfile> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT's trailing space, so it must begin with WHERE
        // or another clause and name columns through the aliases T and T0; for example, "WHERE
        // T.\"SERVER_ID\"=?" takes one argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
