/*
 * Builds the MaintainReturn body: a remark, a version and the MaintainReturnBean items, with the
 * list stored by reference rather than copied.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.MaintainReturnBean;

import java.util.List;

public class MaintainReturnRequest {
    private String remark;
    private int version;
    private List<MaintainReturnBean> maintainTaskItemList;

    public MaintainReturnRequest(String remark, int version, List<MaintainReturnBean> maintainTaskItemList) {
        this.remark = remark;
        this.version = version;
        this.maintainTaskItemList = maintainTaskItemList;
    }
}
