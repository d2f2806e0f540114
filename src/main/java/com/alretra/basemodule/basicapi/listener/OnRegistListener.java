/*
 * Callbacks reporting a registration request's server reply or failure message.
 */
package com.alretra.basemodule.basicapi.listener;

/**
 * 注册回调
 */
public interface OnRegistListener {
    void onRegistResponse(String isTogo, String msg);

    void onRegistFailure(String ex);

}
