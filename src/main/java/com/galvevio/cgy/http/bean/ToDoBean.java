package com.galvevio.cgy.http.bean;

/** A task of any kind (todoType.name: MAINTAIN, REPAIR, PURCHASE, FILE_MODIFY, CORRECTION). */
public class ToDoBean {
    /**
     * Each id is a primitive long, so an id the payload leaves out reads 0 rather than null.
     */
    private long correctionId;
    private long maintainTaskId;
    private long modifyId;
    private long purchaseId;
    private long repairTaskId;
    /**
     * Dates and times below are plain strings in whatever format the payload holds; nothing here
     * parses them.
     */
    private String title;
    private String shipName;
    private String applicationDate;
    private String checkOrganization;
    private String deliveryDate;
    private String maintainTaskNo;
    private String modifyNo;
    private String orderNo;
    private String repairTaskNo;
    private String planStartTime;
    private String planCompleteTime;
    private StatusBean todoType;
    private StatusBean correctionStatus;
    private StatusBean correctionType;
    private StatusBean maintainStatus;
    private StatusBean modifyStatus;
    private StatusBean purchaseStatus;
    private StatusBean repairStatus;
    /**
     * Classification objects shared across kinds; any of them is null for an entry whose payload
     * does not send it.
     */
    private StatusBean priorityType;
    private StatusBean issueLevel;
    private StatusBean checkType;
    private StatusBean modifyType;
    private StatusBean orderType;
    private StatusBean shipDepartment;

    public long getCorrectionId() {
        return correctionId;
    }
    public long getMaintainTaskId() {
        return maintainTaskId;
    }
    public long getModifyId() {
        return modifyId;
    }
    public long getPurchaseId() {
        return purchaseId;
    }
    public long getRepairTaskId() {
        return repairTaskId;
    }
    public String getTitle() {
        return title;
    }
    public String getShipName() {
        return shipName;
    }
    public String getApplicationDate() {
        return applicationDate;
    }
    public String getCheckOrganization() {
        return checkOrganization;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    public String getMaintainTaskNo() {
        return maintainTaskNo;
    }
    public String getModifyNo() {
        return modifyNo;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getRepairTaskNo() {
        return repairTaskNo;
    }
    public String getPlanStartTime() {
        return planStartTime;
    }
    public String getPlanCompleteTime() {
        return planCompleteTime;
    }
    public StatusBean getTodoType() {
        return todoType;
    }
    public StatusBean getCorrectionStatus() {
        return correctionStatus;
    }
    public StatusBean getCorrectionType() {
        return correctionType;
    }
    public StatusBean getMaintainStatus() {
        return maintainStatus;
    }
    public StatusBean getModifyStatus() {
        return modifyStatus;
    }
    public StatusBean getPurchaseStatus() {
        return purchaseStatus;
    }
    public StatusBean getRepairStatus() {
        return repairStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
    public StatusBean getIssueLevel() {
        return issueLevel;
    }
    public StatusBean getCheckType() {
        return checkType;
    }
    public StatusBean getModifyType() {
        return modifyType;
    }
    public StatusBean getOrderType() {
        return orderType;
    }
    public StatusBean getShipDepartment() {
        return shipDepartment;
    }
}
