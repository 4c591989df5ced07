/*
 * Builds PhoneixApi from the global Retrofit once per model and turns each response into posts on
 * EventBus. Screens learn the outcome by subscribing to GetPhoneixStatusEvent and keeping only the
 * posts that carry their own request tag.
 */
package com.module.mine.setting.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.setting.api.PhoneixApi;
import com.module.mine.setting.event.GetPhoneixStatusEvent;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 凤凰精灵 binding calls; each posts its event on the default EventBus with what 1 at start,
 * then 2 with arg3 on success or 3 with code and arg4 on failure.
 */
public class PhoneixModel extends BaseModel {
    private PhoneixApi phoneixApi;

    public PhoneixModel(Context context) {
        super(context);
        phoneixApi = HttpRetrofit.getGlobalRetrofit(context).create(PhoneixApi.class);
    }

    /**
     * 查询绑定状态; the failure code -1 tells that the device is already bound.
     */
    public void getPhoneixBindingStatus(String requestTag) {
        // One event object is posted at the start and then reused for the result. A subscriber
        // that kept a reference to the first post will see its fields change later. The tag set
        // here travels on every post.
        final EventBus eventBus = EventBus.getDefault();
        final GetPhoneixStatusEvent event = new GetPhoneixStatusEvent();
        event.setRequestTag(requestTag);
        event.setWhat(1);// 开始
        eventBus.post(event);

        // The request runs on the io scheduler and no observeOn is added here. Any switch back to
        // the main thread is left to HttpCallBack or to the subscribers' EventBus thread mode.
        phoneixApi.getPhoneixBindingStatus()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {

                    @Override
                    public void onSuccess(int code, String message, String result) {
                        event.setWhat(2);// 成功
                        event.setCode(code);
                        // On success the message goes into setMessage; on failure it goes into
                        // arg4. Readers must look in the field that matches what.
                        event.setMessage(message);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        event.setWhat(3);// 失败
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
