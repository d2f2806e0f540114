/*
 * Builds a body of a remark plus the int version for an approval step.
 */
package com.galvevio.cgy.http.request;

public class PassApprovingRequest {
    private String remark;
    private int version;

    public PassApprovingRequest(String remark, int version) {
        this.remark = remark;
        this.version = version;
    }
}
