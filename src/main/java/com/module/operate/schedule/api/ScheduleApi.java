/*
 * Declares the Retrofit endpoints for calendar events: the dates that have events, the events of
 * one day, one event's detail, and adding, editing and cancelling an event. Each method returns a
 * Flowable of BaseResponse that wraps the typed payload. ScheduleModel builds the implementation
 * and subscribes to each Flowable.
 */
package com.module.operate.schedule.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.operate.schedule.bean.SchedulDateResp;
import com.module.operate.schedule.bean.SchedulResp;
import com.module.operate.schedule.bean.ScheduleDetailsResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Add and edit take a RequestBody that the caller has already built, and ScheduleModel gives it a
 * JSON media type. Delete, detail and list take a QueryMap. Retrofit rejects a null key or value
 * in a QueryMap, so a null eventId fails the request before anything is sent.
 */
public interface ScheduleApi {

    /**
     * 获取有日程的日期列表接口
     */
    @GET("events/getEventsDateByUserId")
    Flowable<BaseResponse<List<SchedulDateResp>>> getEventsDateByUserId();

    /**
     * 获取日程列表接口
     */
    @GET("events/getEventsByDay")
    Flowable<BaseResponse<List<SchedulResp>>> getScheduleList(@QueryMap Map<String, Object> map);

    /**
     * 添加日程接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("events/addEvent")
    Flowable<BaseResponse<CommonResultResp>> addSchedule(@Body RequestBody requestBody);

    /**
     * 编辑日程接口
     */
    @PUT("events/editEvent")
    Flowable<BaseResponse<CommonResultResp>> editSchedule(@Body RequestBody requestBody);

    /**
     * 删除日程接口
     */
    @DELETE("events/cancelEvents")
    Flowable<BaseResponse<ScheduleDetailsResp>> deleteSchedule(@QueryMap Map<String, Object> map);

    /**
     * 获取日程详情接口（用户获取日程、领导与员工之间获取日程详情相同）
     */
    @GET("events/getEventsDetail")
    Flowable<BaseResponse<ScheduleDetailsResp>> getScheduleDetails(@QueryMap Map<String, Object> map);
}
