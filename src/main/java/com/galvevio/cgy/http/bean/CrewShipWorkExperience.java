/*
 * Holds one shipboard service entry: company, rank, ship, sign-on and sign-off dates and ports,
 * the sign-off reason, two status integers, attached files and a nested ShipInfoResponse. The ship
 * part reuses a class from the http.response package, so changes to that class also change this
 * bean's shape.
 */
package com.galvevio.cgy.http.bean;

import com.galvevio.cgy.http.response.ShipInfoResponse;

import java.util.List;

public class CrewShipWorkExperience {
    private String companyName;
    /**
     * rankDesc and rankName are kept as two separate strings.
     */
    private String rankDesc;
    private String rankName;
    private String remark;
    private String shipName;
    private String signOnDate;
    private String signOnPort;
    private String signOffDate;
    private String signOffPort;
    private String signOffReason;
    /**
     * Both Integers may be null. onBoardStatus is a raw number whose values are not defined here.
     */
    private Integer warnDays;
    private Integer onBoardStatus;
    private List<FileDetailsBean> fileDataList;
    private ShipInfoResponse shipInfo;

    public String getCompanyName() {
        return companyName;
    }
    public String getRankDesc() {
        return rankDesc;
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
    public String getSignOnDate() {
        return signOnDate;
    }
    public String getSignOnPort() {
        return signOnPort;
    }
    public String getSignOffDate() {
        return signOffDate;
    }
    public String getSignOffPort() {
        return signOffPort;
    }
    public String getSignOffReason() {
        return signOffReason;
    }
    public Integer getWarnDays() {
        return warnDays;
    }
    public Integer getOnBoardStatus() {
        return onBoardStatus;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
    public ShipInfoResponse getShipInfo() {
        return shipInfo;
    }
}
