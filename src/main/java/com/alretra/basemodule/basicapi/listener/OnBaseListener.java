package com.alretra.basemodule.basicapi.listener;

/**
 * 操作基础服务时的基础回调
 */
public interface OnBaseListener {
    /**
     * 获取基础服务时的回调
     */
    void onBaseResponse(String isTogo, String msg);

    /**
     * 获取基础服务失败时的回调
     *
     * @param ex 错误信息
     */
    void onBaseFailure(String ex);
}
