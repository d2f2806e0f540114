/*
 * Holds the repair item text, maker, requirement, required info, trouble description, completion
 * time and info, cost, status, equipment and attached files, plus id and version. It is
 * Serializable and read-only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;
import java.util.List;

/** A repair task item, both in the task detail and from GET app/repairTaskItem/{id}. */
public class RepairTaskItemBean implements Serializable {
    private long id;
    /**
     * Primitive int, so an unassigned version reads 0.
     */
    private int version;
    private String repairItem;
    private String repairMaker;
    private String repairRequirement;
    private String requiredInfo;
    private String troubleDesc;
    private String repairCompleteTime;
    private String completeInfo;
    /**
     * Boxed, so an item without a cost returns null, and unboxing it into a double then throws
     * NullPointerException.
     */
    private Double repairCost;
    private StatusBean repairItemStatus;
    private EquipmentBean shipEquipment;
    /**
     * Returned as the stored list itself, so edits by a caller change this bean. It is null if
     * never assigned.
     */
    private List<FileDetailsBean> fileDataList;

    public long getId() {
        return id;
    }
    public int getVersion() {
        return version;
    }
    public String getRepairItem() {
        return repairItem;
    }
    public String getRepairMaker() {
        return repairMaker;
    }
    public String getRepairRequirement() {
        return repairRequirement;
    }
    public String getRequiredInfo() {
        return requiredInfo;
    }
    public String getTroubleDesc() {
        return troubleDesc;
    }
    public String getRepairCompleteTime() {
        return repairCompleteTime;
    }
    public String getCompleteInfo() {
        return completeInfo;
    }
    public Double getRepairCost() {
        return repairCost;
    }
    public StatusBean getRepairItemStatus() {
        return repairItemStatus;
    }
    public EquipmentBean getShipEquipment() {
        return shipEquipment;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
