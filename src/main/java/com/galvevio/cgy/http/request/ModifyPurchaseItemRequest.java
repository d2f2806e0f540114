package com.galvevio.cgy.http.request;

/**
 * Builds the body that changes a purchase item; approvedQty is a boxed Double that may be null,
 * while supplyPrice is a primitive double that always has a value, 0.0 if unset.
 */
public class ModifyPurchaseItemRequest {
    private int version;
    private Double approvedQty;
    private String supplier;
    private double supplyPrice;
    private String supplyRemark;

    public ModifyPurchaseItemRequest(int version, Double approvedQty, String supplier, double supplyPrice, String supplyRemark) {
        this.version = version;
        this.approvedQty = approvedQty;
        this.supplier = supplier;
        this.supplyPrice = supplyPrice;
        this.supplyRemark = supplyRemark;
    }
}
