/*
 * Describes one system file change: file id, name and number, effective date, modify reason,
 * remark, responsible department as text, a StatusBean type and the file itself as a
 * FileDetailsBean. It is Serializable and read-only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class FileModifyItemBean implements Serializable {
    /**
     * Boxed, so systemFileId is null rather than 0 when unassigned.
     */
    private Long systemFileId;
    private String fileName;
    private String fileNo;
    private String effectiveDate;
    private String modifyReason;
    private String remark;
    private String responsibleDpt;
    private StatusBean systemFileType;
    private FileDetailsBean fileData;

    public Long getSystemFileId() {
        return systemFileId;
    }
    public String getFileName() {
        return fileName;
    }
    public String getFileNo() {
        return fileNo;
    }
    public String getEffectiveDate() {
        return effectiveDate;
    }
    public String getModifyReason() {
        return modifyReason;
    }
    public String getRemark() {
        return remark;
    }
    public String getResponsibleDpt() {
        return responsibleDpt;
    }
    public StatusBean getSystemFileType() {
        return systemFileType;
    }
    public FileDetailsBean getFileData() {
        return fileData;
    }
}
