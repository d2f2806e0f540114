/*
 * Carries a repair item id and its status string, both set together by the constructor.
 */
package com.galvevio.cgy.http.bean;

public class RepairReturnBean {
    private long id;
    private String repairItemStatus;

    public RepairReturnBean(long id, String repairItemStatus) {
        this.id = id;
        this.repairItemStatus = repairItemStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The accessors are named RepairTaskItemStatus although the field is repairItemStatus, so
     * callers must use these accessor names to reach it.
     */
    public String getRepairTaskItemStatus() {
        return repairItemStatus;
    }

    public void setRepairTaskItemStatus(String repairTaskItemStatus) {
        this.repairItemStatus = repairTaskItemStatus;
    }
}
