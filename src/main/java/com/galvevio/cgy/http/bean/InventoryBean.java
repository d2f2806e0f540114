/*
 * Describes one inventory entry of a ship: stock levels, place, responsible person, department and
 * stock type, plus references to a spare part, a ship store and a component. It is Serializable
 * and read-only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class InventoryBean implements Serializable {
    /**
     * id is a primitive long that reads 0 when unassigned, while shipId and extId are boxed and
     * may be null.
     */
    private long id;
    private Long shipId;
    private Long extId;
    private String stockType;
    private String remark;
    private String responsiblePerson;
    private String stockPlace;
    /**
     * Primitive doubles, so an unassigned level reads 0.0. This class never compares currentStock
     * with lowStockAlarm.
     */
    private double currentStock;
    private double standardStock;
    private double lowStockAlarm;
    private StatusBean shipDepartment;
    private SparePartsBean spareParts;
    private ShipStoresBean shipStores;
    private ComponentsBean components;

    public long getId() {
        return id;
    }
    public Long getShipId() {
        return shipId;
    }
    public Long getExtId() {
        return extId;
    }
    public String getStockType() {
        return stockType;
    }
    public String getRemark() {
        return remark;
    }
    public String getResponsiblePerson() {
        return responsiblePerson;
    }
    public String getStockPlace() {
        return stockPlace;
    }
    public double getCurrentStock() {
        return currentStock;
    }
    public double getStandardStock() {
        return standardStock;
    }
    public double getLowStockAlarm() {
        return lowStockAlarm;
    }
    public StatusBean getShipDepartment() {
        return shipDepartment;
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
