/*
 * Carries one purchase order's detail: ids, edit and quotation flags, contact and delivery text,
 * navigation and position text, a total price, the applicant, the approval process, four status
 * objects, the order's items and its approval history. No code in the class sets a field, so each
 * getter returns what was filled in from outside.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.ApprovalProcessBean;
import com.galvevio.cgy.http.bean.PurchaseTaskItemBean;
import com.galvevio.cgy.http.bean.StatusBean;
import com.galvevio.cgy.http.bean.UserInfoBean;

import java.util.List;

public class PurchaseDetailListResponse {
    private int version;
    /**
     * canEdit and canQuotation are plain ints, not booleans. Callers compare the number, and an
     * absent value reads 0.
     */
    private int canEdit;
    private int canQuotation;
    /**
     * Both ids are primitive long, so an absent id reads 0 and cannot be told apart from a real 0.
     */
    private long shipId;
    private long approvalProcessId;
    private String orderNo;
    private String contactPerson;
    private String contactInformation;
    /**
     * Dates are unparsed strings; nothing here checks their format.
     */
    private String deliveryDate;
    private String deliveryPlace;
    private String currentNavigation;
    private String nextNavigation;
    private String shipPosition;
    private String remark;
    private String shipName;
    private String applicationDate;
    /**
     * Boxed Double, so totalPrice is null when absent. Unboxing it to double without a check
     * throws NullPointerException.
     */
    private Double totalPrice;
    private UserInfoBean applicantInfo;
    private ApprovalProcessBean approvalProcess;
    private StatusBean purchaseStatus;
    private StatusBean priorityType;
    private StatusBean orderType;
    private StatusBean applicationDpt;
    /**
     * Both lists come back as the stored reference, null when absent, so callers check before
     * looping.
     */
    private List<PurchaseTaskItemBean> purchaseItemList;
    private List<ApprovalHistoryBean> approvalHistoryList;

    public int getVersion() {
        return version;
    }
    public int getCanEdit() {
        return canEdit;
    }
    public int getCanQuotation() {
        return canQuotation;
    }
    public long getShipId() {
        return shipId;
    }
    public long getApprovalProcessId() {
        return approvalProcessId;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getContactPerson() {
        return contactPerson;
    }
    public String getContactInformation() {
        return contactInformation;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    public String getDeliveryPlace() {
        return deliveryPlace;
    }
    public String getCurrentNavigation() {
        return currentNavigation;
    }
    public String getNextNavigation() {
        return nextNavigation;
    }
    public String getShipPosition() {
        return shipPosition;
    }
    public String getRemark() {
        return remark;
    }
    public String getShipName() {
        return shipName;
    }
    public String getApplicationDate() {
        return applicationDate;
    }
    public Double getTotalPrice() {
        return totalPrice;
    }
    public UserInfoBean getApplicantInfo() {
        return applicantInfo;
    }
    public ApprovalProcessBean getApprovalProcess() {
        return approvalProcess;
    }
    public StatusBean getPurchaseStatus() {
        return purchaseStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
    public StatusBean getOrderType() {
        return orderType;
    }
    public StatusBean getApplicationDpt() {
        return applicationDpt;
    }
    public List<PurchaseTaskItemBean> getPurchaseItemList() {
        return purchaseItemList;
    }
    public List<ApprovalHistoryBean> getApprovalHistoryList() {
        return approvalHistoryList;
    }
}
