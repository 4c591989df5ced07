/*
 * Pass-through OkHttp interceptor: each request goes to the next stage of the chain unchanged, and
 * its response comes back unmodified.
 */
package com.evlenor.framework.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stands in for Stetho's network inspector interceptor (com.facebook.stetho.okhttp3), which is not
 * served here: it hands each request on unchanged.
 */
public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
