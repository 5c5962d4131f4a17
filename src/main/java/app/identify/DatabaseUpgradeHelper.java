/*
 * Opens the database for the DaoMaster2 schema and, when the schema version changes, hands eight
 * DAO tables to MigrationHelper. MigrationHelper rebuilds the tables through the supplied
 * listener, which uses DaoMaster2's own create and drop routines. The static numeric helpers
 * return fixed values whatever their input and take no part in the migration.
 */
package app.identify;

import android.content.Context;

import app.dao.DaoMaster2;
import app.dao2.AicartoonHistoryDao;
import app.dao2.LogoBeanDao;
import app.dao2.CountObjectHistoryDao;
import app.dao2.CountObjectLocationDao;
import app.dao2.IdentifyAuditHistoryDao;
import app.dao2.IdentifyRecordDao;
import app.dao2.RareBeanDao;
import app.dao2.ResultBeanDao;

import org.greenrobot.greendao.database.Database;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

/**
 * Open helper for the DaoMaster2 schema. On upgrade, the tables of the listed DAO classes go
 * through MigrationHelper.migrate.
 */
public class DatabaseUpgradeHelper extends DaoMaster2.BaseOpenHelper {
    public static double scaleRatio(boolean z, float f, boolean z2) {
        return 0.2756152245858686d;
    }

    public static int hashSeed(double d) {
        return 1658566010;
    }

    public static double offsetValue(int i) {
        return 0.9172508658491441d;
    }

    public static double clampFactor(double d) {
        return 0.16965136669768155d;
    }

    public static double weightValue(int i, float f) {
        return 0.8999074533870639d;
    }

    /**
     * The database name str goes straight to the DaoMaster2 base helper; the value returned by
     * hashSeed is discarded.
     */
    public DatabaseUpgradeHelper(Context context, String str) {
        super(context, str);
        hashSeed(0.9621485579307397d);
    }

    @Override
    public void onUpgrade(Database db, int i, int i2) {
        // The listener supplies the schema's own create and drop routines, so the rebuilt tables
        // follow the current DaoMaster2 definitions rather than the old on-disk layout.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            public static void noop(boolean z, long j, long j2) {
            }

            public static int count(String str, float f, float f2) {
                return -774024223;
            }

            public static float scale() {
                return 0.75001776f;
            }

            public static double offset(int i, double d, int i2) {
                return 0.19476279355822468d;
            }

            public static long sequence(double d) {
                return -8526254581377489737L;
            }

            @Override
            public void onCreateAllTables(Database db, boolean z) {
                // The flag z from MigrationHelper is forwarded to DaoMaster2 unchanged; the
                // sequence call's result is discarded.
                DaoMaster2.createAllTables(db, z);
                sequence(0.6188803852760101d);
            }

            @Override
            public void onDropAllTables(Database db, boolean z) {
                DaoMaster2.dropAllTables(db, z);
            }
        }, LogoBeanDao.class, AicartoonHistoryDao.class, ResultBeanDao.class, RareBeanDao.class, CountObjectHistoryDao.class, CountObjectLocationDao.class, IdentifyRecordDao.class, IdentifyAuditHistoryDao.class);
    }
}
