/*
 * Carries one engine report: ship, read time and slip ratio as strings, engine speed and hours
 * since the previous report, then fuel, lube oil and fresh water figures grouped by consumer. All
 * values are read-only through getters and are set only by direct field writes.
 */
package com.galvevio.cgy.http.bean;

public class EngineReportBean {
    private long engineReportId;
    private String shipName;
    /**
     * Kept as strings, so slipRatio is not a number here and needs parsing before any arithmetic.
     */
    private String readTime;
    private String slipRatio;
    private String remark;
    /**
     * These two are boxed and can be null. Every figure below is a primitive double that reads 0.0
     * when unassigned, so for those a missing value and a true zero look the same.
     */
    private Double mainEngineRpm;
    private Double hoursFromLast;
    /**
     * Sixteen fuel figures in four groups of four, prefixed me, ge, boiler and others. Within each
     * group the suffix names the fuel grade.
     */
    private double meHSFO;
    private double meLSFO;
    private double meMDO;
    private double meLSMDO;
    private double geHSFO;
    private double geLSFO;
    private double geLMDO;
    private double geLSMDO;
    private double boilerHSFO;
    private double boilerLSFO;
    private double boilerMDO;
    private double boilerLSMDO;
    private double othersHSFO;
    private double othersLSFO;
    private double othersMDO;
    private double othersLSMDO;
    /**
     * Lube oil consumed and remaining, each given for MELO, GELO and CYLO.
     */
    private double consumptionMELO;
    private double consumptionGELO;
    private double consumptionCYLO;
    private double remainingMELO;
    private double remainingGELO;
    private double remainingCYLO;
    /**
     * Fresh water consumption, generantFW and remaining amount. Nothing here derives one from the
     * others or checks that they agree.
     */
    private double consumptionFW;
    private double generantFW;
    private double remainingFW;

    public long getEngineReportId() {
        return engineReportId;
    }
    public String getShipName() {
        return shipName;
    }
    public String getReadTime() {
        return readTime;
    }
    public String getSlipRatio() {
        return slipRatio;
    }
    public String getRemark() {
        return remark;
    }
    public Double getMainEngineRpm() {
        return mainEngineRpm;
    }
    public Double getHoursFromLast() {
        return hoursFromLast;
    }
    public double getMeHSFO() {
        return meHSFO;
    }
    public double getMeLSFO() {
        return meLSFO;
    }
    public double getMeMDO() {
        return meMDO;
    }
    public double getMeLSMDO() {
        return meLSMDO;
    }
    public double getGeHSFO() {
        return geHSFO;
    }
    public double getGeLSFO() {
        return geLSFO;
    }
    public double getGeLMDO() {
        return geLMDO;
    }
    public double getGeLSMDO() {
        return geLSMDO;
    }
    public double getBoilerHSFO() {
        return boilerHSFO;
    }
    public double getBoilerLSFO() {
        return boilerLSFO;
    }
    public double getBoilerMDO() {
        return boilerMDO;
    }
    public double getBoilerLSMDO() {
        return boilerLSMDO;
    }
    public double getOthersHSFO() {
        return othersHSFO;
    }
    public double getOthersLSFO() {
        return othersLSFO;
    }
    public double getOthersMDO() {
        return othersMDO;
    }
    public double getOthersLSMDO() {
        return othersLSMDO;
    }
    public double getConsumptionMELO() {
        return consumptionMELO;
    }
    public double getConsumptionGELO() {
        return consumptionGELO;
    }
    public double getConsumptionCYLO() {
        return consumptionCYLO;
    }
    public double getRemainingMELO() {
        return remainingMELO;
    }
    public double getRemainingGELO() {
        return remainingGELO;
    }
    public double getRemainingCYLO() {
        return remainingCYLO;
    }
    public double getConsumptionFW() {
        return consumptionFW;
    }
    public double getGenerantFW() {
        return generantFW;
    }
    public double getRemainingFW() {
        return remainingFW;
    }
}
