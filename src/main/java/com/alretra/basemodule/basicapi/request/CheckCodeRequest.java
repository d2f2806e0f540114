/*
 * Request body pairing a phone number with the verification code to check.
 */
package com.alretra.basemodule.basicapi.request;

public class CheckCodeRequest {
    private String phone;
    private String code;

    public CheckCodeRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
