/*
 * Maps NbaPlayerProfile entities to the NBA_PLAYER_PROFILE SQLite table through greenDAO. Four
 * places must change together: the ordinal of each column in Properties, the column order in
 * createTable, the bind slot in bindValues (ordinal + 1) and the cursor index in readEntity
 * (offset + ordinal). Entities that are inserted or loaded get the DaoSession attached, so they
 * can resolve their relations. A cached parameterized query lists profiles by SERVER_TEAM_ID for
 * the team side of that relation. The deep-load methods join TEAM twice, on TEAM_ID and on
 * DRAFT_TEAM_ID, to fill both Team references from one cursor row; they dereference daoSession, so
 * they need the two-argument constructor.
 */
package com.dalnolin.model.entities.player.nba;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.entities.DaoSession;
import com.dalnolin.model.entities.Team;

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
 * DAO for table "NBA_PLAYER_PROFILE".
 */
public class NbaPlayerProfileDao extends AbstractDao<NbaPlayerProfile, Long> {

    /**
     * Table name used by greenDAO; the DDL and the deep select below spell the same name as
     * literals.
     */
    public static final String TABLENAME = "NBA_PLAYER_PROFILE";

    /**
     * Properties of entity NbaPlayerProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to SQLite's "_id" column. The other ordinals run
         * from 1 to 18 and must match the column order in createTable, the bind slots (ordinal +
         * 1) and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property ServerTeamId = new Property(2, String.class, "serverTeamId", false, "SERVER_TEAM_ID");
        /**
         * TEAM_ID holds the local Team row id used by the first LEFT JOIN in getSelectDeep.
         * SERVER_TEAM_ID above is the string key that the team relation query filters on.
         */
        public final static Property TeamId = new Property(3, Long.class, "teamId", false, "TEAM_ID");
        public final static Property FirstName = new Property(4, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(5, String.class, "lastName", false, "LAST_NAME");
        public final static Property College = new Property(6, String.class, "college", false, "COLLEGE");
        public final static Property Position = new Property(7, String.class, "position", false, "POSITION");
        public final static Property BirthDay = new Property(8, String.class, "birthDay", false, "BIRTH_DAY");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Height = new Property(10, Integer.class, "height", false, "HEIGHT");
        /**
         * Stored as REAL: it is bound through bindDouble and read back with getFloat, so the value
         * passes through a double on the way in.
         */
        public final static Property Weight = new Property(11, Float.class, "weight", false, "WEIGHT");
        public final static Property JerseyNumber = new Property(12, Integer.class, "jerseyNumber", false, "JERSEY_NUMBER");
        public final static Property DraftPick = new Property(13, String.class, "draftPick", false, "DRAFT_PICK");
        public final static Property DraftRound = new Property(14, String.class, "draftRound", false, "DRAFT_ROUND");
        public final static Property DraftYear = new Property(15, String.class, "draftYear", false, "DRAFT_YEAR");
        public final static Property Experience = new Property(16, String.class, "experience", false, "EXPERIENCE");
        public final static Property BirthPlace = new Property(17, String.class, "birthPlace", false, "BIRTH_PLACE");
        /**
         * Second Team foreign key, joined as alias T1 in the deep select.
         */
        public final static Property DraftTeamId = new Property(18, Long.class, "draftTeamId", false, "DRAFT_TEAM_ID");
    }

    /**
     * Set only by the two-argument constructor. With the one-argument constructor it stays null,
     * attachEntity hands entities a null session, and the deep-load methods fail at
     * daoSession.getTeamDao().
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call to _queryNbaTeamProfile_PlayerProfiles and reused afterwards;
     * creation is guarded by synchronizing on this DAO.
     */
    private Query<NbaPlayerProfile> nbaTeamProfile_PlayerProfilesQuery;

    public NbaPlayerProfileDao(DaoConfig config) {
        super(config);
    }
    
