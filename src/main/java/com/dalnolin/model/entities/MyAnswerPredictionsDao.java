/*
 * Maps MyAnswerPredictions objects to the MY_ANSWER_PREDICTIONS table for greenDAO's AbstractDao.
 * bindValues writes fields into statement slots 1 to 6 and readEntity reads them from cursor
 * columns offset+0 to offset+5, following the Properties ordinals and the createTable column
 * order. answerId is a primitive held in a NOT NULL column, so it skips the null handling the
 * other fields get, and AnswerType travels as text through AnswerTypeConverter.
 * _queryPrediction_MyAnwers lists the answers for one prediction id through a query built once and
 * reused.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.AnswerTypeConverter;
import com.dalnolin.model.property.AnswerType;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "MY_ANSWER_PREDICTIONS".
 */
public class MyAnswerPredictionsDao extends AbstractDao<MyAnswerPredictions, Long> {

    public static final String TABLENAME = "MY_ANSWER_PREDICTIONS";

    /**
     * Properties of entity MyAnswerPredictions.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PredictionId = new Property(1, Long.class, "predictionId", false, "PREDICTION_ID");
        /**
         * int.class, not Integer, matching the primitive field and the NOT NULL ANSWER_ID column;
         * it is the only column here that cannot hold NULL.
         */
        public final static Property AnswerId = new Property(2, int.class, "answerId", false, "ANSWER_ID");
        public final static Property GameId = new Property(3, String.class, "gameId", false, "GAME_ID");
        public final static Property UserId = new Property(4, String.class, "userId", false, "USER_ID");
        /**
         * Declared as String because TYPE holds the AnswerTypeConverter text; query conditions on
         * it must compare against that text.
         */
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
    }

    /**
     * Shared by both bindValues overloads and both readEntity forms to convert AnswerType to and
     * from its stored text.
     */
    private final AnswerTypeConverter typeConverter = new AnswerTypeConverter();

    private DaoSession daoSession;

    /**
     * Built on the first _queryPrediction_MyAnwers call and reused after that.
     */
    private Query<MyAnswerPredictions> prediction_MyAnwersQuery;

    public MyAnswerPredictionsDao(DaoConfig config) {
        super(config);
    }
    
    public MyAnswerPredictionsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so an existing
        // table is left as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ANSWER_ID is NOT NULL to match the primitive answerId; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_ANSWER_PREDICTIONS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PREDICTION_ID\" INTEGER," + // 1: predictionId
                "\"ANSWER_ID\" INTEGER NOT NULL ," + // 2: answerId
                "\"GAME_ID\" TEXT," + // 3: gameId
                "\"USER_ID\" TEXT," + // 4: userId
                "\"TYPE\" TEXT);"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_ANSWER_PREDICTIONS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyAnswerPredictions entity) {
        // Clearing first leaves every slot NULL, so a null field that skips its bind is written as
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based: slot n carries the Property with ordinal n-1; a null id lets
            // SQLite assign the key on insert.
            stmt.bindLong(1, id);
        }
 
        Long predictionId = entity.getPredictionId();
        if (predictionId != null) {
            stmt.bindLong(2, predictionId);
        }
        // answerId is primitive, so it is bound every time with no null check; an entity made with
        // the no-argument constructor and never given an answer writes 0.
        stmt.bindLong(3, entity.getAnswerId());
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(4, gameId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        AnswerType type = entity.getType();
        if (type != null) {
            // The enum is stored as the converter's string; readEntity turns that string back into
            // an AnswerType.
            stmt.bindString(6, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyAnswerPredictions entity) {
        // Same mapping as the DatabaseStatement overload, for the platform SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long predictionId = entity.getPredictionId();
        if (predictionId != null) {
            stmt.bindLong(2, predictionId);
        }
        stmt.bindLong(3, entity.getAnswerId());
 
        String gameId = entity.getGameId();
        if (gameId != null) {
            stmt.bindString(4, gameId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(5, userId);
        }
 
        AnswerType type = entity.getType();
        if (type != null) {
            stmt.bindString(6, typeConverter.convertToDatabaseValue(type));
        }
    }

    @Override
    protected final void attachEntity(MyAnswerPredictions entity) {
        super.attachEntity(entity);
        // Passes the session to the entity, which takes this DAO from it for its own delete,
        // update and refresh.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the _id column at offset+0; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MyAnswerPredictions readEntity(Cursor cursor, int offset) {
        // offset is where this entity's six columns begin in the cursor row. answerId is read with
        // getInt and no NULL check, since its column is NOT NULL.
        MyAnswerPredictions entity = new MyAnswerPredictions(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // predictionId
            cursor.getInt(offset + 2), // answerId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gameId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 5)) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyAnswerPredictions entity, int offset) {
        // Refills an existing object in place, for example on refresh, in the same column order as
        // the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPredictionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setAnswerId(cursor.getInt(offset + 2));
        entity.setGameId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : typeConverter.convertToEntityProperty(cursor.getString(offset + 5)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MyAnswerPredictions entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, the insert's row id is the new key, and writing it
        // back gives the entity its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MyAnswerPredictions entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(MyAnswerPredictions entity) {
        // A null id means the answer has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "myAnwers" to-many relationship of Prediction. */
    public List<MyAnswerPredictions> _queryPrediction_MyAnwers(Long predictionId) {
        // Only building the shared query is synchronized, so concurrent first calls end up with a
        // single built query.
        synchronized (this) {
            if (prediction_MyAnwersQuery == null) {
                QueryBuilder<MyAnswerPredictions> queryBuilder = queryBuilder();
                // eq(null) creates a placeholder parameter at index 0, which each call fills below
                // with the real prediction id.
                queryBuilder.where(Properties.PredictionId.eq(null));
                prediction_MyAnwersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns this thread's own copy, so setting parameter 0 does not change
        // a copy another thread is using.
        Query<MyAnswerPredictions> query = prediction_MyAnwersQuery.forCurrentThread();
        query.setParameter(0, predictionId);
        return query.list();
    }
}
