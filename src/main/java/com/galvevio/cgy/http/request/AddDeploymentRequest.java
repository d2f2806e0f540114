/*
 * Carries the values for adding one crew deployment as a plain holder: a crew member, rank and
 * ship by id, a plan status code, a remark, and sign-on and sign-off dates and ports kept as
 * strings. The constructor fills every field at once, and the getters and setters read or replace
 * one field each. Nothing here validates or parses a value, so any checks on ids, dates or status
 * codes are left to the caller.
 */
package com.galvevio.cgy.http.request;

public class AddDeploymentRequest {
    private long crewId;
    /**
     * crewShipId is the only boxed id, so it alone can be null; the primitive ids can never be
     * null and default to 0.
     */
    private Long crewShipId;
    private int planStatus;
    private long rankId;
    private long shipId;
    private String remark;
    private String signOffDate;
    private String signOffPort;
    private String signOnDate;
    private String signOnPort;

    /**
     * Arguments are stored by position, and the four date and port strings share one type, so
     * swapping two of them still compiles and goes unnoticed.
     */
    public AddDeploymentRequest(long crewId, Long crewShipId, int planStatus, long rankId, long shipId, String remark, String signOffDate, String signOffPort, String signOnDate, String signOnPort) {
        this.crewId = crewId;
        this.crewShipId = crewShipId;
        this.planStatus = planStatus;
        this.rankId = rankId;
        this.shipId = shipId;
        this.remark = remark;
        this.signOffDate = signOffDate;
        this.signOffPort = signOffPort;
        this.signOnDate = signOnDate;
        this.signOnPort = signOnPort;
    }

    public long getCrewId() {
        return crewId;
    }

    public void setCrewId(long crewId) {
        this.crewId = crewId;
    }

    public Long getCrewShipId() {
        return crewShipId;
    }

    /**
     * Accepts null, unlike the other id setters, which take primitives.
     */
    public void setCrewShipId(Long crewShipId) {
        this.crewShipId = crewShipId;
    }

    public int getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    public long getRankId() {
        return rankId;
    }

    public void setRankId(long rankId) {
        this.rankId = rankId;
    }

    public long getShipId() {
        return shipId;
    }

    public void setShipId(long shipId) {
        this.shipId = shipId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSignOnDate() {
        return signOnDate;
    }

    public void setSignOnDate(String signOnDate) {
        this.signOnDate = signOnDate;
    }

    public String getSignOnPort() {
        return signOnPort;
    }

    public void setSignOnPort(String signOnPort) {
        this.signOnPort = signOnPort;
    }
}
