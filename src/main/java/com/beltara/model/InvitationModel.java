/*
 * Sends the app's invitation and member-application requests and hands each result to a listener
 * held in its own field. Each request method has one setter that stores its listener. That setter
 * must run before the reply comes, since the callbacks call the field directly without a null
 * check. GET and PUT requests go out asynchronously through mMyOkhttp; the SMS invite and
 * data-correction calls instead build their bodies on a new thread and pass them to doPostJSON or
 * doPutJSON. The SMS invite and the audit share onSuccessListener, so one listener receives both
 * results.
 */
package com.beltara.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.beltara.entity.ApplyMemberListResp;
import com.beltara.entity.CountryRankingResp;
import com.beltara.entity.InvitaionResp;
import com.beltara.entity.SmsInviteResp;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GET handlers share one reply pattern. optString and optInt read message and code, defaulting
 * to empty and 0. data is parsed only when code is 0. tokenError(code) then runs, and the listener
 * gets code, message and the parsed value, or null or 0 otherwise. A reply without a code key
 * therefore reads as code 0 and is treated as a success. A JSON-array reply is only logged and
 * never reaches a listener.
 */
public class InvitationModel extends BaseModel {
    //获取邀请记录
    private OnSuccessDataListener<List<InvitaionResp>> onSuccessDataListener;
    //发送短信
    private OnSuccessListener onSuccessListener;
    //获取申请人数
    private OnSuccessDataListener<Integer> proposerCountDataListener;
    //获取企业申请排行版
    private OnSuccessDataListener<List<CountryRankingResp>> CountryRankingListener;
    //申请人列表信息
    private OnSuccessDataListener<ApplyMemberListResp> onSuccessApplyMemnberListener;
    //纠正数据监听
    private OnSuccessListener correctDataAdoptListener;
    //获取微信ID
    private OnSuccessListener weChatListener;
    //申请记录
    private OnSuccessDataListener<ApplyMemberListResp> onSuccessApplyRecordListener;


    public InvitationModel(Context context) {
        super(context);
    }

