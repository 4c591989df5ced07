/*
 * Fetches one repository file's details by fileId through RepositoryModel. When the matching
 * GetRepositoryDetailsEvent arrives, it stores the RepositoryFileInfo, sets the title and collect
 * icon, and loads the file's preview URL in a DSBridge WebView. mRepositoryFileInfo is read by the
 * collect actions, the collection event handlers and the JavaScript bridge, and it stays null
 * until the details arrive. Collect and uncollect go through CollectionModel. On success the icon
 * flips and an EbusCollection is posted for the list screen. WebView error callbacks, a 404 title
 * and onPageFinished share the isError flag to decide between showing the page and the error view.
 */
package com.module.home.app.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ImageShowActivity;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppRepositoryDetailsBinding;
import com.google.gson.Gson;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.bean.RepositoryPdfResp;
import com.module.home.app.event.EbusCollection;
import com.module.home.app.event.GetRepositoryDetailsEvent;
import com.module.home.app.model.RepositoryModel;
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

import wendu.dsbridge.CompletionHandler;

@Route(path = "/home/app/BaseCaseDetailsActivity")
public class BaseCaseDetailsActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Requests are sent with this tag, and each handler ignores events carrying any other tag.
     */
    private static String TAG = BaseCaseDetailsActivity.class.getSimpleName();
    ActivityHomeAppRepositoryDetailsBinding mBind;
    private RepositoryModel repositoryModel;
    private String repositoryId;
    private RepositoryFileInfo mRepositoryFileInfo;
    private TextView mTxtNoData;
    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    private boolean isSuccess = false;
    /**
     * Set by showErrorPage, then read and cleared by onPageFinished, so a failure affects only the
     * load it belongs to.
     */
    private boolean isError = false;
    /**
     * collection is never assigned in this class, so it stays 0 and the first header icon is
     * always the collect one.
     */
    private int collection, functionType;
    private CollectionModel collectionModel;
    /**
     * Stays "1" when the caller passes no enterFrom or an empty one.
     */
    private String enterFrom = "1";
    /**
     * Volatile because onPageStarted writes it on the UI thread, while the JsApi methods read it
     * on the thread the WebView uses for JavaScript calls.
     */
    private volatile String currentPageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_repository_details,
                null,
                false);
        setCenterView(mBind.getRoot());

        repositoryModel = new RepositoryModel(mContext.getApplicationContext());
        collectionModel = new CollectionModel(mContext.getApplicationContext());
        initUI();
        initData();
        // Called after initData, because the request uses repositoryId, functionType and enterFrom
        // read there.
        getRepositoryDetails();
    }

    private void initData() {
        repositoryId = getIntent().getStringExtra("fileId");
        functionType = getIntent().getIntExtra("functionType", 4);
        String str = getIntent().getStringExtra("enterFrom");
        if (StringUtils.isNotEmpty(str)) {
            enterFrom = str;
        }
        // The uncollect action is installed only after mRepositoryFileInfo has been set, from the
        // details handler or after a successful collect.
        initHeaderRight(collection);
    }

    /**
     * 0 shows the collect action, and any other value shows the uncollect action. Both act on
     * mRepositoryFileInfo, and a collect tap before the details arrive is ignored.
     */
    private void initHeaderRight(int collection) {
        if (collection == 0) {
            setHeaderRightIcon(R.mipmap.common_collect_icon, item -> {
                addCollect("5");
                return false;
            });
        } else {
            setHeaderRightIcon(R.mipmap.common_collect_pressedicon, item -> {
                CancelCollect("5");
                return false;
            });
        }
    }

    @SuppressWarnings("deprecation")
    private void initUI() {

        // The header back button steps back through the WebView history first and closes the
        // screen only when there is none.
        setHeaderLeftClick(v -> {
            dismissSoftKeyboard(mActivity);
            if (mBind.webview.canGoBack()) {
                mBind.webview.goBack();
            } else {
                finish();
            }

        });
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
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        mBind.webview.setOnLongClickListener(v -> true);
        // Registers JsApi with an empty namespace, so page scripts call its methods by their bare
        // names.
        mBind.webview.addJavascriptObject(new JsApi(), "");
        mBind.webview.setBackgroundColor(ContextCompat.getColor(this, com.zhihu.matisse.R.color.bg_color));
        mBind.webview.getSettings().setSupportZoom(true);
        mBind.webview.getSettings().setBuiltInZoomControls(true);
        mBind.webview.getSettings().setDisplayZoomControls(false);
        mBind.webview.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the URL of every page that starts loading. The JsApi methods compare it
                // with the preview origin.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From M on, the request-based overload below handles errors and limits them to
                // the main frame. Returning here keeps its super call from reaching showErrorPage
                // a second time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorPage();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed main document shows the error view. A failed image or script
                // inside the page does not.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // This also runs after a failed load. In that case isError keeps the WebView
                // hidden, and clearing the flag lets a later reload show the page again if it
                // succeeds.
                hideLoading();
                if (!isError) {
                    isSuccess = true;
                    mBind.webview.setVisibility(View.VISIBLE);
                }
                isError = false;
                super.onPageFinished(view, url);
            }
        });
        mBind.webview.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 hides the error view. A reload started from the refresh
                // button therefore clears the error view as soon as loading begins.
                if (newProgress == 100) {
                    mBind.progressBar.setVisibility(View.GONE);
                } else {
                    mBind.progressBar.setVisibility(View.VISIBLE);
                    mBind.progressBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any page title containing 404, such as "404 Not Found", is treated as a failed
                // load.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void getRepositoryDetails() {

        // The reply arrives as a GetRepositoryDetailsEvent carrying TAG.
        repositoryModel.getRepositoryDetails(repositoryId, functionType, enterFrom, TAG);
    }

    private boolean isPreviewOrigin(String url) {
        RepositoryFileInfo info = mRepositoryFileInfo;
        if (info == null || url == null || info.getPreview() == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri preview = Uri.parse(info.getPreview());
        return page.getScheme() != null && page.getScheme().equalsIgnoreCase(preview.getScheme())
                && page.getHost() != null && page.getHost().equalsIgnoreCase(preview.getHost())
                && page.getPort() == preview.getPort();
    }

    /**
     * 页面加载失败的时候进行页面的提示
     */
    private void showErrorPage() {
        // Setting isError stops the onPageFinished that follows from showing the WebView again.
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mBind.webview.setVisibility(View.GONE);
    }

    @SuppressWarnings("unchecked")
    private void addCollect(String type) {
        if (mRepositoryFileInfo == null) {
            return;
        }

        // The id is turned into a string by concatenation. The result arrives as an
        // AddCollectionEvent with TAG.
        collectionModel.addCollect("" + mRepositoryFileInfo.getId(), type, mRepositoryFileInfo.getName(),
                TAG);
    }

    @SuppressWarnings("unchecked")
    private void CancelCollect(String type) {
        // The result arrives as a CancelCollectionEvent with TAG.
        collectionModel.cancelCollect("" + mRepositoryFileInfo.getId(), type, mRepositoryFileInfo.getName(),
                TAG);
    }

    @Override
    public void onBackPressed() {
        if (mBind.webview.canGoBack()) {
            mBind.webview.goBack(); //goBack()表示返回webView的上一页面
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // btn_back_page closes the screen. btn_refresh reloads the current page, and
        // onProgressChanged then hides the error view.
        switch (v.getId()) {
            case R.id.img_cancel:
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                mBind.webview.reload();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        if (mBind.webview != null) {
            // Child views are removed and the WebView is destroyed before super.onDestroy runs.
            mBind.webview.removeAllViews();
            mBind.webview.destroy();
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCollectionEvent(AddCollectionEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();

                    // The local flag, the header action and the list screen are all updated. The
                    // posted EbusCollection(1) reaches BaseCaseActivity.getCollection, which
                    // updates the item tapped there.
                    mRepositoryFileInfo.setCollection(1);
                    setHeaderRightIcon(R.mipmap.common_collect_pressedicon, item -> {
                        CancelCollect("5");
                        return false;
                    });

                    EventBus.getDefault().post(new EbusCollection(1));
                    ToastUtils.showLong(mContext, "已收藏");

                    break;
                case 3:
                    hideLoading();
                    // On failure the icon and flag stay as they were, and the message from the
                    // event is shown.
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();

                    // This mirrors the collect success path: flag 0, collect icon, and
                    // EbusCollection(0) for the list screen.
                    mRepositoryFileInfo.setCollection(0);
                    setHeaderRightIcon(R.mipmap.common_collect_icon, item -> {
                        addCollect("5");
                        return false;
                    });

                    EventBus.getDefault().post(new EbusCollection(0));
                    ToastUtils.showLong(mContext, "已取消收藏");
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }

    }

    @SuppressWarnings("deprecation")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRepositoryDetailsEvent(GetRepositoryDetailsEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (null != event.getArg3()) {
                        // A response without data leaves the title, icon and WebView unchanged.
                        mRepositoryFileInfo = event.getArg3();
                        screenHotTitle = mRepositoryFileInfo.getName();
                        setHeaderTitle(screenHotTitle);
                        // The header icon now follows the server's collection value instead of the
                        // initial 0.
                        initHeaderRight(mRepositoryFileInfo.getCollection());

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("文件名称", mRepositoryFileInfo.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Loading the preview fires onPageStarted, which records the URL that the
                        // bridge methods check against this same preview.
                        mBind.webview.loadUrl(mRepositoryFileInfo.getPreview());
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    /**
     * Hands a download URL to whichever app handles ACTION_VIEW for it.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    class JsApi {

        @JavascriptInterface
        public String getUserInfo(Object msg) {
            Log.i("---getUserInfo--", "" + msg.toString());
            if (!isPreviewOrigin(currentPageUrl)) {
                return null;
            }
            Account data = SharePreferenceHelper.GetAccount(BaseCaseDetailsActivity.this);
            AccountH5Resp accountH5Resp = new AccountH5Resp();

            accountH5Resp.setAccount(data.getUserResp().getAccount());
            accountH5Resp.setAccountId(data.getUserResp().getAccountId());
            accountH5Resp.setCooperation(data.getUserResp().getCooperation());
            accountH5Resp.setCreatedAt(data.getUserResp().getCreatedAt());
            accountH5Resp.setDeleted(data.getUserResp().isDeleted());
            accountH5Resp.setEmail(data.getUserResp().getEmail());
            accountH5Resp.setEnabled(data.getUserResp().isEnabled());
            accountH5Resp.setGender(data.getUserResp().isGender());
            accountH5Resp.setId(data.getUserResp().getId());
            accountH5Resp.setMobile(data.getUserResp().getMobile());
            accountH5Resp.setName(data.getUserResp().getName());
            accountH5Resp.setWechatOpenId(data.getUserResp().getWechatOpenId());
            accountH5Resp.setWechatUnionId(data.getUserResp().getWechatUnionId());
            accountH5Resp.setOrganizings(data.getOrganizings());
            accountH5Resp.setToken(data.getUserResp().getToken());
            Gson gson = new Gson();
            return gson.toJson(accountH5Resp);
        }

        @JavascriptInterface
        public void showLoadings(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    openLoading();
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void hideLoading(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    closeLoading();
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public String getFileInfo(Object msg) {
            if (!isPreviewOrigin(currentPageUrl)) {
                return null;
            }
            Account data = SharePreferenceHelper.GetAccount(BaseCaseDetailsActivity.this);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());
            if (data != null) {
                RepositoryPdfResp accountH5Resp = new RepositoryPdfResp();
                accountH5Resp.setUserName(data.getUserResp().getName());
                accountH5Resp.setUrl(mRepositoryFileInfo.getUrl());
                accountH5Resp.setDate(simpleDateFormat.format(curDate));
                Gson gson = new Gson();
                return gson.toJson(accountH5Resp);
            }
            return null;
        }

        @JavascriptInterface
        public void popupImagePreviewViewController(Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    ImageShowActivity.startImageActivity(BaseCaseDetailsActivity.this,
                            mBind.ivDefault,
                            msg.toString(), true);

                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }
    }
}
