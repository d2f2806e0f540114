/*
 * Holds one maintenance record as plain mutable state. The all-arguments constructor fills every
 * field in one call, while the empty constructor leaves them at Java defaults. Each field then has
 * a matching getter and setter that reads or replaces it with no checks, conversion or side
 * effects. Nothing links fields to each other, so callers must keep related values in step, such
 * as the plain and English texts.
 */
package com.alretra.basemodule.table_bean;

public class OfflineMaintain {
    /**
     * Separate from id below, and the class never copies one into the other, so each must be set
     * wherever it is needed.
     */
    private Long _id;
    private Long userId;
    private Long id;
    /**
     * Primitive, so an object made with the empty constructor reports 0 here rather than null.
     */
    private int version;
    /**
     * Primitive boolean that starts false under the empty constructor; only setIsChanged or the
     * full constructor changes it.
     */
    private boolean isChanged;
    private Long shipId;
    private String shipName;
    private String departmentName;
    private String departmentText;
    private String departmentTextEn;
    private String responsibleDpt;
    private String periodType;
    /**
     * period and periodTolerance are boxed, so unlike version and displayOrder they may be null;
     * unboxing one into an int, as in int p = getPeriod(), throws NullPointerException in that
     * case.
     */
    private Integer period;
    private Integer periodTolerance;
    /**
     * Dates and months are kept as raw strings; no format is parsed or enforced here, so any
     * ordering or validity check is left to callers.
     */
    private String planMaintainDate;
    private String planMaintainMonth;
    private String actualMaintainDate;
    private Long shipEquipmentId;
    private String shipEquipment;
    private String maintainItem;
    private String maintainRequirement;
    private String responsiblePerson;
    private Long maintainPlanId;
    private String completeInfo;
    private String pmsCode;
    private String maintainItemStatusName;
    private String maintainItemStatusText;
    private String maintainItemStatusTextEn;
    private String maintainItemStatus;
    private String maintainType;
    private String showStatus;
    private String requiredInfo;
    private int displayOrder;

    /**
     * Assigns each parameter to the field of the same name. Many neighbouring parameters are
     * Strings, so swapping two arguments, for example departmentText and departmentTextEn, still
     * compiles and silently stores values in the wrong fields. The English text parameters sit
     * right after their plain counterparts here, even though their accessors come last in the
     * class.
     */
    public OfflineMaintain(Long _id, Long userId,Long id, int version, boolean isChanged, Long shipId, String shipName, String departmentName, String departmentText,String departmentTextEn, String responsibleDpt, String periodType, Integer period, Integer periodTolerance, String planMaintainDate
            , String planMaintainMonth, String actualMaintainDate, Long shipEquipmentId, String shipEquipment, String maintainItem, String maintainRequirement, String responsiblePerson, Long maintainPlanId,
                           String completeInfo, String pmsCode, String maintainItemStatusName, String maintainItemStatusText, String maintainItemStatusTextEn,String maintainItemStatus, String maintainType, String showStatus
            , String requiredInfo, int displayOrder) {
        this._id = _id;
        this.userId = userId;
        this.id = id;
        this.version = version;
        this.isChanged = isChanged;
        this.shipId = shipId;
        this.shipName = shipName;
        this.departmentName = departmentName;
        this.departmentText = departmentText;
        this.departmentTextEn = departmentTextEn;
        this.responsibleDpt = responsibleDpt;
        this.periodType = periodType;
        this.period = period;
        this.periodTolerance = periodTolerance;
        this.planMaintainDate = planMaintainDate;
        this.planMaintainMonth = planMaintainMonth;
        this.actualMaintainDate = actualMaintainDate;
        this.shipEquipmentId = shipEquipmentId;
        this.shipEquipment = shipEquipment;
        this.maintainItem = maintainItem;
        this.maintainRequirement = maintainRequirement;
        this.responsiblePerson = responsiblePerson;
        this.maintainPlanId = maintainPlanId;
        this.completeInfo = completeInfo;
        this.pmsCode = pmsCode;
        this.maintainItemStatusName = maintainItemStatusName;
        this.maintainItemStatusText = maintainItemStatusText;
        this.maintainItemStatusTextEn = maintainItemStatusTextEn;
        this.maintainItemStatus = maintainItemStatus;
        this.maintainType = maintainType;
        this.showStatus = showStatus;
        this.requiredInfo = requiredInfo;
        this.displayOrder = displayOrder;
    }

