/*
 * OkHttp interceptor that saves each URL's Content-MD5 response header to a persistent store and
 * sends it back as Request-MD5 on later requests to that URL. It also keeps the latest response's
 * headers so callers can read values such as Content-Length or X-Md5. The store is static, so the
 * static helpers use whichever store the most recently built interceptor opened.
 */
package com.solvefen;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class Md5Interceptor implements Interceptor {
    private static final String REQUEST_MD5 = "Request-MD5";
    private static final String CONTENT_MD5 = "Content-MD5";
    /**
     * Replaced on every response and shared by all downloads going through this interceptor.
     */
    private Headers headers;

    private static PersistentMD5Store store;

    public Md5Interceptor(Context context) {
        store = new PersistentMD5Store(context);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();

        // Sends the previously saved hash for this exact URL string.
        if (store.contain(url)) {
            Request newRequest = chain.request()
                    .newBuilder()
                    .addHeader(REQUEST_MD5, store.get(url))
                    .build();
            request = newRequest;
        }
        Response response = chain.proceed(request);
        headers = response.headers();
        String md5 = headers.get(CONTENT_MD5);
        // Only a non-empty hash is saved; a response without the header leaves any earlier entry
        // in place.
        if (!TextUtils.isEmpty(md5)) {
            store.add(url, md5);
        }
        return response;
    }


    public String getHeader(String name) {
        if (headers != null && headers.size() > 0)
            return headers.get(name);

        // Null before any response, or when the latest response had no headers.
        return null;

    }

    public static String get(String url) {
        if (null != store)
            return store.get(url);
        return null;
    }

    public static void remove(String url) {
        if (null != store)
            store.remove(url);
    }

    public static void clear() {
        if (null != store)
            store.removeAll();
    }

}
