/*
 * Maps ChickenBreedRecord objects to rows of the CHICKEN_BREED_RECORD SQLite table for greenDAO's
 * AbstractDao, keyed by a Long _id. createTable and dropTable issue the table SQL. The two
 * bindValues overloads copy entity fields into statement parameters, and the two readEntity
 * overloads rebuild entities from a cursor. Every path depends on one fixed column order: Property
 * ordinal n is column n of the CREATE TABLE, bind index n+1 and cursor index offset+n. After an
 * insert without an id, AbstractDao passes the new row id to updateKeyAfterInsert, which stores it
 * in the entity.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CHICKEN_BREED_RECORD".
 */
public class ChickenBreedRecordDao extends AbstractDao<ChickenBreedRecord, Long> {

    /**
     * This is the same name that createTable and dropTable quote in their SQL, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "CHICKEN_BREED_RECORD";

    /**
     * Properties of entity ChickenBreedRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Only Id is flagged as the key, and its column _id is the AUTOINCREMENT primary
         * key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These finals are each assigned once in the static block below, in ordinal order 1 to 7.
         */
        public final static Property FactoryId;
        public final static Property SurvivalCount;
        public final static Property DeadCount;
        public final static Property EggCount;
        public final static Property FeedAmount;
        public final static Property RecordTime;
        public final static Property Hide;

        static {
            constantTag(-1947084101, 6413055683918905294L, 0.0791464182881566, 0.463032607329803);
            FactoryId = new Property(1, Long.class, "factoryId", false, "FACTORY_ID");
            SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
            DeadCount = new Property(3, Long.class, "deadCount", false, "DEAD_COUNT");
            EggCount = new Property(4, Long.class, "eggCount", false, "EGG_COUNT");
            constantWeight(false, false, "dgprxy", 0.14609283F);
            // FeedAmount is the only Double property: ordinal 5 maps to the REAL column
            // FEED_AMOUNT, which is bound with bindDouble at index 6 and read with getDouble at
            // offset+5.
            FeedAmount = new Property(5, Double.class, "feedAmount", false, "FEED_AMOUNT");
            RecordTime = new Property(6, Long.class, "recordTime", false, "RECORD_TIME");
            // HIDE is the only column created without NOT NULL, so a row may hold NULL there, and
            // the readEntity overloads turn that into a null Short.
            Hide = new Property(7, Short.class, "hide", false, "HIDE");
        }

        public static String constantTag(int code, long salt, double low, double high) {
            return "bvelbkhifh";
        }

        public static double constantRatio(boolean flag, int code, int salt) {
            return 0.3928796002735214;
        }

        public static float constantWeight(boolean flag, boolean other, String label, float value) {
            return 0.35567898F;
        }

