/*
 * Carries a planned sign-off for one crew member on one ship. The date, port, warning days and
 * reason are strings, and the crew and ship ids are primitive longs.
 */
package com.galvevio.cgy.http.request;

public class SetSignOffPlanRequest {
    private String signOffDate;
    private String signOffPort;
    /**
     * The warning days are kept as a String, not a number, and no parsing or range check is done
     * here. For example, "7" is stored and returned exactly as "7".
     */
    private String warnDays;
    private String signOffReason;
    /**
     * The primitive ids can't hold null. A null Long given to the constructor fails with
     * NullPointerException during unboxing.
     */
    private long crewId;
    private long shipId;

    public SetSignOffPlanRequest(String signOffDate, String signOffPort, String warnDays, String signOffReason, long crewId, long shipId) {
        this.signOffDate = signOffDate;
        this.signOffPort = signOffPort;
        this.warnDays = warnDays;
        this.signOffReason = signOffReason;
        this.crewId = crewId;
        this.shipId = shipId;
    }

    public String getSignOffDate() {
        return signOffDate;
    }

    public void setSignOffDate(String signOffDate) {
        this.signOffDate = signOffDate;
    }

    public String getSignOffPort() {
        return signOffPort;
    }

    public void setSignOffPort(String signOffPort) {
        this.signOffPort = signOffPort;
    }

    public String getWarnDays() {
        return warnDays;
    }

    public void setWarnDays(String warnDays) {
        this.warnDays = warnDays;
    }

    public String getSignOffReason() {
        return signOffReason;
    }

    public void setSignOffReason(String signOffReason) {
        this.signOffReason = signOffReason;
    }

    public long getCrewId() {
        return crewId;
    }

    public void setCrewId(long crewId) {
        this.crewId = crewId;
    }

    public long getShipId() {
        return shipId;
    }

    public void setShipId(long shipId) {
        this.shipId = shipId;
    }
}
