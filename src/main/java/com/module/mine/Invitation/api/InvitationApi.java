package com.module.mine.Invitation.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.Invitation.bean.ApplyMemberListResp;
import com.module.mine.Invitation.bean.CountryRankingResp;
import com.module.mine.Invitation.bean.InvitaionResp;
import com.module.mine.Invitation.bean.ProposerCountResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * 功能：我邀请的人 网络请求接口
 */

public interface InvitationApi {

    /**
     * @descrip 获取我邀请的人
     */
    @GET("invite/getMyInviter")
    Flowable<BaseResponse<List<InvitaionResp>>> getMyInviter();

    /**
    * @descrip 获取申请数量
     */
    @GET("invite/proposerCount")
    Flowable<BaseResponse<ProposerCountResp>> getProposerCount();

    /**
     * @descrip 获取排名
     */
    @GET("invite/getCountryRanking")
    Flowable<BaseResponse<List<CountryRankingResp>>> getCountryRanking();

    /**
     * @descrip 发送邀请短信
     */
    @POST("invite/massage")
    Flowable<BaseResponse<String>> sendInvitationSMs(@Body RequestBody requestBody);

    /**
     * @descrip 获取申请列表信息
     */
    @GET("invite/proposers")
    Flowable<BaseResponse<ApplyMemberListResp>> getApplyMemberList(@QueryMap Map<String, Object> params);

    /**
     * @descrip 申请审批
     */
    @PUT("invite/audit")
    Flowable<BaseResponse<String>> setAudit(@Header("corpId") String corpId, @QueryMap Map<String, Object> params);


    /**
     *
     * @descrip 数据纠错
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @PUT("invite/audit/edit")
    Flowable<BaseResponse<String>> correctDataAdopt(@Body RequestBody userNo);

    /**
     * @descrip 邀请微信好友
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("invite/wechat")
    Flowable<BaseResponse<String>> getWechatInvitation();


    /**
     * @descrip 获取申请记录列表信息
     */
    @GET("invite/apply/records")
    Flowable<BaseResponse<ApplyMemberListResp>> getApplyRecordList(@QueryMap Map<String, Object> params);



}
