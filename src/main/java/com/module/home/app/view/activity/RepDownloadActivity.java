/*
 * Downloads a repository file with FileDownloader, shows its progress, and then shares the
 * finished file to a WeChat chat through JShare. The file info arrives as a Serializable intent
 * extra, and a fresh download starts at once after any leftover file is deleted. The pause button
 * stops the task identified by downloadId, and the download button starts it again without
 * deleting, so it can continue from the partial file. Progress callbacks update the bar and tip
 * text; completion hands the saved path to showShare, and every share outcome closes the screen.
 */
package com.module.home.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StorageUtil;
import com.base.util.ToastUtil;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositoryDownloadBinding;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.module.home.app.bean.RepositoryFileInfo;

import java.io.File;
import java.util.HashMap;

/**
 * 资料库下载
 */
@Route(path = "/home/app/RepDownloadActivity")
public class RepDownloadActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private final static String TAG = RepDownloadActivity.class.getSimpleName();
    /**
     * Intent extra key; the caller must put a Serializable RepositoryFileInfo under it, or the
     * screen closes immediately.
     */
    public final static String BUNDLE_PARAM_FILE_INFO = "RepDownloadActivity.BUNDLE_PARAM_FILE_INFO";

    private RepositoryFileInfo mFileInfo;
    /**
     * Id returned by the latest start(); onClick and onDestroy use it to pause that task.
     */
    private int downloadId;


    ActivityHomeAppRepositoryDownloadBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_repository_download, null, false);
        setCenterView(mBind.getRoot());
        initUIData();
    }

    private void initUIData() {
        Intent intent = getIntent();
        mFileInfo = (RepositoryFileInfo) intent.getSerializableExtra(BUNDLE_PARAM_FILE_INFO);
        // Without file info there is nothing to download, so the user is told to retry and the
        // screen closes before any view is bound.
        if (mFileInfo == null) {
            ToastUtil.toastShow(this, "数据异常，请重试");
            finish();
            return;
        }

        mBind.tvDownload.setOnClickListener(this);
        mBind.ivPause.setOnClickListener(this);

        screenHotTitle = mFileInfo.getName();
        setHeaderTitle(screenHotTitle);

        mBind.ivIcon.setImageResource(mFileInfo.getFileIconBig());
        mBind.tvName.setText(mFileInfo.getName());

        // Shows "0 of <size>" using the size from the file info until the downloader reports real
        // numbers.
        updateUI(0, mFileInfo.getSize());
        // init=true deletes any earlier copy and its .temp file, so opening the screen always
        // downloads from zero.
        startTask(true);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();  //暂停
        if (i == R.id.ivPause) {
            // Pausing keeps the partial data and brings back the download button, which resumes
            // with init=false.
            FileDownloader.getImpl().pause(downloadId);
            mBind.tvDownload.setEnabled(true);
            mBind.tvDownload.setVisibility(View.VISIBLE);
            mBind.llProgress.setVisibility(View.GONE);

        } else if (i == R.id.tvDownload) {
            v.setEnabled(true);
            mBind.llProgress.setVisibility(View.VISIBLE);
            mBind.tvDownload.setVisibility(View.GONE);
            startTask(false);
            // Disabled after the task starts so repeated taps cannot start duplicates; pause and
            // error enable it again.
            v.setEnabled(false);

        }
    }


    /**
     * Every share outcome shows a toast and closes the screen, since the download has nothing left
     * to do.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            runOnUiThread(() -> {
                ToastUtil.toastShow(getApplicationContext(), "分享成功");
                finish();
            });

        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            runOnUiThread(() -> {
                ToastUtil.toastShow(getApplicationContext(), "分享失败");
                finish();
            });
        }

        @Override
        public void onCancel(Platform platform, int i) {
            runOnUiThread(() -> {
                ToastUtil.toastShow(getApplicationContext(), "取消分享");
                finish();
            });
        }
    };

    /**
     * Called from the download's completed callback. It marks the UI as finished and sends the
     * file itself (SHARE_FILE) to a WeChat chat, using the file type's small icon as the
     * thumbnail.
     */
    private void showShare(RepositoryFileInfo fileInfo, String filePath) {
        if (!(checkCanUpdateUI()))
            return;
        mBind.progressBar.setMax(100);

        mBind.ivPause.setVisibility(View.GONE);
        mBind.tvTip.setText("已下载完成");

        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(fileInfo.getName());

        shareParams.setImageData(BitmapFactory.decodeResource(getResources(), fileInfo.getFileIcon()));
        shareParams.setFilePath(filePath);
        shareParams.setShareType(Platform.SHARE_FILE);

        JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
    }

    /**
     * Guards the download callbacks, which can arrive after finish() has been called, from
     * updating views or starting a share.
     */
    private boolean checkCanUpdateUI() {
        return !isFinishing();
    }

    private BaseDownloadTask createDownloadTask(final RepositoryFileInfo fileInfo, boolean init) {
        final String url = fileInfo.getUrl();

        final String path = obtainDownloadPath(fileInfo.getName(), init);
        // The task writes to the computed path, reports up to 300 progress callbacks, and
        // recalculates speed at most every 400 ms.
        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        System.out.println(TAG + " pending 准备资源");
                        // Pending also updates the UI, so the tip shows the byte counts as soon as
                        // they are known.
                        updateProgress(soFarBytes, totalBytes, task.getSpeed());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        updateProgress(soFarBytes, totalBytes, task.getSpeed());
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        System.out.println(TAG + " error 异常");
                        //异常提示重试
                        if (checkCanUpdateUI()) {
                            mBind.tvDownload.setEnabled(true);
                            mBind.tvDownload.setVisibility(View.VISIBLE);
                            mBind.llProgress.setVisibility(View.GONE);
                            mBind.tvDownloadError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                        System.out.println(TAG + " connected 建立连接");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                        System.out.println(TAG + " paused 暂停");
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        System.out.println(TAG + " completed 完成");
                        // The path captured when the task was created is the finished file handed
                        // to the share.
                        showShare(fileInfo, path);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                        System.out.println(TAG + " warn 警告");
                    }
                });
        return task;
    }

    /**
     * Uses the app-specific external files directory when an SD card is present, and internal
     * storage otherwise or when that directory is null. A "temp" subfolder is created there; if
     * anything throws, a fixed literal path is returned.
     */
    public static String getDownloadPath(Context context) {
        try {
            //专属于软件的存储目录，卸载应用自动删除
            File downloadPath = null;
            if (StorageUtil.isSDCardPresent()) {
                downloadPath = context.getExternalFilesDir(null);
            } else {
                downloadPath = context.getFilesDir();
            }
            if (downloadPath == null) {
                downloadPath = context.getFilesDir();
            }
            File file = new File(downloadPath, "temp");
            if (!file.exists())
                file.mkdirs();
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "/sdcard/temp";
    }

    public String obtainDownloadPath(String name, boolean init) {
        // Only the last path segment of the name is kept, so "a/b.pdf" becomes "b.pdf"; a null
        // name becomes "null".
        String fileName = new File(String.valueOf(name)).getName();
        String downloadPath = getDownloadPath(getApplicationContext()) + File.separator + fileName;
        System.out.println(TAG + " 删除 init = " + init + ", downloadPath =" + downloadPath);
        // Deleting both "<path>" and "<path>.temp" prevents the downloader from reusing old data
        // on a fresh start.
        if (init) {
            //删除断点文件，重新下载
            try {
                File file = new File(downloadPath);
                if (file.exists()) {
                    file.delete();
                }
                File temp = new File(downloadPath + ".temp");
                if (temp.exists()) {
                    temp.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloadPath;
    }

    public void updateProgress(int soFarBytes, int totalBytes, int speed) {
        //页面关闭时不更新
        if (!(checkCanUpdateUI()))
            return;
        // A total of -1 means the size is unknown, so the bar spins instead of showing a fraction.
        if (totalBytes == -1) {
            //总大小未知，无需显示具体进度
            mBind.progressBar.setIndeterminate(true);
        } else {
            mBind.progressBar.setMax(totalBytes);
            mBind.progressBar.setProgress(soFarBytes);
        }

        // The tip text follows the same numbers, e.g. 512000 of 1024000 bytes passed through
        // getFormatSize into the resource's two placeholders.
        updateUI(soFarBytes, totalBytes);
    }

    /**
     * Takes doubles so that both int byte counts and the file info's size can be passed; both are
     * formatted by RepositoryFileInfo.getFormatSize.
     */
    private void updateUI(double soFarBytes, double totalBytes) {
        String tip = getResources().getString(R.string.repository_file_download_tip,
                RepositoryFileInfo.getFormatSize(soFarBytes),
                RepositoryFileInfo.getFormatSize(totalBytes));
        mBind.tvTip.setText(tip);
    }

    private void startTask(boolean init) {
        BaseDownloadTask baseDownloadTask = createDownloadTask(mFileInfo, init);
        downloadId = baseDownloadTask.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the screen pauses the last started task, so it does not keep downloading in the
        // background.
        FileDownloader.getImpl().pause(downloadId); //退出页面，暂停下载
    }

}
