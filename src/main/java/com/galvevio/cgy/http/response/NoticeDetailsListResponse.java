/*
 * Both added fields are only read here. Each getter returns the field as filled, null when absent,
 * and the list comes back itself rather than copied.
 */
package com.galvevio.cgy.http.response;

import com.galvevio.cgy.http.bean.FileDetailsBean;
import com.galvevio.cgy.http.bean.NoticeBean;

import java.util.List;

/** A notice with its content and attachments. */
public class NoticeDetailsListResponse extends NoticeBean {
    private String content;
    private List<FileDetailsBean> fileDataList;

    public String getContent() {
        return content;
    }
    public List<FileDetailsBean> getFileDataList() {
        return fileDataList;
    }
}
