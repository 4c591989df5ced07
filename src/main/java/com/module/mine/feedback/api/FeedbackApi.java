/*
 * Retrofit service with a single JSON POST to feedback/add. The request body is sent as given, and
 * the server's BaseResponse wrapping a CommonResultResp comes back as a Flowable.
 */
package com.module.mine.feedback.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.collection.bean.CommonResultResp;

import io.reactivex.Flowable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface FeedbackApi {


    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("feedback/add")
    Flowable<BaseResponse<CommonResultResp>> addFeedback(@Body RequestBody requestBody);
}
