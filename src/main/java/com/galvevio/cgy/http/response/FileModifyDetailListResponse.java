/*
 * Holds one file-modify task with its applicant, approval process, status and type objects, the
 * files involved and the approval history. Because one class serves both shapes, fields a payload
 * leaves out stay null, or 0 for the primitives, so code handling a row should not assume the two
 * lists are filled.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.ApprovalHistoryBean;
import com.galvevio.cgy.http.bean.ApprovalProcessBean;
import com.galvevio.cgy.http.bean.FileModifyItemBean;
import com.galvevio.cgy.http.bean.StatusBean;
import com.galvevio.cgy.http.bean.UserInfoBean;

import java.util.List;

/** A file-modify task: a row of GET app/fileModify and the detail of GET app/fileModify/{id}. */
public class FileModifyDetailListResponse {
    private long modifyId;
    /**
     * Primitive int, so a payload without it reads 0.
     */
    private int version;
    private String modifyNo;
    private String applicationDate;
    private UserInfoBean applicantInfo;
    private ApprovalProcessBean approvalProcess;
    private StatusBean modifyStatus;
    private StatusBean modifyType;
    private List<FileModifyItemBean> fileModifyItemList;
    private List<ApprovalHistoryBean> approvalHistoryList;

    public long getModifyId() {
        return modifyId;
    }
    public int getVersion() {
        return version;
    }
    public String getModifyNo() {
        return modifyNo;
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
    public StatusBean getModifyStatus() {
        return modifyStatus;
    }
    public StatusBean getModifyType() {
        return modifyType;
    }
    public List<FileModifyItemBean> getFileModifyItemList() {
        return fileModifyItemList;
    }
    public List<ApprovalHistoryBean> getApprovalHistoryList() {
        return approvalHistoryList;
    }
}
