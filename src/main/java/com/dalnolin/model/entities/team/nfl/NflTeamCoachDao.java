/*
 * Maps NflTeamCoach entities to the six-column NFL_TEAM_COACH table through greenDAO's
 * AbstractDao. The bindValues overloads write entity fields to statement parameters 1 to 6, and
 * readEntity reads them back from cursor columns offset+0 to offset+5. The ordinals in Properties,
 * the column list in createTable, and the bind and read positions must stay in the same order.
 * attachEntity hands each loaded entity the session so that its delete, update and refresh methods
 * work. _queryNflTeamProfile_TeamCoaches supplies NflTeamProfile.getTeamCoaches, which passes the
 * profile's serverId to be matched against TEAM_ID.
 */
package com.dalnolin.model.entities.team.nfl;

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
 * DAO for table "NFL_TEAM_COACH".
 */
public class NflTeamCoachDao extends AbstractDao<NflTeamCoach, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "NFL_TEAM_COACH";

    /**
     * Properties of entity NflTeamCoach.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's index relative to the cursor offset, and is one less than
         * its bind position; for example, FirstName is ordinal 3, cursor column offset+3 and bind
         * parameter 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property TeamId = new Property(2, String.class, "teamId", false, "TEAM_ID");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Position = new Property(5, String.class, "position", false, "POSITION");
    }

    /**
     * Stays null when the one-argument constructor is used; attachEntity then passes null on, so
     * the attached entity's delete, update and refresh throw DaoException.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on the first call and then reused; each thread gets its own copy through
     * forCurrentThread.
     */
    private Query<NflTeamCoach> nflTeamProfile_TeamCoachesQuery;

    public NflTeamCoachDao(DaoConfig config) {
        super(config);
    }
    
    public NflTeamCoachDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable TEXT with no foreign key, so TEAM_ID is linked to a
        // profile only by the query below.
        db.execSQL("CREATE TABLE " + constraint + "\"NFL_TEAM_COACH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"TEAM_ID\" TEXT," + // 2: teamId
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"POSITION\" TEXT);"); // 5: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NFL_TEAM_COACH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NflTeamCoach entity) {
        // The statement is reused, so stale values must be cleared; a null field skips its bind
        // and its parameter stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NflTeamCoach entity) {
        // Same mapping as the DatabaseStatement overload; the two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String teamId = entity.getTeamId();
        if (teamId != null) {
            stmt.bindString(3, teamId);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(6, position);
        }
    }

    @Override
    protected final void attachEntity(NflTeamCoach entity) {
        // The base attach runs first, and then the entity receives the session that its
        // active-entity methods and relations need.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The isNull check is needed because Cursor.getLong returns 0 for NULL, which would look
        // like a real key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NflTeamCoach readEntity(Cursor cursor, int offset) {
        // The offset lets this row sit inside a wider joined row; with offset 3, id is read from
        // column 3 and position from column 8.
        NflTeamCoach entity = new NflTeamCoach(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NflTeamCoach entity, int offset) {
        // Fills an existing instance in place and overwrites every field, setting it to null where
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NflTeamCoach entity, long rowId) {
        // The rowid SQLite produced becomes the entity's id; for example, inserting a coach with a
        // null id that gets rowId 12 leaves getId() returning 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NflTeamCoach entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NflTeamCoach entity) {
        // An entity counts as keyed only when its id is non-null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "teamCoaches" to-many relationship of NflTeamProfile. */
    public List<NflTeamCoach> _queryNflTeamProfile_TeamCoaches(String teamId) {
        // The lock only guards building the shared query, so two threads cannot both build and
        // assign it.
        synchronized (this) {
            if (nflTeamProfile_TeamCoachesQuery == null) {
                QueryBuilder<NflTeamCoach> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0; each call fills it through
                // setParameter.
                queryBuilder.where(Properties.TeamId.eq(null));
                nflTeamProfile_TeamCoachesQuery = queryBuilder.build();
            }
        }
        // A per-thread instance keeps concurrent callers from overwriting each other's parameter.
        Query<NflTeamCoach> query = nflTeamProfile_TeamCoachesQuery.forCurrentThread();
        query.setParameter(0, teamId);
        // Returns a new list on each call; NflTeamProfile caches it until resetTeamCoaches.
        return query.list();
    }
}
