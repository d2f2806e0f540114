/*
 * Builds a reply body pairing a notice id with the reply text.
 */
package com.galvevio.cgy.http.request;

public class NoticeReplyRequest {
    private long noticeId;
    private String content;

    public NoticeReplyRequest(long noticeId, String content) {
        this.noticeId = noticeId;
        this.content = content;
    }
}
