package com.module.home.message.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.home.message.bean.MessageApplyResp;
import com.module.home.message.bean.MessageListResp;
import com.module.mine.collection.bean.CommonResultResp;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * 消息接口类
 */
public interface MessageApi {
    /**
     * 消息列表
     */
    @GET("messagelist/getMessages")
    Flowable<BaseResponse<MessageListResp>> getMessageList(@QueryMap Map<String, Object> map);

    /**
     * 未读消息数量
     */
    @GET("messagelist/unReadMessage")
    Flowable<BaseResponse<CommonResultResp>> getMessageCount();

    /**
     * 消息更新已读
     */
    @PUT("messagelist/update")
    Flowable<BaseResponse<CommonResultResp>> getMessageUpdate(@QueryMap Map<String, Object> map);

    /**
     * 全部消息更新已读
     */
    @PUT("messagelist/updateAllStatus")
    Flowable<BaseResponse<CommonResultResp>> putAllMessageUpdate(@Body RequestBody info);

    /**
     * 审批详情
     */
    @GET("propose/details")
    Flowable<BaseResponse<MessageApplyResp>> getMessageApply(@QueryMap Map<String, Object> map);
}
