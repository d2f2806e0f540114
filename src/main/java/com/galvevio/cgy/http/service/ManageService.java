/*
 * Declares Retrofit endpoints for the management screens: system and technical files, file change
 * history, system-check corrections, stock and stock-in lists, crew deployment and sign-off plans,
 * crew handovers and crew ranks. Paged lists mostly use limit and offset and come back as
 * CommonResponse inside BaseResponse. The stock-in list instead takes a page number and returns a
 * plain List, and the same plain List shape is used for ship plans. Parameters typed as boxed
 * Long, Boolean or String may be passed as null, and Retrofit then leaves that query parameter
 * out, whereas int, long and boolean parameters are always sent.
 */
package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.CheckChangeBean;
import com.galvevio.cgy.http.bean.CrewListBean;
import com.galvevio.cgy.http.bean.CrewPositionInfoBean;
import com.galvevio.cgy.http.bean.CrewShipWorkExperience;
import com.galvevio.cgy.http.bean.InStorageBean;
import com.galvevio.cgy.http.bean.InventoryBean;
import com.galvevio.cgy.http.bean.ShipPlanBean;
import com.galvevio.cgy.http.bean.SystemFileBean;
import com.galvevio.cgy.http.bean.TechnologyFileBean;
import com.galvevio.cgy.http.request.AddDeploymentRequest;
import com.galvevio.cgy.http.request.AddNewPositionRequest;
import com.galvevio.cgy.http.request.AddOnBoardRequest;
import com.galvevio.cgy.http.request.CheckChangeAgreeRequest;
import com.galvevio.cgy.http.request.CheckChangeRefuseRequest;
import com.galvevio.cgy.http.request.CompleteCorrectionItemRequest;
import com.galvevio.cgy.http.request.ModifyDeploymentRequest;
import com.galvevio.cgy.http.request.ReplaceSeamanRequest;
import com.galvevio.cgy.http.request.SetSignOffPlanRequest;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.FileModifyDetailListResponse;
import com.alretra.basemodule.http.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getAllShipSystemCheckList and getSystemCheckList share the correction path, and only the second
 * sends a shipId. addOnBoard, replaceSeaman and addNewPosition all POST to crewHandover, so the
 * request body type decides the operation. setSignOffPlan and clearSignOffPlan both target
 * crewShip/{id}, with clear using its own sub-path and no body. getWorkExperienceInfo fetches by
 * crewShip id, while getSignOffInfo fetches the same bean by ship and crew id. The correction flow
 * reads detail by id, completes items through correctionItem/{id}, then approves or rejects
 * through separate PUT paths. In getCrewList, filterCrewShipPlan is always sent, but isBank,
 * shipId, keywords and rankId drop out when null.
 */
public interface ManageService {

    /**
     * 船舶体系文件
     */
    @GET("app/systemFile")
    Call<BaseResponse<CommonResponse<SystemFileBean>>> getSystemFileList(@Query("limit") int limit,
                                                                         @Query("offset") int offset,
                                                                         @Query("systemFileType") String systemFileType,
                                                                         @Query("fileName") String fileName);

    /**
     * 技术体系文件
     */
    @GET("app/techFile")
    Call<BaseResponse<CommonResponse<TechnologyFileBean>>> getTechnologyFileList(@Query("limit") int limit,
                                                                                 @Query("offset") int offset,
                                                                                 @Query("shipId") String shipId,
                                                                                 @Query("techFileType") String techFileType,
                                                                                 @Query("techFileCategory") String techFileCategory,
                                                                                 @Query("fileName") String fileName);

    /**
     * 船舶体系文件修改记录
     */
    @GET("app/fileModify")
    Call<BaseResponse<CommonResponse<FileModifyDetailListResponse>>> getFileModifyHistory(@Query("limit") int limit,
                                                                                   @Query("offset") int offset,
                                                                                   @Query("keywords") String keywords);

    /**
     *体系检查修改-全部
     */
    @GET("app/correction")
    Call<BaseResponse<CommonResponse<CheckChangeBean>>> getAllShipSystemCheckList(@Query("limit") int limit,
                                                                               @Query("offset") int offset,
                                                                               @Query("correctionStatus") String correctionStatus,
                                                                               @Query("correctionType") String correctionType);

    /**
     *体系检查修改-按船舶
     */
    @GET("app/correction")
    Call<BaseResponse<CommonResponse<CheckChangeBean>>> getSystemCheckList(@Query("limit") int limit,
                                                                               @Query("offset") int offset,
                                                                               @Query("shipId") String shipId,
                                                                               @Query("correctionStatus") String correctionStatus,
                                                                               @Query("correctionType") String correctionType);

