/*
 * Holds one reply: its content, its creation time as a string and the replying user as a
 * UserInfoBean. It is read-only and Serializable.
 */
package com.galvevio.cgy.http.bean;

import java.io.Serializable;

public class ReplyBean implements Serializable {
    private String content;
    private String createTime;
    private UserInfoBean userInfo;

    public String getContent() {
        return content;
    }
    public String getCreateTime() {
        return createTime;
    }
    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
