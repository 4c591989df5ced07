/*
 * Wraps the report and chat endpoints of ReportApi and delivers every reply as an EventBus event
 * instead of a return value. Each request method builds one event, stamps it with the caller's
 * requestTag, and often posts it with what = 1 before the call. It then mutates and reposts that
 * same object: what = 2 with code, message and usually the result in arg3 on success, or what = 3
 * with code and error text in arg4 on failure. Subscribers tell requests apart by event class and
 * requestTag. Calls are subscribed on RxJava's io scheduler, so each method returns before its
 * reply arrives.
 */
package com.module.report.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.report.api.ReportApi;
import com.module.report.bean.ChatMsgBean;
import com.module.report.bean.ChatMsgRep;
import com.module.report.bean.IndexBean;
import com.module.report.bean.ReportChatMsgBean;
import com.module.report.bean.ReportIndexDetailUrl;
import com.module.report.bean.ReportMsgListRep;
import com.module.report.bean.ReportQuestion;
import com.module.report.bean.SubscriberCardBean;
import com.module.report.event.ChatSendMsgEvent;
import com.module.report.event.FilterIndexListEvent;
import com.module.report.event.IndexReportQuestionListEvent;
import com.module.report.event.LoopSelectLatestMsgEvent;
import com.module.report.event.ReportChatLlistEvent;
import com.module.report.event.ReportChatNewLlistEvent;
import com.module.report.event.ReportIndexDetailHelperEvent;
import com.module.report.event.ReportIndexDetailUrlEvent;
import com.module.report.event.ReportUploadFileEvent;
import com.module.report.event.ReportUploadImageEvent;
import com.module.report.event.SubscribeHotIndexEvent;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class ReportModel extends BaseModel {

    /**
     * Retrofit proxy for the report endpoints, built once in the constructor and used by every
     * request method below.
     */
    private ReportApi reportApi;


    public ReportModel(Context context) {
        super(context);
        // Created from the Retrofit returned by HttpRetrofit.getGlobalRetrofit for this context,
        // so each request here goes out through that instance.
        reportApi = HttpRetrofit.getGlobalRetrofit(context).create(ReportApi.class);
    }

    /**
     * 根据 accountId 获取聊天信息
     *
     * @param req
     * @param requestTag
     */
    public void getMsgList(ReportMsgListRep req, final String requestTag) {
        // The event is final and captured by the anonymous callback, so the instance posted with
        // what = 1 is the same one later mutated and posted again; a subscriber that keeps the
        // first post will see its fields change.
        final EventBus eventBus = EventBus.getDefault();
        final ReportChatLlistEvent event = new ReportChatLlistEvent();
        event.setRequestTag(requestTag);
        // what = 1 marks the request as started; 2 marks success and 3 failure, and the other
        // methods use the same codes.
        event.setWhat(1);
        eventBus.post(event);
        // subscribeOn puts the network call on the io scheduler, so this method returns at once
        // and the callbacks run later.
        reportApi.getMsgListByAccountId(req).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<ReportChatMsgBean>() {
            @Override
            public void onSuccess(int code, String id, ReportChatMsgBean result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                // arg3 holds the typed response body on success, while arg4 is kept for error text
                // on failure.
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                // Failure sets only what, code and arg4; message and arg3 keep whatever they held
                // before.
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

        });
    }


    /**
     * 根据 accountId 获取聊天信息
     *
     * @param req
     * @param requestTag
     */
    public void getMsgNewList(ReportMsgListRep req, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Same endpoint and request as getMsgList, but with a different event class and no what =
        // 1 post, so ReportChatNewLlistEvent subscribers see only outcome events.
        final ReportChatNewLlistEvent event = new ReportChatNewLlistEvent();
        event.setRequestTag(requestTag);
        reportApi.getMsgListByAccountId(req).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<ReportChatMsgBean>() {
            @Override
            public void onSuccess(int code, String id, ReportChatMsgBean result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

        });
    }


    /**
     * 上传文件列表
     * @param filePaths
     * @param requestTag
     */
    public void updateLoadFile(List<String> filePaths, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Upload of arbitrary files; it mirrors uploadImagesDetails except for the endpoint and
        // event class.
        final ReportUploadFileEvent event = new ReportUploadFileEvent();
        event.setRequestTag(requestTag);
        // Listeners get this start post even when the list turns out to be empty.
        event.setWhat(1);
        eventBus.post(event);
        // Every file becomes its own part under the same form field name, "uploadfile". The path
        // is sent as the part's filename, and an empty list posts what = 3 with no request.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data, which gives each part a Content-Disposition
        // with the field name and filename.
        builder.setType(MultipartBody.FORM);
        for (String filePath : filePaths) {
            // OkHttp's file RequestBody reads the file only when the request is written, so a
            // missing or unreadable path is not detected here.
            builder.addFormDataPart("uploadfile", filePath, RequestBody.create(MediaType.parse("media/type"), new File(filePath)));
        }
        // The check runs after the loop, which adds no parts for an empty list, and before
        // build(), which throws IllegalStateException when no parts were added. The early what = 3
        // post keeps that exception from escaping, and it leaves code unset.
        if (filePaths.isEmpty()) {
            event.setWhat(3);
            event.setArg4("empty file list");
            eventBus.post(event);
            return;
        }
        MultipartBody multipartBody = builder.build();
        // The reply is a CommonUrlResp, which is passed through unchanged in arg3.
        reportApi.doUpload(multipartBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new HttpCallBack<CommonUrlResp>() {
            @Override
            public void onSuccess(int code, String id, CommonUrlResp result) {
                Log.e("===========", "文件上传 请求成功： " + event.getRequestTag());
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {
            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);

            }

        });

    }


    /**
     * 发消息
     */
    public void sendMsg(ChatMsgRep rep, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Sends one chat message; on success arg3 holds the ChatMsgBean the server returns for it.
        final ChatSendMsgEvent event = new ChatSendMsgEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // The ChatMsgRep is handed to the API as given; nothing here checks its content.
        reportApi.sendMsg(rep).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new HttpCallBack<ChatMsgBean>() {
            @Override
            public void onSuccess(int code, String id, ChatMsgBean result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

        });
    }


    /**
     * 查询 全部 已订阅的索引
     *
     * @param requestTag
     */
    public void getAllSubscribedIndex(final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Loads the subscribed indexes into a FilterIndexListEvent; on success arg3 holds the
        // server's List<IndexBean> as received.
        final FilterIndexListEvent event = new FilterIndexListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // This endpoint takes no arguments, so requestTag is the only thing that links the reply
        // to its caller.
        reportApi.getAllSubscribedIndex().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<IndexBean>>() {
            @Override
            public void onSuccess(int code, String id, List<IndexBean> result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

        });


    }


    /**
     * 轮询获取最新消息
     *
     * @param accountId
     * @param requestTag
     */
    public void loopSelectLatestMsg(String accountId, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Used for polling. It has no what = 1 post, and its failure handler is empty, so only a
        // successful reply produces an event.
        final LoopSelectLatestMsgEvent event = new LoopSelectLatestMsgEvent();
        event.setRequestTag(requestTag);
        // accountId is passed straight through to the endpoint.
        reportApi.loopSelectLatestMsg(accountId).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<ChatMsgBean>>() {
            @Override
            public void onSuccess(int code, String id, List<ChatMsgBean> result) {
                // On success arg3 holds the List<ChatMsgBean> returned by the server.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {

            }

        });

    }


    /**
     * 订阅指标
     *
     * @param indexId
     */
    public void subscribeIndex(int indexId, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final SubscribeHotIndexEvent event = new SubscribeHotIndexEvent();
        // what and requestTag are set before the start post, but arg3 is not.
        event.setWhat(1);
        event.setRequestTag(requestTag);
        eventBus.post(event);

        // arg3 is filled only after the what = 1 post, so a subscriber delivered synchronously on
        // that post sees it empty. The success event does carry it; for example,
        // subscribeIndex(42, tag) yields what = 2 with an arg3 whose indexId is 42.
        SubscriberCardBean.HotIndexsBean hotIndexsBean = new SubscriberCardBean.HotIndexsBean();
        hotIndexsBean.setIndexId(indexId);
        event.setArg3(hotIndexsBean);
        // The request body is a one-key map, for example {"indexId": 42}.
        Map<String, Object> map = new HashMap<>();
        map.put("indexId", indexId);

        reportApi.subscribeIndex(map).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<IndexBean>() {
            @Override
            public void onSuccess(int code, String id, IndexBean result) {
                // The server's IndexBean is not stored, so on success arg3 still holds the locally
                // built bean with the requested id.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                eventBus.post(event);

            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                // Failure clears arg3, so a what = 3 event does not carry the index id.
                event.setArg3(null);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }
        });

    }

    /**
     * 批量上传 图片 地址
     *
     * @param filePaths
     * @param requestTag
     */
    public void uploadImagesDetails(List<String> filePaths, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Same flow as updateLoadFile, including the start post before the empty check, but it
        // posts ReportUploadImageEvent and calls uploadImagesDetails.
        final ReportUploadImageEvent event = new ReportUploadImageEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        for (String filePath : filePaths) {
            builder.addFormDataPart("uploadfile", filePath, RequestBody.create(MediaType.parse("media/type"), new File(filePath)));
        }
        // As in updateLoadFile, this check must stay ahead of build(), because a multipart builder
        // with no parts throws.
        if (filePaths.isEmpty()) {
            event.setWhat(3);
            event.setArg4("empty file list");
            eventBus.post(event);
            return;
        }
        MultipartBody multipartBody = builder.build();
        reportApi.uploadImagesDetails(multipartBody).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new HttpCallBack<CommonUrlResp>() {
            @Override
            public void onSuccess(int code, String id, CommonUrlResp result) {
                Log.e("===========", "图片上传 请求成功： " + event.getRequestTag());
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {
            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);

            }

        });

    }


    /**
     * 获取 索引详情 webview url
     *
     * @param indexCode
     * @param organId
     * @param period
     * @param projectId
     * @param organName
     * @param requestTag
     */
    public void getIndexDetailUrl(String indexCode, String organId, String period, String projectId, String organName, String projectName, String indexName, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // The event carries extra data besides the URL: args on the start post, and arg4 holding a
        // name that depends on the inputs.
        final ReportIndexDetailUrlEvent event = new ReportIndexDetailUrlEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);

        // args is set before the start post, so subscribers have indexCode, indexName and
        // organName from what = 1 onward, even if organName is empty.
        HashMap<String, Object> map = new HashMap<>();
        map.put("indexCode", indexCode);
        map.put("indexName", indexName);
        map.put("organName", organName);
        event.setArgs(map);
        eventBus.post(event);

        // indexCode, indexName, organId and period are always put, even when null or empty. The
        // three keys below are added only when TextUtils.isEmpty is false, and it treats null and
        // "" alike.
        HashMap<String, Object> query = new HashMap<>();
        query.put("indexCode", indexCode);
        query.put("indexName", indexName);
        query.put("organId", organId);
        query.put("period", period);
        if (!TextUtils.isEmpty(organName)) {
            query.put("organName", organName);
        }
        if (!TextUtils.isEmpty(projectName)) {
            query.put("projectName", projectName);
        }
        if (!TextUtils.isEmpty(projectId)) {
            query.put("projectId", projectId);
        }

        // arg4 is set after the start post. It holds projectName when that is non-empty, and
        // organName otherwise; for example, projectName "" with organName "A" gives "A".
        if (TextUtils.isEmpty(projectName)) {
            event.setArg4(organName);
        } else {
            event.setArg4(projectName);
        }
        reportApi.getIndexDetailUrl(query).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(new HttpCallBack<ReportIndexDetailUrl>() {
            @Override
            public void onSuccess(int code, String id, ReportIndexDetailUrl result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                // On success arg3 is the ReportIndexDetailUrl, and arg4 still holds the name
                // chosen above.
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {
            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                // Failure overwrites arg4 with the error text, so the chosen name is not available
                // on what = 3.
                event.setArg4(error);
                eventBus.post(event);
            }

        });

    }


    /**
     * 根据索引编码获取索引详情
     *
     * @param indexCode
     * @param requestTag
     */
    public void getIndexDetailByIndexCode(String indexCode, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Looks up a single IndexBean by its code; on success it goes in arg3 of a
        // ReportIndexDetailHelperEvent.
        final ReportIndexDetailHelperEvent event = new ReportIndexDetailHelperEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // indexCode is passed through as given, and empty or null values are not filtered here.
        reportApi.getIndexDetailByIndexCode(indexCode).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<IndexBean>() {
            @Override
            public void onSuccess(int code, String id, IndexBean result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

        });

    }

    /**
     * 获取 聊天标签（问题列表）
     *
     * @param requestTag
     */
    public void getIndexReportQuestionList(final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        // Fetches the question list for the chat and posts it as a List<ReportQuestion> in arg3 on
        // success.
        final IndexReportQuestionListEvent event = new IndexReportQuestionListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // Like getAllSubscribedIndex, this call takes no parameters, so callers rely on requestTag
        // to match the reply.
        reportApi.getIndexReportQuestionList().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<ReportQuestion>>() {
            @Override
            public void onSuccess(int code, String id, List<ReportQuestion> result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(id);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }

            @Override
            public void onFail(int code, String error) {
                // Failure follows the common pattern: what = 3 with code and the error text in
                // arg4.
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

        });


    }


}
