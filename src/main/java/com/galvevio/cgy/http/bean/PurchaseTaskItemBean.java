/*
 * Describes one purchase item: ids, version, supplier and remark, application, approved, received
 * and stock quantities, the supply price, and references to a spare part, ship store and
 * component. It is Serializable and read-only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class PurchaseTaskItemBean implements Serializable {
    /**
     * The ids and version are primitives that read 0 when unassigned.
     */
    private long id;
    private long purchaseId;
    private long extId;
    private int version;
    private String supplier;
    private String supplyRemark;
    /**
     * All quantities and the price are boxed Doubles that may be null, so null-check them before
     * unboxing or summing.
     */
    private Double approvedQty;
    private Double supplyPrice;
    private Double applicationQty;
    private Double receivedQty;
    private Double stockQty;
    private SparePartsBean spareParts;
    private ShipStoresBean shipStores;
    private ComponentsBean components;

    public long getId() {
        return id;
    }
    public long getPurchaseId() {
        return purchaseId;
    }
    public long getExtId() {
        return extId;
    }
    public int getVersion() {
        return version;
    }
    public String getSupplier() {
        return supplier;
    }
    public String getSupplyRemark() {
        return supplyRemark;
    }
    public Double getApprovedQty() {
        return approvedQty;
    }
    public Double getSupplyPrice() {
        return supplyPrice;
    }
    public Double getApplicationQty() {
        return applicationQty;
    }
    public Double getReceivedQty() {
        return receivedQty;
    }
    public Double getStockQty() {
        return stockQty;
    }
    public SparePartsBean getSpareParts() {
        return spareParts;
    }
    public ShipStoresBean getShipStores() {
        return shipStores;
    }
    public ComponentsBean getComponents() {
        return components;
    }
}
