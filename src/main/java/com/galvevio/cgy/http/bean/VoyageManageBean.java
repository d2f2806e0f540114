/*
 * Holds one voyage as read from a payload: its ports, planned and actual dates, distances, fuel
 * and consumption figures, a status object and the cargo lines. Fuel figures form a grid of four
 * consumers (me, ge, boiler, others) by four grades, sixteen fields in all, followed by four
 * consumption fields. Every numeric figure is a boxed Double, so an omitted value is null, not
 * 0.0, and must be null-checked before arithmetic. Values arrive through a mapper that writes
 * fields directly; the getters only return them.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;
import java.util.List;

public class VoyageManageBean implements Serializable {
    /**
     * Primitive, so it reads 0 when the payload omits it.
     */
    private long navigationId;
    private String shipName;
    private String navigationNo;
    private String departurePort;
    private String destinationPort;
    private String planLeaveDate;
    private String estimateArriveDate;
    private String actualLeaveDate;
    private String actualArriveDate;
    /**
     * Both distances may be null; unboxing either while null, as in finishedDistance /
     * totalDistance, throws NullPointerException.
     */
    private Double totalDistance;
    private Double finishedDistance;
    /**
     * Main engine block; the ge, boiler and others blocks below repeat the same four grades in the
     * same order.
     */
    private Double meHSFO;
    private Double meLSFO;
    private Double meMDO;
    private Double meLSMDO;
    private Double geHSFO;
    private Double geLSFO;
    /**
     * Named geLMDO rather than geMDO; with no name annotations shown, a name-based mapper fills
     * this field only from the key spelled geLMDO.
     */
    private Double geLMDO;
    private Double geLSMDO;
    private Double boilerHSFO;
    private Double boilerLSFO;
    private Double boilerMDO;
    private Double boilerLSMDO;
    private Double othersHSFO;
    private Double othersLSFO;
    private Double othersMDO;
    private Double othersLSMDO;
    /**
     * Consumption totals follow the fuel grid; like the fuel figures they are null when omitted.
     */
    private Double consumptionMELO;
    private Double consumptionGELO;
    private Double consumptionCYLO;
    private Double consumptionFW;
    private StatusBean navigationStatus;
    private List<ShipNavigationGoodsList> shipNavigationGoodsList;

    public long getNavigationId() {
        return navigationId;
    }
    public String getShipName() {
        return shipName;
    }
    public String getNavigationNo() {
        return navigationNo;
    }
    public String getDeparturePort() {
        return departurePort;
    }
    public String getDestinationPort() {
        return destinationPort;
    }
    public String getPlanLeaveDate() {
        return planLeaveDate;
    }
    public String getEstimateArriveDate() {
        return estimateArriveDate;
    }
    public String getActualLeaveDate() {
        return actualLeaveDate;
    }
    public String getActualArriveDate() {
        return actualArriveDate;
    }
    public Double getTotalDistance() {
        return totalDistance;
    }
    public Double getFinishedDistance() {
        return finishedDistance;
    }
    public Double getMeHSFO() {
        return meHSFO;
    }
    public Double getMeLSFO() {
        return meLSFO;
    }
    public Double getMeMDO() {
        return meMDO;
    }
    public Double getMeLSMDO() {
        return meLSMDO;
    }
    public Double getGeHSFO() {
        return geHSFO;
    }
    public Double getGeLSFO() {
        return geLSFO;
    }
    public Double getGeLMDO() {
        return geLMDO;
    }
    public Double getGeLSMDO() {
        return geLSMDO;
    }
    public Double getBoilerHSFO() {
        return boilerHSFO;
    }
    public Double getBoilerLSFO() {
        return boilerLSFO;
    }
    public Double getBoilerMDO() {
        return boilerMDO;
    }
    public Double getBoilerLSMDO() {
        return boilerLSMDO;
    }
    public Double getOthersHSFO() {
        return othersHSFO;
    }
    public Double getOthersLSFO() {
        return othersLSFO;
    }
    public Double getOthersMDO() {
        return othersMDO;
    }
    public Double getOthersLSMDO() {
        return othersLSMDO;
    }
    public Double getConsumptionMELO() {
        return consumptionMELO;
    }
    public Double getConsumptionGELO() {
        return consumptionGELO;
    }
    public Double getConsumptionCYLO() {
        return consumptionCYLO;
    }
    public Double getConsumptionFW() {
        return consumptionFW;
    }
    public StatusBean getNavigationStatus() {
        return navigationStatus;
    }
    public List<ShipNavigationGoodsList> getShipNavigationGoodsList() {
        return shipNavigationGoodsList;
    }

    /**
     * One cargo line of the voyage: goods, ports and contacts as strings, a quantity in the stated
     * unit, delay hours and a goods-type object.
     */
    public static class ShipNavigationGoodsList implements Serializable {
        private String goodsName;
        private String loadPort;
        private String unloadPort;
        private String loadPortContact;
        private String unloadPortContact;
        private String goodsOwner;
        private String goodsContact;
        private String estimateArriveTime;
        private String unit;
        private String remark;
        /**
         * Boxed, so an omitted quantity or delay reads null; goodsQty only has meaning together
         * with unit.
         */
        private Double goodsQty;
        private Double delayHours;
        private StatusBean goodsType;

        public String getGoodsName() {
            return goodsName;
        }
        public String getLoadPort() {
            return loadPort;
        }
        public String getUnloadPort() {
            return unloadPort;
        }
        public String getLoadPortContact() {
            return loadPortContact;
        }
        public String getUnloadPortContact() {
            return unloadPortContact;
        }
        public String getGoodsOwner() {
            return goodsOwner;
        }
        public String getGoodsContact() {
            return goodsContact;
        }
        public String getEstimateArriveTime() {
            return estimateArriveTime;
        }
        public String getUnit() {
            return unit;
        }
        public String getRemark() {
            return remark;
        }
        public Double getGoodsQty() {
            return goodsQty;
        }
        public Double getDelayHours() {
            return delayHours;
        }
        public StatusBean getGoodsType() {
            return goodsType;
        }
    }
}
