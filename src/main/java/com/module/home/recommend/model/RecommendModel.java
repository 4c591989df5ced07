/*
 * Fetches the recommendation and banner lists over Retrofit and reports each request's progress
 * through the default EventBus. Each call creates one event and posts that same instance up to
 * twice. It is posted first with what=1 before the request. It is then posted again after being
 * changed to what=2 with code, message and result on success, or to what=3 with the error code and
 * text on failure. Requests are subscribed on the io scheduler with no observeOn, so the later
 * posts come from the thread that delivers the response, not the caller's.
 */
package com.module.home.recommend.model;

import android.content.Context;

import com.base.util.SharePreferenceHelper;
import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.home.recommend.api.RecommendApi;
import com.module.home.recommend.bean.BannerListResp;
import com.module.home.recommend.bean.RecommendListResp;
import com.module.home.recommend.event.GetBannerListEvent;
import com.module.home.recommend.event.GetRecommendListEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecommendModel extends BaseModel {

    private RecommendApi recommendApi;

    public RecommendModel(Context context) {
        super(context);
        // The service proxy is built once per model from the shared global Retrofit instance.
        recommendApi = HttpRetrofit.getGlobalRetrofit(context).create(RecommendApi.class);
    }

    /**
     * 获取推荐列表
     */
    public void getRecommendList(int page, int size) {

        // The loading state is posted synchronously before the request starts, so subscribers
        // always receive it before any result for this call.
        EventBus eventBus = EventBus.getDefault();
        GetRecommendListEvent event = new GetRecommendListEvent();
        event.setWhat(1);
        eventBus.post(event);

        // For example, page 2 and size 10 are sent as the query values page=2 and pageSize=10.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", size);
        recommendApi.getRecommendList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<RecommendListResp>() {
            @Override
            public void onSuccess(int code, String message, RecommendListResp result) {
                // Only a non-null first page is cached, keyed by the account id of the first
                // organizing entry, so this needs a stored account with at least one such entry.
                if (page == 1 && result != null) {
                    SharePreferenceHelper.saveRecommendList(context, result.getData(), SharePreferenceHelper.GetAccount(context).getOrganizings().get(0).getAccountId());
                }
                // The loading event itself is reused, so a subscriber holding the earlier post
                // sees its fields change.
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                event.setWhat(3);
                event.setCode(errCode);
                event.setArg4(errMsg);
                eventBus.post(event);
            }

            // Identity failures post nothing, so the last state subscribers saw for this request
            // stays what=1.
            @Override
            public void onIdentityFail(int code, String identity) {
            }
        });

    }

    /**
     * 获取轮播图
     */
    public void getBannerList(int page, int pageSize) {

        // Follows the same what=1, 2 or 3 posting sequence as the recommendation request, but
        // caches nothing.
        EventBus eventBus = EventBus.getDefault();
        GetBannerListEvent event = new GetBannerListEvent();
        event.setWhat(1);
        eventBus.post(event);

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        recommendApi.getBannerList(params).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<BannerListResp>() {
            @Override
            public void onSuccess(int code, String message, BannerListResp result) {
                event.setWhat(2);
                event.setCode(code);
                event.setMessage(message);
                event.setArg3(result);
                eventBus.post(event);
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                event.setWhat(3);
                event.setCode(errCode);
                event.setArg4(errMsg);
                eventBus.post(event);
            }

            @Override
            public void onIdentityFail(int code, String identity) {
            }
        });

    }

}
