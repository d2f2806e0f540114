package com.galvevio.cgy.http.bean;

import java.io.Serializable;

/** User summary nested in task, notice and check records. */
public class UserInfoBean implements Serializable {
    private String userName;
    private String userPhoto;
    private String rankName;

    public String getUserName() {
        return userName;
    }
    public String getUserPhoto() {
        return userPhoto;
    }
    public String getRankName() {
        return rankName;
    }
}
