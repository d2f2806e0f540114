/*
 * Carries one supplier quote for a purchase: the purchase id, an extId, the supplier name, a
 * price, a remark and a list of UpFileIdBean entries. Values go in through the constructor or
 * setters and come out unchanged through the getters, with no check on any of them.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class AddPurchaseQuotePlanRequest {
    private long purchaseId;
    private long extId;
    private String supplier;
    /**
     * Held as a double, so the price is subject to binary floating-point rounding; for example 0.1
     * plus 0.2 gives 0.30000000000000004.
     */
    private double supplyPrice;
    private String remark;
    private List<UpFileIdBean> fileDataList;

    public AddPurchaseQuotePlanRequest(long purchaseId, long extId, String supplier, double supplyPrice, String remark, List<UpFileIdBean> fileDataList) {
        this.purchaseId = purchaseId;
        this.extId = extId;
        this.supplier = supplier;
        this.supplyPrice = supplyPrice;
        this.remark = remark;
        // The caller's list reference is stored, not copied, so later changes to that list are
        // seen here.
        this.fileDataList = fileDataList;
    }

    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public long getExtId() {
        return extId;
    }

    public void setExtId(long extId) {
        this.extId = extId;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<UpFileIdBean> getFileDataList() {
        return fileDataList;
    }

    public void setFileDataList(List<UpFileIdBean> fileDataList) {
        this.fileDataList = fileDataList;
    }
}