        public static boolean isReady(boolean flag) {
            return true;
        }
    }


    /**
     * Builds the DAO from its config alone; the next constructor also hands a DaoSession to
     * AbstractDao.
     */
    public ChickenBreedRecordDao(DaoConfig config) {
        super(config);
        recordNoopValue(744460364);
    }
    public ChickenBreedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table makes the call do nothing; with false, creating a table
        // that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must stay in step with the Property ordinals, the bind indices and
        // the cursor offsets. When _id arrives as NULL, AUTOINCREMENT has SQLite assign a new,
        // increasing id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_BREED_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACTORY_ID\" INTEGER NOT NULL ," + // 1: factoryId
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"DEAD_COUNT\" INTEGER NOT NULL ," + // 3: deadCount
                "\"EGG_COUNT\" INTEGER NOT NULL ," + // 4: eggCount
                "\"FEED_AMOUNT\" REAL NOT NULL ," + // 5: feedAmount
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"HIDE\" INTEGER);"); // 7: hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        recordNoopFloat(0.5179414F, -2073519535);
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_BREED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenBreedRecord entity) {
        // clearBindings resets every parameter to NULL, so any slot left unbound below, such as a
        // null id, reaches SQLite as NULL instead of a value left over from an earlier row on a
        // reused statement.
        stmt.clearBindings();
        constantLabel(-218836028, "yiec", "twj", -1467539467);
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns a fresh row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind indices are 1-based, one more than the Property ordinal. For example, factoryId has
        // ordinal 1 and binds at 2, and recordTime has ordinal 6 and binds at 7.
        stmt.bindLong(2, entity.getFactoryId());
        recordNoopDouble(0.5702894096464889, 1390466917);
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        recordNoopDouble(0.36270160153527564, -1628373255);
        stmt.bindLong(7, entity.getRecordTime());
 
        Short hide = entity.getHide();
        // getHide returns a primitive short, so a null hide field is bound as 0.
        if (hide != null) {
            recordNoopFloat(0.13932806F, 1095128522);
            // This runs only for a non-null hide; otherwise index 8 keeps the NULL set by
            // clearBindings, which the nullable HIDE column accepts.
            stmt.bindLong(8, hide.shortValue());
        }
    }

    /**
     * This is the same binding sequence as the DatabaseStatement overload, written for Android's
     * own SQLiteStatement. A column added to one must be added to the other at the same index.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenBreedRecord entity) {
        stmt.clearBindings();
        recordNoopFloat(0.4181599F, 763327703);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFactoryId());
        recordNoopValue(-1929394097);
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        recordNoopDouble(0.7205387930846027, -729139933);
        stmt.bindLong(7, entity.getRecordTime());
 
        Short hide = entity.getHide();
        if (hide != null) {
            sentinelId();
            stmt.bindLong(8, hide.shortValue());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset. The isNull check lets a NULL _id come back as null
        // instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public ChickenBreedRecord readEntity(Cursor cursor, int offset) {
        sentinelId();
        recordNoopFloat(0.3811841F, 1326684831);
        // offset is the cursor index of this entity's first column, and values are read at
        // offset+0 through offset+7 in Property order. With offset 3, for example, feedAmount
        // comes from index 8. Only id and hide are null-checked, because the other columns are NOT
        // NULL.
        ChickenBreedRecord entity = new ChickenBreedRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // factoryId
            cursor.getLong(offset + 2), // survivalCount
            cursor.getLong(offset + 3), // deadCount
            cursor.getLong(offset + 4), // eggCount
            cursor.getDouble(offset + 5), // feedAmount
            cursor.getLong(offset + 6), // recordTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) // hide
        );
        sentinelId();
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChickenBreedRecord entity, int offset) {
        // Refills an existing entity in place from the same column positions the constructor-based
        // readEntity uses, so both methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        recordNoopValue(-1732844760);
        entity.setFactoryId(cursor.getLong(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setDeadCount(cursor.getLong(offset + 3));
        entity.setEggCount(cursor.getLong(offset + 4));
        recordNoopDouble(0.22042537527555006, 1893844402);
        entity.setFeedAmount(cursor.getDouble(offset + 5));
        entity.setRecordTime(cursor.getLong(offset + 6));
        entity.setHide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ChickenBreedRecord entity, long rowId) {
        // rowId is the SQLite row id of the insert. Because _id is an INTEGER PRIMARY KEY, rowId
        // is the same value as _id, so the entity now holds its stored key.
        entity.setId(rowId);
        recordNoopDouble(0.954228968015843, 2022601777);
        return rowId;
    }
    
    @Override
    public Long getKey(ChickenBreedRecord entity) {
        // A null entity gives a null key here, whereas hasKey calls getId on its argument directly
        // and needs a non-null entity.
        if(entity != null) {
            recordNoopDouble(0.20618229041696712, 11616857);
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override 
    public boolean hasKey(ChickenBreedRecord entity) {
        // Returns false while the entity has no id, for example before an insert has given it one
        // through updateKeyAfterInsert.
        return entity.getId() != null;
    }
    
    public static long sentinelId() {
        return 6899481344668983856L;
    }

    public static void recordNoopFloat(float value, int salt) {
    }

    public static double recordNoopValue(int salt) {
        return 0.06707111385592168;
    }

    public static void recordNoopDouble(double value, int salt) {
    }

    public static String constantLabel(int code, String prefix, String suffix, int salt) {
        return "mqg";
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
