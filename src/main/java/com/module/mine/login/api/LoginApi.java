/*
 * Declares the login module's HTTP endpoints as a Retrofit interface that LoginModel builds and
 * subscribes to. Every call returns a Flowable of BaseResponse wrapping the payload, and each JSON
 * post takes a RequestBody that the caller has already built.
 */
package com.module.mine.login.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.SmsInfo;
import com.module.mine.login.bean.UserResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Paths are relative to the base URL of the Retrofit instance that creates this interface. getUser
 * turns each map entry into a query parameter, and logout sends a DELETE with no body. tongyiLogin
 * declares no Content-Type header, so the media type of the RequestBody is what is sent.
 */
public interface LoginApi {

    // 发送短信验证码
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("verification/code")
    Flowable<BaseResponse<SmsInfo>> sendSms(@Body RequestBody params);

    // 登录
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("user/login/verificationCode")
    Flowable<BaseResponse<UserResp>> login(@Body RequestBody params);

    // 微信登录
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("user/login/wechat")
    Flowable<BaseResponse<UserResp>> wechatLogin(@Body RequestBody params);

    // 绑定微信登录
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("user/binding/wechat")
    Flowable<BaseResponse<UserResp>> bindWechat(@Body RequestBody params);


    // 查询用户的组织列表
    @GET("user/organizings")
    Flowable<BaseResponse<List<OrganizingsResp>>> getUser(@QueryMap Map<String, Object> params);


    // 退出登录
    @DELETE("user/logout")
    Flowable<BaseResponse<String>> logout();

    // 提交退出状态
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("logout/status")
    Flowable<BaseResponse<String>> logoutStatus(@Body RequestBody params);


    // 统一认证发送短信验证码
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("api/tongyi/verification/code")
    Flowable<BaseResponse<SmsInfo>> tongyiCode(@Body RequestBody params);

    // 统一认证登录
    @POST("api/tongyi/login/verificationCode")
    Flowable<BaseResponse<UserResp>> tongyiLogin(@Body RequestBody params);
}
