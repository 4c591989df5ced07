/*
 * Base listener with empty bodies for the FileDownloadListener callbacks, so subclasses override
 * only what they need. Completion clears the stored MD5 for the task's URL, which is why overrides
 * of completed must call super.
 */
package com.solvefen;

import android.support.annotation.CallSuper;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

public abstract class MCAFileDownloadListener extends FileDownloadListener {

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @CallSuper
    @Override
    protected void completed(BaseDownloadTask task) {
        // Drops the saved hash so a later request to the same URL no longer sends it as
        // Request-MD5.
        Md5Interceptor.remove(task.getUrl());
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }


}
