/*
 * Defines schema version 42 and the eleven tables behind the app's DAOs. Static helpers create or
 * drop every table in one fixed order. An abstract SQLiteOpenHelper builds the tables on first
 * open, and a development helper wipes and rebuilds them on upgrade. A DaoMaster instance wraps an
 * open SQLiteDatabase and registers each DAO class, so the base class holds one config per table,
 * which it hands to each new DaoSession.
 */
package com.dalnolin.model.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 42): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper; raising it makes Android call onUpgrade on existing databases,
     * which under DevOpenHelper deletes every stored row.
     */
    public static final int SCHEMA_VERSION = 42;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails on a table that already exists.
        NewsDao.createTable(db, ifNotExists);
        TeamDao.createTable(db, ifNotExists);
        EventDao.createTable(db, ifNotExists);
        MatchDao.createTable(db, ifNotExists);
        MatchUpDao.createTable(db, ifNotExists);
        ScoreDao.createTable(db, ifNotExists);
        CalendarDao.createTable(db, ifNotExists);
        TwitterContentDao.createTable(db, ifNotExists);
        BoxScoreDao.createTable(db, ifNotExists);
        LeagueStatsDao.createTable(db, ifNotExists);
        NewsTwitterContentDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, a missing table is skipped instead of raising an error, so a partly
        // built schema can still be dropped.
        NewsDao.dropTable(db, ifExists);
        TeamDao.dropTable(db, ifExists);
        EventDao.dropTable(db, ifExists);
        MatchDao.dropTable(db, ifExists);
        MatchUpDao.dropTable(db, ifExists);
        ScoreDao.dropTable(db, ifExists);
        CalendarDao.dropTable(db, ifExists);
        TwitterContentDao.dropTable(db, ifExists);
        BoxScoreDao.dropTable(db, ifExists);
        LeagueStatsDao.dropTable(db, ifExists);
        NewsTwitterContentDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // SQLiteOpenHelper compares this version with the one stored in the database file to
            // decide between onCreate and onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False is fine here because onCreate runs only when the database file is new and
            // holds no tables.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every table is dropped and onCreate rebuilds an empty schema, so all data is lost on
            // any version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registered class gets a DaoConfig in daoConfigMap; a DAO left out here has no
        // config for DaoSession's constructor to look up.
        super(db, SCHEMA_VERSION);
        registerDaoClass(NewsDao.class);
        registerDaoClass(TeamDao.class);
        registerDaoClass(EventDao.class);
        registerDaoClass(MatchDao.class);
        registerDaoClass(MatchUpDao.class);
        registerDaoClass(ScoreDao.class);
        registerDaoClass(CalendarDao.class);
        registerDaoClass(TwitterContentDao.class);
        registerDaoClass(BoxScoreDao.class);
        registerDaoClass(LeagueStatsDao.class);
        registerDaoClass(NewsTwitterContentDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Session scope makes repeated loads of the same key within one session return the same
        // object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
