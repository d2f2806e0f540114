package com.alretra.basemodule.basicapi.listener;

/**
 * 登录回调
 */
public interface OnLoginListener {
    /**
     * 登录成功的回调
     */
    void onLoginResponse(String login, String msg, Object data);

    /**
     * 登录失败的回调
     */
    void onLoginFailure(String ex);
}
