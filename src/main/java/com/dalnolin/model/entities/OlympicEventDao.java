/*
 * Maps OlympicEvent objects to rows of the OLYMPIC_EVENT table and back for greenDAO's
 * AbstractDao. Column positions 0 to 14 are shared by the Properties ordinals, the CREATE TABLE
 * column order, the 1-based bind indexes (ordinal plus one) in both bindValues overloads and the
 * cursor offsets in readEntity, so all four must change together. Enum and date fields pass
 * through three converters on the way in and out. The deep-load methods build one SELECT that
 * left-joins OLYMPIC_MATCH and TEAM, then split each result row by column counts into the event,
 * its match and its related team, which needs the DaoSession given to the two-argument
 * constructor.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.converters.EventPointsMadeTypePropertyConverter;
import com.dalnolin.model.converters.EventTypePropertyConverter;
import com.dalnolin.model.property.EventPointsMadeType;
import com.dalnolin.model.property.EventType;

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
 * DAO for table "OLYMPIC_EVENT".
 */
public class OlympicEventDao extends AbstractDao<OlympicEvent, Long> {

    /**
     * Table name used as written in the create, drop and deep-select SQL below.
     */
    public static final String TABLENAME = "OLYMPIC_EVENT";

    /**
     * Properties of entity OlympicEvent.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset read in readEntity and one less than the bind
         * index in bindValues; Id is the only primary-key property and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        public final static Property MatchId = new Property(2, Long.class, "matchId", false, "MATCH_ID");
        public final static Property RelatedTeamId = new Property(3, Long.class, "relatedTeamId", false, "RELATED_TEAM_ID");
        /**
         * Declared as String because the column holds the text that typeConverter produces from an
         * EventType, not the enum itself.
         */
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        /**
         * Primitive int, so the column is NOT NULL and the value is always bound and read without
         * a null check.
         */
        public final static Property Quarter = new Property(6, int.class, "quarter", false, "QUARTER");
        public final static Property Time = new Property(7, String.class, "time", false, "TIME");
        public final static Property Author = new Property(8, String.class, "author", false, "AUTHOR");
        public final static Property AuthorImageUrl = new Property(9, String.class, "authorImageUrl", false, "AUTHOR_IMAGE_URL");
        public final static Property ContentUrl = new Property(10, String.class, "contentUrl", false, "CONTENT_URL");
        /**
         * Stored as a Long produced by dateTimeConverter, not as a DateTime.
         */
        public final static Property DateTime = new Property(11, Long.class, "dateTime", false, "DATE_TIME");
        public final static Property Scores = new Property(12, String.class, "scores", false, "SCORES");
        /**
         * Primitive boolean stored as INTEGER 1 or 0 in a NOT NULL column.
         */
        public final static Property Highlight = new Property(13, boolean.class, "highlight", false, "HIGHLIGHT");
        /**
         * Text form of an EventPointsMadeType, produced by eventTypeConverter.
         */
        public final static Property EventType = new Property(14, String.class, "eventType", false, "EVENT_TYPE");
    }

    /**
     * Converters are used in pairs: bindValues calls convertToDatabaseValue and both readEntity
     * methods call convertToEntityProperty, so each must round-trip; typeConverter serves TYPE,
     * dateTimeConverter DATE_TIME and eventTypeConverter EVENT_TYPE.
     */
    private final EventTypePropertyConverter typeConverter = new EventTypePropertyConverter();
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();
    private final EventPointsMadeTypePropertyConverter eventTypeConverter = new EventPointsMadeTypePropertyConverter();

    /**
     * Stays null when the one-argument constructor is used; attachEntity then hands null to
     * entities, and getSelectDeep and loadCurrentDeep dereference it, so deep loading needs the
     * two-argument constructor.
     */
    private DaoSession daoSession;

    public OlympicEventDao(DaoConfig config) {
        super(config);
    }
    
    public OlympicEventDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists, so
        // schema setup can run more than once.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // QUARTER and HIGHLIGHT are NOT NULL because their entity fields are primitives; _id
        // AUTOINCREMENT lets SQLite assign the key when an insert binds no id.
        db.execSQL("CREATE TABLE " + constraint + "\"OLYMPIC_EVENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT," + // 1: serverId
                "\"MATCH_ID\" INTEGER," + // 2: matchId
                "\"RELATED_TEAM_ID\" INTEGER," + // 3: relatedTeamId
                "\"TYPE\" TEXT," + // 4: type
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"QUARTER\" INTEGER NOT NULL ," + // 6: quarter
                "\"TIME\" TEXT," + // 7: time
                "\"AUTHOR\" TEXT," + // 8: author
                "\"AUTHOR_IMAGE_URL\" TEXT," + // 9: authorImageUrl
                "\"CONTENT_URL\" TEXT," + // 10: contentUrl
                "\"DATE_TIME\" INTEGER," + // 11: dateTime
                "\"SCORES\" TEXT," + // 12: scores
                "\"HIGHLIGHT\" INTEGER NOT NULL ," + // 13: highlight
                "\"EVENT_TYPE\" TEXT);"); // 14: eventType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OLYMPIC_EVENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OlympicEvent entity) {
        // Clearing first resets every parameter to NULL, so each nullable field skipped below is
        // written as NULL instead of keeping a value bound for the previous entity on the same
        // reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets the AUTOINCREMENT column pick a new
            // key on insert.
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(3, matchId);
        }
 
        Long relatedTeamId = entity.getRelatedTeamId();
        if (relatedTeamId != null) {
            stmt.bindLong(4, relatedTeamId);
        }
 
        EventType type = entity.getType();
        if (type != null) {
            // Bound as text via typeConverter; both readEntity methods reverse it from column
            // offset 4.
            stmt.bindString(5, typeConverter.convertToDatabaseValue(type));
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        // Always bound because quarter is a primitive int and the column is NOT NULL.
        stmt.bindLong(7, entity.getQuarter());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(9, author);
        }
 
        String authorImageUrl = entity.getAuthorImageUrl();
        if (authorImageUrl != null) {
            stmt.bindString(10, authorImageUrl);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(11, contentUrl);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // The DateTime becomes a long via dateTimeConverter and is read back from column 11
            // with getLong.
            stmt.bindLong(12, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        String scores = entity.getScores();
        if (scores != null) {
            stmt.bindString(13, scores);
        }
        // True becomes 1 and false 0; the readers treat any non-zero value as true.
        stmt.bindLong(14, entity.getHighlight() ? 1L: 0L);
 
        EventPointsMadeType eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(15, eventTypeConverter.convertToDatabaseValue(eventType));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload but for the raw Android statement type; a
     * change to one must be copied to the other so both paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OlympicEvent entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        Long matchId = entity.getMatchId();
        if (matchId != null) {
            stmt.bindLong(3, matchId);
        }
 
        Long relatedTeamId = entity.getRelatedTeamId();
        if (relatedTeamId != null) {
            stmt.bindLong(4, relatedTeamId);
        }
 
        EventType type = entity.getType();
        if (type != null) {
            stmt.bindString(5, typeConverter.convertToDatabaseValue(type));
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getQuarter());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(8, time);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(9, author);
        }
 
        String authorImageUrl = entity.getAuthorImageUrl();
        if (authorImageUrl != null) {
            stmt.bindString(10, authorImageUrl);
        }
 
        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(11, contentUrl);
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(12, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
 
        String scores = entity.getScores();
        if (scores != null) {
            stmt.bindString(13, scores);
        }
        stmt.bindLong(14, entity.getHighlight() ? 1L: 0L);
 
        EventPointsMadeType eventType = entity.getEventType();
        if (eventType != null) {
            stmt.bindString(15, eventTypeConverter.convertToDatabaseValue(eventType));
        }
    }

    @Override
    protected final void attachEntity(OlympicEvent entity) {
        super.attachEntity(entity);
        // Gives each entity the session so it can resolve its relations; the session is null if
        // this DAO was built without one.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the row at offset; a NULL _id returns null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OlympicEvent readEntity(Cursor cursor, int offset) {
        // Arguments follow the column ordinals and must match the order of OlympicEvent's
        // constructor parameters; offset lets the same code read rows whose event columns do not
        // start at position 0.
        OlympicEvent entity = new OlympicEvent(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // matchId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // relatedTeamId
            cursor.isNull(offset + 4) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 4)), // type
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getInt(offset + 6), // quarter
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // author
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // authorImageUrl
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contentUrl
            cursor.isNull(offset + 11) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 11)), // dateTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // scores
            cursor.getShort(offset + 13) != 0, // highlight
            cursor.isNull(offset + 14) ? null : eventTypeConverter.convertToEntityProperty(cursor.getString(offset + 14)) // eventType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OlympicEvent entity, int offset) {
        // Overwrites every field of an existing instance in place, with the same null handling and
        // conversions as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMatchId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setRelatedTeamId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setQuarter(cursor.getInt(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAuthor(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuthorImageUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContentUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDateTime(cursor.isNull(offset + 11) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 11)));
        entity.setScores(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // getShort(...) != 0 turns the stored 1 or 0 back into a boolean.
        entity.setHighlight(cursor.getShort(offset + 13) != 0);
        entity.setEventType(cursor.isNull(offset + 14) ? null : eventTypeConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OlympicEvent entity, long rowId) {
        // The SQLite rowid becomes the id because _id is INTEGER PRIMARY KEY and so aliases the
        // rowid; inserting with a null id into an empty table gives rowId 1 and id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OlympicEvent entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OlympicEvent entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls for this entity type.
        return true;
    }
    
    /**
     * Cached deep SELECT prefix, built on first use by getSelectDeep.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // Built on the first call and reused afterwards.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // Column order here, event then match then team, is what loadCurrentDeep relies on
            // when it splits a row by column counts.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOlympicMatchDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamDao().getAllColumns());
            builder.append(" FROM OLYMPIC_EVENT T");
            // LEFT JOIN keeps events whose MATCH_ID or RELATED_TEAM_ID is null or has no matching
            // row; the joined columns are then NULL.
            builder.append(" LEFT JOIN OLYMPIC_MATCH T0 ON T.\"MATCH_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM T1 ON T.\"RELATED_TEAM_ID\"=T1.\"_id\"");
            // The trailing space lets callers append a WHERE clause directly after the FROM part.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected OlympicEvent loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the event itself from the first columns of the joined row, starting at position 0.
        OlympicEvent entity = loadCurrent(cursor, 0, lock);
        // Match columns start right after the 15 event columns, so offset begins at 15.
        int offset = getAllColumns().length;

        OlympicMatch match = loadCurrentOther(daoSession.getOlympicMatchDao(), cursor, offset);
        entity.setMatch(match);
        // Advances past the match columns; if OlympicMatch had 6 columns, the team columns would
        // start at 15 + 6 = 21.
        offset += daoSession.getOlympicMatchDao().getAllColumns().length;

        Team relatedTeam = loadCurrentOther(daoSession.getTeamDao(), cursor, offset);
        entity.setRelatedTeam(relatedTeam);

        return entity;    
    }

    public OlympicEvent loadDeep(Long key) {
        // Deep loading by key only works for a single-column primary key, which _id is.
        assertSinglePk();
        // A null key short-circuits before any query is run.
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends the _id equality with a ? placeholder on alias T, filled from keyArray.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row means no event with that id, so null is returned; more than one row is
            // treated as an error.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // Passes lock as true because, unlike loadAllDeepFromCursor, no batch-level lock on
            // the identity scope is held here.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally so the cursor is released on a result, a null return or an
            // exception alike.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new OlympicEvent objects. */
    public List<OlympicEvent> loadAllDeepFromCursor(Cursor cursor) {
        // Sizing the list with the row count avoids regrowth; an empty cursor skips the loop and
        // the locking and returns an empty list.
        int count = cursor.getCount();
        List<OlympicEvent> list = new ArrayList<OlympicEvent>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries, which is why each row is read with lock false.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocking in finally releases the scope even if reading a row throws.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        // The cursor is left open for its owner to close, unlike in loadDeepAllAndCloseCursor.
        return list;
    }
    
    protected List<OlympicEvent> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<OlympicEvent> queryDeep(String where, String... selectionArg) {
        // where is appended as written after the deep prefix, so it must start with its own
        // keyword and refer to columns through the aliases T, T0 and T1, e.g. WHERE T."MATCH_ID"=?
        // with the match id as the one selection argument.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
