/*
 * Carries one repair task's detail: planned times and place, contact text, remarks, an evaluation,
 * a total cost, the applicant, the approval process, three status objects, the task's items and
 * its approval history. Nothing in the class assigns a field, so each getter returns the filled
 * value, or null or 0 when it is absent.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.ApprovalProcessBean;
import com.galvevio.cgy.http.bean.RepairTaskItemBean;
import com.galvevio.cgy.http.bean.StatusBean;
import com.galvevio.cgy.http.bean.UserInfoBean;

import java.util.List;

public class RepairDetailListResponse {
    /**
     * version and canEdit are primitive ints, so an absent value reads 0. canEdit is compared as a
     * number, not a boolean.
     */
    private int version;
    private int canEdit;
    private String repairTaskNo;
    /**
     * Planned times and the application date stay as unparsed text.
     */
    private String planStartTime;
    private String planCompleteTime;
    private String planRepairPlace;
    private String contactPerson;
    private String contactInformation;
    private String remark;
    private String shipName;
    private String evaluation;
    private String applicationDate;
    /**
     * Boxed Double: it is null when absent, so check it before unboxing or doing arithmetic.
     */
    private Double totalCost;
    private UserInfoBean applicantInfo;
    private ApprovalProcessBean approvalProcess;
    private StatusBean repairStatus;
    private StatusBean priorityType;
    private StatusBean responsibleDpt;
    /**
     * Each list is the stored reference, not a copy, and is null when absent.
     */
    private List<RepairTaskItemBean> repairTaskItemList;
    private List<ApprovalHistoryBean> approvalHistoryList;

    public int getVersion() {
        return version;
    }
    public int getCanEdit() {
        return canEdit;
    }
    public String getRepairTaskNo() {
        return repairTaskNo;
    }
    public String getPlanStartTime() {
        return planStartTime;
    }
    public String getPlanCompleteTime() {
        return planCompleteTime;
    }
    public String getPlanRepairPlace() {
        return planRepairPlace;
    }
    public String getContactPerson() {
        return contactPerson;
    }
    public String getContactInformation() {
        return contactInformation;
    }
    public String getRemark() {
        return remark;
    }
    public String getShipName() {
        return shipName;
    }
    public String getEvaluation() {
        return evaluation;
    }
    public String getApplicationDate() {
        return applicationDate;
    }
    public Double getTotalCost() {
        return totalCost;
    }
    public UserInfoBean getApplicantInfo() {
        return applicantInfo;
    }
    public ApprovalProcessBean getApprovalProcess() {
        return approvalProcess;
    }
    public StatusBean getRepairStatus() {
        return repairStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
    public StatusBean getResponsibleDpt() {
        return responsibleDpt;
    }
    public List<RepairTaskItemBean> getRepairTaskItemList() {
        return repairTaskItemList;
    }
    public List<ApprovalHistoryBean> getApprovalHistoryList() {
        return approvalHistoryList;
    }
}
