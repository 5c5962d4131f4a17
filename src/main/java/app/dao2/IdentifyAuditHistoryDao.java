/*
 * Maps ImageBean objects to rows of the IDENTIFY_AUDIT_HISTORY_BEAN SQLite table through
 * greenDAO's AbstractDao, keyed by the bean's ownerId. Four data columns may be NULL, so
 * readEntity and bindValues check each of those fields and carry a missing value through as SQL
 * NULL and back as a null field. Only IDENTIFY_TYPE is NOT NULL, and it maps to a primitive int.
 * updateKeyAfterInsert writes the generated row id back into ownerId after an insert.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.dao.DaoSession2;
import app.dao.ImageBean;

public class IdentifyAuditHistoryDao extends AbstractDao<ImageBean, Long> {

    /**
     * Same table name that createTable and dropTable spell out in their SQL.
     */
    public static final String TABLENAME = "IDENTIFY_AUDIT_HISTORY_BEAN";

    /**
     * Properties of entity ImageBean.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OriginalFilePath = new Property(1, String.class, "originalFilePath", false, "ORIGINAL_FILE_PATH");
        /**
         * Time and SimilarityValue use boxed types so they can hold null; IdentifyType is a
         * primitive int and always has a value.
         */
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property SimilarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
        public final static Property IdentifyType = new Property(5, int.class, "identifyType", false, "IDENTIFY_TYPE");
    }

    public IdentifyAuditHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * The session goes only to the base class; nothing here keeps it or attaches it to entities.
     */
    public IdentifyAuditHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Four data columns are nullable; IDENTIFY_TYPE is the only NOT NULL one.
        db.execSQL("CREATE TABLE " + constraint + "\"IDENTIFY_AUDIT_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ORIGINAL_FILE_PATH\" TEXT," + // 1: originalFilePath
                "\"TIME\" INTEGER," + // 2: time
                "\"NAME\" TEXT," + // 3: name
                "\"SIMILARITY_VALUE\" REAL," + // 4: similarityValue
                "\"IDENTIFY_TYPE\" INTEGER NOT NULL );"); // 5: identifyType

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDENTIFY_AUDIT_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ImageBean readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a NULL column as a null field instead of a primitive default;
        // column 5 is read directly because it is NOT NULL.
        ImageBean entity = new ImageBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // originalFilePath
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // similarityValue
                cursor.getInt(offset + 5) // identifyType
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ImageBean entity, int offset) {
        // Columns 0 to 5 go to ownerId, path, createTime, label, ratio and status, the same
        // accessors bindValues reads from.
        entity.setOwnerId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLabel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRatio(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(ImageBean entity, long rowId) {
        // For example, rowId 7 becomes ownerId 7, so hasKey returns true afterwards.
        entity.setOwnerId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ImageBean entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getOwnerId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ImageBean entity) {
        // There is no null guard here, so a null entity throws NullPointerException.
        return entity.getOwnerId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is always the first column of the row at the offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ImageBean entity) {
        // Clearing is required because null fields are skipped. If one entity with path "a" is
        // bound and the next has a null path, parameter 2 would otherwise still hold "a".
        stmt.clearBindings();

        Long id = entity.getOwnerId();
        // A null ownerId leaves parameter 1 as NULL, so AUTOINCREMENT assigns the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        // Each skipped bind leaves that parameter NULL, which the nullable columns accept.
        if (path != null) {
            stmt.bindString(2, path);
        }

        Long time = entity.getCreateTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }

        String name = entity.getLabel();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Double similarityValue = entity.getRatio();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }
        // Status is bound unconditionally because IDENTIFY_TYPE is NOT NULL.
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ImageBean entity) {
        // Mirrors the SQLiteStatement overload, including the clearing and null skipping; both
        // must change together.
        stmt.clearBindings();

        Long id = entity.getOwnerId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        Long time = entity.getCreateTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }

        String name = entity.getLabel();
        if (name != null) {
            stmt.bindString(4, name);
        }

        Double similarityValue = entity.getRatio();
        if (similarityValue != null) {
            stmt.bindDouble(5, similarityValue);
        }

        stmt.bindLong(6, entity.getStatus());

    }

}
