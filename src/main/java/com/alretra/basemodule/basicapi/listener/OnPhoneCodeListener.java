package com.alretra.basemodule.basicapi.listener;

/**
 * 发送手机验证码
 */
public interface OnPhoneCodeListener {
    /**
     * 发送手机验证码的回调
     */
    void onPhoneCodeResponse(String isTogo, String msg);

    /**
     * 发送手机验证码失败的回调
     */
    void onPhoneCodeFailure(String ex);
}
