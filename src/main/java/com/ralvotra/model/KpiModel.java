/*
 * Fetches KPI data through the KpiApi Retrofit service and reports each stage on the default
 * EventBus. Each call creates one event and tags it with the caller's requestTag. It posts that
 * event with what 1 before the request, then subscribes on the io scheduler and posts the same
 * object again with what 2 and the response, or with what 3 and the error text. Subscribers
 * receive one instance twice: they tell the stages apart by what and match answers to requests by
 * the tag. Nothing switches back to the main thread, so subscribers that touch views need a
 * main-thread mode.
 */
package com.ralvotra.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.ralvotra.api.KpiApi;
import com.ralvotra.entity.KpiResp;
import com.ralvotra.entity.KpiScoreResp;
import com.ralvotra.event.GetKpiDetailsEvent;
import com.ralvotra.event.GetKpiScoreEvent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

// 事件 what: 1 请求开始, 2 请求成功回调, 3 请求失败
public class KpiModel extends BaseModel {

    /**
     * Created once per model; both requests go through this one service.
     */
    private KpiApi api;

    public KpiModel(Context context) {
        super(context);
        // Relative paths such as "kpi/score" resolve against the base address of the app-wide
        // Retrofit instance.
        api = HttpRetrofit.getGlobalRetrofit(context).create(KpiApi.class);
    }

    /**
     * kpi 总分、平均分、排名和考核周期
     */
    public void getKpiScore(String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetKpiScoreEvent event = new GetKpiScoreEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        // Posted synchronously on the caller's thread before the request is subscribed, so every
        // subscriber sees what 1 before any answer.
        eventBus.post(event);
        // subscribeOn moves the request off the caller's thread, so this method returns at once.
        api.getKpiScore()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<KpiScoreResp>() {
                    @Override
                    public void onSuccess(int code, String message, KpiScoreResp resp) {
                        // The event that carried the start is changed in place; a subscriber that
                        // kept it from the first post now sees what 2.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(resp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // A failure puts the server's text in arg4 and leaves message untouched,
                        // so failure subscribers read arg4, not getMessage.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    // No event is posted here, so this event's subscribers never see what 3 for an
                    // identity failure; HttpCallBackTest expects a TokenErrorEvent in that case
                    // instead.
                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * kpi 某一考核周期内某一指标类型的明细
     */
    public void getKpiDetails(String year, String quarter, String month, String type, String requestTag) {
        final EventBus eventBus = EventBus.getDefault();
        final GetKpiDetailsEvent event = new GetKpiDetailsEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        // Retrofit rejects null values in a query map, so a period without a month (a whole
        // quarter) sends no month parameter at all.
        Map<String, Object> map = new HashMap<>();
        putIfNotNull(map, "year", year);
        putIfNotNull(map, "quarter", quarter);
        putIfNotNull(map, "month", month);
        putIfNotNull(map, "type", type);
        // Example: year null, quarter "2", month null and type "A" leave only quarter and type in
        // the map, so the request is kpi?quarter=2&type=A, in HashMap order.
        api.getKpiDetails(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<KpiResp>() {
                    @Override
                    public void onSuccess(int code, String message, KpiResp resp) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(resp);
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

    private static void putIfNotNull(Map<String, Object> map, String key, String value) {
        // Only null is dropped: an empty string is still sent as an empty parameter.
        if (value != null) {
            map.put(key, value);
        }
    }
}
