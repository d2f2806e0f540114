/*
 * Carries a repair cost, a repair item status and a version number for updating one repair item's
 * completion data.
 */
package com.galvevio.cgy.http.request;

public class UpdateCompleteInfoRequest {
    /**
     * The cost is a double, so a decimal amount such as 0.1 is stored as a binary approximation.
     */
    private double repairCost;
    private String repairItemStatus;
    /**
     * The version is passed through unchanged. This class doesn't increment or compare it.
     */
    private int version;

    public UpdateCompleteInfoRequest(double repairCost, String repairItemStatus, int version) {
        this.repairCost = repairCost;
        this.repairItemStatus = repairItemStatus;
        this.version = version;
    }

    public double getRepairCost() {
        return repairCost;
    }

    public void setRepairCost(double repairCost) {
        this.repairCost = repairCost;
    }

    public String getRepairItemStatus() {
        return repairItemStatus;
    }

    public void setRepairItemStatus(String repairItemStatus) {
        this.repairItemStatus = repairItemStatus;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
