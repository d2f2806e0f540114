/*
 * Builds the body that saves a crew member's certificate, pairing crewId and the certificate id
 * with its text fields, string dates, warning days and file ids.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class EditCrewCertificateRequest {
    private long crewId;
    private long id;
    private String certName;
    private String certNo;
    private String issuingAuthority;
    private String issueDate;
    private String expireDate;
    /**
     * int, so a caller holding a null Integer must convert it before the call, or unboxing throws
     * NullPointerException.
     */
    private int warnDays;
    private List<UpFileIdBean> fileDataList;

    public EditCrewCertificateRequest(long crewId, long id, String certName, String certNo, String issuingAuthority, String issueDate, String expireDate, int warnDays, List<UpFileIdBean> fileDataList) {
        this.crewId = crewId;
        this.id = id;
        this.certName = certName;
        this.certNo = certNo;
        this.issuingAuthority = issuingAuthority;
        this.issueDate = issueDate;
        this.expireDate = expireDate;
        this.warnDays = warnDays;
        this.fileDataList = fileDataList;
    }
}
