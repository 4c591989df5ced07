/*
 * Sends asynchronous HTTP requests through a Retrofit-built API proxy and reports each outcome as
 * an EventBus event instead of a return value. The requests are paged list and search queries,
 * detail and category fetches, two account-binding posts, a login post, a menu list with a click
 * record, and a mobile-number trio for a token, a login and an SMS. Every public method follows
 * the same sequence: create one event, post it as started, build the request from its arguments,
 * and subscribe on the io scheduler. The success or failure callback then mutates that same event
 * and posts it again. Callers must register a subscriber for the matching event class on the
 * default bus before calling; the only state the methods share is the API proxy.
 */
package com.module.home.app.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.home.app.api.AppBipApi;
import com.module.home.app.bean.BxtResp;
import com.module.home.app.bean.CategoryResp;
import com.module.home.app.bean.HeadquartListResp;
import com.module.home.app.bean.JpushHeadquartDetailsResp;
import com.module.home.app.bean.KnowledgeBindResp;
import com.module.home.app.bean.KnowledgeMenuListResp;
import com.module.home.app.event.BtxLoginEvent;
import com.module.home.app.event.BxtSendSmsEvent;
import com.module.home.app.event.GetBxtTokenEvent;
import com.module.home.app.event.GetCategoryListEvent;
import com.module.home.app.event.GetHeadquartersDetailEvent;
import com.module.home.app.event.GetHeadquartersListEvent;
import com.module.home.app.event.GetHeadquartersSearchListEvent;
import com.module.home.app.event.GetKnowledgeMenuListEvent;
import com.module.home.app.event.KnowledgeMenuClickEvent;
import com.module.home.app.event.LoginBipEvent;
import com.module.home.app.event.PutBindingBipEvent;
import com.module.home.app.event.PutBindingBipFromH5Event;
import com.module.mine.collection.bean.CommonResultResp;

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
 * Posts events with what = 1 (request started), 2 (success) and 3 (failure).
 */
public class AppBipModel extends BaseModel {

    /**
     * Created once in the constructor and used by every request method, so no method may run
     * before construction finishes.
     */
    private AppBipApi appBipApi;

    public AppBipModel(Context context) {
        super(context);
        appBipApi = HttpRetrofit.getGlobalRetrofit(context).create(AppBipApi.class);
    }

    /**
     * description ：  领航列表
     */
    public void getHeadquartList(String fdCategoryId, int page, int pageSize, String scope) {
        // Every post goes to the default bus, so subscribers registered on a separate EventBus
        // instance never see these events.
        EventBus eventBus = EventBus.getDefault();
        // The same instance is posted for the start and then changed and posted again for the
        // outcome. A subscriber that keeps the reference from the first post will see its what,
        // code and payload change later, so it should read the fields when each post is delivered.
        final GetHeadquartersListEvent event = new GetHeadquartersListEvent();
        event.setWhat(1);
        // The started post is made on the caller's thread before the parameters are built or any
        // request is sent.
        eventBus.post(event);
        // The map is handed to the API method as is; for example page 2 and pageSize 20 become the
        // entries page→2 and pageSize→20 as boxed Integers.
        Map<String, Object> params = new HashMap<>();
        params.put("fdCategoryId", fdCategoryId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("scope", scope);

        // Only subscribeOn is applied, with no observeOn. The callbacks below, and the posts they
        // make, therefore run on whatever thread the API observable emits on rather than the main
        // thread, and a UI subscriber needs a main-thread delivery mode.
        appBipApi.getHeadquartersList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<HeadquartListResp>() {
            @Override
            public void onSuccess(int code, String message, HeadquartListResp headquartListResp) {
                // On success what goes from 1 to 2, arg3 carries the parsed response object and
                // arg4 stays unset.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(headquartListResp);
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String error) {
                // On failure the error text goes into arg4 while message and arg3 are left unset,
                // so subscribers must read arg4 for the reason.
                event.setWhat(3);
                event.setCode(code);
                event.setArg4(error);
                eventBus.post(event);
            }

            // Nothing is posted for this outcome, so a subscriber that saw what 1 gets no closing
            // what 2 or 3 for this request.
            @Override
            public void onIdentityFail(int code, String error) {

            }
        });
    }

