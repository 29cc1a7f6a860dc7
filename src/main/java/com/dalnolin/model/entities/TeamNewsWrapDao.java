/*
 * Maps TeamNewsWrap objects to the TEAM_NEWS_WRAP table for greenDAO. Writes bind fields by
 * statement index, which is the property ordinal plus one. Reads take columns from a cursor
 * starting at any offset, so the same readers work on a joined row. The deep methods build one
 * SELECT that left-joins the article and news tables, read the wrap's columns first and each
 * related entity after them, and store the relations with setArticle and setNews so no lazy query
 * is needed later. The session given to the constructor is handed to every attached entity and is
 * required by the deep queries.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.property.League;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/**
 * DAO for table "TEAM_NEWS_WRAP".
 */
public class TeamNewsWrapDao extends AbstractDao<TeamNewsWrap, Long> {

    /**
     * Unquoted table name, used by the raw join SQL in getSelectDeep.
     */
    public static final String TABLENAME = "TEAM_NEWS_WRAP";

    /**
     * Properties of entity TeamNewsWrap.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset read in readEntity and is one less than the index
         * used in bindValues; the three must change together.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property League = new Property(1, String.class, "league", false, "LEAGUE");
        public final static Property TeamIds = new Property(2, String.class, "teamIds", false, "TEAM_IDS");
        /**
         * The column is named ORDER, an SQL keyword, which is why every statement in this class
         * double-quotes it.
         */
        public final static Property Order = new Property(3, int.class, "order", false, "ORDER");
        public final static Property ArticleId = new Property(4, Long.class, "articleId", false, "ARTICLE_ID");
        public final static Property NewsId = new Property(5, Long.class, "newsId", false, "NEWS_ID");
    }

    /**
     * Only set by the two-argument constructor; attachEntity and all deep loading read it.
     */
    private DaoSession daoSession;

    public TeamNewsWrapDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The constructor to use when relations or deep queries are needed, since the one-argument
     * form leaves daoSession null.
     */
    public TeamNewsWrapDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column is INTEGER PRIMARY KEY, so it is the SQLite rowid; with AUTOINCREMENT,
        // ids from deleted rows are not handed out again.
        db.execSQL("CREATE TABLE " + constraint + "\"TEAM_NEWS_WRAP\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEAGUE\" TEXT," + // 1: league
                "\"TEAM_IDS\" TEXT," + // 2: teamIds
                "\"ORDER\" INTEGER NOT NULL ," + // 3: order
                "\"ARTICLE_ID\" INTEGER," + // 4: articleId
                "\"NEWS_ID\" INTEGER);"); // 5: newsId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEAM_NEWS_WRAP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TeamNewsWrap entity) {
        // The statement is reused between rows, so old bindings are cleared; a null field is then
        // simply left unbound and stored as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String league = entity.getLeague();
        if (league != null) {
            stmt.bindString(2, league);
        }
 
        String teamIds = entity.getTeamIds();
        if (teamIds != null) {
            stmt.bindString(3, teamIds);
        }
        // order is bound without a null check because it is a primitive and the column is NOT
        // NULL.
        stmt.bindLong(4, entity.getOrder());
 
        Long articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindLong(5, articleId);
        }
 
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(6, newsId);
        }
    }

    /**
     * Same binding as the overload above, for a raw Android SQLiteStatement; both must stay in
     * step with the column list.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TeamNewsWrap entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String league = entity.getLeague();
        if (league != null) {
            stmt.bindString(2, league);
        }
 
        String teamIds = entity.getTeamIds();
        if (teamIds != null) {
            stmt.bindString(3, teamIds);
        }
        stmt.bindLong(4, entity.getOrder());
 
        Long articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindLong(5, articleId);
        }
 
        Long newsId = entity.getNewsId();
        if (newsId != null) {
            stmt.bindLong(6, newsId);
        }
    }

    @Override
    protected final void attachEntity(TeamNewsWrap entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session, so getArticle, getNews and the active delete,
        // update and refresh work on it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so offset lets it be read from
        // within a joined row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TeamNewsWrap readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from the six columns starting at offset; nullable columns become
        // null and ORDER is read directly as an int.
        TeamNewsWrap entity = new TeamNewsWrap(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // league
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // teamIds
            cursor.getInt(offset + 3), // order
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // articleId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // newsId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TeamNewsWrap entity, int offset) {
        // Overwrites every column-backed field of an existing instance but not the relation
        // caches; a changed articleId or newsId still makes the next getter reload, because it no
        // longer matches the cached key.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeague(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTeamIds(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOrder(cursor.getInt(offset + 3));
        entity.setArticleId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setNewsId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TeamNewsWrap entity, long rowId) {
        // The rowid returned by the insert is the _id value, so it becomes the entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TeamNewsWrap entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TeamNewsWrap entity) {
        // Unlike getKey, this expects a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the library write fresh column values into an existing instance, as readEntity with
        // an entity argument does.
        return true;
    }
    
    /**
     * Built once and reused; ends with a space so that a WHERE clause can be appended directly.
     */
    private String selectDeep;
    
    protected String getSelectDeep() {
        // Needs daoSession to reach the related DAOs, so calling this on a DAO built without a
        // session throws NullPointerException.
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            // The column order is fixed: all TEAM_NEWS_WRAP columns under alias T, then all
            // article columns under T0, then all news columns under T1. loadCurrentDeep reads the
            // row in exactly this order.
            SqlUtils.appendColumns(builder, "T0", daoSession.getInstantArticleDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getTeamNewsEventDao().getAllColumns());
            // LEFT JOIN keeps wraps whose articleId or newsId has no matching row; the joined
            // columns for that side are then NULL.
            builder.append(" FROM TEAM_NEWS_WRAP T");
            builder.append(" LEFT JOIN INSTANT_ARTICLE T0 ON T.\"ARTICLE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN TEAM_NEWS_EVENT T1 ON T.\"NEWS_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TeamNewsWrap loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the wrap from offset 0; lock tells loadCurrent whether to take the identity-scope
        // lock itself, and the list loader passes false because it already holds it.
        TeamNewsWrap entity = loadCurrent(cursor, 0, lock);
        // The article block starts right after this table's six columns, at offset 6 here.
        int offset = getAllColumns().length;

        InstantArticle article = loadCurrentOther(daoSession.getInstantArticleDao(), cursor, offset);
        entity.setArticle(article);
        // Skips past the article columns. If the article DAO has n columns, news is read from
        // offset 6 + n.
        offset += daoSession.getInstantArticleDao().getAllColumns().length;

        TeamNewsEvent news = loadCurrentOther(daoSession.getTeamNewsEventDao(), cursor, offset);
        entity.setNews(news);

        return entity;    
    }

    public TeamNewsWrap loadDeep(Long key) {
        // The WHERE clause built below assumes a single primary key column.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? so that the single key argument fills the placeholder.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // rawQuery binds its arguments as strings, so the Long key is passed as its decimal text.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null; more than one row throws, so callers get either a single entity
            // or nothing.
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
    
    /** Reads all available rows from the given cursor and returns a list of new TeamNewsWrap objects. */
    public List<TeamNewsWrap> loadAllDeepFromCursor(Cursor cursor) {
        // The list is presized to the row count; an empty cursor returns an empty list without
        // touching the identity scope.
        int count = cursor.getCount();
        List<TeamNewsWrap> list = new ArrayList<TeamNewsWrap>(count);
        
        if (cursor.moveToFirst()) {
            // Locks the identity scope once for the whole batch and reserves room for count
            // entries, instead of locking for every row.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    // Rows are read with lock false because the scope lock is already held here.
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                // Unlocks in finally, so an exception on one row does not leave the scope locked.
                // This method does not close the cursor; loadDeepAllAndCloseCursor does.
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor in finally, whether reading succeeds or throws.
     */
    protected List<TeamNewsWrap> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TeamNewsWrap> queryDeep(String where, String... selectionArg) {
        // where is appended right after the joined SELECT, so it must start with the WHERE keyword
        // (or ORDER BY and so on) and refer to this table's columns through alias T. For example,
        // "WHERE T.\"LEAGUE\"=?" with one argument binds that argument to the placeholder.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
