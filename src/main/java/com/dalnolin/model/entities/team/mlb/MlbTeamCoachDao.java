/*
 * Maps MlbTeamCoach objects to rows of the MLB_TEAM_COACH table for greenDAO's AbstractDao.
 * bindValues copies the six fields into insert and update statements, readEntity and readKey
 * rebuild them from a cursor, and updateKeyAfterInsert writes the generated row id back onto the
 * object. Column positions are shared by Properties, the CREATE TABLE text, the bind indices
 * (ordinal plus one) and the cursor offsets, so all four must change together.
 * _queryMlbTeamProfile_TeamCoaches lists the coaches whose TEAM_ID equals a given string, and
 * MlbTeamProfile calls it with its own serverId.
 */
package com.dalnolin.model.entities.team.mlb;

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
 * DAO for table "MLB_TEAM_COACH".
 */
public class MlbTeamCoachDao extends AbstractDao<MlbTeamCoach, Long> {

    public static final String TABLENAME = "MLB_TEAM_COACH";

    /**
     * Properties of entity MlbTeamCoach.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, used as the cursor offset in readEntity and as the
         * bind index minus one. Only Id is flagged as primary key, and it maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        /**
         * This is the column matched by _queryMlbTeamProfile_TeamCoaches, and it is compared with
         * a profile's serverId string, not with its numeric _id.
         */
        public final static Property TeamId = new Property(2, String.class, "teamId", false, "TEAM_ID");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Position = new Property(5, String.class, "position", false, "POSITION");
    }

    /**
     * Null when the DAO is built with the config-only constructor, in which case attachEntity
     * passes null to every coach.
     */
    private DaoSession daoSession;

    /**
     * Built on first use and then shared by all callers.
     */
    private Query<MlbTeamCoach> mlbTeamProfile_TeamCoachesQuery;

    public MlbTeamCoachDao(DaoConfig config) {
        super(config);
    }
    
    public MlbTeamCoachDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY AUTOINCREMENT column is SQLite's row id, so inserting a NULL _id
        // assigns a new id that is never reused, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"MLB_TEAM_COACH\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"TEAM_ID\" TEXT," + // 2: teamId
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"POSITION\" TEXT);"); // 5: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MLB_TEAM_COACH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MlbTeamCoach entity) {
        // The statement is reused and null fields are not bound. Without the clear, a null field
        // would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A new coach leaves index 1 unbound so SQLite picks the id, which
            // updateKeyAfterInsert then stores.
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

    /**
     * This overload does the same binding for the platform statement type, and the two must stay
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MlbTeamCoach entity) {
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
    protected final void attachEntity(MlbTeamCoach entity) {
        super.attachEntity(entity);
        // Gives the entity the session it needs for its own lookups and active operations.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MlbTeamCoach readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, and SQL NULL becomes Java null. For
        // example, with offset 0, LAST_NAME is column 4.
        MlbTeamCoach entity = new MlbTeamCoach(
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
    public void readEntity(Cursor cursor, MlbTeamCoach entity, int offset) {
        // Overwrites every field of an existing object in place, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPosition(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MlbTeamCoach entity, long rowId) {
        // Storing SQLite's new row id makes hasKey true, so later update or delete calls can find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MlbTeamCoach entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MlbTeamCoach entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "teamCoaches" to-many relationship of MlbTeamProfile. */
    public List<MlbTeamCoach> _queryMlbTeamProfile_TeamCoaches(String teamId) {
        // The lock only makes sure the shared query is built once. The parameter is set outside
        // the lock, on a per-thread copy.
        synchronized (this) {
            if (mlbTeamProfile_TeamCoachesQuery == null) {
                QueryBuilder<MlbTeamCoach> queryBuilder = queryBuilder();
                // eq(null) only reserves the single parameter slot. setParameter(0, ...) fills it
                // with the real team id on each call.
                queryBuilder.where(Properties.TeamId.eq(null));
                mlbTeamProfile_TeamCoachesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting parameter 0 does
        // not change another thread's value.
        Query<MlbTeamCoach> query = mlbTeamProfile_TeamCoachesQuery.forCurrentThread();
        query.setParameter(0, teamId);
        // Runs a fresh SELECT on every call. MlbTeamProfile.getTeamCoaches keeps the returned list
        // until resetTeamCoaches is called.
        return query.list();
    }
}
