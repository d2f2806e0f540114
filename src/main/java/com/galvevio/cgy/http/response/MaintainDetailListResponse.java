/*
 * Carries one maintenance task's detail: header text fields, the applicant, the approval process,
 * three status objects, the task's items and its approval history. No code in the class sets a
 * field, so each getter hands back whatever was filled in from outside, or null or 0 when nothing
 * was.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.ApprovalProcessBean;
import com.galvevio.cgy.http.bean.MaintainTaskItemBean;
import com.galvevio.cgy.http.bean.StatusBean;
import com.galvevio.cgy.http.bean.UserInfoBean;

import java.util.List;

public class MaintainDetailListResponse {
    /**
     * Primitive int, so an absent value reads 0 rather than null.
     */
    private int version;
    private String maintainTaskNo;
    /**
     * Times and dates are kept as unparsed text; the class does no parsing or format check.
     */
    private String planStartTime;
    private String remark;
    private String shipName;
    private String evaluation;
    private String applicationDate;
    private UserInfoBean applicantInfo;
    private ApprovalProcessBean approvalProcess;
    private StatusBean maintainStatus;
    private StatusBean priorityType;
    private StatusBean responsibleDpt;
    /**
     * Either list may be null when absent, so a caller must check before iterating. The getters
     * return the stored list itself, not a copy.
     */
    private List<MaintainTaskItemBean> maintainTaskItemList;
    private List<ApprovalHistoryBean> approvalHistoryList;

    public int getVersion() {
        return version;
    }
    public String getMaintainTaskNo() {
        return maintainTaskNo;
    }
    public String getPlanStartTime() {
        return planStartTime;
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
    public UserInfoBean getApplicantInfo() {
        return applicantInfo;
    }
    public ApprovalProcessBean getApprovalProcess() {
        return approvalProcess;
    }
    public StatusBean getMaintainStatus() {
        return maintainStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
    public StatusBean getResponsibleDpt() {
        return responsibleDpt;
    }
    public List<MaintainTaskItemBean> getMaintainTaskItemList() {
        return maintainTaskItemList;
    }
    public List<ApprovalHistoryBean> getApprovalHistoryList() {
        return approvalHistoryList;
    }
}
