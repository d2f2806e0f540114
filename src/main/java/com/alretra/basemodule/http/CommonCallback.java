/*
 * Logs each Retrofit call's method and URL together with its HTTP status or its failure.
 */
package com.alretra.basemodule.http;

import com.alretra.basemodule.common.util.LogUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公共回调：只记录日志，提示和对话框由调用方处理
 */
public class CommonCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit calls onResponse for any HTTP status, errors included, so a 500 is logged here
        // as "-> 500" rather than reaching onFailure.
        LogUtil.d(call.request().method() + " " + call.request().url() + " -> " + response.code());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtil.d(call.request().method() + " " + call.request().url() + " failed: " + t);
    }
}
