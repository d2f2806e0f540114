/*
 * Builds the RepairReturn body: a remark, a version and the RepairReturnBean items, with the list
 * stored by reference rather than copied.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.RepairReturnBean;

import java.util.List;

public class RepairReturnRequest {
    private String remark;
    private int version;
    private List<RepairReturnBean> repairTaskItemList;

    public RepairReturnRequest(String remark, int version, List<RepairReturnBean> repairTaskItemList) {
        this.remark = remark;
        this.version = version;
        this.repairTaskItemList = repairTaskItemList;
    }
}
