/*
 * Declares the Retrofit endpoints for medals: a summary, the full list, one medal's detail, a
 * ranking page, one account's ranking detail and a receive check. Each returns a Flowable of
 * BaseResponse wrapping the body type. The methods that take a map send each entry as a query
 * parameter, using the keys shown in their comments.
 */
package com.module.mine.medal.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.medal.bean.MedalBriefResp;
import com.module.mine.medal.bean.MedalCheckResp;
import com.module.mine.medal.bean.MedalDetailsResp;
import com.module.mine.medal.bean.MedalRankingDetailsResp;
import com.module.mine.medal.bean.MedalRankingListResp;
import com.module.mine.medal.bean.MedalResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface MedalApi {

    /**
     * Nothing is sent until the returned Flowable is subscribed to, which MedalModel does on an IO
     * thread.
     */
    @GET("medal/brief")
    Flowable<BaseResponse<MedalBriefResp>> getMedalBrief();


    @GET("medal/list")
    Flowable<BaseResponse<List<MedalResp>>> getMedalList();

    /**
     * @param map [id:1]
     */
    @GET("medal/list/item")
    Flowable<BaseResponse<MedalDetailsResp>> getMedalDetail(@QueryMap Map<String, Object> map);

    /**
     * @param map [page:1,pageSize:10]
     */
    @GET("medal/ranking")
    Flowable<BaseResponse<MedalRankingListResp>> getMedalRankingList(@QueryMap Map<String, Object> map);

    /**
     * @param map [accountId:1]
     */
    @GET("medal/ranking/personal/details")
    Flowable<BaseResponse<MedalRankingDetailsResp>> getMedalRankingDetails(@QueryMap Map<String, Object> map);

    /**
     * @param map [type:1]
     */
    @GET("medal/receive/check")
    Flowable<BaseResponse<MedalCheckResp>> getMedalCheck(@QueryMap Map<String, Object> map);


}
