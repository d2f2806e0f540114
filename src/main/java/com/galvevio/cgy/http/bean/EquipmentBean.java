/*
 * Holds the code, name, model and subsystem name of one piece of ship equipment, read-only through
 * getters and Serializable. OfflineMaintainBean.ShipEquipment extends it without adding fields.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

/** Ship equipment of a maintain or repair item. */
public class EquipmentBean implements Serializable {
    private String code;
    private String equipmentName;
    private String equipmentModel;
    private String subSystemName;

    public String getCode() {
        return code;
    }
    public String getEquipmentName() {
        return equipmentName;
    }
    public String getEquipmentModel() {
        return equipmentModel;
    }
    public String getSubSystemName() {
        return subSystemName;
    }
}
