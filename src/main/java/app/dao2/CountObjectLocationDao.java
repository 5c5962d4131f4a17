/*
 * Persists LocationBean rectangles (left, top, width, height) in COUNT_OBJECT_LOCATION_DAO through
 * greenDAO's AbstractDao. Each row may link to a RESULT_ID. The entity's getLocationId and
 * getPhotoId accessors map to the _id and RESULT_ID columns. One column order is shared by the
 * Properties ordinals, the CREATE TABLE list, the bind indexes (ordinal + 1) and the cursor
 * offsets. findByResultId builds a single parameterised query on first use and caches it in
 * resultQuery. Each call then takes a per-thread copy and supplies the result id as its only
 * parameter.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.Query;

import app.dao.DaoSession2;
import app.dao.LocationBean;

/**
 * DAO for table "COUNT_OBJECT_LOCATION_DAO".
*/
public class CountObjectLocationDao extends AbstractDao<LocationBean, Long> {

    public static final String TABLENAME = "COUNT_OBJECT_LOCATION_DAO";

    /**
     * Properties of entity LocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Left = new Property(1, int.class, "left", false, "LEFT");
        public final static Property Top = new Property(2, int.class, "top", false, "TOP");
        public final static Property Width = new Property(3, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(4, int.class, "height", false, "HEIGHT");
        /**
         * ResultId is a nullable Long and RESULT_ID is the only column without NOT NULL, so a
         * location can be stored with no result link.
         */
        public final static Property ResultId = new Property(5, Long.class, "resultId", false, "RESULT_ID");
    }

    /**
     * Built lazily on the first findByResultId call, under a lock on this DAO. After that it is
     * never rebuilt or cleared.
     */
    private Query<LocationBean> resultQuery;

    public CountObjectLocationDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CountObjectLocationDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_LOCATION_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEFT\" INTEGER NOT NULL ," + // 1: left
                "\"TOP\" INTEGER NOT NULL ," + // 2: top
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"RESULT_ID\" INTEGER);"); // 5: resultId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_LOCATION_DAO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(LocationBean entity) {
        if (entity != null) {
            return entity.getLocationId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(LocationBean entity) {
        return entity.getLocationId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query for the locations of one result. */
    public List<LocationBean> findByResultId(Long resultId) {
        // The null check and the assignment happen under the same lock, so two threads making the
        // first call cannot both build and overwrite the query.
        synchronized (this) {
            if (resultQuery == null) {
                QueryBuilder<LocationBean> queryBuilder = queryBuilder();
                // The eq(null) value is only a placeholder; the real result id replaces parameter
                // 0 on each call.
                queryBuilder.where(Properties.ResultId.eq(null));
                resultQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns an instance owned by the calling thread, so setParameter here
        // does not change a query another thread is running.
        Query<LocationBean> query = resultQuery.forCurrentThread();
        query.setParameter(0, resultId);
        // Returns every row whose RESULT_ID equals the parameter, or an empty list when none
        // match.
        return query.list();
    }

    /** @inheritdoc */
    @Override    
    public final void bindValues(DatabaseStatement stmt, LocationBean entity) {
        stmt.clearBindings();
 
        // When locationId is null, slot 1 stays NULL after clearBindings and SQLite assigns the
        // _id.
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(1, locationId);
        }
        // The int coordinates are widened to long for bindLong and read back with getInt.
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        // A null photoId leaves slot 6 unbound, so RESULT_ID is stored as NULL.
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(6, photoId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; keep the
        // two in step.
        stmt.clearBindings();
 
        Long locationId = entity.getLocationId();
        if (locationId != null) {
            stmt.bindLong(1, locationId);
        }
        stmt.bindLong(2, entity.getLeft());
        stmt.bindLong(3, entity.getTop());
        stmt.bindLong(4, entity.getWidth());
        stmt.bindLong(5, entity.getHeight());
 
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.bindLong(6, photoId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public LocationBean readEntity(Cursor cursor, int offset) {
        // offset + 5 is checked for NULL because RESULT_ID is nullable. The four geometry columns
        // are NOT NULL and are read directly.
        LocationBean entity = new LocationBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // left
            cursor.getInt(offset + 2), // top
            cursor.getInt(offset + 3), // width
            cursor.getInt(offset + 4), // height
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // resultId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocationBean entity, int offset) {
        // Refreshes an existing instance using the same positions as the constructor call above.
        // The id read from _id goes to setLocationId and RESULT_ID goes to setPhotoId.
        entity.setLocationId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeft(cursor.getInt(offset + 1));
        entity.setTop(cursor.getInt(offset + 2));
        entity.setWidth(cursor.getInt(offset + 3));
        entity.setHeight(cursor.getInt(offset + 4));
        entity.setPhotoId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(LocationBean entity, long rowId) {
        // _id is the SQLite rowid, so the insert's rowId becomes the location's id.
        entity.setLocationId(rowId);
        return rowId;
    }
}
