/*
 * Builds one shared Retrofit on the first call and caches it, with its client, in sRetrofit and
 * sOkHttpClient, fields from BaseNetworkFactory.
 */
package com.http;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.evlenor.business.http.base.BaseNetworkFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRetrofit extends BaseNetworkFactory {

    public static Retrofit getGlobalRetrofit(Context pContext) {

        // Fast path: once built, every call returns the cached instance and the Context passed in
        // is ignored.
        if (sRetrofit != null) {
            return sRetrofit;
        }
        // The second null check stops a thread that waited here from building again after another
        // thread has finished.
        synchronized (OkHttpClient.class) {
            if (sRetrofit != null) {
                return sRetrofit;
            }
            OkHttpClient.Builder builder = getGlobalOkHttpClientBuilder(pContext);
            builder.addInterceptor(new HttpInterceptor());
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            // Bodies are logged only when the manifest marks the app debuggable; otherwise the
            // logger is still added but runs at NONE.
            boolean debuggable = (pContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            httpLoggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(httpLoggingInterceptor);
            sOkHttpClient = builder.build();
            // The base URL is read once here, so later changes to HttpApiParams.SERVER_ADDRESS do
            // not reach this instance.
            sRetrofit = new Retrofit.Builder()
                        .client(sOkHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .baseUrl(HttpApiParams.SERVER_ADDRESS)
                        .build();

        }
        return sRetrofit;
    }

}
