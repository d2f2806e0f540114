/*
 * Gathers one ship report: position and timing since the last report, weather and sea conditions,
 * drafts, ship status and a remark, plus optional cargo loading details, ballast water and start
 * and departure times. Four constructors fill it. Two take a navigationId and two do not, and in
 * each pair the longer form adds eight cargo and timing fields. Whatever a constructor leaves out
 * keeps the Java default, null for strings and 0 for numbers, until a setter changes it. Nothing
 * is computed or checked here, and each getter returns exactly what was stored.
 */
package com.galvevio.cgy.http.request;

public class CommitBusinessReportRequest {
    /**
     * Held as a String here, unlike the long shipId in the other requests of this package, so an
     * id held as a long must be turned into text first.
     */
    private String shipId;
    /**
     * Primitive long, so a report built without it carries 0, not null.
     */
    private long navigationId;
    /**
     * Time values are held as text and never parsed here, so their format is left entirely to the
     * caller.
     */
    private String readTime;
    private String estimateArriveTime;
    private String nextPort;
    private String worldTime;
    private String position;
    /**
     * distanceFromLast, averageSpeedFromLast and timeFromLast are separate doubles and no relation
     * between them is enforced. For instance, a distance of 120 with a time of 10 and a speed of 8
     * is stored as given, so a caller supplying all three must keep them consistent.
     */
    private double distanceFromLast;
    private double averageSpeedFromLast;
    /**
     * Latitude and longitude are kept as strings beside the free-text position, with no check that
     * they agree.
     */
    private String lat;
    private String lng;
    private double timeFromLast;
    /**
     * 气象信息
     */
    private String weather;
    /**
     * The sea and wind fields are free text too, including wind speed, so no numeric value or unit
     * is implied by this class.
     */
    private String seaState;
    private String windSpeed;
    private String windDirection;
    /**
     * 船体状况
     */
    private String bowDraft;
    /**
     * Both drafts are strings, so the bow and stern values are never compared or converted here.
     */
    private String sternDraft;
    /**
     * 船舶状态
     */
    private String shipStatus;
    /**
     * 备注
     */
    private String remark;
    /**
     * 货物装卸情况
     */
    private String loadUnloadType;
    /**
     * Like the other cargo fields below, this is filled only by the two longest constructors or by
     * its setter.
     */
    private String loadUnloadTool;
    /**
     * 压载水重量
     */
    private double ballastWaterWeight;
    /**
     * unit is a separate string, and nothing ties it to any particular numeric field.
     */
    private String unit;
    /**
     * 今日装卸量
     */
    private double todayDoneQty;
    /**
     * 累计装卸量
     */
    private double totalDoneQty;
    /**
     * startTime and departedTime are text like the other times, and stay null unless a long
     * constructor or a setter fills them.
     */
    private String startTime;
    private String departedTime;

    /**
     * Same parameters as the 19-argument form plus a long navigationId in second place, so the
     * overload is chosen by whether the second argument is a long or a String. The cargo fields
     * stay null and 0.
     */
    public CommitBusinessReportRequest(String shipId, long navigationId, String readTime, String estimateArriveTime,
                                       String nextPort, String worldTime, String position, double distanceFromLast,
                                       double averageSpeedFromLast, String lat, String lng, double timeFromLast,
                                       String weather, String seaState, String windSpeed, String windDirection,
                                       String bowDraft, String sternDraft, String shipStatus, String remark) {
        this.shipId = shipId;
        this.navigationId = navigationId;
        this.readTime = readTime;
        this.estimateArriveTime = estimateArriveTime;
        this.nextPort = nextPort;
        this.worldTime = worldTime;
        this.position = position;
        this.distanceFromLast = distanceFromLast;
        this.averageSpeedFromLast = averageSpeedFromLast;
        this.lat = lat;
        this.lng = lng;
        this.timeFromLast = timeFromLast;
        this.weather = weather;
        this.seaState = seaState;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.bowDraft = bowDraft;
        this.sternDraft = sternDraft;
        this.shipStatus = shipStatus;
        this.remark = remark;
    }

