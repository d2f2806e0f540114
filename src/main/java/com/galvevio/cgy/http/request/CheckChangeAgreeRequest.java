/*
 * Holds an approval of a correction: its id, a version number and a closing remark, all set
 * through the constructor or the accessors.
 */
package com.galvevio.cgy.http.request;

public class CheckChangeAgreeRequest {
    private long    correctionId;
    private int     version;
    private String  finishRemark;

    public CheckChangeAgreeRequest(long correctionId, int version, String finishRemark) {
        this.correctionId = correctionId;
        this.version = version;
        this.finishRemark = finishRemark;
    }

    public long getCorrectionId() {
        return correctionId;
    }

    public void setCorrectionId(long correctionId) {
        this.correctionId = correctionId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * This getter and setCompleteRemark read and write the field finishRemark, so the property
     * name exposed by the accessors differs from the field name, and both must be kept in step if
     * either is renamed.
     */
    public String getCompleteRemark() {
        return finishRemark;
    }

    public void setCompleteRemark(String completeRemark) {
        this.finishRemark = completeRemark;
    }
}
