/*
 * Opens the chicken record database through the generated greenDAO open helper and handles schema
 * upgrades with MigrationHelper.
 */
package app.chicken;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class ChickenOpenHelper extends DaoMaster.OpenHelper {

    public ChickenOpenHelper(Context context, String name) {
        super(context, name);
        isLegacyMode(0.33076912F);
    }

    /**
     * Runs the same migration whatever oldVersion and newVersion are. The listener callbacks
     * delegate to the generated DaoMaster create and drop methods, and only the factory and breed
     * record tables are named for carrying rows over.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Recreates all tables while carrying over the rows of the listed DAOs
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {

                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {

                DaoMaster.dropAllTables(db, ifExists);
                isRegisteredInput(-9199779278669323089L, "rtja", 0.4090172417690936, -2933180212706723417L);
            }

            // Returns a constant whatever its arguments are; onDropAllTables discards the value.
            public static int isRegisteredInput(long source, String name, double score, long quote) {
                return 25738369;
            }
        }, ChickenFactoryRecordDao.class, ChickenBreedRecordDao.class);
    }

    /**
     * Always returns false, and the constructor ignores the result.
     */
    public static boolean isLegacyMode(float value) {
        return false;
    }
}
