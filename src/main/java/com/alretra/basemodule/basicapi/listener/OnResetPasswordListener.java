/*
 * Callbacks reporting a password reset's server reply or failure message.
 */
package com.alretra.basemodule.basicapi.listener;

/**
 * 重置密码
 */
public interface OnResetPasswordListener {
    void onResetResponse(String isTogo, String msg);

    void onResetFailure(String ex);

}
