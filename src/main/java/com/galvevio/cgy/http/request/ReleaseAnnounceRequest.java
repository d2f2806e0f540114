/*
 * Builds the body that publishes a notice: title, source, content, type string, attached file ids
 * and a list of user ids. Both lists are stored by reference, so changes made to them before
 * serialization appear in the body.
 */
package com.galvevio.cgy.http.request;

import com.galvevio.cgy.http.bean.UpFileIdBean;

import java.util.List;

public class ReleaseAnnounceRequest {
    private String title;
    private String source;
    private String content;
    private String noticeType;
    private List<UpFileIdBean> fileDataList;
    private List<Long> userIdList;

    public ReleaseAnnounceRequest(String title, String source, String content, String noticeType, List<UpFileIdBean> fileDataList, List<Long> userIdList) {
        this.title = title;
        this.source = source;
        this.content = content;
        this.noticeType = noticeType;
        this.fileDataList = fileDataList;
        this.userIdList = userIdList;
    }
}
