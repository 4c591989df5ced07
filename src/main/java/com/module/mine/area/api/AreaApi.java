package com.module.mine.area.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.area.bean.MultiOrganzationListResp;
import com.module.mine.area.bean.OragnzingsAreaResp;
import com.module.mine.area.bean.OragnzingsListSearchResp;
import com.module.mine.area.bean.OrganizingsResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 描述：机构人员变动
 */
public interface AreaApi {

    /**
     * 查询子组织列表
     */
    @GET("user/organizings/list")
    Flowable<BaseResponse<List<OragnzingsAreaResp>>> getOrganizingsList();


    /**
     * 查询用户所有的公司及三级项目（搜索）
     */
    @GET("user/organizings/list/search")
    Flowable<BaseResponse<List<OragnzingsListSearchResp>>> getOrganizingsListSearch(@QueryMap Map<String, Object> map);


    /**
     * 变更组织
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("user/organizings/change")
    Flowable<BaseResponse<OrganizingsResp>> postOrganizingsChange(@Body RequestBody requestBody);

    /**
     * 多组织
     */
    @GET("user/organizings/list/query")
    Flowable<BaseResponse<MultiOrganzationListResp>> getMultiOrganizingsList(@QueryMap Map<String, Object> map);

}