    /**
     * The full form, which sets every field. Many neighbouring parameters share a type, so
     * swapping two of them, such as todayDoneQty and totalDoneQty, still compiles and is not
     * detected.
     */
    public CommitBusinessReportRequest(String shipId, long navigationId, String readTime, String estimateArriveTime,
                                       String nextPort, String worldTime, String position, double distanceFromLast,
                                       double averageSpeedFromLast, String lat, String lng, double timeFromLast,
                                       String weather, String seaState, String windSpeed, String windDirection,
                                       String bowDraft, String sternDraft, String shipStatus, String remark,
                                       String loadUnloadType, String loadUnloadTool, double ballastWaterWeight,
                                       String unit, double todayDoneQty, double totalDoneQty, String startTime,
                                       String departedTime) {
        this.shipId = shipId;
        this.navigationId = navigationId;
        this.readTime = readTime;
        this.estimateArriveTime = estimateArriveTime;
        this.nextPort = nextPort;
        this.worldTime = worldTime;
        this.position = position;
        this.distanceFromLast = distanceFromLast;
        this.averageSpeedFromLast = averageSpeedFromLast;
        this.lat = lat;
        this.lng = lng;
        this.timeFromLast = timeFromLast;
        this.weather = weather;
        this.seaState = seaState;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.bowDraft = bowDraft;
        this.sternDraft = sternDraft;
        this.shipStatus = shipStatus;
        this.remark = remark;
        this.loadUnloadType = loadUnloadType;
        this.loadUnloadTool = loadUnloadTool;
        this.ballastWaterWeight = ballastWaterWeight;
        this.unit = unit;
        this.todayDoneQty = todayDoneQty;
        this.totalDoneQty = totalDoneQty;
        this.startTime = startTime;
        this.departedTime = departedTime;
    }

    /**
     * Leaves navigationId at 0 as well as all the cargo fields. For example, a report built this
     * way returns 0 from getNavigationId and null from getLoadUnloadType.
     */
    public CommitBusinessReportRequest(String shipId, String readTime, String estimateArriveTime,
                                       String nextPort, String worldTime, String position, double distanceFromLast,
                                       double averageSpeedFromLast, String lat, String lng, double timeFromLast,
                                       String weather, String seaState, String windSpeed, String windDirection,
                                       String bowDraft, String sternDraft, String shipStatus, String remark) {
        this.shipId = shipId;
        this.readTime = readTime;
        this.estimateArriveTime = estimateArriveTime;
        this.nextPort = nextPort;
        this.worldTime = worldTime;
        this.position = position;
        this.distanceFromLast = distanceFromLast;
        this.averageSpeedFromLast = averageSpeedFromLast;
        this.lat = lat;
        this.lng = lng;
        this.timeFromLast = timeFromLast;
        this.weather = weather;
        this.seaState = seaState;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.bowDraft = bowDraft;
        this.sternDraft = sternDraft;
        this.shipStatus = shipStatus;
        this.remark = remark;
    }

    /**
     * Sets everything except navigationId, which stays 0 unless setNavigationId is called
     * afterwards.
     */
    public CommitBusinessReportRequest(String shipId, String readTime, String estimateArriveTime,
                                       String nextPort, String worldTime, String position, double distanceFromLast,
                                       double averageSpeedFromLast, String lat, String lng, double timeFromLast,
                                       String weather, String seaState, String windSpeed, String windDirection,
                                       String bowDraft, String sternDraft, String shipStatus, String remark,
                                       String loadUnloadType, String loadUnloadTool, double ballastWaterWeight,
                                       String unit, double todayDoneQty, double totalDoneQty, String startTime,
                                       String departedTime) {
        this.shipId = shipId;
        this.readTime = readTime;
        this.estimateArriveTime = estimateArriveTime;
        this.nextPort = nextPort;
        this.worldTime = worldTime;
        this.position = position;
        this.distanceFromLast = distanceFromLast;
        this.averageSpeedFromLast = averageSpeedFromLast;
        this.lat = lat;
        this.lng = lng;
        this.timeFromLast = timeFromLast;
        this.weather = weather;
        this.seaState = seaState;
        this.windSpeed = windSpeed;
        this.windDirection = windDirection;
        this.bowDraft = bowDraft;
        this.sternDraft = sternDraft;
        this.shipStatus = shipStatus;
        this.remark = remark;
        this.loadUnloadType = loadUnloadType;
        this.loadUnloadTool = loadUnloadTool;
        this.ballastWaterWeight = ballastWaterWeight;
        this.unit = unit;
        this.todayDoneQty = todayDoneQty;
        this.totalDoneQty = totalDoneQty;
        this.startTime = startTime;
        this.departedTime = departedTime;
    }

