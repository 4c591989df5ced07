/*
 * Sends the three favourites requests and reports each one's progress on the default EventBus.
 * Every method builds one event and posts that same instance up to three times: what=1 before the
 * request, then what=2 with code, message and data in arg3 on success, or what=3 with code and the
 * error text in arg4 on failure. Requests are subscribed on the RxJava io scheduler, so the later
 * posts come from a background thread and subscribers choose the thread they run on. On an
 * identity failure this model posts nothing after the start event.
 */
package com.module.mine.collection.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.mine.collection.api.CollectionApi;
import com.module.mine.collection.bean.CollectionResp;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.mine.collection.event.AddCollectionEvent;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.event.GetCollectionListEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe：我的收藏 model
 */
public class CollectionModel extends BaseModel {

    /**
     * Retrofit proxy for the favourites endpoints, created once per model from the global Retrofit
     * instance.
     */
    private CollectionApi collectionApi;


    public CollectionModel(Context context) {
        super(context);

        collectionApi = HttpRetrofit.getGlobalRetrofit(context).create(CollectionApi.class);
    }

    /**
     * 新增收藏
     *
     * @param collectId
     * @param collectType
     * @param collectTitle
     * @param requestTag
     */
    public void addCollect(String collectId, String collectType, String collectTitle, final String requestTag) {
        // The same event object is posted for start, success and failure, so a subscriber that
        // keeps a reference to it sees its fields change.
        final EventBus eventBus = EventBus.getDefault();
        final AddCollectionEvent event = new AddCollectionEvent();
        // The request tag lets subscribers ignore events caused by other screens' calls.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        JSONObject json = new JSONObject();
        // A JSONException is only logged, and the body is still sent with whichever fields were
        // put before it.
        try {
            json.put("collectId", collectId);
            json.put("collectType", collectType);
            json.put("collectTitle", collectTitle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON body goes out with a UTF-8 JSON content type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());

        collectionApi.addCollect(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String msg, CommonResultResp data) {
                        // Success sets what to 2, and the reply data goes into arg3.
                        event.setWhat(2);

                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(data);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure the error text is stored in arg4, not in the message field.
                        event.setWhat(3);

                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }


    /**
     * 取消收藏
     *
     * @param collectId
     * @param collectType
     * @param collectTitle
     * @param requestTag
     */
    public void cancelCollect(String collectId, String collectType, String collectTitle, final String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final CancelCollectionEvent event = new CancelCollectionEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        // The cancel body carries the same three keys as the add body but is built from a map and
        // serialized with Gson.
        Map<String, String> map = new HashMap<>();
        map.put("collectId", collectId);
        map.put("collectType", collectType);
        map.put("collectTitle", collectTitle);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        collectionApi.cancelCollect(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String msg, CommonResultResp data) {
                        event.setWhat(2);

                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(data);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);

                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }


    /**
     * 获取收藏列表
     *
     * @param userId
     */
    public void getCollectList(String userId) {
        // No request tag is set here, so subscribers cannot tell list requests apart by tag.
        final EventBus eventBus = EventBus.getDefault();
        final GetCollectionListEvent event = new GetCollectionListEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        // Only the user id is sent as a query parameter; nothing about paging goes to the server.
        params.put("userId", userId);

        collectionApi.getCollectList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<CollectionResp>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<CollectionResp> data) {
                        // Success carries the whole list reply in arg3.
                        event.setWhat(2);

                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(data);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure stores the error text in arg4 for the screen to show.
                        event.setWhat(3);

                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }
                });
    }
}
