/*
 * Holds a refusal of a correction: its id, a version number, a return reason and the list of
 * correction items involved. Each item id is wrapped in a CorrectionItemId object rather than kept
 * as a bare long, so the list holds one small object per item. Values are stored exactly as given,
 * with no check on any of them.
 */
package com.galvevio.cgy.http.request;

import java.util.List;

public class CheckChangeRefuseRequest {
    private long    correctionId;
    private int     version;
    /**
     * The caller's list reference is kept, so later edits to that list are seen here; null and
     * empty lists are both accepted unchanged.
     */
    private List<CorrectionItemId>  correctionItemList;
    private String  returnReason;

    public CheckChangeRefuseRequest(long correctionId, int version, List<CorrectionItemId> correctionItemList, String returnReason) {
        this.correctionId = correctionId;
        this.version = version;
        this.correctionItemList = correctionItemList;
        this.returnReason = returnReason;
    }

    public long getCorrectionId() {
        return correctionId;
    }

    public void setCorrectionId(long correctionId) {
        this.correctionId = correctionId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<CorrectionItemId> getCorrectionItemList() {
        return correctionItemList;
    }

    public void setCorrectionItemList(List<CorrectionItemId> correctionItemList) {
        this.correctionItemList = correctionItemList;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * Static nested type with a single id field; one instance is built for each item that goes
     * into correctionItemList.
     */
    public static class CorrectionItemId{
        private long correctionItemId;

        public CorrectionItemId(long correctionItemId) {
            this.correctionItemId = correctionItemId;
        }

        public long getCorrectionItemId() {
            return correctionItemId;
        }

        public void setCorrectionItemId(long correctionItemId) {
            this.correctionItemId = correctionItemId;
        }
    }
}
