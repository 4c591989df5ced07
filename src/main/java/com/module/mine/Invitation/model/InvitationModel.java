/*
 * Runs each invitation-related server request and reports its progress on the default EventBus
 * instead of returning values. Every public method follows one pattern. It creates an event of its
 * own class and posts it with what set to 1. It then sends the request through the Retrofit proxy
 * on the IO scheduler. On success it sets what to 2 with code, message and data; on failure it
 * sets what to 3 with code and error text. Either way it posts that same object again. Listeners
 * tell the request kind by event class and the phase by what. setAudit also writes and clears the
 * stored corp id around its request.
 */
package com.module.mine.Invitation.model;

import android.content.Context;
import android.text.TextUtils;

import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.evlenor.business.base.BaseModel;
import com.evlenor.business.http.base.HttpCallBack;
import com.google.gson.Gson;
import com.http.HttpRetrofit;
import com.module.mine.Invitation.api.InvitationApi;
import com.module.mine.Invitation.bean.ApplyMemberListResp;
import com.module.mine.Invitation.bean.CountryRankingResp;
import com.module.mine.Invitation.bean.InvitaionResp;
import com.module.mine.Invitation.bean.ProposerCountResp;
import com.module.mine.Invitation.bean.SmsInviteResp;
import com.module.mine.Invitation.event.CorrectDataAdoptEvent;
import com.module.mine.Invitation.event.GetApplyMemberListEvent;
import com.module.mine.Invitation.event.GetApplyRecordListEvent;
import com.module.mine.Invitation.event.GetCountryRankingEvent;
import com.module.mine.Invitation.event.GetMyInvitationEvent;
import com.module.mine.Invitation.event.GetProposerCountEvent;
import com.module.mine.Invitation.event.GetWechatInvitationEvent;
import com.module.mine.Invitation.event.SendInvitationSmsEvent;
import com.module.mine.Invitation.event.SetAuditEvent;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：我邀请的人 网络Model
 */
public class InvitationModel extends BaseModel {
    /**
     * Retrofit proxy for every invitation endpoint, created once in the constructor and shared by
     * all request methods; nothing reassigns it.
     */
    private InvitationApi invitationApi;

    /**
     * The proxy takes its base URL, client and converters from the global Retrofit instance
     * returned for this context, not from this class.
     */
    public InvitationModel(Context context) {
        super(context);
        invitationApi = HttpRetrofit.getGlobalRetrofit(context).create(InvitationApi.class);
    }

    /**
     * Fetches the people the current user invited; the result list arrives in arg3 of a
     * GetMyInvitationEvent.
     */
    public void getMyInviter(){
        final EventBus eventBus = EventBus.getDefault();
        // Each call makes a new event, so two overlapping calls post distinct instances. The
        // started instance is posted again with its outcome, so a listener that keeps the
        // reference sees its fields change.
        final GetMyInvitationEvent event = new GetMyInvitationEvent();
        // what=1 means started; listeners receive it before any result comes back.
        event.setWhat(1);
        eventBus.post(event);

        // subscribeOn moves the HTTP call to the IO scheduler. No observeOn follows, so nothing
        // here switches the callbacks to the main thread. Subscribers that update views need a
        // main-thread mode of their own.
        invitationApi.getMyInviter()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<InvitaionResp>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<InvitaionResp> invitaionReps) {
                        // Success: what=2, the server message goes to setMessage and the list to
                        // arg3. A null or empty list is posted as it is, with no check.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(invitaionReps);
                        eventBus.post(event);
                    }

                    // Identity failures post nothing, so after the what=1 event listeners receive
                    // no second event for this call.
                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure: what=3, and the error text goes to arg4, not to setMessage.
                        // arg3 stays unset, so listeners must read the reason from arg4.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

