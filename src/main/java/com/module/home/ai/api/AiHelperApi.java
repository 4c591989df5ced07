/*
 * Declares three Retrofit GET endpoints under ai/ask. Each returns an RxJava Flowable of a
 * BaseResponse wrapper, carrying example strings, navigator data or the answer to a query.
 */
package com.module.home.ai.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.home.ai.bean.AiTopAttributeResp;
import com.module.home.app.bean.AiSpeechResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 智能助手 ai/ask
 *
 */

public interface AiHelperApi {

    /**
     * 智能问答
     */

    @GET("ai/ask/example")
    Flowable<BaseResponse<List<String>>> getExample();

    @GET("ai/ask/navigator")
    Flowable<BaseResponse<AiTopAttributeResp>> getNagetor();

    /**
     * Every map entry becomes a query parameter; AiHelperModel puts only the key speech into it.
     */
    @GET("ai/ask")
    Flowable<BaseResponse<AiSpeechResp>> getSpeechListV2(@QueryMap Map<String, Object> paramMap);

}
