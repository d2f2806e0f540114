package com.galvevio.cgy.http.bean;

/** Current approval step of a task. */
public class ApprovalProcessBean {
    private String roleName;
    private StatusBean processStatus;

    public String getRoleName() {
        return roleName;
    }
    public StatusBean getProcessStatus() {
        return processStatus;
    }
}
