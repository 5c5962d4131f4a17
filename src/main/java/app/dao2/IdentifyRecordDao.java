/*
 * Maps IdentifyRecord objects, each holding a record time and an integer type, to the
 * IDENTIFY_RECORD_DAO table for greenDAO's AbstractDao. bindValues writes columns at ordinal + 1,
 * readEntity reads them at offset + ordinal, and updateKeyAfterInsert copies the generated rowid
 * into recordId. The Properties ordinals, the CREATE TABLE order, the bind indexes and the cursor
 * positions must all change together.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.dao.IdentifyRecord;
import app.dao.DaoSession2;

/**
 * DAO for table "IDENTIFY_RECORD_DAO".
*/
public class IdentifyRecordDao extends AbstractDao<IdentifyRecord, Long> {

    public static final String TABLENAME = "IDENTIFY_RECORD_DAO";

    /**
     * Properties of entity IdentifyRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        /**
         * RecordTime is a primitive long, so it can never be null; it is stored in a NOT NULL
         * INTEGER column.
         */
        public final static Property RecordTime = new Property(1, long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
    }


    public IdentifyRecordDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public IdentifyRecordDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT on _id lets SQLite assign recordId when parameter 1 is left unbound at
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_RECORD_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: recordId
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 1: recordTime
                "\"TYPE\" INTEGER NOT NULL );"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_RECORD_DAO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(IdentifyRecord entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(IdentifyRecord entity) {
        // Unlike getKey, this dereferences the entity directly, so it needs a non-null entity.
        return entity.getRecordId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

    /** @inheritdoc */
    @Override    
    public final void bindValues(DatabaseStatement stmt, IdentifyRecord entity) {
        // Clearing first means a null recordId leaves slot 1 NULL instead of keeping an earlier
        // entity's id.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        // RECORD_TIME binds at 2 and TYPE at 3, following the ordinals 1 and 2 plus one.
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, IdentifyRecord entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; both must bind
        // the same slots.
        stmt.clearBindings();
 
        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }
        stmt.bindLong(2, entity.getRecordTime());
        stmt.bindLong(3, entity.getType());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id; otherwise returns the long at the entity's first column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public IdentifyRecord readEntity(Cursor cursor, int offset) {
        // offset + 1 holds RECORD_TIME (long) and offset + 2 holds TYPE (int), matching the
        // constructor argument order.
        IdentifyRecord entity = new IdentifyRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.getLong(offset + 1), // recordTime
            cursor.getInt(offset + 2) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, IdentifyRecord entity, int offset) {
        // Overwrites every field of an existing instance from the same positions the constructor
        // call above uses.
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordTime(cursor.getLong(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(IdentifyRecord entity, long rowId) {
        // Since _id is the rowid, the insert's rowId is the new recordId.
        entity.setRecordId(rowId);
        return rowId;
    }
}
