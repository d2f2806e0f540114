/*
 * Builds the body that saves a ship certificate; unlike ShipCertificateBean, the category goes out
 * as a plain string rather than a status object, and each date travels in two string fields.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class EditShipCertificateRequest {
    private long shipId;
    private long id;
    private String certName;
    private String certNo;
    private String certCategory;
    private String certType;
    private String responsibleDpt;
    private String issuingAuthority;
    private String issueDate;
    /**
     * Sent alongside issueDate; the constructor stores both as given and never derives one from
     * the other, and the same holds for expireDateStr.
     */
    private String issueDateStr;
    private String expireDate;
    private String expireDateStr;
    private int warnDays;
    /**
     * int, whereas ShipCertificateBean.getDisplayOrder() returns Integer; passing a null from
     * there throws NullPointerException on unboxing.
     */
    private int displayOrder;
    private String remark;
    private List<UpFileIdBean> fileDataList;

    public EditShipCertificateRequest(long shipId, long id, String certName, String certNo, String certCategory, String certType, String responsibleDpt, String issuingAuthority, String issueDate, String issueDateStr, String expireDate, String expireDateStr, int warnDays, int displayOrder, String remark, List<UpFileIdBean> fileDataList) {
        this.shipId = shipId;
        this.id = id;
        this.certName = certName;
        this.certNo = certNo;
        this.certCategory = certCategory;
        this.certType = certType;
        this.responsibleDpt = responsibleDpt;
        this.issuingAuthority = issuingAuthority;
        this.issueDate = issueDate;
        this.issueDateStr = issueDateStr;
        this.expireDate = expireDate;
        this.expireDateStr = expireDateStr;
        this.warnDays = warnDays;
        this.displayOrder = displayOrder;
        this.remark = remark;
        this.fileDataList = fileDataList;
    }
}
