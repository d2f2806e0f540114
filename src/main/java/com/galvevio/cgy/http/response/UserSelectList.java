/*
 * Pairs a user row from the server with a mutable selection flag so that a list of users can carry
 * a checked or unchecked state per entry. The nested user type is what NoticeService.getUserList
 * deserializes as a list. The outer wrapper is never part of a response declared in these
 * services, so the flag starts from whatever the caller passes to the constructor.
 */
package com.galvevio.cgy.http.response;

public class UserSelectList {

    /**
     * Selection state held only on the client side; setSelect changes it in place without touching
     * the wrapped user row.
     */
    private boolean isSelect;
    private UserListResponse userListResponse;

    public UserSelectList(boolean isSelect, UserListResponse userListResponse) {
        this.isSelect = isSelect;
        this.userListResponse = userListResponse;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public UserListResponse getUserListResponse() {
        return userListResponse;
    }

    public void setUserListResponse(UserListResponse userListResponse) {
        this.userListResponse = userListResponse;
    }

    /**
     * Static, so a row can be built and deserialized without an enclosing UserSelectList instance;
     * it holds the user id, name, photo and rank name as received.
     */
    public static class UserListResponse {
        private long userId;
        private String name;
        private String photo;
        private String rankName;

        public UserListResponse(long userId, String name, String photo, String rankName) {
            this.userId = userId;
            this.name = name;
            this.photo = photo;
            this.rankName = rankName;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getRankName() {
            return rankName;
        }

        public void setRankName(String rankName) {
            this.rankName = rankName;
        }
    }
}
