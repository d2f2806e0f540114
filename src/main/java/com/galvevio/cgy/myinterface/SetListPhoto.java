/*
 * Callback that hands a list of UserSelectList.UserListResponse entries to its implementer.
 */
package com.galvevio.cgy.myinterface;

import com.galvevio.cgy.http.response.UserSelectList;

import java.util.List;

public interface SetListPhoto {

    public void setListSelectPhoto(List<UserSelectList.UserListResponse> userList);


}
