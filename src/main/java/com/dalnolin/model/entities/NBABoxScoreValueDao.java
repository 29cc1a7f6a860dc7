/*
 * Maps NBABoxScoreValue objects to and from the NBABOX_SCORE_VALUE table through greenDAO's
 * AbstractDao. Each row holds one text value tied to a box score id and a box score type id. Four
 * places describe the same column order and must change together: the Properties ordinals, the
 * CREATE TABLE columns, the bind indexes (ordinal plus one) and the cursor offsets in readEntity.
 * The deep-load methods build one joined SELECT and read each row in a fixed order: the value,
 * then its box score, then its box score type. They reach the two related DAOs through the
 * DaoSession given to the two-argument constructor.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "NBABOX_SCORE_VALUE".
 */
public class NBABoxScoreValueDao extends AbstractDao<NBABoxScoreValue, Long> {

    public static final String TABLENAME = "NBABOX_SCORE_VALUE";

    /**
     * Properties of entity NBABoxScoreValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, which readKey reads at offset 0. Ordinals 1 to 3 line up
         * with bind indexes 2 to 4 and cursor offsets 1 to 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared with primitive long to match the NOT NULL column, so readEntity reads it
         * without a null check.
         */
        public final static Property BoxScoreId = new Property(1, long.class, "boxScoreId", false, "BOX_SCORE_ID");
        public final static Property BoxScoreTypeId = new Property(2, long.class, "boxScoreTypeId", false, "BOX_SCORE_TYPE_ID");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    /**
     * Only the two-argument constructor sets this. attachEntity and all deep-load methods read it,
     * so they need a DAO built with a session.
     */
    private DaoSession daoSession;

    public NBABoxScoreValueDao(DaoConfig config) {
        super(config);
    }
    
    public NBABoxScoreValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NBABOX_SCORE_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOX_SCORE_ID\" INTEGER NOT NULL ," + // 1: boxScoreId
                "\"BOX_SCORE_TYPE_ID\" INTEGER NOT NULL ," + // 2: boxScoreTypeId
                "\"VALUE\" TEXT);"); // 3: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBABOX_SCORE_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBABoxScoreValue entity) {
        // The statement is reused across inserts, and bindings persist until cleared. Without
        // this, a null id or value would keep the previous entity's binding.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns the next AUTOINCREMENT key.
        // updateKeyAfterInsert then writes that key back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBoxScoreId());
        stmt.bindLong(3, entity.getBoxScoreTypeId());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBABoxScoreValue entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both
        // must stay in step when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getBoxScoreId());
        stmt.bindLong(3, entity.getBoxScoreTypeId());
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final void attachEntity(NBABoxScoreValue entity) {
        super.attachEntity(entity);
        // After the base class has attached the entity, this passes it the DAO's session through
        // __setDaoSession.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBABoxScoreValue readEntity(Cursor cursor, int offset) {
        // The offset lets this reader work on a plain row (offset 0) or on a slice of a joined
        // row. Columns 1 and 2 are NOT NULL, so only id and value are null-checked.
        NBABoxScoreValue entity = new NBABoxScoreValue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // boxScoreId
            cursor.getLong(offset + 2), // boxScoreTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBABoxScoreValue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBoxScoreId(cursor.getLong(offset + 1));
        entity.setBoxScoreTypeId(cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBABoxScoreValue entity, long rowId) {
        // rowId is the key SQLite returned for the insert; storing it lets a later update or
        // delete of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBABoxScoreValue entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBABoxScoreValue entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Holds the joined SELECT text; getSelectDeep builds it on first use and every deep query
     * reuses it.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getNBABoxScoreDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getNBABoxScoreTypeDao().getAllColumns());
            builder.append(" FROM NBABOX_SCORE_VALUE T");
            // The LEFT JOINs keep a value row even when its box score or type row is missing, and
            // those columns then come back NULL. The trailing space lets callers append WHERE
            // directly.
            builder.append(" LEFT JOIN NBABOX_SCORE T0 ON T.\"BOX_SCORE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN NBABOX_SCORE_TYPE T1 ON T.\"BOX_SCORE_TYPE_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NBABoxScoreValue loadCurrentDeep(Cursor cursor, boolean lock) {
        // Columns come in SELECT order: this table, then box score, then type. With 4 own columns
        // and, say, 6 box score columns, the box score starts at offset 4 and the type at offset
        // 10.
        NBABoxScoreValue entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        NBABoxScore boxScore = loadCurrentOther(daoSession.getNBABoxScoreDao(), cursor, offset);
        // If loadCurrentOther returns null, the entity's box score is left untouched rather than
        // cleared.
        if (boxScore != null) {
            entity.setBoxScore(boxScore);
        }
        offset += daoSession.getNBABoxScoreDao().getAllColumns().length;

        NBABoxScoreType boxScoreType = loadCurrentOther(daoSession.getNBABoxScoreTypeDao(), cursor, offset);
        if (boxScoreType != null) {
            entity.setBoxScoreType(boxScoreType);
        }

        return entity;    
    }

    public NBABoxScoreValue loadDeep(Long key) {
        assertSinglePk();
        if (key == null) {
            return null;
        }

        // Produces SELECT ... WHERE T._id=?, and the key is bound as a string argument.
        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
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
            // Uses lock true because this single load is not inside a batch that already holds the
            // identity scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NBABoxScoreValue objects. */
    public List<NBABoxScoreValue> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<NBABoxScoreValue> list = new ArrayList<NBABoxScoreValue>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, with room reserved for count
            // entries, so each row is read with lock false. The finally block unlocks even if a
            // row fails. An empty cursor returns an empty list without locking.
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
    
    protected List<NBABoxScoreValue> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            // Closes the cursor whether reading succeeds or throws.
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NBABoxScoreValue> queryDeep(String where, String... selectionArg) {
        // where is appended right after the SELECT text, so it must supply its own WHERE keyword.
        // Each ? in it takes the matching selectionArg string.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
