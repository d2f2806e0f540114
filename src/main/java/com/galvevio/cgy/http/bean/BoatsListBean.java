/*
 * Read-only summary of one ship for a list row. Tonnage and engine power arrive as strings, and
 * shipId, being a primitive long, reads 0 when never set.
 */
package com.galvevio.cgy.http.bean;

public class BoatsListBean {
    private long shipId;
    private String shipName;
    private String shipTypeName;
    private String dwt;
    private String mainEnginePower;
    private String shipPhotoUrl;

    public long getShipId() {
        return shipId;
    }
    public String getShipName() {
        return shipName;
    }
    public String getShipTypeName() {
        return shipTypeName;
    }
    public String getDwt() {
        return dwt;
    }
    public String getMainEnginePower() {
        return mainEnginePower;
    }
    public String getShipPhotoUrl() {
        return shipPhotoUrl;
    }
}
