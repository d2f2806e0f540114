/*
 * Wraps a list of maintenance beans so that they travel as a single object.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UploadOfflineMaintainBean;

import java.util.List;

public class UploadOfflineMaintainDataRequest {
    /**
     * The list is stored as passed, so null, empty and later changes by the caller all reach the
     * getter.
     */
    private List<UploadOfflineMaintainBean> maintainVOList;

    public UploadOfflineMaintainDataRequest(List<UploadOfflineMaintainBean> maintainVOList) {
        this.maintainVOList = maintainVOList;
    }

    public List<UploadOfflineMaintainBean> getMaintainVOList() {
        return maintainVOList;
    }

    public void setMaintainVOList(List<UploadOfflineMaintainBean> maintainVOList) {
        this.maintainVOList = maintainVOList;
    }
}
