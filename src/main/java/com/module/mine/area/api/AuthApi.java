/*
 * Retrofit interface for the authorization calls: one JSON POST submits an application, and five
 * GETs fetch organizations, jobs, cooperation partners, and headquarters departments and jobs.
 * Each GET turns its query map into URL parameters, and every call returns a Flowable that
 * AuthModel subscribes to on the IO scheduler.
 */
package com.module.mine.area.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.area.bean.ApplyJobsResp;
import com.module.mine.area.bean.CoorperationResp;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.area.bean.SysOrganResp;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AuthApi {

    /**
     * The body arrives as prebuilt JSON, so this header matches the media type AuthModel gives it.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("propose")
    Flowable<BaseResponse<OrganizingsResp>> applyAuth(@Body RequestBody requestBody);

    @GET("organs")
    Flowable<BaseResponse<List<SysOrganResp>>> getOrgan(@QueryMap Map<String, Object> map);

    @GET("jobs")
    Flowable<BaseResponse<ApplyJobsResp>> getJobs(@QueryMap Map<String, Object> map);

    @GET("user/cooperations")
    Flowable<BaseResponse<List<CoorperationResp>>> getCorperations();

    @GET("organs/head/office")
    Flowable<BaseResponse<List<SysOrganResp>>> getDepartmentlist(@QueryMap Map<String, Object> map);

    @GET("jobs/head/office")
    Flowable<BaseResponse<ApplyJobsResp>> getDepartmentJobs(@QueryMap Map<String, Object> map);


}
