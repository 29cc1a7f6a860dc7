/*
 * Maps Achievement objects to rows of the ACHIEVEMENT table for greenDAO. createTable and
 * dropTable manage the schema, the bindValues overloads copy an entity's six fields into a
 * statement, and the readEntity methods copy a cursor row back. All of these share one column
 * order: the Properties ordinal, the cursor offset from the row start and the statement index
 * minus one name the same column. After an insert, the generated row id becomes the entity's key,
 * and attachEntity links each entity to this DAO's session.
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
 * DAO for table "ACHIEVEMENT".
*/
public class AchievementDao extends AbstractDao<Achievement, Long> {

    public static final String TABLENAME = "ACHIEVEMENT";

    /**
     * Set only by the two-argument constructor; with the one-argument constructor it stays null,
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    /**
     * Properties of entity Achievement.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, used as the cursor offset and as the bind
         * index minus one; only Id is marked as the primary key, mapped to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Emoji = new Property(1, String.class, "emoji", false, "EMOJI");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property BackgroundColorHex = new Property(3, String.class, "backgroundColorHex", false, "BACKGROUND_COLOR_HEX");
        public final static Property ObjectId = new Property(4, String.class, "objectId", false, "OBJECT_ID");
        public final static Property KarmaPoints = new Property(5, Integer.class, "karmaPoints", false, "KARMA_POINTS");
    }

    ;

    public AchievementDao(DaoConfig config) {
        super(config);
    }
    
    public AchievementDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OBJECT_ID is UNIQUE, so inserting a second row with the same non-null objectId fails
        // with a constraint error, while SQLite still allows several rows with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"ACHIEVEMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EMOJI\" TEXT," + // 1: emoji
                "\"NAME\" TEXT," + // 2: name
                "\"BACKGROUND_COLOR_HEX\" TEXT," + // 3: backgroundColorHex
                "\"OBJECT_ID\" TEXT UNIQUE ," + // 4: objectId
                "\"KARMA_POINTS\" INTEGER);"); // 5: karmaPoints
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ACHIEVEMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Achievement entity) {
        // Clearing first matters because a null field is skipped rather than bound; without it, a
        // reused statement would keep the previous entity's value in that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, that is NULL, so SQLite assigns the next AUTOINCREMENT
            // value on insert.
            stmt.bindLong(1, id);
        }
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(2, emoji);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String backgroundColorHex = entity.getBackgroundColorHex();
        if (backgroundColorHex != null) {
            stmt.bindString(4, backgroundColorHex);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(5, objectId);
        }
 
        Integer karmaPoints = entity.getKarmaPoints();
        if (karmaPoints != null) {
            stmt.bindLong(6, karmaPoints);
        }
    }

    /**
     * Binds the same columns as the DatabaseStatement overload, but for the Android
     * SQLiteStatement type, so both must change together when a column is added.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Achievement entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String emoji = entity.getEmoji();
        if (emoji != null) {
            stmt.bindString(2, emoji);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String backgroundColorHex = entity.getBackgroundColorHex();
        if (backgroundColorHex != null) {
            stmt.bindString(4, backgroundColorHex);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(5, objectId);
        }
 
        Integer karmaPoints = entity.getKarmaPoints();
        if (karmaPoints != null) {
            stmt.bindLong(6, karmaPoints);
        }
    }

    @Override
    protected final void attachEntity(Achievement entity) {
        super.attachEntity(entity);
        // Runs after the base attach, so every entity handed out by this DAO carries this DAO's
        // session, or null when none was given.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Achievement readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i, so the same code works when the entity's
        // columns start later in a wider cursor; each NULL column becomes a null field rather than
        // 0 or an empty string.
        Achievement entity = new Achievement( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // emoji
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // backgroundColorHex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // objectId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // karmaPoints
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Achievement entity, int offset) {
        // Fills an existing object in place using the same column order, overwriting all six
        // fields including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEmoji(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBackgroundColorHex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObjectId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKarmaPoints(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Achievement entity, long rowId) {
        // The row id returned by the insert becomes the entity's id, so afterwards hasKey returns
        // true.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Achievement entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Achievement entity) {
        // Precondition: entity is non-null, unlike in getKey, because getId is called on it
        // directly.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