    public String getShipId() {
        return shipId;
    }

    public void setShipId(String shipId) {
        this.shipId = shipId;
    }

    public long getNavigationId() {
        return navigationId;
    }

    /**
     * The only way to give navigationId a value when the report was built with a constructor that
     * has no navigationId parameter.
     */
    public void setNavigationId(long navigationId) {
        this.navigationId = navigationId;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getEstimateArriveTime() {
        return estimateArriveTime;
    }

    public void setEstimateArriveTime(String estimateArriveTime) {
        this.estimateArriveTime = estimateArriveTime;
    }

    public String getNextPort() {
        return nextPort;
    }

    public void setNextPort(String nextPort) {
        this.nextPort = nextPort;
    }

    public String getWorldTime() {
        return worldTime;
    }

    public void setWorldTime(String worldTime) {
        this.worldTime = worldTime;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public double getDistanceFromLast() {
        return distanceFromLast;
    }

    public void setDistanceFromLast(double distanceFromLast) {
        this.distanceFromLast = distanceFromLast;
    }

    public double getAverageSpeedFromLast() {
        return averageSpeedFromLast;
    }

    public void setAverageSpeedFromLast(double averageSpeedFromLast) {
        this.averageSpeedFromLast = averageSpeedFromLast;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public double getTimeFromLast() {
        return timeFromLast;
    }

    public void setTimeFromLast(double timeFromLast) {
        this.timeFromLast = timeFromLast;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getSeaState() {
        return seaState;
    }

    public void setSeaState(String seaState) {
        this.seaState = seaState;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public String getBowDraft() {
        return bowDraft;
    }

    public void setBowDraft(String bowDraft) {
        this.bowDraft = bowDraft;
    }

    public String getSternDraft() {
        return sternDraft;
    }

    public void setSternDraft(String sternDraft) {
        this.sternDraft = sternDraft;
    }

    public String getShipStatus() {
        return shipStatus;
    }

    public void setShipStatus(String shipStatus) {
        this.shipStatus = shipStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLoadUnloadType() {
        return loadUnloadType;
    }

    /**
     * Null is accepted, which is the same value the shorter constructors leave in this field.
     */
    public void setLoadUnloadType(String loadUnloadType) {
        this.loadUnloadType = loadUnloadType;
    }

    public String getLoadUnloadTool() {
        return loadUnloadTool;
    }

    public void setLoadUnloadTool(String loadUnloadTool) {
        this.loadUnloadTool = loadUnloadTool;
    }

    public double getBallastWaterWeight() {
        return ballastWaterWeight;
    }

    /**
     * Needed after the shorter constructors, which leave ballastWaterWeight at 0.0, a value that
     * cannot be told apart from a real zero reading.
     */
    public void setBallastWaterWeight(double ballastWaterWeight) {
        this.ballastWaterWeight = ballastWaterWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getTodayDoneQty() {
        return todayDoneQty;
    }

    public void setTodayDoneQty(double todayDoneQty) {
        this.todayDoneQty = todayDoneQty;
    }

    public double getTotalDoneQty() {
        return totalDoneQty;
    }

    public void setTotalDoneQty(double totalDoneQty) {
        this.totalDoneQty = totalDoneQty;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDepartedTime() {
        return departedTime;
    }

    /**
     * Like every setter here, it overwrites without checks, so calling it after a full constructor
     * replaces the constructor's value.
     */
    public void setDepartedTime(String departedTime) {
        this.departedTime = departedTime;
    }
}
