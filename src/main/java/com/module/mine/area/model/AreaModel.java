/*
 * Runs the organization-area requests and reports each one's progress on EventBus. Each public
 * method creates one event and posts it with what=1 before the request starts. It then subscribes
 * to the Retrofit Flowable on the IO scheduler. On success it posts the same event object again
 * with what=2, the code, the message and the payload in arg3. On failure it posts what=3 with the
 * code and the failure text in arg4. Subscribers tell calls apart by event class and, where one is
 * set, by request tag. Only the organization change also rewrites the stored account.
 */
package com.module.mine.area.model;

import android.content.Context;

import com.base.util.SharePreferenceHelper;
import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.evlenor.framework.http.base.BaseResponse;
import com.http.HttpRetrofit;
import com.module.mine.area.api.AreaApi;
import com.module.mine.area.bean.MultiOrganzationListResp;
import com.module.mine.area.bean.OragnzingsAreaResp;
import com.module.mine.area.bean.OragnzingsListSearchResp;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.area.event.GetMultiOrganizingsListEvent;
import com.module.mine.area.event.GetOrganizingsListEvent;
import com.module.mine.area.event.GetOrganizingsListSearchEvent;
import com.module.mine.area.event.PostOrganizingsChangeEvent;
import com.module.mine.login.bean.Account;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AreaModel extends BaseModel {
    /**
     * Created once per model from HttpRetrofit's global Retrofit, and used by all four requests.
     */
    private AreaApi areaApi;

    public AreaModel(Context context) {
        super(context);
        areaApi = HttpRetrofit.getGlobalRetrofit(context).create(AreaApi.class);
    }


    /**
     * 查询子组织列表
     */
    public void getOrganizingsList() {
        // The default bus is shared across the whole app, so every registered subscriber of this
        // event class receives these posts.
        final EventBus eventBus = EventBus.getDefault();
        final GetOrganizingsListEvent event = new GetOrganizingsListEvent();
        // The what=1 post happens on the caller's thread before the request is subscribed, so
        // subscribers see the start before any result.
        event.setWhat(1);
        eventBus.post(event);

        // subscribeOn moves the network call onto the IO scheduler. No observeOn is applied here,
        // so any switch of callback thread is left to HttpCallBack or to the subscribers.
        Flowable<BaseResponse<List<OragnzingsAreaResp>>> flowable = areaApi.getOrganizingsList()
                .subscribeOn(Schedulers.io());
        flowable.subscribe(new HttpCallBack<List<OragnzingsAreaResp>>() {
            @Override
            public void onSuccess(int code, String message, List<OragnzingsAreaResp> oragnzingsAreaRespList) {
                // The start event is mutated and posted again rather than replaced, so a
                // subscriber that kept the earlier reference sees it change to what=2.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(oragnzingsAreaRespList);
                eventBus.post(event);
            }

            @Override
            public void onFail(int code, String message) {
                event.setWhat(3);
                event.setCode(code);
                // Failure text goes into arg4 and the message field stays unset, so subscribers
                // read message only for what=2.
                event.setArg4(message);
                eventBus.post(event);
            }

            // No event is posted here, so on an identity failure the last thing subscribers saw is
            // the what=1 start.
            @Override
            public void onIdentityFail(int code, String message) {

            }
        });
    }

    /**
     * 查询用户所有的公司及三级项目（搜索）
     */
    public void getOrganizingsListSearch(String name, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetOrganizingsListSearchEvent event = new GetOrganizingsListSearchEvent();
        // The tag stays on the event for every post, which lets concurrent searches be matched to
        // their own results.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // The search text is sent as the query parameter key. Retrofit rejects null values in a
        // @QueryMap, so name must be non-null.
        map.put("key", name);

        Flowable<BaseResponse<List<OragnzingsListSearchResp>>> flowable = areaApi.getOrganizingsListSearch(map)
                .subscribeOn(Schedulers.io());
        flowable.subscribe(new HttpCallBack<List<OragnzingsListSearchResp>>() {
            @Override
            public void onSuccess(int code, String message, List<OragnzingsListSearchResp> oragnzingsListSearchRespList) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(oragnzingsListSearchRespList);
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
     * 变更组织
     *
     * @param organId 组织id
     */
    public void postOrganizingsChange(final String organId, final int corpId) {
        final EventBus eventBus = EventBus.getDefault();
        final PostOrganizingsChangeEvent event = new PostOrganizingsChangeEvent();
        event.setWhat(1);
        eventBus.post(event);


        // The body holds corpId as a number and organId as a string. For example, 12 and "A1"
        // become {"corpId":12,"organId":"A1"}. A null organId drops that key, because org.json
        // removes the mapping when the value is null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("corpId", corpId);
            jsonObject.put("organId", organId);
        } catch (JSONException e) {
            // The error is only printed, and the request is still sent with whatever keys were
            // added.
            e.printStackTrace();
        }

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, jsonObject.toString());

        Flowable<BaseResponse<OrganizingsResp>> flowable = areaApi.postOrganizingsChange(requestBody)
                .subscribeOn(Schedulers.io());

        flowable.subscribe(new HttpCallBack<OrganizingsResp>() {
            @Override
            public void onSuccess(int code, String message, OrganizingsResp organizingsResp) {
                // The stored account's organization list is replaced by a one-element list holding
                // just the new organization. It is saved before the what=2 post, so subscribers
                // that read the account see the change.
                List<OrganizingsResp> organizingsRespList = new ArrayList<>();
                organizingsRespList.add(organizingsResp);
                Account account = SharePreferenceHelper.GetAccount(context);
                account.setOrganizings(organizingsRespList);
                SharePreferenceHelper.saveAccount(context,account);
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(organizingsResp);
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
     * 多组织
     *
     * @param request_tag 请求的tag
     */
    public void getMultiOrganizingsList(String accountId, String request_tag) {

        final EventBus eventBus = EventBus.getDefault();
        final GetMultiOrganizingsListEvent event = new GetMultiOrganizingsListEvent();
        event.setWhat(1);
        event.setRequestTag(request_tag);
        eventBus.post(event);

        Map<String, Object> map = new HashMap<>();
        // accountId is the only query parameter, so, as with the search key, it must be non-null.
        map.put("accountId", accountId);

        Flowable<BaseResponse<MultiOrganzationListResp>> flowable = areaApi.getMultiOrganizingsList(map)
                .subscribeOn(Schedulers.io());
        flowable.subscribe(new HttpCallBack<MultiOrganzationListResp>() {
            @Override
            public void onSuccess(int code, String message, MultiOrganzationListResp multiOrganzationListResp) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(multiOrganzationListResp);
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
