/*
 * Adapts an OkHttp client to FileDownloader's connection interface so that each download runs as
 * one OkHttp call. Creator builds the client once from the given builder and hands that client to
 * every connection it creates. A connection collects headers and the method on a Request.Builder
 * and builds the request lazily on first need. execute runs it synchronously, and the code,
 * headers and body stream are then served from the response until ending closes the body and
 * clears both request and response.
 */
package com.solvefen;

import com.liulishuo.filedownloader.connection.FileDownloadConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * FileDownloader的OkHttp连接：下载任务经由MCAFileDownloader配置的OkHttpClient（含MD5拦截器）
 */
public class OkHttp3Connection implements FileDownloadConnection {
    private final OkHttpClient mClient;
    private final Request.Builder mRequestBuilder;
    /**
     * Built from mRequestBuilder on first need; once built, headers or a method added to the
     * builder do not reach it until ending clears it.
     */
    private Request mRequest;
    /**
     * Null before execute and after ending; in that state the header getters return null and the
     * code and stream getters throw.
     */
    private Response mResponse;

    public OkHttp3Connection(String url, OkHttpClient client) {
        mClient = client;
        mRequestBuilder = new Request.Builder().url(url);
    }

    @Override
    public void addHeader(String name, String value) {
        mRequestBuilder.addHeader(name, value);
    }

    @Override
    public boolean dispatchAddResumeOffset(String etag, long offset) {
        // Always false: no Range header is added here, and the etag and offset are ignored.
        return false;
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // A response without a body fails the same way as no response at all.
        if (mResponse == null || mResponse.body() == null) {
            throw new IOException("Please invoke #execute first!");
        }
        // The stream belongs to the response body, and ending closes it.
        return mResponse.body().byteStream();
    }

    @Override
    public Map<String, List<String>> getRequestHeaderFields() {
        if (mRequest == null) {
            // Building here fixes the request, so a header added after this call is neither
            // reported nor sent by execute.
            mRequest = mRequestBuilder.build();
        }
        return mRequest.headers().toMultimap();
    }

    @Override
    public Map<String, List<String>> getResponseHeaderFields() {
        return mResponse == null ? null : mResponse.headers().toMultimap();
    }

    @Override
    public String getResponseHeaderField(String name) {
        return mResponse == null ? null : mResponse.header(name);
    }

    @Override
    public boolean setRequestMethod(String method) {
        // OkHttp accepts a null body only for methods that permit none, such as GET or HEAD, and
        // throws for the others; true is returned once the method has been accepted.
        mRequestBuilder.method(method, null);
        return true;
    }

    @Override
    public void execute() throws IOException {
        if (mRequest == null) {
            // Reuses a request already built by getRequestHeaderFields, so the headers reported
            // and the headers sent are the same.
            mRequest = mRequestBuilder.build();
        }
        Call call = mClient.newCall(mRequest);
        // Blocks the calling thread until the response headers arrive; network errors reach
        // FileDownloader as IOException.
        mResponse = call.execute();
    }

    @Override
    public int getResponseCode() throws IOException {
        if (mResponse == null) {
            // Unlike getInputStream, this throws IllegalStateException rather than IOException
            // when execute has not run.
            throw new IllegalStateException("Please invoke #execute first!");
        }
        return mResponse.code();
    }

    @Override
    public void ending() {
        if (mResponse != null && mResponse.body() != null) {
            // Closing the body lets the client reuse the connection; clearing both fields lets a
            // later execute rebuild from the builder with every header added so far.
            mResponse.body().close();
        }
        mRequest = null;
        mResponse = null;
    }

    /**
     * 用同一个OkHttpClient为每个下载任务创建连接
     */
    public static class Creator implements FileDownloadHelper.ConnectionCreator {
        /**
         * One client for all connections, so they share its connection pool and interceptors.
         */
        private final OkHttpClient mClient;

        public Creator(OkHttpClient.Builder builder) {
            // The builder is built once here; changes made to it afterwards do not affect this
            // Creator.
            mClient = builder.build();
        }

        @Override
        public FileDownloadConnection create(String url) {
            return new OkHttp3Connection(url, mClient);
        }
    }
}
