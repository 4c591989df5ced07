/*
 * Declares Retrofit GET endpoints for the recommendation scenes and the banner list; each sends
 * the given map as query parameters and emits one parsed response wrapper through a Flowable.
 */
package com.module.home.recommend.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.home.recommend.bean.BannerListResp;
import com.module.home.recommend.bean.RecommendListResp;

import io.reactivex.Flowable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface RecommendApi {

    @GET("scenes")
    Flowable<BaseResponse<RecommendListResp>> getRecommendList(@QueryMap Map<String, Object> params);

    @GET("banner")
    Flowable<BaseResponse<BannerListResp>> getBannerList(@QueryMap Map<String, Object> params);
}
