/*
 * Downloads the single RepositoryFileInfo passed in the intent, shows its progress, and on
 * completion hands the file to the ShareSDK Wechat platform, closing the screen after any share
 * outcome. onCreate starts a task at once after deleting any earlier copy and its ".temp" file.
 * The download button starts a fresh task on the same path without deleting them, so the partial
 * file stays on disk. The id of the latest task is kept in downloadId, and both the pause button
 * and onDestroy pause that task. Download callbacks touch the views only while the activity is not
 * finishing.
 */
package com.home.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.activity.BaseActivity;
import com.base.util.StorageUtil;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.home.entry.RepositoryFileInfo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class RepDownloadActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key whose value must be a Serializable RepositoryFileInfo; without it the
     * screen shows a toast and closes.
     */
    public static final String BUNDLE_PARAM_FILE_INFO = "RepDownloadActivity.BUNDLE_PARAM_FILE_INFO";
    private static final String TAG = RepDownloadActivity.class.getSimpleName();

    private ImageView mBack;
    private TextView mTitle;
    private ImageView mImgRight;
    private TextView tv_name;
    private TextView tv_tip;
    private View tv_download;
    private View tv_download_error;

    private ProgressBar progressBar;
    private RepositoryFileInfo mFileInfo;
    private ImageView iv_icon;
    private View layout_progress;
    /**
     * Id returned by start() for the most recent task, replaced on every startTask call.
     */
    private int downloadId;
    private View iv_pause;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rep_download_activity);

        mFileInfo = (RepositoryFileInfo) getIntent().getSerializableExtra(BUNDLE_PARAM_FILE_INFO);
        // The early return stops the rest of onCreate, which would otherwise dereference the
        // missing file info.
        if (mFileInfo == null) {
            ToastUtil.toastShow(this, "数据异常，请重试");
            finish();
            return;
        }

        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_download = findViewById(R.id.tv_download);
        tv_download.setOnClickListener(this);
        tv_download_error = findViewById(R.id.tv_download_error);
        layout_progress = findViewById(R.id.layout_progress);
        iv_pause = findViewById(R.id.iv_pause);
        iv_pause.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        mTitle.setText(mFileInfo.getName());

        int id = mFileInfo.getFileIconBig();
        iv_icon.setImageResource(id);
        tv_name.setText(mFileInfo.getName());

        // Shows zero bytes out of the size from the file info until the first progress callback
        // replaces it.
        updateUI(0, mFileInfo.getSize());

        // true clears both the target file and its ".temp" file, so each opening of the screen
        // downloads from zero bytes.
        startTask(true);
        // Sets the inherited screenHotTitle field from the title just shown.
        screenHotTitle = mTitle.getText().toString();
        fake_status_bar = findViewById(R.id.fake_status_bar);
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 暂停下载任务
        FileDownloader.getImpl().pause(downloadId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_download: // 下载按钮
            {
                // The button is disabled once the new task has started, and pausing turns it
                // back on.
                v.setEnabled(true);
                layout_progress.setVisibility(View.VISIBLE);
                tv_download.setVisibility(View.GONE);
                // false keeps any partial file in place and points the new task at the same path.
                startTask(false);
                v.setEnabled(false);
            }
            break;
            case R.id.iv_pause: // 暂停
            {
                // 暂停下载任务
                FileDownloader.getImpl().pause(downloadId);
                tv_download.setEnabled(true);
                tv_download.setVisibility(View.VISIBLE);
                layout_progress.setVisibility(View.GONE);
            }
            break;
        }
    }

    /**
     * Called from the completed callback with the path the task wrote to. It marks the download
     * finished, then shares that file with its small icon as the image, and every share outcome
     * shows a toast and finishes the activity.
     */
    private void showShare(final RepositoryFileInfo fileInfo, String filePath) {
        if (!checkCanUpdateUI()) return;
        // Shrinking the max to 100 clamps a progress of, say, 2048 out of 2048 down to 100 out of
        // 100, so a determinate bar shows full.
        progressBar.setMax(100);
        iv_pause.setVisibility(View.GONE);
        tv_tip.setText("已下载完成");
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setTitle(fileInfo.getName());
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), fileInfo.getFileIcon());
        shareParams.setImageData(bmp);

        shareParams.setFilePath(filePath);
        shareParams.setShareType(Platform.SHARE_FILE);
        // The share goes to the Wechat platform obtained from ShareSDK.
        Platform qzone = ShareSDK.getPlatform(Wechat.NAME);
        qzone.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object>
                    stringObjectHashMap) {
                // The toast and finish are posted with runOnUiThread, so they run on the main
                // thread whichever thread ShareSDK calls back on; onError and onCancel do the
                // same.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShow(getApplicationContext(), "分享成功");
                        finish();
                    }
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                throwable.printStackTrace();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShow(getApplicationContext(), "分享失败");
                        finish();
                    }
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.toastShow(getApplicationContext(), "取消分享");
                        finish();
                    }
                });
            }
        });
        qzone.share(shareParams);
    }

    /**
     * 检查当前页面是否继续刷新UI
     *
     * @return
     */
    private boolean checkCanUpdateUI() {
        // Only isFinishing is checked, so callbacks that arrive after the user leaves skip all
        // view updates.
        if (isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds but does not start the task. The path is resolved, and cleared when isDel is true, at
     * this point, before the download begins.
     */
    private BaseDownloadTask createDownloadTask(final RepositoryFileInfo fileInfo, boolean isDel) {
        final String url = fileInfo.getUrl();
        final String path = obtainDownloadPath(fileInfo.getName(), isDel);

        BaseDownloadTask task = FileDownloader.getImpl().create(url)
                .setPath(path)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        System.out.println(TAG + " pending 准备资源");
                        // Speed is passed along, but updateProgress does not use it.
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
                        // On failure the download button comes back as a retry and the error text
                        // is shown.
                        if (checkCanUpdateUI()) {
                            tv_download.setEnabled(true);
                            tv_download.setVisibility(View.VISIBLE);
                            layout_progress.setVisibility(View.GONE);
                            tv_download_error.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue,
                                             int soFarBytes, int totalBytes) {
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
                        // Uses the same path captured at task creation, so the file shared is the
                        // one written.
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
     * @param fileName 文件名称
     * @param isDel    是否删除缓存
     * @return
     */
    public String obtainDownloadPath(String fileName, boolean isDel) {
        String dirPath = getDownloadPath(getApplicationContext());
        String downloadPath = dirPath + File.separator + fileName;
        if (!isInsideDir(dirPath, downloadPath)) {
            downloadPath = dirPath + File.separator + "_"
                    + String.valueOf(fileName).replace('/', '_').replace('\\', '_');
        }
        System.out.println(TAG + " 删除 init = " + isDel + ", downloadPath =" + downloadPath);
        // Deletes the finished file and its ".temp" partial. delete() results are ignored and any
        // exception is swallowed, so the path is returned either way.
        if (isDel) {
            try {
                File file = new File(downloadPath);
                if (file.exists()) {
                    file.delete();
                }
                file = new File(downloadPath + ".temp");
                if (file.exists()) {
                    file.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return downloadPath;
    }

    /**
     * Compares canonical paths with a trailing separator, so a sibling folder such as "/x/temp2"
     * does not count as inside "/x/temp". An IOException counts as outside, which forces the
     * flattened name.
     */
    private static boolean isInsideDir(String dirPath, String filePath) {
        try {
            String dir = new File(dirPath).getCanonicalPath() + File.separator;
            return new File(filePath).getCanonicalPath().startsWith(dir);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Picks the external app files folder when StorageUtil reports an SD card, otherwise the
     * internal one, and falls back to internal if external is null. It creates a "temp" subfolder
     * there, and on any exception returns the fixed "/sdcard/temp".
     */
    public static String getDownloadPath(Context context) {
        try {
            File baseFile = null;
            if (StorageUtil.isSDCardPresent()) {
                baseFile = context.getExternalFilesDir(null);
            } else {
                baseFile = context.getFilesDir();
            }
            // fix NPE
            if (baseFile == null) {
                baseFile = context.getFilesDir();
            }
            File downFileDir = new File(baseFile, "temp");
            // The mkdirs result is not checked, so the returned folder may not exist.
            if (downFileDir != null && !downFileDir.exists()) {
                downFileDir.mkdirs();
            }
            return downFileDir.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                return "/sdcard/temp";
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return "/sdcard/temp";
    }

    public void updateProgress(int sofar, int total, int speed) {
        if (checkCanUpdateUI()) {
            // 总大小未知时显示不确定进度
            if (total == -1) {
                progressBar.setIndeterminate(true);
            } else {
                progressBar.setMax(total);
                progressBar.setProgress(sofar);
            }

            updateUI(sofar, total);
        }
    }

    /**
     * Both byte counts go through RepositoryFileInfo.getFormatSize and fill the two slots of the
     * repository_file_download_tip string.
     */
    private void updateUI(double sofar1, double total1) {
        tv_tip.setText(getResources().getString(R.string.repository_file_download_tip, RepositoryFileInfo.getFormatSize(sofar1), RepositoryFileInfo.getFormatSize(total1)));
    }

    /**
     * start() returns the new task's id, which is kept so pausing targets the latest task.
     */
    private void startTask(boolean isDel) {
        // 启动下载任务
        downloadId = createDownloadTask(mFileInfo, isDel).start();
    }

}