    /**
     * 领航目录
     */
    public void getCategoryList() {
        EventBus eventBus = EventBus.getDefault();
        final GetCategoryListEvent event = new GetCategoryListEvent();
        event.setWhat(1);
        eventBus.post(event);
        // No request parameters are sent; on success arg3 holds the List of categories exactly as
        // the callback received it.
        appBipApi.getCategoryList().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<CategoryResp>>() {
            @Override
            public void onSuccess(int code, String message, List<CategoryResp> categoryList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(categoryList);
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
     * description ：  领航搜索
     */
    public void getHeadquartersSearchList(String fdCategoryId, String searchKeys, int page, int pageSize, String scope) {
        EventBus eventBus = EventBus.getDefault();
        final GetHeadquartersSearchListEvent event = new GetHeadquartersSearchListEvent();
        event.setWhat(1);
        eventBus.post(event);
        // This is the same map as the list request plus searchKeys, so the two calls differ only
        // in that key and the API method they call, and subscribers tell them apart by event
        // class.
        Map<String, Object> params = new HashMap<>();
        params.put("fdCategoryId", fdCategoryId);
        params.put("searchKeys", searchKeys);
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("scope", scope);

        appBipApi.getHeadquartersSearchList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<HeadquartListResp>() {
            @Override
            public void onSuccess(int code, String message, HeadquartListResp headquartListResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(headquartListResp);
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
     * description ：  领航详情
     */
    public void getHeadquartersDetail(String id, String requestTag) {
        EventBus eventBus = EventBus.getDefault();
        final GetHeadquartersDetailEvent event = new GetHeadquartersDetailEvent();
        // arg4 holds the requested id during the started post and after a success. The failure
        // callback overwrites it with the error text, so for id "42" a failed request ends with
        // arg4 holding the error, not "42".
        event.setArg4(id);
        // The tag is set before the first post, so all three posts carry it and subscribers can
        // match overlapping detail requests to their callers.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        appBipApi.getHeadquartersDetail(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<JpushHeadquartDetailsResp>() {
            @Override
            public void onSuccess(int code, String message, JpushHeadquartDetailsResp jpushHeadquartDetailsResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(jpushHeadquartDetailsResp);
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
     * description ： 绑定bip账号
     */
    public void putBindingBip(String account, String password) {
        EventBus eventBus = EventBus.getDefault();
        final PutBindingBipEvent event = new PutBindingBipEvent();
        event.setWhat(1);
        eventBus.post(event);
        // A raw HashMap is serialized with Gson into a JSON object such as
        // {"account":"a","password":"p"}, with keys in HashMap order. With Gson's default settings
        // a null account or password is left out of the body rather than sent as null.
        Map params = new HashMap();
        params.put("account", account);
        params.put("password", password);
        // The credentials travel as a JSON request body, whereas the map-based calls above hand
        // their Map straight to the API method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));

        appBipApi.putBindingBip(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {

            @Override
            public void onSuccess(int code, String message, CommonResultResp commonResultResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // arg3 holds the generic result type here, the same type the H5 binding call and
                // the click record return.
                event.setArg3(commonResultResp);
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
     * description ： 登录绑定bip
     */
    public void loginBip(String account, String password,String menuId) {
        EventBus eventBus = EventBus.getDefault();
        final LoginBipEvent event = new LoginBipEvent();
        event.setWhat(1);
        eventBus.post(event);
        // This body is built with org.json instead of Gson; putting a null value removes that key,
        // so a null menuId yields a body with only account and password.
        JSONObject json = new JSONObject();
        try {
            json.put("account", account);
            json.put("password", password);
            json.put("menuId",menuId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        appBipApi.loginBip(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<KnowledgeBindResp>() {

            @Override
            public void onSuccess(int code, String message, KnowledgeBindResp knowledgeBindResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                // On success arg3 holds a KnowledgeBindResp, not the CommonResultResp used by both
                // binding calls, so subscribers must cast by event class.
                event.setArg3(knowledgeBindResp);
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
     * description ： 处理领航bip绑定
     */
    public void putBindingBipFromH5(String bipAccount) {
        EventBus eventBus = EventBus.getDefault();
        final PutBindingBipFromH5Event event = new PutBindingBipFromH5Event();
        event.setWhat(1);
        eventBus.post(event);
        // The body holds only bipAccount but goes to the same putBindingBip API method as the
        // account-and-password call. The two results are told apart only by their event classes.
        Map params = new HashMap();
        params.put("bipAccount", bipAccount);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        appBipApi.putBindingBip(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonResultResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonResultResp);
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
     * 知识库菜单列表
     */
    public void getKnowledgeMenuList() {
        EventBus eventBus = EventBus.getDefault();
        final GetKnowledgeMenuListEvent event = new GetKnowledgeMenuListEvent();
        event.setWhat(1);
        eventBus.post(event);
        // There are no parameters; on success arg3 holds the menu List as received, and failure
        // follows the same arg4 rule as the other calls.
        appBipApi.getKnowledgeMenuList().subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<List<KnowledgeMenuListResp>>() {
            @Override
            public void onSuccess(int code, String message, List<KnowledgeMenuListResp> knowledgeMenuList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(knowledgeMenuList);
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
     * description ： 点击埋点
     */
    public void knowledgeMenuClick(String menuId, String groupId) {
        EventBus eventBus = EventBus.getDefault();
        final KnowledgeMenuClickEvent event = new KnowledgeMenuClickEvent();
        event.setWhat(1);
        eventBus.post(event);
        // menuId and groupId go into one JSON body the same way loginBip builds it, so a null
        // value drops its key instead of sending null.
        JSONObject json = new JSONObject();
        try {
            json.put("menuId", menuId);
            json.put("groupId", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        // The result of the click record is still reported through all three posts, so a caller
        // that ignores it must simply not subscribe to KnowledgeMenuClickEvent.
        appBipApi.knowledgeMenuClick(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonResultResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonResultResp);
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
     * description ： 获取Bxt token
     */
    public void getBxtToken(String mobile) {
        EventBus eventBus = EventBus.getDefault();
        final GetBxtTokenEvent event = new GetBxtTokenEvent();
        event.setWhat(1);
        eventBus.post(event);
        // Here the mobile number goes as the single entry of a map, while bxtSendSms and bxtLogin
        // send it inside a JSON body.
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);

        // bxtLogin also returns a BxtResp, so subscribers separate the two results by event class
        // (GetBxtTokenEvent versus BtxLoginEvent), not by payload type.
        appBipApi.getBxtToken(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<BxtResp>() {
            @Override
            public void onSuccess(int code, String message, BxtResp bxtResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(bxtResp);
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
     * description ： Bxt登录
     */
    public void bxtLogin(String mobile, String verificationCode) {
        EventBus eventBus = EventBus.getDefault();
        final BtxLoginEvent event = new BtxLoginEvent();
        event.setWhat(1);
        eventBus.post(event);
        // Neither value is checked before sending: an empty verificationCode goes out as "" and a
        // null one removes the key from the body.
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);
            json.put("verificationCode", verificationCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());

        appBipApi.bxtLogin(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<BxtResp>() {
            @Override
            public void onSuccess(int code, String message, BxtResp bxtResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(bxtResp);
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
     * description ： Bxt获取手机短信
     */
    public void bxtSendSms(String mobile) {
        EventBus eventBus = EventBus.getDefault();
        final BxtSendSmsEvent event = new BxtSendSmsEvent();
        event.setWhat(1);
        eventBus.post(event);
        // mobile is the only field, so a null mobile leaves an empty JSON object {} as the request
        // body.
        JSONObject json = new JSONObject();
        try {
            json.put("mobile", mobile);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        // On success arg3 holds only the generic result type; nothing from the message sent is
        // returned to the caller.
        appBipApi.bxtSendSms(requestBody).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {
            @Override
            public void onSuccess(int code, String message, CommonResultResp commonResultResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(commonResultResp);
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
