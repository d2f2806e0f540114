/*
 * Pairs a navigation status with an actual departure date, both strings set by the constructor or
 * the setters.
 */
package com.galvevio.cgy.http.request;

public class StartVoyageRequest {
    private String navigationStatus;
    /**
     * The date is an unparsed string, so only whoever fills it fixes its format.
     */
    private String actualLeaveDate;

    public StartVoyageRequest(String navigationStatus, String actualLeaveDate) {
        this.navigationStatus = navigationStatus;
        this.actualLeaveDate = actualLeaveDate;
    }

    public String getNavigationStatus() {
        return navigationStatus;
    }

    public void setNavigationStatus(String navigationStatus) {
        this.navigationStatus = navigationStatus;
    }

    public String getActualLeaveDate() {
        return actualLeaveDate;
    }

    public void setActualLeaveDate(String actualLeaveDate) {
        this.actualLeaveDate = actualLeaveDate;
    }
}
