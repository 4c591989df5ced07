/*
 * Retrofit declarations for team and member endpoints: my team, member lists, member details,
 * editing and deleting a member, and listing or searching regions at this level and below. Each
 * method returns a Flowable with the server data inside BaseResponse. Reads and the delete take a
 * QueryMap, so the caller picks the query keys. The edit sends a prebuilt RequestBody as is.
 */
package com.module.mine.team.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.team.bean.MemberResp;
import com.module.mine.team.bean.OrganizationResp;
import com.module.mine.team.bean.SearchOrganizationResp;
import com.module.mine.team.bean.TeamListResp;
import com.module.mine.team.bean.TeamMemberResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;

/**
 * Paths are relative and are resolved against the base URL of the Retrofit instance that creates
 * this interface; the same path "account" serves the GET, PUT and DELETE calls.
 */
public interface TeamApi {

    /**
     * 我的团队
     */
    @GET("organs/team")
    Flowable<BaseResponse<TeamListResp>> getMyTeamList(@QueryMap Map<String, Object> params);

    /**
     * 团队成员
     */
    @GET("accounts")
    Flowable<BaseResponse<MemberResp>> getTeamMemberList(@QueryMap Map<String, Object> params);

    /**
     * 查看成员详情
     */
    @GET("account")
    Flowable<BaseResponse<TeamMemberResp>> getMemberDetails(@QueryMap Map<String, Object> params);

    /**
     * 编辑成员详情
     */
    @PUT("account")
    Flowable<BaseResponse<String>> updateMemberDetails(@Body RequestBody body);

    /**
     * 删除成员
     */
    @DELETE("account")
    Flowable<BaseResponse<String>> deleteMember(@QueryMap Map<String, Object> params);

    /**
     * 获取本级及下级所有区域
     */
    @GET("organs/team/list")
    Flowable<BaseResponse<List<OrganizationResp>>> getOrganization(@QueryMap Map<String, Object> params);

    /**
     * 按关键字搜索本级及下级所有区域
     */
    @GET("organs/team/list/search")
    Flowable<BaseResponse<SearchOrganizationResp>> searchOrganization(@QueryMap Map<String, Object> params);

    /**
     * 成员管理列表
     */
    @GET("accounts/organ")
    Flowable<BaseResponse<MemberResp>> getOrganMemberList(@QueryMap Map<String, Object> params);

    /**
     * 成员管理-搜索
     */
    @GET("accounts/organ/member")
    Flowable<BaseResponse<MemberResp>> searchOrganMember(@QueryMap Map<String, Object> params);

}
