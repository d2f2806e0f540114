/*
 * Describes one maintenance task item: id and version, item text and requirement, required and
 * completion info, responsible person, actual completion time, status and type codes, the
 * equipment concerned and attached files. It is Serializable and exposes its data only through
 * getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;
import java.util.List;

public class MaintainTaskItemBean implements Serializable {
    private long id;
    /**
     * Kept alongside the id. As a primitive int, version reads 0 when never assigned.
     */
    private int version;
    private String maintainItem;
    private String maintainRequirement;
    private String requiredInfo;
    private String responsiblePerson;
    private String actualCompleteTime;
    private String completeInfo;
    private StatusBean maintainItemStatus;
    private StatusBean maintainType;
    /**
     * Typed as EquipmentBean, and null if no equipment was assigned.
     */
    private EquipmentBean shipEquipment;
    private List<FileDetailsBean> fileDataList;

    public long getId() {
        return id;
    }
    public int getVersion() {
        return version;
    }
    public String getMaintainItem() {
        return maintainItem;
    }
    public String getMaintainRequirement() {
        return maintainRequirement;
    }
    public String getRequiredInfo() {
        return requiredInfo;
    }
    public String getResponsiblePerson() {
        return responsiblePerson;
    }
    public String getActualCompleteTime() {
        return actualCompleteTime;
    }
    public String getCompleteInfo() {
        return completeInfo;
    }
    public StatusBean getMaintainItemStatus() {
        return maintainItemStatus;
    }
    public StatusBean getMaintainType() {
        return maintainType;
    }
    public EquipmentBean getShipEquipment() {
        return shipEquipment;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
