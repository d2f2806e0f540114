/*
 * Holds one stock-in record: supplier, supply date, stock place and remark as strings. Remaining
 * quantity and price are nullable Doubles, so callers must null-check them before unboxing.
 */
package com.galvevio.cgy.http.bean;

public class InStorageBean {
    private String supplier;
    private String supplyDate;
    private String stockPlace;
    private String remark;
    private Double remainQty;
    private Double supplyPrice;

    public String getSupplier() {
        return supplier;
    }
    public String getSupplyDate() {
        return supplyDate;
    }
    public String getStockPlace() {
        return stockPlace;
    }
    public String getRemark() {
        return remark;
    }
    public Double getRemainQty() {
        return remainQty;
    }
    public Double getSupplyPrice() {
        return supplyPrice;
    }
}
