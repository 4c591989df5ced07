/*
 * Builds a download task for an update file at savePath/filename and turns its callbacks into
 * MCAUpdateEvent posts on the default EventBus. Progress is posted as a percentage. When the byte
 * counts are unusable, the total falls back to the Content-Length seen by Md5Interceptor, and -1
 * is posted if no usable total exists. Completion posts Integer.MAX_VALUE and an error posts the
 * throwable. Progress and completion events also carry the target path and the X-Md5 header.
 * Synchronous callbacks make the listener run on the download thread rather than being posted to
 * the main thread.
 */
package com.solvefen;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AppUpdateUtil {

    public static BaseDownloadTask getUpdateAppTask(@NonNull String url, @NonNull String savePath, @NonNull String filename) {
        return MCAFileDownloader.getInstance()
                .newTask(url, TextUtils.concat(savePath, File.separator, filename).toString(), new MCAFileDownloadListener() {
                    // Fallback total, -1 until a usable Content-Length is found; once set, it is
                    // reused for the rest of this task.
                    private long realTotalBytes = -1;

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        try {
                            int realProgress;

                            // Example: totalBytes -1 or 0 means the downloader does not know the
                            // size, and soFarBytes 1200 with totalBytes 1000 means the counts
                            // disagree.
                            if (isInvalidBytes(soFarBytes, totalBytes)) {
                                //无效数值，改用响应头中的Content-Length
                                if (realTotalBytes == -1) {
                                    long length = MCAFileDownloader.getInstance().getLength();
                                    // getLength returns 0 when the header is missing or not
                                    // numeric, so only a nonzero length that covers the bytes
                                    // already received is accepted.
                                    if (length != 0 && length >= soFarBytes) {
                                        realTotalBytes = length;
                                    }
                                }
                                // Example: Content-Length 2000 and soFarBytes 500 give
                                // 500*100/2000 = 25. If no total was found (still -1), or received
                                // bytes have passed the fallback total, the -1 branch posts
                                // instead.
                                if (realTotalBytes >= soFarBytes) {
                                    // The 100L makes the multiplication long, so soFarBytes*100
                                    // cannot overflow int once more than about 21 MB has arrived.
                                    realProgress = (int) (soFarBytes * 100L / realTotalBytes);
                                    MCAUpdateEvent event = new MCAUpdateEvent(realProgress, task.getTargetFilePath(), getXMd5());
                                    EventBus.getDefault().post(event);
                                } else {
                                    MCAUpdateEvent event = new MCAUpdateEvent(-1, task.getTargetFilePath(), getXMd5());
                                    EventBus.getDefault().post(event);
                                }
                            } else {
                                //有效数值
                                realProgress = (int) (soFarBytes * 100L / totalBytes);
                                MCAUpdateEvent event = new MCAUpdateEvent(realProgress, task.getTargetFilePath(), getXMd5());
                                EventBus.getDefault().post(event);
                            }
                        } catch (Exception e) {
                            // Any failure while computing progress still posts -1, so subscribers
                            // get an update for this callback.
                            e.printStackTrace();
                            MCAUpdateEvent event = new MCAUpdateEvent(-1, task.getTargetFilePath(), getXMd5());
                            EventBus.getDefault().post(event);
                        }

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The super call removes the stored MD5 for this task's URL.
                        super.completed(task);
                        // Integer.MAX_VALUE sets completion apart from every real percentage.
                        MCAUpdateEvent event = new MCAUpdateEvent(Integer.MAX_VALUE, task.getTargetFilePath(), getXMd5());
                        EventBus.getDefault().post(event);
                    }

                    /**
                     * 是否为无效的字节数
                     */
                    private boolean isInvalidBytes(int soFarBytes, int totalBytes) {
                        return totalBytes == 0 || totalBytes == -1 || soFarBytes > totalBytes;
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable e) {
                        // The event built from the throwable carries progress Integer.MIN_VALUE.
                        e.printStackTrace();
                        MCAUpdateEvent event = new MCAUpdateEvent(e);
                        EventBus.getDefault().post(event);
                    }

                    private String getXMd5() {
                        // Stays empty when init never created the interceptor. If the latest
                        // response had no X-Md5 header, getHeader returns null instead.
                        String x_md5 = "";
                        Md5Interceptor md5Interceptor = MCAFileDownloader.getMd5Interceptor();
                        if (md5Interceptor != null) {
                            x_md5 = md5Interceptor.getHeader("X-Md5");
                        }
                        return x_md5;
                    }

                })
                .setSyncCallback(true);
    }

}
