/*
 * Shows one indicator's detail page in a bridge-enabled web view. The URL, title, organization
 * name and indicator code arrive as intent extras written by newIntent. onCreate inflates the
 * layout and calls init, which reads the extras, sets the header, starts loading and installs the
 * web view clients. Those clients switch between the page and a no-data panel through the shared
 * isError flag. The header's help icon asks the report model for the indicator's description, and
 * the reply comes back as an event handled on the main thread. Page script can ask to dial a
 * number, or fetch the stored account as JSON when its scheme, host and port match the opening
 * URL.
 */
package com.module.report.ui.report;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import android.widget.ZoomButtonsController;

import com.base.activity.ToolbarBaseActivity;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.SharePreferenceHelper;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityReportIndexDetailBinding;
import com.google.gson.Gson;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;
import com.module.report.bean.IndexBean;
import com.module.report.event.ReportIndexDetailHelperEvent;
import com.module.report.model.ReportModel;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class ReportIndexDetailActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * Serves both as the request tag passed to the report model and as the filter in
     * reportIndexDetailHelperEvent, so replies to other screens' requests are ignored.
     */
    private static final String TAG = ReportIndexDetailActivity.class.getSimpleName();
    private String title;
    private String urlPath;
    private String organName;
    private String indexCode;
    private ActivityReportIndexDetailBinding mBind;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    private TextView mTxtNoData;
    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private ReportModel mReportModel;
    /**
     * Set by showErrorPage and cleared after each onPageFinished or a refresh. While it is true,
     * the web view stays hidden and progress updates are skipped.
     */
    private boolean isError = false;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Written on the main thread in onPageStarted and read by getUserInfo on the bridge's thread,
     * hence volatile. It is null until the first page starts loading.
     */
    private volatile String mCurrentUrl;

    /**
     * Extra keys shared by newIntent, which writes them, and init, which reads them back.
     */
    private static String TITLE = "title";
    private static String URL_PATH = "urlPath";
    private static String ORGAN_NAME = "organName";
    private static String INDEX_CODE = "indexCode";

    /**
     * Any argument may be null. Of these, init substitutes a default only for a null title.
     */
    public static Intent newIntent(Context context, String urlPath, String title, String organName, String indexCode) {
        Intent intent = new Intent(context, ReportIndexDetailActivity.class);
        intent.putExtra(URL_PATH, urlPath);
        intent.putExtra(TITLE, title);
        intent.putExtra(ORGAN_NAME, organName);
        intent.putExtra(INDEX_CODE, indexCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and then placed by setCenterView. init runs
        // afterwards so that its findViewById calls can reach the inflated views.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_report_index_detail, null, false);
        setCenterView(mBind.getRoot());
        mReportModel = new ReportModel(this);
        init();
    }

    private void init() {

        showCloseIcon(true);
        Intent mIntent = getIntent();
        urlPath = mIntent.getStringExtra(URL_PATH);
        title = mIntent.getStringExtra(TITLE);
        organName = mIntent.getStringExtra(ORGAN_NAME);
        indexCode = mIntent.getStringExtra(INDEX_CODE);
        // A null title falls back to a fixed label, and that same value becomes the header title.
        if (title != null) {
            screenHotTitle = title;
        } else {
            screenHotTitle = "指标详情";
        }
        setHeaderTitle(screenHotTitle);
        setSubheadTitle(organName);
        // Returning false leaves the menu event unconsumed. The indicator description arrives
        // later through reportIndexDetailHelperEvent, matched by TAG.
        setHeaderRightIcon(R.mipmap.common_ic_helper, item -> {
            mReportModel.getIndexDetailByIndexCode(indexCode, TAG);
            return false;
        });
        // The header arrow steps back through the web history first and finishes the screen only
        // when there is no earlier page.
        setHeaderLeftClick(v -> {
            dismissSoftKeyboard(mActivity);
            if (mBind.webView.canGoBack()) {
                mBind.webView.goBack();
            } else {
                finish();
            }
        });
        Log.d("========", "urlPath = " + urlPath);
        mBind.webView.loadUrl(urlPath);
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
        // Network images stay blocked until onPageFinished sees a load without error, so the
        // page's text renders first.
        mBind.webView.getSettings().setBlockNetworkImage(true);
        mBind.webView.getSettings().setSupportZoom(true);
        mBind.webView.getSettings().setBuiltInZoomControls(true);
        // Consuming every long press suppresses the web view's default long-press handling.
        mBind.webView.setOnLongClickListener(v -> true);
        // Registers JsApi under an empty namespace, so page script reaches phoneCall and
        // getUserInfo by their bare names.
        mBind.webView.addJavascriptObject(new JsApi(), "");
        mBind.webView.setWebChromeClient(new WebChromeClient() {
            // 网页加载进度监听
            @Override
            // 获得网页的加载进度
            public void onProgressChanged(WebView view, final int newProgress) {
                if (newProgress == 100) {
                    mBind.progressBar.setVisibility(View.GONE);
                } else {
                    mBind.progressBar.setVisibility(View.VISIBLE);
                    mBind.progressBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title.contains("404")) {
                    showErrorPage();
                }
            }

        });
        mBind.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the address that is actually loading, which may differ from urlPath
                // after redirects or links, so isTrustedPage compares against the current page.
                mCurrentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // From Android 6.0 the request-based overload below handles errors, and its super
                // call can reach this method, so returning here keeps a single error path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    return;
                showErrorPage();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts leave the page visible. Only
                // a failed main document switches to the error panel.
                if (request.isForMainFrame()) // 是否是为main frame创建或者是为子资源时创建的请求
                    showErrorPage();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The page is revealed and images are unblocked only when no error was flagged.
                // The flag is then reset so the next load starts clean. For example, a "404" title
                // calls showErrorPage, so this callback keeps the page hidden and clears isError.
                if (!isError) {
                    mBind.webView.getSettings().setBlockNetworkImage(false);
                    mBind.webView.setVisibility(View.VISIBLE);
                }
                isError = false;
                super.onPageFinished(view, url);
            }
        });
        mBind.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            // 获得网页的加载进度
            public void onProgressChanged(WebView view, final int newProgress) {
                // While the error panel is showing, progress updates are ignored so they cannot
                // hide the panel again.
                if (!isError) {
                    if (newProgress == 100) {
                        mBind.progressBar.setVisibility(View.GONE);
                    } else {
                        mBind.progressBar.setVisibility(View.VISIBLE);
                        mBind.progressBar.setProgress(newProgress);
                        mRlNodataView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any title containing "404", such as "404 Not Found", is treated as a missing
                // page.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
    }

    /**
     * The subscriber receives true only when the phone permission is granted; a denial shows the
     * missing-permission dialog instead. The subscription is kept in mCompositeDisposable.
     */
    private void checkCallPhonePermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        mCompositeDisposable.add(rxPermissions
                .request(CheckPermissionsParamsUtils.phonePermissions)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // 已经获得授权
                        callPhone();
                    } else {
                        // 未获得授权
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(ReportIndexDetailActivity.this, CheckPermissionsParamsUtils.PERMISSION_CALL_PHOTO);
                    }
                }));
    }

    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // A number "12345" becomes "tel:12345". ACTION_DIAL opens the dialer with the number
        // filled in rather than placing the call.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Hides the web view behind the no-data panel. The page comes back only through a later
     * error-free onPageFinished, for example after the refresh button is pressed.
     */
    private void showErrorPage() {
        isError = true;
        mRlNodataView.setVisibility(View.VISIBLE);
        mBind.webView.setVisibility(View.GONE);
    }

    /**
     * 隐藏缩放控件
     */
    private void setZoomControlGone(final DWebView webView) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(webView);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(webView, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回按钮
            case R.id.btn_back_page:
                finish();
                break;
            // 刷新按钮
            case R.id.btn_refresh:
                // The flag is cleared right after asking for the reload, so the reloaded page's
                // onPageFinished can reveal the web view again.
                mBind.webView.reload();
                isError = false;
                break;
        }
    }

    /**
     * 查看指标事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reportIndexDetailHelperEvent(ReportIndexDetailHelperEvent event) {
        // Codes 1, 2 and 3 mean the request started, a result arrived, or a failure message
        // arrived.
        if (TAG.equals(event.getRequestTag())) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    IndexBean indexBean = event.getArg3();
                    // A null indicator only closes the loading indicator, and no helper screen
                    // opens.
                    if (indexBean != null) {
                        startActivity(ReportIndexDetailHelperActivity.newIntent(ReportIndexDetailActivity.this, indexBean.getIndexName(), indexBean.getIndexDesc()));
                    }
                    break;
                case 3:
                    ToastUtils.showShort(ReportIndexDetailActivity.this, event.getArg4());
                    hideLoading();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the header arrow: it goes back in web history when
        // possible and otherwise finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (mBind.webView.canGoBack()) {
                mBind.webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private String phoneNum;

    /**
     * The bridge hands the user's data only to a page on the scheme, host and port of the address
     * this screen was opened with.
     */
    private boolean isTrustedPage() {
        // The volatile field is read once so that the null check and the comparison use the same
        // value.
        String current = mCurrentUrl;
        if (urlPath == null || current == null) {
            return false;
        }
        Uri trusted = Uri.parse(urlPath);
        Uri page = Uri.parse(current);
        return trusted.getHost() != null && trusted.getHost().equalsIgnoreCase(page.getHost())
                && trusted.getScheme() != null && trusted.getScheme().equalsIgnoreCase(page.getScheme())
                && trusted.getPort() == page.getPort();
    }

    /**
     * Methods exposed to page script through the bridge.
     */
    class JsApi {
        /**
         * 电话打开
         */
        @JavascriptInterface
        public void phoneCall(Object msg, CompletionHandler<String> handler) {
            // The bridge calls in on its own thread; the permission request and the dial run on
            // the main thread.
            runOnUiThread(() -> {
                // phoneNum is assigned before the permission request because callPhone reads it
                // only once the subscriber reports a grant.
                phoneNum = msg.toString();
                checkCallPhonePermission();
            });
        }

        /**
         * 获取当前个人信息
         */
        @JavascriptInterface
        public String getUserInfo(Object msg) {
            // The page receives null when no page has started or its origin differs from urlPath.
            if (!isTrustedPage()) {
                return null;
            }
            // Copies the stored account's user fields, its organizations and its token into the
            // response shape the page reads, then serializes the result with Gson.
            Account mAccount = SharePreferenceHelper.GetAccount(ReportIndexDetailActivity.this);
            AccountH5Resp accountH5Resp = new AccountH5Resp();
            accountH5Resp.setAccount(mAccount.getUserResp().getAccount());
            accountH5Resp.setAccountId(mAccount.getUserResp().getAccountId());
            accountH5Resp.setCooperation(mAccount.getUserResp().getCooperation());
            accountH5Resp.setCreatedAt(mAccount.getUserResp().getCreatedAt());
            accountH5Resp.setDeleted(mAccount.getUserResp().isDeleted());
            accountH5Resp.setEmail(mAccount.getUserResp().getEmail());
            accountH5Resp.setEnabled(mAccount.getUserResp().isEnabled());
            accountH5Resp.setGender(mAccount.getUserResp().isGender());
            accountH5Resp.setId(mAccount.getUserResp().getId());
            accountH5Resp.setMobile(mAccount.getUserResp().getMobile());
            accountH5Resp.setName(mAccount.getUserResp().getName());
            accountH5Resp.setWechatOpenId(mAccount.getUserResp().getWechatOpenId());
            accountH5Resp.setWechatUnionId(mAccount.getUserResp().getWechatUnionId());
            accountH5Resp.setOrganizings(mAccount.getOrganizings());
            accountH5Resp.setToken(mAccount.getUserResp().getToken());
            Gson gson = new Gson();
            return gson.toJson(accountH5Resp);
        }
    }

}
