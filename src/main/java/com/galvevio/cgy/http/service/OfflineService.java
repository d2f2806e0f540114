/*
 * Declares Retrofit endpoints that move maintenance-task data between the server and the device
 * for offline work. Tasks are downloaded for one ship, department and date range, then uploaded as
 * a single request body. Both calls return a list of OfflineMaintainBean inside BaseResponse.
 */
package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.OfflineMaintainBean;
import com.galvevio.cgy.http.request.UploadOfflineMaintainDataRequest;
import com.alretra.basemodule.http.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Start and end dates are passed as Strings exactly as given, so their format is set by the
 * caller.
 */
public interface OfflineService {

    /**
     * 获取船舶上离线数据
     */
    @GET("v1/app/maintainTask/download")
    Call<BaseResponse<List<OfflineMaintainBean>>> getOfflineMaintainData(@Query("shipId") long shipId,
                                                                         @Query("shipDepartment") String shipDepartment,
                                                                         @Query("startDate") String startDate,
                                                                         @Query("endDate") String endDate);

    /**
     * 上传离线数据到服务器
     */
    @POST("v1/app/maintainTask/upload")
    Call<BaseResponse<List<OfflineMaintainBean>>> uploadOfflineMaintainData(@Body UploadOfflineMaintainDataRequest request);
}
