/*
 * Holds one spare part's code, name, unit, drawing number and position as read from a payload.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class SparePartsBean implements Serializable {
    private String partsCode;
    private String partsName;
    private String unit;
    private String partsDrawingNo;
    /**
     * Boxed, so an omitted position is null rather than 0.
     */
    private Integer position;

    public String getPartsCode() {
        return partsCode;
    }
    public String getPartsName() {
        return partsName;
    }
    public String getUnit() {
        return unit;
    }
    public String getPartsDrawingNo() {
        return partsDrawingNo;
    }
    public Integer getPosition() {
        return position;
    }
}
