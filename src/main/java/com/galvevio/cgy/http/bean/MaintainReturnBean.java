/*
 * Carries a maintenance item id together with a status string; the id is a primitive long, so it
 * cannot be null, while the status may be any string, null included.
 */
package com.galvevio.cgy.http.bean;

public class MaintainReturnBean {
    private long id;
    private String maintainItemStatus;

    public MaintainReturnBean(long id, String maintainItemStatus) {
        this.id = id;
        this.maintainItemStatus = maintainItemStatus;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMaintainItemStatus() {
        return maintainItemStatus;
    }

    public void setMaintainItemStatus(String maintainItemStatus) {
        this.maintainItemStatus = maintainItemStatus;
    }
}
