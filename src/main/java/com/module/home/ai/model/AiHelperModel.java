/*
 * Runs the three AI assistant requests and reports their progress through the default EventBus
 * rather than through return values. Each public method builds one event and posts it with what
 * set to 1 before the request starts. It then subscribes the Retrofit call on the IO scheduler and
 * posts that same event object again, with what 2 on success or 3 on failure. Subscribers tell the
 * stages apart by what, and an object kept from the first post will later show the changed fields.
 */
package com.module.home.ai.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.home.ai.api.AiHelperApi;
import com.module.home.ai.bean.AiTopAttributeResp;
import com.module.home.ai.event.GetExampleEvent;
import com.module.home.ai.event.GetNagetorEvent;
import com.module.home.ai.event.GetSpeechListV2Event;
import com.module.home.app.bean.AiSpeechResp;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AiHelperModel extends BaseModel {
    private AiHelperApi aiHelperApi;

    /**
     * Builds the API proxy once from the global Retrofit instance for this context; every request
     * method below uses it.
     */
    public AiHelperModel(Context context) {
        super(context);
        aiHelperApi = HttpRetrofit.getGlobalRetrofit(context).create(AiHelperApi.class);
    }

    public void getNagetor() {
        EventBus eventBus = EventBus.getDefault();
        GetNagetorEvent event = new GetNagetorEvent();
        // what 1 marks the request as started and is posted before the network call, so listeners
        // can react before any result arrives.
        event.setWhat(1);
        eventBus.post(event);
        aiHelperApi.getNagetor()
                .subscribeOn(Schedulers.io())// 指定请求在IO线程
                .subscribe(new HttpCallBack<AiTopAttributeResp>() {
                    @Override
                    public void onSuccess(int code, String message, AiTopAttributeResp aiTopAttributeResp) {
                        // On success the event carries code, message and the payload in arg3.
                        // Failure, below, puts its text in arg4 and leaves message unset.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(aiTopAttributeResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // Left empty, so on this path no event with what 2 or 3 follows the started
                    // event.
                    @Override
                    public void onIdentityFail(int i, String s) {

                    }
                });
    }

    public void getExample() {
        EventBus eventBus = EventBus.getDefault();
        GetExampleEvent event = new GetExampleEvent();
        event.setWhat(1);
        eventBus.post(event);
        aiHelperApi.getExample()
                .subscribeOn(Schedulers.io())// 指定请求在IO线程
                .subscribe(new HttpCallBack<List<String>>() {
                    @Override
                    public void onSuccess(int code, String message, List<String> list) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(list);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // As in getNagetor, an identity failure posts nothing further.
                    @Override
                    public void onIdentityFail(int i, String s) {

                    }
                });
    }

    public void getSpeechListV2(String keyword, String classCode) {
        EventBus eventBus = EventBus.getDefault();
        GetSpeechListV2Event event = new GetSpeechListV2Event();
        // classCode is not sent to the server. It only tags the event, so subscribers can match a
        // reply to the request that asked for it.
        event.setRequestTag(classCode);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> paramMap = new HashMap<>();
        // The keyword becomes the only query parameter, so a keyword of weather yields GET
        // ai/ask?speech=weather. Retrofit rejects a null value in a query map, so keyword must not
        // be null.
        paramMap.put("speech", keyword);
        aiHelperApi.getSpeechListV2(paramMap)
                .subscribeOn(Schedulers.io())// 指定请求在IO线程
                .subscribe(new HttpCallBack<AiSpeechResp>() {
                    @Override
                    public void onSuccess(int code, String message, AiSpeechResp item) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(item);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // Identity failures again post no follow-up event.
                    @Override
                    public void onIdentityFail(int i, String s) {

                    }
                });
    }

}
