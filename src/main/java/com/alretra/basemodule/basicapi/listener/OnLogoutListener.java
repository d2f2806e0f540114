package com.alretra.basemodule.basicapi.listener;

/**
 * 登出回调
 */
public interface OnLogoutListener {
    /**
     * 登出成功的回调
     */
    void onLogoutResponse(String login, String msg);

    /**
     * 登出失败的回调
     */
    void onLogoutFailure(String ex);
}
