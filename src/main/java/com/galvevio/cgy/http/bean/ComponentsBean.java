/*
 * Carries the name, code and equipment details of a component together with its attached files.
 * There are no setters, so values are filled only by direct field writes and read through the
 * getters.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;
import java.util.List;

public class ComponentsBean implements Serializable {
    private String componentsName;
    private String componentsCode;
    private String equipmentName;
    private String equipmentModel;
    private String equipmentFactory;
    private String equipmentBrand;
    private List<FileDetailsBean> fileDataList;

    public String getComponentsName() {
        return componentsName;
    }
    public String getComponentsCode() {
        return componentsCode;
    }
    public String getEquipmentName() {
        return equipmentName;
    }
    public String getEquipmentModel() {
        return equipmentModel;
    }
    public String getEquipmentFactory() {
        return equipmentFactory;
    }
    public String getEquipmentBrand() {
        return equipmentBrand;
    }
    /**
     * Returns the stored list itself, or null if none was assigned.
     */
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
