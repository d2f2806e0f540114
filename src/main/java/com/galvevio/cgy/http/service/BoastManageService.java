/*
 * Declares Retrofit endpoints for ship lists, voyages (navigations), engine reports and business
 * reports, each returning a Call that does nothing until the caller executes or enqueues it. Paths
 * are relative, so they resolve against the base URL of the Retrofit instance that creates this
 * service. Lists arrive wrapped as BaseResponse of CommonResponse, detail reads return the bean
 * directly inside BaseResponse, and writes return a raw BaseResponse with no typed payload.
 * Several methods share one endpoint and differ only in which query parameters or body type they
 * send, so the server tells the requests apart by those values.
 */
package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.BusinessReportBean;
import com.galvevio.cgy.http.bean.EngineReportBean;
import com.galvevio.cgy.http.bean.VoyageManageBean;
import com.galvevio.cgy.http.request.CommitBusinessReportRequest;
import com.galvevio.cgy.http.request.CommitEngineReportRequest;
import com.galvevio.cgy.http.request.EndVoyageRequest;
import com.galvevio.cgy.http.request.StartVoyageRequest;
import com.galvevio.cgy.http.response.BoastListResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.alretra.basemodule.http.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Ship list: getBoastListAll and getBoastList hit the same path, and the first sends no offset.
 * Voyages: startVoyage and endVoyage issue the same PUT to shipNavigation/{id} and differ only in
 * body class. isCreateBusinessReport queries the same voyage list by ship and status without
 * paging. Reports: getVoyageStateList and getBusinessReportList share shipBusinessReport, filtered
 * by navigationId or by shipId. getCreateBusinessReportInfo reads the /last sub-resource of a
 * given id. All limit, offset and id parameters are primitives, so they are sent on every call,
 * even when zero.
 */
public interface BoastManageService {

    /**
     * 获取船舶列表
     */
    @GET("app/ship")
    Call<BaseResponse<BoastListResponse>> getBoastListAll(@Query("limit") int limit);

    /**
     * 获取船舶列表
     */
    @GET("app/ship")
    Call<BaseResponse<BoastListResponse>> getBoastList(@Query("limit") int limit,
                                                       @Query("offset") int offset);

    /**
     * 获取航次管理列表
     */
    @GET("app/shipNavigation")
    Call<BaseResponse<CommonResponse<VoyageManageBean>>> getVoyageManageList(@Query("shipId") long shipId,
                                                                             @Query("navigationStatus") String navigationStatus,
                                                                             @Query("limit") int limit,
                                                                             @Query("offset") int offset);

    /**
     * 开始创建航次
     */
    @PUT("app/shipNavigation/{id}")
    Call<BaseResponse> startVoyage(@Path("id") long id,
                                   @Body StartVoyageRequest request);

    /**
     * 结束航次
     */
    @PUT("app/shipNavigation/{id}")
    Call<BaseResponse> endVoyage(@Path("id") long id,
                                 @Body EndVoyageRequest request);

    /**
     * 获取航次详情列表
     */
    @GET("app/shipNavigation/{id}")
    Call<BaseResponse<VoyageManageBean>> getVoyageDetailList(@Path("id") long id);

    /**
     * 获取是否创建航次 （进行中 未开始状态）
     */
    @GET("app/shipNavigation")
    Call<BaseResponse<CommonResponse<VoyageManageBean>>> isCreateBusinessReport(@Query("shipId") long shipId,
                                                                                @Query("navigationStatus") String navigationStatus);

    /**
     * 获取航次状态列表
     */
    @GET("app/shipBusinessReport")
    Call<BaseResponse<CommonResponse<BusinessReportBean>>> getVoyageStateList(@Query("navigationId") long navigationId,
                                                                              @Query("limit") int limit);

    /**
     * 获取机务上报列表
     */
    @GET("app/shipEngineReport")
    Call<BaseResponse<CommonResponse<EngineReportBean>>> getEngineReportList(@Query("shipId") long shipId,
                                                                             @Query("limit") int limit,
                                                                             @Query("offset") int offset);

    /**
     * 获取机务上报详情列表
     */
    @GET("app/shipEngineReport/{id}")
    Call<BaseResponse<EngineReportBean>> getEngineReportDeatilList(@Path("id") long id);

    /**
     * 提交机务上报
     */
    @POST("app/shipEngineReport")
    Call<BaseResponse> commitEngineReport(@Body CommitEngineReportRequest commitEngineReportRequest);

    /**
     * 获取业务上报列表
     */
    @GET("app/shipBusinessReport")
    Call<BaseResponse<CommonResponse<BusinessReportBean>>> getBusinessReportList(@Query("shipId") long shipId,
                                                                                 @Query("limit") int limit,
                                                                                 @Query("offset") int offset);

    /**
     * 获取业务上报详情列表
     */
    @GET("app/shipBusinessReport/{id}")
    Call<BaseResponse<BusinessReportBean>> getBusinessReportDetailList(@Path("id") long id);

    /**
     * 获取上一次的业务上报数据
     */
    @GET("app/shipBusinessReport/{id}/last")
    Call<BaseResponse<BusinessReportBean>> getCreateBusinessReportInfo(@Path("id") long id);

    /**
     * 提交业务上报
     */
    @POST("app/shipBusinessReport")
    Call<BaseResponse> commitBusinessReport(@Body CommitBusinessReportRequest request);
}
