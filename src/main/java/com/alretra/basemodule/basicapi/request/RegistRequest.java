/*
 * Request body for registration, also reused by password reset with the new password in the
 * password field.
 */
package com.alretra.basemodule.basicapi.request;

public class RegistRequest {
    private String phone;
    private String password;
    private String code;

    public RegistRequest(String phone, String password, String code) {
        this.phone = phone;
        this.password = password;
        this.code = code;
    }
}
