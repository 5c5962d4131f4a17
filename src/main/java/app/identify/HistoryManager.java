/*
 * Keeps one greenDAO session over the SQLite file history-db.db and reaches it through a
 * process-wide singleton, so every caller shares the same DAOs. initDatabase must run first: until
 * it sets the session, each DAO getter returns null, and most helpers then return false or null or
 * do nothing. The helpers build queries on those DAOs. They count rows within the current calendar
 * day, check the two newest rare records, page through history one page at a time, and group rows
 * by create date with a raw SQL pass followed by one query per date.
 */
package app.identify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;

import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.dao.DaoMaster2;
import app.dao.DaoSession2;
import app.dao.ImageBean;
import app.dao.IdentifyRecord;
import app.dao.AICartoonHistory;
import app.dao.LogoBean;
import app.dao.PhotoEntity;
import app.dao.RareBean;

import app.dao2.CountObjectLocationDao;
import app.dao2.IdentifyRecordDao;
import app.dao2.AicartoonHistoryDao;
import app.dao2.ResultBeanDao;
import app.dao2.RareBeanDao;
import app.dao2.LogoBeanDao;
import app.dao2.CountObjectHistoryDao;
import app.dao2.IdentifyAuditHistoryDao;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds no state besides the session, and instances come only from SingletonHolder because the
 * constructor is private.
 */
public class HistoryManager {

    /**
     * Volatile so a session stored by initDatabase on one thread is visible to DAO getters running
     * on other threads; null means the database has not been opened yet.
     */
    private volatile DaoSession2 session;

    public DaoSession2 getSession() {
        return session;
    }

    public void setSession(DaoSession2 daoSession) {
        this.session = daoSession;
    }

    private static final String dbKey = "vnkkpsw1";

    /**
     * Opens the database once, because the null check on the singleton's session turns later calls
     * into no-ops. DatabaseUpgradeHelper supplies the writable handle, and DaoMaster2 wraps it to
     * create the session that every DAO getter reads.
     */
    public void initDatabase(Context context) {
        if (HistoryManager.getInstance().getSession() == null) {
            DatabaseUpgradeHelper dOpenHelper = new DatabaseUpgradeHelper(context, "history-db.db");
            Database db = dOpenHelper.getWritableDb();
            DaoMaster2 daoMaster = new DaoMaster2(db);
            HistoryManager.getInstance().setSession(daoMaster.newSession());
        }
    }

    /**
     * Reads only the two rows with the latest DateTime, so with fewer than two rows stored the
     * result is false.
     */
    public boolean hasTwoContinuousRare() {
        boolean isTwoContinueRare = false;
        if(getRareDao() != null) {
            QueryBuilder<RareBean> qb = getRareDao().queryBuilder();
            qb.orderDesc(RareBeanDao.Properties.DateTime);
            qb.limit(2);
            List<RareBean> rareBeanList = qb.build().list();
            if (rareBeanList != null && rareBeanList.size() == 2) {
                int tempCount = 0;
                for (RareBean rareBean : rareBeanList) {
                    if (rareBean.isRare()) {
                        ++tempCount;
                    }
                }
                // true only when both of the two latest records are rare
                isTwoContinueRare = tempCount == 2;
            }
        }
        return isTwoContinueRare;
    }

    /**
     * Writes the changed LogoBean back by its key, and is silently skipped when no session exists.
     */
    public void updateHistory(LogoBean logoBean) {
        if(getMainDao() != null) {
            getMainDao().update(logoBean);
        }
    }

    public void updateCount(PhotoEntity photoEntity) {
        if(getCountHistoryDao() != null) {
            getCountHistoryDao().update(photoEntity);
        }
    }

