/*
 * Describes one system document: its main file in fileData plus a list of appendices, each
 * appendix carrying its own name, number and single file record.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;
import java.util.List;

public class SystemFileBean {
    private String fileName;
    private String fileNo;
    private String effectiveDate;
    private String responsibleDpt;
    private String remark;
    /**
     * Status object whose getName() holds the constant; null when the payload omits it.
     */
    private StatusBean systemFileType;
    private FileDetailsBean fileData;
    private List<AppendicesBean> appendices;

    public String getFileName() {
        return fileName;
    }
    public String getFileNo() {
        return fileNo;
    }
    public String getEffectiveDate() {
        return effectiveDate;
    }
    public String getResponsibleDpt() {
        return responsibleDpt;
    }
    public String getRemark() {
        return remark;
    }
    public StatusBean getSystemFileType() {
        return systemFileType;
    }
    public FileDetailsBean getFileData() {
        return fileData;
    }
    public List<AppendicesBean> getAppendices() {
        return appendices;
    }

    /**
     * Repeats the outer name and number fields, but with one file record and no date, department,
     * remark or type.
     */
    public static class AppendicesBean implements Serializable {
        private String fileName;
        private String fileNo;
        private FileDetailsBean fileData;

        public String getFileName() {
            return fileName;
        }
        public String getFileNo() {
            return fileNo;
        }
        public FileDetailsBean getFileData() {
            return fileData;
        }
    }
}
