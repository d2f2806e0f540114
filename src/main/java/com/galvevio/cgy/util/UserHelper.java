/*
 * Stores the logged-in user's profile and token in SPHelper storage. The setters write under the
 * USER_PROFILE and TOKEN keys, and the getters read those keys back on each call.
 */
package com.galvevio.cgy.util;

import com.galvevio.cgy.http.response.LoginResponse;
import com.alretra.basemodule.common.util.SPHelper;

public class UserHelper {
    private static LoginResponse.ProfileEntity profileEntity;
    public static String USER_PROFILE = "user_profile";
    public static String TOKEN = "token";

    public static LoginResponse.ProfileEntity getProfileEntity() {
        // The profile is read from storage on every call; the local variable shadows the static
        // field.
        LoginResponse.ProfileEntity profileEntity = SPHelper.getObject(USER_PROFILE, LoginResponse.ProfileEntity.class);
        return profileEntity;
    }

    public static void setProfileEntity(LoginResponse.ProfileEntity profileEntity) {
        SPHelper.putObject(USER_PROFILE, profileEntity);
    }

    public static void setToken(LoginResponse loginResponse) {
        SPHelper.putString(UserHelper.TOKEN, loginResponse.getToken());
    }

    /**
     * Reads whatever key it is given and returns null when nothing is stored; pass TOKEN to get
     * the value that setToken saved.
     */
    public static String getToken(String key) {
        return SPHelper.getString(key, null);
    }
}
