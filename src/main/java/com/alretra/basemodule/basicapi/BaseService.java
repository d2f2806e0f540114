/*
 * Declares the app's REST endpoints as a Retrofit interface, so a Retrofit instance generates the
 * implementation and each method only builds a Call that the caller must execute or enqueue.
 * Relative paths such as app/update resolve against the base URL the Retrofit instance was built
 * with, while downloadFile takes a full address through @Url instead. Most results arrive wrapped
 * in BaseResponse, the bulk uploads return UploadResponse, and the download hands back the raw
 * body. Both app/password methods hit the same path and differ only by verb, PUT for a reset and
 * POST for a code check.
 */
package com.alretra.basemodule.basicapi;

import com.alretra.basemodule.basicapi.request.AdviceRequest;
import com.alretra.basemodule.basicapi.request.CheckCodeRequest;
import com.alretra.basemodule.basicapi.request.LoginRequest;
import com.alretra.basemodule.basicapi.request.PhoneCodeRequest;
import com.alretra.basemodule.basicapi.request.RegistRequest;
import com.alretra.basemodule.basicapi.request.UpdatePasswordRequest;
import com.alretra.basemodule.component.file.UploadResponse;
import com.alretra.basemodule.http.BaseResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseService {
    //检查版本信息
    @GET("app/update")
    Call<BaseResponse<VersionInfoBean>> checkVersion(@Query("app") String app, @Query("version") String version);

    //登录
    @POST("v1/app/auth/login")
    Call<BaseResponse<Object>> login(@Body LoginRequest request);

    //注册
    @POST("app/register")
    Call<BaseResponse<Object> > regist(@Body RegistRequest retistRequest);

    //重置密码
    @PUT("app/password")
    Call<BaseResponse<Object>> resetPassword(@Body RegistRequest resetPasswordRequest);

    //退出登录
    @GET("app/auth/logout")
    Call<BaseResponse> logout();

    //发送意见
    @POST("app/feedback")
    Call<BaseResponse> sendAdvice(@Body AdviceRequest request);

    //判断旧密码
    @GET("app/profile/password")
    Call<BaseResponse> judgePassword(@Query("password") String password);

    //修改密码
    @PUT("app/profile/password")
    Call<BaseResponse<Object>> updatePassword(@Body UpdatePasswordRequest request);

    //发送手机验证码
    @POST("phoneCode/forgetPass")
    Call<BaseResponse<Object>> getPhoneCode(@Body PhoneCodeRequest request);

    //校验验证码
    @POST("app/password")
    Call<BaseResponse<Object>> checkCode(@Body CheckCodeRequest request);

    //上传图片
    @Multipart
    @POST("image")
    Call<BaseResponse<Object>> upload(@Part("filename") RequestBody filename,
                                      @Part MultipartBody.Part file);

    //上传多张图片，同时作为类似formData提交
    @Multipart
    @POST("image/upload")
    Call<UploadResponse> uploadImages(@Part List<MultipartBody.Part> parts);

    //上传多张文件，同时作为类似formData提交
    @Multipart
    @POST("file/upload")
    Call<UploadResponse> uploadFiles(@Part List<MultipartBody.Part> parts);

    //下载文件
    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String fileUrl);

}
