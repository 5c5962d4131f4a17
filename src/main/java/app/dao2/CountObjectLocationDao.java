package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import u1019.ue88;

import u2c46.u1e58;
import u2c46.u39bd_2;

import u3bf6.u18db_2;
import u3bf6.u4da;

import app.dao.DaoSession2;
import app.dao.LocationBean;

/**
 * DAO for table "COUNT_OBJECT_LOCATION_DAO".
*/
public class CountObjectLocationDao extends u1e58<LocationBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "COUNT_OBJECT_LOCATION_DAO";

    /**
     * Properties of entity LocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0-5 must match the column order in createTable and the cursor offsets in
         * readEntity. The bind index is the ordinal plus one.
         */
        public final static u39bd_2 Id = new u39bd_2(0, Long.class, "id", true, "_id");
        public final static u39bd_2 Left = new u39bd_2(1, int.class, "left", false, "LEFT");
        public final static u39bd_2 Top = new u39bd_2(2, int.class, "top", false, "TOP");
        public final static u39bd_2 Width = new u39bd_2(3, int.class, "width", false, "WIDTH");
        public final static u39bd_2 Height = new u39bd_2(4, int.class, "height", false, "HEIGHT");
        /**
         * RESULT_ID is the only nullable column besides _id. It is written from getPhotoId and
         * read back through setPhotoId.
         */
        public final static u39bd_2 ResultId = new u39bd_2(5, Long.class, "resultId", false, "RESULT_ID");
    }

    private u4da<LocationBean> resultQuery;

    public CountObjectLocationDao(u4116.u1e58 config) {
        super(config);
    }
    
    public CountObjectLocationDao(u4116.u1e58 config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(u1019.u1e58 db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.ۆ("CREATE TABLE " + constraint + "\"COUNT_OBJECT_LOCATION_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LEFT\" INTEGER NOT NULL ," + // 1: left
                "\"TOP\" INTEGER NOT NULL ," + // 2: top
                "\"WIDTH\" INTEGER NOT NULL ," + // 3: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 4: height
                "\"RESULT_ID\" INTEGER);"); // 5: resultId
    }

    /** Drops the underlying database table. */
    public static void dropTable(u1019.u1e58 db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_LOCATION_DAO\"";
        db.ۆ(sql);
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
        // Unlike getKey, this dereferences entity, so a null entity is not accepted.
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
        // The query is built only once, guarded by this lock, with a null placeholder for
        // parameter 0.
        synchronized (this) {
            if (resultQuery == null) {
                u18db_2<LocationBean> queryBuilder = queryBuilder();
                queryBuilder.ඨ(Properties.ResultId.ۆ(null));
                resultQuery = queryBuilder.ༀ();
            }
        }
        // Parameter 0 is set per call on the object returned here, not on the shared resultQuery.
        u4da<LocationBean> query = resultQuery.ᢈ();
        query.ຈ(0, resultId);
        return query.ᖞ();
    }

    /** @inheritdoc */
    @Override    
    public final void bindValues(ue88 stmt, LocationBean entity) {
        // Clear first. A reused statement would otherwise keep the previous entity's id or
        // resultId when this entity has null there.
        stmt.㯩();
 
        Long locationId = entity.getLocationId();
        // A null id leaves index 1 unbound, so the insert gets an AUTOINCREMENT value, which
        // updateKeyAfterInsert writes back.
        if (locationId != null) {
            stmt.ɿ(1, locationId);
        }
        // Both bindValues overloads must bind the same indexes in the same order.
        stmt.ɿ(2, entity.getLeft());
        stmt.ɿ(3, entity.getTop());
        stmt.ɿ(4, entity.getWidth());
        stmt.ɿ(5, entity.getHeight());
 
        Long photoId = entity.getPhotoId();
        if (photoId != null) {
            stmt.ɿ(6, photoId);
        }
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, LocationBean entity) {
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
        // Columns start at offset. With offset 3, left is read from cursor column 4. Only id and
        // resultId are null-checked, matching the NOT NULL columns.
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
        // Stores the row id assigned by the database, so later hasKey calls return true.
        entity.setLocationId(rowId);
        return rowId;
    }
}
