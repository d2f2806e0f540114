/*
 * Declares the Retrofit endpoints behind the to-do and approval screens: to-do counts and lists,
 * repair, maintenance, file-change and purchase tasks, purchase quotations and stock-in. Each task
 * kind follows the same shape: a paged v1 list, a detail fetch by id, then PUTs to approved/{id}
 * or rejected/{id} with a request body. Methods typed as raw BaseResponse leave the payload
 * untyped, so callers can only read the envelope. Each method just builds a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.MaintainManageBean;
import com.galvevio.cgy.http.bean.MaintainTaskItemBean;
import com.galvevio.cgy.http.bean.PurchaseManageBean;
import com.galvevio.cgy.http.bean.QuotePlanBean;
import com.galvevio.cgy.http.bean.RepairManageBean;
import com.galvevio.cgy.http.bean.StockInInfoBean;
import com.galvevio.cgy.http.bean.ToDoBean;
import com.galvevio.cgy.http.request.AddPurchaseQuotePlanRequest;
import com.galvevio.cgy.http.request.EndPurchaseRequest;
import com.galvevio.cgy.http.request.MaintainReturnRequest;
import com.galvevio.cgy.http.request.ModifyPurchaseItemRequest;
import com.galvevio.cgy.http.request.PassApprovingRequest;
import com.galvevio.cgy.http.request.RepairReturnRequest;
import com.galvevio.cgy.http.request.StockInRequest;
import com.galvevio.cgy.http.request.UpdateCompleteInfoRequest;
import com.galvevio.cgy.http.request.UpdateMaintainItemRequest;
import com.galvevio.cgy.http.request.UpdateRepairItemRequest;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.FileModifyDetailListResponse;
import com.galvevio.cgy.http.response.MaintainDetailListResponse;
import com.galvevio.cgy.http.response.MaintenanceItemDetailResponse;
import com.galvevio.cgy.http.response.OriginalFileResponse;
import com.galvevio.cgy.http.response.PurchaseDetailListResponse;
import com.galvevio.cgy.http.response.RepairDetailListResponse;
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
 * Several methods share one URL and differ only in the body type. returnRepair and refuseRepair
 * both PUT app/repairTask/rejected/{id}, and returnMaintain and refuseMaintain both PUT
 * app/maintainTask/rejected/{id}. endPurchase and passPurchase both PUT
 * app/purchase/approved/{id}, and repairCompleteInfo and updateRepairItem both PUT
 * app/repairTaskItem/{id}. In getCommission and getPurchaseManageList, shipId is a boxed Long, so
 * Retrofit leaves a null shipId out of the query; the primitive long in the repair and maintenance
 * lists is always sent. getPurchaseQuotePlanList takes purchaseId before extId, and getStockInInfo
 * takes them the other way round.
 */
public interface TaskService {

    /**
     * 获取待办数目
     */
    @GET("app/todo/count")
    Call<BaseResponse<String>> getUntreatedTaskNumber();

    /**
     * 获取事项处理详情
     */
    @GET("app/todo/all")
    Call<BaseResponse<List<ToDoBean>>> getCommission(@Query("todoType") String todoType, @Query("correctionType") String correctionType,
                                                     @Query("shipId") Long shipId, @Query("shipDepartment") String shipDepartment, @Query("showAll") boolean showAll);


    /**
     * 获取病单管理列表
     */
    @GET("v1/app/repairTask")
    Call<BaseResponse<CommonResponse<RepairManageBean>>> getRepairManageList(@Query("limit") int limit, @Query("offset") int offset,
                                                                             @Query("shipId") long shipId, @Query("repairStatus") String repairStatus, @Query("shipDepartment") String shipDepartment);


    /**
     * 获取船舶修理管理事项详情信息
     */
    @GET("app/repairTask/{id}")
    Call<BaseResponse<RepairDetailListResponse>> getRepairDetailList(@Path("id") long id);

