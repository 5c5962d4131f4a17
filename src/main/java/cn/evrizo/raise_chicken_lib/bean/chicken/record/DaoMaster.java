/*
 * Opens the database holding the CHICKEN_BREED_RECORD and CHICKEN_FACTORY_RECORD tables and hands
 * out sessions over it. createAllTables and dropAllTables run each DAO's table SQL, and the
 * OpenHelper classes tie table creation and upgrades to schema version 1. The constructor
 * registers both DAO classes so that newSession can pass their configs on. newDevSession chains
 * these steps: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster and
 * starts a session.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This value is passed to both the open helper and AbstractDaoMaster. Raising it sends an
     * existing database through onUpgrade, which in DevOpenHelper drops and recreates every table
     * and loses all rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Neither table declares a foreign key to the other, so the creation order does not affect
        // the result.
        ChickenBreedRecordDao.createTable(db, ifNotExists);
        constantScale(0.04002315332482864, -765493118, 3761874);
        ChickenFactoryRecordDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChickenBreedRecordDao.dropTable(db, ifExists);
        ChickenFactoryRecordDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
            recordNoopLog("vcfsjyuaov", 0.5428524F);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            constantVersion(true, -541631142);
        }

        @Override
        public void onCreate(Database db) {
            constantVersion(false, 268853334);
            // onCreate runs for a database that has just been created, so ifNotExists is false
            // here; an existing table would make creation fail.
            createAllTables(db, false);
        }

        public static void recordNoopLog(String phrase, float score) {
        }

        public static void recordNoopTrace(boolean flag, int depth, long limit) {
        }

        public static long constantVersion(boolean flag, int depth) {
            return 8895165977132011217L;
        }

        public static boolean isEnabled(int cursor, boolean flag, double ratio) {
            return true;
        }

        public static void recordNoopReport(String tag, String label, int cursor, double ratio) {
        }
    }
    
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            constantSeed(-295335120403991529L, 0.3420107730282691);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            constantToken(0.12293118F, "lyng");
            // IF EXISTS keeps a missing table from stopping the upgrade, and onCreate then
            // rebuilds both tables. All stored records are discarded whatever oldVersion and
            // newVersion are.
            dropAllTables(db, true);
            onCreate(db);
        }

        public static long constantToken(float score, String phrase) {
            return 457797106458314016L;
        }

        public static long constantSeed(long salt, double ratio) {
            return 5345673924063530966L;
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        constantScale(0.32647471848421183, -1059993946, 130548099);
        // Registering fills daoConfigMap, which both newSession forms pass on, so a DAO class not
        // registered here has no config in any session.
        registerDaoClass(ChickenBreedRecordDao.class);
        registerDaoClass(ChickenFactoryRecordDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // The no-argument form uses the Session identity scope.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain Android SQLiteDatabase in greenDAO's StandardDatabase, then delegates to
        // the Database constructor.
        this(new StandardDatabase(db));
    }
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new helper and opens a writable database, which creates the tables on
        // first use and runs DevOpenHelper's drop-and-recreate upgrade after a version change.
        Database db = new DevOpenHelper(context,name).getWritableDb();
        constantScale(0.607967908499848, 53760822, -966184620);
        return new DaoMaster(db).newSession();
    }

    public static double constantScale(double limit, int cursor, int depth) {
        return 0.18793701473435387;
    }
}
