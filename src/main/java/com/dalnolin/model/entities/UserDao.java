/*
 * Maps User objects to rows of the USER table and back with greenDAO. The Properties ordinals must
 * stay in step with the column order in createTable, the bind indexes (ordinal plus one) and the
 * cursor offsets in readEntity, so adding a column means changing all of them together. On insert,
 * updateKeyAfterInsert copies the rowid SQLite assigned into the entity's id. attachEntity hands
 * the DAO's session to each entity the base class attaches.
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
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The same table name is also written out in the SQL of createTable and dropTable, so a rename
     * has to change all three places.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id". Each property's ordinal equals its column
         * index in a full-row cursor, which readEntity reads as offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ObjectId = new Property(1, String.class, "objectId", false, "OBJECT_ID");
        public final static Property Username = new Property(2, String.class, "username", false, "USERNAME");
        public final static Property FirstName = new Property(3, String.class, "firstName", false, "FIRST_NAME");
        public final static Property LastName = new Property(4, String.class, "lastName", false, "LAST_NAME");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property AvatarUrl = new Property(6, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property FacebookId = new Property(7, String.class, "facebookId", false, "FACEBOOK_ID");
        public final static Property ParsedfacebookId = new Property(8, String.class, "parsedfacebookId", false, "PARSEDFACEBOOK_ID");
        /**
         * Held as Integer so that a NULL column maps to null rather than zero; it is stored in an
         * SQLite INTEGER column through bindLong.
         */
        public final static Property KarmaPoints = new Property(9, Integer.class, "karmaPoints", false, "KARMA_POINTS");
    }

    /**
     * Stays null when the config-only constructor is used, and attachEntity then passes null to
     * every entity it attaches.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "USER" (...), so
        // calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY and so is SQLite's rowid. OBJECT_ID is UNIQUE, so
        // inserting a second row with the same non-null objectId fails with a constraint error,
        // while several rows may still have a NULL objectId.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT_ID\" TEXT UNIQUE ," + // 1: objectId
                "\"USERNAME\" TEXT," + // 2: username
                "\"FIRST_NAME\" TEXT," + // 3: firstName
                "\"LAST_NAME\" TEXT," + // 4: lastName
                "\"EMAIL\" TEXT," + // 5: email
                "\"AVATAR_URL\" TEXT," + // 6: avatarUrl
                "\"FACEBOOK_ID\" TEXT," + // 7: facebookId
                "\"PARSEDFACEBOOK_ID\" TEXT," + // 8: parsedfacebookId
                "\"KARMA_POINTS\" INTEGER);"); // 9: karmaPoints
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clears every parameter first, so a field that is null now is written as SQL NULL instead
        // of keeping a value bound by an earlier use of the statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Index 1 is the id; binding it only when it is set lets an insert with a null id take
            // the next autoincrement value.
            stmt.bindLong(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        String facebookId = entity.getFacebookId();
        if (facebookId != null) {
            stmt.bindString(8, facebookId);
        }
 
        String parsedfacebookId = entity.getParsedfacebookId();
        if (parsedfacebookId != null) {
            stmt.bindString(9, parsedfacebookId);
        }
 
        Integer karmaPoints = entity.getKarmaPoints();
        if (karmaPoints != null) {
            // The Integer is widened to long; bind index 10 corresponds to property ordinal 9.
            stmt.bindLong(10, karmaPoints);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Binds the same way as the DatabaseStatement overload, but for the framework
        // SQLiteStatement type; the two overloads must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(3, username);
        }
 
        String firstName = entity.getFirstName();
        if (firstName != null) {
            stmt.bindString(4, firstName);
        }
 
        String lastName = entity.getLastName();
        if (lastName != null) {
            stmt.bindString(5, lastName);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(6, email);
        }
 
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(7, avatarUrl);
        }
 
        String facebookId = entity.getFacebookId();
        if (facebookId != null) {
            stmt.bindString(8, facebookId);
        }
 
        String parsedfacebookId = entity.getParsedfacebookId();
        if (parsedfacebookId != null) {
            stmt.bindString(9, parsedfacebookId);
        }
 
        Integer karmaPoints = entity.getKarmaPoints();
        if (karmaPoints != null) {
            stmt.bindLong(10, karmaPoints);
        }
    }

    @Override
    protected final void attachEntity(User entity) {
        // The base class work runs first, then the session goes to the entity so that its own
        // delete, update and refresh calls and its relation lookups can reach the DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column of the row at offset; a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from the ten columns starting at offset, and each NULL column becomes
        // null, so karmaPoints stays null rather than zero. A nonzero offset lets the entity be
        // read out of a joined select, as the deep load of player profiles does.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // firstName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatarUrl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // facebookId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // parsedfacebookId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // karmaPoints
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Overwrites every field of an existing User from the cursor, setting a field to null
        // where its column is NULL; this refreshes the entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUsername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFirstName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatarUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFacebookId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParsedfacebookId(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setKarmaPoints(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // rowId is the value SQLite assigned on insert, and because _id is the rowid, storing it
        // keeps the entity's id equal to its row key; for example, a User inserted as row 42 gets
        // id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(User entity) {
        // A null id means the entity has not been inserted yet or its id was cleared.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the greenDAO base class that User entities can be updated and
        // refreshed in place.
        return true;
    }
    
}
