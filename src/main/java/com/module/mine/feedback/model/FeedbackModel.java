/*
 * Sends a feedback entry to the server and reports each stage over the default EventBus. A single
 * AddFeedbackEvent is reused for the whole call. addFeedback posts it with what=1, builds a JSON
 * body from the text and image string, and sends that through FeedbackApi on the io scheduler. The
 * callback then fills in what=2 with the code, message and result, or what=3 with the code and the
 * error text in arg4, and posts the same object again.
 */
package com.module.mine.feedback.model;

import android.content.Context;

import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.http.HttpRetrofit;
import com.module.mine.collection.bean.CommonResultResp;
import com.module.mine.feedback.api.FeedbackApi;
import com.module.mine.feedback.event.AddFeedbackEvent;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackModel extends BaseModel {

    private FeedbackApi feedbackApi;

    public FeedbackModel(Context pApplicationContext) {
        super(pApplicationContext);
        // The API proxy is built once per model from the app-wide Retrofit instance.
        feedbackApi = HttpRetrofit.getGlobalRetrofit(pApplicationContext).create(FeedbackApi.class);
    }

    public void addFeedback(String content,String imageUrl) {
        EventBus eventBus = EventBus.getDefault();
        final AddFeedbackEvent addFeedbackEvent = new AddFeedbackEvent();
        // Posted before the request is even built, so subscribers can show loading first.
        addFeedbackEvent.setWhat(1);
        eventBus.post(addFeedbackEvent);

        JSONObject object = new JSONObject();
        try {
            object.put("feedbackContent", content);
            // imageUrl goes out exactly as passed; FeedbackActivity sends a comma-joined URL list
            // or an empty string.
            object.put("feedbackImage", imageUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        // Only subscribeOn is set here, so the callbacks below may post from a background thread;
        // main-thread subscribers such as FeedbackActivity still receive the events on the main
        // thread.
        feedbackApi.addFeedback(body).subscribeOn(Schedulers.io()).subscribe(new HttpCallBack<CommonResultResp>() {

            @Override
            public void onSuccess(int code, String message, CommonResultResp commonModels) {
                addFeedbackEvent.setWhat(2);
                addFeedbackEvent.setCode(code);
                addFeedbackEvent.setMessage(message);
                addFeedbackEvent.setArg3(commonModels.getResult());
                eventBus.post(addFeedbackEvent);
            }

            // Identity failures are reported the same way as other failures, with what=3.
            @Override
            public void onIdentityFail(int pCode, String pMessage) {
                onFail(pCode, pMessage);
            }

            @Override
            public void onFail(int code, String message) {
                addFeedbackEvent.setWhat(3);
                addFeedbackEvent.setCode(code);
                // The error text goes into arg4, not into message as on success, so subscribers
                // must read getArg4 to show it.
                addFeedbackEvent.setArg4(message);
                eventBus.post(addFeedbackEvent);
            }
        });


    }
}
