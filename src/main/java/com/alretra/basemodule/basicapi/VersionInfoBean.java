/*
 * Read-only version data: with no setters and no constructor, the fields keep their defaults of 0
 * and null until something fills them reflectively.
 */
package com.alretra.basemodule.basicapi;

/**
 * 版本信息，id大于0表示有新版本
 */
public class VersionInfoBean {
    private long id;
    private String content;
    private String appVersion;
    private String url;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getUrl() {
        return url;
    }
}
