/*
 * Declares the Retrofit endpoints the report module uses for index classification and
 * subscription, the report question list, paging, sending and polling chat messages, index detail
 * links, and image uploads. Each method returns a Flowable of BaseResponse wrapping the payload,
 * so no request goes out until the caller subscribes. The payload types match the ones carried by
 * the module's event classes. Paths are relative and resolve against the base URL of the Retrofit
 * instance that builds this interface.
 */
package com.module.report.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.report.bean.ChatMsgBean;
import com.module.report.bean.ChatMsgRep;
import com.module.report.bean.IndexBean;
import com.module.report.bean.IndexClassificationItem;
import com.module.report.bean.MySubscribedIndexBean;
import com.module.report.bean.ReportChatMsgBean;
import com.module.report.bean.ReportIndexDetailUrl;
import com.module.report.bean.ReportMsgListRep;
import com.module.report.bean.ReportQuestion;
import com.module.report.bean.SubscribeIndexBean;
import com.module.report.bean.UnSubscribedIndexBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ReportApi {

    @GET("index/subscribe/getIndexClassificationList")
    Flowable<BaseResponse<List<IndexClassificationItem>>> getIndexClassificationList();

    /**
     * The map is written as the POST body by the converter registered on the Retrofit instance, so
     * its keys become the body's field names.
     */
    @POST("index/subscribe/getSubscribedIndexByPage")
    Flowable<BaseResponse<MySubscribedIndexBean>> getSubscribedIndexByPage(@Body Map<String, Object> requestMap);

    /**
     * Returns the same UnSubscribedIndexBean type as getIndexByPage, so one result handler can
     * serve both calls.
     */
    @POST("index/subscribe/getUnSubscribedIndexByPage")
    Flowable<BaseResponse<UnSubscribedIndexBean>> getUnSubscribedIndexByPage(@Body Map<String, Object> requestMap);

    /**
     * Unlike the paging calls, subscribe and cancel send their map as query parameters on a GET,
     * and Retrofit rejects a null key or value in a QueryMap with an IllegalArgumentException.
     */
    @GET("index/subscribe/subscribeIndex")
    Flowable<BaseResponse<IndexBean>> subscribeIndex(@QueryMap Map<String, Object> requestMap);

    @GET("index/subscribe/cancelSubscribe")
    Flowable<BaseResponse<SubscribeIndexBean>> cancelSubscribe(@QueryMap Map<String, Object> requestMap);

    @GET("index/subscribe/getAllSubscribedIndex")
    Flowable<BaseResponse<List<IndexBean>>> getAllSubscribedIndex();

    @POST("index/subscribe/getIndexByPage")
    Flowable<BaseResponse<UnSubscribedIndexBean>> getIndexByPage(@Body Map<String, Object> requestMap);

    @GET("index/subscribe/getIndexDetailByIndexCode")
    Flowable<BaseResponse<IndexBean>> getIndexDetailByIndexCode(@Query("indexCode") String indexCode);

    @GET("public/indexReportQuestion/getList")
    Flowable<BaseResponse<List<ReportQuestion>>> getIndexReportQuestionList();

    @POST("msg/getMsgListByAccountId")
    Flowable<BaseResponse<ReportChatMsgBean>> getMsgListByAccountId(@Body ReportMsgListRep rep);

    @POST("msg/sendMsg")
    Flowable<BaseResponse<ChatMsgBean>> sendMsg(@Body ChatMsgRep rep);

    @GET("msg/loopSelectLatestMsg")
    Flowable<BaseResponse<List<ChatMsgBean>>> loopSelectLatestMsg(@Query("msgId") String msgId);


    @GET("msg/getIndexDetailUrl_V2")
    Flowable<BaseResponse<ReportIndexDetailUrl>> getIndexDetailUrl(@QueryMap Map<String, Object> requestMap);

    /**
     * The RequestBody is sent unchanged, so the caller sets its content type and builds any
     * multipart encoding, and both upload endpoints answer with CommonUrlResp.
     */
    @POST("task/uploadImages")
    Flowable<BaseResponse<CommonUrlResp>> doUpload(@Body RequestBody requestBody);


    @POST("task/uploadImagesDetails")
    Flowable<BaseResponse<CommonUrlResp>> uploadImagesDetails(@Body RequestBody requestBody);
}
