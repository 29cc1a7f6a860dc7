/*
 * Maps NBANewsContent entities to and from the NBANEWS_CONTENT table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods write the eight fields into statements,
 * and the readEntity methods rebuild entities from cursor rows in the same column order. The
 * ContentType field is stored as TEXT and passed through a ContentTypePropertyConverter in both
 * directions. Two lazily built, cached queries fetch all content rows with a given EVENT_ID,
 * serving the content lists of NBANewsEvent and OlympicNewsEvent.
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
 * DAO for table "NBANEWS_CONTENT".
 */
public class NBANewsContentDao extends AbstractDao<NBANewsContent, Long> {

    public static final String TABLENAME = "NBANEWS_CONTENT";

    /**
     * Properties of entity NBANewsContent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0-7 are column positions relative to a row's cursor offset and match the order
         * used by createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property PreviewUrl = new Property(3, String.class, "previewUrl", false, "PREVIEW_URL");
        public final static Property SizeH = new Property(4, Integer.class, "sizeH", false, "SIZE_H");
        public final static Property SizeW = new Property(5, Integer.class, "sizeW", false, "SIZE_W");
        /**
         * Declared as String because the column holds the converter's database value, not the
         * ContentType itself; conditions on Type must use that stored string.
         */
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property AspectRatio = new Property(7, Float.class, "aspectRatio", false, "ASPECT_RATIO");
    }

    /**
     * A single converter instance is shared by both bindValues overloads and both readEntity
     * methods, so writes and reads use the same mapping.
     */
    private final ContentTypePropertyConverter typeConverter = new ContentTypePropertyConverter();

    private DaoSession daoSession;

    /**
     * Cached queries, each built once under this DAO's lock on first use and then reused for every
     * event id.
     */
    private Query<NBANewsContent> nBANewsEvent_ContentQuery;
    private Query<NBANewsContent> olympicNewsEvent_ContentQuery;

    public NBANewsContentDao(DaoConfig config) {
        super(config);
    }
    
    public NBANewsContentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is nullable, matching the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"NBANEWS_CONTENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVENT_ID\" INTEGER," + // 1: eventId
                "\"URL\" TEXT," + // 2: url
                "\"PREVIEW_URL\" TEXT," + // 3: previewUrl
                "\"SIZE_H\" INTEGER," + // 4: sizeH
                "\"SIZE_W\" INTEGER," + // 5: sizeW
                "\"TYPE\" TEXT," + // 6: type
                "\"ASPECT_RATIO\" REAL);"); // 7: aspectRatio
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBANEWS_CONTENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NBANewsContent entity) {
        // Clearing first means a null field stays unbound and is written as NULL, rather than
        // keeping a value left over from an earlier entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are the Property ordinal plus one: id binds at 1 and aspectRatio
            // (ordinal 7) binds at 8.
            stmt.bindLong(1, id);
        }
 
        Long eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String previewUrl = entity.getPreviewUrl();
        if (previewUrl != null) {
            stmt.bindString(4, previewUrl);
        }
 
        Integer sizeH = entity.getSizeH();
        if (sizeH != null) {
            // Integer sizes are bound through bindLong, SQLite's integer binding.
            stmt.bindLong(5, sizeH);
        }
 
        Integer sizeW = entity.getSizeW();
        if (sizeW != null) {
            stmt.bindLong(6, sizeW);
        }
 
        ContentType type = entity.getType();
        if (type != null) {
            // Only a non-null type reaches the converter; a null type leaves TYPE as NULL.
            stmt.bindString(7, typeConverter.convertToDatabaseValue(type));
        }
 
        Float aspectRatio = entity.getAspectRatio();
        if (aspectRatio != null) {
            stmt.bindDouble(8, aspectRatio);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NBANewsContent entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long eventId = entity.getEventId();
        if (eventId != null) {
            stmt.bindLong(2, eventId);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
 
        String previewUrl = entity.getPreviewUrl();
        if (previewUrl != null) {
            stmt.bindString(4, previewUrl);
        }
 
        Integer sizeH = entity.getSizeH();
        if (sizeH != null) {
            stmt.bindLong(5, sizeH);
        }
 
        Integer sizeW = entity.getSizeW();
        if (sizeW != null) {
            stmt.bindLong(6, sizeW);
        }
 
        ContentType type = entity.getType();
        if (type != null) {
            stmt.bindString(7, typeConverter.convertToDatabaseValue(type));
        }
 
        Float aspectRatio = entity.getAspectRatio();
        if (aspectRatio != null) {
            stmt.bindDouble(8, aspectRatio);
        }
    }

    @Override
    protected final void attachEntity(NBANewsContent entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so its delete, update and refresh calls work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row block beginning at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NBANewsContent readEntity(Cursor cursor, int offset) {
        // A NULL TYPE column becomes a null ContentType without calling the converter; every other
        // nullable column is likewise read only when it is not NULL.
        NBANewsContent entity = new NBANewsContent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // eventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // previewUrl
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sizeH
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // sizeW
            cursor.isNull(offset + 6) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 6)), // type
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7) // aspectRatio
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NBANewsContent entity, int offset) {
        // Fills an existing instance in place, for refreshing, with the same null rules as the
        // constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreviewUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSizeH(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSizeW(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setAspectRatio(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NBANewsContent entity, long rowId) {
        // The AUTOINCREMENT _id assigned on insert becomes the entity's id, so later updates and
        // deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NBANewsContent entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NBANewsContent entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "content" to-many relationship of NBANewsEvent. */
    public List<NBANewsContent> _queryNBANewsEvent_Content(Long eventId) {
        // Synchronizing on the DAO makes concurrent first calls build the query only once.
        synchronized (this) {
            if (nBANewsEvent_ContentQuery == null) {
                QueryBuilder<NBANewsContent> queryBuilder = queryBuilder();
                // eq(null) only creates the parameter slot; the real event id is set on each call
                // with setParameter(0, eventId).
                queryBuilder.where(Properties.EventId.eq(null));
                nBANewsEvent_ContentQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance for the calling thread, so setting the parameter
        // here does not disturb other threads using the shared query.
        Query<NBANewsContent> query = nBANewsEvent_ContentQuery.forCurrentThread();
        query.setParameter(0, eventId);
        // Returns every content row whose EVENT_ID equals eventId, or an empty list when none
        // match.
        return query.list();
    }

    /** Internal query to resolve the "content" to-many relationship of OlympicNewsEvent. */
    public List<NBANewsContent> _queryOlympicNewsEvent_Content(Long eventId) {
        // Same lazy, locked build as the NBANewsEvent query, cached in its own field.
        synchronized (this) {
            if (olympicNewsEvent_ContentQuery == null) {
                QueryBuilder<NBANewsContent> queryBuilder = queryBuilder();
                // Filters on the same EVENT_ID column as the NBANewsEvent query, so both relations
                // read from one set of rows and are told apart only by the id passed in.
                queryBuilder.where(Properties.EventId.eq(null));
                olympicNewsEvent_ContentQuery = queryBuilder.build();
            }
        }
        Query<NBANewsContent> query = olympicNewsEvent_ContentQuery.forCurrentThread();
        query.setParameter(0, eventId);
        return query.list();
    }
}
