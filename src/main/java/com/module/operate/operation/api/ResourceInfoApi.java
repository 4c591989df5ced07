/*
 * Declares the two Retrofit GET calls for the property overview: one returns a summary object and
 * one returns a detail list, each wrapped in BaseResponse and delivered as an RxJava Flowable.
 */
package com.module.operate.operation.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.operate.operation.bean.ResourceInfoDetailsResp;
import com.module.operate.operation.bean.ResourceInfoResp;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.GET;

public interface ResourceInfoApi {

    /**
     * 物业总览
     */
    @GET("resource/resourceInfoSummary")
    Flowable<BaseResponse<ResourceInfoResp>> getResourceInfo();

    /**
     * 物业总览详情
     */
    @GET("resource/details")
    Flowable<BaseResponse<List<ResourceInfoDetailsResp>>> getResourceInfoList();
}
