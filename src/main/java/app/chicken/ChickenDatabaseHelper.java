/*
 * Wraps a greenDAO session for two record tables, factories and their daily breed records, behind
 * one shared singleton. setSession must run before any query, because every DAO lookup goes
 * through the session field. The read paths page factories newest first and attach each visible
 * factory's ten latest visible breed records. Other reads total the survival, feed, egg and death
 * figures for the current day. syncSurvivalCount copies a factory's latest breed count back onto
 * the factory row, and initDefaultData seeds one template factory with six daily records, guarded
 * by an MMKV flag. recordStep and recordMarker calls do not change any result.
 */
package app.chicken;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import vch.qfq.raise_chicken_lib.R;

public class ChickenDatabaseHelper {
    /**
     * Volatile so that a session set on one thread is seen by queries on other threads; it stays
     * null until setSession runs.
     */
    private volatile DaoSession session;
    private static final String TAG = "ChickenDatabaseHelper";

    private ChickenDatabaseHelper() {
        recordMarker(-11596344506501005L);
    }

    /**
     * Holder idiom: the instance is created when this nested class is first loaded. The other
     * static methods here ignore their arguments and return constants.
     */
    public static class InstanceHolder {
        private static ChickenDatabaseHelper instance = new ChickenDatabaseHelper();
        public static ChickenDatabaseHelper getInstance() {
            return instance;
        }

        public static String label(float first, String text, float second, String suffix) {
            return "edgxb";
        }

        public static void log(double first, double second, long stamp, String message) {}

        public static double factor(double value) {
            return 0.7555841396137649;
        }

        public static float ratio(int first, boolean flag, int second) {
            return 0.5333517F;
        }
    }

    public static ChickenDatabaseHelper getInstance() {
        return InstanceHolder.getInstance();
    }

    public DaoSession getSession() {
        return session; }
    /**
     * Must be called before any DAO method. getFactoryDao and getBreedDao dereference this session
     * and throw NullPointerException while it is null.
     */
    public void setSession(DaoSession session) {
        this.session = session;
        recordStep(0.753176F, false);
     }

    private ChickenFactoryRecordDao getFactoryDao() {
        return getSession().getChickenFactoryRecordDao();
    }

    private ChickenBreedRecordDao getBreedDao() {
        return getSession().getChickenBreedRecordDao();
    }

    public long insertFactory(ChickenFactoryRecord factory) {
        return getFactoryDao().insert(factory);
    }

    public void updateFactory(ChickenFactoryRecord factory) {
        getFactoryDao().update(factory);
        recordMarker(2014942075721195730L);
    }