    /**
     * 获取申请人数量
     */
    public void getProposerCount(){
        // Same started, success and failure sequence as getMyInviter, with a ProposerCountResp as
        // the success payload in arg3.
        final EventBus eventBus = EventBus.getDefault();
        final GetProposerCountEvent event = new GetProposerCountEvent();
        event.setWhat(1);
        eventBus.post(event);

        invitationApi.getProposerCount()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ProposerCountResp>() {
                    @Override
                    public void onSuccess(int code, String msg, ProposerCountResp proposerCountResp) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(proposerCountResp);
                        eventBus.post(event);
                    }

                    // As in every method here, an identity failure posts no event.
                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

    /**
     * 获取排名
     */
    public void getCountryRanking(){
        // Same event sequence again. The ranking list reaches arg3 in the order the server sends
        // it, because nothing here sorts or filters it.
        final EventBus eventBus = EventBus.getDefault();
        final GetCountryRankingEvent event = new GetCountryRankingEvent();
        event.setWhat(1);
        eventBus.post(event);

        invitationApi.getCountryRanking()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<List<CountryRankingResp>>() {
                    @Override
                    public void onSuccess(int code, String msg, List<CountryRankingResp> countryRankingResps) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(countryRankingResps);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

    /**
     * 发送短信邀请
     */
    public void sendInvitationSMs(List<SmsInviteResp> smsInviteResps){
        // The started event is posted before the body is built, so an exception while building it
        // leaves listeners with only the what=1 event.
        final EventBus eventBus = EventBus.getDefault();
        final SendInvitationSmsEvent event = new SendInvitationSmsEvent();
        event.setWhat(1);
        eventBus.post(event);

        // Each contact becomes a map with exactly the keys phone and name. The list is serialized
        // as a JSON array, for example [{"phone":"1234567","name":"A"}]. An empty input list sends
        // [].
        List<Map<String,String>>  list = new ArrayList<>();
        for (SmsInviteResp resp:smsInviteResps){
            Map<String,String> map = new HashMap<>();
            // Only plain spaces are removed, so 123 4567 becomes 1234567 while dashes and other
            // characters stay. A null phone throws here, before any request is made.
            map.put("phone",resp.getPhone().replace(" ",""));
            map.put("name",resp.getName());
            list.add(map);
        }
        // The JSON text is sent as the raw POST body under a UTF-8 JSON media type; the query
        // string stays empty.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(list));
        invitationApi.sendInvitationSMs(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        // The success payload is the server's result string, passed on unchanged
                        // in arg3.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 获取申请人列表
     * @param status 申请状态
     * @param page 页码
     * @param pageSize 每页条数
     */
    public void getApplyMemberList(String status,int page,int pageSize){
        final EventBus eventBus = EventBus.getDefault();
        final GetApplyMemberListEvent event = new GetApplyMemberListEvent();
        event.setWhat(1);
        eventBus.post(event);

        // These values go into a query map, so the GET carries status, page and pageSize in the
        // query string. The ints are written as decimal text: page 2 and pageSize 20 give
        // page=2&pageSize=20.
        Map<String, Object> params = new HashMap<>();
        params.put("status",status);
        params.put("page",page);
        params.put("pageSize",pageSize);

        invitationApi.getApplyMemberList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ApplyMemberListResp>() {
                    @Override
                    public void onSuccess(int code, String msg, ApplyMemberListResp applyMemberListResp) {
                        // The whole page object goes to arg3; splitting it into rows is left to
                        // the listener.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(applyMemberListResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

    /**
     * 审核申请人
     * @param status 审核状态
     */
    public void setAudit(String status,String id,String userNo,String corpName,String requestTag){
        final EventBus eventBus = EventBus.getDefault();
        final SetAuditEvent event = new SetAuditEvent();
        // The caller's tag is attached before the first post, so the started, success and failure
        // events all carry it. A listener can match them to the audit it started.
        event.setRequestTag(requestTag);
        event.setWhat(1);
        eventBus.post(event);

        // status and id go into the PUT as query parameters, not a body. corpName is sent under
        // the key remark.
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("id", id);
        params.put("remark", corpName);
        // The request carries userNo as its own corpId header, so audits that run at once each send
        // their own. The preference is written before the request and cleared on both success and
        // failure; an empty userNo skips the write, but the value is still cleared afterwards.
        if(!TextUtils.isEmpty(userNo)){
            //设置公司-标识
            SharePreferenceHelper.setCorpId(BeeFrameworkApp.getInstance(), "CORP_ID",userNo);
        }


        // The PUT carries both the header value and the query map built above, and no request
        // body.
        invitationApi.setAudit(userNo, params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        //正确执行,清除公司-标识
                        SharePreferenceHelper.setCorpId(BeeFrameworkApp.getInstance(), "CORP_ID","");
                        // The stored id is cleared before the event is posted. A listener that
                        // starts another audit on receipt therefore writes its own value after
                        // this clearing, not before it.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    // An identity failure neither posts an event nor clears the stored corp id, so
                    // a value written above stays in the preference.
                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        //发生异常。 也清除公司-标识
                        SharePreferenceHelper.setCorpId(BeeFrameworkApp.getInstance(), "CORP_ID","");
                        // The clearing above happens before the failure event is posted, the same
                        // order as on success.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

    /**
     * 数据纠错
     * @param id 用户id
     * @param userNo 用户编号
     * @param userName 用户名字
     * @param jobNo 手机号
     * @param accountId 账号id
     * @param jobId 岗位id
     * @param corpId 组织id
     * @param depId 上级组织id
     * @param corpIdAfter 目标组织id
     * @param depIdAfter 目标上级组织id
     * @param dealAfter 目标岗位id
     * @param admin 是否管理员
     */
    public void correctDataAdopt(String id,String userNo,String userName,String jobNo,String accountId,
                                 String jobId,String corpId,String depId,String corpIdAfter,
                                 String depIdAfter,String dealAfter,boolean admin){
        final EventBus eventBus = EventBus.getDefault();
        final CorrectDataAdoptEvent event = new CorrectDataAdoptEvent();
        event.setWhat(1);
        eventBus.post(event);

        // Parameter names differ from the JSON keys. userNo is sent as userId and jobNo as mobile.
        // corpId and depId become organId and organParentId. corpIdAfter, depIdAfter and dealAfter
        // become the three target keys. Keep this mapping when adding fields.
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("userId", userNo);
        params.put("mobile", jobNo);
        params.put("userName", userName);
        params.put("accountId", accountId);
        params.put("jobId", jobId);
        params.put("organParentId", depId);
        params.put("organId", corpId);
        params.put("targetOrganId", corpIdAfter);
        params.put("targetOrganParentId", depIdAfter);
        params.put("targetJobId", dealAfter);
        //"admin":"false"
        params.put("admin", ""+admin);


        // admin was stored as text, so the body holds "admin":"true" or "admin":"false", not a
        // JSON boolean. The whole map is serialized by Gson and sent as the PUT body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(params));

        invitationApi.correctDataAdopt(requestBody)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        // The server's result string is passed through in arg3.
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure handling matches the other methods: what=3 with the error text
                        // in arg4.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });




    }

    /**
     * 邀请微信好友
     */
    public void getWechatInvitation(){
        final EventBus eventBus = EventBus.getDefault();
        final GetWechatInvitationEvent event = new GetWechatInvitationEvent();
        event.setWhat(1);
        eventBus.post(event);

        // This POST carries no body and no parameters. The string result is posted unchanged in
        // arg3 on success.
        invitationApi.getWechatInvitation()
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(int code, String msg, String result) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(result);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });
    }

    /**
     * 获取审批记录列表
     * @param page 页码
     * @param pageSize 每页条数
     */
    public void getApplyRecordList(int page,int pageSize){
        final EventBus eventBus = EventBus.getDefault();
        final GetApplyRecordListEvent event = new GetApplyRecordListEvent();
        event.setWhat(1);
        eventBus.post(event);

        // Unlike getApplyMemberList, no status filter is sent; only page and pageSize go into the
        // query.
        Map<String, Object> params = new HashMap<>();
        params.put("page",page);
        params.put("pageSize",pageSize);

        // The reply uses the same ApplyMemberListResp type as the applicant list, but it is posted
        // under GetApplyRecordListEvent. Listeners distinguish the two by event class.
        invitationApi.getApplyRecordList(params)
                .subscribeOn(Schedulers.io())
                .subscribe(new HttpCallBack<ApplyMemberListResp>() {
                    @Override
                    public void onSuccess(int code, String msg, ApplyMemberListResp applyMemberListResp) {
                        event.setWhat(2);
                        event.setCode(code);
                        event.setMessage(msg);
                        event.setArg3(applyMemberListResp);
                        eventBus.post(event);
                    }

                    @Override
                    public void onIdentityFail(int code, String msg) {

                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Failure handling matches the other methods: what=3 with the error text
                        // in arg4, and no message set.
                        event.setWhat(3);
                        event.setCode(code);
                        event.setArg4(msg);
                        eventBus.post(event);
                    }
                });

    }

}
