/*
 * Sends three asynchronous requests to a repository API, a paged file list, a paged keyword search
 * and a single-item detail fetch, and reports each through the default EventBus. Each method posts
 * one event marked started, sends the request on the io scheduler, then updates and re-posts that
 * same event from the success or failure callback. The caller's request tag is attached before the
 * first post so every post carries it. The two list calls send JSON bodies, while the detail call
 * hands a parameter map to the API method; the API proxy built in the constructor is the only
 * shared state.
 */
package com.module.home.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.home.app.api.RepositoryApi;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryFileListResp;
import com.module.home.app.event.GetRepositoryDetailsEvent;
import com.module.home.app.event.GetRepositoryFileListEvent;
import com.module.home.app.event.GetSearchRepositoryFileListEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts events with what = 1 (request started), 2 (success) and 3 (failure).
 */
public class RepositoryModel extends BaseModel {

    /**
     * Created once from the global Retrofit instance in the constructor; all three request methods
     * call through it.
     */
    private RepositoryApi repositoryApi;

    public RepositoryModel(Context context) {
        super(context);
        repositoryApi = HttpRetrofit.getGlobalRetrofit(context).create(RepositoryApi.class);
    }

    /**
     * description ： 获取资源列表
     */
    public void getRepositoryFileList(int page, int pageSize,
                                      String path,
                                      int functionType,
                                      String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        final GetRepositoryFileListEvent getRepositoryFileListEvent = new GetRepositoryFileListEvent();
        // The tag goes on before the started post so subscribers sharing this event class can drop
        // posts that belong to another caller's request.
        getRepositoryFileListEvent.setRequestTag(requestTag);
        getRepositoryFileListEvent.setWhat(1);
        eventBus.post(getRepositoryFileListEvent);
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("pageSize", pageSize);
            json.put("functionType", functionType);
            // TextUtils.isEmpty is true for both null and "", so either case sends no path key at
            // all, while a value such as "docs/a" is sent as given.
            if (!TextUtils.isEmpty(path)) {
                json.put("path", path);
            }
        } catch (JSONException e) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were already set.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // There is no observeOn, so the outcome posts come from the API observable's thread. A
        // first page of twenty items sends a body like {"page":1,"pageSize":20,"functionType":0},
        // in the key order JSONObject produces.
        repositoryApi.getRepositoryFileList(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<RepositoryFileListResp>() {
            @Override
            public void onSuccess(int code, String message, RepositoryFileListResp repositoryFileListResp) {
                getRepositoryFileListEvent.setWhat(2);
                getRepositoryFileListEvent.setCode(code);
                getRepositoryFileListEvent.setMessage(message);
                getRepositoryFileListEvent.setArg3(repositoryFileListResp);
                eventBus.post(getRepositoryFileListEvent);
            }

            @Override
            public void onFail(int code, String error) {
                getRepositoryFileListEvent.setWhat(3);
                getRepositoryFileListEvent.setCode(code);
                // The error text goes in arg4 while message and arg3 stay unset, matching the
                // started event they reuse.
                getRepositoryFileListEvent.setArg4(error);
                eventBus.post(getRepositoryFileListEvent);
            }

            // Nothing is posted here, so the subscriber sees only the started post for this
            // request.
            @Override
            public void onIdentityFail(int code, String error) {

            }
        });
    }

    /**
     * description ： 获取搜索列表
     */
    public void getSearchRepositoryFileList(int page, int pageSize, String searchKey,
                                            int functionType, String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        final GetSearchRepositoryFileListEvent event = new GetSearchRepositoryFileListEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        JSONObject json = new JSONObject();
        try {
            json.put("page", page);
            json.put("pageSize", pageSize);
            // Unlike path in the list call, searchKey is put without an emptiness check: "" is
            // sent as an empty string, and null removes the key.
            json.put("searchKey", searchKey);
            json.put("functionType", functionType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        repositoryApi.getSearchRepositoryFileList(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<RepositoryFileListResp>() {
            @Override
            public void onSuccess(int code, String message, RepositoryFileListResp repositoryFileListResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(repositoryFileListResp);
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }
        });
    }

    /**
     * 知识详情
     */
    public void getRepositoryDetails(String id, int functionType, String enterFrom, String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        final GetRepositoryDetailsEvent event = new GetRepositoryDetailsEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // Detail parameters go as a map rather than a JSON body; functionType is boxed to Integer,
        // and id and enterFrom are passed as given, including null.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("functionType", functionType);
        params.put("enterFrom", enterFrom);
        // On success arg3 holds a single RepositoryFileInfo rather than a list response, so
        // subscribers cast according to GetRepositoryDetailsEvent.
        repositoryApi.getRepositoryDetails(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<RepositoryFileInfo>() {
            @Override
            public void onSuccess(int code, String message, RepositoryFileInfo repositoryFileInfo) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(repositoryFileInfo);
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String error) {
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String error) {

            }
        });
    }
}
