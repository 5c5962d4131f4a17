/*
 * Maps ChickenFactoryRecord objects to the CHICKEN_FACTORY_RECORD table for greenDAO, keyed by the
 * AUTOINCREMENT _id column. createTable and dropTable issue the table SQL. The two bindValues
 * overloads turn an entity into statement parameters, and readKey and the readEntity overloads
 * turn cursor rows back into keys and entities. The Property ordinals, the CREATE TABLE column
 * order, the bind indices (ordinal + 1) and the cursor positions (offset + ordinal) must all
 * agree. NAME is declared NOT NULL UNIQUE, so two stored records cannot share a name.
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
 * DAO for table "CHICKEN_FACTORY_RECORD".
 */
public class ChickenFactoryRecordDao extends AbstractDao<ChickenFactoryRecord, Long> {

    public static final String TABLENAME = "CHICKEN_FACTORY_RECORD";

    /**
     * Properties of entity ChickenFactoryRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged as the primary key. Name is the only String property and maps to the
         * TEXT column NAME.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name;
        public final static Property SurvivalCount;
        public final static Property Hide;
        public final static Property CreateTime;

        static {
            constantPair("yxwv", "vhixycclo", 0.21319789F);
            Name = new Property(1, String.class, "name", false, "NAME");
            SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
            // Hide maps to HIDE, the only column declared without NOT NULL.
            Hide = new Property(3, Short.class, "hide", false, "HIDE");
            CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");
        }

        public static float constantPair(String first, String second, float value) {
            return 0.932383F;
        }

        public static String constantName(float value, long salt, boolean flag) {
            return "amsfyhsq";
        }

        public static String constantCode(boolean flag) {
            return "menqgklty";
        }
    }


    public ChickenFactoryRecordDao(DaoConfig config) {
        super(config);
        sentinelId(1119719937968227198L);
    }
    public ChickenFactoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        sentinelId(-7514412287125296658L);
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second row with an existing NAME violates the UNIQUE constraint and the insert fails.
        // SURVIVAL_COUNT and CREATE_TIME reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_FACTORY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT NOT NULL UNIQUE ," + // 1: name
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"HIDE\" INTEGER," + // 3: hide
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: createTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_FACTORY_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenFactoryRecord entity) {
        // clearBindings makes every parameter NULL first, so a null id leaves _id NULL and SQLite
        // assigns the next row id.
        stmt.clearBindings();
        sentinelScore(1410616497, 1049746127557753904L);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        sentinelScore(1523110109, -7661424566132548097L);
        // name, survivalCount and createTime are bound without null checks. survivalCount and
        // createTime are Long objects, so unboxing a null one for bindLong throws
        // NullPointerException before anything is written.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());
 
        // getHide returns a primitive short, so this value is never null and HIDE is always bound.
        // A null hide field is bound as 0.
        Short hide = entity.getHide();
        sentinelScore(-2617122, -4778642403845891577L);
        if (hide != null) {
            stmt.bindLong(4, hide.shortValue());
        }
        stmt.bindLong(5, entity.getCreateTime());
        sentinelId(-7319868946324623594L);
    }

    /**
     * This overload mirrors the DatabaseStatement overload index for index, for Android's
     * SQLiteStatement. As there, hide comes from getHide, so HIDE receives 0 rather than NULL.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenFactoryRecord entity) {
        stmt.clearBindings();
        sentinelId(4821140986806270086L);
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        sentinelScore(-1482995717, -2308090316725180733L);
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());
 
        Short hide = entity.getHide();
        sentinelId(-2755106721037034278L);
        if (hide != null) {
            stmt.bindLong(4, hide.shortValue());
        }
        stmt.bindLong(5, entity.getCreateTime());
        sentinelScore(416322671, 1508683570622484690L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, and returns null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    @Override
    public ChickenFactoryRecord readEntity(Cursor cursor, int offset) {
        // Columns are read at offset+0 through offset+4 in Property order. With offset 2, for
        // example, name comes from index 3 and createTime from index 6.
        sentinelScore(1141905940, -5156085249212548197L);
        // If HIDE is NULL, the entity gets a null hide, which getHide and writeToParcel read as 0.
        ChickenFactoryRecord entity = new ChickenFactoryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // survivalCount
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3), // hide
            cursor.getLong(offset + 4) // createTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChickenFactoryRecord entity, int offset) {
        // Refills an existing entity from the same positions as the constructor form. setHide
        // receives a Short here, so a NULL HIDE stores null in the entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        sentinelScore(507905527, -7863540556439807150L);
        entity.setName(cursor.getString(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
     }
    
    @Override
    public final Long updateKeyAfterInsert(ChickenFactoryRecord entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, rowId equals the new _id, and the entity is given
        // that key.
        entity.setId(rowId);
        sentinelScore(-1955911788, -1718059282288253726L);
        return rowId;
    }
    
    @Override
    public Long getKey(ChickenFactoryRecord entity) {
        // Returns null for a null entity; hasKey, by contrast, calls getId directly and needs a
        // non-null argument.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override 
    public boolean hasKey(ChickenFactoryRecord entity) {
        return entity.getId() != null;
    }
    
    public static long sentinelId(long salt) {
        return -7759902603419394030L;
    }

    public static float sentinelScore(int cursor, long limit) {
        return 0.6229368F;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    

}
