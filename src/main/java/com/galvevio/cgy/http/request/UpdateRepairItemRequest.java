/*
 * Uses the same five-field layout as UpdateMaintainItemRequest but with repair names: completion
 * time, status, version, completion notes and attached file references. Values pass through the
 * constructor and the setters unchanged.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class UpdateRepairItemRequest {
    /**
     * The completion time is an unparsed string whose format the caller chooses.
     */
    private String repairCompleteTime;
    private String repairItemStatus;
    /**
     * The version is stored as given and never incremented or checked here.
     */
    private int version;
    private String completeInfo;
    /**
     * The list reference is kept as is, with no copy, so the caller and this object share one
     * list.
     */
    private List<UpFileIdBean> fileDataList;

    public UpdateRepairItemRequest(String repairCompleteTime, String repairItemStatus, int version, String completeInfo, List<UpFileIdBean> fileDataList) {
        this.repairCompleteTime = repairCompleteTime;
        this.repairItemStatus = repairItemStatus;
        this.version = version;
        this.completeInfo = completeInfo;
        this.fileDataList = fileDataList;
    }

    public String getRepairCompleteTime() {
        return repairCompleteTime;
    }

    public void setRepairCompleteTime(String repairCompleteTime) {
        this.repairCompleteTime = repairCompleteTime;
    }

    public String getRepairItemStatus() {
        return repairItemStatus;
    }

    public void setRepairItemStatus(String repairItemStatus) {
        this.repairItemStatus = repairItemStatus;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCompleteInfo() {
        return completeInfo;
    }

    public void setCompleteInfo(String completeInfo) {
        this.completeInfo = completeInfo;
    }

    public List<UpFileIdBean> getFileDataList() {
        return fileDataList;
    }

    public void setFileDataList(List<UpFileIdBean> fileDataList) {
        this.fileDataList = fileDataList;
    }
}
