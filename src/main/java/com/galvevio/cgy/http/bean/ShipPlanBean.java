/*
 * Describes one ship's crewing plan: id, name, a minimum and a current count, and a list of
 * ShipPlanSeamanBean entries. With no declared constructor, every field starts as null until a
 * setter fills it.
 */
package com.galvevio.cgy.http.bean;

import java.util.List;

public class ShipPlanBean {
    private Long shipId;
    private String shipName;
    private Integer minNum;
    private Integer currNum;
    private List<ShipPlanSeamanBean> rankCrewInfoList;

    public Long getShipId() {
        return shipId;
    }
    public void setShipId(Long shipId) {
        this.shipId = shipId;
    }
    public String getShipName() {
        return shipName;
    }
    public void setShipName(String shipName) {
        this.shipName = shipName;
    }
    public Integer getMinNum() {
        return minNum;
    }
    public void setMinNum(Integer minNum) {
        this.minNum = minNum;
    }
    public Integer getCurrNum() {
        return currNum;
    }
    public void setCurrNum(Integer currNum) {
        this.currNum = currNum;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public List<ShipPlanSeamanBean> getRankCrewInfoList() {
        return rankCrewInfoList;
    }

    public void setRankCrewInfoList(List<ShipPlanSeamanBean> rankCrewInfoList) {
        this.rankCrewInfoList = rankCrewInfoList;
    }
}
