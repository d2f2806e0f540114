/*
 * One entry of an approval history: time, remark, role, acting user and two status values. It has
 * no setters or constructor, so its private fields can only be filled by reflection, such as by a
 * JSON parser.
 */
package com.galvevio.cgy.http.bean;

public class ApprovalHistoryBean {
    private String createTime;
    private String remark;
    private String roleName;
    private UserInfoBean userInfo;
    private StatusBean processStatus;
    private StatusBean approveStatus;

    public String getCreateTime() {
        return createTime;
    }
    public String getRemark() {
        return remark;
    }
    public String getRoleName() {
        return roleName;
    }
    public UserInfoBean getUserInfo() {
        return userInfo;
    }
    public StatusBean getProcessStatus() {
        return processStatus;
    }
    public StatusBean getApproveStatus() {
        return approveStatus;
    }
}
