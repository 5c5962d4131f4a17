/*
 * Builds one greenDAO session over a Database that owns eight DAOs, one for each entity class of
 * this package. The constructor clones each DAO's config from the shared map and gives the clone
 * an identity scope of the requested type. It then creates the DAO on that clone with this session
 * and registers the DAO under its entity class. clear() empties the identity caches held on those
 * clones. The getters return the same DAO instances for the whole life of the session.
 */
package app.dao;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import app.dao2.CountObjectHistoryDao;
import app.dao2.CountObjectLocationDao;
import app.dao2.AicartoonHistoryDao;
import app.dao2.IdentifyAuditHistoryDao;
import app.dao2.IdentifyRecordDao;
import app.dao2.LogoBeanDao;
import app.dao2.RareBeanDao;
import app.dao2.ResultBeanDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession2 extends AbstractDaoSession {

    /**
     * These are per-session copies. initIdentityScope is called on the clone, so the scope it
     * creates belongs to this session and not to the config kept in the shared map.
     */
    private final DaoConfig aiCartoonHistoryDaoConfig;
    private final DaoConfig photoEntityDaoConfig;
    private final DaoConfig locationBeanDaoConfig;
    private final DaoConfig logoBeanDaoConfig;
    private final DaoConfig imageBeanDaoConfig;
    private final DaoConfig identifyRecordDaoConfig;
    private final DaoConfig rareBeanDaoConfig;
    private final DaoConfig templateBeanDaoConfig;

    /**
     * The DAO class names do not match the entities they serve; for example, CountObjectHistoryDao
     * is registered for PhotoEntity. The pairing is fixed only by the registerDao calls below.
     */
    private final AicartoonHistoryDao aiCartoonHistoryDao;
    private final CountObjectHistoryDao photoEntityDao;
    private final CountObjectLocationDao locationBeanDao;
    private final LogoBeanDao logoBeanDao;
    private final IdentifyAuditHistoryDao imageBeanDao;
    private final IdentifyRecordDao identifyRecordDao;
    private final RareBeanDao rareBeanDao;
    private final ResultBeanDao templateBeanDao;

    public DaoSession2(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // If a DAO class is missing from the map, get returns null and the clone call throws
        // NullPointerException. The map must therefore hold an entry for each of the eight DAO
        // classes.
        aiCartoonHistoryDaoConfig = daoConfigMap.get(AicartoonHistoryDao.class).clone();
        aiCartoonHistoryDaoConfig.initIdentityScope(type);

        photoEntityDaoConfig = daoConfigMap.get(CountObjectHistoryDao.class).clone();
        photoEntityDaoConfig.initIdentityScope(type);

        locationBeanDaoConfig = daoConfigMap.get(CountObjectLocationDao.class).clone();
        locationBeanDaoConfig.initIdentityScope(type);

        logoBeanDaoConfig = daoConfigMap.get(LogoBeanDao.class).clone();
        logoBeanDaoConfig.initIdentityScope(type);

        imageBeanDaoConfig = daoConfigMap.get(IdentifyAuditHistoryDao.class).clone();
        imageBeanDaoConfig.initIdentityScope(type);

        identifyRecordDaoConfig = daoConfigMap.get(IdentifyRecordDao.class).clone();
        identifyRecordDaoConfig.initIdentityScope(type);

        rareBeanDaoConfig = daoConfigMap.get(RareBeanDao.class).clone();
        rareBeanDaoConfig.initIdentityScope(type);

        templateBeanDaoConfig = daoConfigMap.get(ResultBeanDao.class).clone();
        templateBeanDaoConfig.initIdentityScope(type);

        // Each DAO is created on its own cloned config, after every config has its identity scope,
        // and receives this session.
        aiCartoonHistoryDao = new AicartoonHistoryDao(aiCartoonHistoryDaoConfig, this);
        photoEntityDao = new CountObjectHistoryDao(photoEntityDaoConfig, this);
        locationBeanDao = new CountObjectLocationDao(locationBeanDaoConfig, this);
        logoBeanDao = new LogoBeanDao(logoBeanDaoConfig, this);
        imageBeanDao = new IdentifyAuditHistoryDao(imageBeanDaoConfig, this);
        identifyRecordDao = new IdentifyRecordDao(identifyRecordDaoConfig, this);
        rareBeanDao = new RareBeanDao(rareBeanDaoConfig, this);
        templateBeanDao = new ResultBeanDao(templateBeanDaoConfig, this);

        // registerDao maps an entity class to its DAO, so a generic session call such as
        // insert(photoEntity) is routed to CountObjectHistoryDao. An entity class not registered
        // here has no DAO in this session.
        registerDao(AICartoonHistory.class, aiCartoonHistoryDao);
        registerDao(PhotoEntity.class, photoEntityDao);
        registerDao(LocationBean.class, locationBeanDao);
        registerDao(LogoBean.class, logoBeanDao);
        registerDao(ImageBean.class, imageBeanDao);
        registerDao(IdentifyRecord.class, identifyRecordDao);
        registerDao(RareBean.class, rareBeanDao);
        registerDao(TemplateBean.class, templateBeanDao);
    }

    /**
     * Clears the cached entities in all eight identity scopes. With IdentityScopeType.None the
     * configs hold no scope, and these calls have nothing to clear.
     */
    public void clear() {
        aiCartoonHistoryDaoConfig.clearIdentityScope();
        photoEntityDaoConfig.clearIdentityScope();
        locationBeanDaoConfig.clearIdentityScope();
        logoBeanDaoConfig.clearIdentityScope();
        imageBeanDaoConfig.clearIdentityScope();
        identifyRecordDaoConfig.clearIdentityScope();
        rareBeanDaoConfig.clearIdentityScope();
        templateBeanDaoConfig.clearIdentityScope();
    }

    public IdentifyRecordDao getIdentifyRecordDao() {
        return identifyRecordDao;
    }

    /**
     * Returns the DAO registered for PhotoEntity. PhotoEntity.attach uses this getter to find its
     * own DAO.
     */
    public CountObjectHistoryDao getPhotoEntityDao() {
        return photoEntityDao;
    }

    public LogoBeanDao getLogoBeanDao() {
        return logoBeanDao;
    }

    /**
     * Returns the DAO registered for LocationBean. PhotoEntity.getLocations queries it with the
     * photo's id.
     */
    public CountObjectLocationDao getLocationBeanDao() {
        return locationBeanDao;
    }

    /**
     * Returns the DAO registered for ImageBean, despite the different class name.
     */
    public IdentifyAuditHistoryDao getImageBeanDao() {
        return imageBeanDao;
    }

    public AicartoonHistoryDao getAiCartoonHistoryDao() {
        return aiCartoonHistoryDao;
    }

    /**
     * Returns the DAO registered for TemplateBean. LogoBean.getTemplates queries it with the
     * logo's id.
     */
    public ResultBeanDao getTemplateBeanDao() {
        return templateBeanDao;
    }

    public RareBeanDao getRareBeanDao() {
        return rareBeanDao;
    }

}
