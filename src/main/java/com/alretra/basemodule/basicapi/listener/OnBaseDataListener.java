package com.alretra.basemodule.basicapi.listener;

public interface OnBaseDataListener {
    /**
     * 获取基础服务时的回调
     *
     * @param data 异步内容
     */
    void onBaseResponse(String totalElements ,String totalPages , Object data);

    /**
     * 获取基础服务失败时的回调
     *
     * @param ex 错误信息
     */
    void onBaseFailure(String ex);
}
