package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.NoticeBean;
import com.galvevio.cgy.http.bean.ToDoBean;
import com.galvevio.cgy.http.response.CommonResponse;
import com.alretra.basemodule.http.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Correction to-do methods filter by correctionType, and every other category filters by
 * shipDepartment, so the second String argument has a different meaning depending on the method.
 * For example, getApplyCheckChangeList(10, 0, 5, type, status) requests the first ten correction
 * items for ship 5 as applicant, and getHandlerAllCheckChangeList(10, 0, type, status) requests
 * the same page across all ships as handler. In the ship-scoped variants shipId is a primitive
 * long, so it is always sent. Dropping the ship filter therefore means calling the All method
 * rather than passing zero. exit declares its payload as Object, so callers can rely only on the
 * BaseResponse envelope.
 */
public interface MeService {
    /**
     * “我”发布的通知列表
     */
    @GET("app/notice/mine")
    Call<BaseResponse<CommonResponse<NoticeBean>>> getMyReleaseNoticeList(@Query("limit") int limit,
                                                                        @Query("offset") int offset);

    /**
     * “退出登录”请求
     */
    @GET("app/auth/logout")
    Call<BaseResponse<Object>> exit();

    /**
     * 获取待办事宜(文件修改)-申请人
     */
    @GET("v1/app/fileModify/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyFileModify(@Query("limit") int limit,
                                                                    @Query("offset") int offset,
                                                                    @Query("shipId") long shipId,
                                                                    @Query("shipDepartment") String shipDepartment,
                                                                    @Query("status") String status);

    /**
     * 获取待办事宜(体系检查修改)-申请人
     */
    @GET("v1/app/correction/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyCheckChangeList(@Query("limit") int limit,
                                                                         @Query("offset") int offset,
                                                                         @Query("shipId") long shipId,
                                                                         @Query("correctionType") String correctionType,
                                                                         @Query("status") String status);

    /**
     * 获取待办事宜(采购管理)-申请人
     */
    @GET("v1/app/purchase/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyPurchaseTask(@Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("shipId") long shipId,
                                                                      @Query("shipDepartment") String shipDepartment,
                                                                      @Query("status") String status);

    /**
     * 获取待办事宜(保养管理-保养任务)-申请人
     */
    @GET("v1/app/maintainTask/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyMaintainTask(@Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("shipId") long shipId,
                                                                      @Query("shipDepartment") String shipDepartment,
                                                                      @Query("status") String status);

    /**
     * 获取待办事宜(修理管理-修理任务)-申请人
     */
    @GET("v1/app/repairTask/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyRepairTask(@Query("limit") int limit,
                                                                    @Query("offset") int offset,
                                                                    @Query("shipId") long shipId,
                                                                    @Query("shipDepartment") String shipDepartment,
                                                                    @Query("status") String status);

    /**
     * 获取待办事宜(文件修改)-处理人
     */
    @GET("v1/app/fileModify/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerFileModify(@Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("shipId") long shipId,
                                                                      @Query("shipDepartment") String shipDepartment,
                                                                      @Query("status") String status);

    /**
     * 获取待办事宜(体系检查修改)-处理人
     */
    @GET("v1/app/correction/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerCheckChangeList(@Query("limit") int limit,
                                                                           @Query("offset") int offset,
                                                                           @Query("shipId") long shipId,
                                                                           @Query("correctionType") String correctionType,
                                                                           @Query("status") String status);

    /**
     * 获取待办事宜(采购管理)-处理人
     */
    @GET("v1/app/purchase/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerPurchaseTask(@Query("limit") int limit,
                                                                        @Query("offset") int offset,
                                                                        @Query("shipId") long shipId,
                                                                        @Query("shipDepartment") String shipDepartment,
                                                                        @Query("status") String status);

    /**
     * 获取待办事宜(保养管理-保养任务)-处理人
     */
    @GET("v1/app/maintainTask/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerMaintainTask(@Query("limit") int limit,
                                                                        @Query("offset") int offset,
                                                                        @Query("shipId") long shipId,
                                                                        @Query("shipDepartment") String shipDepartment,
                                                                        @Query("status") String status);

    /**
     * 获取待办事宜(修理管理-修理任务)-处理人
     */
    @GET("v1/app/repairTask/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerRepairTask(@Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("shipId") long shipId,
                                                                      @Query("shipDepartment") String shipDepartment,
                                                                      @Query("status") String status);

    /**
     * 获取所有待办事宜(文件修改)-申请人
     */
    @GET("v1/app/fileModify/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyAllFileModify(@Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("shipDepartment") String shipDepartment,
                                                                      @Query("status") String status);

    /**
     * 获取所有待办事宜(体系检查修改)-申请人
     */
    @GET("v1/app/correction/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyAllCheckChangeList(@Query("limit") int limit,
                                                                           @Query("offset") int offset,
                                                                           @Query("correctionType") String correctionType,
                                                                           @Query("status") String status);

    /**
     * 获取所有待办事宜(采购管理)-申请人
     */
    @GET("v1/app/purchase/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyAllPurchaseTask(@Query("limit") int limit,
                                                                        @Query("offset") int offset,
                                                                        @Query("shipDepartment") String shipDepartment,
                                                                        @Query("status") String status);

    /**
     * 获取所有待办事宜(保养管理-保养任务)-申请人
     */
    @GET("v1/app/maintainTask/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyAllMaintainTask(@Query("limit") int limit,
                                                                        @Query("offset") int offset,
                                                                        @Query("shipDepartment") String shipDepartment,
                                                                        @Query("status") String status);

    /**
     * 获取所有待办事宜(修理管理-修理任务)-申请人
     */
    @GET("v1/app/repairTask/mine/applicant")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getApplyAllRepairTask(@Query("limit") int limit,
                                                                      @Query("offset") int offset,
                                                                      @Query("shipDepartment") String shipDepartment,
                                                                      @Query("status") String status);

    /**
     * 获取所有待办事宜(文件修改)-处理人
     */
    @GET("v1/app/fileModify/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerAllFileModify(@Query("limit") int limit,
                                                                        @Query("offset") int offset,
                                                                        @Query("shipDepartment") String shipDepartment,
                                                                        @Query("status") String status);

    /**
     * 获取所有待办事宜(体系检查修改)-处理人
     */
    @GET("v1/app/correction/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerAllCheckChangeList(@Query("limit") int limit,
                                                                             @Query("offset") int offset,
                                                                             @Query("correctionType") String correctionType,
                                                                             @Query("status") String status);

    /**
     * 获取所有待办事宜(采购管理)-处理人
     */
    @GET("v1/app/purchase/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerAllPurchaseTask(@Query("limit") int limit,
                                                                          @Query("offset") int offset,
                                                                          @Query("shipDepartment") String shipDepartment,
                                                                          @Query("status") String status);

    /**
     * 获取所有待办事宜(保养管理-保养任务)-处理人
     */
    @GET("v1/app/maintainTask/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerAllMaintainTask(@Query("limit") int limit,
                                                                          @Query("offset") int offset,
                                                                          @Query("shipDepartment") String shipDepartment,
                                                                          @Query("status") String status);

    /**
     * 获取所有待办事宜(修理管理-修理任务)-处理人
     */
    @GET("v1/app/repairTask/mine/handler")
    Call<BaseResponse<CommonResponse<ToDoBean>>> getHandlerAllRepairTask(@Query("limit") int limit,
                                                                        @Query("offset") int offset,
                                                                        @Query("shipDepartment") String shipDepartment,
                                                                        @Query("status") String status);
}
