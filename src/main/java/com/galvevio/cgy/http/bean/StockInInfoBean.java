/*
 * Describes one stock-in record: the ship, a code, dates and operator, the stock-in place, an
 * extId, a quantity, and three untyped holders for spare parts, components and ship stores. The
 * class has only the implicit no-argument constructor, and every field is a boxed or object type,
 * so each field stays null until its setter runs.
 */
package com.galvevio.cgy.http.bean;

public class StockInInfoBean {
    private Long shipId;
    /**
     * Typed as Object, like purchaseOrderNo, spareParts, components and shipStores, so any value
     * can be stored here, and a reader must check its type before using it as text or a
     * collection.
     */
    private Object shipName;
    private String code;
    private String stockInDate;
    private String operateTime;
    private String operatorName;
    private Object purchaseOrderNo;
    private String stockInPlace;
    private Long extId;

    public Long getShipId() {
        return shipId;
    }

    public void setShipId(Long shipId) {
        this.shipId = shipId;
    }

    public Object getShipName() {
        return shipName;
    }

    public void setShipName(Object shipName) {
        this.shipName = shipName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStockInDate() {
        return stockInDate;
    }

    public void setStockInDate(String stockInDate) {
        this.stockInDate = stockInDate;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Object getPurchaseOrderNo() {
        return purchaseOrderNo;
    }

    public void setPurchaseOrderNo(Object purchaseOrderNo) {
        this.purchaseOrderNo = purchaseOrderNo;
    }

    public String getStockInPlace() {
        return stockInPlace;
    }

    public void setStockInPlace(String stockInPlace) {
        this.stockInPlace = stockInPlace;
    }

    public Long getExtId() {
        return extId;
    }

    public void setExtId(Long extId) {
        this.extId = extId;
    }

    /**
     * An Integer count, unlike the Double qty in StockInItemBean, so fractional quantities cannot
     * be held here.
     */
    private Integer qty;
    private Object spareParts;
    private Object components;
    private Object shipStores;

    public Object getSpareParts() {
        return spareParts;
    }

    public void setSpareParts(Object spareParts) {
        this.spareParts = spareParts;
    }

    public Object getComponents() {
        return components;
    }

    public void setComponents(Object components) {
        this.components = components;
    }

    public Object getShipStores() {
        return shipStores;
    }

    public void setShipStores(Object shipStores) {
        this.shipStores = shipStores;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }
}