    /**
     * 获取我的邀请人
     */
    public void getMyInviter() {
        mMyOkhttp.get().url(Utils.getMD5(Constants.MY_INVITER, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            List<InvitaionResp> resultEntity = null;
                            if (code == 0) {
                                // getJSONArray throws when data is missing or not an array. The
                                // catch only prints the trace, so on that path the listener is
                                // never called.
                                JSONArray jsonArray = response.getJSONArray("data");
                                Type type = new TypeToken<List<InvitaionResp>>() {
                                }.getType();
                                // The TypeToken keeps the List<InvitaionResp> element type that a
                                // plain class literal would lose, so Gson builds InvitaionResp
                                // objects rather than generic maps.
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            tokenError(code);
                            onSuccessDataListener.onSuccessData(code, message, resultEntity);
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
                        // A failure passes the HTTP status as the code with a null list, so
                        // listeners must null-check the data whenever the code is nonzero.
                        onSuccessDataListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * 获取申请人数
     */
    public void getProposerCount() {
        mMyOkhttp.get().url(Utils.getMD5(Constants.PROPOSER_COUNT, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            // Stays 0 when code is nonzero, so a refused reply and a real count of
                            // zero carry the same data; only the code tells them apart.
                            int resultEntity = 0;
                            if (code == 0) {
                                // optInt yields 0 if count is absent, while getJSONObject throws
                                // if data is missing, which sends control to the catch below.
                                resultEntity = response.getJSONObject("data").optInt("count");
                            }
                            tokenError(code);
                            proposerCountDataListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            // Unlike getMyInviter, a parse error still reaches the listener here,
                            // with the HTTP status, a fixed message and 0. An exception thrown by
                            // the listener inside the try also lands here, which calls the
                            // listener again.
                            proposerCountDataListener.onSuccessData(statusCode, "数据错误", 0);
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
                        proposerCountDataListener.onSuccessData(statusCode, error_msg, 0);
                    }
                });
    }

    /**
     * 获取企业申请排行版
     */
    public void getCountryRanking() {
        mMyOkhttp.get().url(Utils.getMD5(Constants.COUNTRY_RANKDING, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            List<CountryRankingResp> resultEntity = null;
                            if (code == 0) {
                                // As in getMyInviter, a missing or non-array data field ends in
                                // the catch, and the ranking listener is not called.
                                JSONArray jsonArray = response.getJSONArray("data");
                                Type type = new TypeToken<List<CountryRankingResp>>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            tokenError(code);
                            CountryRankingListener.onSuccessData(code, message, resultEntity);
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
                        // On failure the listener gets the HTTP status and a null list.
                        CountryRankingListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * 发送邀请短信
     */
    public void sendInvitationSMs(final List<SmsInviteResp> data) {
        // The body is built on a new thread, and onSuccessListener is read inside run, so the
        // listener stored at the moment the thread runs receives the result.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> list = new ArrayList<Map<String, String>>();
                // data must not be null. An empty list still sends a request whose body is an
                // empty list.
                for (SmsInviteResp resp : data) {
                    Map<String, String> params = new HashMap<>();
                    // Only plain spaces are removed, so "123 4567 8901" becomes "12345678901"
                    // while dashes or tabs stay. A null phone throws on this worker thread and
                    // stops it before any request is sent.
                    params.put("phone", resp.getPhone().replace(" ", ""));
                    params.put("name", resp.getName());
                    list.add(params);
                }
                doPostJSON(list, Utils.getMD5(Constants.SEND_INVITATIONSMS, ""), onSuccessListener);
            }
        }).start();
    }

    /**
     * 获取申请信息
     */
    public void getApplyMemnberList(String status, int page, int pageSize) {
        // status, page and pageSize are joined with '&' onto the getMD5 result without encoding.
        // For example, status "1", page 2 and pageSize 20 add "&status=1&page=2&pageSize=20".
        mMyOkhttp.get().url(Utils.getMD5(Constants.APPLY_MEMBER_LIST, "") + "&status=" + status + "&page=" + page + "&pageSize=" + pageSize)
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            ApplyMemberListResp resultEntity = null;
                            if (code == 0) {
                                // data is read as one object here. If it is missing, control falls
                                // to the catch, which only prints, and the listener is not called.
                                JSONObject jsonArray = response.getJSONObject("data");
                                Type type = new TypeToken<ApplyMemberListResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            tokenError(code);
                            onSuccessApplyMemnberListener.onSuccessData(code, message, resultEntity);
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
                        onSuccessApplyMemnberListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * 申请人员审核 （通过 1/不通过 -1）拒绝原因为可选
     */
    public void setAudit(final String status, final String id, String remark) {
        JSONObject object = new JSONObject();
        try {
            object.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // status is 1 to approve and -1 to reject, and remark is optional. status and id are
        // appended to the URL unencoded; remark is encoded and sent empty when null.
        mMyOkhttp.put().url(Utils.getMD5(Constants.INVITE_AUDIT, "") + "&status=" + status + "&id=" + id + "&remark=" + (remark == null ? "" : Uri.encode(remark)))
                .tag(this).enqueue(new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                try {
                    String message = response.optString("message");
                    int code = response.optInt("code");
                    tokenError(code);
                    // This goes to the same onSuccessListener that sendInvitationSMs uses, so a
                    // screen that does both must tell the two replies apart itself.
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
                // On failure the listener gets the HTTP status as the code and the error text.
                onSuccessListener.onSuccess(statusCode, error_msg);
            }
        });
    }

    /**
     * 纠正数据提交修改
     */
    public void correctDataAdopt(final String id, final String userId, final String userName, final String mobile,
                                 final String accountId, final String jobId, final String organId,
                                 final String organParentId, final String targetOrganId,
                                 final String targetOrganParentId, final String targetJobId, final boolean admin) {
        // A new thread builds a flat map of strings and sends it with doPutJSON.
        // correctDataAdoptListener is read when run executes, not when this method is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // HashMap accepts null values, so a null argument is stored under its key and
                // passed on as is.
                Map<String, String> params = new HashMap<>();
                params.put("id", id);
                params.put("userId", userId);
                params.put("mobile", mobile);
                params.put("userName", userName);
                params.put("accountId", accountId);
                params.put("jobId", jobId);
                params.put("organParentId", organParentId);
                params.put("organId", organId);
                params.put("targetOrganId", targetOrganId);
                params.put("targetOrganParentId", targetOrganParentId);
                params.put("targetJobId", targetJobId);
                // Concatenation turns the boolean into the string "true" or "false", since the map
                // holds only strings.
                params.put("admin", admin + "");
                Log.d("--params----->", gson.toJson(params));
                doPutJSON(params, Utils.getMD5(Constants.INVITE_AUDIT_EDIT, ""), correctDataAdoptListener);
            }
        }).start();
    }

    /**
     * 获取微信ID
     */
    public void getWechat() {
        mMyOkhttp.get().url(Utils.getMD5(Constants.INVITER_Wechat, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            tokenError(code);
                            // Only code and the reply's message string are passed on; nothing is
                            // read from a data field.
                            weChatListener.onSuccess(code, message);
                        } catch (Exception e) {
                            // A parse error and a failed request both report -1 with an empty
                            // string, so the listener can't tell them apart or see the error text.
                            weChatListener.onSuccess(-1, "");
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
                        weChatListener.onSuccess(-1, "");
                    }
                });
    }

    /**
     * 查看申请记录
     */
    public void getApplyRecordList(int page, int pageSize) {
        // Builds the URL the same way as getApplyMemnberList, minus status: page 1 and pageSize 10
        // add "&page=1&pageSize=10".
        mMyOkhttp.get().url(Utils.getMD5(Constants.APPLY_RECORD_LIST, "") + "&page=" + page + "&pageSize=" + pageSize)
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String message = response.optString("message");
                            int code = response.optInt("code");
                            ApplyMemberListResp resultEntity = null;
                            if (code == 0) {
                                JSONObject jsonArray = response.getJSONObject("data");
                                Type type = new TypeToken<ApplyMemberListResp>() {
                                }.getType();
                                resultEntity = gson.fromJson(jsonArray.toString(), type);
                            }
                            tokenError(code);
                            onSuccessApplyRecordListener.onSuccessData(code, message, resultEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Unlike getApplyMemnberList, a parse error here still reaches the
                            // listener, with the HTTP status, a fixed message and null data.
                            onSuccessApplyRecordListener.onSuccessData(statusCode, "数据错误", null);
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        onSuccessApplyRecordListener.onSuccessData(statusCode, error_msg, null);
                    }
                });
    }

