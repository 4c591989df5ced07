package com.http;

import android.text.TextUtils;

import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.module.mine.login.bean.Account;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session and client headers to every backend request: "token" (the stored login
 * token, empty before login), "corpId" (the request's own when not empty, else the chosen
 * company, may be empty), "platform" and "appver". Login stores its token only in the account
 * (SharePreferenceHelper.saveAccount); nothing in the app writes the separate token preference,
 * which is the fallback.
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        BeeFrameworkApp app = BeeFrameworkApp.getInstance();
        Account account = SharePreferenceHelper.GetAccount(app);
        String token = account != null && account.getUserResp() != null
                && account.getUserResp().getToken() != null
                ? account.getUserResp().getToken() : SharePreferenceHelper.getToken(app);
        String corpId = chain.request().header("corpId");
        Request request = chain.request().newBuilder()
                .header("token", token)
                .header("corpId", TextUtils.isEmpty(corpId) ? SharePreferenceHelper.getCorpId(app) : corpId)
                .header("platform", "biappandroid")
                .header("appver", String.valueOf(app.getVersionName()))
                .build();
        return chain.proceed(request);
    }
}
