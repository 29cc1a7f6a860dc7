/*
 * Maps PredictionAnswer objects to the PREDICTION_ANSWER table through greenDAO's AbstractDao,
 * keyed by the Long row id. bindValues writes the seven fields as parameters 1 to 7, and
 * readEntity reads them back from columns offset+0 to offset+6, in the same order as the
 * Properties ordinals and createTable. Primitive int fields map to NOT NULL columns and are always
 * bound, while the nullable fields are bound only when set. Boolean isRight travels as an INTEGER
 * 1 or 0. _queryPrediction_Answers serves Prediction.getAnswers by listing the rows whose
 * PREDICTION_ID matches.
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
 * DAO for table "PREDICTION_ANSWER".
 */
public class PredictionAnswerDao extends AbstractDao<PredictionAnswer, Long> {

    public static final String TABLENAME = "PREDICTION_ANSWER";

    /**
     * Properties of entity PredictionAnswer.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as int.class, which matches the NOT NULL column and the unconditional bind and
         * read below.
         */
        public final static Property AnswerId = new Property(1, int.class, "answerId", false, "ANSWER_ID");
        public final static Property PredictionId = new Property(2, Long.class, "predictionId", false, "PREDICTION_ID");
        public final static Property Index = new Property(3, int.class, "index", false, "INDEX");
        public final static Property Votes = new Property(4, int.class, "votes", false, "VOTES");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        /**
         * The Java type is Boolean, but the column is INTEGER. bindValues and readEntity convert
         * between the two, and SQL NULL stands for "not yet known".
         */
        public final static Property IsRight = new Property(6, Boolean.class, "isRight", false, "IS_RIGHT");
    }

    /**
     * Set only by the two-argument constructor. attachEntity passes it to entities, and a null
     * value leaves them detached.
     */
    private DaoSession daoSession;

    /**
     * Built lazily once and shared. Each caller works on its own per-thread copy, obtained in
     * _queryPrediction_Answers.
     */
    private Query<PredictionAnswer> prediction_AnswersQuery;

    public PredictionAnswerDao(DaoConfig config) {
        super(config);
    }
    
    public PredictionAnswerDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX is quoted because it is an SQL keyword, and the quotes keep the column name legal.
        db.execSQL("CREATE TABLE " + constraint + "\"PREDICTION_ANSWER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ANSWER_ID\" INTEGER NOT NULL ," + // 1: answerId
                "\"PREDICTION_ID\" INTEGER," + // 2: predictionId
                "\"INDEX\" INTEGER NOT NULL ," + // 3: index
                "\"VOTES\" INTEGER NOT NULL ," + // 4: votes
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"IS_RIGHT\" INTEGER);"); // 6: isRight
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREDICTION_ANSWER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PredictionAnswer entity) {
        // After clearing, any slot that is skipped stays NULL. Without the clear, a reused
        // statement would carry over the last entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // A primitive always has a value, so ANSWER_ID, INDEX and VOTES are always bound, which
        // satisfies their NOT NULL constraints.
        stmt.bindLong(2, entity.getAnswerId());
 
        Long predictionId = entity.getPredictionId();
        if (predictionId != null) {
            stmt.bindLong(3, predictionId);
        }
        stmt.bindLong(4, entity.getIndex());
        stmt.bindLong(5, entity.getVotes());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        Boolean isRight = entity.getIsRight();
        if (isRight != null) {
            // true is stored as 1 and false as 0. A null isRight skips this bind and is stored as
            // NULL.
            stmt.bindLong(7, isRight ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PredictionAnswer entity) {
        // These bindings must remain identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getAnswerId());
 
        Long predictionId = entity.getPredictionId();
        if (predictionId != null) {
            stmt.bindLong(3, predictionId);
        }
        stmt.bindLong(4, entity.getIndex());
        stmt.bindLong(5, entity.getVotes());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
 
        Boolean isRight = entity.getIsRight();
        if (isRight != null) {
            stmt.bindLong(7, isRight ? 1L: 0L);
        }
    }

    @Override
    protected final void attachEntity(PredictionAnswer entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PredictionAnswer readEntity(Cursor cursor, int offset) {
        // Argument order must follow the constructor signature. NOT NULL columns are read without
        // an isNull check.
        PredictionAnswer entity = new PredictionAnswer(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // answerId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // predictionId
            cursor.getInt(offset + 3), // index
            cursor.getInt(offset + 4), // votes
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0 // isRight
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PredictionAnswer entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAnswerId(cursor.getInt(offset + 1));
        entity.setPredictionId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setIndex(cursor.getInt(offset + 3));
        entity.setVotes(cursor.getInt(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRight(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PredictionAnswer entity, long rowId) {
        // The generated _id equals the rowId SQLite returns, so it is written back into the
        // entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PredictionAnswer entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PredictionAnswer entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "answers" to-many relationship of Prediction. */
    public List<PredictionAnswer> _queryPrediction_Answers(Long predictionId) {
        synchronized (this) {
            // The null check happens under the lock, so two threads cannot both build the query at
            // the same time.
            if (prediction_AnswersQuery == null) {
                QueryBuilder<PredictionAnswer> queryBuilder = queryBuilder();
                // The eq(null) only creates parameter 0 as a placeholder. Each call replaces it
                // with the real id.
                queryBuilder.where(Properties.PredictionId.eq(null));
                prediction_AnswersQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own instance, so setParameter cannot change
        // another thread's pending query.
        Query<PredictionAnswer> query = prediction_AnswersQuery.forCurrentThread();
        // Prediction.getAnswers passes its predictionId field, not its row id. So rows match on
        // that value, for example predictionId 42 selects answers with PREDICTION_ID 42.
        query.setParameter(0, predictionId);
        return query.list();
    }
}
