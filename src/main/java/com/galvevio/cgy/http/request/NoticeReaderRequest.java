/*
 * Builds a body holding only one notice id.
 */
package com.galvevio.cgy.http.request;

public class NoticeReaderRequest {
    private long noticeId;

    public NoticeReaderRequest(long noticeId) {
        this.noticeId = noticeId;
    }
}
