/*
 * Request body carrying login credentials; it has no getters, so the fields are read only
 * reflectively.
 */
package com.alretra.basemodule.basicapi.request;

public class LoginRequest {
    private String username;
    private String password;

    public LoginRequest(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
