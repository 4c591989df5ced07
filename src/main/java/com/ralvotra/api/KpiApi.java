package com.ralvotra.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.ralvotra.entity.KpiResp;
import com.ralvotra.entity.KpiScoreResp;

import java.util.Map;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service of the KPI screens; KpiModel builds it from the global Retrofit instance.
 */
public interface KpiApi {

    //kpi 总分、平均分、排名和考核周期
    @GET("kpi/score")
    Flowable<BaseResponse<KpiScoreResp>> getKpiScore();

    //kpi 某一指标类型的明细（year、quarter、month、type）
    @GET("kpi")
    Flowable<BaseResponse<KpiResp>> getKpiDetails(@QueryMap Map<String, Object> map);
}
