/*
 * Carries the completion update for one maintenance item: actual completion time, new status, a
 * version number, completion notes and attached file references. The constructor sets all five
 * values together, and the setters can change each one afterwards.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class UpdateMaintainItemRequest {
    /**
     * The completion time is a plain string, and no date format is enforced here.
     */
    private String actualCompleteTime;
    private String maintainItemStatus;
    /**
     * The version is copied in and returned unchanged. Nothing in this class alters or compares
     * it.
     */
    private int version;
    private String completeInfo;
    /**
     * The file list is stored as passed, so null, empty and later changes by the caller all carry
     * through to getFileDataList.
     */
    private List<UpFileIdBean> fileDataList;

    public UpdateMaintainItemRequest(String actualCompleteTime, String maintainItemStatus, int version, String completeInfo, List<UpFileIdBean> fileDataList) {
        this.actualCompleteTime = actualCompleteTime;
        this.maintainItemStatus = maintainItemStatus;
        this.version = version;
        this.completeInfo = completeInfo;
        this.fileDataList = fileDataList;
    }

    public String getActualCompleteTime() {
        return actualCompleteTime;
    }

    public void setActualCompleteTime(String actualCompleteTime) {
        this.actualCompleteTime = actualCompleteTime;
    }

    public String getMaintainItemStatus() {
        return maintainItemStatus;
    }

    public void setMaintainItemStatus(String maintainItemStatus) {
        this.maintainItemStatus = maintainItemStatus;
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
