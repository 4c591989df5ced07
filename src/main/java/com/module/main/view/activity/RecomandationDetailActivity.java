/*
 * Shows a recommendation detail page in a DSBridge DWebView and lets that page call back into the
 * app. The page URL is built from the routeName and dataId intent extras. A WebChromeClient and a
 * WebViewClient share the isError and isSuccess flags to choose between the web content and the
 * no-data panel, whose buttons reload the page or close the screen. The nested JsApi class is
 * registered with the bridge so page scripts can open native task, team, schedule and detail
 * screens, record statistics events, and read the stored account as JSON.
 */
package com.module.main.view.activity;

import android.annotation.TargetApi;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMainRecomandationDetailBinding;
import com.module.main.bean.CommDetailResp;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;
import com.module.mine.team.view.activity.TeamOrganizationActivity;
import com.module.operate.operation.view.activity.OperatingDetailActivity;
import com.module.operate.schedule.view.activity.ScheduleAddActivity;
import com.module.operate.task.view.activity.TaskAddActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Type;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Route(path = "/main/RecomandationDetailActivity")
public class RecomandationDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMainRecomandationDetailBinding mBind;
    private ImageView mBack;
    private TextView mTitle;
    private DWebView mDwebView;
    private ProgressBar mProgessBar;
    private boolean isSuccess = false;
    private boolean isError = false;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    private String routeName;
    private String dataId;
    private String title;
    private View fake_status_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding's content view must be set before prepareView, because the findViewById
        // lookups there only resolve against this layout.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_main_recomandation_detail);
        // prepareView has to run before initData, which writes to mTitle and loads a URL into
        // mDwebView; both stay null until prepareView assigns them.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        // This reads the title only after initData has set it, so screenHotTitle gets the extra or
        // the fallback text rather than the layout's default.
        screenHotTitle = mTitle.getText().toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This pairs with the "stop" call in onStop under the same event name, so every return to
        // the screen opens a new residence-time span.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入图表详情页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入图表详情页面", null), "stop");
    }

    private void initData() {
        routeName = getIntent().getStringExtra("routeName");
        dataId = getIntent().getStringExtra("dataId");
        title = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to the fixed heading below.
        if (title != null) {
            mTitle.setText(title);
        } else {
            mTitle.setText("推荐详情");
        }
        // The format receives routeName and then dataId in that order; a missing extra is
        // formatted as the text "null" rather than failing here.
        mDwebView.loadUrl(String.format(Constants.RECOMANDDETAIL_url, routeName, dataId));
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);

        fake_status_bar = findViewById(R.id.fake_status_bar);

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("您找的页面不存在");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        // Both recovery buttons are forced visible, so the error panel always offers close and
        // reload once showErrorPage reveals it.
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnRefresh = (Button) findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        mDwebView = (DWebView) findViewById(R.id.webview);
        mProgessBar = (ProgressBar) findViewById(R.id.progress_bar);
        mDwebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true consumes every long press, so the WebView's default long-press
                // handling never runs.
                return true;
            }
        });
        // The empty namespace registers JsApi's methods at the bridge's top level, so page scripts
        // call them by method name alone.
        mDwebView.addJavascriptObject(new JsApi(), "");
        mDwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // Any progress below 100 also hides the error panel, so pressing refresh after a
                // failure clears it as soon as the reload starts reporting progress.
                if (newProgress == 100) {
                    mProgessBar.setVisibility(View.GONE);
                } else {
                    mProgessBar.setVisibility(View.VISIBLE);
                    mProgessBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String pageTitle) {
                super.onReceivedTitle(webView, pageTitle);
                // A "404" page title is treated as a load failure
                if (pageTitle.contains("404")) {
                    // The WebView stays hidden after this, because onPageFinished only shows it
                    // when isError is false.
                    showErrorPage();
                }
            }
        });

        mDwebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // On M and later the framework's default version of the newer overload forwards
                // main-frame errors to this one through the super call. The SDK check keeps
                // showErrorPage from running twice there, and leaves this method handling errors
                // only on older releases.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showErrorPage();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of sub-resources such as images or scripts are ignored; only a failed
                // top-level document switches to the error panel.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the flag keeps the WebView
                // hidden in that case instead of showing the broken page.
                if (!isError) {
                    isSuccess = true;
                    mDwebView.setVisibility(View.VISIBLE);
                }
                // The flag is cleared after every finished load, so an earlier error does not hide
                // the content of a later reload that succeeds.
                isError = false;
            }
        });
    }

    private void showErrorPage() {
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mDwebView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView's own history and closes the activity only when no
        // earlier page is left.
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
                // The title-bar back icon does the same as the system back key, but first
                // dismisses the keyboard.
                dismissSoftKeyboard(this);
                if (mDwebView.canGoBack()) {
                    mDwebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.btn_refresh:
                mDwebView.reload();
                break;
            case R.id.btn_back_page:
                // Unlike the back icon, this button closes the screen at once and skips any
                // WebView history.
                finish();
                break;
        }
    }

    /**
     * Bridge methods run on a thread owned by the WebView rather than the main thread. Each
     * navigation method completes its CompletionHandler only when getApplyStatus returns false;
     * otherwise the script's callback is never completed.
     */
    class JsApi {
        @JavascriptInterface
        public void popToCreateTaskViewController(Object msg, final CompletionHandler<String> handler) {
            Log.d("--msg----", msg.toString());
            // The click event is recorded before the status check, so it is logged even when no
            // screen opens.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("图表详情页-点击下发任务给负责人", null));
            if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(RecomandationDetailActivity.this, false)) {
                Intent intent = new Intent(RecomandationDetailActivity.this, TaskAddActivity.class);
                startActivity(intent);
                handler.complete(msg + " [ asyn call]");
            }
        }

        @JavascriptInterface
        public void popToTeamManagementViewController(Object msg, final CompletionHandler<String> handler) {
            Log.d("--msg----", msg.toString());
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("图表详情页-点击组织专题会议", null));
            if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(RecomandationDetailActivity.this, false)) {
                Intent intent = new Intent(RecomandationDetailActivity.this, TeamOrganizationActivity.class);
                startActivity(intent);
                handler.complete(msg + " [ asyn call]");
            }
        }

        @JavascriptInterface
        public void popToAddScheduleViewController(Object msg, final CompletionHandler<String> handler) {
            Log.d("--msg----", msg.toString());
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("图表详情页-点击直接打电话给负责人", null));
            if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(RecomandationDetailActivity.this, false)) {
                Intent intent = new Intent(RecomandationDetailActivity.this, ScheduleAddActivity.class);
                startActivity(intent);
                handler.complete(msg + " [ asyn call]");
            }
        }

        @JavascriptInterface
        public void popToCommDetailViewController(final Object msg, final CompletionHandler<String> handler) {
            if (!BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(RecomandationDetailActivity.this, false)) {
                // JSON parsing and the startActivity call run on a separate thread, so
                // handler.complete below can return to the page before the detail screen has been
                // launched.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Type type = new TypeToken<CommDetailResp>() {
                        }.getType();
                        // msg is expected to be JSON for CommDetailResp; its dataId and title feed
                        // the intent extras below.
                        CommDetailResp resultEntity = new Gson().fromJson(msg.toString(), type);
                        Log.d("---1111--->", Constants.order_url + "?dataId=" + resultEntity.getDataId());
                        Intent intent = new Intent(RecomandationDetailActivity.this, OperatingDetailActivity.class);
                        intent.putExtra("navTitle", resultEntity.getTitle());
                        // The destination screen gets a full URL, built as commDetail_url plus the
                        // dataId query, rather than the raw id.
                        intent.putExtra("url", Constants.commDetail_url + "?dataId=" + resultEntity.getDataId());
                        startActivity(intent);
                    }
                }).start();
                handler.complete(msg + " [ asyn call]");
            }
        }

        @JavascriptInterface
        public void addTrackEvent(Object msg, final CompletionHandler<String> handler) {
            // The message text itself becomes the event name. This method has no apply-status
            // check, so the callback is always completed.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null));
            handler.complete(msg + " [ asyn call]");
        }

        @JavascriptInterface
        public String getUserInfo(Object msg) {
            Account account = SharePreferenceHelper.GetAccount(RecomandationDetailActivity.this);
            AccountH5Resp accountH5Resp = new AccountH5Resp();
            // Each field is copied one by one from the stored account's user record into the
            // object sent to the page. organizings is the only field taken from the account itself
            // rather than its user record.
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
            // The token is included, so the page receives the same token kept in the stored
            // account.
            accountH5Resp.setToken(account.getUserResp().getToken());
            return new Gson().toJson(accountH5Resp);
        }
    }
}
