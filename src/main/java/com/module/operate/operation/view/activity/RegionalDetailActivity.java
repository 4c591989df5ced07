/*
 * Shows a region detail H5 page inside a DSBridge DWebView, with a native fallback view and a
 * JavaScript bridge back into the app. makeIntent packs the region id, name and type into extras.
 * onCreate inflates the binding, then initData reads those extras and initUI loads the page with
 * the id as a query parameter. The web clients switch between the web view and the fallback,
 * sharing the isError and isSuccess flags. JsApi lets the page toggle loading, log events, open an
 * operating-detail screen and read the stored account.
 */
package com.module.operate.operation.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.entity.PublicJsNativeResp;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateOperationResourceInfoDetailsBinding;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;
import com.module.operate.operation.bean.ResourceInfoDetailsResp;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * 类说明：大区详情
 */
@Route(path = "/operate/operation/RegionalDetailActivity")
public class RegionalDetailActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Binding for the inflated layout; its webview and progressBar are used by initUI, the
     * callbacks and onDestroy, so it must be set before initUI runs.
     */
    ActivityOperateOperationResourceInfoDetailsBinding mBind;

    /**
     * Region id from the "regionId" extra; initUI appends it to regionalDetail_url as the "id"
     * query value.
     */
    private String id;
    private String title;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    /**
     * Becomes true only when a page finishes without an error in between; showErrorPage resets it.
     */
    private boolean isSuccess = false;
    /**
     * Set by showErrorPage and read then cleared in onPageFinished, so each new load, such as a
     * refresh, starts without a stale error.
     */
    private boolean isError = false;
    private EditDialog mEditDialog;
    /**
     * From the "type" extra with default 0; it picks the statistics branch in initData, onResume
     * and onStop.
     */
    private int type;


    /**
     * Copies id, name and type from the response into extras whose keys initData reads back.
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
     */
    public static Intent makeIntent(Context context, ResourceInfoDetailsResp regionDetailsResp) {
        Intent intent = new Intent(context, RegionalDetailActivity.class);
        intent.putExtra("regionId", regionDetailsResp.getId());
        intent.putExtra("navTitle", regionDetailsResp.getName());
        intent.putExtra("type", regionDetailsResp.getType());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, then handed to setCenterView so the toolbar base layout hosts
        // it.
        mBind = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_operate_operation_resource_info_details, null, false);
        setCenterView(mBind.getRoot());
        // initData must run before initUI, because initUI builds the page URL from id.
        initData();
        initUI();
    }

    private void initData() {
        id = getIntent().getStringExtra("regionId");
        title = getIntent().getStringExtra("navTitle");
        // The inherited screenHotTitle takes the navigation title, and the header shows that same
        // value.
        screenHotTitle = title;
        setHeaderTitle(screenHotTitle);
        // A missing extra gives 0, which falls into the else branch below.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(
                    "接管规模详情页-区域-区域详情页", null));
        } else {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(
                    "接管规模详情页-区域-区域详情页", null));
        }
    }


    private void initUI() {
        // The help icon opens WebViewActivity on the H5 dataDescription page, titled in the
        // extras.
        setHeaderRightIcon(R.mipmap.common_ic_helper, item -> {
            Intent web = new Intent(mContext, WebViewActivity.class);
            web.putExtra("url", Constants.H5_SERVER_ADDRESS + "dataDescription");
            web.putExtra("title", "数据说明");
            startActivity(web);
            return false;
        });
        // Fallback views are configured once here and stay hidden until showErrorPage makes the
        // container visible.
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


        // A static WebView setting, so it switches off remote content debugging for the whole
        // process.
        DWebView.setWebContentsDebuggingEnabled(false);
        // Network images stay blocked until onPageFinished without an error unblocks them, so page
        // text can render first.
        mBind.webview.getSettings().setBlockNetworkImage(true);
        // Returning true consumes long presses, so the web view never starts its default
        // long-press handling such as text selection.
        mBind.webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });


        // Registered under an empty namespace, so the page calls the JsApi method names without a
        // prefix.
        mBind.webview.addJavascriptObject(new JsApi(), "");
        // For an id of "12" the request is regionalDetail_url followed by "?id=12".
        mBind.webview.loadUrl(Constants.regionalDetail_url + "?id=" + id);
        mBind.webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; below that it shows progress and hides the fallback,
                // so pressing refresh clears the error view as soon as progress is reported.
                if (newProgress == 100) {
                    mBind.progressBar.setVisibility(View.GONE);
                } else {
                    mBind.progressBar.setVisibility(View.VISIBLE);
                    mBind.progressBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A title containing "404" is treated as a failed load, since an HTTP error status
                // does not go through onReceivedError.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
        mBind.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorPage();
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures swap in the fallback, so a failed image or script
                // leaves the page visible.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after an error, so the flag decides whether images are
                // unblocked and the web view shown; e.g. error then finish keeps the fallback,
                // finish alone shows the page.
                if (!isError) {
                    mBind.webview.getSettings().setBlockNetworkImage(false);
                    isSuccess = true;
                    mBind.webview.setVisibility(View.VISIBLE);
                }
                isError = false;
            }
        });
    }

    /**
     * Sets both flags so the onPageFinished that follows keeps the web view hidden and the
     * fallback visible.
     */
    private void showErrorPage() {
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mBind.webview.setVisibility(View.GONE);
    }

    /**
     * Reuses a single EditDialog across calls. Hiding the left button and divider leaves the right
     * button as the only way to dismiss it.
     */
    private void initHelperHint() {
        if (null == mEditDialog) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setVisibility(View.GONE);
        mEditDialog.view_line.setVisibility(View.GONE);
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv.setText("本页面数据均实时取自ERP系统，如有疑问，请排查ERP基础数据");
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Back closes the screen; refresh reloads the same URL, after which the progress callback
        // hides the fallback and onPageFinished decides what is shown.
        switch (v.getId()) {
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                mBind.webview.reload();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Residence timing starts here and is paired with the "stop" event in onStop.
        if (type == 1) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "start");
        } else {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "start");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (type == 1) {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "stop");
        } else {
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "stop");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy releases the web view's resources.
        if (mBind.webview != null) {
            mBind.webview.removeAllViews();
            mBind.webview.destroy();
        }
    }

    /**
     * Bridge methods in DSBridge's async form take a message and a CompletionHandler. Each method
     * here completes the handler at once with the message plus " [ asyn call]", without waiting
     * for the background thread it starts.
     */
    class JsApi {
        @JavascriptInterface
        public void showLoadings(final Object msg, final CompletionHandler<String> handler) {
            // openLoading is called from a newly started thread, and the JS call returns without
            // waiting for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("=========", "openLoading  ---- " + Thread.currentThread().getName());
                    openLoading();
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void hideLoading(final Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("=========", "closeLoading  ---- " + Thread.currentThread().getName());
                    closeLoading();
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void popToOperatingDetailViewController(final Object msg, CompletionHandler<String> handler) {
            // Only echoes the message back to the page; no screen is opened.
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public void addTrackEvent(final Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The raw message text becomes the event name.
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null));
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }


        @JavascriptInterface
        public void popToOperatingDataDetailViewController(final Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    PublicJsNativeResp publicJsNativeResp = null;
                    String trackContent = null;
                    String extraParameters = null;
                    // For an empty message, publicJsNativeResp stays null and nothing is opened.
                    if (StringUtils.isNotEmpty(msg.toString())) {
                        // Gson fills the module and title, while a separate JSONObject reads
                        // trackContent and extraParameters. Each key is read only when the raw
                        // text contains its name, so an absent key leaves the variable null rather
                        // than the empty string optString would give.
                        Type type = new TypeToken<PublicJsNativeResp>() {
                        }.getType();
                        publicJsNativeResp = new Gson().fromJson(msg.toString(), type);
                        try {
                            JSONObject jsonObject = new JSONObject(msg.toString());
                            if (msg.toString().contains("trackContent")) {
                                trackContent = jsonObject.optString("trackContent");
                            }
                            if (msg.toString().contains("extraParameters")) {
                                extraParameters = jsonObject.optString("extraParameters");
                            }
                        } catch (JSONException e) {
                            // A malformed message is only logged here; publicJsNativeResp may
                            // still be set from the Gson parse above.
                            e.printStackTrace();
                        }
                    }
                    String url = null;
                    if (null != publicJsNativeResp) {
                        // Example: module "a" with extraParameters "x=1" yields H5_SERVER_ADDRESS
                        // + "a?extraParameters=x=1"; without extraParameters it is just
                        // H5_SERVER_ADDRESS + "a".
                        url = Constants.H5_SERVER_ADDRESS + publicJsNativeResp.getModule();
                        if (StringUtils.isNotEmpty(extraParameters)) {
                            url = Constants.H5_SERVER_ADDRESS + publicJsNativeResp.getModule() + "?extraParameters=" + extraParameters;
                        }
                    }
                    if (null == publicJsNativeResp) {
                        return;
                    }
                    //跳转到经营详情
                    Intent intent = new Intent(RegionalDetailActivity.this, OperatingDetailActivity.class);
                    if (null != publicJsNativeResp) {
                        // Passes the title, the built URL and trackContent under "zhuGeIOKey";
                        // trackContent is null when the message lacked that key.
                        intent.putExtra("navTitle", publicJsNativeResp.getTitle());
                        intent.putExtra("url", url);
                        intent.putExtra("zhuGeIOKey", trackContent);
                    }
                    startActivity(intent);
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public String getUserInfo(Object msg) {
            Account account = SharePreferenceHelper.GetAccount(RegionalDetailActivity.this);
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
            String accountJson = new Gson().toJson(accountH5Resp);
            return accountJson;
        }
    }
}
