/*
 * Shows one repository file in a DWebView: the file id and function type come from the launching
 * intent, a details request is sent, and the EventBus reply supplies the title and the preview URL
 * to load. A WebViewClient and WebChromeClient keep the web view, progress bar and no-data panel
 * in step through the isError flag, which showErrorPage sets and onPageFinished reads and clears.
 * A menu dialog opens download or share flows, which depend on file size and network type, and
 * toggles the collection state through CollectionModel, whose EventBus replies update the local
 * file info and send a local broadcast. JsApi exposes account and file data to page scripts;
 * getUserInfo answers only while the current page matches the preview URL's scheme, host and port.
 */
package com.module.home.app.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.google.gson.Gson;
import com.calsario.ZhuGeiIoEventParams;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryPdfResp;
import com.module.home.app.event.GetRepositoryDetailsEvent;
import com.module.home.app.model.RepositoryModel;
import com.module.home.app.view.widget.RepositoryMenuDialog;
import com.module.mine.collection.event.AddCollectionEvent;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.model.CollectionModel;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * Lets ARouter open this screen by this path; callers must still put the "fileId" string and
 * optional "functionType" int extras that initData reads.
 */
@Route(path = "/home/app/RepositoryDetailsActivity")
public class RepositoryDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used as the request tag for every model call here, and every EventBus handler ignores events
     * whose tag differs.
     */
    private static String TAG = RepositoryDetailsActivity.class.getSimpleName();

    private TextView mTitle;
    private String repositoryId;
    private ImageView mBack;
    private ImageView mImgRight;
    private ImageView mImageNoData;

    private TextView mTxtNoData;
    private DWebView mDwebView;
    /**
     * Set true when a page finishes without an error and cleared by showErrorPage.
     */
    private boolean isSuccess = false;
    /**
     * Set by showErrorPage during a load so onPageFinished keeps the web view hidden, then reset
     * at the end of that onPageFinished.
     */
    private boolean isError = false;
    private ImageView mImgCancel;
    private ProgressBar mProgessBar;
    private RelativeLayout mRlNodataView;
    private View fake_status_bar;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    private RepositoryModel model;
    private RepositoryFileInfo mRepositoryFileInfo;
    private RepositoryMenuDialog mRepositoryMenuDialog;
    private int functionType;//工作清单：0  SOP作业标准化指导卡：1  品质风险案例库：2
    private CollectionModel collectModel;//收藏
    private EditDialog mloadwWarningDialog;
    /**
     * Written on the UI thread in onPageStarted and read by isTrustedPage, which runs on the
     * JavaScript bridge thread.
     */
    private volatile String mCurrentUrl;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before getRepositoryDetails so the loading and result events of
        // the first request reach this activity.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setContentView(R.layout.repository_details_activity);
        // Creates the model and the web view clients, so it must run before getRepositoryDetails,
        // which uses the model.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
        initData();
        getRepositoryDetails();
        // Captures whatever title text is shown at this moment; later title changes from the
        // details response do not update it.
        screenHotTitle = mTitle.getText().toString();
    }


    /**
     * functionType defaults to 0 when the extra is absent; a missing "fileId" leaves repositoryId
     * null and it is still sent in the request.
     */
    private void initData(){
        repositoryId = getIntent().getStringExtra("fileId");
        functionType = getIntent().getIntExtra("functionType",0);
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mImgRight = (ImageView) findViewById(R.id.img_right);
        mImgRight.setOnClickListener(this);
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setImageResource(R.mipmap.home_app_repository_file_more);

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("您找的页面不存在");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);

        mBtnBackPage = (Button) findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnRefresh = (Button) findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        mImgCancel = (ImageView) findViewById(R.id.img_cancel);
        mImgCancel.setVisibility(View.GONE);
        mImgCancel.setOnClickListener(this);
        mImgCancel.setImageResource(R.mipmap.img_webview_cancel);

        mProgessBar = (ProgressBar) findViewById(R.id.progress_bar);

        mDwebView = (DWebView) findViewById(R.id.webview);
        // Consuming every long press by returning true stops the web view's default long-press
        // behaviour, such as text selection.
        mDwebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The empty namespace lets page scripts call the JsApi methods by their bare names.
        mDwebView.addJavascriptObject(new JsApi(), "");
        mDwebView.setBackgroundColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.bg_color));
        mDwebView.getSettings().setSupportZoom(true);
        mDwebView.getSettings().setBuiltInZoomControls(true);
        mDwebView.getSettings().setDisplayZoomControls(false);

        mDwebView.setWebViewClient(new WebViewClient() {

            // Records every page start, including in-page navigations, so isTrustedPage always
            // compares against the page now loading.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mCurrentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From API 23 the request-based overload below handles errors, so this legacy
                // callback only shows the error page on older versions.
                if (Build.VERSION.SDK_INT < 23) {
                    showErrorPage();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images are ignored; only a failing main
                // document replaces the page with the error panel.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            // Runs after error pages too, which is why it checks isError before making the web
            // view visible and enabling the cancel icon.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (!isError) {
                    isSuccess = true;
                    mDwebView.setVisibility(View.VISIBLE);
                    //判断页面是否可以后退
                    if (mDwebView.canGoBack()) {
                        mImgCancel.setVisibility(View.VISIBLE);
                    } else {
                        mImgCancel.setVisibility(View.GONE);
                    }
                }
                // Clearing the flag here lets a later reload or navigation succeed after an
                // earlier error.
                isError = false;
                super.onPageFinished(view, url);
            }
        });

        mDwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgessBar.setVisibility(View.GONE);
                } else {
                    mProgessBar.setVisibility(View.VISIBLE);
                    mProgessBar.setProgress(newProgress);
                    // Any load in progress, such as one started by the refresh button, hides the
                    // error panel; the web view itself stays hidden until onPageFinished finds no
                    // error.
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Treats any page title containing "404" as a missing page, for servers that
                // answer with a normal response but a not-found page.
                if (title.contains("404")){
                    showErrorPage();
                }
            }
        });
        model = new RepositoryModel(getApplicationContext());
    }

    private void getRepositoryDetails() {
        model.getRepositoryDetails(repositoryId, functionType, "1", TAG);
    }

    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRepositoryDetailsEvent(GetRepositoryDetailsEvent event) {
        if (!TAG.equals(event.getRequestTag())) {
            return;
        }
        // what 1 marks the request starting, 2 a server reply and 3 a request failure whose
        // message is in arg4.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                RepositoryFileInfo data = event.getArg3();
                // A reply with a non-zero code or no data only hides the loading view, leaving the
                // web view empty.
                if (0 == event.getCode()) {
                    if (null != data) {
                        mRepositoryFileInfo = data;
                        mTitle.setText(mRepositoryFileInfo.getName());

                        JSONObject jsonObject =new JSONObject();
                        try {
                            jsonObject.put("文件名称",mRepositoryFileInfo.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Only function types 0, 1 and 2 send a statistics event; any other value
                        // still loads the preview.
                        if (functionType == 0) {
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入工作清单页面-查看文件",jsonObject));
                        }else if (functionType == 1){
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入知识库-SOP作业标准化指导卡页面-查看文件",jsonObject));
                        }else if (functionType == 2) {
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入知识库-品质风险案例库页面-查看文件",jsonObject));
                        }
                        Log.i("------>>>", mRepositoryFileInfo.getPreview());
                        // The preview URL saved in mRepositoryFileInfo is also the reference
                        // isTrustedPage compares page URLs against.
                        mDwebView.loadUrl(mRepositoryFileInfo.getPreview());
                    }
                }
                break;
            case 3:
                hideLoading();
                ToastUtil.toastShow(this, event.getArg4());
                break;
        }
    }

    /**
     * Hides the web view and shows the no-data panel with its back and refresh buttons.
     */
    private void showErrorPage() {
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mDwebView.setVisibility(View.GONE);
    }

    /**
     * 下载菜单
     */
    private void repostioryDialog() {
        // Does nothing until the details reply has set mRepositoryFileInfo, or while the dialog is
        // already open; the dialog instance is created once and reused.
        if ((mRepositoryMenuDialog == null || !mRepositoryMenuDialog.isShowing()) && mRepositoryFileInfo != null) {
            if (mRepositoryMenuDialog == null) {
                mRepositoryMenuDialog = new RepositoryMenuDialog(this);
            }
            // Listeners are attached again on each opening, so every callback reads the current
            // mRepositoryFileInfo.
            mRepositoryMenuDialog.changUi(mRepositoryFileInfo.isUnlimited());
            mRepositoryMenuDialog.setClickCallbackListener(new RepositoryMenuDialog.ItemClickCallbackListener() {
                @Override
                public void fromWeixin(RepositoryMenuDialog dialog) {
                    // isNetworkEnabled is read as -1 for no connection, 0 for the case that asks
                    // for confirmation above 2 MB, and any other value to go straight on.
                    if (NetworkUtil.isNetworkEnabled(RepositoryDetailsActivity.this) == -1) {
                        ToastUtil.toastShow(RepositoryDetailsActivity.this, "网络连接失败，请检查网络");
                    } else if (NetworkUtil.isNetworkEnabled(RepositoryDetailsActivity.this) == 0) {
                        // Size is divided by 1048576 and compared with 2; a size of 3145728 gives
                        // 3.0, so the confirmation dialog opens instead of RepDownloadActivity.
                        if(mRepositoryFileInfo.getSize() / (1024.0 * 1024) >= 2){
                            loadwWarningDialog(1);
                        }else {
                            Intent intent = new Intent(RepositoryDetailsActivity.this, RepDownloadActivity.class);
                            intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", mRepositoryFileInfo);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(RepositoryDetailsActivity.this, RepDownloadActivity.class);
                        intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", mRepositoryFileInfo);
                        startActivity(intent);
                    }



                }

                // The 10 MB check comes before the network-type check, so a file of 12582912
                // (12.0) is refused on any connected network, while 3145728 (3.0) asks for
                // confirmation only when the network value is 0.
                @Override
                public void fromDownload(RepositoryMenuDialog dialog) {
                    double size = mRepositoryFileInfo.getSize();
                    if (NetworkUtil.isNetworkEnabled(RepositoryDetailsActivity.this) == -1) {
                        ToastUtil.toastShow(RepositoryDetailsActivity.this, "网络连接失败，请检查网络");
                    } else if (size / (1024 * 1024) >= 10) {
                        ToastUtil.toastShow(RepositoryDetailsActivity.this, "文件大于10MB,请下载后通过微信发送");
                    } else if (NetworkUtil.isNetworkEnabled(RepositoryDetailsActivity.this) == 0) {
                            if(size / (1024 * 1024) >= 2){
                                loadwWarningDialog(2);
                            }else {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(mRepositoryFileInfo.getUrl());
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(content_url);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(mRepositoryFileInfo.getUrl());
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setData(content_url);
                            startActivity(intent);
                        }
                }

                @Override
                public void fromCollect(RepositoryMenuDialog dialog) {
                    // A collection value of 0 means not yet collected; any other value is treated
                    // as collected and sends a cancel request.
                    if(mRepositoryFileInfo.getCollection() == 0){
                        addCollect();
                    }else {
                        CancelCollect();
                    }
                }
            });
            mRepositoryMenuDialog.show();
            // The label is set after show so it always matches the current collection state.
            if(mRepositoryFileInfo.getCollection() == 0){
                mRepositoryMenuDialog.tv_collect.setText("收藏");
            }else {
                mRepositoryMenuDialog.tv_collect.setText("取消收藏");
            }
        }
    }


    /**
     * type 1 continues to RepDownloadActivity and type 2 to the browsable VIEW intent; any other
     * type only dismisses the dialog.
     */
    private void loadwWarningDialog(final int type) {
        if (mloadwWarningDialog == null) {
            mloadwWarningDialog = new EditDialog(RepositoryDetailsActivity.this);
        }
        mloadwWarningDialog.show();
        // Both button listeners are replaced on each call, so the reused dialog always acts on the
        // latest type and file info.
        mloadwWarningDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mloadwWarningDialog.dismiss();
            }
        });
        // The prompt shows the file's formatted size so the user sees how much data the operation
        // will use.
        mloadwWarningDialog.tv.setText("您当前处于移动网络，该操作会消耗" + mRepositoryFileInfo.getFormatSize() + "流量，是否继续？");
        mloadwWarningDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mloadwWarningDialog.dismiss();
                switch (type) {
                    case 1:
                        Intent intent = new Intent(RepositoryDetailsActivity.this, RepDownloadActivity.class);
                        intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO", mRepositoryFileInfo);
                        startActivity(intent);

                        break;
                    case 2:

                        Intent intent1 = new Intent();
                        intent1.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(mRepositoryFileInfo.getUrl());
                        intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent1.setData(content_url);
                        startActivity(intent1);

                        break;
                }

            }
        });
    }

    //增加收藏
    private void addCollect(){
        // The model is created lazily and shared by the add and cancel collection requests.
        if(collectModel == null){
            collectModel = new CollectionModel(getApplicationContext());
        }
        collectModel.addCollect(mRepositoryFileInfo.getId() + "","3",mRepositoryFileInfo.getName(), TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCollectionEvent(AddCollectionEvent event) {
        // what 1 is only the loading notice and carries no result, so it is skipped.
        if (!TAG.equals(event.getRequestTag()) || event.getWhat() == 1) {
            return;
        }
        // Any what other than 2 becomes code -1 with the arg4 message; for example a what of 3
        // shows arg4 as a toast and leaves the collection state unchanged.
        int code = event.getWhat() == 2 ? event.getCode() : -1;
        String message = event.getWhat() == 2 ? event.getMessage() : event.getArg4();
        if(code == 0){
            // The local flag is changed before the broadcast so the broadcast carries the new
            // state.
            mRepositoryFileInfo.setCollection(1);
            sendCollectSuccessNotification();
            ToastUtil.toastShow(RepositoryDetailsActivity.this,"已收藏");
        }else {
            ToastUtil.toastShow(RepositoryDetailsActivity.this,message);
        }
    }

    //取消收藏
    private void CancelCollect(){
        if(collectModel == null){
            collectModel = new CollectionModel(getApplicationContext());
        }
        // The cancel request sends an empty name, unlike the add request, which sends the file
        // name.
        collectModel.cancelCollect(mRepositoryFileInfo.getId() + "","3","", TAG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        // Same filtering and code mapping as onAddCollectionEvent: loading notices are ignored and
        // non-2 results count as failures.
        if (!TAG.equals(event.getRequestTag()) || event.getWhat() == 1) {
            return;
        }
        int code = event.getWhat() == 2 ? event.getCode() : -1;
        String message = event.getWhat() == 2 ? event.getMessage() : event.getArg4();
        if(code == 0){
            mRepositoryFileInfo.setCollection(0);
            sendCollectSuccessNotification();
            ToastUtil.toastShow(RepositoryDetailsActivity.this,"已取消收藏");
        }else {
            ToastUtil.toastShow(RepositoryDetailsActivity.this,message);
        }
    }

    /**
     * Sent after both adding and cancelling, so receivers read the "collection" extra (1 or 0) to
     * learn which change happened.
     */
    private void sendCollectSuccessNotification() {
        Intent intent = new Intent();
        // Receivers registered with LocalBroadcastManager for this action get the file id and the
        // new collection value.
        intent.setAction("ACTION_COLLECT_SUCCESS");
        intent.putExtra("fileId", mRepositoryFileInfo.getId());
        intent.putExtra("collection", mRepositoryFileInfo.getCollection());
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);

        mLocalBroadcastManager.sendBroadcast(intent);
    }


    /**
     * Walks back through the web view's history first and only finishes the activity when no
     * earlier page is left.
     */
    @Override
    public void onBackPressed() {
        //判断webview是否为最后一个页面
        if (mDwebView.canGoBack()) {
            mDwebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                dismissSoftKeyboard(this);
                if (mDwebView.canGoBack()) {
                    //页面可以后退
                    mDwebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_right:
                repostioryDialog();
                break;
            case R.id.img_cancel:
            // The cancel icon and the error panel's back button leave the screen at once, skipping
            // the web view history that the back arrow walks through.
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                //刷新
                mDwebView.reload();
                break;
        }
    }

    /**
     * Unregistering from EventBus stops handlers from touching views after the activity is
     * destroyed; the menu dialog also gets its own destroy call.
     */
    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mRepositoryMenuDialog != null) {
            mRepositoryMenuDialog.destroy();
        }
        super.onDestroy();
    }



    /**
     * Compares the page now loading with the preview URL from the details reply, and returns false
     * until that reply has arrived or before any page has started.
     */
    private boolean isTrustedPage() {
        RepositoryFileInfo info = mRepositoryFileInfo;
        String current = mCurrentUrl;
        // The fields are copied into locals first because the UI thread may change them while this
        // runs on the bridge thread.
        if (info == null || info.getPreview() == null || current == null) {
            return false;
        }
        Uri trusted = Uri.parse(info.getPreview());
        Uri page = Uri.parse(current);
        return trusted.getHost() != null && trusted.getHost().equalsIgnoreCase(page.getHost())
                && trusted.getScheme() != null && trusted.getScheme().equalsIgnoreCase(page.getScheme())
                && trusted.getPort() == page.getPort();
    }

    /**
     * Methods are reached by page scripts through the DWebView bridge, which calls them off the UI
     * thread.
     */
    class JsApi {
        @JavascriptInterface
        public String getUserInfo(Object msg) {
            Log.i("---getUserInfo--", "" + msg.toString());
            // Pages other than the preview's scheme, host and port get null instead of account
            // data.
            if (!isTrustedPage()) {
                return null;
            }
            // Copies the stored account's user fields, organizings and token into an AccountH5Resp
            // and returns it as Gson JSON.
            Account account = SharePreferenceHelper.GetAccount(RepositoryDetailsActivity.this);

            AccountH5Resp accountH5Resp = new AccountH5Resp();
            accountH5Resp.setAccount(account.getUserResp().getAccount());
            accountH5Resp.setAccountId(account.getUserResp().getAccountId());
            accountH5Resp.setCooperation(account.getUserResp().getCooperation());
            accountH5Resp.setCreatedAt(account.getUserResp().getCreatedAt());
            accountH5Resp.setDeleted(account.getUserResp().isDeleted());
            accountH5Resp.setEmail(account.getUserResp().getEmail());
            accountH5Resp.setEnabled(account.getUserResp().isEnabled());
            accountH5Resp.setGender(account.getUserResp().isGender());
            accountH5Resp.setId(account.getUserResp().getId());
            accountH5Resp.setMobile(account.getUserResp().getMobile());
            accountH5Resp.setName(account.getUserResp().getName());
            accountH5Resp.setWechatOpenId(account.getUserResp().getWechatOpenId());
            accountH5Resp.setWechatUnionId(account.getUserResp().getWechatUnionId());
            accountH5Resp.setOrganizings(account.getOrganizings());
            accountH5Resp.setToken(account.getUserResp().getToken());
            return new Gson().toJson(accountH5Resp);
        }

        /**
         * Returns the user's name, the file URL and today's date formatted as yyyy-MM-dd,
         * serialized with Gson.
         */
        @JavascriptInterface
        public String getFileInfo(Object msg){
            Account account= SharePreferenceHelper.GetAccount(RepositoryDetailsActivity.this);
            String json =null;
            SimpleDateFormat sdf_date = new SimpleDateFormat("yyyy-MM-dd");

            Date date = new Date(System.currentTimeMillis());
            // When no account is stored, the method returns null rather than a partly filled
            // object.
            if (account!=null){
                RepositoryPdfResp repositoryPdfResp = new RepositoryPdfResp();
                repositoryPdfResp.setUserName(account.getUserResp().getName());
                repositoryPdfResp.setUrl(mRepositoryFileInfo.getUrl());
                repositoryPdfResp.setDate(sdf_date.format(date));

                json = new Gson().toJson(repositoryPdfResp);
            }

            return json;
        }
    }

    /**
     * Hands a download URL to whatever app handles a plain VIEW intent for it, instead of
     * downloading inside the web view.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }
}
