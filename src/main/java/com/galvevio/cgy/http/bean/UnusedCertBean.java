/*
 * Holds one certificate-name record: names and abbreviations in several language forms, warning
 * day counts, display order, status, remark, and audit values for creation, update and version. It
 * has no declared constructor, so instances start with every field null and are filled through
 * setters. No method here reads one field to derive another.
 */
package com.galvevio.cgy.http.bean;

public class UnusedCertBean {

    /**
     * Each language form is its own field, as with nameChn, nameEng and nameChnEng below; nothing
     * here builds one from the others, so each must be set on its own.
     */
    private String abbrChn;
    private String abbrEng;
    private String certAbbr;
    private String certName;
    private Long certNameId;
    /**
     * certWarnDays and warnDays are separate Integer fields with no link between them; setting one
     * leaves the other unchanged.
     */
    private Integer certWarnDays;
    private Long createBy;
    /**
     * Time values, like lastUpdate and updateTime, are plain Long numbers here; their unit comes
     * from the code that sets them, and null means not set.
     */
    private Long createTime;
    private Long displayOrder;
    private Long lastUpdate;
    private String nameChn;
    private String nameChnEng;
    private String nameEng;
    private String remark;
    private String status;
    private Long updateBy;
    private Long updateTime;
    /**
     * A boxed Integer, so a record whose version was never set returns null from getVersion rather
     * than 0; unboxing that null into an int throws NullPointerException.
     */
    private Integer version;
    private Integer warnDays;

    public String getAbbrChn() {
        return abbrChn;
    }

    public void setAbbrChn(String abbrChn) {
        this.abbrChn = abbrChn;
    }

    public String getAbbrEng() {
        return abbrEng;
    }

    public void setAbbrEng(String abbrEng) {
        this.abbrEng = abbrEng;
    }

    public String getCertAbbr() {
        return certAbbr;
    }

    public void setCertAbbr(String certAbbr) {
        this.certAbbr = certAbbr;
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public Long getCertNameId() {
        return certNameId;
    }

    public void setCertNameId(Long certNameId) {
        this.certNameId = certNameId;
    }

    public Integer getCertWarnDays() {
        return certWarnDays;
    }

    public void setCertWarnDays(Integer certWarnDays) {
        this.certWarnDays = certWarnDays;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(Long displayOrder) {
        this.displayOrder = displayOrder;
    }

    public Long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(Long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getNameChn() {
        return nameChn;
    }

    public void setNameChn(String nameChn) {
        this.nameChn = nameChn;
    }

    public String getNameChnEng() {
        return nameChnEng;
    }

    public void setNameChnEng(String nameChnEng) {
        this.nameChnEng = nameChnEng;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Integer getWarnDays() {
        return warnDays;
    }

    public void setWarnDays(Integer warnDays) {
        this.warnDays = warnDays;
    }
}
