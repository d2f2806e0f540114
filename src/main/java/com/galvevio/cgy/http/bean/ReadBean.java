/*
 * Pairs a UserInfoBean with an update time kept as a string.
 */
package com.galvevio.cgy.http.bean;

public class ReadBean {
    private String updateTime;
    private UserInfoBean userInfo;

    public String getUpdateTime() {
        return updateTime;
    }
    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
