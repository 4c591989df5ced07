package com.module.home.honor.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.home.honor.bean.HomeHonorResp;
import com.module.home.honor.bean.HonorListResp;
import com.module.home.honor.bean.HonorTopRankingResp;
import com.module.home.honor.bean.HonorTopResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 荣誉主页面
 */
public interface HonorApi {

    /**
     * 首页荣誉简报
     */
    @GET("honor/roll/brief")
    Flowable<BaseResponse<List<HomeHonorResp>>> getHomeHonor();

    /**
     * 荣誉标签
     */
    @GET("honor/roll/tabs")
    Flowable<BaseResponse<List<HonorTopResp>>> getHonorTop(@QueryMap Map<String, Object> param);

    /**
     * 组织荣誉排行榜
     */
    @GET("honor/roll/organ/top/three")
    Flowable<BaseResponse<List<HonorTopRankingResp>>> getHonorOrganThree(@QueryMap Map<String, Object> param);

    /**
     * 个人荣誉排行榜
     */
    @GET("honor/roll/person/top/three")
    Flowable<BaseResponse<List<HonorTopRankingResp>>> getHonorPersonThree(@QueryMap Map<String, Object> param);

    /**
     * 组织荣誉列表
     */
    @GET("honor/roll/organ")
    Flowable<BaseResponse<HonorListResp>> getHomeHonorOrganList(@QueryMap Map<String, Object> param);

    /**
     * 个人荣誉列表
     */
    @GET("honor/roll/person")
    Flowable<BaseResponse<HonorListResp>> getHomeHonorPersonList(@QueryMap Map<String, Object> param);
}
