/*
 * Hosts an in-app learning site inside a DSBridge-enabled WebView. onCreate builds the UI, reads
 * the saved account, clears cookies and asks AppBipModel for a token for the account's first
 * organizing mobile. The answer comes back as a GetBxtTokenEvent. On success the page is loaded
 * with the token in the URL; a 401 failure offers a dialog that leads to BxtLoginActivity, whose
 * EbusBxtLogin event loads the page again. The page's JavaScript can call share, which opens a
 * dialog and shares a web link to WeChat through JShare. The WebView callbacks share the isError
 * flag to decide whether a finished page is shown or left behind the error overlay.
 */
package com.module.home.app.view.activity;

import android.annotation.TargetApi;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.PackageUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppBxtWebviewBinding;
import com.google.gson.Gson;
import com.module.home.app.bean.H5ShareResp;
import com.module.home.app.event.EbusBxtLogin;
import com.module.home.app.event.EbusBxtLoginFinsh;
import com.module.home.app.event.GetBxtTokenEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.widget.ShareDialog;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;

@Route(path = "/home/app/BxtWebViewActivity")
public class BxtWebViewActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityHomeAppBxtWebviewBinding mBind;
    private static final String TAG = BxtWebViewActivity.class.getSimpleName();
    private TextView mTxtNoData;
    private RelativeLayout mRlNodataView;
    private Button mBtnBackPage, mBtnRefresh;
    private ImageView mImageNoData;
    private boolean isSuccess = false; //网页加载是否成功
    /**
     * Set by showErrorPage while a load is in progress, then read and cleared by onPageFinished so
     * each load is judged on its own.
     */
    private boolean isError = false;
    private AppBipModel appBipModel;
    private Account account;
    private ShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_bxt_webview, null, false);
        screenHotTitle = "碧学堂";
        setCenterView(mBind.getRoot(), screenHotTitle);
        appBipModel = new AppBipModel(mContext.getApplicationContext());
        initUI();
        initCookie();
        // Must run after initUI, because initUI is where account is read and getBxtToken
        // dereferences it.
        getBxtToken();
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 进入应用-碧学堂页面", null));
    }


    /**
     * Shows the loading state and starts the request; the result arrives asynchronously in
     * onGetBxtTokenEvent. The account must have at least one organizing entry, since index 0 is
     * read.
     */
    private void getBxtToken() {
        showLoading();
        appBipModel.getBxtToken(account.getOrganizings().get(0).getMobile());
    }

    private void initCookie() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Starts every visit with an empty cookie store; the session is carried by the accessToken
        // query parameter instead.
        cookieManager.removeAllCookie();
    }

    private void initUI() {
        setHeaderLeftClick(v -> {
            dismissSoftKeyboard(mActivity);
            if (mBind.webview.canGoBack()) {
                mBind.webview.goBack();
            } else {
                finish();
            }
        });

        mRlNodataView = (RelativeLayout) this.findViewById(R.id.rl_no_data);
        //设置断网时显示信息.
        this.mTxtNoData = (TextView) this.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("您找的页面不存在");
        this.mImageNoData = (ImageView) this.findViewById(R.id.img_no_data);
        this.mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        this.mBtnBackPage = (Button) this.findViewById(R.id.btn_back_page);
        this.mBtnBackPage.setOnClickListener(this);
        this.mBtnBackPage.setVisibility(View.VISIBLE);
        this.mBtnRefresh = (Button) this.findViewById(R.id.btn_refresh);
        this.mBtnRefresh.setOnClickListener(this);
        this.mBtnRefresh.setVisibility(View.VISIBLE);

        // Network images stay blocked until onPageFinished sees a load without errors, so text
        // renders first.
        mBind.webview.getSettings().setBlockNetworkImage(true);
        // Registers JsApi with DSBridge under no namespace, so the page calls share by its bare
        // name.
        mBind.webview.addJavascriptObject(new JsApi(), null);
        mBind.webview.getSettings().setJavaScriptEnabled(true);
        mBind.webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getUserAgent();

        // Consuming the long press suppresses the WebView's default text selection and context
        // menu.
        mBind.webview.setOnLongClickListener(v -> {
            return true;
        });
        mBind.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                showErrorPage();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures replace the page; a failed image or script inside an
                // otherwise working page is ignored.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Example: a page whose title contains "404" calls showErrorPage, which sets
                // isError. The page stays hidden here, and the flag is cleared so that a later
                // Refresh that succeeds shows the WebView again.
                if (!isError) {
                    mBind.webview.getSettings().setBlockNetworkImage(false);
                    isSuccess = true;
                    mBind.webview.setVisibility(View.VISIBLE);
                    mBind.webview.canGoBack();
                }
                isError = false;
                super.onPageFinished(view, url);
            }
        });
        mBind.webview.setWebChromeClient(new WebChromeClient() {
            View myNormalView;
            CustomViewCallback callback;
            View myVideoView;

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 also hides the error overlay, so a reload started from
                // the error view clears it as soon as loading begins.
                if (newProgress == 100) {
                    mBind.progressBar.setVisibility(View.GONE);
                } else {
                    mBind.progressBar.setVisibility(View.VISIBLE);
                    mBind.progressBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

                return super.onJsConfirm(view, url, message, result);
            }

            // Shows fullscreen video by swapping the flVideo frame for the player view in the same
            // parent. Both views and the callback are kept so that onHideCustomView can reverse
            // the swap.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {

                FrameLayout normalView = (FrameLayout) findViewById(R.id.flVideo);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;

                this.callback = callback;
            }

            @Override
            public void onHideCustomView() {

                // The callback is notified once and then cleared, so a repeated hide does not
                // notify it again.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Treats a page whose title contains "404" as a failure, which catches server
                // error pages that otherwise load normally.
                if (title.contains("404")) {
                    showErrorPage();
                }

            }
        });
        // The account is read at the end of initUI; onCreate relies on it being set before
        // getBxtToken.
        account = SharePreferenceHelper.GetAccount(this);
    }

    /**
     * Shows the no-data overlay with its Back and Refresh buttons, and hides the WebView so the
     * overlay is not covered.
     */
    private void showErrorPage() {
        isError = true;
        isSuccess = false;
        //展示断网信息.
        mRlNodataView.setVisibility(View.VISIBLE);
        //隐藏加载出来的界面，不然会遮挡断网现实界面
        mBind.webview.setVisibility(View.GONE);
    }


    @Override
    public void onBackPressed() {

        // Hardware back steps through the web history first and only closes the screen when no
        // earlier page remains.
        if (mBind.webview.canGoBack()) {
            mBind.webview.goBack();
        } else {
            finish();
        }
    }

    /**
     * Extends the WebView's own user agent string (or an empty one) so the page can recognise the
     * app, in the form "<old> bgy-propertybi-android/<versionName> (Android <release>; <locale>;
     * <manufacturer> <model>/<product>Eva#DSBridge)".
     */
    public void getUserAgent() {
        String oldAgent = mBind.webview.getSettings().getUserAgentString();
        String newAgent = TextUtils.isEmpty(oldAgent) ? "" : oldAgent + " ";
        newAgent += "bgy-propertybi-android/" + PackageUtils.getVersionName(this) + " (Android " + android.os.Build.VERSION.RELEASE + "; " + Locale.getDefault().toString() + "; " + android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL + "/" + android.os.Build.PRODUCT + "Eva" + "#DSBridge)";
        mBind.webview.getSettings().setUserAgentString(newAgent);
    }

    class JsApi {
        @JavascriptInterface
        public void share(Object arg, CompletionHandler<String> handler) {
            Log.i("----->>>>", "share() json：" + arg.toString());
            // The argument's string form is parsed as JSON into the share title, content, icon and
            // URL.
            H5ShareResp h5ShareBean = new Gson().fromJson(arg.toString(), H5ShareResp.class);
            runOnUiThread(() -> doShareDialog(h5ShareBean));
            handler.complete(arg + " [ asyn call]");
        }
    }

    /**
     * Reuses one dialog instance but sets its listeners again on every call, so the buttons always
     * share the most recent page data.
     */
    private void doShareDialog(H5ShareResp h5ShareBean) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(BxtWebViewActivity.this, R.style.dialog);
        }
        shareDialog.show();
        shareDialog.tv_weixin.setOnClickListener(v -> {
            this.shareDialog.dismiss();
            showShare(h5ShareBean, Wechat.Name);
        });
        shareDialog.tv_weixinpyq.setOnClickListener(v -> {
            this.shareDialog.dismiss();
            showShare(h5ShareBean, WechatMoments.Name);
        });
        shareDialog.tv_cancel.setOnClickListener(v -> {
            this.shareDialog.dismiss();
        });
    }

    /**
     * Result callbacks for both share targets; toasts are posted through runOnUiThread so they
     * reach the UI thread.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            runOnUiThread(() -> {
                ToastUtil.toastShow(BxtWebViewActivity.this, "分享成功");
            });
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            runOnUiThread(() -> {
                ToastUtil.toastShow(BxtWebViewActivity.this, "分享失败");
            });
        }

        @Override
        public void onCancel(Platform platform, int action) {
            runOnUiThread(() -> {
                ToastUtil.toastShow(BxtWebViewActivity.this, "取消分享");
            });
        }
    };

    /**
     * Builds a web-page share. The page's icon URL is used when present; when it is empty, the app
     * launcher bitmap is used instead.
     */
    private void showShare(H5ShareResp h5ShareBean, String Name) {
        ShareParams shareParams = new ShareParams();
        int shareType = Platform.SHARE_WEBPAGE;
        shareParams.setShareType(shareType);
        Bitmap mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        shareParams.setText(h5ShareBean.getContent());
        shareParams.setTitle(h5ShareBean.getTitle());
        if (StringUtils.isEmpty(h5ShareBean.getIcon())) {
            shareParams.setImageData(mBitmap);
        } else {
            shareParams.setImageUrl(h5ShareBean.getIcon());
        }
        shareParams.setUrl(h5ShareBean.getUrl());
        JShareInterface.share(Name, shareParams, mPlatActionListener);
    }


    /**
     * btn_back_page and img_cancel both close the screen, and btn_refresh reloads the current URL,
     * which clears the error state through the progress and finish callbacks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_page:
            case R.id.img_cancel:
                finish();
                break;

            //刷新
            case R.id.btn_refresh:
                mBind.webview.reload();
                break;
        }

    }

    private EditDialog editDialog;

    /**
     * One-button dialog used for a 401 token failure. Its confirm button opens the login screen
     * and then dismisses the dialog; the listener is replaced on each show.
     */
    private void doEditDialog(String message) {
        if (editDialog == null) {
            editDialog = new EditDialog(BxtWebViewActivity.this);
        }
        editDialog.show();

        editDialog.left_button.setVisibility(View.GONE);
        editDialog.view_line.setVisibility(View.GONE);
        editDialog.right_button.setOnClickListener(view -> {
            startActivity(BxtLoginActivity.makeIntent(mContext));
            editDialog.dismiss();
        });
        editDialog.tv_title.setVisibility(View.VISIBLE);
        editDialog.tv_title.setText("登录碧学堂失败");

        editDialog.tv.setText(message);
    }

    /**
     * Closes this screen when a login flow reports that it has finished with the flag set.
     */
    @Subscribe
    public void getEbusBxtLoginFinsh(EbusBxtLoginFinsh ebusBxtLoginFinsh) {
        if (ebusBxtLoginFinsh != null && ebusBxtLoginFinsh.isIsfinish()) {
            finish();
        }
    }

    /**
     * Reloads the site with the token from a completed login, in the same URL form used for the
     * token event.
     */
    @Subscribe
    public void getEbusBxtLogin(EbusBxtLogin ebusBxtLogin) {
        if (ebusBxtLogin != null) {
            mBind.webview.loadUrl(ebusBxtLogin.getBxtResp().getBxtFrontUrl() + "?accessToken=" + ebusBxtLogin.getBxtResp().getBxtToken());

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Residence time starts on resume and stops on stop, so the statistic covers the time the
        // screen is visible.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 进入应用-碧学堂页面", null), "start");

    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 进入应用-碧学堂页面", null), "stop");

    }

    /**
     * Detaches the WebView's child views, then destroys the WebView to release its resources after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.webview.removeAllViews();
        mBind.webview.destroy();
    }

    /**
     * 1 = 加载中
     * 2 = 成功，加载页面
     * 3 = 失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBxtTokenEvent(GetBxtTokenEvent event) {
        // Delivered on the main thread, so views and dialogs can be touched directly. Codes other
        // than 1–3 are ignored.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // The token is appended as a query parameter, giving
                // "<bxtFrontUrl>?accessToken=<bxtToken>".
                mBind.webview.loadUrl(event.getArg3().getBxtFrontUrl() + "?accessToken=" + event.getArg3().getBxtToken());
                break;
            case 3:
                hideLoading();
                // A 401 shows the server message in the re-login dialog; any other failure only
                // shows arg4 as a toast.
                if (event.getCode() == 401) {
                    doEditDialog(event.getMessage());
                } else {
                    ToastUtils.showLong(mContext, event.getArg4());
                }
                break;
        }
    }
}
