package com.http;

import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session and client headers to every backend request: "token" (the stored login
 * token, empty before login), "corpId" (the chosen company, may be empty), "platform" and
 * "appver".
 */
public class HttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        BeeFrameworkApp app = BeeFrameworkApp.getInstance();
        Request request = chain.request().newBuilder()
                .header("token", SharePreferenceHelper.getToken(app))
                .header("corpId", SharePreferenceHelper.getCorpId(app))
                .header("platform", "biappandroid")
                .header("appver", String.valueOf(app.getVersionName()))
                .build();
        return chain.proceed(request);
    }
}
