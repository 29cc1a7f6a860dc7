/*
 * Maps TeamNewsEvent objects to TEAM_NEWS_EVENT rows and back for greenDAO, storing DateTime in an
 * INTEGER column and ContentType in a TEXT column through property converters. Writes go through
 * bindValues and reads through readEntity. attachEntity gives each managed entity the DaoSession
 * that its lazy relation getters and its delete, update and refresh calls need. The deep-load
 * methods LEFT JOIN TEAM so that each event comes back with its related Team already set, read
 * from the same cursor row right after the event's own columns.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.ContentTypePropertyConverter;
import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.property.ContentType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.joda.time.DateTime;

/**
 * DAO for table "TEAM_NEWS_EVENT".
 */
public class TeamNewsEventDao extends AbstractDao<TeamNewsEvent, Long> {

    public static final String TABLENAME = "TEAM_NEWS_EVENT";

    /**
     * Properties of entity TeamNewsEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which must match the column order in
         * createTable and the offsets in readEntity; bind indexes are the ordinal plus one, so Id
         * at ordinal 0 binds at index 1 and ContentType at ordinal 10 binds at index 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Author = new Property(3, String.class, "author", false, "AUTHOR");
        public final static Property AuthorImageUrl = new Property(4, String.class, "authorImageUrl", false, "AUTHOR_IMAGE_URL");
        public final static Property Title = new Property(5, String.class, "title", false, "TITLE");
        public final static Property RelatedTeamId = new Property(6, Long.class, "relatedTeamId", false, "RELATED_TEAM_ID");
        /**
         * Typed Long rather than DateTime because the column holds the converter's numeric value,
         * so query conditions on it must compare against that stored form; ContentType below is
         * typed String for the same reason.
         */
        public final static Property DateTime = new Property(7, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property DatetimeFormatted = new Property(8, String.class, "datetimeFormatted", false, "DATETIME_FORMATTED");
        public final static Property ContentUrl = new Property(9, String.class, "contentUrl", false, "CONTENT_URL");
        public final static Property ContentType = new Property(10, String.class, "contentType", false, "CONTENT_TYPE");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads and both readEntity
     * overloads, so writes and reads use the same mapping.
     */
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();
    private final ContentTypePropertyConverter contentTypeConverter = new ContentTypePropertyConverter();

    /**
     * Stays null when the single-argument constructor is used; attachEntity then passes null to
     * entities, and the deep queries need it to reach TeamDao.
     */
    private DaoSession daoSession;

    public TeamNewsEventDao(DaoConfig config) {
        super(config);
    }
    
    public TeamNewsEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order fixes the ordinals used by Properties, bindValues and readEntity;
        // RELATED_TEAM_ID holds the Team row id that getSelectDeep joins on.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_NEWS_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"AUTHOR\" TEXT," + // 3: author
                "\"AUTHOR_IMAGE_URL\" TEXT," + // 4: authorImageUrl
                "\"TITLE\" TEXT," + // 5: title
                "\"RELATED_TEAM_ID\" INTEGER," + // 6: relatedTeamId
                "\"DATE_TIME\" INTEGER," + // 7: dateTime
                "\"DATETIME_FORMATTED\" TEXT," + // 8: datetimeFormatted
                "\"CONTENT_URL\" TEXT," + // 9: contentUrl
                "\"CONTENT_TYPE\" TEXT);"); // 10: contentType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_NEWS_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamNewsEvent entity) {
        // Statements are reused across rows, so every parameter is reset to NULL first; each field
        // below is bound only when non-null, and a skipped field therefore stores NULL rather than
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id unbound and NULL, so SQLite assigns the AUTOINCREMENT row id on
            // insert.
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String authorImageUrl = entity.getAuthorImageUrl();
        if (authorImageUrl != null) {
            stmt.bindString(5, authorImageUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        Long relatedTeamId = entity.getRelatedTeamId();
        if (relatedTeamId != null) {
            stmt.bindLong(7, relatedTeamId);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // The DateTime goes through the converter and is bound as a long, matching the INTEGER
            // DATE_TIME column.
            stmt.bindLong(8, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        String datetimeFormatted = entity.getDatetimeFormatted();
        if (datetimeFormatted != null) {
            stmt.bindString(9, datetimeFormatted);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(10, contentUrl);
        }
 
        ContentType contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(11, contentTypeConverter.convertToDatabaseValue(contentType));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamNewsEvent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(4, author);
        }
 
        String authorImageUrl = entity.getAuthorImageUrl();
        if (authorImageUrl != null) {
            stmt.bindString(5, authorImageUrl);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(6, title);
        }
 
        Long relatedTeamId = entity.getRelatedTeamId();
        if (relatedTeamId != null) {
            stmt.bindLong(7, relatedTeamId);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(8, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        String datetimeFormatted = entity.getDatetimeFormatted();
        if (datetimeFormatted != null) {
            stmt.bindString(9, datetimeFormatted);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(10, contentUrl);
        }
 
        ContentType contentType = entity.getContentType();
        if (contentType != null) {
            stmt.bindString(11, contentTypeConverter.convertToDatabaseValue(contentType));
        }
    }

    @Override
    protected final void attachEntity(TeamNewsEvent entity) {
        // Runs the base registration first, then hands over the session so TeamNewsEvent can
        // resolve relatedTeam, content and links and run delete, update and refresh; with a null
        // session those throw DaoException.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamNewsEvent readEntity(Cursor cursor, int offset) {
        // Reading from offset lets the same code serve plain rows at offset 0 and joined rows
        // where the event columns come first; each NULL column becomes a null field, and DATE_TIME
        // and CONTENT_TYPE are decoded through the converters.
        TeamNewsEvent entity = new TeamNewsEvent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // author
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // authorImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // title
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // relatedTeamId
            cursor.isNull(offset + 7) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 7)), // dateTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // datetimeFormatted
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contentUrl
            cursor.isNull(offset + 10) ? null : contentTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)) // contentType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamNewsEvent entity, int offset) {
        // Fills an existing instance instead of creating one, using the same column order and
        // converters as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAuthor(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAuthorImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRelatedTeamId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setDateTime(cursor.isNull(offset + 7) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 7)));
        entity.setDatetimeFormatted(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContentUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContentType(cursor.isNull(offset + 10) ? null : contentTypeConverter.convertToEntityProperty(cursor.getString(offset + 10)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TeamNewsEvent entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so an event inserted with a null id
        // that lands in row 42 afterwards has id 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeamNewsEvent entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TeamNewsEvent entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Selects every event column under alias T and then every Team column under alias T0,
            // so the Team columns follow the event's. The LEFT JOIN keeps events whose
            // RELATED_TEAM_ID is NULL or matches no Team row. The trailing space lets callers
            // append a WHERE clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM TEAM_NEWS_EVENT T");
            builder.append(" LEFT JOIN TEAM T0 ON T.\"RELATED_TEAM_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TeamNewsEvent loadCurrentDeep(Cursor cursor, boolean lock) {
        TeamNewsEvent entity = loadCurrent(cursor, 0, lock);
        // The event table has 11 columns, so offset is 11 and the Team columns are read from
        // cursor index 11 onward.
        int offset = getAllColumns().length;

        Team relatedTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        // setRelatedTeam also sets relatedTeamId and the resolved key, so a later getRelatedTeam
        // returns this Team without another query.
        entity.setRelatedTeam(relatedTeam);

        return entity;    
    }

    public TeamNewsEvent loadDeep(Long key) {
        // Requires a single-column primary key; a null key returns null without touching the
        // database.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds an equality condition on T's primary key column, whose ? is filled from keyArray
        // with the key's decimal text.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No matching row gives null, and more than one row throws IllegalStateException; the
            // finally block closes the cursor in both cases.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TeamNewsEvent objects. */
    public List<TeamNewsEvent> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<TeamNewsEvent> list = new ArrayList<TeamNewsEvent>(count);
        
        // An empty cursor skips the loop and the lock and returns an empty list. Otherwise the
        // identity scope is locked once for the whole batch and sized for count entries, each row
        // is loaded with lock false because the lock is already held, and finally releases it even
        // if a row fails.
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
     * Takes ownership of the cursor and closes it whether or not loading throws.
     */
    protected List<TeamNewsEvent> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TeamNewsEvent> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the deep SELECT, so it must start with WHERE or
        // another clause and should qualify columns with T or T0, because both tables have an _id
        // column; selectionArg fills its ? parameters in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
