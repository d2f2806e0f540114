/*
 * Holds one notice with ids, title, source and creation time. The read flag and collectionId are
 * the only values with setters, so they are the only ones that can change after the notice is
 * built.
 */
package com.galvevio.cgy.http.bean;

public class NoticeBean {
    private long noticeId;
    private long companyId;
    private String title;
    private String source;
    private String createTime;
    private boolean isRead;
    /**
     * Boxed, so null is a valid state distinct from any id.
     */
    private Long collectionId;

    public long getNoticeId() {
        return noticeId;
    }
    public long getCompanyId() {
        return companyId;
    }
    public String getTitle() {
        return title;
    }
    public String getSource() {
        return source;
    }
    public String getCreateTime() {
        return createTime;
    }
    public boolean isRead() {
        return isRead;
    }
    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }
    public Long getCollectionId() {
        return collectionId;
    }
    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }
}
