/*
 * Fetches the organization list, switches the current organization, and fetches the organization
 * list for one account. Each request goes through the inherited HTTP client, and its result is
 * sent to a listener field. Callers store listeners with the three setters before calling a
 * request, and each handler reads its field only when the reply arrives. A reply with code 0 has
 * its data parsed with Gson into the entity type, and other codes give a null entity. A successful
 * switch also rewrites the stored Account before the listener is told. Transport failures pass on
 * the HTTP status, and parse errors give -1.
 */
package com.beltara.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.beltara.entity.MultiOrganzationListResp;
import com.beltara.entity.OragnzingsListResp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SwitchModel extends BaseModel {

    /**
     * Listener fields for the three requests; they stay null until the setters at the end are
     * called.
     */
    private OnSuccessDataListener<List<OragnzingsListResp>> organZingsListener;
    private OnSuccessDataListener<OrganizingsResp> changeOrganizingsListener;
    private OnSuccessDataListener<MultiOrganzationListResp> multiOrganZingsListener;

    public SwitchModel(Context context) {
        super(context);
    }

    /**
     * Requests the full organization list; with code 0 the data field must be a JSON array, which
     * Gson turns into a List of OragnzingsListResp.
     */
    public void getOrganizingsList() {
        mMyOkhttp.get()
                .url(Utils.getMD5(Constants.ORGANIZINGS_LIST__URL, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            List<OragnzingsListResp> resultEntity = null;
                            // getJSONArray throws when data is missing or not an array, so such a
                            // code-0 reply is reported by the catch as -1 with a fixed message,
                            // not as 0.
                            if (code == 0) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                Type type = new TypeToken<List<OragnzingsListResp>>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            organZingsListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            organZingsListener.onSuccessData(-1, "数据异常", null);
                        }
                    }

                    // Array-shaped top-level replies are only logged and never reach the listener.
                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    // Failures forward the HTTP status as the code, e.g. 500, unlike parse errors,
                    // which always use -1.
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        organZingsListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * Posts the chosen organId as a one-key JSON body; a JSONException while building it is only
     * logged, and the request still goes out.
     */
    public void postOrganizingsChange(String organId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("organId", organId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMyOkhttp.post()
                .url(Utils.postMD5(Constants.ORGANIZINGS_CHANGE__URL, ""))
                .jsonParams(jsonObject.toString())
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            OrganizingsResp resultEntity = null;
                            if (code == 0) {
                                JSONObject jsonArray = response.getJSONObject("data");
                                Type type = new TypeToken<OrganizingsResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                                // The single returned organization is wrapped in a one-element
                                // list and saved as the account's organizations. After a
                                // successful switch, the stored Account therefore holds exactly
                                // that one organization, whatever it held before.
                                List<OrganizingsResp> organizingsResps = new ArrayList<>();
                                organizingsResps.add(resultEntity);
                                Account account = SharePreferenceHelper.GetAccount(context);
                                account.setOrganizings(organizingsResps);
                                SharePreferenceHelper.saveAccount(context, account);
                            }
                            // tokenError runs for every code, after any account save and before
                            // the listener, so the listener sees the already-saved account.
                            tokenError(code);
                            changeOrganizingsListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            changeOrganizingsListener.onSuccessData(-1, "数据异常", null);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        changeOrganizingsListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * 多角色获取组织列表
     */
    public void getMultiOrganizingsList(String accountId) {
        // accountId is concatenated onto the URL as query text without changes, so a null value is
        // sent as the word null.
        mMyOkhttp.get()
                .url(Utils.getMD5(Constants.MULTIORGANIZATION_LIST, "") + "&accountId=" + accountId)
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            MultiOrganzationListResp resultEntity = null;
                            // Here data is a single object, not an array, and it is parsed into
                            // one MultiOrganzationListResp.
                            if (code == 0) {
                                JSONObject jsonArray = response.getJSONObject("data");
                                Type type = new TypeToken<MultiOrganzationListResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            multiOrganZingsListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            multiOrganZingsListener.onSuccessData(-1, "数据异常", null);
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    // As in the other two requests, failure passes the HTTP status and error text
                    // with a null entity.
                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        multiOrganZingsListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * Each method below stores one listener field, replacing any earlier one; the listener that is
     * stored when a reply arrives is the one called.
     */
    public void getOrganizingsListener(OnSuccessDataListener<List<OragnzingsListResp>> listener) {
        this.organZingsListener = listener;
    }

    public void getChangeOrganizingsListener(OnSuccessDataListener<OrganizingsResp> listener) {
        this.changeOrganizingsListener = listener;
    }

    public void getMultiOrganizingsListener(OnSuccessDataListener<MultiOrganzationListResp> listener) {
        this.multiOrganZingsListener = listener;
    }
}
