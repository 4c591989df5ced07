/*
 * Retrofit declarations for five endpoints; each returns a Flowable of BaseResponse that does
 * nothing until subscribed, and the two calls taking @Body accept a prebuilt OkHttp RequestBody,
 * so the caller chooses the JSON and its media type.
 */
package com.module.main.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.main.bean.AdResp;
import com.module.main.bean.VersionResp;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.mine.login.bean.UserResp;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * MainModel is the caller shown, creating this interface through Retrofit's create.
 */
public interface MainApi {

    //获取广告位
    @GET("home/ad")
    Flowable<BaseResponse<AdResp>> getAd();

    //上报广告位
    @PUT("home/record/ad")
    Flowable<BaseResponse<CommonResultResp>> putAdNumbers(@Body RequestBody request);

    //获取版本更新
    @GET("version/latest")
    Flowable<BaseResponse<VersionResp>> getVersion();

    //上传截图的埋点接口
    @POST("screenshot/record")
    Flowable<BaseResponse<CommonResultResp>> uploadScreenshot(@Body RequestBody body);

    //获取截图审核状态
    @POST("user/getReportFactoryFlag")
    Flowable<BaseResponse<UserResp>> getReportFactoryFlag();
}
