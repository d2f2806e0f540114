/*
 * Builds the body that ends a purchase; approvalProcessId and purchaseId are both long parameters,
 * so passing them in swapped order still compiles.
 */
package com.galvevio.cgy.http.request;

public class EndPurchaseRequest {
    private long approvalProcessId;
    private String endTime;
    private long purchaseId;
    private String remark;
    private int version;

    public EndPurchaseRequest(long approvalProcessId, String endTime, long purchaseId, String remark, int version) {
        this.approvalProcessId = approvalProcessId;
        this.endTime = endTime;
        this.purchaseId = purchaseId;
        this.remark = remark;
        this.version = version;
    }
}
