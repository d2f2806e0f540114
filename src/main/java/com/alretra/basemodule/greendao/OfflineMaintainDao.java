/*
 * Maps OfflineMaintain objects to rows of the OFFLINE_MAINTAIN table for greenDAO. Each column has
 * one position shared by five places: the Properties ordinals, the CREATE TABLE column list, the
 * bindValues array and the cursor offsets in both readEntity methods. A column that is added or
 * moved must change all five together. Writes go through bindValues and reads through readEntity.
 * After an insert, updateKeyAfterInsert copies the generated row id back into the entity's _id.
 */
package com.alretra.basemodule.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.alretra.basemodule.table_bean.OfflineMaintain;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFFLINE_MAINTAIN" (entity OfflineMaintain, key _id). Columns follow the order of
 * the entity constructor.
 */
public class OfflineMaintainDao extends AbstractDao<OfflineMaintain, Long> {

    /**
     * Table name as the base class sees it; the SQL strings below spell the same name out
     * directly, so a rename must change them too.
     */
    public static final String TABLENAME = "OFFLINE_MAINTAIN";

    /**
     * Properties of entity OfflineMaintain; read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only _id has the key flag, and its ordinal 0 is why readKey reads the column at the
         * cursor offset itself.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property Id = new Property(2, Long.class, "id", false, "ID");
        /**
         * The primitive types here (int for VERSION and DISPLAY_ORDER, boolean for IS_CHANGED) go
         * with NOT NULL columns and are read without a null check; the boxed types map to nullable
         * columns.
         */
        public final static Property Version = new Property(3, int.class, "version", false, "VERSION");
        /**
         * Stored as INTEGER 0 or 1; see bindValues and readEntity.
         */
        public final static Property IsChanged = new Property(4, boolean.class, "isChanged", false, "IS_CHANGED");
        public final static Property ShipId = new Property(5, Long.class, "shipId", false, "SHIP_ID");
        public final static Property ShipName = new Property(6, String.class, "shipName", false, "SHIP_NAME");
        public final static Property DepartmentName = new Property(7, String.class, "departmentName", false, "DEPARTMENT_NAME");
        public final static Property DepartmentText = new Property(8, String.class, "departmentText", false, "DEPARTMENT_TEXT");
        public final static Property DepartmentTextEn = new Property(9, String.class, "departmentTextEn", false, "DEPARTMENT_TEXT_EN");
        public final static Property ResponsibleDpt = new Property(10, String.class, "responsibleDpt", false, "RESPONSIBLE_DPT");
        public final static Property PeriodType = new Property(11, String.class, "periodType", false, "PERIOD_TYPE");
        /**
         * Integer rather than int, so a missing period stays NULL instead of becoming 0.
         */
        public final static Property Period = new Property(12, Integer.class, "period", false, "PERIOD");
        public final static Property PeriodTolerance = new Property(13, Integer.class, "periodTolerance", false, "PERIOD_TOLERANCE");
        public final static Property PlanMaintainDate = new Property(14, String.class, "planMaintainDate", false, "PLAN_MAINTAIN_DATE");
        public final static Property PlanMaintainMonth = new Property(15, String.class, "planMaintainMonth", false, "PLAN_MAINTAIN_MONTH");
        public final static Property ActualMaintainDate = new Property(16, String.class, "actualMaintainDate", false, "ACTUAL_MAINTAIN_DATE");
        public final static Property ShipEquipmentId = new Property(17, Long.class, "shipEquipmentId", false, "SHIP_EQUIPMENT_ID");
        public final static Property ShipEquipment = new Property(18, String.class, "shipEquipment", false, "SHIP_EQUIPMENT");
        public final static Property MaintainItem = new Property(19, String.class, "maintainItem", false, "MAINTAIN_ITEM");
        public final static Property MaintainRequirement = new Property(20, String.class, "maintainRequirement", false, "MAINTAIN_REQUIREMENT");
        public final static Property ResponsiblePerson = new Property(21, String.class, "responsiblePerson", false, "RESPONSIBLE_PERSON");
        public final static Property MaintainPlanId = new Property(22, Long.class, "maintainPlanId", false, "MAINTAIN_PLAN_ID");
        public final static Property CompleteInfo = new Property(23, String.class, "completeInfo", false, "COMPLETE_INFO");
        public final static Property PmsCode = new Property(24, String.class, "pmsCode", false, "PMS_CODE");
        public final static Property MaintainItemStatusName = new Property(25, String.class, "maintainItemStatusName", false, "MAINTAIN_ITEM_STATUS_NAME");
        public final static Property MaintainItemStatusText = new Property(26, String.class, "maintainItemStatusText", false, "MAINTAIN_ITEM_STATUS_TEXT");
        public final static Property MaintainItemStatusTextEn = new Property(27, String.class, "maintainItemStatusTextEn", false, "MAINTAIN_ITEM_STATUS_TEXT_EN");
        public final static Property MaintainItemStatus = new Property(28, String.class, "maintainItemStatus", false, "MAINTAIN_ITEM_STATUS");
        public final static Property MaintainType = new Property(29, String.class, "maintainType", false, "MAINTAIN_TYPE");
        public final static Property ShowStatus = new Property(30, String.class, "showStatus", false, "SHOW_STATUS");
        public final static Property RequiredInfo = new Property(31, String.class, "requiredInfo", false, "REQUIRED_INFO");
        public final static Property DisplayOrder = new Property(32, int.class, "displayOrder", false, "DISPLAY_ORDER");
    }

    public OfflineMaintainDao(DaoConfig config) {
        super(config);
    }

    /**
     * greenDAO builds the DAO from a DaoConfig; this variant also ties the DAO to the given
     * session.
     */
    public OfflineMaintainDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing on
     * an existing table; with false it fails if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so in SQLite it aliases the rowid and gets a value
        // when inserted as NULL. AUTOINCREMENT also keeps the ids of deleted rows from being
        // reused.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_MAINTAIN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," +
                "\"USER_ID\" INTEGER," +
                "\"ID\" INTEGER," +
                "\"VERSION\" INTEGER NOT NULL," +
                "\"IS_CHANGED\" INTEGER NOT NULL," +
                "\"SHIP_ID\" INTEGER," +
                "\"SHIP_NAME\" TEXT," +
                "\"DEPARTMENT_NAME\" TEXT," +
                "\"DEPARTMENT_TEXT\" TEXT," +
                "\"DEPARTMENT_TEXT_EN\" TEXT," +
                "\"RESPONSIBLE_DPT\" TEXT," +
                "\"PERIOD_TYPE\" TEXT," +
                "\"PERIOD\" INTEGER," +
                "\"PERIOD_TOLERANCE\" INTEGER," +
                "\"PLAN_MAINTAIN_DATE\" TEXT," +
                "\"PLAN_MAINTAIN_MONTH\" TEXT," +
                "\"ACTUAL_MAINTAIN_DATE\" TEXT," +
                "\"SHIP_EQUIPMENT_ID\" INTEGER," +
                "\"SHIP_EQUIPMENT\" TEXT," +
                "\"MAINTAIN_ITEM\" TEXT," +
                "\"MAINTAIN_REQUIREMENT\" TEXT," +
                "\"RESPONSIBLE_PERSON\" TEXT," +
                "\"MAINTAIN_PLAN_ID\" INTEGER," +
                "\"COMPLETE_INFO\" TEXT," +
                "\"PMS_CODE\" TEXT," +
                "\"MAINTAIN_ITEM_STATUS_NAME\" TEXT," +
                "\"MAINTAIN_ITEM_STATUS_TEXT\" TEXT," +
                "\"MAINTAIN_ITEM_STATUS_TEXT_EN\" TEXT," +
                "\"MAINTAIN_ITEM_STATUS\" TEXT," +
                "\"MAINTAIN_TYPE\" TEXT," +
                "\"SHOW_STATUS\" TEXT," +
                "\"REQUIRED_INFO\" TEXT," +
                "\"DISPLAY_ORDER\" INTEGER NOT NULL);");
    }

    /**
     * ifExists adds IF EXISTS, so dropping a missing table raises no error.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_MAINTAIN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineMaintain entity) {
        // The loop below leaves null values unbound. Clearing first is what makes those slots NULL
        // instead of keeping a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
        // Element order must match the column order in createTable. Primitive getters such as
        // getVersion are boxed here, which lets the loop choose the bind call by the runtime type.
        Object[] values = {
                entity.get_id(), entity.getUserId(), entity.getId(), entity.getVersion(),
                entity.getIsChanged(), entity.getShipId(), entity.getShipName(), entity.getDepartmentName(),
                entity.getDepartmentText(), entity.getDepartmentTextEn(), entity.getResponsibleDpt(),
                entity.getPeriodType(), entity.getPeriod(), entity.getPeriodTolerance(),
                entity.getPlanMaintainDate(), entity.getPlanMaintainMonth(), entity.getActualMaintainDate(),
                entity.getShipEquipmentId(), entity.getShipEquipment(), entity.getMaintainItem(),
                entity.getMaintainRequirement(), entity.getResponsiblePerson(), entity.getMaintainPlanId(),
                entity.getCompleteInfo(), entity.getPmsCode(), entity.getMaintainItemStatusName(),
                entity.getMaintainItemStatusText(), entity.getMaintainItemStatusTextEn(),
                entity.getMaintainItemStatus(), entity.getMaintainType(), entity.getShowStatus(),
                entity.getRequiredInfo(), entity.getDisplayOrder()};
        // null stays unbound (NULL); booleans are stored as 0/1
        for (int i = 0; i < values.length; i++) {
            Object value = values[i];
            if (value instanceof String) {
                // SQLite bind indexes start at 1, so array element i goes to parameter i + 1; for
                // example values[0], the _id, binds to parameter 1.
                stmt.bindString(i + 1, (String) value);
            } else if (value instanceof Boolean) {
                // true binds 1 and false binds 0, matching the != 0 test used when IS_CHANGED is
                // read back.
                stmt.bindLong(i + 1, (Boolean) value ? 1L : 0L);
            } else if (value != null) {
                // Every remaining non-null value is cast to Number; Integer and Long both widen to
                // long, so for example a period of 30 binds as 30L.
                stmt.bindLong(i + 1, ((Number) value).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineMaintain entity) {
        // The platform statement is wrapped so that both overloads share the one binding routine
        // above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, at offset; a NULL there gives a null
        // key.
        return readLong(cursor, offset);
    }

    @Override
    public OfflineMaintain readEntity(Cursor cursor, int offset) {
        // The arguments follow the column order, each read at offset plus its ordinal, so the
        // entity can be read from a cursor whose columns for this table do not start at 0. Columns
        // 3, 4 and 32 are NOT NULL and are read as primitives directly; the rest go through the
        // helpers that keep NULL as null.
        return new OfflineMaintain(
                readLong(cursor, offset),
                readLong(cursor, offset + 1),
                readLong(cursor, offset + 2),
                cursor.getInt(offset + 3),
                cursor.getShort(offset + 4) != 0,
                readLong(cursor, offset + 5),
                readString(cursor, offset + 6),
                readString(cursor, offset + 7),
                readString(cursor, offset + 8),
                readString(cursor, offset + 9),
                readString(cursor, offset + 10),
                readString(cursor, offset + 11),
                readInteger(cursor, offset + 12),
                readInteger(cursor, offset + 13),
                readString(cursor, offset + 14),
                readString(cursor, offset + 15),
                readString(cursor, offset + 16),
                readLong(cursor, offset + 17),
                readString(cursor, offset + 18),
                readString(cursor, offset + 19),
                readString(cursor, offset + 20),
                readString(cursor, offset + 21),
                readLong(cursor, offset + 22),
                readString(cursor, offset + 23),
                readString(cursor, offset + 24),
                readString(cursor, offset + 25),
                readString(cursor, offset + 26),
                readString(cursor, offset + 27),
                readString(cursor, offset + 28),
                readString(cursor, offset + 29),
                readString(cursor, offset + 30),
                readString(cursor, offset + 31),
                cursor.getInt(offset + 32));
    }

    @Override
    public void readEntity(Cursor cursor, OfflineMaintain entity, int offset) {
        // Same mapping as the readEntity that builds a new object, but written into an existing
        // one, so every field, _id included, is overwritten from the row.
        entity.set_id(readLong(cursor, offset));
        entity.setUserId(readLong(cursor, offset + 1));
        entity.setId(readLong(cursor, offset + 2));
        entity.setVersion(cursor.getInt(offset + 3));
        // IS_CHANGED is read as a short and any nonzero value counts as true, so a stored 1 gives
        // true and 0 gives false.
        entity.setIsChanged(cursor.getShort(offset + 4) != 0);
        entity.setShipId(readLong(cursor, offset + 5));
        entity.setShipName(readString(cursor, offset + 6));
        entity.setDepartmentName(readString(cursor, offset + 7));
        entity.setDepartmentText(readString(cursor, offset + 8));
        entity.setDepartmentTextEn(readString(cursor, offset + 9));
        entity.setResponsibleDpt(readString(cursor, offset + 10));
        entity.setPeriodType(readString(cursor, offset + 11));
        entity.setPeriod(readInteger(cursor, offset + 12));
        entity.setPeriodTolerance(readInteger(cursor, offset + 13));
        entity.setPlanMaintainDate(readString(cursor, offset + 14));
        entity.setPlanMaintainMonth(readString(cursor, offset + 15));
        entity.setActualMaintainDate(readString(cursor, offset + 16));
        entity.setShipEquipmentId(readLong(cursor, offset + 17));
        entity.setShipEquipment(readString(cursor, offset + 18));
        entity.setMaintainItem(readString(cursor, offset + 19));
        entity.setMaintainRequirement(readString(cursor, offset + 20));
        entity.setResponsiblePerson(readString(cursor, offset + 21));
        entity.setMaintainPlanId(readLong(cursor, offset + 22));
        entity.setCompleteInfo(readString(cursor, offset + 23));
        entity.setPmsCode(readString(cursor, offset + 24));
        entity.setMaintainItemStatusName(readString(cursor, offset + 25));
        entity.setMaintainItemStatusText(readString(cursor, offset + 26));
        entity.setMaintainItemStatusTextEn(readString(cursor, offset + 27));
        entity.setMaintainItemStatus(readString(cursor, offset + 28));
        entity.setMaintainType(readString(cursor, offset + 29));
        entity.setShowStatus(readString(cursor, offset + 30));
        entity.setRequiredInfo(readString(cursor, offset + 31));
        entity.setDisplayOrder(cursor.getInt(offset + 32));
    }

    @Override
    protected final Long updateKeyAfterInsert(OfflineMaintain entity, long rowId) {
        // Because _id aliases the SQLite rowid, the row id returned by the insert is the key. For
        // example, inserting an entity with a null _id into a table whose highest id so far is 7
        // yields 8, and that value is written back into the entity here.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OfflineMaintain entity) {
        // Tolerates null: a null entity gives a null key instead of an exception.
        return entity != null ? entity.get_id() : null;
    }

    @Override
    public boolean hasKey(OfflineMaintain entity) {
        // Unlike getKey, this needs a non-null entity; an entity whose _id is null counts as
        // having no key.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * getLong returns a primitive long, so without the isNull check a NULL column could not come
     * back as null; the boxed result lets callers tell NULL apart from 0.
     */
    private static Long readLong(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * Same NULL handling as readLong, for nullable INTEGER columns read as Integer, such as
     * PERIOD.
     */
    private static Integer readInteger(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    /**
     * Checks isNull first, so a NULL column gives null whatever getString would return for it.
     */
    private static String readString(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}
