/*
 * Runs the property overview requests and reports each stage over the default EventBus. The
 * constructor builds a ResourceInfoApi from the global Retrofit instance. Each public method posts
 * its event in the loading state and subscribes to the request on the IO scheduler. It then
 * reposts the same event either as success, with code, message and data, or as failure, with code
 * and message. Subscribers tell the stages apart by the what value.
 */
package com.module.operate.operation.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.operate.operation.api.ResourceInfoApi;
import com.module.operate.operation.bean.ResourceInfoDetailsResp;
import com.module.operate.operation.bean.ResourceInfoResp;
import com.module.operate.operation.event.GetResourceInfoEvent;
import com.module.operate.operation.event.GetResourceInfoListEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 *
 * Description  资源模块
 */

public class ResourceMapModel extends BaseModel {
    private ResourceInfoApi api;

    public ResourceMapModel(Context context) {
        super(context);
        api = HttpRetrofit.getGlobalRetrofit(context).create(ResourceInfoApi.class);
    }

    /**
     * 加载列表概述
     */
    public void getResourceInfo() {
        final EventBus eventBus = EventBus.getDefault();
        // One event object serves every post of a call, so a subscriber that keeps the loading
        // event will later see its fields overwritten.
        final GetResourceInfoEvent event = new GetResourceInfoEvent();
        // 1 = loading, 2 = success, 3 = failure
        event.setWhat(1);
        // Posted before the request starts, so subscribers can show progress first.
        eventBus.post(event);
        // Only subscribeOn is applied here; any switch back to the main thread must happen inside
        // HttpCallBack or in the subscriber.
        api.getResourceInfo()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ResourceInfoResp>() {
                    @Override
                    public void onSuccess(int code, String message, ResourceInfoResp data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int eCode, String message) {
                        event.setWhat(3);
                        event.setCode(eCode);
                        // Failure puts the message into arg4 rather than calling setMessage, so
                        // subscribers that handle failures must read arg4.
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

    /**
     * 加载列表详情
     */
    public void getResourceInfoList() {
        final EventBus eventBus = EventBus.getDefault();
        final GetResourceInfoListEvent event = new GetResourceInfoListEvent();
        // Same loading, success and failure sequence as getResourceInfo, with the detail list
        // carried in arg3.
        event.setWhat(1);
        eventBus.post(event);
        api.getResourceInfoList()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<ResourceInfoDetailsResp>>() {
                    @Override
                    public void onSuccess(int code, String message, List<ResourceInfoDetailsResp> data) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(message);
                        event.setArg3(data);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int eCode, String message) {
                        event.setWhat(3);
                        event.setCode(eCode);
                        event.setArg4(message);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String message) {

                    }
                });
    }

}
