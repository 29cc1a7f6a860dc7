/*
 * Maps NFLBoxScoreValue entities to the NFLBOX_SCORE_VALUE table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the two bindValues overloads write an entity into
 * positional statement parameters, and readKey and readEntity read it back from a cursor starting
 * at a column offset. Each column's position is shared by the Properties ordinals, the CREATE
 * TABLE order, the bind indexes (ordinal plus one) and the cursor offsets, so all four must change
 * together. The deep-load methods build one SELECT that left-joins the box score and box score
 * type tables and split each row between three DAOs by column count, reaching the other DAOs
 * through the stored DaoSession.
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
 * DAO for table "NFLBOX_SCORE_VALUE".
 */
public class NFLBoxScoreValueDao extends AbstractDao<NFLBoxScoreValue, Long> {

    /**
     * Same name as used in createTable, dropTable and the FROM clause of getSelectDeep.
     */
    public static final String TABLENAME = "NFLBOX_SCORE_VALUE";

    /**
     * Properties of entity NFLBoxScoreValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset and bind index 1. Long is boxed, so null means the
         * row has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive long, so the column is NOT NULL and bindValues always binds it.
         */
        public final static Property BoxScoreId = new Property(1, long.class, "boxScoreId", false, "BOX_SCORE_ID");
        public final static Property BoxScoreTypeId = new Property(2, long.class, "boxScoreTypeId", false, "BOX_SCORE_TYPE_ID");
        /**
         * Nullable TEXT; a null value leaves parameter 4 unbound.
         */
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }

    /**
     * Set only by the two-argument constructor. Deep queries and attachEntity read the other DAOs
     * and the session from it.
     */
    private DaoSession daoSession;

    public NFLBoxScoreValueDao(DaoConfig config) {
        super(config);
    }
    
    public NFLBoxScoreValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the clause sit directly before the quoted table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes the offsets that readKey and readEntity use, 0 to 3.
        db.execSQL("CREATE TABLE " + constraint + "\"NFLBOX_SCORE_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"BOX_SCORE_ID\" INTEGER NOT NULL ," + // 1: boxScoreId
                "\"BOX_SCORE_TYPE_ID\" INTEGER NOT NULL ," + // 2: boxScoreTypeId
                "\"VALUE\" TEXT);"); // 3: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NFLBOX_SCORE_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NFLBoxScoreValue entity) {
        // Statements are reused between entities, so this stops a null id or value from keeping
        // the previous entity's binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id bound, _id is NULL and SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies back.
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

    /**
     * Same binding as the DatabaseStatement overload; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NFLBoxScoreValue entity) {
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
    protected final void attachEntity(NFLBoxScoreValue entity) {
        super.attachEntity(entity);
        // Gives the entity the session so that its own relation and active-entity methods can
        // reach the DAOs.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, wherever the entity starts in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NFLBoxScoreValue readEntity(Cursor cursor, int offset) {
        // The offset lets this reader parse the entity from the middle of a wider row, as
        // loadCurrentDeep does at offset 0 before the joined columns.
        NFLBoxScoreValue entity = new NFLBoxScoreValue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // boxScoreId
            cursor.getLong(offset + 2), // boxScoreTypeId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NFLBoxScoreValue entity, int offset) {
        // Overwrites an existing instance in place, so references to that object see the reloaded
        // values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setBoxScoreId(cursor.getLong(offset + 1));
        entity.setBoxScoreTypeId(cursor.getLong(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NFLBoxScoreValue entity, long rowId) {
        // The row id from the insert becomes the entity's id, so later update or delete calls find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NFLBoxScoreValue entity) {
        // Returns null for a null entity, whereas hasKey calls getId on its argument directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NFLBoxScoreValue entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Built once on first use by getSelectDeep and reused afterwards.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // The columns come in the order T, then T0 (box score), then T1 (box score type);
        // loadCurrentDeep reads them back in that order.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getNFLBoxScoreDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getNFLBoxScoreTypeDao().getAllColumns());
            builder.append(" FROM NFLBOX_SCORE_VALUE T");
            // LEFT JOIN keeps a value row even when no matching box score or type row exists; the
            // joined columns are then NULL.
            builder.append(" LEFT JOIN NFLBOX_SCORE T0 ON T.\"BOX_SCORE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN NFLBOX_SCORE_TYPE T1 ON T.\"BOX_SCORE_TYPE_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected NFLBoxScoreValue loadCurrentDeep(Cursor cursor, boolean lock) {
        // This table has 4 columns, so the entity fills positions 0 to 3, the box score starts at
        // 4, and the box score type starts at 4 plus the box score's column count.
        NFLBoxScoreValue entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        NFLBoxScore boxScore = loadCurrentOther(daoSession.getNFLBoxScoreDao(), cursor, offset);
        // On null the setter is skipped and the relation is left as it was.
        if (boxScore != null) {
            entity.setBoxScore(boxScore);
        }
        // Advances past the box score columns so the type is read from its own block.
        offset += daoSession.getNFLBoxScoreDao().getAllColumns().length;

        NFLBoxScoreType boxScoreType = loadCurrentOther(daoSession.getNFLBoxScoreTypeDao(), cursor, offset);
        if (boxScoreType != null) {
            entity.setBoxScoreType(boxScoreType);
        }

        return entity;    
    }

    public NFLBoxScoreValue loadDeep(Long key) {
        // A lookup by a single key needs exactly one primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds T."_id"=? so the key is matched against this table's own id, not a joined table's
        // id.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery accepts only string arguments, so the numeric key is passed as text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row gives null; more than one row throws before any entity is built.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // The lock is true because this single load happens outside the bulk lock taken in
            // loadAllDeepFromCursor.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new NFLBoxScoreValue objects. */
    public List<NFLBoxScoreValue> loadAllDeepFromCursor(Cursor cursor) {
        // The count sizes the list and reserves identity-scope room in advance.
        int count = cursor.getCount();
        List<NFLBoxScoreValue> list = new ArrayList<NFLBoxScoreValue>(count);
        
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch, so each row is loaded with
            // lock false; finally releases the lock even if a row fails.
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
    
    protected List<NFLBoxScoreValue> loadDeepAllAndCloseCursor(Cursor cursor) {
        // Closes the cursor even when reading throws.
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<NFLBoxScoreValue> queryDeep(String where, String... selectionArg) {
        // The where text is appended right after the SELECT's trailing space, so it must start
        // with its own keyword and may use the aliases T, T0 and T1; selectionArg fills its ?
        // placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
