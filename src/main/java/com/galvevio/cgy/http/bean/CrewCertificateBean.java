/*
 * Describes one crew certificate: identifiers, certificate and holder names, issue and expiry
 * dates as strings, two day counts and attached files. All of it is read-only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.util.List;

public class CrewCertificateBean {
    /**
     * id and crewId are separate keys, and both read 0 when unassigned.
     */
    private long id;
    private long crewId;
    private String certName;
    private String certTitle;
    private String certNo;
    private String crewName;
    private String rankName;
    private String issueDate;
    private String expireDate;
    private String issuingAuthority;
    /**
     * Both day counts are primitive ints, so an unassigned value reads 0. Nothing here computes
     * remainDays from expireDate or compares it with warnDays.
     */
    private int remainDays;
    private int warnDays;
    private List<FileDetailsBean> fileDataList;

    public long getId() {
        return id;
    }
    public long getCrewId() {
        return crewId;
    }
    public String getCertName() {
        return certName;
    }
    public String getCertTitle() {
        return certTitle;
    }
    public String getCertNo() {
        return certNo;
    }
    public String getCrewName() {
        return crewName;
    }
    public String getRankName() {
        return rankName;
    }
    public String getIssueDate() {
        return issueDate;
    }
    public String getExpireDate() {
        return expireDate;
    }
    public String getIssuingAuthority() {
        return issuingAuthority;
    }
    public int getRemainDays() {
        return remainDays;
    }
    public int getWarnDays() {
        return warnDays;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
