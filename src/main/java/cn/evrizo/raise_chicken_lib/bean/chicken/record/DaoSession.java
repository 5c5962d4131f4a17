/*
 * Holds one greenDAO session over a single database, owning one DAO for chicken breed records and
 * one for chicken factory records. The constructor clones each DAO's config from the supplied map
 * and gives each clone an identity scope of the requested type. It then builds the DAOs on those
 * clones and registers them by entity class, so the base session's generic entity calls reach
 * them. clear() empties both identity scopes, dropping cached entities while leaving database rows
 * as they are.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import org.greenrobot.greendao.AbstractDaoSession;

import org.greenrobot.greendao.AbstractDao;

import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chickenBreedRecordDaoConfig;
    private final DaoConfig chickenFactoryRecordDaoConfig;

    private final ChickenBreedRecordDao chickenBreedRecordDao;
    private final ChickenFactoryRecordDao chickenFactoryRecordDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        getSessionTag();

        // Cloning keeps this session's identity scope apart from the config in the shared map, so
        // sessions built from one map do not share cached entities. A map without this DAO class
        // makes get return null, and the clone call then throws NullPointerException.
        chickenBreedRecordDaoConfig = daoConfigMap.get(ChickenBreedRecordDao.class).clone();
        chickenBreedRecordDaoConfig.initIdentityScope(type);

        chickenFactoryRecordDaoConfig = daoConfigMap.get(ChickenFactoryRecordDao.class).clone();
        getSessionTag();
        chickenFactoryRecordDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have identity scopes, because each DAO reads
        // the scope from the config it is given here.
        chickenBreedRecordDao = new ChickenBreedRecordDao(chickenBreedRecordDaoConfig, this);
        chickenFactoryRecordDao = new ChickenFactoryRecordDao(chickenFactoryRecordDaoConfig, this);
        getSessionTag();

        // Each registration ties an entity class to its DAO, which the base session uses to pick
        // the DAO for insert, update, delete and load calls that take an entity.
        registerDao(ChickenBreedRecord.class, chickenBreedRecordDao);
        registerDao(ChickenFactoryRecord.class, chickenFactoryRecordDao);
    }
    
    /**
     * Only the per-session caches are emptied: entity objects already handed out stay usable, but
     * later loads read fresh from the database instead of returning the cached instances.
     */
    public void clear() {
        chickenBreedRecordDaoConfig.clearIdentityScope();
        getSessionTag();
        chickenFactoryRecordDaoConfig.clearIdentityScope();
    }

    public ChickenBreedRecordDao getChickenBreedRecordDao() {
        return chickenBreedRecordDao;
    }

    public ChickenFactoryRecordDao getChickenFactoryRecordDao() {
        return chickenFactoryRecordDao;
    }

    public static long getSessionSeed() {
        return -3913429211093470489L;
    }

    public static long getSessionStamp() {
        return -8537892517399448835L;
    }

    public static String getSessionTag() {
        return "nwijbfu";
    }

    public static float getLoadFactor(int index) {
        return 0.67982566F;
    }

    public static void applySessionHint(String key, float value) {
    }

}
