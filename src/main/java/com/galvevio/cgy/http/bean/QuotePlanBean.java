/*
 * Holds one quote: id, supplier, remark, attached files and a primitive supplyPrice that reads 0.0
 * when unassigned. All of it is read-only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.util.List;

public class QuotePlanBean {
    private long id;
    private String supplier;
    private String remark;
    private double supplyPrice;
    private List<FileDetailsBean> fileDataList;

    public long getId() {
        return id;
    }
    public String getSupplier() {
        return supplier;
    }
    public String getRemark() {
        return remark;
    }
    public double getSupplyPrice() {
        return supplyPrice;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
