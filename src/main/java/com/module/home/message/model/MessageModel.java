/*
 * Runs the message-screen HTTP calls and reports each call's progress as an EventBus event instead
 * of returning a result. Each public method creates one event object and posts it with what=1
 * before the request starts. On success it re-posts that same object with what=2 plus code,
 * message and the payload in arg3. On failure it re-posts it with what=3 plus code and the error
 * text in arg4. Requests are subscribed on the RxJava io scheduler, so the methods return at once
 * and listeners tell calls apart by event class. The MessageApi proxy is built once in the
 * constructor and shared by every call.
 */
package com.module.home.message.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.home.message.api.MessageApi;
import com.module.home.message.bean.MessageApplyResp;
import com.module.home.message.bean.MessageListResp;
import com.module.home.message.event.GetMessageApplyEvent;
import com.module.home.message.event.GetMessageCountEvent;
import com.module.home.message.event.GetMessageListEvent;
import com.module.home.message.event.GetMessageUpdateEvent;
import com.module.home.message.event.PutAllMessageUpdateEvent;
import com.module.mine.collection.bean.CommonResultResp;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息模型
 */
public class MessageModel extends BaseModel {
    /**
     * Retrofit proxy for the message endpoints, created from the global Retrofit instance for the
     * context passed in.
     */
    private MessageApi messageApi;

    /**
     * context is handed to BaseModel and used to look up the global Retrofit; MessageActivity
     * passes the application context.
     */
    public MessageModel(Context context) {
        super(context);
        messageApi = HttpRetrofit.getGlobalRetrofit(context).create(MessageApi.class);
    }

    /**
     * 消息列表
     *
     * @param page     页
     * @param pageSize 数量
     */
    public void getMessageList(int page, int pageSize) {
        // The same event instance is captured by the callbacks and posted again, so a subscriber
        // that keeps a reference sees its fields change between posts.
        EventBus mEventBus = EventBus.getDefault();
        GetMessageListEvent mEvent = new GetMessageListEvent();
        mEvent.setWhat(1);
        mEventBus.post(mEvent);

        Map<String, Object> map = new HashMap<>();
        // Sent as the query parameters page and pageSize. page is whatever the caller passes;
        // MessageActivity starts at 1 with 10 per page.
        map.put("page", page);
        map.put("pageSize", pageSize);

        messageApi.getMessageList(map).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MessageListResp>() {
                    @Override
                    public void onSuccess(int code, String msg, MessageListResp messageListResp) {
                        // Success overwrites what, code and message and puts the parsed
                        // MessageListResp in arg3 before posting again.
                        mEvent.setWhat(2);
                        mEvent.setCode(code);
                        mEvent.setMessage(msg);
                        mEvent.setArg3(messageListResp);
                        mEventBus.post(mEvent);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure puts the error text in arg4, not in message, so handlers read
                        // getArg4 for the text to show.
                        mEvent.setWhat(3);
                        mEvent.setCode(code);
                        mEvent.setArg4(msg);
                        mEventBus.post(mEvent);
                    }
                });
    }

    /**
     * 未读消息数量
     */
    public void getMessageCount() {
        // Takes no parameters; the unread count comes back inside the CommonResultResp in arg3.
        EventBus mEventBus = EventBus.getDefault();
        GetMessageCountEvent mEvent = new GetMessageCountEvent();
        mEvent.setWhat(1);
        mEventBus.post(mEvent);

        // Follows the same three-step event sequence as getMessageList, carried by
        // GetMessageCountEvent.
        messageApi.getMessageCount().subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String msg, CommonResultResp commonResultResp) {
                        mEvent.setWhat(2);
                        mEvent.setCode(code);
                        mEvent.setMessage(msg);
                        mEvent.setArg3(commonResultResp);
                        mEventBus.post(mEvent);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mEvent.setWhat(3);
                        mEvent.setCode(code);
                        mEvent.setArg4(msg);
                        mEventBus.post(mEvent);
                    }
                });
    }

    /**
     * 消息更新
     *
     * @param id 消息id
     */
    public void getMessageUpdate(String id) {
        EventBus mEventBus = EventBus.getDefault();
        GetMessageUpdateEvent mEvent = new GetMessageUpdateEvent();
        mEvent.setWhat(1);
        mEventBus.post(mEvent);

        Map<String, Object> map = new HashMap<>();
        // The message id is the only query parameter of this PUT request.
        map.put("id", id);

        messageApi.getMessageUpdate(map).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String msg, CommonResultResp commonResultResp) {
                        // The success event carries no id, so a listener must remember which
                        // message it asked to update. MessageActivity keeps that in its
                        // messageRessp field.
                        mEvent.setWhat(2);
                        mEvent.setCode(code);
                        mEvent.setMessage(msg);
                        mEvent.setArg3(commonResultResp);
                        mEventBus.post(mEvent);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mEvent.setWhat(3);
                        mEvent.setCode(code);
                        mEvent.setArg4(msg);
                        mEventBus.post(mEvent);
                    }
                });
    }

    /**
     * 审批详情
     */
    public void getMessageApply(String id) {
        EventBus mEventBus = EventBus.getDefault();
        GetMessageApplyEvent mEvent = new GetMessageApplyEvent();
        mEvent.setWhat(1);
        mEventBus.post(mEvent);

        Map<String, Object> map = new HashMap<>();
        // Approval details are fetched by id; the MessageApplyResp arrives in arg3 of the what=2
        // event.
        map.put("id", id);

        messageApi.getMessageApply(map).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<MessageApplyResp>() {
                    @Override
                    public void onSuccess(int code, String msg, MessageApplyResp resp) {
                        mEvent.setWhat(2);
                        mEvent.setCode(code);
                        mEvent.setMessage(msg);
                        mEvent.setArg3(resp);
                        mEventBus.post(mEvent);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Each onFail call becomes a what=3 post with the code kept, so listeners
                        // can branch on it.
                        mEvent.setWhat(3);
                        mEvent.setCode(code);
                        mEvent.setArg4(msg);
                        mEventBus.post(mEvent);
                    }
                });
    }

    /**
     * 全部消息已读
     */
    public void putAllMessageUpdate() {
        EventBus mEventBus = EventBus.getDefault();
        PutAllMessageUpdateEvent mEvent = new PutAllMessageUpdateEvent();
        mEvent.setWhat(1);
        mEventBus.post(mEvent);

        // No fields are needed. Gson turns the empty map into the JSON object {}, which is sent as
        // a UTF-8 JSON body.
        Map<String, String> map = new HashMap<>();

        RequestBody info = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        messageApi.putAllMessageUpdate(info).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String msg, CommonResultResp commonResultResp) {
                        // Listeners such as MessageActivity react to this what=2 post by reloading
                        // the list from page 1.
                        mEvent.setWhat(2);
                        mEvent.setCode(code);
                        mEvent.setMessage(msg);
                        mEvent.setArg3(commonResultResp);
                        mEventBus.post(mEvent);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        mEvent.setWhat(3);
                        mEvent.setCode(code);
                        mEvent.setArg4(msg);
                        mEventBus.post(mEvent);
                    }
                });
    }
}
