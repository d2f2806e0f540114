/*
 * Declares Retrofit endpoints for notices, covering listing, publishing, detail reads, read
 * receipts, replies, favourites and unread counts, plus the user picker list and ship and crew
 * certificate maintenance. Notice and ship certificate paths sit under app/, while crew
 * certificate paths carry a v1/app prefix. Marking a notice read and adding it to favourites send
 * the same NoticeReaderRequest body to different paths. Favouriting returns a
 * CollectionIdResponse, and removal takes a list of ids, so callers presumably keep the returned
 * ids for cancelCollection.
 */
package com.galvevio.cgy.http.service;

import com.galvevio.cgy.http.bean.CrewCertificateBean;
import com.galvevio.cgy.http.bean.NoticeBean;
import com.galvevio.cgy.http.bean.ShipCertificateBean;
import com.galvevio.cgy.http.request.EditCrewCertificateRequest;
import com.galvevio.cgy.http.request.EditShipCertificateRequest;
import com.galvevio.cgy.http.request.NoticeReaderRequest;
import com.galvevio.cgy.http.request.NoticeReplyRequest;
import com.galvevio.cgy.http.request.ReleaseAnnounceRequest;
import com.galvevio.cgy.http.response.CollectionIdResponse;
import com.galvevio.cgy.http.response.CommonResponse;
import com.galvevio.cgy.http.response.NoticeDetailsListResponse;
import com.galvevio.cgy.http.response.ReadListResponse;
import com.galvevio.cgy.http.response.ReplyListResponse;
import com.galvevio.cgy.http.response.ShipCertificateResponse;
import com.galvevio.cgy.http.response.UserSelectList;
import com.alretra.basemodule.http.BaseResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NoticeService {

    /**
     * 通知读取列表
     */
    @GET("app/notice")
    Call<BaseResponse<CommonResponse<NoticeBean>>> getNoticeList(@Query("noticeType") String noticeType,
                                                                     @Query("isRead") String isRead,
                                                                     @Query("isCollection") String isCollection,
                                                                     @Query("limit") int limit,
                                                                     @Query("offset") int offset);

    /**
     * 发布通知
     */
    @POST("app/notice")
    Call<BaseResponse> releaseNotice(@Body ReleaseAnnounceRequest request);

    /**
     * 通知详情读取列表
     */
    @GET("app/notice/{id}")
    Call<BaseResponse<NoticeDetailsListResponse>> getNoticeDetailsList(@Path("id") long id);

    /**
     * 通知已读接口
     */
    @POST("app/noticeReader")
    Call<BaseResponse> updateReader(@Body NoticeReaderRequest noticeReaderRequest);

    /**
     * 添加通知回复
     */
    @POST("app/noticeReply")
    Call<BaseResponse> setNoticeReply(@Body NoticeReplyRequest noticeReplyRequest);

    /**
     * 通知已读列表
     */
    @GET("app/noticeReader")
    Call<BaseResponse<ReadListResponse>> getNoticeReadList(@Query("noticeId") long noticeId,
                                                           @Query("noticeStatus") String noticeStatus,
                                                           @Query("offset") int offset,
                                                           @Query("limit") int limit);

    /**
     * 通知已读列表(包括全部)
     */
    @GET("app/noticeReader")
    Call<BaseResponse<ReadListResponse>> getNoticeReadTotalList(@Query("noticeId") long noticeId,
                                                           @Query("offset") int offset,
                                                           @Query("limit") int limit);

    /**
     * 通知收藏
     */
    @POST("app/noticeCollection")
    Call<BaseResponse<CollectionIdResponse>> noticeCollection(@Body NoticeReaderRequest noticeReaderRequest);

    /**
     * 取消收藏接口
     */
    @HTTP(method = "DELETE", path = "app/noticeCollection", hasBody = true)
    Call<BaseResponse> cancelCollection(@Body List<Long> idList);

    /**
     * 通知回复列表
     */
    @GET("app/noticeReply")
    Call<BaseResponse<ReplyListResponse>> getNoticeReplyList(@Query("noticeId") long noticeId,
                                                             @Query("offset") int offset,
                                                             @Query("limit") int limit);

    /**
     * 获取未读数量
     */
    @GET("app/notice/count/unread")
    Call<BaseResponse<String>> getUnReadNotice();

    /**
     * 获取人员列表
     */
    @GET("app/user/all")
    Call<BaseResponse<List<UserSelectList.UserListResponse>>> getUserList();

    /**
     * 获取船舶证书数据
     */
    @GET("app/shipCertificate/{id}")
    Call<BaseResponse<ShipCertificateBean>> getShipCertificateData(@Path("id") long id);

    /**
     * 编辑船舶证书文件
     */
    @PUT("app/shipCertificate/{id}")
    Call<BaseResponse> editShipCertificate(@Path("id") long id,
                                                             @Body EditShipCertificateRequest request);

    /**
     * 获取即将到期的证书列表
     */
    @GET("app/shipCertificate/expire")
    Call<BaseResponse<ShipCertificateResponse>> getExpireCertificateList(@Query("offset") int offset,
                                                                         @Query("limit") int limit,
                                                                         @Query("shipId") long shipId,
                                                                         @Query("certCategory") String certCategory);

    /**
     * 删除船舶证书文件
     */
    @DELETE("app/shipCertificate/{id}")
    Call<BaseResponse> deleteShipCertificate(@Path("id") long id);

    /**
     * 获取船员证书数据
     */
    @GET("v1/app/crewCertificate/{id}")
    Call<BaseResponse<CrewCertificateBean>> getCrewCertificateData(@Path("id") long id);

    /**
     * 编辑船员证书文件
     */
    @PUT("v1/app/crewCertificate/{id}")
    Call<BaseResponse> editCrewCertificate(@Path("id") long id, @Body EditCrewCertificateRequest request);

    /**
     * 删除船员证书
     */
    @DELETE("v1/app/crewCertificate/{id}")
    Call<BaseResponse> deleteCrewCertificate(@Path("id") long id);

    /**
     * 获取即将到期的船员证书
     */
    @GET("v1/app/crewCertificate/expire")
    Call<BaseResponse<CommonResponse<CrewCertificateBean>>> getCrewExpireCertificateList(@Query("limit") int limit,
                                                                                         @Query("offset") int offset,
                                                                                         @Query("shipId") Long shipId);

}
