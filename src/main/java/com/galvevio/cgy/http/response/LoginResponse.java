/*
 * Holds the login reply: a token string and a nested profile of the signed-in user that carries a
 * list of permission strings. Nothing in these classes assigns a field, so each getter returns
 * what was filled in from outside. That is null for an absent reference and 0 for an absent
 * userId.
 */
package com.galvevio.cgy.http.response;

import java.util.List;

public class LoginResponse {
    private String token;
    private ProfileEntity profile;

    public String getToken() {
        return token;
    }
    public ProfileEntity getProfile() {
        return profile;
    }

    public static class ProfileEntity {
        private long userId;
        private String name;
        private String cellphone;
        private String companyName;
        private String rankName;
        private String photo;
        private List<String> permissions;

        public long getUserId() {
            return userId;
        }
        public String getName() {
            return name;
        }
        public String getCellphone() {
            return cellphone;
        }
        public String getCompanyName() {
            return companyName;
        }
        public String getRankName() {
            return rankName;
        }
        public String getPhoto() {
            return photo;
        }
        public List<String> getPermissions() {
            return permissions;
        }
    }
}
