/*
 * Sends the join application and looks up organs, jobs and joined cooperations, using the HTTP
 * client, Gson and TAG inherited from BaseModel. Each request method enqueues an asynchronous
 * call. Its handler reads code and message from the JSON reply, parses data into a typed result
 * only when code is 0, and passes code, message and result to one listener field. Those fields are
 * filled by the four registration methods at the bottom. They must be set before the matching
 * reply arrives, because the handlers call them without a null check.
 */
package com.user.model;

import android.content.Context;
import android.util.Log;

import com.base.listener.OnSuccessDataListener;
import com.base.model.BaseModel;
import com.base.model.Constants;
import com.base.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.tsy.sdk.myokhttp.response.JsonResponseHandler;
import com.user.entity.ApplyJobsResp;
import com.user.entity.CoorperationResp;
import com.user.entity.OrganizingsResp;
import com.user.entity.SysOrganResp;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 申请
 */

public class ApplyModel extends BaseModel {
    /**
     * Receives getJobs results and is set by jobListener(). Each of these four fields holds one
     * listener, so registering again replaces the earlier one.
     */
    private OnSuccessDataListener<ApplyJobsResp> jobListener;
    private OnSuccessDataListener<List<SysOrganResp>> organListener;
    private OnSuccessDataListener<OrganizingsResp> submitListener;
    private OnSuccessDataListener<List<CoorperationResp>> coorperationRespListener;

    /**
     * The context goes to BaseModel, the source of the mMyOkhttp, gson and TAG fields that every
     * request below uses.
     */
    public ApplyModel(Context cx) {
        super(cx);
    }

