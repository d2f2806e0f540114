/*
 * Callbacks reporting a feedback submission's server reply or failure message.
 */
package com.alretra.basemodule.basicapi.listener;

/**
 * 发送意见反馈
 */
public interface OnSendAdviceListener {
    void onSendAdviceResponse(String isTogo, String msg);

    void onSendAdviceFailure(String ex);

}
