/*
 * Holds one repair task row: id, task number, planned start and completion times, planned place,
 * ship name, and repair status and priority as StatusBean values. All of it is read-only through
 * getters.
 */
package com.galvevio.cgy.http.bean;

public class RepairManageBean {
    /**
     * Primitive, so it reads 0 when never assigned. The times are raw strings.
     */
    private long repairTaskId;
    private String repairTaskNo;
    private String planStartTime;
    private String planCompleteTime;
    private String planRepairPlace;
    private String shipName;
    private StatusBean repairStatus;
    private StatusBean priorityType;

    public long getRepairTaskId() {
        return repairTaskId;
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
    public String getPlanRepairPlace() {
        return planRepairPlace;
    }
    public String getShipName() {
        return shipName;
    }
    public StatusBean getRepairStatus() {
        return repairStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
}
