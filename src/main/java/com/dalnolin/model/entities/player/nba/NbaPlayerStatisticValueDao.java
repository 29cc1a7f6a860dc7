/*
 * Maps statistic values to and from rows of one SQLite table through greenDAO. The static methods
 * create and drop the table, the two bindValues overloads write an entity's fields into a reused
 * statement, and the readEntity overloads rebuild fields from a cursor row starting at a given
 * column offset. After an insert the generated row id is copied back into the entity, and
 * attachEntity hands the session to each loaded entity so its delete, update and refresh calls
 * reach this DAO. The season relation is read through one cached query keyed on SEASON_ID.
 */
package com.dalnolin.model.entities.player.nba;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.entities.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "NBA_PLAYER_STATISTIC_VALUE".
 */
public class NbaPlayerStatisticValueDao extends AbstractDao<NbaPlayerStatisticValue, Long> {

    public static final String TABLENAME = "NBA_PLAYER_STATISTIC_VALUE";

    /**
     * Properties of entity NbaPlayerStatisticValue.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals run from 0 and match the cursor column order used by readEntity; the
         * statement bind index is the ordinal plus one, so seasonId (ordinal 1) binds at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SeasonId = new Property(1, Long.class, "seasonId", false, "SEASON_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Category = new Property(3, String.class, "category", false, "CATEGORY");
        public final static Property Value = new Property(4, String.class, "value", false, "VALUE");
        /**
         * Order is a primitive int, so its column is NOT NULL and bindValues binds it
         * unconditionally.
         */
        public final static Property Order = new Property(5, int.class, "order", false, "ORDER");
    }

    /**
     * Set only by the two-argument constructor; attachEntity passes it on, so with the
     * one-argument constructor attached entities get a null session and their delete, update and
     * refresh throw.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use of the season query and shared; each thread then works on its own
     * copy.
     */
    private Query<NbaPlayerStatisticValue> nbaPlayerSeason_StatisticValuesQuery;

    public NbaPlayerStatisticValueDao(DaoConfig config) {
        super(config);
    }
    
    public NbaPlayerStatisticValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER is quoted because it is an SQL keyword; AUTOINCREMENT on _id makes SQLite hand out
        // the row id that updateKeyAfterInsert copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"NBA_PLAYER_STATISTIC_VALUE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEASON_ID\" INTEGER," + // 1: seasonId
                "\"NAME\" TEXT," + // 2: name
                "\"CATEGORY\" TEXT," + // 3: category
                "\"VALUE\" TEXT," + // 4: value
                "\"ORDER\" INTEGER NOT NULL );"); // 5: order
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NBA_PLAYER_STATISTIC_VALUE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NbaPlayerStatisticValue entity) {
        // The statement is reused across entities, so bindings are cleared first; a null field is
        // then left unbound and stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(2, seasonId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        // Bind indices must follow the column order in createTable, and both bindValues overloads
        // have to bind the same way.
        stmt.bindLong(6, entity.getOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NbaPlayerStatisticValue entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long seasonId = entity.getSeasonId();
        if (seasonId != null) {
            stmt.bindLong(2, seasonId);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(4, category);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(5, value);
        }
        stmt.bindLong(6, entity.getOrder());
    }

    @Override
    protected final void attachEntity(NbaPlayerStatisticValue entity) {
        super.attachEntity(entity);
        // Gives the entity its session and DAO so its delete, update and refresh methods work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NbaPlayerStatisticValue readEntity(Cursor cursor, int offset) {
        // Column i of the entity is read at offset + i; offset is nonzero when these columns
        // follow others in a joined row. The null checks keep SQL NULL as a Java null rather than
        // 0.
        NbaPlayerStatisticValue entity = new NbaPlayerStatisticValue(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seasonId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // category
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // value
            cursor.getInt(offset + 5) // order
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NbaPlayerStatisticValue entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeasonId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCategory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOrder(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NbaPlayerStatisticValue entity, long rowId) {
        // The row id from the AUTOINCREMENT key becomes the entity id, so an entity inserted
        // without an id has one afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NbaPlayerStatisticValue entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NbaPlayerStatisticValue entity) {
        // An entity not yet inserted has a null id and reports no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "statisticValues" to-many relationship of NbaPlayerSeason. */
    public List<NbaPlayerStatisticValue> _queryNbaPlayerSeason_StatisticValues(Long seasonId) {
        // Lazy build under the DAO lock so concurrent first callers create the template query only
        // once.
        synchronized (this) {
            if (nbaPlayerSeason_StatisticValuesQuery == null) {
                QueryBuilder<NbaPlayerStatisticValue> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the actual season id is set on each call
                // below.
                queryBuilder.where(Properties.SeasonId.eq(null));
                nbaPlayerSeason_StatisticValuesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a per-thread instance, so setting the parameter here does not
        // disturb the same query running on another thread.
        Query<NbaPlayerStatisticValue> query = nbaPlayerSeason_StatisticValuesQuery.forCurrentThread();
        query.setParameter(0, seasonId);
        return query.list();
    }
}
