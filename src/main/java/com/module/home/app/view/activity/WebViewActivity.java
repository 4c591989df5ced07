/*
 * Shows a web page in a DWebView, with the URL, title and options taken from intent extras. When a
 * cookie extra is given, it is written into the WebView cookie store before the page loads;
 * otherwise all stored cookies are cleared. Load failures switch the screen to a no-data panel
 * through the shared isError flag, which the next onPageFinished reads and resets. A header icon
 * adds or cancels a collection entry, and the results arrive as EventBus events filtered by TAG.
 * In type 1, each finished page is checked for a username cookie, which is then sent as a binding
 * request.
 */
package com.module.home.app.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppWebviewBinding;
import com.module.home.app.event.PutBindingBipFromH5Event;
import com.module.home.app.model.AppBipModel;
import com.module.mine.collection.event.AddCollectionEvent;
import com.module.mine.collection.event.CancelCollectionEvent;
import com.module.mine.collection.model.CollectionModel;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.DWebView;

@Route(path = "/home/app/WebViewActivity")
public class WebViewActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = WebViewActivity.class.getSimpleName();
    private String url;
    private String title;
    /**
     * Only the value 1 changes behaviour in the shown code: onPageFinished then calls getUserName.
     */
    private int type;       //类型（0=默认，1=BIP重新绑定，）
    private String cookie;  //cookie
    /**
     * When empty, synCookies uses LtpaToken as the cookie name.
     */
    private String key;     //key
    private String path;    //路径
    private String domain;  //域名
    /**
     * A non-empty id together with a cookie enables the collect icon, and the id is returned to
     * the caller when isChange is set.
     */
    private String id;      //应用id，用户收藏
    private boolean isCollected;//是否收藏,用户收藏

    private boolean isSuccess = false;
    /**
     * Set by showErrorPage so that the following onPageFinished keeps the web view hidden; that
     * callback then clears it so a later reload can succeed.
     */
    private boolean isError = false;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    ActivityHomeAppWebviewBinding mBind;
    private CollectionModel collectionModel;
    private AppBipModel appBipModel;
    /**
     * Becomes true after any successful add or cancel, and decides whether going back returns
     * RESULT_OK with id and collected.
     */
    private boolean isChange = false;//记是有收藏修改

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and placed into the base layout by setCenterView; this must
        // happen before initUI, which reads mBind and finds views in that layout.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_webview, null, false);
        setCenterView(mBind.getRoot());
        collectionModel = new CollectionModel(mContext.getApplicationContext());
        appBipModel = new AppBipModel(mContext.getApplicationContext());
        // initUI must run first because initData ends with loadUrl, and the clients must already
        // be set to catch the first page's callbacks.
        initUI();
        initData();
    }

    private void initUI() {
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

        // Network images stay blocked until onPageFinished succeeds, so the text of the page can
        // render before its images.
        mBind.webView.getSettings().setBlockNetworkImage(true);
        mBind.webView.getSettings().setSupportZoom(true);
        mBind.webView.getSettings().setBuiltInZoomControls(true);
        // Keeps pinch zoom available while hiding the on-screen zoom buttons.
        setZoomControlGone(mBind.webView);
        mBind.webView.setDownloadListener(new MyWebViewDownLoadListener());
        // Returning true consumes the long press, so the WebView's default long-press handling
        // does not run.
        mBind.webView.setOnLongClickListener(view -> true);
        mBind.webView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, java.lang.String description, java.lang.String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and later, the request-based overload below handles errors; its super call
                // can also reach this method, so returning here stops the error page being shown
                // twice.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorPage();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failure of the main page shows the error panel; a failed image or script
                // leaves the page visible.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Trace: a failed load calls showErrorPage, so isError is true and the page stays
                // hidden; isError is then reset to false, so pressing refresh and loading
                // successfully shows the page again.
                if (!isError) {
                    mBind.webView.getSettings().setBlockNetworkImage(false);
                    isSuccess = true;
                    mBind.webView.setVisibility(View.VISIBLE);
                    // The close icon appears only when there is web history, letting the user
                    // leave from a deep page in one tap instead of stepping back through every
                    // page.
                    if (mBind.webView.canGoBack()) {
                        toolbarBinding.imgCancel.setVisibility(View.VISIBLE);
                        toolbarBinding.imgCancel.setOnClickListener(view1 -> finish());
                    } else {
                        toolbarBinding.imgCancel.setVisibility(View.GONE);
                    }

                    if (type == 1) {
                        getUserName(url);
                    }
                }
                isError = false;
                super.onPageFinished(view, url);
            }
        });
        mBind.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 also hides the no-data panel, which clears the error view
                // when a reload starts; the web view itself only reappears in onPageFinished.
                if (newProgress == 100) {
                    mBind.progressBar.setVisibility(View.GONE);
                } else {
                    mBind.progressBar.setVisibility(View.VISIBLE);
                    mBind.progressBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, java.lang.String title) {
                super.onReceivedTitle(view, title);
                // A title containing 404 is treated as an error even when the load itself reported
                // no failure.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
    }

    private void setZoomControlGone(DWebView view) {
        Field field;
        try {
            // Replaces the WebView's internal zoom-button controller with one whose controls are
            // hidden; if the field does not exist, the exception is only printed and the default
            // controls remain.
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        // Falls back to the navTitle extra when the title extra is empty.
        if (StringUtils.isEmpty(title)) {
            title = getIntent().getStringExtra("navTitle");
        }
        screenHotTitle = title;
        setHeaderTitle(screenHotTitle);
        type = getIntent().getIntExtra("type", 0);
        cookie = getIntent().getStringExtra("cookie");
        key = getIntent().getStringExtra("key");
        path = getIntent().getStringExtra("path");
        domain = getIntent().getStringExtra("domain");
        id = getIntent().getStringExtra("id");
        isCollected = getIntent().getBooleanExtra("collected", false);

        // Mirrors onBackPressed, after first closing the soft keyboard.
        setHeaderLeftClick(view -> {

            dismissSoftKeyboard(mActivity);
            if (mBind.webView.canGoBack()) {
                mBind.webView.goBack();
            } else {
                if (isChange) {
                    Intent intent = new Intent();
                    intent.putExtra("id", id);
                    intent.putExtra("collected", isCollected);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        // With a cookie, the collect icon is offered only when an id is also present. Without a
        // cookie, every stored cookie is removed, so the page loads with no earlier session.
        if (StringUtils.isNotEmpty(cookie)) {
            if (StringUtils.isNotEmpty(id)) {
                setHeaderRightListener();
            }
            synCookies(url, cookie);
            WebSettings webSettings = mBind.webView.getSettings();
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
        } else {
            CookieSyncManager.createInstance(this);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookie();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
        }

        // Loaded last so that the first request already carries the cookie written above.
        mBind.webView.loadUrl(url);
    }

    private void setHeaderRightListener() {
        if (isCollected) {
            // The icon shows the current state, and a click sends the opposite request. "4" and
            // the title are passed as they are, and TAG is the request tag that the event handlers
            // below filter on. Returning false does not mark the click as consumed.
            setHeaderRightIcon(R.mipmap.common_collect_pressedicon, item -> {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-应用-通知公告-收藏", null));
                collectionModel.cancelCollect(id, "4", title, TAG);
                return false;
            });
        } else {
            setHeaderRightIcon(R.mipmap.common_collect_icon, item -> {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-应用-通知公告-收藏", null));
                collectionModel.addCollect(id, "4", title, TAG);
                return false;
            });
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                    long contentLength) {
            // Downloads are not fetched in the app; the URL is handed to whichever app handles
            // ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    /**
     * 同步一下cookie
     */
    public void synCookies(String url, String cookie) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All earlier cookies are removed first, so after this method the store holds only the
        // cookie built below.
        cookieManager.removeAllCookie();
        cookieManager.removeSessionCookie();  //移除
        String oldCookie = cookieManager.getCookie(url);
        Log.d("----oldCookie----->", (oldCookie == null) ? "---" : "<hidden>");
        //拼接cookie格式
        String keyCookie = TextUtils.isEmpty(key) ? "LtpaToken=" : (key + "=");
        String pathCookie = TextUtils.isEmpty(domain) ? "" : ("; domain=" + domain);
        pathCookie = pathCookie + "; path=" + (TextUtils.isEmpty(path) ? "/" : path);
        cookie = keyCookie + cookie + pathCookie;
        Log.d("----cookieStr----->", keyCookie + "<hidden>" + pathCookie);
        // The cookie is stored against the domain when one is given, otherwise against the page
        // URL.
        cookieManager.setCookie(TextUtils.isEmpty(domain) ? url : domain, cookie);
        // Flushes the store through CookieSyncManager, which is created at the start of this
        // method.
        CookieSyncManager.getInstance().sync();
        String newCookie = cookieManager.getCookie(url);
        Log.d("----newCookie----->", (newCookie == null) ? "---" : "<hidden>");
    }

    /**
     * 放错误页面
     */
    private void showErrorPage() {
        // Clearing isSuccess and hiding the web view leave the no-data panel, with its back and
        // refresh buttons, as the only content.
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mBind.webView.setVisibility(View.GONE);
    }

    private void getUserName(String url) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String mCookie = cookieManager.getCookie(url);
        Log.d("--mCookie----->>>", (mCookie == null) ? "---" : "<hidden>");
        // Both names must appear in the cookie string; otherwise nothing happens and the user
        // stays on the page.
        if (mCookie != null && mCookie.contains("username") && mCookie.contains("LRToken")) {
            // Example: "LRToken=t; username= u1" splits into "LRToken=t" and " username= u1";
            // splitting the second on "=" gives " u1", and removing the spaces gives "u1".
            String[] strs = mCookie.split(";");
            if (strs != null) {
                for (String cookie : strs) {
                    // The first segment whose text contains username is used, and the method
                    // returns after handling it; a segment with no value shows a failure toast and
                    // closes the screen.
                    if (cookie.contains("username")) {
                        String[] pair = cookie.split("=");
                        if (pair != null && pair.length >= 2) {
                            putBipBinding(pair[1].replace(" ", ""));
                        } else {
                            ToastUtils.showLong(this, "绑定失败，请重新绑定");
                            finish();
                        }
                        return;
                    }
                }
            }
        }
    }

    private void putBipBinding(String bipAccount) {
        // An empty account shows a prompt and sends no request.
        if (StringUtils.isEmpty(bipAccount)) {
            ToastUtils.showLong(this, "请输入bip账号");
            return;
        }
        showLoading();
        // The outcome arrives later as a PutBindingBipFromH5Event.
        appBipModel.putBindingBipFromH5(bipAccount);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the web history first; only with no history does it return the
        // collection result, if changed, and finish.
        if (mBind.webView.canGoBack()) {
            mBind.webView.goBack();
        } else {
            if (isChange) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("collected", isCollected);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Refresh reloads the current page, and after a successful load onPageFinished hides the
        // error state again.
        switch (v.getId()) {
            case R.id.btn_refresh:
                mBind.webView.reload();
                break;
            case R.id.btn_back_page:
            case R.id.img_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so that the WebView is torn down with nothing
        // still attached.
        mBind.webView.removeAllViews();
        mBind.webView.destroy();
    }


    /**
     * 添加收藏(UI线程)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCollectionEvent(AddCollectionEvent event) {
        // Events from requests sent by other screens are skipped by their tag. In the shown
        // handlers, what 1 means started, 2 success and 3 failure, with the message in arg4.
        if (!event.getRequestTag().equals(TAG)) return;
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // After updating the state, the header icon is registered again, so the next click
                // sends a cancel instead of another add.
                runOnUiThread(() -> {
                    isChange = true;
                    isCollected = true;
                    setHeaderRightListener();
                });
                ToastUtils.showLong(this, "已收藏");
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * 取消收藏(UI线程)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event) {
        if (!event.getRequestTag().equals(TAG)) return;
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Registering the icon again with isCollected false makes the next click send an
                // add request.
                runOnUiThread(() -> {
                    isChange = true;
                    isCollected = false;
                    setHeaderRightListener();
                });
                ToastUtils.showLong(this, "已取消收藏");
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * 保存或修改bip绑定(UI线程)
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutBindingBipFromH5Event(PutBindingBipFromH5Event event) {
        // Unlike the collection handlers, this one does not check a request tag. On success it
        // sets RESULT_OK but does not finish, so the page stays open.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(this, "绑定成功");
                setResult(RESULT_OK);
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

}