    /**
     * 获取短信邀请结果
     *
     * @param listener
     */
    public void onSuccessListener(OnSuccessListener listener) {
        // Stores the listener shared by sendInvitationSMs and setAudit. Replacing it also
        // redirects replies to requests already in flight, since the callbacks read the field when
        // they fire.
        this.onSuccessListener = listener;
    }

    /**
     * 获取邀请记录
     *
     * @param listener
     */
    public void OnSuccessDataListener(OnSuccessDataListener<List<InvitaionResp>> listener) {
        // Despite a name that matches the interface type, this only stores the listener that
        // getMyInviter calls.
        this.onSuccessDataListener = listener;
    }

    /**
     * 获取申请人数
     *
     * @param listener
     */
    public void getProposerCountListener(OnSuccessDataListener<Integer> listener) {
        // Stores the listener that getProposerCount calls on success, on a parse error and on
        // failure alike.
        this.proposerCountDataListener = listener;
    }

    /**
     * 获取申请人列表
     *
     * @param listener
     */
    public void onSuccessApplyMemnberListener(OnSuccessDataListener<ApplyMemberListResp> listener) {
        // Stores the listener for getApplyMemnberList. It must be set before the reply comes,
        // since the handlers call it without a null check.
        this.onSuccessApplyMemnberListener = listener;
    }

    /**
     * 获取企业申请排行版
     *
     * @param listener
     */
    public void getCountryRankingListener(OnSuccessDataListener<List<CountryRankingResp>> listener) {
        // Stores the listener that getCountryRanking calls with the parsed list, or with null on
        // failure.
        this.CountryRankingListener = listener;
    }

    /**
     * 纠正数据监听
     *
     * @param listener
     */
    public void correctDataAdoptListener(OnSuccessListener listener) {
        // Stores the listener that correctDataAdopt passes to doPutJSON when its worker thread
        // runs.
        this.correctDataAdoptListener = listener;
    }

    /**
     * 获取微信ID
     *
     * @param listener
     */
    public void weChatListener(OnSuccessListener listener) {
        // Stores the listener for getWechat, which receives either the reply's code and message or
        // -1 with an empty string.
        this.weChatListener = listener;
    }

    /**
     * 申请记录结果监听
     *
     * @param listener
     */
    public void onSuccessApplyRecordListener(OnSuccessDataListener<ApplyMemberListResp> listener) {
        // Stores the listener that getApplyRecordList calls on success, on a parse error and on
        // failure.
        this.onSuccessApplyRecordListener = listener;
    }
}
