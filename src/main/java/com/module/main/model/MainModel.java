/*
 * Turns each MainApi request into EventBus notifications. Every public method builds one new event
 * of its own type, posts it before the request, starts the Retrofit Flowable on an io thread, and
 * from the HttpCallBack fills in and posts that same event object again with the outcome. Callers
 * therefore get results only by subscribing on the default EventBus; no method returns data, and
 * two calls of one method produce two independent event objects.
 */
package com.module.main.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.main.api.MainApi;
import com.module.main.bean.AdResp;
import com.module.main.bean.VersionResp;
import com.module.main.event.GetADEvent;
import com.module.main.event.GetVersionEvent;
import com.module.main.event.PutADNumbersEvent;
import com.module.main.event.ReportFactoryFlagEvent;
import com.module.main.event.UploadScreenShotEvent;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.mine.login.bean.UserResp;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

// 事件 what: 1 请求开始, 2 请求成功回调, 3 请求失败
public class MainModel extends BaseModel {

    /**
     * One Retrofit proxy for MainApi, built once in the constructor and shared by every request
     * method of this model.
     */
    private MainApi mainApi;

    public MainModel(Context context) {
        super(context);
        mainApi = HttpRetrofit.getGlobalRetrofit(context).create(MainApi.class);
    }

    public void getAd() {
        final EventBus eventBus = EventBus.getDefault();
        // Created per call and captured by the callback below, so the start post and the result
        // post deliver the very same object; a subscriber that keeps it from the first post will
        // see its fields overwritten later.
        final GetADEvent event = new GetADEvent();
        event.setWhat(1);
        // Posted on the caller's thread before the request is subscribed, so subscribers see the
        // start before any outcome.
        eventBus.post(event);
        // subscribeOn moves the network call to an io thread; this chain applies no observeOn, so
        // the thread of the result posts is left to HttpCallBack.
        mainApi.getAd()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<AdResp>() {
                    @Override
                    public void onSuccess(int e, String message, AdResp adResp) {
                        event.setWhat(2);
                        event.setCode(e);
                        event.setMessage(message);
                        // The server message goes to setMessage and the parsed payload to arg3.
                        event.setArg3(adResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int e, String message) {
                        event.setWhat(3);
                        event.setCode(e);
                        // On failure the message is stored in arg4, not through setMessage, so
                        // subscribers must read arg4 for failure text.
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int e, String message) {

                    }
                });
    }


    /**
     * Reports one ad id; the body is a single-key JSON object, so adId A1 gives {"adId":"A1"}.
     */
    public void putAdNumbers(String adId) {
        final EventBus eventBus = EventBus.getDefault();
        final PutADNumbersEvent event = new PutADNumbersEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, String> param = new HashMap<>();
        param.put("adId", adId);
        // Gson serializes the map and the media type fixes UTF-8 as the body's charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        mainApi.putAdNumbers(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int e, String message, CommonResultResp commonResultResp) {
                        event.setWhat(2);
                        event.setCode(e);
                        event.setMessage(message);
                        event.setArg3(commonResultResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int e, String message) {
                        event.setWhat(3);
                        event.setCode(e);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int e, String message) {

                    }
                });
    }

    /**
     * Same start, success and failure sequence as getAd, with a VersionResp payload in arg3 on
     * success.
     */
    public void getVersion() {
        final EventBus eventBus = EventBus.getDefault();
        final GetVersionEvent event = new GetVersionEvent();
        event.setWhat(1);
        eventBus.post(event);
        mainApi.getVersion()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<VersionResp>() {
                    @Override
                    public void onSuccess(int e, String message, VersionResp versionResp) {
                        event.setWhat(2);
                        event.setCode(e);
                        event.setMessage(message);
                        event.setArg3(versionResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int e, String message) {
                        event.setWhat(3);
                        event.setCode(e);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int e, String message) {

                    }
                });
    }

    //上传截图类型，tab 或者 模块名称
    public void uploadScreenshot(String page, String title, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final UploadScreenShotEvent event = new UploadScreenShotEvent();
        // The tag is set before the first post, so both posts carry it and subscribers can match
        // results to the caller that passed it; getAd, putAdNumbers and getVersion leave the tag
        // unset.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // Built with org.json rather than Gson; Android's JSONObject.put removes the key when the
        // value is null, so page home with a null title sends {"page":"home"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("title", title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mainApi.uploadScreenshot(body)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int e, String message, CommonResultResp commonResultResp) {
                        event.setWhat(2);
                        event.setCode(e);
                        event.setMessage(message);
                        event.setArg3(commonResultResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int e, String message) {
                        event.setWhat(3);
                        event.setCode(e);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int e, String message) {

                    }
                });
    }

    /**
     * POSTs with no request body; the tag travels on the event as in uploadScreenshot, and a
     * success puts a UserResp in arg3.
     */
    public void getReportFactoryFlag(String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final ReportFactoryFlagEvent event = new ReportFactoryFlagEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        mainApi.getReportFactoryFlag()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<UserResp>() {
                    @Override
                    public void onSuccess(int e, String message, UserResp userResp) {
                        event.setWhat(2);
                        event.setCode(e);
                        event.setMessage(message);
                        event.setArg3(userResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int e, String message) {
                        event.setWhat(3);
                        event.setCode(e);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int e, String message) {

                    }
                });
    }

}
