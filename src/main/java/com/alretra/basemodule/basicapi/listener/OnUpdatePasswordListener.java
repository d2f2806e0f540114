/*
 * Callbacks reporting a password change's new data, message or failure.
 */
package com.alretra.basemodule.basicapi.listener;

/**
 * 修改密码
 */
public interface OnUpdatePasswordListener {
    void onUpdateResponse(String newData, String msg);

    void onUpdateFailure(String ex);

}
