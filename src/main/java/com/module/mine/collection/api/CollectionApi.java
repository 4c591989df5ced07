package com.module.mine.collection.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.collection.bean.CollectionResp;
import com.module.mine.collection.bean.CommonResultResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Describe：我的收藏
 */

public interface CollectionApi {

    /**
     * 新增收藏
     * @param body
     * @return
     */
    @POST("collection/addCollect")
    Flowable<BaseResponse<CommonResultResp>> addCollect(@Body RequestBody body);

    /**
     * 取消收藏
     * @param body
     * @return
     */
    @PUT("collection/cancelCollect")
    Flowable<BaseResponse<CommonResultResp>> cancelCollect(@Body RequestBody body);

    /**
     * 获取收藏列表
     * @param params
     * @return
     */
    @GET("collection/getCollectionListByUserId")
    Flowable<BaseResponse<List<CollectionResp>>> getCollectList(@QueryMap Map<String,Object> params);


}
