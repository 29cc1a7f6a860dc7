/*
 * Maps InstantArticle to the INSTANT_ARTICLE table. createTable and dropTable manage the schema,
 * bindValues copies an entity's sixteen fields into statement parameters, and readKey and
 * readEntity read them back from a cursor. Four places all follow the same column order: the
 * Properties ordinals, the CREATE TABLE columns, the bind indices (ordinal + 1, because parameters
 * are 1-based) and the cursor offsets. A column that is added or moved must change all four
 * together. League travels as text through LeaguePropertyConverter in both directions. After an
 * insert or load, attachEntity links the entity to the DaoSession so its own delete, update and
 * refresh reach this DAO.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.LeaguePropertyConverter;
import com.dalnolin.model.property.League;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INSTANT_ARTICLE".
 */
public class InstantArticleDao extends AbstractDao<InstantArticle, Long> {

    public static final String TABLENAME = "INSTANT_ARTICLE";

    /**
     * Properties of entity InstantArticle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column's position in the table and in a cursor row, and the fourth
         * argument marks the primary key. Id is the only key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerId = new Property(1, String.class, "serverId", false, "SERVER_ID");
        /**
         * Declared as String.class because the column holds the converter's text, not a League
         * object.
         */
        public final static Property League = new Property(2, String.class, "league", false, "LEAGUE");
        public final static Property Source = new Property(3, String.class, "source", false, "SOURCE");
        public final static Property Created = new Property(4, Long.class, "created", false, "CREATED");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Author = new Property(6, String.class, "author", false, "AUTHOR");
        public final static Property Category = new Property(7, String.class, "category", false, "CATEGORY");
        public final static Property Cover = new Property(8, String.class, "cover", false, "COVER");
        public final static Property ContentHtml = new Property(9, String.class, "contentHtml", false, "CONTENT_HTML");
        public final static Property HasCover = new Property(10, boolean.class, "hasCover", false, "HAS_COVER");
        public final static Property DailyDiscussion = new Property(11, boolean.class, "dailyDiscussion", false, "DAILY_DISCUSSION");
        public final static Property CommentsCount = new Property(12, int.class, "commentsCount", false, "COMMENTS_COUNT");
        public final static Property UpvotesCount = new Property(13, int.class, "upvotesCount", false, "UPVOTES_COUNT");
        public final static Property DownvotesCount = new Property(14, int.class, "downvotesCount", false, "DOWNVOTES_COUNT");
        public final static Property LikeState = new Property(15, int.class, "likeState", false, "LIKE_STATE");
    }

    /**
     * Both bindValues methods and both readEntity methods go through this instance. The text it
     * writes into LEAGUE is the text it later has to turn back into a League.
     */
    private final LeaguePropertyConverter leagueConverter = new LeaguePropertyConverter();

    /**
     * Stays null when the one-argument constructor is used. In that case attachEntity passes null
     * and entities stay detached.
     */
    private DaoSession daoSession;

    public InstantArticleDao(DaoConfig config) {
        super(config);
    }
    
    public InstantArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds against a database that already has the
        // table instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY, it is SQLite's rowid, so an insert with a NULL id
        // gets the next number. The eight primitive-backed columns are NOT NULL, while the
        // object-backed ones accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INSTANT_ARTICLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SERVER_ID\" TEXT UNIQUE ," + // 1: serverId
                "\"LEAGUE\" TEXT," + // 2: league
                "\"SOURCE\" TEXT," + // 3: source
                "\"CREATED\" INTEGER," + // 4: created
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"AUTHOR\" TEXT," + // 6: author
                "\"CATEGORY\" TEXT," + // 7: category
                "\"COVER\" TEXT," + // 8: cover
                "\"CONTENT_HTML\" TEXT," + // 9: contentHtml
                "\"HAS_COVER\" INTEGER NOT NULL ," + // 10: hasCover
                "\"DAILY_DISCUSSION\" INTEGER NOT NULL ," + // 11: dailyDiscussion
                "\"COMMENTS_COUNT\" INTEGER NOT NULL ," + // 12: commentsCount
                "\"UPVOTES_COUNT\" INTEGER NOT NULL ," + // 13: upvotesCount
                "\"DOWNVOTES_COUNT\" INTEGER NOT NULL ," + // 14: downvotesCount
                "\"LIKE_STATE\" INTEGER NOT NULL );"); // 15: likeState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INSTANT_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InstantArticle entity) {
        // Clearing first matters when a statement is reused. A parameter skipped for a null field
        // is then bound as NULL instead of keeping a value from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which lets SQLite assign the row id on insert.
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        League league = entity.getLeague();
        if (league != null) {
            // The League is turned into its stored text here. readEntity reverses this through the
            // same converter.
            stmt.bindString(3, leagueConverter.convertToDatabaseValue(league));
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(5, created);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        String contentHtml = entity.getContentHtml();
        if (contentHtml != null) {
            stmt.bindString(10, contentHtml);
        }
        // Booleans are stored as 1 or 0 and are always bound, because their columns are NOT NULL.
        stmt.bindLong(11, entity.getHasCover() ? 1L: 0L);
        stmt.bindLong(12, entity.getDailyDiscussion() ? 1L: 0L);
        stmt.bindLong(13, entity.getCommentsCount());
        stmt.bindLong(14, entity.getUpvotesCount());
        stmt.bindLong(15, entity.getDownvotesCount());
        stmt.bindLong(16, entity.getLikeState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InstantArticle entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The
        // two bodies must stay identical, or rows would differ depending on which statement type
        // the base DAO uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String serverId = entity.getServerId();
        if (serverId != null) {
            stmt.bindString(2, serverId);
        }
 
        League league = entity.getLeague();
        if (league != null) {
            stmt.bindString(3, leagueConverter.convertToDatabaseValue(league));
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(4, source);
        }
 
        Long created = entity.getCreated();
        if (created != null) {
            stmt.bindLong(5, created);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(7, author);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(8, category);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(9, cover);
        }
 
        String contentHtml = entity.getContentHtml();
        if (contentHtml != null) {
            stmt.bindString(10, contentHtml);
        }
        stmt.bindLong(11, entity.getHasCover() ? 1L: 0L);
        stmt.bindLong(12, entity.getDailyDiscussion() ? 1L: 0L);
        stmt.bindLong(13, entity.getCommentsCount());
        stmt.bindLong(14, entity.getUpvotesCount());
        stmt.bindLong(15, entity.getDownvotesCount());
        stmt.bindLong(16, entity.getLikeState());
    }

    @Override
    protected final void attachEntity(InstantArticle entity) {
        super.attachEntity(entity);
        // The session is set after the base class has handled the entity. From then on the
        // entity's delete, update and refresh go through this DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row. A plain query uses 0, and
        // a joined query uses a later position. Column offset + 0 is "_id".
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InstantArticle readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull, so NULL becomes a null field instead of 0
        // or an empty string. Booleans use getShort != 0, so any nonzero stored value reads as
        // true.
        InstantArticle entity = new InstantArticle(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // serverId
            cursor.isNull(offset + 2) ? null : leagueConverter.convertToEntityProperty(cursor.getString(offset + 2)), // league
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // source
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // created
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // author
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // category
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cover
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // contentHtml
            cursor.getShort(offset + 10) != 0, // hasCover
            cursor.getShort(offset + 11) != 0, // dailyDiscussion
            cursor.getInt(offset + 12), // commentsCount
            cursor.getInt(offset + 13), // upvotesCount
            cursor.getInt(offset + 14), // downvotesCount
            cursor.getInt(offset + 15) // likeState
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InstantArticle entity, int offset) {
        // Overwrites every field of an existing instance, including setting fields back to null.
        // This way a reused object carries nothing over from its previous row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLeague(cursor.isNull(offset + 2) ? null : leagueConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setSource(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreated(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAuthor(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCategory(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCover(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setContentHtml(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHasCover(cursor.getShort(offset + 10) != 0);
        entity.setDailyDiscussion(cursor.getShort(offset + 11) != 0);
        entity.setCommentsCount(cursor.getInt(offset + 12));
        entity.setUpvotesCount(cursor.getInt(offset + 13));
        entity.setDownvotesCount(cursor.getInt(offset + 14));
        entity.setLikeState(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InstantArticle entity, long rowId) {
        // For an INTEGER PRIMARY KEY table, the rowid SQLite returns equals "_id". For example,
        // rowId 42 becomes id 42, and later update or delete calls then target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InstantArticle entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InstantArticle entity) {
        // Returns false until the entity has an id, that is, before its first insert unless an id
        // was set by hand.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
