/*
 * Builds the body that closes a voyage: the same sixteen-field fuel grid and four consumption
 * fields that VoyageManageBean reads, but as strings, plus the actual arrival date, voyage id and
 * status. Values are sent as given; no number format is checked here.
 */
package com.galvevio.cgy.http.request;

public class EndVoyageRequest {
    private String meHSFO;
    private String meLSFO;
    private String meMDO;
    private String meLSMDO;
    private String geHSFO;
    private String geLSFO;
    private String geLMDO;
    private String geLSMDO;
    private String boilerHSFO;
    private String boilerLSFO;
    private String boilerMDO;
    private String boilerLSMDO;
    private String othersHSFO;
    private String othersLSFO;
    private String othersMDO;
    private String othersLSMDO;
    private String consumptionMELO;
    private String consumptionGELO;
    private String consumptionCYLO;
    private String consumptionFW;
    private String actualArriveDate;
    private long navigationId;
    /**
     * Sent as a plain string, whereas VoyageManageBean receives the status as a StatusBean object.
     */
    private String navigationStatus;

    /**
     * Takes 23 arguments by position, 22 strings and the long navigationId; a swapped pair of
     * string arguments compiles and sends each value under the other's key.
     */
    public EndVoyageRequest(String meHSFO, String meLSFO, String meMDO, String meLSMDO, String geHSFO, String geLSFO, String geLMDO, String geLSMDO, String boilerHSFO, String boilerLSFO, String boilerMDO, String boilerLSMDO, String othersHSFO, String othersLSFO, String othersMDO, String othersLSMDO, String consumptionMELO, String consumptionGELO, String consumptionCYLO, String consumptionFW, String actualArriveDate, long navigationId, String navigationStatus) {
        this.meHSFO = meHSFO;
        this.meLSFO = meLSFO;
        this.meMDO = meMDO;
        this.meLSMDO = meLSMDO;
        this.geHSFO = geHSFO;
        this.geLSFO = geLSFO;
        this.geLMDO = geLMDO;
        this.geLSMDO = geLSMDO;
        this.boilerHSFO = boilerHSFO;
        this.boilerLSFO = boilerLSFO;
        this.boilerMDO = boilerMDO;
        this.boilerLSMDO = boilerLSMDO;
        this.othersHSFO = othersHSFO;
        this.othersLSFO = othersLSFO;
        this.othersMDO = othersMDO;
        this.othersLSMDO = othersLSMDO;
        this.consumptionMELO = consumptionMELO;
        this.consumptionGELO = consumptionGELO;
        this.consumptionCYLO = consumptionCYLO;
        this.consumptionFW = consumptionFW;
        this.actualArriveDate = actualArriveDate;
        this.navigationId = navigationId;
        this.navigationStatus = navigationStatus;
    }
}
