/*
 * Maps TeamNewsLink objects to TEAM_NEWS_LINK rows for greenDAO, binding fields on write and
 * reading them back from a cursor at a column offset. attachEntity gives each managed link the
 * DaoSession that its delete, update and refresh need. _queryTeamNewsEvent_Links serves
 * TeamNewsEvent.getLinks: it returns the links whose EVENT_ID equals a given event id, using one
 * query that is built once and reused across threads.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "TEAM_NEWS_LINK".
 */
public class TeamNewsLinkDao extends AbstractDao<TeamNewsLink, Long> {

    public static final String TABLENAME = "TEAM_NEWS_LINK";

    /**
     * Properties of entity TeamNewsLink.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the createTable column order and the readEntity offsets; bind
         * indexes are one higher, so Text at ordinal 4 binds at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Holds the id of the owning TeamNewsEvent, and is the column the links query filters on.
         */
        public final static Property EventId = new Property(1, Long.class, "eventId", false, "EVENT_ID");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property PreviewUrl = new Property(3, String.class, "previewUrl", false, "PREVIEW_URL");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
    }

    private DaoSession daoSession;

    /**
     * Built on the first links query and kept for the life of the DAO; each thread takes its own
     * copy from it.
     */
    private Query<TeamNewsLink> teamNewsEvent_LinksQuery;

    public TeamNewsLinkDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Only this constructor stores the session; with the other one, attached links get a null
     * session and their delete, update and refresh throw DaoException.
     */
    public TeamNewsLinkDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_NEWS_LINK\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVENT_ID\" INTEGER," + // 1: eventId
                "\"URL\" TEXT," + // 2: url
                "\"PREVIEW_URL\" TEXT," + // 3: previewUrl
                "\"TEXT\" TEXT);"); // 4: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_NEWS_LINK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamNewsLink entity) {
        // Resets every parameter to NULL first because statements are reused, so a null field left
        // unbound is stored as NULL.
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
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamNewsLink entity) {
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
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    protected final void attachEntity(TeamNewsLink entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamNewsLink readEntity(Cursor cursor, int offset) {
        // offset lets the columns be read from any position in a row; NULL columns become null
        // fields.
        TeamNewsLink entity = new TeamNewsLink(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // eventId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // previewUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // text
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamNewsLink entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPreviewUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TeamNewsLink entity, long rowId) {
        // Stores the row id SQLite assigned, so a link inserted with a null id carries that id
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeamNewsLink entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TeamNewsLink entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "links" to-many relationship of TeamNewsEvent. */
    public List<TeamNewsLink> _queryTeamNewsEvent_Links(Long eventId) {
        // The lock only makes sure the shared query is built once when two callers arrive first at
        // the same time; the query itself runs outside the lock.
        synchronized (this) {
            if (teamNewsEvent_LinksQuery == null) {
                QueryBuilder<TeamNewsLink> queryBuilder = queryBuilder();
                // The condition is built without a value; its value is parameter 0, which is set
                // on every call.
                queryBuilder.where(Properties.EventId.eq(null));
                teamNewsEvent_LinksQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own query instance, so setting parameter 0 cannot
        // change another thread's eventId. Called with event id 7, the method returns every row
        // whose EVENT_ID is 7, or an empty list if there are none.
        Query<TeamNewsLink> query = teamNewsEvent_LinksQuery.forCurrentThread();
        query.setParameter(0, eventId);
        return query.list();
    }
}