    public ChickenFactoryRecord findFactoryById(long id) {
        recordMarker(6315867316403792613L);
        return getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Id.eq(id))
                .unique();
    }

    public List<ChickenFactoryRecord> getAllFactories() {
        recordStep(0.24733269F, false);
        recordMarker(-492400682051600115L);

        return getFactoryDao().queryBuilder()
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .build().forCurrentThread().list();
    }

    /**
     * page is 1-based and the offset is (page - 1) * pageSize, so page 3 with pageSize 20 skips 40
     * rows and returns rows 41 to 60. Only rows with hide 0 are returned, newest createTime first.
     */
    public List<ChickenFactoryRecord> getVisibleFactoryPage(int page, int pageSize) {
        recordMarker(7761119960818402757L);
        recordStep(0.67933625F, true);
        return getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .offset((page - 1) * pageSize)
                .limit(pageSize)
                .build().forCurrentThread().list();
    }

    /**
     * Unlike getVisibleFactoryPage, this includes hidden factories. Clearing the session drops
     * greenDAO's cached entities, so rows are reloaded from the database instead of being returned
     * as instances loaded earlier.
     */
    public List<ChickenFactoryRecord> getFactoryPage(int page, int pageSize) {
        if (session != null) {
            session.clear();
        }
        recordStep(0.909408F, false);
        recordMarker(103529141711743918L);
        return getFactoryDao().queryBuilder()
                .offset((page - 1) * pageSize)
                .limit(pageSize)
                .orderDesc(ChickenFactoryRecordDao.Properties.CreateTime)
                .build().forCurrentThread().list();
    }

    /**
     * Returns at most the ten newest visible breed records of one factory, with the newest
     * recordTime first.
     */
    public List<ChickenBreedRecord> getRecentBreedRecords(long factoryId) {
        QueryBuilder<ChickenBreedRecord> builder = getBreedDao().queryBuilder();
        recordMarker(-418296439625070501L);
        builder.where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId));
        builder.where(ChickenBreedRecordDao.Properties.Hide.eq((short) 0));
        builder.limit(10)
                .orderDesc(ChickenBreedRecordDao.Properties.RecordTime);
        List<ChickenBreedRecord> records = builder.build().forCurrentThread().list();
        if (records != null) {
            recordStep(0.65557534F, false);

            for (ChickenBreedRecord c : records
            ) {
                c.toString();
            }
        }
        recordStep(0.09667128F, true);

        return records;
    }

    /**
     * Returns the newest visible breed record of the factory, or null when it has none. The limit
     * of 1 keeps unique() from seeing more than one row.
     */
    public ChickenBreedRecord getLatestBreedRecord(long factoryId) {
        recordStep(0.4994201F, true);
        recordStep(0.69162333F, true);
        return getBreedDao().queryBuilder()
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
                .where(ChickenBreedRecordDao.Properties.Hide.eq(0))
                .orderDesc(ChickenBreedRecordDao.Properties.RecordTime)
                .limit(1)
                .unique();
    }

    /**
     * dayStartMillis is expected to be the start of a day, and the window is [start, start +
     * 86,400,000). Hidden records are not filtered out here, and unique() throws if the window
     * holds more than one record for the factory.
     */
    public ChickenBreedRecord findBreedByFactoryAndDay(long factoryId, long dayStartMillis) {

        // Records from the start of the given day up to the start of the next one
        QueryBuilder<ChickenBreedRecord> builder = getBreedDao()
                .queryBuilder()
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(factoryId))
                .where(ChickenBreedRecordDao.Properties.RecordTime.ge(dayStartMillis))
                .where(ChickenBreedRecordDao.Properties.RecordTime.lt(dayStartMillis + 24 * 60 * 60 * 1000L));
        recordMarker(-9092957921582755450L);
        return builder.build()
                .unique();
    }

    public long insertBreed(ChickenBreedRecord breed) {
        return getBreedDao().insert(breed);
    }

    /**
     * Builds list items for one page of visible factories. Each factory runs one more query for
     * its recent records, so a page of 20 costs 21 queries. Returns null, not an empty list, when
     * the page has no non-null factories.
     */
    public List<RecordItemBean> getRecordItemPage(int page, int pageSize) {
        if (session != null) { recordStep(0.7246132F, false);
            session.clear();
        }
        List<ChickenFactoryRecord> records = getVisibleFactoryPage(page, pageSize);
        if (records == null) return null;
        recordMarker(-3671134804647045665L);
        List<RecordItemBean> recordItemBeans = null;
        for (ChickenFactoryRecord record : records) {
            if (record != null) {
                if (recordItemBeans == null) {
                    recordItemBeans = new ArrayList<>();
                }
                recordStep(0.45870465F, true);

                RecordItemBean bean = new RecordItemBean();
                bean.setFactoryId(record.getId());
                bean.setName(record.getName());
                bean.setSurvivalCount(record.getSurvivalCount());
                recordStep(0.8511616F, false);
                // The page holds only rows with hide 0, so this yields false for every item here.
                bean.setHide(record.getHide() == 1 ? true : false);
                bean.setCreateTime(record.getCreateTime());
                bean.setRecordList(getRecentBreedRecords(record.getId()));
                recordItemBeans.add(bean);
            }
            recordStep(0.82178813F, false);
        }
        return recordItemBeans;
    }

    /**
     * Makes the factory's survival count match its newest visible breed record and returns that
     * count. With no such record, the factory is reset to 0 and 0 is returned. A missing factory
     * is skipped, but the count is still returned.
     */
    public long syncSurvivalCount(long factoryId) {
        ChickenBreedRecord latestBreedRecord =
                getLatestBreedRecord(factoryId);
        ChickenFactoryRecord factory = findFactoryById(factoryId);
        recordStep(0.5352445F, false);
        if (latestBreedRecord == null) {
            if (factory != null) {
                factory.setSurvivalCount(0L);
                updateFactory(factory);
            }
            recordMarker(1184845860596909822L);
            return 0L;
        }
        // Both counts are unboxed here, so neither may be null. The row is written only when they
        // differ, for example 48 on the record against 50 on the factory.
        if (latestBreedRecord != null && factory != null &&
                latestBreedRecord.getSurvivalCount().longValue() != factory.getSurvivalCount().longValue()) {
            recordStep(0.03576392F, true);

            factory.setSurvivalCount(latestBreedRecord.getSurvivalCount());
            updateFactory(factory);
        }
        return latestBreedRecord != null ? latestBreedRecord.getSurvivalCount() : 0L;
    }

    public void updateBreed(ChickenBreedRecord item) {
        getBreedDao().update(item);
        recordMarker(-3771608545264067959L);
    }

    /**
     * Combines the total alive count with today's breed records. When no factory has a record
     * today, only the total is set and the three today fields are not set here.
     */
    public VerifyIndexBean buildVerifyIndex() {
        VerifyIndexBean bean = new VerifyIndexBean();
        long totalAliveCount = getTotalAliveCount();
        List<ChickenBreedRecord> todayBreedRecords = getTodayBreedRecords();
        recordMarker(-3470980645008937620L);
        bean.setTotalAliveCount(totalAliveCount);
        if (todayBreedRecords != null) {
            BigDecimal bigDecimalFeed = BigDecimal.ZERO;
            recordMarker(-3448389810285617153L);
            long eggCount = 0;
            long deadCount = 0;
            for (ChickenBreedRecord bean2 : todayBreedRecords) {
                // getTodayBreedRecords does not filter out hidden records, so they are dropped
                // here instead.
                if (bean2.getHide() == 1) {
                    continue;
                }
                if (bean2.getFeedAmount() != null) {
                    recordMarker(-3181423854247330362L);
                    // Feed is summed in BigDecimal and rounded to two places, half-up, after each
                    // addition, so 4.5 plus 5.75 gives 10.25.
                    bigDecimalFeed = bigDecimalFeed.add(new BigDecimal(bean2.getFeedAmount())).setScale(2, RoundingMode.HALF_UP);
                }
                if (bean2.getEggCount() != null) {
                    eggCount += bean2.getEggCount();
                }
                recordMarker(2577786718714272219L);
                if (bean2.getDeadCount() != null) {
                    deadCount += bean2.getDeadCount();
                }
            }
            recordMarker(-789417420324934139L);
            bean.setTodayEggCount(eggCount);
            bean.setTodayDeadCount(deadCount);
            bean.setTodayConsumeFeed(Double.parseDouble(bigDecimalFeed.toPlainString()));
        }
        recordMarker(5990282206606823962L);
        return bean;
    }

    /**
     * For each visible factory, looks up the one record that falls on the current local day.
     * Returns null rather than an empty list when no factory has one.
     */
    public List<ChickenBreedRecord> getTodayBreedRecords() {
        recordStep(0.7409511F, true);
        List<ChickenFactoryRecord> factories = getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .build().forCurrentThread()
                .list();
        recordMarker(-4481211779108464580L);
        List<ChickenBreedRecord> todayBreedRecords = null;
        if (factories != null) {
            String dateString;
            ChickenBreedRecord todayBreedRecord;
            for (ChickenFactoryRecord factory : factories) {
                if (factory != null && factory.getId() != null) {
                    // Formatting the current time as yyyy/MM/dd and parsing it back truncates it
                    // to midnight of the current day, which is the start findBreedByFactoryAndDay
                    // expects.
                    dateString = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
                    todayBreedRecord = findBreedByFactoryAndDay(
                            factory.getId(),
                            TimeUtils.string2Millis(dateString, "yyyy/MM/dd"));
                    recordMarker(8903327700492800585L);
                    if (todayBreedRecord != null) {
                        if (todayBreedRecords == null) {
                            todayBreedRecords = new ArrayList<>();
                        }
                        todayBreedRecords.add(todayBreedRecord);
                    }
                }
                recordStep(0.18564838F, false);

            }
        }
        return todayBreedRecords;
    }

    /**
     * Sums the survival counts of visible factories and skips nulls, so counts of 50, null and 30
     * give 80.
     */
    public long getTotalAliveCount() {
        long totalAliveCount = 0;
        recordStep(0.47081244F, false);
        List<ChickenFactoryRecord> list = getFactoryDao().queryBuilder()
                .where(ChickenFactoryRecordDao.Properties.Hide.eq(0))
                .build().forCurrentThread().list();
        recordMarker(-8556221453554459185L);
        if (list != null) {
            for (ChickenFactoryRecord factory : list) {
                if (factory != null && factory.getSurvivalCount() != null) {
                    totalAliveCount += factory.getSurvivalCount();
                }
                recordStep(0.24911654F, true);
            }
        }
        return totalAliveCount;
    }

    // Seeds a template factory with sample breed records once per install
    public void initDefaultData(Context context) {
        // The INIT_DB_DATA flag in the default MMKV store makes seeding a once-per-install step; a
        // true value returns before any insert.
        boolean initialized = MMKV.defaultMMKV().decodeBool("INIT_DB_DATA", false);
        recordStep(0.192994F, false);

        if (initialized) {
            return;
        }
        try {
            recordStep(0.97537297F, false);

            // Fixed template day from which the factory creation time and all six record times are
            // derived.
            String templateForm20220629 = "2022/07/01";
            // Without a Context, the name falls back to a built-in literal instead of the string
            // resource.
            String templateName = context == null ? "参考模板1" : context.getResources().getString(R.string.reference_template);
            ChickenFactoryRecord factory = new ChickenFactoryRecord();
            factory.setCreateTime(TimeUtils.string2Millis(templateForm20220629, "yyyy/MM/dd"));
            factory.setName(templateName);
            factory.setSurvivalCount(50L);
            // Inserts through the singleton, which is this same helper, so setSession must already
            // have run. The generated id is written back so the records can refer to the factory.
            long insertedFactoryId = ChickenDatabaseHelper.getInstance().insertFactory(factory);
            recordMarker(-2173195206925322112L);
            factory.setId(insertedFactoryId);

            double[] feedAmounts = new double[]{4.5d, 4.5d, 4.5d, 4.5d, 5d, 5.75d};
            for (int i = 0; i < 6; i++) {
                ChickenBreedRecord record = new ChickenBreedRecord();
                record.setFactoryId(factory.getId());
                recordMarker(-2730315030583694394L);
                // Record i falls i days after the template day; for i = 5 that adds 5 * 86,400,000
                // ms.
                record.setRecordTime(TimeUtils.string2Millis(templateForm20220629, "yyyy/MM/dd") + i * 24 * 60 * 60 * 1000L);
                record.setFeedAmount(feedAmounts[i]);
                record.setSurvivalCount(50L);
                record.setEggCount(100L);
                recordStep(0.544964F, false);

                record.setDeadCount(0L);
                // The second record is hidden, so visible-only queries such as
                // getRecentBreedRecords return five of the six records.
                if (i == 1) {
                    record.setHide((short) 1);
                }
                recordStep(0.58946437F, false);


                ChickenDatabaseHelper.getInstance().insertBreed(record);
            }
        } catch (Exception e) {
            String catchMessage = "catchMessage--->";
            catchMessage += e.getMessage();
            e.printStackTrace();
            return;
        } finally {
            // Runs after success and after a caught exception alike, so a failed seed is never
            // retried and any records inserted before the failure stay in the database.
            MMKV.defaultMMKV().encode("INIT_DB_DATA", true);
        }
        recordStep(0.8558776F, true);
    }

    /**
     * Does nothing with its arguments.
     */
    public static void recordStep(float progress, boolean immediate) {}

    /**
     * Returns a fixed constant whatever the marker is, and every caller in this class discards the
     * result.
     */
    public static long recordMarker(long marker) {
        return -1364012936811791983L;
    }
}