    public NbaPlayerProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty unless ifNotExists is true, so a plain CREATE TABLE fails when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the ordinal order of Properties. AUTOINCREMENT lets SQLite assign
        // _id when the bound id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NBA_PLAYER_PROFILE\" (" +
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
                "\"DRAFT_PICK\" TEXT," + // 13: draftPick
                "\"DRAFT_ROUND\" TEXT," + // 14: draftRound
                "\"DRAFT_YEAR\" TEXT," + // 15: draftYear
                "\"EXPERIENCE\" TEXT," + // 16: experience
                "\"BIRTH_PLACE\" TEXT," + // 17: birthPlace
                "\"DRAFT_TEAM_ID\" INTEGER);"); // 18: draftTeamId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBA_PLAYER_PROFILE\"";
        db.execSQL(sql);
    }

    /**
     * greenDAO calls this to fill insert and update statements. clearBindings first resets every
     * slot to NULL, so a null field is simply skipped and stored as NULL. A null id therefore lets
     * AUTOINCREMENT pick the key. Slots are 1-based, equal to the property ordinal + 1; for
     * example serverId, ordinal 1, goes to slot 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NbaPlayerProfile entity) {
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
            // The Integer is widened to long; SQLite stores both as INTEGER.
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
 
        String draftPick = entity.getDraftPick();
        if (draftPick != null) {
            stmt.bindString(14, draftPick);
        }
 
        String draftRound = entity.getDraftRound();
        if (draftRound != null) {
            stmt.bindString(15, draftRound);
        }
 
        String draftYear = entity.getDraftYear();
        if (draftYear != null) {
            stmt.bindString(16, draftYear);
        }
 
        String experience = entity.getExperience();
        if (experience != null) {
            stmt.bindString(17, experience);
        }
 
        String birthPlace = entity.getBirthPlace();
        if (birthPlace != null) {
            stmt.bindString(18, birthPlace);
        }
 
        Long draftTeamId = entity.getDraftTeamId();
        if (draftTeamId != null) {
            stmt.bindLong(19, draftTeamId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the raw Android SQLiteStatement.
     * Keep the two bodies identical when adding or reordering columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NbaPlayerProfile entity) {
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
 
        String draftPick = entity.getDraftPick();
        if (draftPick != null) {
            stmt.bindString(14, draftPick);
        }
 
        String draftRound = entity.getDraftRound();
        if (draftRound != null) {
            stmt.bindString(15, draftRound);
        }
 
        String draftYear = entity.getDraftYear();
        if (draftYear != null) {
            stmt.bindString(16, draftYear);
        }
 
        String experience = entity.getExperience();
        if (experience != null) {
            stmt.bindString(17, experience);
        }
 
        String birthPlace = entity.getBirthPlace();
        if (birthPlace != null) {
            stmt.bindString(18, birthPlace);
        }
 
        Long draftTeamId = entity.getDraftTeamId();
        if (draftTeamId != null) {
            stmt.bindLong(19, draftTeamId);
        }
    }

    /**
     * After the base class registers the entity, the session is handed to it so its relation
     * getters and active-entity methods can reach their DAOs.
     */
    @Override
    protected final void attachEntity(NbaPlayerProfile entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset + 0. The offset is
        // non-zero when this table's columns follow others in a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NbaPlayerProfile readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull before its getter, so a NULL column becomes
        // a null field rather than a primitive value from getLong, getInt or getFloat.
        NbaPlayerProfile entity = new NbaPlayerProfile(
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
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // draftPick
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // draftRound
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // draftYear
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // experience
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // birthPlace
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // draftTeamId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NbaPlayerProfile entity, int offset) {
        // Overwrites every field of an existing instance in place, including id, reading from the
        // same offset + ordinal positions as the constructor variant above.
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
        entity.setDraftPick(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDraftRound(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDraftYear(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setExperience(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBirthPlace(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDraftTeamId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NbaPlayerProfile entity, long rowId) {
        // rowId is SQLite's row id for the new row, which for an INTEGER PRIMARY KEY column is the
        // _id value. Writing it back lets later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NbaPlayerProfile entity) {
        // Tolerates null and returns null for a null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NbaPlayerProfile entity) {
        // Unlike getKey, this dereferences entity, so a null argument throws NullPointerException.
        // A null id means the entity has no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update and refresh for this entity.
        return true;
    }
    
    /** Internal query to resolve the "playerProfiles" to-many relationship of NbaTeamProfile. */
    public List<NbaPlayerProfile> _queryNbaTeamProfile_PlayerProfiles(String serverTeamId) {
        // The query is compiled once under the DAO's lock; later calls only reuse it.
        synchronized (this) {
            if (nbaTeamProfile_PlayerProfilesQuery == null) {
                QueryBuilder<NbaPlayerProfile> queryBuilder = queryBuilder();
                // eq(null) declares a bind-parameter placeholder here rather than a literal;
                // parameter 0 is filled per call below.
                queryBuilder.where(Properties.ServerTeamId.eq(null));
                nbaTeamProfile_PlayerProfilesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance, so setting parameter 0 does not
        // race with other threads using the shared query.
        Query<NbaPlayerProfile> query = nbaTeamProfile_PlayerProfilesQuery.forCurrentThread();
        // A null serverTeamId yields SERVER_TEAM_ID = NULL, which SQL never treats as true, so the
        // list comes back empty.
        query.setParameter(0, serverTeamId);
        return query.list();
    }
    /**
     * Cache of the joined SELECT prefix. It is built on the first getSelectDeep call and never
     * rebuilt.
     */
    private String selectDeep;
    
    /**
     * Produces "SELECT <profile cols>,<team cols>,<team cols> FROM NBA_PLAYER_PROFILE T LEFT JOIN
     * ..." with aliases T, T0 and T1. loadCurrentDeep relies on this column order: profile columns
     * first, then the TEAM_ID team, then the draft team. The LEFT JOINs keep profiles whose team
     * ids match no TEAM row and leave those team columns NULL.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM NBA_PLAYER_PROFILE T");
            builder.append(" LEFT JOIN TEAM T0 ON T.\"TEAM_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"DRAFT_TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    /**
     * Reads one joined row in three blocks by advancing an offset. With this table's 19 columns,
     * the TEAM_ID team starts at index 19 and the draft team at 19 plus the number of TEAM
     * columns. lock is passed to loadCurrent for the profile; batch callers pass false because
     * they already hold the identity-scope lock.
     */
    protected NbaPlayerProfile loadCurrentDeep(Cursor cursor, boolean lock) {
        NbaPlayerProfile entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        Team team = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setTeam(team);
        // Advances past the first team's block so the second read lands on the T1 columns; this
        // must mirror the select order.
        offset += daoSession.getTeamDao().getAllColumns().length;

        Team draftTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setDraftTeam(draftTeam);

        return entity;    
    }

    /**
     * Loads one profile by primary key together with both teams. assertSinglePk guards the
     * single-key assumption, a null key returns null without querying, and the key travels as a
     * string bind argument.
     */
    public NbaPlayerProfile loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the primary-key equality on alias T with a ? placeholder, which keyArray fills.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null. More than one row breaks the uniqueness assumption and throws
            // with the row count.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock true because this single load does not already hold the identity-scope
            // lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closes the cursor on every path, including the null return and the exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NbaPlayerProfile objects. */
    public List<NbaPlayerProfile> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor returns an empty list without touching the identity scope. Otherwise the
        // scope is locked once for the whole batch and pre-sized to the row count. Each row is
        // then loaded with lock false because the lock is already held, and the finally block
        // releases it even if a row fails.
        int count = cursor.getCount();
        List<NbaPlayerProfile> list = new ArrayList<NbaPlayerProfile>(count);
        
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
    
    /**
     * Wraps loadAllDeepFromCursor and always closes the cursor, so callers hand over ownership of
     * it.
     */
    protected List<NbaPlayerProfile> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NbaPlayerProfile> queryDeep(String where, String... selectionArg) {
        // where is concatenated straight after the select prefix, so it must begin with its own
        // keyword, e.g. queryDeep("WHERE T.\"SERVER_ID\"=?", id). Columns should be qualified with
        // T, T0 or T1, because _id appears in the profile table and in both TEAM aliases. Values
        // belong in selectionArg, not in the string.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
