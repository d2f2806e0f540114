/*
 * Holds one purchase order row: id, order number, contact person, delivery date and place, ship
 * name, and status, priority and order type as StatusBean values. All of it is read-only through
 * getters.
 */
package com.galvevio.cgy.http.bean;

public class PurchaseManageBean {
    /**
     * Primitive long, so an unassigned purchaseId reads 0 instead of null.
     */
    private long purchaseId;
    private String orderNo;
    private String contactPerson;
    private String deliveryDate;
    private String deliveryPlace;
    private String shipName;
    private StatusBean purchaseStatus;
    private StatusBean priorityType;
    private StatusBean orderType;

    public long getPurchaseId() {
        return purchaseId;
    }
    public String getOrderNo() {
        return orderNo;
    }
    public String getContactPerson() {
        return contactPerson;
    }
    public String getDeliveryDate() {
        return deliveryDate;
    }
    public String getDeliveryPlace() {
        return deliveryPlace;
    }
    public String getShipName() {
        return shipName;
    }
    public StatusBean getPurchaseStatus() {
        return purchaseStatus;
    }
    public StatusBean getPriorityType() {
        return priorityType;
    }
    public StatusBean getOrderType() {
        return orderType;
    }
}
