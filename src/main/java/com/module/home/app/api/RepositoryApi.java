/*
 * Declares Retrofit calls for document details and document lists, each emitted by a Flowable of
 * BaseResponse. The details call takes query parameters from a map. The plain and search listings
 * post a caller-built RequestBody and share the RepositoryFileListResp result type.
 */
package com.module.home.app.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryFileListResp;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface RepositoryApi {
    @GET("knowledge/get/officeFile")
    Flowable<BaseResponse<RepositoryFileInfo>> getRepositoryDetails(@QueryMap Map<String, Object> maps);

    @POST("knowledge/getOfficeList")
    Flowable<BaseResponse<RepositoryFileListResp>> getRepositoryFileList(@Body RequestBody requestBody);

    @POST("knowledge/search")
    Flowable<BaseResponse<RepositoryFileListResp>> getSearchRepositoryFileList(@Body RequestBody requestBody);
}
