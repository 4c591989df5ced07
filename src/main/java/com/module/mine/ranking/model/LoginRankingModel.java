/*
 * Wraps LoginRankingApi so screens can request rankings, the caller's own rank, and reminders,
 * with every result delivered over the default EventBus instead of a return value. Each public
 * method creates one event and posts it with what=1, then starts the request on the RxJava io
 * scheduler. On success the same event object gets what=2, the code, the message and the payload
 * in arg3; on failure it gets what=3, the code and the text in arg4. Either way it is posted
 * again. Subscribers tell calls apart by event class and stages by the what value.
 */
package com.module.mine.ranking.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.ranking.api.LoginRankingApi;
import com.module.mine.ranking.bean.LoginRankingBriefResp;
import com.module.mine.ranking.bean.LoginRankingListResp;
import com.module.mine.ranking.bean.LoginRankingResp;
import com.module.mine.ranking.bean.OneKeyRemindResp;
import com.module.mine.ranking.event.GetAllRemindListEvent;
import com.module.mine.ranking.event.GetLoginRankingBriefEvent;
import com.module.mine.ranking.event.GetLoginRankingListEvent;
import com.module.mine.ranking.event.GetLoginRankingSelfEvent;
import com.module.mine.ranking.event.PutOneKeyRemindEvent;
import com.module.mine.ranking.event.PutSelfRankingRemindEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LoginRankingModel extends BaseModel {

    /**
     * Retrofit proxy created once in the constructor and shared by all request methods.
     */
    private LoginRankingApi loginRankingApi;

    public LoginRankingModel(Context context) {
        super(context);
        // Built from the global Retrofit instance for this context, so base URL and client
        // settings come from HttpRetrofit.
        loginRankingApi = HttpRetrofit.getGlobalRetrofit(context).create(LoginRankingApi.class);
    }


    /**
     * Requests one page of the ranking list. For type 2, page 1 and pageSize 20, the query carries
     * type=2, page=1 and pageSize=20. The type is also stored in arg1 before the start post, so a
     * subscriber can match a reply to the type it asked for.
     */
    public void getLoginRankingList(int type, int page, int pageSize) {
        EventBus eventBus = EventBus.getDefault();
        GetLoginRankingListEvent event = new GetLoginRankingListEvent();
        event.setWhat(1);
        event.setArg1(type);
        // Posted before the request starts, so subscribers see the start stage before any reply.
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);

        // No observeOn follows subscribeOn, so the callbacks and their posts are not moved to the
        // main thread here; each subscriber picks its delivery thread through its ThreadMode.
        loginRankingApi.getLoginRankingList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<LoginRankingListResp>() {
                    @Override
                    public void onSuccess(int code, String message, LoginRankingListResp loginRankingListResp) {

                        // The instance posted at the start is updated and posted again, so its
                        // stage value changes from 1 to 2.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(loginRankingListResp);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // The failure text goes into arg4 rather than through setMessage, so
                        // handlers must read arg4 for the error.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    // Identity failures post nothing, so in that case subscribers receive the
                    // what=1 event and no closing one.
                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * Requests the brief ranking summary for one type. Unlike the list call, it sends only the
     * type and sets no arg1.
     */
    public void getLoginRankingBrief(int type) {
        EventBus eventBus = EventBus.getDefault();
        GetLoginRankingBriefEvent event = new GetLoginRankingBriefEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);

        loginRankingApi.getLoginRankingBrief(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<LoginRankingBriefResp>() {
                    @Override
                    public void onSuccess(int code, String message, LoginRankingBriefResp loginRankingBriefResp) {

                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(loginRankingBriefResp);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * Requests the caller's own rank, with the type sent as the only query parameter. arg1 holds
     * the type, as in the list request.
     */
    public void getSelfLoginRanking(int type) {
        EventBus eventBus = EventBus.getDefault();
        GetLoginRankingSelfEvent event = new GetLoginRankingSelfEvent();
        event.setWhat(1);
        eventBus.post(event);


        event.setArg1(type);
        // A fresh map is built on every call, so concurrent requests never share parameters.
        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("type", type);
        loginRankingApi.getSelfLoginRanking(reqParams)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<LoginRankingResp>() {
                    @Override
                    public void onSuccess(int code, String message, LoginRankingResp loginRankingResp) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(loginRankingResp);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * Sends a reminder to one account through a PUT with accountId as its query parameter. On
     * success arg3 holds the server's string payload.
     */
    public void putSelfRankingRemind(String accountId) {
        EventBus eventBus = EventBus.getDefault();
        PutSelfRankingRemindEvent event = new PutSelfRankingRemindEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> reqParams = new HashMap<>();
        reqParams.put("accountId", accountId);
        loginRankingApi.putSelfRankingRemind(reqParams)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String message, String t) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(t);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * Fetches all reminder entries. The call takes no parameters, and the success payload in arg3
     * is the returned list.
     */
    public void getAllRemindList() {
        EventBus eventBus = EventBus.getDefault();
        GetAllRemindListEvent event = new GetAllRemindListEvent();
        event.setWhat(1);
        eventBus.post(event);
        loginRankingApi.getAllRemindList()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<OneKeyRemindResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<OneKeyRemindResp> oneKeyRemindResps) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(oneKeyRemindResps);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }

    /**
     * Issues the remind-all PUT with typeId as its only query parameter. Its events follow the
     * same 1, 2, 3 stage sequence as the other methods here.
     */
    public void putOneKeyRemind(String typeId) {
        EventBus eventBus = EventBus.getDefault();
        PutOneKeyRemindEvent event = new PutOneKeyRemindEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("typeId", typeId);
        loginRankingApi.putOneKeyRemind(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String message, String t) {

                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(t);

                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);

                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {
                    }
                });
    }
}
