/*
 * Requests version information from the server and passes the parsed VersionResp, or null with an
 * error, to the listener stored by getVersionListener. getVersionListener must be called first,
 * because the callbacks use the field without a null check. The JSON reply must carry code 0 and a
 * data object for a result to be built.
 */
package com.evlenor.propertybi.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.evlenor.propertybi.entry.VersionResp;
import com.google.gson.reflect.TypeToken;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class VersionMedel extends BaseModel {
    private OnSuccessDataListener<VersionResp> versionListener;

    public VersionMedel(Context context) {
        super(context);
    }

    public void getVersion() {
        mMyOkhttp.get().url(Utils.getMD5(Constants.version, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            VersionResp resultEntity = null;
                            String message;
                            int code = response.optInt("code");
                            message = response.optString("message");
                            // optInt returns 0 for an absent code, so such a reply is treated as
                            // success and needs a data object; otherwise the catch reports the
                            // HTTP status.
                            if (code == 0) {
                                JSONObject jsonarray = response.getJSONObject("data");
                                Type type = new TypeToken<VersionResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonarray.toString(), type);
                            }
                            tokenError(code);
                            versionListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            versionListener.onSuccessData(statusCode, "数据错误", null);
                            e.printStackTrace();
                        }
                    }

                    // Array replies are only logged, leaving the listener without a callback.
                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d("-------", "doPost onFailure:" + error_msg);
                        // Unlike a parse error, a transport failure is reported with code -1
                        // rather than the HTTP status, alongside the error message.
                        versionListener.onSuccessData(-1, error_msg, null);
                    }
                });
    }


    public void getVersionListener(OnSuccessDataListener<VersionResp> listener) {
        this.versionListener = listener;
    }
}
