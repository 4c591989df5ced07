package com.module.mine.setting.api;

import com.evlenor.framework.http.base.BaseResponse;

import io.reactivex.Flowable;

import retrofit2.http.GET;

/**
 * Retrofit endpoint for the 凤凰精灵 (device) binding of the signed-in user.
 */
public interface PhoneixApi {

    /**
     * 查询凤凰精灵绑定状态: code 0 = not bound, code -1 = already bound.
     */
    @GET("phoneix/binding/status")
    Flowable<BaseResponse<String>> getPhoneixBindingStatus();
}
