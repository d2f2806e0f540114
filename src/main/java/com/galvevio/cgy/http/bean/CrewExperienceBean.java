/*
 * Holds one work-experience entry: company, ship, rank, entry and leave dates and engine details
 * as strings, two tonnage numbers and attached files. All of it is exposed only through getters.
 */
package com.galvevio.cgy.http.bean;

import java.util.List;

public class CrewExperienceBean {
    private String companyName;
    private String entryDate;
    private String leaveDate;
    /**
     * Engine power is kept as a String, so any unit or number format is whatever the sender
     * supplied.
     */
    private String mainEnginePower;
    private String mainEngineType;
    private String rankName;
    private String remark;
    private String shipName;
    private String shipTypeName;
    /**
     * Boxed Doubles, so a missing tonnage is null. Unboxing either getter's result into a double
     * throws NullPointerException in that case.
     */
    private Double dwt;
    private Double grossTonnage;
    private List<FileDetailsBean> fileDataList;

    public String getCompanyName() {
        return companyName;
    }
    public String getEntryDate() {
        return entryDate;
    }
    public String getLeaveDate() {
        return leaveDate;
    }
    public String getMainEnginePower() {
        return mainEnginePower;
    }
    public String getMainEngineType() {
        return mainEngineType;
    }
    public String getRankName() {
        return rankName;
    }
    public String getRemark() {
        return remark;
    }
    public String getShipName() {
        return shipName;
    }
    public String getShipTypeName() {
        return shipTypeName;
    }
    public Double getDwt() {
        return dwt;
    }
    public Double getGrossTonnage() {
        return grossTonnage;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
