/*
 * Wraps the ScheduleApi calls in methods that return nothing and report only through the default
 * EventBus. Each method builds its query map or JSON body and subscribes to the Retrofit Flowable
 * on the RxJava io scheduler. It creates one event object and posts it with what=1 before the
 * request. On success it reposts that same object with what=2, the code, the message and the
 * payload in arg3. On failure it reposts it with what=3, the code and the failure text in arg4.
 * Callers register for the matching event class and branch on its what field.
 */
package com.module.operate.schedule.model;

import android.content.Context;

import com.base.util.DateUtils;
import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.operate.schedule.api.ScheduleApi;
import com.module.operate.schedule.bean.SchedulDateResp;
import com.module.operate.schedule.bean.SchedulResp;
import com.module.operate.schedule.bean.ScheduleDetailsResp;
import com.module.operate.schedule.event.AddScheduleEvent;
import com.module.operate.schedule.event.DeleteScheduleEvent;
import com.module.operate.schedule.event.EditScheduleEvent;
import com.module.operate.schedule.event.GetEventsDateByUserIdEvent;
import com.module.operate.schedule.event.GetScheduleDetailEvent;
import com.module.operate.schedule.event.GetScheduleListEvent;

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
 * 日程model
 */

public class ScheduleModel extends BaseModel {
    /**
     * Built once in the constructor from HttpRetrofit.getGlobalRetrofit(context). Every request
     * method below goes through it.
     */
    private ScheduleApi api;

    public ScheduleModel(Context context){
        super(context);
        api = HttpRetrofit.getGlobalRetrofit(context).create(ScheduleApi.class);
    }

    /**
     * 添加日程
     */
    public void addSchedule(String scheduleContent, String beginDate,String endDate, String scheduleRemind,String participant,String remark,String type){
        // The what=1 post runs on the caller's thread before the body is built, so subscribers
        // have already received it even if building the body later throws.
        final EventBus eventBus = EventBus.getDefault();
        final AddScheduleEvent event = new AddScheduleEvent();
        event.setWhat(1);
        eventBus.post(event);
        // org.json's put removes the key when the value is null, so any null argument is left out
        // of the body rather than sent as JSON null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("scheduleContent", scheduleContent);
            jsonObject.put("beginDate", beginDate);
            jsonObject.put("endDate", endDate);
            jsonObject.put("scheduleRemind", scheduleRemind);
            jsonObject.put("participant", participant);
            jsonObject.put("remark", remark);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            // put with a literal key and a String value does not throw here; the catch only
            // satisfies the checked exception. If put did fail, the keys added before the failure
            // would still be sent.
            e.printStackTrace();
        }
        // The body carries the JSON media type itself, and the @Headers annotation on addSchedule
        // also sends a JSON content type as a header.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        // No observeOn follows subscribeOn, so onSuccess, onFail and their EventBus posts do not
        // return to the calling thread. Subscribers choose their thread through their EventBus
        // thread mode.
        api.addSchedule(requestBody).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String message, CommonResultResp resp) {
                        // This is the same instance already posted with what=1, now changed in
                        // place, so a subscriber that kept that reference sees its what, code and
                        // payload change.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(resp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        // On failure the text goes into arg4, not setMessage, so a subscriber
                        // handling what=3 must read arg4 to get it.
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
     * 编辑日程
     */
    public void editSchedule(String id, String scheduleContent, String beginDate,String endDate, String scheduleRemind,String participant,String remark){
        // Follows the same event sequence as addSchedule, but the body includes id, has no type
        // field, and is built with Gson from a HashMap instead of a JSONObject.
        final EventBus eventBus = EventBus.getDefault();
        final EditScheduleEvent event = new EditScheduleEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("scheduleContent", scheduleContent);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        map.put("scheduleRemind", scheduleRemind);
        map.put("participant", participant);
        map.put("remark", remark);
        // Gson writes the entries in HashMap iteration order, so the key order in the JSON need
        // not match the order of the puts above.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        api.editSchedule(requestBody).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<CommonResultResp>() {
                    @Override
                    public void onSuccess(int code, String message, CommonResultResp resp) {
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

    /**
     * 删除日程
     */
    public void deleteSchedule(String eventId){
        // Sends eventId as a query parameter on a DELETE request. The success payload is a
        // ScheduleDetailsResp, stored in arg3 as in the other calls.
        final EventBus eventBus = EventBus.getDefault();
        final DeleteScheduleEvent event = new DeleteScheduleEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        api.deleteSchedule(map).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ScheduleDetailsResp>() {
                    @Override
                    public void onSuccess(int code, String message, ScheduleDetailsResp resp) {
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

    /**
     * 获取日程列表
     */
    public void getScheduleList(String date,String requestTag){
        final EventBus eventBus = EventBus.getDefault();
        final GetScheduleListEvent event = new GetScheduleListEvent();
        // Only this method and getEventsDateByUserId copy a request tag onto the event, so
        // subscribers can compare tags to match a reply to its request.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        // The day string passes through DateUtils twice with the pattern yyyy-MM-dd, first
        // phpToStemp and then phpToString, and only that result is sent as the date parameter.
        // Both date+"" and the +"" on the middle value turn their operand into a String, so a null
        // date becomes the text "null" before conversion.
        String phpToString = DateUtils.phpToString(DateUtils.phpToStemp(date+"","yyyy-MM-dd")+"", "yyyy-MM-dd");
        map.put("date", phpToString);
        api.getScheduleList(map).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<SchedulResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<SchedulResp> resp) {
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

    /**
     * 获取有日程的日期列表
     */
    public void getEventsDateByUserId(String requestTag){
        final EventBus eventBus = EventBus.getDefault();
        final GetEventsDateByUserIdEvent event = new GetEventsDateByUserIdEvent();
        // The request itself takes no parameters; the tag is only copied onto the event for
        // subscribers.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);
        api.getEventsDateByUserId().subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<SchedulDateResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<SchedulDateResp> resp) {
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

    /**
     * 获取日程详情
     */
    public void getScheduleDetails(String eventId){
        // No request tag is set here, unlike the two list calls, so subscribers cannot tell two
        // concurrent detail replies apart by tag.
        final EventBus eventBus = EventBus.getDefault();
        final GetScheduleDetailEvent event = new GetScheduleDetailEvent();
        event.setWhat(1);
        eventBus.post(event);
        Map<String, Object> map = new HashMap<>();
        map.put("eventId", eventId);
        api.getScheduleDetails(map).subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ScheduleDetailsResp>() {
                    @Override
                    public void onSuccess(int code, String message, ScheduleDetailsResp resp) {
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
}
