/*
 * Sends feedback text and an image value as a JSON body in a POST request, and reports the outcome
 * to one stored OnSuccessListener. getFeedbackListener must be called before the reply arrives,
 * because both the object-reply and failure callbacks call that field without a null check. An
 * object reply passes its code and message on after tokenError(code); a failed request passes -1
 * with the error text; an array reply is only logged.
 */
package com.beltara.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackModel extends BaseModel {
    private OnSuccessListener onSuccessListener;

    public FeedbackModel(Context context) {
        super(context);
    }

    /**
     * 提交意见
     */
    public void addSubmitFeedback(String feedbackContent,String feedbackImage) {
        // If a put fails, the trace is printed and the request is still sent with whatever fields
        // were already added.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("feedbackContent", feedbackContent);
            jsonObject.put("feedbackImage", feedbackImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMyOkhttp.post().url(Utils.postMD5(Constants.ADD_FEEDBACK, ""))
                .jsonParams(jsonObject.toString())
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            tokenError(code);
                            // The call sits inside the try, so an exception thrown by the listener
                            // is caught and only printed.
                            onSuccessListener.onSuccess(code, message);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        // -1 stands for any failed request; the HTTP status in statusCode is not
                        // passed on.
                        onSuccessListener.onSuccess(-1, error_msg);
                    }
                });
    }

    /**
     * 设置提交意见结果监听
     */
    public void getFeedbackListener(OnSuccessListener listener) {
        // Despite the get prefix, this stores the listener. A later call replaces it, and replies
        // still in flight go to whichever listener is stored when they arrive.
        onSuccessListener = listener;
    }

}
