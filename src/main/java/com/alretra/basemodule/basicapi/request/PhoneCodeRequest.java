/*
 * Request body holding the phone number a verification code is sent to.
 */
package com.alretra.basemodule.basicapi.request;

public class PhoneCodeRequest {
    private String phone;

    public PhoneCodeRequest(String phone) {
        this.phone = phone;
    }
}
