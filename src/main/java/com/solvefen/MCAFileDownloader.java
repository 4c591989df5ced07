/*
 * Wraps the FileDownloader library. Static init installs an HTTP/1.1-only OkHttp builder with
 * 30-second timeouts and a network Md5Interceptor, and registers it as the connection creator. The
 * singleton creates tasks, runs queued ones one at a time through a serial queue, and keeps a list
 * of paused tasks that can be queued again. The interceptor is static shared state, so getLength
 * and getMd5Interceptor reflect the most recent response it saw across all downloads. init has to
 * run before the interceptor exists, and destroy clears the singleton so the next getInstance
 * builds a new one.
 */
package com.solvefen;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadSerialQueue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * fileDownloder的包装类
 */
 public final class MCAFileDownloader {

    private static MCAFileDownloader INSTANCE;
    private static final int CONNECT_TIMEOUT = 30;
    private static final int READ_TIMEOUT = 30;

    /**
     * Lock held while getLength reads and parses the header.
     */
    private static final Object LENGTH_OBJ = new Object();

    /**
     * Null when no queue is active; enqueue creates it, and shutdownQueue and pauseQueue drop it.
     */
    private FileDownloadSerialQueue mQueue;
    /**
     * Assigned by init; while null, getLength returns 0 and getMd5Interceptor returns null.
     */
    private static Md5Interceptor md5Interceptor;

    /**
     * Tasks taken from the queue by pauseQueue plus any added through addPauseTask; null when
     * there are none.
     */
    private List<BaseDownloadTask> mPauseTasks;
    /**
     * 初始化.建议在application中初始化
     *
     * @param context
     */
    public static void init(Context context, boolean isDebug) {
        OkHttpClient.Builder okBuilder = getDefaultOkHttpClientBuilder(context);
        init(context, okBuilder, isDebug);
    }


    /**
     * 初始化
     *
     * @param context App context
     * @param builder okhttp builder
     * @param isDebug 未使用
     */
    public static void init(Context context, OkHttpClient.Builder builder, boolean isDebug) {
        // Each init call creates a new interceptor, replaces the static one, and opens a new
        // store. As a network interceptor it sees the headers of each actual network response.
        builder.addNetworkInterceptor(md5Interceptor = new Md5Interceptor(context.getApplicationContext()));
        FileDownloader.setupOnApplicationOnCreate((Application) context.getApplicationContext())
                .connectionCreator(new OkHttp3Connection.Creator(builder))
                .commit();
    }


    /**
     * 获取一个自定义okhttp client builder
     */
    public static OkHttpClient.Builder getDefaultOkHttpClientBuilder(Context context) {
        // Adds the timeouts on top of the HTTP/1.1-only builder.
        OkHttpClient.Builder builder = getUnsafeOkHttpClientBuilder(context);
        return builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
    }

    public static MCAFileDownloader getInstance() {
        if (INSTANCE == null) {
            synchronized (MCAFileDownloader.class) {
                INSTANCE = new MCAFileDownloader();
            }
        }
        return INSTANCE;
    }


    /**
     * 返回一个只使用HTTP/1.1的okhttp client builder，使用系统默认的证书与主机名校验
     *
     * @param context context
     */
    public static OkHttpClient.Builder getUnsafeOkHttpClientBuilder(Context context) {
        // 创建OKHttpClient对象，添加参数，拦截器等
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Restricting the protocol list to HTTP/1.1 stops OkHttp from negotiating HTTP/2.
        builder.protocols(Collections.<Protocol>singletonList(Protocol.HTTP_1_1));
        return builder;
    }

    /**
     * The task comes back configured but not started; the caller starts it or passes it to
     * enqueue.
     */
    public @NonNull BaseDownloadTask newTask(String url, String path, FileDownloadListener listener) {
        return FileDownloader.getImpl()
                .create(url)
                .setPath(path)
                .setListener(listener);
    }

    /**
     * 获取文件长度
     */
    public long getLength() {
        // 0 means the length is unknown, and callers treat it that way.
        if (md5Interceptor == null) {
            return 0;
        }
        synchronized (LENGTH_OBJ) {
            try {
                String realTotalV = md5Interceptor.getHeader("Content-Length");
                // isDigitsOnly rules out signs and other characters. A digit string too long for a
                // long makes parseLong throw, which the catch turns into 0.
                if (!TextUtils.isEmpty(realTotalV) && TextUtils.isDigitsOnly(realTotalV)) {
                    return Long.parseLong(realTotalV);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取{@link Md5Interceptor}
     */
    public static Md5Interceptor getMd5Interceptor() {
        return md5Interceptor;
    }

    /**
     * 队列运行
     */
    public boolean hasRunningQueueTask() {
        // A working task id of 0 means the queue is idle.
        return mQueue != null && mQueue.getWorkingTaskId() != 0;
    }

    /**
     * 有pause task
     */
    public boolean hasPauseTask() {
        return mPauseTasks != null && mPauseTasks.size() > 0;
    }
    /**
     * 加入任务队列
     *
     * @param task
     */
    public void enqueue(@NonNull BaseDownloadTask task) {
        if (mQueue == null) {
            mQueue = new FileDownloadSerialQueue();
        }
        mQueue.enqueue(task);
    }

    /**
     * 关闭任务队列
     */
    public void shutdownQueue() {
        // Unlike pauseQueue, this discards the queue's waiting tasks along with the paused list.
        if (mQueue != null) {
            mQueue.shutdown();
            mQueue = null;
        }
        if (mPauseTasks != null) {
            mPauseTasks.clear();
        }
        mPauseTasks = null;
    }

    /**
     * 停止任务队列
     */
    public List<BaseDownloadTask> pauseQueue() {
        // Returns null with no active queue, and leaves any earlier paused list untouched.
        if (mQueue == null) {
            return null;
        }
        if (mPauseTasks != null) {
            // Appends, so tasks from earlier pauses or from addPauseTask are kept.
            List<BaseDownloadTask> pausedTasks = mQueue.shutdown();
            mPauseTasks.addAll(pausedTasks);
        } else {
            // On the first pause the list shutdown returns becomes the paused list.
            mPauseTasks = mQueue.shutdown();
        }
        // The next enqueue creates a fresh queue.
        mQueue = null;
        return mPauseTasks;
    }

    public void addPauseTask(@NonNull BaseDownloadTask task) {
        if (mPauseTasks == null) {
            mPauseTasks = new ArrayList<>();
        }
        mPauseTasks.add(task);
    }

    /**
     * 恢复暂停的任务
     */
    public void resumePauseTasks() {
        if (mPauseTasks == null) {
            return;
        }
        for (BaseDownloadTask task : mPauseTasks) {
            // reuse resets a finished or paused task so it can be started again; enqueue creates a
            // queue if none exists.
            task.reuse();
            enqueue(task);
        }
        // The tasks now belong to the queue, so the paused list is dropped.
        mPauseTasks = null;
    }

    /**
     * 销毁。
     * 停止任务队列
     * 暂停所有正在运行的任务。
     */
    public void destroy() {
        if (mQueue != null) {
            mQueue.shutdown();
        }
        // Pauses every FileDownloader task, including tasks started outside the queue.
        FileDownloader.getImpl().pauseAll();
        // The queue and paused list go away with this instance; the next getInstance starts with
        // neither.
        INSTANCE = null;
    }

}
