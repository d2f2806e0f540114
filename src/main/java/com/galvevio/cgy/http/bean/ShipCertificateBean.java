/*
 * Holds one ship certificate as read from a payload: identity, numbering, issuing details, dates
 * kept as strings, warning and remaining day counts, a category object and attached file records.
 * No constructor or setter assigns the fields, so values arrive only through a mapper that writes
 * fields directly, and each getter hands its value back unchanged.
 */
package com.galvevio.cgy.http.bean;

import java.util.List;

public class ShipCertificateBean {
    private long id;
    private long shipId;
    private String shipName;
    private String certName;
    private String certNo;
    private String certType;
    private String responsibleDpt;
    private String issuingAuthority;
    private String issueDate;
    private String expireDate;
    private String remark;
    /**
     * Boxed, so a missing display order is null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer displayOrder;
    private int warnDays;
    /**
     * Taken as sent; nothing here derives it from expireDate or warnDays.
     */
    private int remainDays;
    private StatusBean certCategory;
    private List<FileDetailsBean> fileDataList;

    public long getId() {
        return id;
    }
    public long getShipId() {
        return shipId;
    }
    public String getShipName() {
        return shipName;
    }
    public String getCertName() {
        return certName;
    }
    public String getCertNo() {
        return certNo;
    }
    public String getCertType() {
        return certType;
    }
    public String getResponsibleDpt() {
        return responsibleDpt;
    }
    public String getIssuingAuthority() {
        return issuingAuthority;
    }
    public String getIssueDate() {
        return issueDate;
    }
    public String getExpireDate() {
        return expireDate;
    }
    public String getRemark() {
        return remark;
    }
    public Integer getDisplayOrder() {
        return displayOrder;
    }
    public int getWarnDays() {
        return warnDays;
    }
    public int getRemainDays() {
        return remainDays;
    }
    public StatusBean getCertCategory() {
        return certCategory;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
