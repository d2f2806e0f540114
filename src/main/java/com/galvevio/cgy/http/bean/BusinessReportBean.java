/*
 * Read-only record of one business report, filled only by reflection since it has no setters or
 * constructor. It mixes plain text fields, Double measures and three StatusBean values.
 */
package com.galvevio.cgy.http.bean;

public class BusinessReportBean {
    /**
     * The two ids are primitive longs, so an unset value reads as 0 rather than null, and a caller
     * cannot tell a missing id from id 0.
     */
    private long navigationId;
    private long businessReportId;
    private String shipName;
    private String navigationNo;
    private String readTime;
    private String nextPort;
    private String estimateArriveTime;
    private String worldTime;
    private String position;
    /**
     * Coordinates are kept as strings, so any arithmetic on them needs parsing by the caller,
     * which must also handle empty or malformed text.
     */
    private String lat;
    private String lng;
    private String weather;
    private String seaState;
    private String windSpeed;
    private String windDirection;
    private String bowDraft;
    private String sternDraft;
    private String remark;
    private String ballastWaterWeight;
    private String unit;
    /**
     * Times, like the other text fields, stay as strings; this class does no parsing or format
     * check on them.
     */
    private String startTime;
    private String departedTime;
    private String createTime;
    private String departurePort;
    private String destinationPort;
    /**
     * These measures are boxed Doubles: an unset value stays null, and unboxing it into a double
     * throws a NullPointerException.
     */
    private Double timeFromLast;
    private Double distanceFromLast;
    private Double averageSpeedFromLast;
    private Double todayDoneQty;
    private Double totalDoneQty;
    /**
     * Coded values are StatusBean objects, and each one is null until set.
     */
    private StatusBean shipStatus;
    private StatusBean loadUnloadType;
    private StatusBean loadUnloadTool;

    public long getNavigationId() {
        return navigationId;
    }
    public long getBusinessReportId() {
        return businessReportId;
    }
    public String getShipName() {
        return shipName;
    }
    public String getNavigationNo() {
        return navigationNo;
    }
    public String getReadTime() {
        return readTime;
    }
    public String getNextPort() {
        return nextPort;
    }
    public String getEstimateArriveTime() {
        return estimateArriveTime;
    }
    public String getWorldTime() {
        return worldTime;
    }
    public String getPosition() {
        return position;
    }
    public String getLat() {
        return lat;
    }
    public String getLng() {
        return lng;
    }
    public String getWeather() {
        return weather;
    }
    public String getSeaState() {
        return seaState;
    }
    public String getWindSpeed() {
        return windSpeed;
    }
    public String getWindDirection() {
        return windDirection;
    }
    public String getBowDraft() {
        return bowDraft;
    }
    public String getSternDraft() {
        return sternDraft;
    }
    public String getRemark() {
        return remark;
    }
    public String getBallastWaterWeight() {
        return ballastWaterWeight;
    }
    public String getUnit() {
        return unit;
    }
    public String getStartTime() {
        return startTime;
    }
    public String getDepartedTime() {
        return departedTime;
    }
    public String getCreateTime() {
        return createTime;
    }
    public String getDeparturePort() {
        return departurePort;
    }
    public String getDestinationPort() {
        return destinationPort;
    }
    public Double getTimeFromLast() {
        return timeFromLast;
    }
    public Double getDistanceFromLast() {
        return distanceFromLast;
    }
    public Double getAverageSpeedFromLast() {
        return averageSpeedFromLast;
    }
    public Double getTodayDoneQty() {
        return todayDoneQty;
    }
    public Double getTotalDoneQty() {
        return totalDoneQty;
    }
    public StatusBean getShipStatus() {
        return shipStatus;
    }
    public StatusBean getLoadUnloadType() {
        return loadUnloadType;
    }
    public StatusBean getLoadUnloadTool() {
        return loadUnloadTool;
    }
}
