/*
 * Loads one page of recommendations from the server and hands the parsed RecommendListResp to the
 * listener stored by the one-argument overload of getRecommendList. The paging overload builds the
 * URL and parses the JSON reply with the inherited Gson instance. For the first page only, it also
 * saves the list in shared preferences under the current account. The listener must be set before
 * a page is requested, since every callback calls it directly.
 */
package com.evlenor.propertybi.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.Utils;
import com.evlenor.propertybi.entry.RecommendListResp;
import com.google.gson.reflect.TypeToken;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.user.entity.OrganizingsResp;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendMedel extends BaseModel {
    private OnSuccessDataListener<RecommendListResp> respOnSuccessDataListener;

    public RecommendMedel(Context context) {
        super(context);
    }

    /**
     * page is final because the response callback reads it; with page 1 and pageSize 20 the URL
     * gets &page=1&pageSize=20 appended.
     */
    public void getRecommendList(final int page, int pageSize) {
        mMyOkhttp.get().url(Utils.getMD5(Constants.RECOMMEND_URL, "") + "&page=" + page + "&pageSize=" + pageSize)
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            RecommendListResp resultEntity = null;
                            String message;
                            int code = response.optInt("code");
                            message = response.optString("message");
                            // A missing code reads as 0 through optInt, so the data object is then
                            // required, and if it is absent the request ends in the catch.
                            if (code == 0) {
                                JSONObject jsonarray = response.getJSONObject("data");
                                Type type = new TypeToken<RecommendListResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonarray.toString(), type);
                                // Only the first page is cached, keyed by the account id of the
                                // first organizing in the stored account; if that account or list
                                // is missing, the thrown exception discards the parsed page and
                                // the catch reports -1.
                                if (page == 1 && resultEntity!=null) {
                                    SharePreferenceHelper.saveRecommendList(context, resultEntity.getData(), ((OrganizingsResp) SharePreferenceHelper.GetAccount(context).getOrganizings().get(0)).getAccountId());
                                }
                            }

                            tokenError(code);
                            respOnSuccessDataListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            // A failure here reports code -1 with an empty message and null data, so
                            // callers that treat 0 as success see it as failed.
                            respOnSuccessDataListener.onSuccessData(-1, "", null);
                            e.printStackTrace();
                        }
                    }

                    // An array reply is only logged and never reaches the listener.
                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        respOnSuccessDataListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    public void getRecommendList(OnSuccessDataListener<RecommendListResp> messageOnSuccessDataListener) {
        this.respOnSuccessDataListener = messageOnSuccessDataListener;
    }
}
