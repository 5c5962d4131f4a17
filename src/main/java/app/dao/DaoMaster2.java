/*
 * greenDAO master for the history database's eight DAOs. The static createAllTables and
 * dropAllTables methods call each DAO's table method in a fixed order. BaseOpenHelper creates
 * every table when a database is first created and leaves onUpgrade to subclasses. The constructor
 * registers each DAO class so that daoConfigMap holds its configuration. newSession hands the
 * database and that map to DaoSession2.
 */
package app.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.dao2.AicartoonHistoryDao;
import app.dao2.CountObjectHistoryDao;
import app.dao2.CountObjectLocationDao;
import app.dao2.IdentifyAuditHistoryDao;
import app.dao2.IdentifyRecordDao;
import app.dao2.LogoBeanDao;
import app.dao2.RareBeanDao;
import app.dao2.ResultBeanDao;

/**
 * Master of DAO of the history database (history-db.db): knows all DAOs of DaoSession2.
 */
public class DaoMaster2 extends AbstractDaoMaster {
    /**
     * Both the open helper and the master use this number. Raising it makes the helper run the
     * subclass's onUpgrade on existing databases.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, each table is created only if absent. With false, a table that
        // already exists makes the call fail.
        AicartoonHistoryDao.createTable(db, ifNotExists);
        CountObjectHistoryDao.createTable(db, ifNotExists);
        CountObjectLocationDao.createTable(db, ifNotExists);
        LogoBeanDao.createTable(db, ifNotExists);
        IdentifyAuditHistoryDao.createTable(db, ifNotExists);
        IdentifyRecordDao.createTable(db, ifNotExists);
        RareBeanDao.createTable(db, ifNotExists);
        ResultBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Dropping deletes each table with all its rows. ifExists true lets missing tables pass
        // without an error.
        AicartoonHistoryDao.dropTable(db, ifExists);
        CountObjectHistoryDao.dropTable(db, ifExists);
        CountObjectLocationDao.dropTable(db, ifExists);
        LogoBeanDao.dropTable(db, ifExists);
        IdentifyAuditHistoryDao.dropTable(db, ifExists);
        IdentifyRecordDao.dropTable(db, ifExists);
        RareBeanDao.dropTable(db, ifExists);
        ResultBeanDao.dropTable(db, ifExists);
    }

    /**
     * Builds the tables of a new database; subclasses implement onUpgrade.
     */
    public static abstract class BaseOpenHelper extends DatabaseOpenHelper {
        public BaseOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false is enough here because onCreate runs only when the database file is first
            // created.
            createAllTables(db, false);
        }
    }

    public DaoMaster2(Database db) {
        super(db, SCHEMA_VERSION);
        // A DAO added to the schema must be registered here and listed in both static methods, or
        // sessions lack its config or its table never exists.
        registerDaoClass(AicartoonHistoryDao.class);
        registerDaoClass(CountObjectHistoryDao.class);
        registerDaoClass(CountObjectLocationDao.class);
        registerDaoClass(LogoBeanDao.class);
        registerDaoClass(IdentifyAuditHistoryDao.class);
        registerDaoClass(IdentifyRecordDao.class);
        registerDaoClass(RareBeanDao.class);
        registerDaoClass(ResultBeanDao.class);
    }

    @Override
    public DaoSession2 newSession() {
        // The Session scope caches entities by key, so loading the same row twice in one session
        // returns the same object.
        return new DaoSession2(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession2 newSession(IdentityScopeType type) {
        // Lets callers choose another scope, e.g. IdentityScopeType.None to skip the entity cache.
        return new DaoSession2(db, type, daoConfigMap);
    }
}
