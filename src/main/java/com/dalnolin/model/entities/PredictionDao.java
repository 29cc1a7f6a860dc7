/*
 * Maps Prediction objects to rows of the SQLite table PREDICTION through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity's fields into statement
 * parameters 1 to 12, and readKey and readEntity read them back from a cursor. The status and
 * date-time values go through converters, which turn them into TEXT and INTEGER columns and back.
 * The column order in Properties, the CREATE TABLE text, both bindValues methods and both
 * readEntity methods must stay identical. A DAO built with a session passes that session to every
 * entity it attaches.
 */
package com.dalnolin.model.entities;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalnolin.model.converters.DateTimePropertyConverter;
import com.dalnolin.model.converters.PredictionStatusConverter;
import com.dalnolin.model.property.PredictionStatus;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.joda.time.DateTime;

/**
* DAO for table "PREDICTION".
*/
public class PredictionDao extends AbstractDao<Prediction, Long> {

    /**
     * Must match the quoted table name written out by hand in createTable and dropTable.
     */
    public static final String TABLENAME = "PREDICTION";

    /**
     * Properties of entity Prediction.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's cursor offset, and the statement bind index
         * is that offset plus one; Id is the only property flagged as primary key and maps to
         * "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PredictionId = new Property(1, Long.class, "predictionId", false, "PREDICTION_ID");
        public final static Property MatchServerId = new Property(2, String.class, "matchServerId", false, "MATCH_SERVER_ID");
        /**
         * Properties typed with a primitive such as int.class match NOT NULL columns; the boxed
         * Long and String ones may hold NULL.
         */
        public final static Property CurrentPlayers = new Property(3, int.class, "currentPlayers", false, "CURRENT_PLAYERS");
        public final static Property TotalPlayers = new Property(4, int.class, "totalPlayers", false, "TOTAL_PLAYERS");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property IndexQuestion = new Property(7, int.class, "indexQuestion", false, "INDEX_QUESTION");
        public final static Property TotalQuestions = new Property(8, int.class, "totalQuestions", false, "TOTAL_QUESTIONS");
        public final static Property Prize = new Property(9, int.class, "prize", false, "PRIZE");
        /**
         * Typed String because the column stores the converter's text form, while the entity holds
         * a PredictionStatus.
         */
        public final static Property Status = new Property(10, String.class, "status", false, "STATUS");
        /**
         * Stored as a Long column, while the entity holds a Joda DateTime.
         */
        public final static Property DateTime = new Property(11, Long.class, "dateTime", false, "DATE_TIME");
    }

    /**
     * The same converter instances serve both the write path (bindValues) and the read path
     * (readEntity).
     */
    private final PredictionStatusConverter statusConverter = new PredictionStatusConverter();
    private final DateTimePropertyConverter dateTimeConverter = new DateTimePropertyConverter();

    /**
     * Stays null when the one-argument constructor is used, so attachEntity then hands null to
     * each entity.
     */
    private DaoSession daoSession;


    public PredictionDao(DaoConfig config) {
        super(config);
    }
    
    public PredictionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both statements begin "CREATE TABLE IF NOT EXISTS" and "CREATE
        // INDEX IF NOT EXISTS", so running them again on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MATCH_SERVER_ID is NOT NULL UNIQUE, so inserting a second prediction with the same
        // matchServerId breaks a constraint, and AUTOINCREMENT gives new ids from the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"PREDICTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PREDICTION_ID\" INTEGER," + // 1: predictionId
                "\"MATCH_SERVER_ID\" TEXT NOT NULL UNIQUE ," + // 2: matchServerId
                "\"CURRENT_PLAYERS\" INTEGER NOT NULL ," + // 3: currentPlayers
                "\"TOTAL_PLAYERS\" INTEGER NOT NULL ," + // 4: totalPlayers
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"INDEX_QUESTION\" INTEGER NOT NULL ," + // 7: indexQuestion
                "\"TOTAL_QUESTIONS\" INTEGER NOT NULL ," + // 8: totalQuestions
                "\"PRIZE\" INTEGER NOT NULL ," + // 9: prize
                "\"STATUS\" TEXT," + // 10: status
                "\"DATE_TIME\" INTEGER);"); // 11: dateTime
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_PREDICTION_DATE_TIME ON \"PREDICTION\"" +
                " (\"DATE_TIME\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite also removes the table's indexes, including IDX_PREDICTION_DATE_TIME, when the
        // table is dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PREDICTION\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Prediction entity) {
        // The statement is reused across entities, so bindings are cleared first; without this, a
        // null field would keep the previous entity's value instead of binding NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so goes in as NULL, which lets SQLite assign a new row id
        // on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long predictionId = entity.getPredictionId();
        if (predictionId != null) {
            stmt.bindLong(2, predictionId);
        }
        // Bound with no null check, so matchServerId must be non-null, as the NOT NULL column also
        // requires.
        stmt.bindString(3, entity.getMatchServerId());
        stmt.bindLong(4, entity.getCurrentPlayers());
        stmt.bindLong(5, entity.getTotalPlayers());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getIndexQuestion());
        stmt.bindLong(9, entity.getTotalQuestions());
        stmt.bindLong(10, entity.getPrize());
 
        // The enum is written in the converter's string form; a null status leaves column 11 as
        // NULL.
        PredictionStatus status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, statusConverter.convertToDatabaseValue(status));
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            // The DateTime is written as the converter's long value; a null dateTime leaves column
            // 12 as NULL.
            stmt.bindLong(12, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Prediction entity) {
        // Same binding as the DatabaseStatement overload above but for Android's SQLiteStatement;
        // any column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long predictionId = entity.getPredictionId();
        if (predictionId != null) {
            stmt.bindLong(2, predictionId);
        }
        stmt.bindString(3, entity.getMatchServerId());
        stmt.bindLong(4, entity.getCurrentPlayers());
        stmt.bindLong(5, entity.getTotalPlayers());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getIndexQuestion());
        stmt.bindLong(9, entity.getTotalQuestions());
        stmt.bindLong(10, entity.getPrize());
 
        PredictionStatus status = entity.getStatus();
        if (status != null) {
            stmt.bindString(11, statusConverter.convertToDatabaseValue(status));
        }
 
        DateTime dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(12, dateTimeConverter.convertToDatabaseValue(dateTime));
        }
    }

    @Override
    protected final void attachEntity(Prediction entity) {
        // The base class attaches the entity first, then the session is set so the entity's own
        // update, delete and refresh calls can reach its DAO.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0; a NULL column gives a null key rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Prediction readEntity(Cursor cursor, int offset) {
        // Arguments are positional and must follow both the Prediction constructor and the column
        // order; nullable columns are checked with isNull so NULL stays null, while NOT NULL
        // columns are read straight with getInt or getString.
        Prediction entity = new Prediction( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // predictionId
            cursor.getString(offset + 2), // matchServerId
            cursor.getInt(offset + 3), // currentPlayers
            cursor.getInt(offset + 4), // totalPlayers
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getInt(offset + 6), // duration
            cursor.getInt(offset + 7), // indexQuestion
            cursor.getInt(offset + 8), // totalQuestions
            cursor.getInt(offset + 9), // prize
            cursor.isNull(offset + 10) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 10)), // status
            cursor.isNull(offset + 11) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 11)) // dateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Prediction entity, int offset) {
        // Overwrites every field of an existing instance in place from the row, using the same
        // offsets and null rules as the constructing overload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPredictionId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setMatchServerId(cursor.getString(offset + 2));
        entity.setCurrentPlayers(cursor.getInt(offset + 3));
        entity.setTotalPlayers(cursor.getInt(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setIndexQuestion(cursor.getInt(offset + 7));
        entity.setTotalQuestions(cursor.getInt(offset + 8));
        entity.setPrize(cursor.getInt(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : statusConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setDateTime(cursor.isNull(offset + 11) ? null : dateTimeConverter.convertToEntityProperty(cursor.getLong(offset + 11)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Prediction entity, long rowId) {
        // Copies the row id from the insert into the entity; for example, inserting with a null id
        // where SQLite returns 5 sets the id to 5, so later updates and deletes target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Prediction entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(Prediction entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the entity has not been
        // stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh these entities.
        return true;
    }
    
}
