/*
 * Maps Media objects to the MEDIA table for greenDAO's AbstractDao. bindValues writes fields into
 * statement slots 1 to 8 and readEntity rebuilds them from cursor columns offset+0 to offset+7,
 * and the Properties ordinals tie both to the column order in createTable. ContentType values pass
 * through ContentTypePropertyConverter as text in both directions. _queryComment_Media lists the
 * media rows for one comment id through a query that is built once and reused. The DaoSession
 * given at construction is handed to each attached Media, so its delete, update and refresh calls
 * reach this DAO.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.property.ContentType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MEDIA".
 */
public class MediaDao extends AbstractDao<Media, Long> {

    public static final String TABLENAME = "MEDIA";

    /**
     * Properties of entity Media.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ObjectId = new Property(1, String.class, "objectId", false, "OBJECT_ID");
        public final static Property CommentId = new Property(2, Long.class, "commentId", false, "COMMENT_ID");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property PreviewUrl = new Property(4, String.class, "previewUrl", false, "PREVIEW_URL");
        public final static Property SizeH = new Property(5, Integer.class, "sizeH", false, "SIZE_H");
        public final static Property SizeW = new Property(6, Integer.class, "sizeW", false, "SIZE_W");
        /**
         * Declared as String because TYPE holds the converter's text form; query conditions on it
         * must compare against that text, not a ContentType.
         */
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
    }

    /**
     * Shared by both bindValues overloads and both readEntity forms to convert ContentType to and
     * from its stored text.
     */
    private final ContentTypePropertyConverter typeConverter = new ContentTypePropertyConverter();

    private DaoSession daoSession;

    /**
     * Built on the first _queryComment_Media call and reused after that.
     */
    private Query<Media> comment_MediaQuery;

    public MediaDao(DaoConfig config) {
        super(config);
    }
    
    public MediaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // OBJECT_ID is UNIQUE, so inserting a second row with an objectId already present fails
        // with a SQLite constraint error. SQLite does not count NULLs under UNIQUE, so many rows
        // may have no objectId.
        db.execSQL("CREATE TABLE " + constraint + "\"MEDIA\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT_ID\" TEXT UNIQUE ," + // 1: objectId
                "\"COMMENT_ID\" INTEGER," + // 2: commentId
                "\"URL\" TEXT," + // 3: url
                "\"PREVIEW_URL\" TEXT," + // 4: previewUrl
                "\"SIZE_H\" INTEGER," + // 5: sizeH
                "\"SIZE_W\" INTEGER," + // 6: sizeW
                "\"TYPE\" TEXT);"); // 7: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MEDIA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Media entity) {
        // Clearing first leaves every slot NULL, so a null field that skips its bind is written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based: slot n carries the Property with ordinal n-1; a null id lets
            // SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(3, commentId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String previewUrl = entity.getPreviewUrl();
        if (previewUrl != null) {
            stmt.bindString(5, previewUrl);
        }
 
        Integer sizeH = entity.getSizeH();
        if (sizeH != null) {
            stmt.bindLong(6, sizeH);
        }
 
        Integer sizeW = entity.getSizeW();
        if (sizeW != null) {
            stmt.bindLong(7, sizeW);
        }
 
        ContentType type = entity.getType();
        if (type != null) {
            // The enum is stored as the converter's string; readEntity turns that string back into
            // a ContentType.
            stmt.bindString(8, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Media entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        Long commentId = entity.getCommentId();
        if (commentId != null) {
            stmt.bindLong(3, commentId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String previewUrl = entity.getPreviewUrl();
        if (previewUrl != null) {
            stmt.bindString(5, previewUrl);
        }
 
        Integer sizeH = entity.getSizeH();
        if (sizeH != null) {
            stmt.bindLong(6, sizeH);
        }
 
        Integer sizeW = entity.getSizeW();
        if (sizeW != null) {
            stmt.bindLong(7, sizeW);
        }
 
        ContentType type = entity.getType();
        if (type != null) {
            stmt.bindString(8, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    protected final void attachEntity(Media entity) {
        super.attachEntity(entity);
        // Passes the session to Media.__setDaoSession, which takes this DAO from it for the
        // entity's own delete, update and refresh.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset+0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Media readEntity(Cursor cursor, int offset) {
        // offset is where this entity's eight columns begin in the cursor row; each NULL column
        // becomes a null field, and TYPE goes back through the converter.
        Media entity = new Media(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // commentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // previewUrl
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sizeH
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sizeW
            cursor.isNull(offset + 7) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 7)) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Media entity, int offset) {
        // Refills an existing Media in place, for example on refresh, in the same column order as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPreviewUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSizeH(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSizeW(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Media entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the insert's row id is the new key, and writing it
        // back gives the entity its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Media entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Media entity) {
        // A null id means the Media has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "media" to-many relationship of Comment. */
    public List<Media> _queryComment_Media(Long commentId) {
        // Only building the shared query is synchronized, so concurrent first calls end up with a
        // single built query.
        synchronized (this) {
            if (comment_MediaQuery == null) {
                QueryBuilder<Media> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder parameter at index 0, which each call fills below
                // with the real comment id.
                queryBuilder.where(Properties.CommentId.eq(null));
                comment_MediaQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting parameter 0 does not change
        // a copy another thread is using.
        Query<Media> query = comment_MediaQuery.forCurrentThread();
        query.setParameter(0, commentId);
        return query.list();
    }
}
