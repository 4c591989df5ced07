/*
 * Fetches advertisement data from the server and reports ad clicks, using the HTTP client, Gson
 * instance and helpers inherited from BaseModel. getAd sends a GET request, parses the JSON reply
 * into an AdResp and delivers it to the listener stored by getAdListener. putAdNumbers sends the
 * ad id in a PUT body and reports through the listener stored by putAdNumberListener. Each
 * listener must be set before its request, because the callbacks use it without a null check.
 */
package com.evlenor.propertybi.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.evlenor.propertybi.entry.AdResp;
import com.google.gson.reflect.TypeToken;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMedel extends BaseModel {
    /**
     * Receives every getAd outcome: parsed data on success, or null data with an error code and
     * message otherwise.
     */
    private OnSuccessDataListener<AdResp> adListener;
    private OnSuccessListener adNumberListener;

    public AdMedel(Context context) {
        super(context);
    }

    public void getAd() {
        mMyOkhttp.get().url(Utils.getMD5(Constants.BASE_AD_URL, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            AdResp resultEntity = null;
                            String message;
                            // optInt yields 0 when the code field is absent, so a reply without a
                            // code takes the success path; if data is then missing, getJSONObject
                            // throws and the catch reports the HTTP status with a fixed message
                            // instead.
                            int code = response.optInt("code");
                            message = response.optString("message");
                            if (code == 0) {
                                JSONObject jsonarray = response.getJSONObject("data");
                                Type type = new TypeToken<AdResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonarray.toString(), type);
                            }
                            // tokenError runs for every parsed code before the listener is told,
                            // so it sees failures as well as successes.
                            tokenError(code);
                            adListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            adListener.onSuccessData(statusCode, "数据错误", null);
                            e.printStackTrace();
                        }
                    }

                    // An array reply is only logged, and the ad listener gets no callback for it.
                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d("-------", "doPost onFailure:" + error_msg);
                        adListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    public void putAdNumbers(final String adId) {
        // The PUT runs on its own thread, and the click listener field is read when that thread
        // runs, not when this method is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> bodyMap = new HashMap<>();
                bodyMap.put("adId", adId);
                doPutJSON(bodyMap, Utils.getMD5(Constants.BASE_AD_CLICK_URL, ""), adNumberListener);
            }
        }).start();
    }

    public void getAdListener(OnSuccessDataListener<AdResp> listener) {
        this.adListener = listener;
    }

    public void putAdNumberListener(OnSuccessListener listener) {
        this.adNumberListener = listener;
    }
}
