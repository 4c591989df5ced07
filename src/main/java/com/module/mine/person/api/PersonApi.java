/*
 * Retrofit declarations for the person module's HTTP calls: one GET that takes a query-parameter
 * map, and three POSTs that take a prebuilt request body. Each returns a Flowable of BaseResponse
 * wrapping a typed payload. PersonModel creates the implementation from the global Retrofit
 * instance and builds the maps and bodies.
 */
package com.module.mine.person.api;

import com.evlenor.framework.http.base.BaseResponse;
import com.module.mine.login.bean.UserResp;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.mine.person.bean.ProjectPhotoResp;
import com.module.mine.setting.bean.UpdateResult;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PersonApi {

    /**
     * 获取项目形象照
     */
    @GET("projectphoto/view")
    Flowable<BaseResponse<ProjectPhotoResp>> getProjectPhoto(@QueryMap Map<String, Object> params);

    /**
     * 修改形象照
     */
    @POST("projectphoto/update")
    Flowable<BaseResponse<UpdateResult>> updateProjectPhoto(@Body RequestBody body);

    /**
     * 修改头像
     */
    @POST("user/upload/customerPhoto")
    Flowable<BaseResponse<UserResp>> updateHead(@Body RequestBody body);

    /**
     * 拍照或相册上传照片
     */
    @POST("task/uploadImages")
    Flowable<BaseResponse<CommonUrlResp>> actionUpload(@Body RequestBody body);

}
