/*
 * Maps Comment objects to and from the COMMENT table through greenDAO's AbstractDao. Four things
 * must agree: the Properties ordinals, the CREATE TABLE column order, the bind positions (ordinal
 * + 1) and the cursor offsets in readEntity. Adding a column means changing all of them together.
 * createdAt passes through DateTimePropertyConverter as a long in both directions. Besides plain
 * loads, the class builds a cached "deep" SELECT that LEFT JOINs both users, both referenced
 * comments and the thread. It reads each joined block at a running column offset and hands the
 * objects to Comment's relation setters, with attachEntity giving entities the shared DaoSession.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.DateTime;

/**
 * DAO for table "COMMENT".
 */
public class CommentDao extends AbstractDao<Comment, Long> {

    public static final String TABLENAME = "COMMENT";

    /**
     * Properties of entity Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in the "_id" column; the true flag marks it as the
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ObjectId = new Property(1, String.class, "objectId", false, "OBJECT_ID");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * Declared Long because the column stores the converter's long value, not the DateTime
         * itself.
         */
        public final static Property CreatedAt = new Property(3, Long.class, "createdAt", false, "CREATED_AT");
        public final static Property LikesCount = new Property(4, Integer.class, "likesCount", false, "LIKES_COUNT");
        public final static Property DislikesCount = new Property(5, Integer.class, "dislikesCount", false, "DISLIKES_COUNT");
        public final static Property LikeState = new Property(6, Integer.class, "likeState", false, "LIKE_STATE");
        /**
         * double.class matches the NOT NULL REAL column, so neither binding nor reading checks for
         * null.
         */
        public final static Property Rating = new Property(7, double.class, "rating", false, "RATING");
        public final static Property AuthorId = new Property(8, Long.class, "authorId", false, "AUTHOR_ID");
        public final static Property RepliedAuthorId = new Property(9, Long.class, "repliedAuthorId", false, "REPLIED_AUTHOR_ID");
        public final static Property RepliedCommentId = new Property(10, Long.class, "repliedCommentId", false, "REPLIED_COMMENT_ID");
        public final static Property RepliedReplyId = new Property(11, Long.class, "repliedReplyId", false, "REPLIED_REPLY_ID");
        public final static Property ThreadId = new Property(12, Long.class, "threadId", false, "THREAD_ID");
    }

    /**
     * One converter per DAO, shared by binding and by both readEntity variants.
     */
    private final DateTimePropertyConverter createdAtConverter = new DateTimePropertyConverter();

    /**
     * Set only by the two-argument constructor. attachEntity and the deep-query methods use it, so
     * those paths need that constructor.
     */
    private DaoSession daoSession;

    /**
     * Built on first use, then reused with a new parameter on each call.
     */
    private Query<Comment> comment_RepliesQuery;

    public CommentDao(DaoConfig config) {
        super(config);
    }
    
    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creation does nothing, without error, when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row. OBJECT_ID is UNIQUE, so
        // inserting a duplicate non-null value fails.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"OBJECT_ID\" TEXT UNIQUE ," + // 1: objectId
                "\"TEXT\" TEXT," + // 2: text
                "\"CREATED_AT\" INTEGER," + // 3: createdAt
                "\"LIKES_COUNT\" INTEGER," + // 4: likesCount
                "\"DISLIKES_COUNT\" INTEGER," + // 5: dislikesCount
                "\"LIKE_STATE\" INTEGER," + // 6: likeState
                "\"RATING\" REAL NOT NULL ," + // 7: rating
                "\"AUTHOR_ID\" INTEGER," + // 8: authorId
                "\"REPLIED_AUTHOR_ID\" INTEGER," + // 9: repliedAuthorId
                "\"REPLIED_COMMENT_ID\" INTEGER," + // 10: repliedCommentId
                "\"REPLIED_REPLY_ID\" INTEGER," + // 11: repliedReplyId
                "\"THREAD_ID\" INTEGER);"); // 12: threadId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment entity) {
        // Clears earlier bindings so that a null field, which is skipped below, is sent as NULL
        // instead of a value left from the previous entity.
        stmt.clearBindings();
 
        // Bind positions are 1-based, one above each Properties ordinal: id (ordinal 0) binds at
        // 1, and threadId (ordinal 12) binds at 13.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        DateTime createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            // Binds the converter's long; readEntity turns it back into a DateTime with
            // convertToEntityProperty.
            stmt.bindLong(4, createdAtConverter.convertToDatabaseValue(createdAt));
        }
 
        Integer likesCount = entity.getLikesCount();
        if (likesCount != null) {
            stmt.bindLong(5, likesCount);
        }
 
        Integer dislikesCount = entity.getDislikesCount();
        if (dislikesCount != null) {
            stmt.bindLong(6, dislikesCount);
        }
 
        Integer likeState = entity.getLikeState();
        if (likeState != null) {
            stmt.bindLong(7, likeState);
        }
        // Bound without a check because rating is a primitive and cannot be null.
        stmt.bindDouble(8, entity.getRating());
 
        Long authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindLong(9, authorId);
        }
 
        Long repliedAuthorId = entity.getRepliedAuthorId();
        if (repliedAuthorId != null) {
            stmt.bindLong(10, repliedAuthorId);
        }
 
        Long repliedCommentId = entity.getRepliedCommentId();
        if (repliedCommentId != null) {
            stmt.bindLong(11, repliedCommentId);
        }
 
        Long repliedReplyId = entity.getRepliedReplyId();
        if (repliedReplyId != null) {
            stmt.bindLong(12, repliedReplyId);
        }
 
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(13, threadId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment entity) {
        // Same binding as the DatabaseStatement variant, for Android's SQLiteStatement type; the
        // two must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }
 
        DateTime createdAt = entity.getCreatedAt();
        if (createdAt != null) {
            stmt.bindLong(4, createdAtConverter.convertToDatabaseValue(createdAt));
        }
 
        Integer likesCount = entity.getLikesCount();
        if (likesCount != null) {
            stmt.bindLong(5, likesCount);
        }
 
        Integer dislikesCount = entity.getDislikesCount();
        if (dislikesCount != null) {
            stmt.bindLong(6, dislikesCount);
        }
 
        Integer likeState = entity.getLikeState();
        if (likeState != null) {
            stmt.bindLong(7, likeState);
        }
        stmt.bindDouble(8, entity.getRating());
 
        Long authorId = entity.getAuthorId();
        if (authorId != null) {
            stmt.bindLong(9, authorId);
        }
 
        Long repliedAuthorId = entity.getRepliedAuthorId();
        if (repliedAuthorId != null) {
            stmt.bindLong(10, repliedAuthorId);
        }
 
        Long repliedCommentId = entity.getRepliedCommentId();
        if (repliedCommentId != null) {
            stmt.bindLong(11, repliedCommentId);
        }
 
        Long repliedReplyId = entity.getRepliedReplyId();
        if (repliedReplyId != null) {
            stmt.bindLong(12, repliedReplyId);
        }
 
        Long threadId = entity.getThreadId();
        if (threadId != null) {
            stmt.bindLong(13, threadId);
        }
    }

    @Override
    protected final void attachEntity(Comment entity) {
        super.attachEntity(entity);
        // Gives the entity the session its lazy relation getters and its delete, update and
        // refresh calls need.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the row; in the deep join, T begins at
        // offset 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Comment readEntity(Cursor cursor, int offset) {
        // Reads columns in Properties order. Each NULL column becomes null instead of being read
        // as a number, so a NULL LIKES_COUNT gives null rather than 0.
        Comment entity = new Comment(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : createdAtConverter.convertToEntityProperty(cursor.getLong(offset + 3)), // createdAt
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // likesCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // dislikesCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // likeState
            cursor.getDouble(offset + 7), // rating
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // authorId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // repliedAuthorId
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // repliedCommentId
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // repliedReplyId
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // threadId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        // Same mapping as the other readEntity, but fills an existing object. Cached relation
        // objects are untouched; the to-one getters reload when the new id differs from their
        // resolved key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreatedAt(cursor.isNull(offset + 3) ? null : createdAtConverter.convertToEntityProperty(cursor.getLong(offset + 3)));
        entity.setLikesCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDislikesCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setLikeState(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRating(cursor.getDouble(offset + 7));
        entity.setAuthorId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setRepliedAuthorId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setRepliedCommentId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setRepliedReplyId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setThreadId(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Comment entity, long rowId) {
        // The row id SQLite returns is the INTEGER PRIMARY KEY value, so it becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Comment entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Comment entity) {
        // Unlike getKey, there is no null check here, so a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this table.
        return true;
    }
    
    /** Internal query to resolve the "replies" to-many relationship of Comment. */
    public List<Comment> _queryComment_Replies(Long repliedCommentId) {
        // Builds the query once, under the DAO's lock. The null passed to eq is a placeholder that
        // setParameter replaces at index 0.
        synchronized (this) {
            if (comment_RepliesQuery == null) {
                QueryBuilder<Comment> queryBuilder = queryBuilder();
                queryBuilder.where(Properties.RepliedCommentId.eq(null));
                comment_RepliesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives an instance for the calling thread, so setting its parameter does
        // not disturb other threads using the cached query.
        Query<Comment> query = comment_RepliesQuery.forCurrentThread();
        query.setParameter(0, repliedCommentId);
        return query.list();
    }
    /**
     * Cached deep SELECT text, built on the first getSelectDeep call.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Column blocks follow in this order: comment T, author T0, replied author T1, replied
            // comment T2, replied reply T3, thread T4. loadCurrentDeep reads the blocks in the
            // same order.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getUserDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T2", daoSession.getCommentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T3", daoSession.getCommentDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T4", daoSession.getThreadDao().getAllColumns());
            builder.append(" FROM COMMENT T");
            // LEFT JOIN keeps the comment row when a foreign key is null or matches no row; that
            // block's columns then come back NULL.
            builder.append(" LEFT JOIN USER T0 ON T.\"AUTHOR_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN USER T1 ON T.\"REPLIED_AUTHOR_ID\"=T1.\"_id\"");
            builder.append(" LEFT JOIN COMMENT T2 ON T.\"REPLIED_COMMENT_ID\"=T2.\"_id\"");
            builder.append(" LEFT JOIN COMMENT T3 ON T.\"REPLIED_REPLY_ID\"=T3.\"_id\"");
            builder.append(" LEFT JOIN THREAD T4 ON T.\"THREAD_ID\"=T4.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected Comment loadCurrentDeep(Cursor cursor, boolean lock) {
        // The comment's own columns start at column 0.
        Comment entity = loadCurrent(cursor, 0, lock);
        // Running offset: first the comment's 13 columns, then each joined DAO's column count. If
        // User has u columns, the replied-author block starts at 13 + u.
        int offset = getAllColumns().length;

        User author = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        // The setter marks the relation resolved, so a later getAuthor returns this object without
        // another query.
        entity.setAuthor(author);
        offset += daoSession.getUserDao().getAllColumns().length;

        User repliedAuthor = loadCurrentOther(daoSession.getUserDao(), cursor, offset);
        entity.setRepliedAuthor(repliedAuthor);
        offset += daoSession.getUserDao().getAllColumns().length;

        // Comment blocks advance by this DAO's own column count, the same 13 as the first block.
        Comment repliedComment = loadCurrentOther(daoSession.getCommentDao(), cursor, offset);
        entity.setRepliedComment(repliedComment);
        offset += daoSession.getCommentDao().getAllColumns().length;

        Comment repliedReply = loadCurrentOther(daoSession.getCommentDao(), cursor, offset);
        entity.setRepliedReply(repliedReply);
        offset += daoSession.getCommentDao().getAllColumns().length;

        // Last block, so the offset is not advanced further.
        Thread thread = loadCurrentOther(daoSession.getThreadDao(), cursor, offset);
        entity.setThread(thread);

        return entity;    
    }

    public Comment loadDeep(Long key) {
        // Requires a single-column key. A null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument to the placeholder that appendColumnsEqValue
        // wrote for T's key column.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock is true because only one entity is loaded, with no outer identity-scope lock
            // held.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed even when reading throws.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new Comment objects. */
    public List<Comment> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<Comment> list = new ArrayList<Comment>(count);
        
        // An empty cursor returns the empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Holding the identity-scope lock for the whole loop is why loadCurrentDeep runs
                // with lock false. reserveRoom sizes the scope for count entries.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocked in finally, so an exception while reading does not leave the scope
                    // locked.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<Comment> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            // Closes the cursor whatever happens; loadAllDeepFromCursor leaves closing to its
            // caller.
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<Comment> queryDeep(String where, String... selectionArg) {
        // where is appended as is after the select text, which ends in a space, so it must begin
        // with WHERE or another clause. The comment's own columns are under alias T, and
        // selectionArg fills the "?" placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
