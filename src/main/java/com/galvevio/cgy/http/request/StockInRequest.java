/*
 * Gathers one stock-in entry for a ship: the items received, attached files, the linked purchase
 * id, and text codes for place, stock-in type, stock type and department. Every value goes through
 * a single nine-argument constructor and is read back through getters. The object stores values
 * without checking or copying them.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.StockInItemBean;
import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class StockInRequest {
    private List<UpFileIdBean> fileDataList;

    /**
     * The purchase id is a primitive long, so an entry without a purchase can't carry null here.
     * This class doesn't define which value stands for that case.
     */
    private long purchaseId;

    private String remark;

    private String shipDepartment;

    private long shipId;

    /**
     * The item list is stored by reference, so changes the caller makes later to the same list
     * appear in getStockInItemList. Both null and empty lists are accepted.
     */
    private List<StockInItemBean> stockInItemList;

    private String stockInPlace;

    private String stockInType;

    private String stockType;

    /**
     * The arguments follow field order, and several String parameters sit next to each other
     * (stockInPlace, stockInType, stockType). Swapping two of them still compiles, so check the
     * order at each call.
     */
    public StockInRequest(List<UpFileIdBean> fileDataList, long purchaseId, String remark, String shipDepartment, long shipId, List<StockInItemBean> stockInItemList, String stockInPlace, String stockInType, String stockType) {
        this.fileDataList = fileDataList;
        this.purchaseId = purchaseId;
        this.remark = remark;
        this.shipDepartment = shipDepartment;
        this.shipId = shipId;
        this.stockInItemList = stockInItemList;
        this.stockInPlace = stockInPlace;
        this.stockInType = stockInType;
        this.stockType = stockType;
    }

    public List<UpFileIdBean> getFileDataList() {
        return fileDataList;
    }

    public void setFileDataList(List<UpFileIdBean> fileDataList) {
        this.fileDataList = fileDataList;
    }

    public long getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(long purchaseId) {
        this.purchaseId = purchaseId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShipDepartment() {
        return shipDepartment;
    }

    public void setShipDepartment(String shipDepartment) {
        this.shipDepartment = shipDepartment;
    }

    public long getShipId() {
        return shipId;
    }

    public void setShipId(long shipId) {
        this.shipId = shipId;
    }

    public List<StockInItemBean> getStockInItemList() {
        return stockInItemList;
    }

    public void setStockInItemList(List<StockInItemBean> stockInItemList) {
        this.stockInItemList = stockInItemList;
    }

    public String getStockInPlace() {
        return stockInPlace;
    }

    public void setStockInPlace(String stockInPlace) {
        this.stockInPlace = stockInPlace;
    }

    public String getStockInType() {
        return stockInType;
    }

    public void setStockInType(String stockInType) {
        this.stockInType = stockInType;
    }

    public String getStockType() {
        return stockType;
    }

    public void setStockType(String stockType) {
        this.stockType = stockType;
    }
}
