/*
 * Maps RareBean entities to the RARE_BEAN table, which has three columns: an autoincrement _id, a
 * boolean IS_RARE stored as 0 or 1, and a DATE_TIME long. The bindValues overloads write an entity
 * into statement parameters 1 to 3. The readEntity overloads read them back from a cursor at a
 * column offset. The CREATE TABLE order, the Properties ordinals and these indices must therefore
 * change together. updateKeyAfterInsert copies the generated row id into the entity after an
 * insert.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import app.dao.DaoSession2;
import app.dao.RareBean;

/**
 * DAO for table "RARE_BEAN".
 */
public class RareBeanDao extends AbstractDao<RareBean, Long> {

    public static final String TABLENAME = "RARE_BEAN";

    /**
     * Properties of entity RareBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key. Ordinals 0 to 2 equal the cursor offsets, and
         * each ordinal plus one is the bind index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property IsRare;
        public final static Property DateTime;

        static {
            ratioValue(4895986943404474830L, 0.9169201405152771, 4832611120312166862L, 0.22381443F);
            IsRare = new Property(1, boolean.class, "isRare", false, "IS_RARE");
            DateTime = new Property(2, Long.class, "dateTime", false, "DATE_TIME");
        }

        public static String labelFor(int code, long seed, boolean first, boolean second) {
            return "xijb";
        }

        public static void tickVoid(int code, long seed, float ratio) {
        }

        public static float scaleValue(String label, double ratio) {
            return 0.44504702F;
        }

        public static float ratioValue(long first, double ratio, long second, float scale) {
            return 0.7227295F;
        }
    }


    public RareBeanDao(DaoConfig config) {
        super(config);
        placeholderVoid(0.08331448556212584, false, -3131995669898178487L);
    }
    
    public RareBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        tagName();
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both data columns are NOT NULL, so every insert needs isRare and dateTime. AUTOINCREMENT
        // keeps generated ids increasing and never reuses them.
        db.execSQL("CREATE TABLE " + constraint + "\"RARE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IS_RARE\" INTEGER NOT NULL ," + // 1: isRare
                "\"DATE_TIME\" INTEGER NOT NULL );"); // 2: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RARE_BEAN\"";
        tagName();
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RareBean entity) {
        // Clearing first keeps a null id from inheriting the previous entity's binding. An unbound
        // parameter 1 is NULL, so SQLite generates the key.
        stmt.clearBindings();
        tagName();
        Long id = entity.getRareId();
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }
        tagName();
        // SQLite has no boolean type, so true is written as 1 and false as 0. This is the inverse
        // of the != 0 test in readEntity.
        stmt.bindLong(2, entity.isRare()?1L:0L);
        Long dateTime = entity.getDateTime();
        // Unboxing throws NullPointerException if dateTime is null, before the NOT NULL constraint
        // is reached.
        stmt.bindLong(3, dateTime.longValue());
    }

    /**
     * Same bindings as the SQLiteStatement overload; keep the two identical.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RareBean entity) {
        stmt.clearBindings();
        flagCode(true);
        Long id = entity.getRareId();
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }

        flagCode(false);
        stmt.bindLong(2, entity.isRare() ? 1L : 0L);
        Long dateTime = entity.getDateTime();
        stmt.bindLong(3, dateTime.longValue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        Long id;
        if(cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(offset + 0));
        }

        return id;
    }

    /**
     * Any nonzero IS_RARE reads as true, so a stored 2 or -1 also gives true. DATE_TIME is read
     * without a null check because the schema forbids NULL there.
     */
    @Override
    public RareBean readEntity(Cursor cursor, int offset) {
        flagCode(false);
        Long id;
        if(cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(offset + 0));
        }

        boolean isRare = cursor.getShort(offset + 1) != 0;
        Long dateTime = Long.valueOf(cursor.getLong(offset + 2));
        RareBean bean = new RareBean(id, isRare, dateTime);
        flagCode(true);
        return bean;
    }

    /**
     * Overwrites all three fields of an existing entity, using the same offsets as the
     * constructing readEntity.
     */
    @Override
    public void readEntity(Cursor cursor, RareBean entity, int offset) {
        Long id;
        if(cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(offset + 0));
        }

        entity.setRareId(id);
        flagCode(true);
        entity.setRare(cursor.getShort(offset + 1) != 0);
        long dateTime = cursor.getLong(offset + 2);
        entity.setDateTime(dateTime);
    }

    /**
     * Storing SQLite's new row id on the entity makes hasKey return true from then on.
     */
    @Override
    public final Long updateKeyAfterInsert(RareBean entity, long rowId) {
        entity.setRareId(Long.valueOf(rowId));
        return Long.valueOf(rowId);
    }
    
    @Override
    public Long getKey(RareBean entity) {
        if(entity != null) {
            flagCode(false);
            return entity.getRareId();
        } else {
            return null;
        }
    }

    /**
     * Throws on a null entity, unlike getKey, which returns null.
     */
    @Override
    public boolean hasKey(RareBean entity) {
        return entity.getRareId() != null;
    }

    public static String tagName() {
        return "ttruec";
    }

    public static int flagCode(boolean flag) {
        return 529375990;
    }

    public static void placeholderVoid(double ratio, boolean flag, long seed) {
    }

}
