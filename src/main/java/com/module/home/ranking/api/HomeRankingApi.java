/*
 * Declares the ranking module's HTTP calls as a Retrofit interface. Each method sends a GET to a
 * path relative to the client's base URL, and each entry of a map passed with @QueryMap becomes
 * one query parameter. Every call returns a Flowable holding the parsed body in BaseResponse,
 * typed to the bean that method names, and the request runs only when that Flowable is subscribed.
 * The calls that take no map all return a List of option beans for tabs or dropdowns, while every
 * ranking-list call takes a parameter map.
 */
package com.module.home.ranking.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.home.ranking.bean.ChargeListResp;
import com.module.home.ranking.bean.ChargeOrganTypeResp;
import com.module.home.ranking.bean.ChargeRankTypeResp;
import com.module.home.ranking.bean.ChargeRateResp;
import com.module.home.ranking.bean.HomeMakingOrganResp;
import com.module.home.ranking.bean.HomeRankingTabsResp;
import com.module.home.ranking.bean.OwerDataResp;
import com.module.home.ranking.bean.RankingParentResp;
import com.module.home.ranking.bean.RecoveryRateListResp;
import com.module.home.ranking.bean.ServiceOnlineCommListResp;
import com.module.home.ranking.bean.ServiceOnlineKeyResp;
import com.module.home.ranking.bean.ServiceOnlineListResp;
import com.module.home.ranking.bean.ServiceRateTypesResp;
import com.module.home.ranking.bean.TheoryOrganResp;
import com.module.home.ranking.bean.TheoryProjectResp;
import com.module.home.ranking.bean.TheoryReceivableDetailsResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface HomeRankingApi {

    /**
     * 获取启用的业主满意度排名
     *
     * @param map
     * @return
     */
    @GET("ranking/satisfaction/default/privilege")
    Flowable<BaseResponse<OwerDataResp>> getAvaliableMonths(
            @QueryMap Map<String, Object> map
    );

    /**
     * 获取所有的排名
     *
     * @param map
     * @return
     */
    @GET("ranking/satisfaction")
    Flowable<BaseResponse<RankingParentResp>> getRankingList(
            @QueryMap Map<String, Object> map
    );

    /**
     * 业额排名导航菜单
     *
     * @return
     */
    @GET("ranking/tabs")
    Flowable<BaseResponse<List<HomeRankingTabsResp>>> getRankingTabs();

    /**
     * 回收率排名
     *
     * @param map
     * @return
     */
    @GET("ranking/organ")
    Flowable<BaseResponse<RecoveryRateListResp>> getRecoveryRate(
            @QueryMap Map<String, Object> map
    );

    /**
     * 收费率 默认查询当前月份的收费率
     *
     * @param map
     * @return
     */
    @GET("ranking/charge/rate/current")
    Flowable<BaseResponse<ChargeRateResp>> getCurrentChargeRate(
            @QueryMap Map<String, Object> map
    );

    /**
     * 获取理论应收排名
     *
     * @param map
     * @return
     */
    @GET("theoryReceivable/ranking")
    Flowable<BaseResponse<TheoryProjectResp>> getTheoryProjectReceivable(
            @QueryMap Map<String, Object> map
    );

    /**
     * 获取理论应收排名
     *
     * @param map
     * @return
     */
    @GET("theoryReceivable/ranking")
    Flowable<BaseResponse<TheoryOrganResp>> getTheoryOgranReceivable(
            @QueryMap Map<String, Object> map
    );

    /**
     * 理论应收排名客户详情
     *
     * @param map
     * @return
     */
    @GET("theoryReceivable/details")
    Flowable<BaseResponse<TheoryReceivableDetailsResp>> getTheoryReceivableDetails(
            @QueryMap Map<String, Object> map
    );


    /**
     * 收费率排名查询收费率类型下拉框
     *
     * @return
     */
    @GET("ranking/charge/rate/organ/type")
    Flowable<BaseResponse<List<ChargeOrganTypeResp>>> getChargeRateOrganType();

    /**
     * 收费率排名查询排名类型下拉框
     *
     * @return
     */
    @GET("ranking/charge/rate/rank/type")
    Flowable<BaseResponse<List<ChargeRankTypeResp>>> getChargeRateRankType();

    /**
     * 收费率 根据账期查询收费率排名列表
     *
     * @param map
     * @return
     */
    @GET("ranking/charge/rate")
    Flowable<BaseResponse<ChargeListResp>> getChargeRateRankingList(
            @QueryMap Map<String, Object> map
    );

    /**
     * 服务线上排名
     *
     * @param map
     * @return
     */
    @GET("online/service/ranking")
    Flowable<BaseResponse<ServiceOnlineListResp>> getServiceOnlineRankingList(
            @QueryMap Map<String, Object> map
    );

    /**
     * 服务线上排名查询收费率类型下拉框
     *
     * @return
     */
    @GET("online/service/rate/types")
    Flowable<BaseResponse<List<ServiceRateTypesResp>>> getServiceRateTypes();

    /**
     * 服务线上排名业务分类下拉框
     *
     * @return
     */
    @GET("organs/organComms")
    Flowable<BaseResponse<List<ServiceOnlineKeyResp>>> getKeyList();

    /**
     * 服务线上排名业务分类下拉框
     *
     * @param map
     * @return
     */
    @GET("organs/organComms")
    Flowable<BaseResponse<List<ServiceOnlineCommListResp>>> getCommList(
            @QueryMap Map<String, Object> map
    );

    /**
     * 美居排名
     *
     * @param map
     * @return
     */
    @GET("ranking/community/n/housekeepingRanking")
    Flowable<BaseResponse<HomeMakingOrganResp>> getMakingProjectUnitList(
            @QueryMap Map<String, Object> map
    );

}