    /**
     * Counts ImageBean rows, fetched through getFeatureDao, whose Time lies in today's window and
     * whose IdentifyType equals type. The result is true once there are three or more, and any
     * exception is printed and yields false.
     */
    public boolean hasRecordsOfType(int type) {
        boolean hasData = false;
        try {
            if (getTypeRecordDao() != null) {
                // start from 00:00:00 of the day
                String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                // l is local midnight of today in milliseconds. The end bound adds 86,400,000 -
                // 1,000 = 86,399,000 ms, which is 23:59:59.000, and between() includes both ends.
                long l = TimeUtils.string2Millis(nowString, "yyyy-MM-dd");
                // one day contains 86400s
                long endTime = l + 24 * 60 * 60 * 1000 - 1000;
                QueryBuilder<ImageBean> queryBuilder = getFeatureDao().queryBuilder();
                queryBuilder.where(IdentifyAuditHistoryDao.Properties.Time.between(l, endTime));
                queryBuilder.where(IdentifyAuditHistoryDao.Properties.IdentifyType.eq(type));
                List<ImageBean> list = queryBuilder.build().list();
                if (list != null && list.size() >= 3) {
                    hasData = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasData;
    }

    /**
     * Does not check the session itself, so initDatabase must have run before this is called.
     */
    public void deleteHistory(AICartoonHistory bean) {
        getHistoryDao().delete(bean);
    }

    /**
     * Each DAO getter returns null until the session is set, which is why callers test the result
     * before using it.
     */
    public IdentifyRecordDao getTypeRecordDao() {
        if (getSession() != null) {
            return getSession().getIdentifyRecordDao();
        }
        return null;
    }

    /**
     * Uses the same day window as hasRecordsOfType but queries IdentifyRecord rows by RecordTime
     * and Type, with the threshold passed in. With size 5, five matching rows today give true and
     * four give false; a size of 0 or less gives true whenever a session exists.
     */
    public boolean hasEnoughRecords(int type, int size) {
        boolean hasData = false;
        try {
            if (getTypeRecordDao() != null) {
                // start from 00:00:00 of the day
                String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                long l = TimeUtils.string2Millis(nowString, "yyyy-MM-dd");
                // one day contains 86400s
                long endTime = l + 24 * 60 * 60 * 1000 - 1000;
                QueryBuilder<IdentifyRecord> queryBuilder = getTypeRecordDao().queryBuilder();
                queryBuilder.where(IdentifyRecordDao.Properties.RecordTime.between(l, endTime));
                queryBuilder.where(IdentifyRecordDao.Properties.Type.eq(type));
                List<IdentifyRecord> list = queryBuilder.build().list();
                if (list != null && list.size() >= size) {
                    hasData = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasData;
    }

    public LogoBeanDao getMainDao() {
        if (getSession() != null) {
            return getSession().getLogoBeanDao();
        }
        return null;
    }

    public CountObjectHistoryDao getCountHistoryDao() {
        if (getSession() != null) {
            return getSession().getPhotoEntityDao();
        }
        return null;
    }

    public CountObjectLocationDao getTypeDao() {
        if (getSession() != null) {
            return getSession().getLocationBeanDao();
        }
        return null;
    }

    public RareBeanDao getRareDao() {
        if (getSession() != null) {
            return getSession().getRareBeanDao();
        }
        return null;
    }

    public ResultBeanDao getPageDao() {
        if (getSession() != null) {
            return getSession().getTemplateBeanDao();
        }
        return null;
    }

    public AicartoonHistoryDao getHistoryDao() {
        if (getSession() != null) {
            return getSession().getAiCartoonHistoryDao();
        }
        return null;
    }

    public IdentifyAuditHistoryDao getFeatureDao() {
        if (getSession() != null) {
            return getSession().getImageBeanDao();
        }
        return null;
    }

    /**
     * Returns every ImageBean row with no filter, highest Id first, or null when no session
     * exists.
     */
    public List<ImageBean> getAllRecords() {
        IdentifyAuditHistoryDao dao = getFeatureDao();
        if (dao != null) {
            QueryBuilder qb = dao.queryBuilder();
            qb.orderDesc(IdentifyAuditHistoryDao.Properties.Id);
            return qb.build().list();
        } else {
            return null;
        }
    }

    /**
     * pageIndex is one-based: page 3 with pageSize 20 skips 40 rows and returns rows 41 to 60 of
     * the non-deleted history, newest HistoryId first. greenDAO requires a limit whenever an
     * offset is set, and this chain sets both. Errors, including a missing session, are printed
     * and give null.
     */
    public List<AICartoonHistory> getPagedHistory(int pageIndex, int pageSize) {
        List<AICartoonHistory> list = null;
        try {
            QueryBuilder<AICartoonHistory> queryBuilder = getHistoryDao().queryBuilder();
            queryBuilder
                    .where(AicartoonHistoryDao.Properties.IsDelete.eq(0))
                    .offset((pageIndex - 1) * pageSize)
                    .limit(pageSize)
                    .orderDesc(AicartoonHistoryDao.Properties.HistoryId);
            list = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Removes every AICartoonHistory row whatever its IsDelete value, and needs an open session.
     */
    public void clearAll() {
        getHistoryDao().deleteAll();
    }

    /**
     * Returns at most four non-deleted LogoBean rows, highest Id first, or null without a session.
     */
    public List<LogoBean> getActiveHistory() {
        List<LogoBean> list = null;
        if (getMainDao() != null) {
            QueryBuilder<LogoBean> qb = getMainDao().queryBuilder();
            qb.where(LogoBeanDao.Properties.Is_delete.eq(0));
            qb.orderDesc(LogoBeanDao.Properties.Id);
            qb.limit(4);
            list = qb.build().list();
        }
        return list;
    }

    /**
     * True only when today's window holds ten or more rows with IsRare set; errors are printed and
     * give false.
     */
    public boolean hasRareToday() {
        boolean tempIsRare = false;
        try {
            if(getRareDao() != null) {
                // start from 00:00:00 of the day
                String nowString = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                long l = TimeUtils.string2Millis(nowString, "yyyy-MM-dd");
                // one day contains 86400s
                long endTime = l + 24 * 60 * 60 * 1000 - 1000;
                QueryBuilder<RareBean> queryBuilder = getRareDao().queryBuilder();
                queryBuilder.where(RareBeanDao.Properties.IsRare.eq(true));
                queryBuilder.where(RareBeanDao.Properties.DateTime.between(l, endTime));
                List<RareBean> todayRareList = queryBuilder.build().list();
                tempIsRare = todayRareList != null && todayRareList.size() >= 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempIsRare;
    }

    /**
     * Works in two passes. A raw SQL query lists each distinct CreateDate once, newest first, then
     * one query per date fetches that date's non-deleted rows by descending Id. A date whose rows
     * are all deleted produces no group, so the list can be empty; it is null when no session
     * exists or no dates are found. The Range lint is suppressed for getColumnIndex, whose column
     * is always in the select list.
     */
    @SuppressLint("Range")
    public List<history.HistoryEntry> getGroupedHistory() {
        LogoBeanDao dao = getMainDao();
        if (dao == null) return null;
        // distinct create dates, newest first
        String sql = "select " + LogoBeanDao.Properties.CreateDate.columnName
                + " from " + "HISTORY_DAO group by " + LogoBeanDao.Properties.CreateDate.columnName
                + " order by " + LogoBeanDao.Properties.CreateDate.columnName + " desc";
        // The table name is a literal and must match the table LogoBeanDao maps.
        Cursor cursor = getMainDao().getDatabase().rawQuery(sql, null);
        List<String> names = null;
        if (cursor != null) {
            names = new ArrayList<>();
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex(LogoBeanDao.Properties.CreateDate.columnName));
                names.add(createTime);
            }
            // The cursor is closed once every date has been copied into names, because the
            // per-date queries below read that list, not the cursor.
            cursor.close();
        }
        List<history.HistoryEntry> resultList = null;
        if (names != null && names.size() > 0) {
            resultList = new ArrayList<>();
            for (String createDate : names) {
                QueryBuilder<LogoBean> qb = getMainDao().queryBuilder();
                qb.where(LogoBeanDao.Properties.Is_delete.eq(0));
                qb.where(LogoBeanDao.Properties.CreateDate.eq(createDate));
                qb.orderDesc(LogoBeanDao.Properties.Id);
                List<LogoBean> historyItems = qb.build().list();
                if (historyItems != null && historyItems.size() > 0) {
                    history.HistoryEntry group = new history.HistoryEntry();
                    group.setTitle(createDate);
                    group.setPhotos(historyItems);
                    resultList.add(group);
                }
            }
        }
        return resultList;
    }

    /**
     * Applies the same two-pass grouping as getGroupedHistory to PhotoEntity rows in
     * COUNT_OBJECT_HISTORY_DAO, filtered by IsDelete and ordered by descending Id within each
     * date.
     */
    @SuppressLint("Range")
    public List<history.HistoryGroup> getGroupedCounts() {
        CountObjectHistoryDao dao = getCountHistoryDao();
        if (dao == null) return null;
        // distinct create dates, newest first
        String sql = "select " + CountObjectHistoryDao.Properties.CreateDate.columnName
                + " from " + "COUNT_OBJECT_HISTORY_DAO group by " + LogoBeanDao.Properties.CreateDate.columnName
                + " order by " + LogoBeanDao.Properties.CreateDate.columnName + " desc";
        Cursor cursor = getCountHistoryDao().getDatabase().rawQuery(sql, null);
        List<String> names = null;
        if (cursor != null) {
            names = new ArrayList<>();
            while (cursor.moveToNext()) {
                String createTime = cursor.getString(cursor.getColumnIndex(CountObjectHistoryDao.Properties.CreateDate.columnName));
                names.add(createTime);
            }
            cursor.close();
        }
        List<history.HistoryGroup> resultList = null;
        if (names != null && names.size() > 0) {
            resultList = new ArrayList<>();
            for (String createDate : names) {
                QueryBuilder<PhotoEntity> qb = getCountHistoryDao().queryBuilder();
                qb.where(CountObjectHistoryDao.Properties.IsDelete.eq(0));
                qb.where(CountObjectHistoryDao.Properties.CreateDate.eq(createDate));
                qb.orderDesc(CountObjectHistoryDao.Properties.Id);
                List<PhotoEntity> historyItems = qb.build().list();
                if (historyItems != null && historyItems.size() > 0) {
                    history.HistoryGroup group = new history.HistoryGroup();
                    group.setTitle(createDate);
                    group.setPhotos(historyItems);
                    resultList.add(group);
                }
            }
        }
        return resultList;
    }

    private HistoryManager() {
    }

    /**
     * Returns false for any value and seed, and reads neither argument.
     */
    public static boolean check(int value, long seed) {
        return false;
    }

    /**
     * Uses the holder idiom. The JVM creates instance when this class is first initialized, on
     * first use such as getInstance, and class initialization runs only once even with concurrent
     * callers.
     */
    public static class SingletonHolder {

        private static HistoryManager instance = new HistoryManager();

        public static HistoryManager getInstance() {
            return instance;
        }

        /**
         * Gives the same constant whatever value is passed.
         */
        public static float ratio(double value) {
            return 0.41966397F;
        }

    }

    /**
     * Used everywhere, including inside initDatabase, so every caller works with the holder's
     * single instance and its shared session.
     */
    public static HistoryManager getInstance() {
        return SingletonHolder.getInstance();
    }

}
