/*
 * Builds one process-wide OkHttpClient and one Retrofit instance on top of it. The builder method
 * applies the timeouts from BaseApiParams, a response cache under the app cache directory and a
 * Stetho network interceptor. getGlobalOkHttpClient builds that client once. getGlobalRetrofit
 * wraps the client with Gson conversion, RxJava 2 call adapters and the base URL. Both singletons
 * check, lock, then check again, and both lock on the same object.
 */
package com.evlenor.business.http.base;

import android.content.Context;

import com.evlenor.framework.http.interceptor.StethoInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetworkFactory {

    protected static OkHttpClient sOkHttpClient;
    protected static Retrofit sRetrofit;

    /**
     * Returns a new builder on every call, so a caller can add settings without changing the
     * shared client.
     */
    public static OkHttpClient.Builder getGlobalOkHttpClientBuilder(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(BaseApiParams.TIMEOUT_CONNECTION, TimeUnit.SECONDS);
        builder.readTimeout(BaseApiParams.TIMEOUT_READ, TimeUnit.SECONDS);
        builder.writeTimeout(BaseApiParams.TIMEOUT_WRITE, TimeUnit.SECONDS);

        /**设置响应缓存*/
        File responseCacheDirectory = new File(context.getCacheDir(), "responses");
        // The cache holds at most 10 * 1024 * 1024 = 10,485,760 bytes.
        builder.cache(new Cache(responseCacheDirectory, 10 * 1024 * 1024));

        /**设置stetho*/
        builder.addNetworkInterceptor(new StethoInterceptor());

        return builder;
    }

    /**
     * 获取OkHttpClient单例
     */
    public static OkHttpClient getGlobalOkHttpClient(Context context) {
        if (sOkHttpClient != null) {
            return sOkHttpClient;
        }
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building a client.
        synchronized (OkHttpClient.class) {
            if (sOkHttpClient != null) {
                return sOkHttpClient;
            }
            OkHttpClient.Builder builder = getGlobalOkHttpClientBuilder(context);
            sOkHttpClient = builder.build();
        }
        return sOkHttpClient;
    }

    /**
     * 获取 Retrofit单例
     */
    public static Retrofit getGlobalRetrofit(Context context) {
        if (sRetrofit != null) {
            return sRetrofit;
        }
        synchronized (OkHttpClient.class) {
            if (sRetrofit != null) {
                return sRetrofit;
            }
            // Calling getGlobalOkHttpClient while holding the same lock does not block, because
            // Java monitors are reentrant. The context only supplies the cache directory, so only
            // the first call's context matters.
            sRetrofit = new Retrofit.Builder().client(getGlobalOkHttpClient(context))
                    .addConverterFactory(GsonConverterFactory.create()) //Gson
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) //RxJava
                    .baseUrl(BaseApiParams.BASE_URL)
                    .build();
        }
        return sRetrofit;
    }

}
