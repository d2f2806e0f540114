/*
 * Holds the input for one stock-in line: the item's extId, the quantity, the storage place, the
 * supplier with its contact person and contact details, the supply date and the supply price. All
 * eight values go in through the single constructor, which removes the implicit no-argument one.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

/**
 * Serialization works because every field is a String, Long or Double. No serialVersionUID is
 * declared, so the runtime derives one from the class shape, and adding, removing or retyping a
 * field breaks reading of earlier serialized copies.
 */
public class StockInItemBean implements Serializable {
    private String contactInformation;
    private String contactPerson;
    private Long extId;
    /**
     * Double rather than an integer type, so fractional quantities such as 2.5 are kept; null is
     * also allowed.
     */
    private Double qty;
    private String stockPlace;
    private String supplier;
    private String supplyDate;
    private Double supplyPrice;

    public StockInItemBean(String contactInformation, String contactPerson, Long extId, Double qty, String stockPlace, String supplier, String supplyDate, Double supplyPrice) {
        this.contactInformation = contactInformation;
        this.contactPerson = contactPerson;
        this.extId = extId;
        this.qty = qty;
        this.stockPlace = stockPlace;
        this.supplier = supplier;
        this.supplyDate = supplyDate;
        this.supplyPrice = supplyPrice;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public Long getExtId() {
        return extId;
    }

    public void setExtId(Long extId) {
        this.extId = extId;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public String getStockPlace() {
        return stockPlace;
    }

    public void setStockPlace(String stockPlace) {
        this.stockPlace = stockPlace;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSupplyDate() {
        return supplyDate;
    }

    public void setSupplyDate(String supplyDate) {
        this.supplyDate = supplyDate;
    }

    public Double getSupplyPrice() {
        return supplyPrice;
    }

    public void setSupplyPrice(Double supplyPrice) {
        this.supplyPrice = supplyPrice;
    }
}
