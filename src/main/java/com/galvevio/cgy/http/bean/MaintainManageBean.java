/*
 * Holds one maintenance task row: id, task number, planned start time and ship name, plus status,
 * priority and responsible department as StatusBean values. All of it is read-only through
 * getters.
 */
package com.galvevio.cgy.http.bean;

public class MaintainManageBean {
    /**
     * Primitive, so it reads 0 if the id was never assigned.
     */
    private long maintainTaskId;
    private String maintainTaskNo;
    private String planStartTime;
    private String shipName;
    private StatusBean maintainStatus;
    private StatusBean priorityType;
    private StatusBean responsibleDpt;

    public long getMaintainTaskId() {
        return maintainTaskId;
    }
    public String getMaintainTaskNo() {
        return maintainTaskNo;
    }
    public String getPlanStartTime() {
        return planStartTime;
    }
    public String getShipName() {
        return shipName;
    }
    public StatusBean getMaintainStatus() {
        return maintainStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
    public StatusBean getResponsibleDpt() {
        return responsibleDpt;
    }
}
