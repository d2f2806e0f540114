/*
 * Builds the body that completes a correction item with finish date, remark, version and attached
 * file ids; the file list is stored by reference, not copied.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class CompleteCorrectionItemRequest {
    private String finishDate;
    private String completeRemark;
    private int version;
    private List<UpFileIdBean> correctionFileDataList;

    public CompleteCorrectionItemRequest(String finishDate, String completeRemark, int version, List<UpFileIdBean> correctionFileDataList) {
        this.finishDate = finishDate;
        this.completeRemark = completeRemark;
        this.version = version;
        this.correctionFileDataList = correctionFileDataList;
    }
}
