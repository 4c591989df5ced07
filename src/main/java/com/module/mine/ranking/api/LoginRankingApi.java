/*
 * Declares the Retrofit endpoints for login-count rankings and app-use reminders.
 * LoginRankingModel creates it from the global Retrofit instance and subscribes to each call.
 * Every method returns a Flowable of the framework's BaseResponse wrapping its payload type.
 */
package com.module.mine.ranking.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.ranking.bean.LoginRankingBriefResp;
import com.module.mine.ranking.bean.LoginRankingListResp;
import com.module.mine.ranking.bean.LoginRankingResp;
import com.module.mine.ranking.bean.OneKeyRemindResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

public interface LoginRankingApi {
    /**
     * 获取次数排行列表
     */
    @GET("user/login/ranking")
    Flowable<BaseResponse<LoginRankingListResp>> getLoginRankingList(@QueryMap Map<String, Object> params);

    /**
     * 获取次数排行 简要信息
     */
    @GET("user/login/ranking/brief")
    Flowable<BaseResponse<LoginRankingBriefResp>> getLoginRankingBrief(@QueryMap Map<String, Object> params);

    /**
     * 获取自己的排名
     */
    @GET("user/login/selfRanking")
    Flowable<BaseResponse<LoginRankingResp>> getSelfLoginRanking(@QueryMap Map<String, Object> params);

    /**
     * 一键提醒用户使用app
     */
    @PUT("user/login/remind/all")
    Flowable<BaseResponse<String>> putOneKeyRemind(@QueryMap Map<String, Object> params);

    /**
     * 提醒单个用户使用app
     */
    @PUT("user/login/remind")
    Flowable<BaseResponse<String>> putSelfRankingRemind(@QueryMap Map<String, Object> params);

    /**
     * 获取所有提醒
     */
    @GET("user/login/remind/numbers")
    Flowable<BaseResponse<List<OneKeyRemindResp>>> getAllRemindList();
}
