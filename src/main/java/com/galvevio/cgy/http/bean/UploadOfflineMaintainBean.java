/*
 * Packages one maintenance completion for upload: the item id, a version number, the actual
 * maintenance date and the completion text, all set by the constructor.
 */
package com.galvevio.cgy.http.bean;

public class UploadOfflineMaintainBean {

    /**
     * id and version are primitives, so they can never be null once constructed; the date is a
     * String, and its format is not checked here.
     */
    private long id;
    private int version;

    private String actualMaintainDate;
    private String completeInfo;

    public UploadOfflineMaintainBean(long id, int version, String actualMaintainDate, String completeInfo) {
        this.id = id;
        this.version = version;
        this.actualMaintainDate = actualMaintainDate;
        this.completeInfo = completeInfo;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getActualMaintainDate() {
        return actualMaintainDate;
    }

    public void setActualMaintainDate(String actualMaintainDate) {
        this.actualMaintainDate = actualMaintainDate;
    }

    public String getCompleteInfo() {
        return completeInfo;
    }

    public void setCompleteInfo(String completeInfo) {
        this.completeInfo = completeInfo;
    }
}
