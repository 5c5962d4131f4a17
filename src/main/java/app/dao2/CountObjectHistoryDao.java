/*
 * Maps PhotoEntity objects to rows of the COUNT_OBJECT_HISTORY_DAO SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. readEntity turns the six columns
 * starting at a cursor offset into an entity, and bindValues writes the entity's fields into
 * statement parameters 1 to 6 in the same column order. After an insert, updateKeyAfterInsert
 * stores the generated row id back on the entity. The ordinals in Properties, the CREATE
 * statement, readEntity and bindValues must all stay in the same order.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.dao.DaoSession2;
import app.dao.PhotoEntity;

public class CountObjectHistoryDao extends AbstractDao<PhotoEntity, Long> {

    /**
     * Same table name that createTable and dropTable spell out in their SQL.
     */
    public static final String TABLENAME = "COUNT_OBJECT_HISTORY_DAO";

    /**
     * Properties of entity PhotoEntity.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal equals the cursor offset delta in readEntity
         * and is one less than the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        public final static Property CountType = new Property(2, int.class, "countType", false, "COUNT_TYPE");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        public final static Property IsDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");
        public final static Property IsSample = new Property(5, int.class, "isSample", false, "IS_SAMPLE");
    }

    /**
     * Set only by the two-argument constructor; stays null with the one-argument one and is what
     * attachEntity hands to each entity.
     */
    private DaoSession2 daoSession;


    public CountObjectHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public CountObjectHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // Without the prefix, CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";

        // Every data column is NOT NULL, which is why readEntity reads columns 1 to 5 without
        // isNull checks.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_OBJECT_HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT NOT NULL ," + // 1: originalFilePath
                "\"COUNT_TYPE\" INTEGER NOT NULL ," + // 2: countType
                "\"CREATE_DATE\" TEXT NOT NULL ," + // 3: createDate
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: isDelete
                "\"IS_SAMPLE\" INTEGER NOT NULL );"); // 5: isSample

    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_OBJECT_HISTORY_DAO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public PhotoEntity readEntity(Cursor cursor, int offset) {
        // Only the id is null-checked, so a row whose _id is NULL yields an entity with a null id.
        PhotoEntity entity = new PhotoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // originalFilePath
            cursor.getInt(offset + 2), // countType
            cursor.getString(offset + 3), // createDate
            cursor.getInt(offset + 4), // isDelete
            cursor.getInt(offset + 5) // isSample
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PhotoEntity entity, int offset) {
        // Column 1 goes to setTitle, 2 to setKind, 3 to setRemark, 4 to setSortOrder and 5 to
        // setVersion, the same accessors bindValues reads, so a write then read keeps each value
        // in its slot.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.getString(offset + 1));
        entity.setKind(cursor.getInt(offset + 2));
        entity.setRemark(cursor.getString(offset + 3));
        entity.setSortOrder(cursor.getInt(offset + 4));
        entity.setVersion(cursor.getInt(offset + 5));
    }
     
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(PhotoEntity entity, long rowId) {
        // For example, rowId 42 becomes the entity's id, so hasKey returns true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PhotoEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PhotoEntity entity) {
        // Unlike getKey, there is no null guard, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, PhotoEntity entity) {
        // Clearing matters because a null id leaves parameter 1 unbound; without it, a reused
        // statement would keep the id bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id binds as NULL, so AUTOINCREMENT assigns a fresh _id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Title and remark are bound unchecked, matching the NOT NULL columns.
        stmt.bindString(2, entity.getTitle());
        stmt.bindLong(3, entity.getKind());
        stmt.bindString(4, entity.getRemark());
        stmt.bindLong(5, entity.getSortOrder());
        stmt.bindLong(6, entity.getVersion());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, PhotoEntity entity) {
        // Mirrors the SQLiteStatement overload; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getTitle());
        stmt.bindLong(3, entity.getKind());
        stmt.bindString(4, entity.getRemark());
        stmt.bindLong(5, entity.getSortOrder());
        stmt.bindLong(6, entity.getVersion());
    }
    
    @Override
    public final void attachEntity(PhotoEntity entity) {
        super.attachEntity(entity);
        // Gives the loaded entity the stored session.
        entity.attach(daoSession);
    }
    
}
