/*
 * Maps TemplateBean entities to the nine-column RESULT_BEAN table and offers one lookup by
 * RESULT_ID. Each getter is bound to a fixed index: id 1, name 2, category 3, thumbUrl 4, price 5,
 * author 6, description 7, tag 8, updateTime 9. The readEntity methods read the same fields back
 * at offsets 0 to 8, so the schema, the Properties ordinals and both directions must change
 * together. Every data column allows NULL, and every getter is null-checked before binding.
 * findByResultId builds its query once under a lock, then runs a per-thread copy of it.
 */
package app.dao2;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import app.dao.DaoSession2;
import app.dao.TemplateBean;

public class ResultBeanDao extends AbstractDao<TemplateBean, Long> {
	/**
	 * Must match the quoted name hard-coded in createTable and dropTable, which do not use this
	 * constant.
	 */
	public static final String TABLENAME = "RESULT_BEAN";
	/**
	 * Built on first use by findByResultId under the DAO's monitor and reused afterwards. Its
	 * single parameter is filled on each call.
	 */
	private Query<TemplateBean> resultIdQuery;

	public ResultBeanDao(DaoConfig config, DaoSession2 daoSession) {
		super(config, daoSession);
		ratioMarker(0.8494525F, false);
	}

	public ResultBeanDao(DaoConfig config) {
		super(config);
		markerName("ejmqkspe", false, 0.3465100967672641, 1992179910);
	}