    /**
     * 库存管理列表
     */
    @GET("app/shipStock")
    Call<BaseResponse<CommonResponse<InventoryBean>>> getInventoryList(@Query("limit") int limit,
                                                                       @Query("offset") int offset,
                                                                       @Query("shipId") Long shipId,
                                                                       @Query("stockType") String stockType,
                                                                       @Query("shipDepartment") String shipDepartment,
                                                                       @Query("keywords") String keywords);

    /**
     * 库存管理明细查询
     */
    @GET("app/shipStock/{id}")
    Call<BaseResponse<InventoryBean>> getInventoryDetailList(@Path("id") long id);

    /**
     * 入库管理列表
     */
    @GET("app/stockInItem")
    Call<BaseResponse<List<InStorageBean>>> getInStorageList(@Query("extId") Long extId,
                                                             @Query("page") int page,
                                                             @Query("shipDepartment") String shipDepartment,
                                                             @Query("shipId") Long shipId,
                                                             @Query("stockType") String stockType);

    /**
     * 人员配当-获取船员列表
     */
    @GET("app/crew")
    Call<BaseResponse<CommonResponse<CrewListBean>>> getCrewList(@Query("filterCrewShipPlan") boolean filterCrewShipPlan,
                                                                 @Query("isBank") Boolean isBank,
                                                                 @Query("limit") int limit,
                                                                 @Query("offset") int offset,
                                                                 @Query("shipId") Long shipId,
                                                                 @Query("keywords") String keywords,
                                                                 @Query("rankId") Long rankId);

    /**
     * 获取船员经历
     */
    @GET("app/crewShip/{id}")
    Call<BaseResponse<CrewShipWorkExperience>> getWorkExperienceInfo(@Path("id") long id);

    /**
     * 人员配当/设置下船计划
     */
    @PUT("app/crewShip/{id}")
    Call<BaseResponse> setSignOffPlan(@Path("id") Long id,
                                      @Body SetSignOffPlanRequest setSignOffPlanRequest);

    /**
     * 人员配当/清除下船计划
     */
    @PUT("app/crewShip/{id}/signOffPlan/clear")
    Call<BaseResponse> clearSignOffPlan(@Path("id") Long id);

    /**
     * 人员配当/修改上船计划
     */
    @PUT("app/crewShipPlan/{id}")
    Call<BaseResponse> modifyDeployment(@Path("id") Long id,
                                        @Body ModifyDeploymentRequest modifyDeploymentRequest);

    /**
     * 人员配当/添加上船计划
     */
    @POST("app/crewShipPlan")
    Call<BaseResponse> addDeployment(@Body AddDeploymentRequest addDeploymentRequest);

    /**
     * 人员配当/删除下一船船员信息
     */
    @DELETE("app/crewShipPlan/{id}")
    Call<BaseResponse> deleteNextCrewInfo(@Path("id") long id);

    /**
     * 人员配当/获取船舶计划
     */
    @GET("app/crew/ship")
    Call<BaseResponse<List<ShipPlanBean>>> getShipPlanInfo(@Query("shipIds") long shipIds);

    /**
     * 人员配当/获取船员下船信息
     */
    @GET("app/crewShip/ship/{shipId}/crew/{crewId}")
    Call<BaseResponse<CrewShipWorkExperience>> getSignOffInfo(@Path("shipId") long shipId, @Path("crewId") long crewId);

    /**
     * 人员配当/普通上船-上船请求
     */
    @POST("app/crewHandover")
    Call<BaseResponse> addOnBoard(@Body AddOnBoardRequest addOnBoardRequest);

    /**
     * 人员配当/空缺补位
     */
    @POST("app/crewHandover")
    Call<BaseResponse> replaceSeaman(@Body ReplaceSeamanRequest replaceSeamanRequest);

    /**
     * 人员配当/新增岗位
     */
    @POST("app/crewHandover")
    Call<BaseResponse> addNewPosition(@Body AddNewPositionRequest addNewPositionRequest);

    /**
     * 人员配当/获取所有船员岗位
     */
    @GET("app/baseData/crewRank")
    Call<BaseResponse<CommonResponse<CrewPositionInfoBean>>> getCrewPositionList();

    /**
     * 获取体系检查修改详情
     */
    @GET("app/correction/{id}")
    Call<BaseResponse<CheckChangeBean>> getCheckChangeDetailFile(@Path("id") long id);

    /**
     * 完成修改项
     */
    @PUT("app/correctionItem/{id}")
    Call<BaseResponse> completeCorrectionItem(@Path("id") long id,
                                              @Body CompleteCorrectionItemRequest request);
    /**
     * 同意修改
     */
    @PUT("app/correction/approved/{id}")
    Call<BaseResponse> agreeCheckChange(@Path("id") long id,
                                        @Body CheckChangeAgreeRequest request);

    /**
     * 驳回修改
     */
    @PUT("app/correction/rejected/{id}")
    Call<BaseResponse> rejectedCheckChange(@Path("id") long id,
                                           @Body CheckChangeRefuseRequest request);
}
