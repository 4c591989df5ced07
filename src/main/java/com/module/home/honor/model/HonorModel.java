/*
 * Wraps each honor endpoint in a void call that reports its progress through the default EventBus
 * rather than returning a result. Every public method follows the same order. It builds a fresh
 * event of its own type and posts it with what 1 before the request. It then sends the Retrofit
 * request on the io scheduler. Finally it posts that same instance again: with what 2 plus the
 * code, message and data on success, or with what 3 plus the code and the error text in arg4 on
 * failure. Subscribers register for an event class to hear the outcome, and each call gets its own
 * event instance.
 */
package com.module.home.honor.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.home.honor.api.HonorApi;
import com.module.home.honor.bean.HomeHonorResp;
import com.module.home.honor.bean.HonorListResp;
import com.module.home.honor.bean.HonorTopRankingResp;
import com.module.home.honor.bean.HonorTopResp;
import com.module.home.honor.event.GetHomeHonorEvent;
import com.module.home.honor.event.GetHomeHonorOrganListEvent;
import com.module.home.honor.event.GetHomeHonorPersonListEvent;
import com.module.home.honor.event.GetHonorOrganThreeEvent;
import com.module.home.honor.event.GetHonorPersonThreeEvent;
import com.module.home.honor.event.GetHonorTopEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 荣誉主页面
 */
public class HonorModel extends BaseModel {
    /**
     * Retrofit proxy for HonorApi, created once in the constructor and shared by all six request
     * methods of this model.
     */
    private HonorApi honorApi;

    /**
     * The proxy is built from the app-wide Retrofit instance got from the context, so base URL and
     * client settings come from there and the HonorApi paths are resolved against it.
     */
    public HonorModel(Context context) {
        super(context);
        honorApi = HttpRetrofit.getGlobalRetrofit(context).create(HonorApi.class);
    }

    /**
     * 首页荣誉简报
     */
    public void getHomeHonor() {
        // The default bus is one process-wide instance, so every subscriber registered for
        // GetHomeHonorEvent gets these posts, whichever caller started the request.
        final EventBus eventBus = EventBus.getDefault();
        // One event instance is mutated and reposted for each phase, so a subscriber that keeps a
        // reference will see its fields change; on failure the message and arg3 setters are not
        // called.
        final GetHomeHonorEvent event = new GetHomeHonorEvent();
        // What 1 marks the start and is posted before subscribing, so subscribers hear it before
        // any result can arrive.
        event.setWhat(1);
        eventBus.post(event);
        // Retrofit sends the request only when the Flowable is subscribed; subscribeOn moves that
        // work onto the RxJava io scheduler, and with no observeOn the callbacks below, and their
        // posts, are not switched back to the caller's thread.
        honorApi.getHomeHonor()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<HomeHonorResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<HomeHonorResp> data) {
                        // What 2 marks success; code, message and the list are set before the
                        // repost.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        // Reposting the instance already posted with what 1 delivers it again to
                        // the same subscribers; post, not postSticky, is used, so a subscriber
                        // registered after this point misses it.
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // What 3 marks failure; the error text goes into arg4, not the message
                        // field, so subscribers must read arg4 for it.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // Nothing is posted on an identity failure, so for this call subscribers
                    // receive only the what-1 event.
                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * 荣誉标签
     *
     * @param type 类型
     */
    public void getHonorTop(int type) {
        final EventBus eventBus = EventBus.getDefault();
        final GetHonorTopEvent event = new GetHonorTopEvent();
        event.setWhat(1);
        eventBus.post(event);
        // QueryMap turns each map entry into a query parameter, so getHonorTop(2) requests
        // honor/roll/tabs with type=2.
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        // Same three-phase flow as getHomeHonor, posting GetHonorTopEvent with a list of
        // HonorTopResp.
        honorApi.getHonorTop(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<HonorTopResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<HonorTopResp> data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // Identity failure posts nothing here either.
                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * 组织荣誉排行榜
     *
     * @param periodType 周期类型
     */
    public void getHonorOrganThree(int periodType) {
        final EventBus eventBus = EventBus.getDefault();
        final GetHonorOrganThreeEvent event = new GetHonorOrganThreeEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> param = new HashMap<>();
        // The key here is periodType, not type as in getHonorTop; the map key becomes the query
        // parameter name, so renaming it changes the request.
        param.put("periodType", periodType);
        // The list of HonorTopRankingResp arrives in GetHonorOrganThreeEvent; the person ranking
        // method below differs only in endpoint and event class.
        honorApi.getHonorOrganThree(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<HonorTopRankingResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<HonorTopRankingResp> data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // No post on identity failure; subscribers keep the what-1 event as their last
                    // news of this call.
                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * 个人荣誉排行榜
     *
     * @param periodType 周期类型
     */
    public void getHonorPersonThree(int periodType) {
        final EventBus eventBus = EventBus.getDefault();
        final GetHonorPersonThreeEvent event = new GetHonorPersonThreeEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> param = new HashMap<>();
        param.put("periodType", periodType);
        // Both ranking methods share HonorTopRankingResp, so subscribers tell organization and
        // personal results apart only by event class.
        honorApi.getHonorPersonThree(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<HonorTopRankingResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<HonorTopRankingResp> data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // Identity failure posts nothing.
                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * 组织荣誉列表
     *
     * @param periodType 周期类型
     * @param page       页码
     * @param pageSize   每页条数
     */

    public void getHomeHonorOrganList(int periodType, int page, int pageSize) {
        final EventBus eventBus = EventBus.getDefault();
        final GetHomeHonorOrganListEvent event = new GetHomeHonorOrganListEvent();
        event.setWhat(1);
        eventBus.post(event);
        // None of the three values is checked; getHomeHonorOrganList(1, 2, 20) sends periodType=1,
        // page=2 and pageSize=20, in whatever order the HashMap iterates its entries.
        Map<String, Object> param = new HashMap<>();
        param.put("periodType", periodType);
        param.put("page", page);
        param.put("pageSize", pageSize);
        honorApi.getHomeHonorOrganList(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<HonorListResp>() {
                    // A single HonorListResp page, not a list, is set as arg3; this model keeps no
                    // paging state, so the caller must pass the next page number itself.
                    @Override
                    public void onSuccess(int code, String message, HonorListResp data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // Identity failure posts nothing after the what-1 event.
                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * 个人荣誉列表
     *
     * @param periodType 周期类型
     * @param page       页码
     * @param pageSize   每页条数
     */

    public void getHomeHonorPersonList(int periodType, int page, int pageSize) {
        final EventBus eventBus = EventBus.getDefault();
        final GetHomeHonorPersonListEvent event = new GetHomeHonorPersonListEvent();
        event.setWhat(1);
        eventBus.post(event);
        // Same parameters and response type as the organ list; only the endpoint and
        // GetHomeHonorPersonListEvent differ, so a subscriber registered for one of the two
        // classes does not receive the other.
        Map<String, Object> param = new HashMap<>();
        param.put("periodType", periodType);
        param.put("page", page);
        param.put("pageSize", pageSize);
        honorApi.getHomeHonorPersonList(param)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<HonorListResp>() {
                    @Override
                    public void onSuccess(int code, String message, HonorListResp data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // As in every method here, an identity failure leaves subscribers with only
                    // the what-1 post.
                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }
}