    /**
     * 船上病单管理 ：修理管理：是否通过
     */
    @PUT("app/repairTask/approved/{id}")
    Call<BaseResponse> repairPass(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 船上病单管理 ：修理管理：病单是否拒绝审批
     */
    @PUT("app/repairTask/rejected/{id}")
    Call<BaseResponse> refuseRepair(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 船上病单管理 ：修理管理：获取物品维修详情
     */
    @GET("app/repairTaskItem/{id}")
    Call<BaseResponse<MaintenanceItemDetailResponse>> getMaintenanceItemDetail(@Path("id") long id);

    /**
     * 船上病单管理 ：修理管理：更新物品维修任务完成详情
     */
    @PUT("app/repairTaskItem/{id}")
    Call<BaseResponse> repairCompleteInfo(@Path("id") long id, @Body UpdateCompleteInfoRequest request);


    /**
     * 打回重新处理(退回关联船上病单单申请人重新处理，该物品流程结束)
     */
    @PUT("app/repairTask/rejected/{id}")
    Call<BaseResponse> returnRepair(@Path("id") long id, @Body RepairReturnRequest request);

    /**
     * 船上病单管理 ：更新物品维修任务信息
     */
    @PUT("app/repairTaskItem/{id}")
    Call<BaseResponse> updateRepairItem(@Path("id") long id, @Body UpdateRepairItemRequest request);

    /**
     * 获取维护管理列表
     */
    @GET("v1/app/maintainTask")
    Call<BaseResponse<CommonResponse<MaintainManageBean>>> getMaintainManageList(@Query("limit") int limit, @Query("offset") int offset,
                                                                                 @Query("shipId") long shipId, @Query("maintainStatus") String repairStatus, @Query("shipDepartment") String shipDepartment);

    /**
     * 获取船舶维护管理事项详情信息
     */
    @GET("app/maintainTask/{id}")
    Call<BaseResponse<MaintainDetailListResponse>> getMaintainDetailList(@Path("id") long id);


    /**
     * 维护管理：是否通过
     */
    @PUT("app/maintainTask/approved/{id}")
    Call<BaseResponse> passMaintain(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 维护管理：是否拒绝审批
     */
    @PUT("app/maintainTask/rejected/{id}")
    Call<BaseResponse> refuseMaintain(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 维护管理：获取物品维护详情
     */
    @GET("app/maintainTaskItem/{id}")
    Call<BaseResponse<MaintainTaskItemBean>> getMaintainItemDetail(@Path("id") long id);

    /**
     * 维护管理：更新物品维护任务完成详情
     */
    @PUT("app/maintainTaskItem/{id}")
    Call<BaseResponse> updateMaintainItem(@Path("id") long id, @Body UpdateMaintainItemRequest request);

    /**
     * 打回重新处理
     */
    @PUT("app/maintainTask/rejected/{id}")
    Call<BaseResponse> returnMaintain(@Path("id") long id, @Body MaintainReturnRequest request);

    /**
     * 获取档案修改详情
     */
    @GET("app/fileModify/{id}")
    Call<BaseResponse<FileModifyDetailListResponse>> getFileModifyDetailList(@Path("id") long id);

    /**
     * 档案修改审批通过
     */
    @PUT("app/fileModify/approved/{id}")
    Call<BaseResponse> fileModifyPass(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 档案修改拒绝审批
     */
    @PUT("app/fileModify/rejected/{id}")
    Call<BaseResponse> refuseFileModify(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 查看原文件
     */
    @GET("app/systemFile/{id}")
    Call<BaseResponse<OriginalFileResponse>> lookOriginaFile(@Path("id") long id);

    /**
     * 获取购件管理列表
     */
    @GET("v1/app/purchase")
    Call<BaseResponse<CommonResponse<PurchaseManageBean>>> getPurchaseManageList(@Query("limit") int limit, @Query("offset") int offset,
                                                                                 @Query("shipId") Long shipId, @Query("purchaseStatus") String repairStatus, @Query("shipDepartment") String shipDepartment);

    /**
     * 获取购件管理事项详情
     */
    @GET("app/purchase/{id}")
    Call<BaseResponse<PurchaseDetailListResponse>> getPurchaseDetailList(@Path("id") long id);

    /**
     * 购件管理通过
     */
    @PUT("app/purchase/approved/{id}")
    Call<BaseResponse> passPurchase(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 购件管理拒绝审批
     */
    @PUT("app/purchase/rejected/{id}")
    Call<BaseResponse> refusePurchase(@Path("id") long id, @Body PassApprovingRequest request);

    /**
     * 根据报价项获取报价方案
     */
    @GET("app/purchaseQuotation")
    Call<BaseResponse<List<QuotePlanBean>>> getPurchaseQuotePlanList(@Query("purchaseId") long purchaseId, @Query("extId") long extId);

    /**
     * 删除报价项
     */
    @DELETE("app/purchaseQuotation/{id}")
    Call<BaseResponse> deletePurchaseQuotePlan(@Path("id") long id);

    /**
     * 新增报价方案
     */
    @POST("app/purchaseQuotation")
    Call<BaseResponse> addPurchaseQuotePlan(@Body AddPurchaseQuotePlanRequest request);

    /**
     * 修改报价方案
     */
    @PUT("app/purchaseQuotation/{id}")
    Call<BaseResponse> modifyQuotePlan(@Path("id") long id, @Body AddPurchaseQuotePlanRequest request);

    /**
     * 提交报价结果
     */
    @PUT("app/purchaseItem/{id}")
    Call<BaseResponse> commitPurchaseQuotePlan(@Path("id") long id, @Body ModifyPurchaseItemRequest request);

    /**
     * 结束购件
     */
    @PUT("app/purchase/approved/{id}")
    Call<BaseResponse> endPurchase(@Path("id") long id, @Body EndPurchaseRequest request);

    /**
     * 根据extId获取入库列表
     */
    @GET("app/stockIn/purchaseItem")
    Call<BaseResponse<List<StockInInfoBean>>> getStockInInfo(@Query("extId") long extId, @Query("purchaseId") long purchaseId);

    /**
     * 入库
     */
    @POST("app/stockIn")
    Call<BaseResponse> stockIn(@Body StockInRequest request);

}
