/*
 * Describes a ship-stores item whose parent field points to another ShipStoresBean, so nested
 * payloads form a chain that ends where parent is null.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class ShipStoresBean implements Serializable {
    private String code;
    private String name;
    private String unit;
    private String specification;
    private String desc;
    /**
     * Walk upward with getParent() until it returns null.
     */
    private ShipStoresBean parent;

    public String getCode() {
        return code;
    }
    public String getName() {
        return name;
    }
    public String getUnit() {
        return unit;
    }
    public String getSpecification() {
        return specification;
    }
    public String getDesc() {
        return desc;
    }
    public ShipStoresBean getParent() {
        return parent;
    }
}