    /**
     * Leaves every reference field null, the int fields 0 and isChanged false, so callers fill the
     * object through setters.
     */
    public OfflineMaintain() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Returns id, not _id; the two getters are easy to confuse.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getVersion() {
        return this.version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * The boolean getter is named getIsChanged rather than isChanged or isIsChanged, so any code
     * that finds accessors by name has to expect this form.
     */
    public boolean getIsChanged() {
        return this.isChanged;
    }

    public void setIsChanged(boolean isChanged) {
        this.isChanged = isChanged;
    }

    public Long getShipId() {
        return this.shipId;
    }

    public void setShipId(Long shipId) {
        this.shipId = shipId;
    }

    public String getShipName() {
        return this.shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getDepartmentName() {
        return this.departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentText() {
        return this.departmentText;
    }

    public void setDepartmentText(String departmentText) {
        this.departmentText = departmentText;
    }

    public String getResponsibleDpt() {
        return this.responsibleDpt;
    }

    public void setResponsibleDpt(String responsibleDpt) {
        this.responsibleDpt = responsibleDpt;
    }

    public String getPeriodType() {
        return this.periodType;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    /**
     * May return null, as noted on the field.
     */
    public Integer getPeriod() {
        return this.period;
    }

    public void setPeriod(Integer period) {
        this.period = period;
    }

    public Integer getPeriodTolerance() {
        return this.periodTolerance;
    }

    /**
     * Accepts null, after which unboxing the result of getPeriodTolerance into an int throws.
     */
    public void setPeriodTolerance(Integer periodTolerance) {
        this.periodTolerance = periodTolerance;
    }

    /**
     * Returned exactly as stored, with no date parsing.
     */
    public String getPlanMaintainDate() {
        return this.planMaintainDate;
    }

    public void setPlanMaintainDate(String planMaintainDate) {
        this.planMaintainDate = planMaintainDate;
    }

    public String getPlanMaintainMonth() {
        return this.planMaintainMonth;
    }

    public void setPlanMaintainMonth(String planMaintainMonth) {
        this.planMaintainMonth = planMaintainMonth;
    }

    public String getActualMaintainDate() {
        return this.actualMaintainDate;
    }

    public void setActualMaintainDate(String actualMaintainDate) {
        this.actualMaintainDate = actualMaintainDate;
    }

    public Long getShipEquipmentId() {
        return this.shipEquipmentId;
    }

    public void setShipEquipmentId(Long shipEquipmentId) {
        this.shipEquipmentId = shipEquipmentId;
    }

    public String getShipEquipment() {
        return this.shipEquipment;
    }

    public void setShipEquipment(String shipEquipment) {
        this.shipEquipment = shipEquipment;
    }

    public String getMaintainItem() {
        return this.maintainItem;
    }

    public void setMaintainItem(String maintainItem) {
        this.maintainItem = maintainItem;
    }

    public String getMaintainRequirement() {
        return this.maintainRequirement;
    }

    public void setMaintainRequirement(String maintainRequirement) {
        this.maintainRequirement = maintainRequirement;
    }

    public String getResponsiblePerson() {
        return this.responsiblePerson;
    }

    public void setResponsiblePerson(String responsiblePerson) {
        this.responsiblePerson = responsiblePerson;
    }

    public Long getMaintainPlanId() {
        return this.maintainPlanId;
    }

    public void setMaintainPlanId(Long maintainPlanId) {
        this.maintainPlanId = maintainPlanId;
    }

    public String getCompleteInfo() {
        return this.completeInfo;
    }

    public void setCompleteInfo(String completeInfo) {
        this.completeInfo = completeInfo;
    }

    public String getPmsCode() {
        return this.pmsCode;
    }

    public void setPmsCode(String pmsCode) {
        this.pmsCode = pmsCode;
    }

    public String getMaintainItemStatusName() {
        return this.maintainItemStatusName;
    }

    public void setMaintainItemStatusName(String maintainItemStatusName) {
        this.maintainItemStatusName = maintainItemStatusName;
    }

    public String getMaintainItemStatusText() {
        return this.maintainItemStatusText;
    }

    public void setMaintainItemStatusText(String maintainItemStatusText) {
        this.maintainItemStatusText = maintainItemStatusText;
    }

    /**
     * maintainItemStatus is a separate field from maintainItemStatusName, maintainItemStatusText
     * and maintainItemStatusTextEn; setting one does not update the others.
     */
    public String getMaintainItemStatus() {
        return this.maintainItemStatus;
    }

    public void setMaintainItemStatus(String maintainItemStatus) {
        this.maintainItemStatus = maintainItemStatus;
    }

    public String getMaintainType() {
        return this.maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getShowStatus() {
        return this.showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getRequiredInfo() {
        return this.requiredInfo;
    }

    public void setRequiredInfo(String requiredInfo) {
        this.requiredInfo = requiredInfo;
    }

    /**
     * Primitive, so this is 0 for objects built with the empty constructor and never null.
     */
    public int getDisplayOrder() {
        return this.displayOrder;
    }

    /**
     * Any int is accepted, including negatives; no range is enforced here.
     */
    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    /**
     * The accessors for the two English text fields are placed last but behave like the rest, as a
     * plain read and write of the field.
     */
    public String getDepartmentTextEn() {
        return departmentTextEn;
    }

    public void setDepartmentTextEn(String departmentTextEn) {
        this.departmentTextEn = departmentTextEn;
    }

    public String getMaintainItemStatusTextEn() {
        return maintainItemStatusTextEn;
    }

    /**
     * Replaces only the English status text; the plain maintainItemStatusText stays as it was.
     */
    public void setMaintainItemStatusTextEn(String maintainItemStatusTextEn) {
        this.maintainItemStatusTextEn = maintainItemStatusTextEn;
    }
}
