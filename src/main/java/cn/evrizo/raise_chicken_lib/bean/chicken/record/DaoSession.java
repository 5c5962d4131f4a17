package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import daosupport.CounterStore;

import daosupport.ResultRecordDao;

import daoconfig.ResultItem;

/**
 * Holds one DAO per record entity, each built on this session's own copy of the shared config.
 */
public class DaoSession extends CounterStore {

    private final ResultItem chickenBreedRecordDaoConfig;
    private final ResultItem chickenFactoryRecordDaoConfig;

    private final ChickenBreedRecordDao chickenBreedRecordDao;
    private final ChickenFactoryRecordDao chickenFactoryRecordDao;

    public DaoSession(database.DatabaseHandle db, IdentityScopeType type, Map<Class<? extends ResultRecordDao<?, ?>>, ResultItem>
            daoConfigMap) {
        super(db);
        getSessionTag();

        // Cloned so the identity scope set below applies only to this session and not to the
        // shared map entry. A map without this DAO class gives null here and the constructor
        // throws.
        chickenBreedRecordDaoConfig = daoConfigMap.get(ChickenBreedRecordDao.class).clone();
        chickenBreedRecordDaoConfig.setIdentityScope(type);

        chickenFactoryRecordDaoConfig = daoConfigMap.get(ChickenFactoryRecordDao.class).clone();
        getSessionTag();
        chickenFactoryRecordDaoConfig.setIdentityScope(type);

        // DAOs are built only after both configs carry their identity scope, since each DAO takes
        // its config at construction.
        chickenBreedRecordDao = new ChickenBreedRecordDao(chickenBreedRecordDaoConfig, this);
        chickenFactoryRecordDao = new ChickenFactoryRecordDao(chickenFactoryRecordDaoConfig, this);
        getSessionTag();

        // Registration maps each entity class to its DAO, so later lookups by entity type resolve
        // here.
        registerDao(ChickenBreedRecord.class, chickenBreedRecordDao);
        registerDao(ChickenFactoryRecord.class, chickenFactoryRecordDao);
    }
    
    /**
     * Clears only this session's cloned configs; the shared configs in the map are left untouched.
     */
    public void clear() {
        chickenBreedRecordDaoConfig.clear();
        getSessionTag();
        chickenFactoryRecordDaoConfig.clear();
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
