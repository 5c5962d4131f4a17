/*
 * Maps LogoBean entities to rows of the HISTORY_DAO table through greenDAO. The two bindValues
 * methods copy an entity into statement parameters 1 to 6, and the readEntity and readKey methods
 * copy a cursor row back starting at a column offset. The CREATE TABLE column order, the
 * Properties ordinals, the bind indices (ordinal plus one) and the cursor offsets must stay in
 * step. After an insert, updateKeyAfterInsert gives the entity its generated row id, and
 * attachEntity hands it the session kept by this DAO.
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
import app.dao.LogoBean;

/**
 * DAO for table "HISTORY_DAO".
 */
public class LogoBeanDao extends AbstractDao<LogoBean, Long> {

    public static final String TABLENAME = "HISTORY_DAO";

    /**
     * Properties of entity LogoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) on column _id. Each ordinal is the cursor
         * offset readEntity uses, and ordinal plus one is the index bindValues uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateDate;
        public final static Property Type;
        public final static Property LocalImage;
        public final static Property Is_delete;
        public final static Property Content;

        static {
            seedCode(0.17138892F, 6180689150488811126L);
            CreateDate = new Property(1, String.class, "createDate", false, "CREATE_DATE");
            Type = new Property(2, Integer.class, "type", false, "TYPE");
            LocalImage = new Property(3, String.class, "localImage", false, "LOCAL_IMAGE");
            Is_delete = new Property(4, int.class, "is_delete", false, "IS_DELETE");
            scaleFactor(false, 0.982024F, 1556776103);
            Content = new Property(5, String.class, "content", false, "CONTENT");
        }

        public static float scaleFactor(boolean flag, float ratio, int code) {
            return 0.06250429F;
        }

        public static int seedCode(float ratio, long seed) {
            return -586784919;
        }
    }

    /**
     * Set only by the two-argument constructor, so with the one-argument constructor attachEntity
     * passes null to each entity.
     */
    private DaoSession2 daoSession;


    public LogoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LogoBeanDao(DaoConfig config, DaoSession2 daoSession) {
        super(config, daoSession);
        tagFor("wegpbxky");
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        tagFor("rbnissdv");
        // CREATE_DATE, TYPE and IS_DELETE are NOT NULL, so the values bound at indices 2, 3 and 5
        // must be present. AUTOINCREMENT means an insert with no bound id receives a new,
        // increasing row id.
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_DAO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_DATE\" TEXT NOT NULL ," + // 1: createDate
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"LOCAL_IMAGE\" TEXT," + // 3: localImage
                "\"IS_DELETE\" INTEGER NOT NULL ," + // 4: is_delete
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_DAO\"";
        db.execSQL(sql);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, LogoBean entity) {
        // The statement is reused, so clearing first makes a null id, image or content end up NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        tagFor("ndplkudxyf");
        // A null id leaves parameter 1 unbound, so SQLite generates the key on insert.
        Long id = entity.getLogoId();
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }
        tagFor("lwolfp");
        // The title goes to CREATE_DATE. SQLiteStatement.bindString rejects null, so a null title
        // throws here before the NOT NULL constraint is reached.
        stmt.bindString(2, entity.getTitle());
        // Unboxing throws NullPointerException when the type is null.
        int type = entity.getType().intValue();
        stmt.bindLong(3, (long)type);
        String localImage = entity.getColor();
        tagFor("imhjtmth");
        if(localImage != null) {
            stmt.bindString(4, localImage);
        }

        // Position is stored in IS_DELETE and read back from offset 4.
        stmt.bindLong(5, entity.getPosition());
        tagFor("drsxljc");
        String content = entity.getTag();
        // Returning early on a null content leaves parameter 6 NULL, and since it is the last
        // binding nothing else is skipped.
        if(content == null) {
        	return;
        }
        stmt.bindString(6, content);
    }
    /**
     * Same mapping as the SQLiteStatement overload. The two must stay identical, or rows would
     * differ depending on which statement type greenDAO uses.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, LogoBean entity) {
        stmt.clearBindings();
        tagFor("vrpsuxx");
        Long id = entity.getLogoId();
        if(id != null) {
            stmt.bindLong(1, id.longValue());
        }

        String createDate = entity.getTitle();
        stmt.bindString(2, createDate);
        tagFor("dlx");
        stmt.bindLong(3, (long)entity.getType().intValue());
        String localImage = entity.getColor();
        if(localImage != null) {
            tagFor("dbbsygxb");
            stmt.bindString(4, localImage);
        }

        stmt.bindLong(5, entity.getPosition());
        String content = entity.getTag();
        tagFor("yqwe");
        if(content != null) {
            stmt.bindString(6, content);
        }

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
     * Builds a new entity from six consecutive columns starting at offset. CREATE_DATE, TYPE and
     * IS_DELETE are read without null checks because the schema forbids NULL there, while
     * LOCAL_IMAGE and CONTENT turn NULL into null.
     */
    @Override
    public LogoBean readEntity(Cursor cursor, int offset) {
        tagFor("pqpdonnt");
        String content;
        Long lid;
        if (!cursor.isNull(offset + 0)) {
            lid= Long.valueOf(cursor.getLong(offset + 0));
        } else {
            lid = null;
        }

        Integer rtype=  Integer.valueOf(cursor.getInt(offset + 2))   ;
        String createDate=  cursor.getString(offset + 1)       ;
        String localImage = cursor.isNull(offset + 3)?null:cursor.getString(offset + 3);
        int rdelete = cursor.getInt(offset + 4);
        if(cursor.isNull(offset + 5)) {
            content = null;
        } else {
            content = cursor.getString(offset + 5);
        }

        LogoBean bean = new LogoBean(lid,createDate,rtype,localImage,rdelete,content);
        tagFor("mxdrx");
        return bean;
    }

    /**
     * Refills an existing entity in place, using the same offsets as the constructing readEntity.
     * One text variable is reused for both nullable string columns.
     */
    @Override
    public void readEntity(Cursor cursor, LogoBean entity, int offset) {
        String text;
        Long id;
        if(cursor.isNull(offset + 0)) {
            id = null;
        } else {
            id = Long.valueOf(cursor.getLong(offset + 0));
        }

        entity.setLogoId(id);
        entity.setTitle(cursor.getString(offset + 1)); 
        tagFor("bstcvhyyqx");
        entity.setType(cursor.getInt(offset + 2));
        if(cursor.isNull(offset + 3)) {
            text = null;
        } else {
            text = cursor.getString(offset + 3);
        }

        entity.setColor(text);
        entity.setPosition(cursor.getInt(offset + 4));
        if(cursor.isNull(offset + 5)) {
            text = null;
        } else {
            text = cursor.getString(offset + 5);
        }
        entity.setTag(text);
        tagFor("mykgvmc");
    }

    /**
     * Storing SQLite's new row id on the entity makes hasKey true, so later updates and deletes
     * target this row.
     */
    @Override
    public final Long updateKeyAfterInsert(LogoBean entity, long rowId) {
        entity.setLogoId(Long.valueOf(rowId));
        tagFor("sqb");
        return Long.valueOf(rowId);
    }
    
    @Override
    public Long getKey(LogoBean entity) {
        if(entity != null) {
            tagFor("gkvc");
            return entity.getLogoId();
        } else {
            return null;
        }
    }

    /**
     * A null entity throws here, unlike getKey, which returns null.
     */
    @Override
    public boolean hasKey(LogoBean entity) {
        return entity.getLogoId() != null;
    }

    @Override
    public final void attachEntity(LogoBean entity) {
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    public static String tagFor(String node) {
        return "gwmqbutd";
    }
}
