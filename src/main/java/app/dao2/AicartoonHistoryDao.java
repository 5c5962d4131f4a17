/*
 * Maps AICartoonHistory objects to rows of the AICARTOON_HISTORY_DAO table for greenDAO's
 * AbstractDao, which calls the methods here. bindValues fills insert and update statements,
 * readKey and readEntity turn cursor rows back into objects, and updateKeyAfterInsert writes the
 * generated row id back into the entity. Four places share one column order: the Properties
 * ordinals, the CREATE TABLE column list, the bind indexes (ordinal + 1) and the cursor positions
 * (offset + ordinal). Any column change must update all four. createTable and dropTable are static
 * and need only a Database, not a DAO instance.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import app.dao.AICartoonHistory;
import app.dao.DaoSession2;

/**
 * DAO for table "AICARTOON_HISTORY_DAO".
*/
public class AicartoonHistoryDao extends AbstractDao<AICartoonHistory, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL; renaming one without
     * the other splits the DAO from its table.
     */
    public static final String TABLENAME = "AICARTOON_HISTORY_DAO";

    /**
     * Properties of entity AICartoonHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in SQLite's "_id" column. Bind and read code
         * reaches these columns through getCartoonPath, getOriginalPath and getDeleted, not
         * through names that match these property names.
         */
        public final static Property HistoryId = new Property(0, Long.class, "historyId", true, "_id");
        public final static Property ImgCartoonFilePath = new Property(1, String.class, "imgCartoonFilePath", false, "IMG_CARTOON_FILE_PATH");
        public final static Property ImgOriginalFilePath = new Property(2, String.class, "imgOriginalFilePath", false, "IMG_ORIGINAL_FILE_PATH");
        public final static Property SaveTime = new Property(3, Long.class, "saveTime", false, "SAVE_TIME");
        public final static Property IsDelete = new Property(4, int.class, "isDelete", false, "IS_DELETE");
    }


    public AicartoonHistoryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public AicartoonHistoryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "AICARTOON_HISTORY_DAO" (...), so a repeat call is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign _id when parameter 1 is left
        // unbound. The two path columns are NOT NULL, so an entity must carry both paths before
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"AICARTOON_HISTORY_DAO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: historyId
                "\"IMG_CARTOON_FILE_PATH\" TEXT NOT NULL ," + // 1: imgCartoonFilePath
                "\"IMG_ORIGINAL_FILE_PATH\" TEXT NOT NULL ," + // 2: imgOriginalFilePath
                "\"SAVE_TIME\" INTEGER NOT NULL ," + // 3: saveTime
                "\"IS_DELETE\" INTEGER NOT NULL );"); // 4: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AICARTOON_HISTORY_DAO\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(AICartoonHistory entity) {
        // A null entity yields a null key instead of throwing. hasKey has no such check, so
        // callers must pass it a non-null entity.
        if (entity != null) {
            return entity.getHistoryId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(AICartoonHistory entity) {
        return entity.getHistoryId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write into existing instances, which
        // updateKeyAfterInsert and the three-argument readEntity do.
        return true;
    }
    

    /** @inheritdoc */
    @Override    
    public final void bindValues(DatabaseStatement stmt, AICartoonHistory entity) {
        // Clearing first keeps a reused statement from carrying the previous entity's values. In
        // particular, when historyId is null, slot 1 stays NULL and SQLite generates a new id.
        stmt.clearBindings();
 
        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
        // SQLite parameters are 1-based, so each column binds at its ordinal + 1; for example,
        // SAVE_TIME (ordinal 3) binds at 4.
        stmt.bindString(2, entity.getCartoonPath());
        stmt.bindString(3, entity.getOriginalPath());
        stmt.bindLong(4, entity.getSaveTime());
        stmt.bindLong(5, entity.getDeleted());
    }

    /** @inheritdoc */
    @Override
    public final void bindValues(SQLiteStatement stmt, AICartoonHistory entity) {
        // Same bindings as the DatabaseStatement overload, for Android's SQLiteStatement; the two
        // must stay identical.
        stmt.clearBindings();
 
        Long historyId = entity.getHistoryId();
        if (historyId != null) {
            stmt.bindLong(1, historyId);
        }
        stmt.bindString(2, entity.getCartoonPath());
        stmt.bindString(3, entity.getOriginalPath());
        stmt.bindLong(4, entity.getSaveTime());
        stmt.bindLong(5, entity.getDeleted());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets this entity's columns start mid-row; with offset 0 the key is the first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public AICartoonHistory readEntity(Cursor cursor, int offset) {
        // Arguments follow the ordinals: offset + 2 is IMG_ORIGINAL_FILE_PATH and offset + 4 is
        // IS_DELETE, read as int.
        AICartoonHistory entity = new AICartoonHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // historyId
            cursor.getString(offset + 1), // imgCartoonFilePath
            cursor.getString(offset + 2), // imgOriginalFilePath
            cursor.getLong(offset + 3), // saveTime
            cursor.getInt(offset + 4) // isDelete
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AICartoonHistory entity, int offset) {
        // Refreshes an existing instance in place from the same column positions the constructor
        // call above uses.
        entity.setHistoryId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCartoonPath(cursor.getString(offset + 1));
        entity.setOriginalPath(cursor.getString(offset + 2));
        entity.setSaveTime(cursor.getLong(offset + 3));
        entity.setDeleted(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(AICartoonHistory entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, it is the SQLite rowid, so the insert's rowId
        // becomes the entity's historyId.
        entity.setHistoryId(rowId);
        return rowId;
    }
}