    /**
     * 提交加入申请
     * @param mobile
     * @param name
     * @param JobId
     * @param organId
     * @param memo
     * @param wechatOpenId
     */
    public void submitApply(final String mobile, final String name, String JobId, String organId, String memo,String wechatOpenId){
        // Builds the POST body, with spaces stripped from mobile, so "12 34 56" is sent as
        // "123456". mobile must not be null, because replace runs first and the exception it would
        // throw is not the JSONException caught here.
        JSONObject object = new JSONObject();
        try {
            object.put("mobile",mobile.replace(" ",""));
            object.put("name",name);
            object.put("jobId",JobId);
            object.put("organId",organId);
            object.put("remark",memo);
            object.put("wechatOpenId",wechatOpenId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMyOkhttp
                .post()
                .url(Utils.postMD5(Constants.authorization, ""))
                .jsonParams(object.toString())
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String msg = response.optString("message");
                            int status = response.optInt("code");
                            OrganizingsResp resultEntity = null;

                            // Only code 0 triggers parsing: {"code":0,"data":{...}} yields an
                            // OrganizingsResp, while {"code":5,"message":"m"} gives (5, "m",
                            // null). A missing code reads as 0 through optInt. A reply that also
                            // has no data then throws in getJSONObject and lands in the catch
                            // below.
                            if (status==0){
                                JSONObject jsonEntity = response.getJSONObject("data");
                                Type type = new TypeToken<OrganizingsResp>(){}.getType();
                                resultEntity = gson.fromJson(jsonEntity.toString(),type);
                            }
                            submitListener.onSuccessData(status, msg,resultEntity);
                        }catch (Exception ex){
                            ex.printStackTrace();
                            // This path reports the HTTP status code rather than the body's code,
                            // with a fixed error message and a null result.
                            submitListener.onSuccessData(statusCode,"数据错误",null);
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        // -1 is passed as the code when the request itself fails, together with
                        // the client's error text.
                        submitListener.onSuccessData(-1, error_msg,null);
                    }
                });
    }



    /**
     * 加载组织结构
     * @param organId
     * @param organName
     */
    public void getOrgan(final String organId, final  String organName){
        // Query parameters are appended with "&" directly after the getMD5 result, with organId
        // and organName inserted as given.
        mMyOkhttp
                .get()
                .url(Utils.getMD5(Constants.ORGANS, "")+"&organId="+organId+"&organName="+organName+"&response=0697056754B0C13C745662D33E1AC555")
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String msg = response.optString("message");
                            int status = response.optInt("code");
                            List<SysOrganResp> resultEntity = null;

                            // On code 0, data must be a JSON array and is parsed into a list of
                            // SysOrganResp. Other codes give the listener a null list.
                            if (status==0){
                                JSONArray jsonEntity = response.getJSONArray("data");
                                Type type = new TypeToken<List<SysOrganResp>>(){}.getType();
                                resultEntity = gson.fromJson(jsonEntity.toString(),type);
                            }
                            organListener.onSuccessData(status, msg,resultEntity);
                        }catch (Exception ex){
                            // Unlike in submitApply, a parse failure here is only printed and
                            // organListener is not called.
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        organListener.onSuccessData(-1, error_msg,null);
                    }
                });
    }


    /**
     * 加载职位
     * @param organId
     * @param keyword
     */
    public void getJobs(final String organId, String keyword){
        // The search keyword is sent as the jobName parameter next to organId.
        mMyOkhttp
                .get()
                .url(Utils.getMD5(Constants.JOBS, "")+"&organId="+organId+"&jobName="+keyword)
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String msg = response.optString("message");
                            int status = response.optInt("code");
                            ApplyJobsResp resultEntity = null;

                            // Here data must be a single object, parsed into one ApplyJobsResp
                            // rather than a list.
                            if (status==0){
                                JSONObject jsonEntity = response.getJSONObject("data");
                                Type type = new TypeToken<ApplyJobsResp>(){}.getType();
                                resultEntity = gson.fromJson(jsonEntity.toString(),type);
                            }
                            jobListener.onSuccessData(status, msg,resultEntity);
                        }catch (Exception ex){
                            // Parse failures are only printed, and jobListener receives nothing in
                            // that case.
                            ex.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        jobListener.onSuccessData(-1, error_msg,null);
                    }
                });
    }

    /**
     * 加载已加入的组织机构
     */
    public void getCooperations(){
        // Requests the joined cooperations with no query parameters beyond what getMD5 builds.
        mMyOkhttp
                .get()
                .url(Utils.getMD5(Constants.MY_COORPERATION, ""))
                .tag(this)
                .enqueue(new JsonResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        Log.d(TAG, "doPost onSuccess JSONObject:" + response);
                        try {
                            String msg = response.optString("message");
                            int status = response.optInt("code");
                            List<CoorperationResp> resultEntity = null;

                            // A code-0 reply with data as an array becomes a list of
                            // CoorperationResp. A failure while parsing reports the HTTP status
                            // with the fixed error message, as in submitApply.
                            if (status==0){
                                JSONArray jsonEntity = response.getJSONArray("data");
                                Type type = new TypeToken<List<CoorperationResp>>(){}.getType();
                                resultEntity = gson.fromJson(jsonEntity.toString(),type);
                            }
                            coorperationRespListener.onSuccessData(status, msg,resultEntity);
                        }catch (Exception ex){
                            ex.printStackTrace();
                            coorperationRespListener.onSuccessData(statusCode,"数据错误",null);
                        }

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONArray response) {
                        Log.d(TAG, "doPost onSuccess JSONArray:" + response);
                    }

                    @Override
                    public void onFailure(int statusCode, String error_msg) {
                        Log.d(TAG, "doPost onFailure:" + error_msg);
                        coorperationRespListener.onSuccessData(-1, error_msg,null);
                    }
                });
    }

    /**
     * Registers the listener for getJobs replies; call it before getJobs so the reply has a
     * receiver.
     */
    public void jobListener(OnSuccessDataListener<ApplyJobsResp> listener){
        jobListener = listener;
    }

    /**
     * Despite its name, this only stores the listener for getOrgan replies and fetches nothing.
     */
    public void getOrganList(OnSuccessDataListener<List<SysOrganResp>> listener){
        organListener = listener;
    }

    /**
     * Stores the listener for getCooperations replies; nothing is requested here.
     */
    public void getCoorperationRespListenerList(OnSuccessDataListener<List<CoorperationResp>> listener){
        coorperationRespListener = listener;
    }

    /**
     * Stores the listener that submitApply reports to.
     */
    public void applyListener(OnSuccessDataListener<OrganizingsResp> listener){
        submitListener = listener;
    }
}