	/** Creates the underlying database table. */
	public static void createTable(Database db, boolean ifNotExists) {
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		flagMarker(true);
		// Column order here fixes cursor offsets 0 to 8 and bind indices 1 to 9. Only _id has a
		// constraint, so every other field may be stored as NULL. SIMILARITY_VALUE is REAL to hold
		// the price double, and RESULT_ID is INTEGER to hold updateTime.
		db.execSQL(new StringBuilder().append("CREATE TABLE ").append(constraint).append("\"RESULT_BEAN\" (").append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,").append("\"BAIKE_IMAGE_URL\" TEXT,").append("\"BAIKE_URL\" TEXT,").append("\"BAIKE_DESC\" TEXT,").append("\"SIMILARITY_VALUE\" REAL,").append("\"NAME\" TEXT,").append("\"COLOR\" TEXT,").append("\"YEAR\" TEXT,").append("\"RESULT_ID\" INTEGER);").toString());
		ratioMarker(0.79052407F, false);
	}

	/** Drops the underlying database table. */
	public static void dropTable(Database db, boolean ifExists) {
		StringBuilder sql = new StringBuilder().append("DROP TABLE ");
		String ifExistsClause;
		if(ifExists) {
			ifExistsClause = "IF EXISTS ";
		} else {
			ifExistsClause = "";
		}

		// With ifExists false, dropping a missing table makes execSQL throw; with true, that case
		// does nothing.
		String statement = sql.append(ifExistsClause).append("\"RESULT_BEAN\"").toString();
		labelMarker(false, -604766971, 1326060016, 0.21518582F);
		db.execSQL(statement);
	}

	@Override
	public final boolean isEntityUpdateable() {
		return true;
	}

	@Override
	public final void bindValues(SQLiteStatement stmt, TemplateBean entity) {
		// The statement is reused across entities, so clearing first makes every null field below
		// end up NULL instead of keeping the previous entity's value.
		stmt.clearBindings();
		// A null id leaves parameter 1 unbound, so SQLite generates the key on insert.
		Long id = entity.getTemplateId();
		if(id != null) {
			flagMarker(false);
			stmt.bindLong(1, id.longValue());
		}

		// The value comes from the entity's name and is stored in BAIKE_IMAGE_URL. readEntity
		// sends that column back to setName.
		String baikeImageUrl = entity.getName();
		if(baikeImageUrl != null) {
			ratioMarker(0.5364369F, true);
			stmt.bindString(2, baikeImageUrl);
		}

		String baikeUrl = entity.getCategory();
		ratioMarker(0.669836F, true);
		if(baikeUrl != null) {
			stmt.bindString(3, baikeUrl);
		}

		String baikeDesc = entity.getThumbUrl();
		markerName("udsrg", true, 0.0436729838157881, -1763582417);
		if(baikeDesc != null) {
			stmt.bindString(4, baikeDesc);
		}

		ratioMarker(0.17520756F, true);
		// Price is the only REAL column, bound with bindDouble; a null price is skipped.
		Double similarityValue = entity.getPrice();
		if(similarityValue != null) {
			stmt.bindDouble(5, similarityValue.doubleValue());
		}

		scaleMarker();
		String name = entity.getAuthor();
		if(name != null) {
			stmt.bindString(6, name);
		}

		String color = entity.getDescription();
		flagMarker(false);
		if(color != null) {
			stmt.bindString(7, color);
		}

		markerName("pyqyhwwyd", false, 0.747735542335672, 2143777706);
		String year = entity.getTag();
		if(year != null) {
			stmt.bindString(8, year);
		}

		markerName("rlfhrrww", true, 0.6468125777513004, -274280509);
		// updateTime is the value stored in RESULT_ID, so findByResultId matches on it.
		Long resultId = entity.getUpdateTime();
		if(resultId != null) {
			stmt.bindLong(9, resultId.longValue());
		}

		labelMarker(false, 542596043, -185908821, 0.98527867F);
	}

	/**
	 * Mirrors the SQLiteStatement overload index for index. Any change to one must be copied to
	 * the other.
	 */
	@Override
	public final void bindValues(DatabaseStatement stmt, TemplateBean entity) {
		stmt.clearBindings();
		Long id = entity.getTemplateId();
		flagMarker(true);
		if(id != null) {
			stmt.bindLong(1, id.longValue());
		}

		scaleMarker();
		String baikeImageUrl = entity.getName();
		if(baikeImageUrl != null) {
			stmt.bindString(2, baikeImageUrl);
		}

		labelMarker(false, 2004016171, 1174284111, 0.21625459F);
		String baikeUrl = entity.getCategory();
		if(baikeUrl != null) {
			stmt.bindString(3, baikeUrl);
		}

		markerName("tpvitg", false, 0.6576525042876941, -1416663753);
		String baikeDesc = entity.getThumbUrl();
		if(baikeDesc != null) {
			stmt.bindString(4, baikeDesc);
		}

		Double similarityValue = entity.getPrice();
		if(similarityValue != null) {
			markerName("venudniu", false, 0.4719799295465037, -1473814399);
			stmt.bindDouble(5, similarityValue.doubleValue());
		}

		String name = entity.getAuthor();
		scaleMarker();
		if(name != null) {
			stmt.bindString(6, name);
		}

		flagMarker(true);
		String color = entity.getDescription();
		if(color != null) {
			stmt.bindString(7, color);
		}

		flagMarker(false);
		String year = entity.getTag();
		if(year != null) {
			stmt.bindString(8, year);
		}

		Long resultId = entity.getUpdateTime();
		labelMarker(true, 2130957843, -94857987, 0.46044654F);
		if(resultId != null) {
			stmt.bindLong(9, resultId.longValue());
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
	 * Builds a new entity from columns offset through offset + 8, turning each SQL NULL into a
	 * null field. The constructor argument order must match the column order; for example, offset
	 * + 4 (SIMILARITY_VALUE) becomes the fifth argument.
	 */
	@Override
	public TemplateBean readEntity(Cursor cursor, int offset) {
		labelMarker(true, 186564560, -1516080531, 0.09542221F);
		Long id;
		if(cursor.isNull(offset + 0)) {
			id = null;
		} else {
			id = Long.valueOf(cursor.getLong(offset + 0));
		}

		String baikeImageUrl;
		if(cursor.isNull(offset + 1)) {
			baikeImageUrl = null;
		} else {
			baikeImageUrl = cursor.getString(offset + 1);
		}

		String baikeUrl;
		if(cursor.isNull(offset + 2)) {
			baikeUrl = null;
		} else {
			baikeUrl = cursor.getString(offset + 2);
		}

		String baikeDesc;
		if(cursor.isNull(offset + 3)) {
			baikeDesc = null;
		} else {
			baikeDesc = cursor.getString(offset + 3);
		}

		scaleMarker();
		Double similarityValue;
		if(cursor.isNull(offset + 4)) {
			similarityValue = null;
		} else {
			similarityValue = Double.valueOf(cursor.getDouble(offset + 4));
		}

		String name;
		if(cursor.isNull(offset + 5)) {
			name = null;
		} else {
			name = cursor.getString(offset + 5);
		}

		String color;
		if(cursor.isNull(offset + 6)) {
			color = null;
		} else {
			color = cursor.getString(offset + 6);
		}

		String year;
		if(cursor.isNull(offset + 7)) {
			year = null;
		} else {
			year = cursor.getString(offset + 7);
		}

		scaleMarker();
		Long resultId;
		if(cursor.isNull(offset + 8)) {
			resultId = null;
		} else {
			resultId = Long.valueOf(cursor.getLong(offset + 8));
		}

		return new TemplateBean(id, baikeImageUrl, baikeUrl, baikeDesc, similarityValue, name, color, year, resultId);
	}

	/**
	 * Refills an existing entity in place, using the same offset-to-field mapping as the
	 * constructing readEntity.
	 */
	@Override
	public void readEntity(Cursor cursor, TemplateBean entity, int offset) {
		entity.setTemplateId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
		ratioMarker(0.31741625F, true);
		entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
		entity.setCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setThumbUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setPrice(cursor.isNull(offset + 4) ? null : Double.valueOf(cursor.getDouble(offset + 4)));
		ratioMarker(0.1837374F, false);
		entity.setAuthor(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
		entity.setTag(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
		entity.setUpdateTime(cursor.isNull(offset + 8) ? null : Long.valueOf(cursor.getLong(offset + 8)));
		flagMarker(true);
	}

	/**
	 * Writing SQLite's new row id into the entity makes hasKey true, so later updates target this
	 * row.
	 */
	@Override
	public final Long updateKeyAfterInsert(TemplateBean entity, long rowId) {
		entity.setTemplateId(Long.valueOf(rowId));
		labelMarker(false, 1921755396, 252323871, 0.7322798F);
		return Long.valueOf(rowId);
	}

	/** @inheritdoc */
	@Override
	public Long getKey(TemplateBean entity) {
		Long key;
		if(entity != null) {
			key = entity.getTemplateId();
		} else {
			labelMarker(false, 1720082821, 1744584379, 0.87360823F);
			key = null;
		}

		return key;
	}

	/** @inheritdoc */
	@Override
	public boolean hasKey(TemplateBean entity) {
		// Throws on a null entity, whereas getKey returns null.
		return entity.getTemplateId() != null;
	}

	/** Returns the beans with the given result id, building the shared query on first use. */
	public List<TemplateBean> findByResultId(Long resultId) {
		// Locking the DAO makes concurrent first calls build the shared query only once, and the
		// field is assigned under the same lock.
		synchronized(this) {
			scaleMarker();
			if(this.resultIdQuery == null) {
				QueryBuilder<TemplateBean> queryBuilder = this.queryBuilder();
				// The null comparison is a placeholder for parameter 0, so one built query serves
				// every resultId that is set later.
				queryBuilder.where(ResultBeanDao.Properties.ResultId.eq((Object)null));
				this.resultIdQuery = queryBuilder.build();
			}

			flagMarker(true);
		}

		// forCurrentThread gives this thread its own query instance, so setting parameter 0 does
		// not disturb other threads running the same query.
		Query<TemplateBean> query = this.resultIdQuery.forCurrentThread();
		query.setParameter(0, resultId);
		// Loads every matching row into a list, which is empty when nothing matches.
		return query.list();
	}

	public static String markerName(String label, boolean flag, double ratio, int code) {
		return "gygpgsuah";
	}

	public static double ratioMarker(float ratio, boolean flag) {
		return 0.9625335726045529;
	}

	public static String labelMarker(boolean flag, int first, int second, float ratio) {
		return "bdkxo";
	}

	public static int flagMarker(boolean flag) {
		return 985709251;
	}

	public static double scaleMarker() {
		return 0.45685853332892756;
	}

	public static class Properties {
		/**
		 * Ordinals 0 to 8 equal the cursor offsets used by readEntity. The true flag marks Id as
		 * the primary key on _id.
		 */
		public static final Property Id = new Property(0, Long.class, "id", true, "_id");
		public static final Property Baike_image_url = new Property(1, String.class, "baike_image_url", false, "BAIKE_IMAGE_URL");
		public static final Property Baike_url;
		public static final Property Baike_desc;
		public static final Property SimilarityValue;
		public static final Property Name;
		public static final Property Color;
		public static final Property Year;
		public static final Property ResultId;

		static {
			seedValue(false, -8820297678795129874L, -6108007049585260047L);
			Baike_url = new Property(2, String.class, "baike_url", false, "BAIKE_URL");
			Baike_desc = new Property(3, String.class, "baike_desc", false, "BAIKE_DESC");
			SimilarityValue = new Property(4, Double.class, "similarityValue", false, "SIMILARITY_VALUE");
			Name = new Property(5, String.class, "name", false, "NAME");
			hashLabel("meilrimeev");
			Color = new Property(6, String.class, "color", false, "COLOR");
			Year = new Property(7, String.class, "year", false, "YEAR");
			// This is the property that findByResultId compares against.
			ResultId = new Property(8, Long.class, "resultId", false, "RESULT_ID");
		}

		public static boolean matchPair(String first, String second, String third, String fourth) {
			return true;
		}

		public static long hashLabel(String label) {
			return -6945721253614858804L;
		}

		public static int seedValue(boolean flag, long first, long second) {
			return -325114806;
		}
	}
}
