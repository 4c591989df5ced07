/*
 * Shows one region's detail as a bridge-enabled web page, loaded from a configured base address
 * plus the id from the launching intent, and reports view and dwell-time analytics events.
 * onCreate reads the intent extras, then wires the header, the error panel and the web view. Page
 * callbacks switch between the web content and the error panel through the shared isError flag.
 * The page calls back into JsApi to log events, open OperatingDetailActivity for a chosen module,
 * or fetch the stored account as JSON.
 */
package com.ralvotra.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.model.Constants;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.PublicJsNativeResp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.entity.AccountH5Resp;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class RegionalDetailActivity extends BaseActivity implements View.OnClickListener {




    private DWebView webview;
    //头部
    private TextView mTitle;
    private ImageView mBack;
    private ImageView mImgRight;

    private EditDialog mEditDialog;


    private View fake_status_bar;
    private ProgressBar mProgessBar;

    private String title;
    /**
     * Appended unencoded to the page URL as the id query value; a missing extra concatenates as
     * the text "null".
     */
    private String id;

    /**
     * Defaults to 0 when the intent has no "type" extra; it picks the branch in initData, onResume
     * and onStop.
     */
    private int type;
    //nodata
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;

    private boolean isSuccess = false;
    /**
     * Set by showErrorPage and read then cleared by onPageFinished, so a failed load hides the
     * page once without blocking the next load from showing.
     */
    private boolean isError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operating_details_activity);
        // Must run before prepareView, which uses title for the header text and id for the page
        // URL.
        initData();
        prepareView();
        // fake_status_bar is only assigned inside prepareView, so this call has to follow it.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Read after prepareView so it captures the title from the intent rather than the layout's
        // default text.
        screenHotTitle = mTitle.getText().toString();

    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        if(type==1){
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null));
        }else{
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null));

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(type==1){
            // Starts a dwell-time measurement each time the screen resumes; onStop sends the
            // matching "stop", so each visible period forms its own start/stop pair.
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "start");
        }else{
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "start");

        }


    }

    @Override
    protected void onStop() {
        super.onStop();
        if(type==1){
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "stop");
        }else{
            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("接管规模详情页-区域-区域详情页", null), "stop");

        }

    }


    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText(title);
        mImgRight = (ImageView) findViewById(R.id.img_right);
        mImgRight.setImageResource(R.mipmap.img_helper);
        mImgRight.setOnClickListener(this);
        mImgRight.setVisibility(View.VISIBLE);

        fake_status_bar =
                (View) findViewById(R.id.fake_status_bar);

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("您找的页面不存在");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_error_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnRefresh = (Button) findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        mProgessBar = (ProgressBar) findViewById(R.id.progress_bar);
        webview = (DWebView) findViewById(R.id.webview);
        // This is a static WebView setting, so it applies to every web view in the process, not
        // just this one.
        DWebView.setWebContentsDebuggingEnabled(false);

        // images are unblocked once the page has finished loading
        webview.getSettings().setBlockNetworkImage(true);

        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view's own long-press
                // handling never runs.
                return true;
            }
        });

        // Registered under an empty namespace, so the page calls JsApi methods by their bare
        // names.
        webview.addJavascriptObject(new JsApi(), "");
        webview.loadUrl(Constants.regionalDetail_url + "?id=" + id);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {

                // Below 100 the error panel is also hidden, so a reload from btn_refresh clears
                // the old error while loading; the web view itself stays GONE until onPageFinished
                // makes it visible again.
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
                // Any page title containing "404", for example "404 Not Found", is treated as a
                // missing page even when the load itself reported no error.
                if (pageTitle.contains("404")) {
                    showErrorPage();
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                showErrorPage();

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only main-frame failures count, so a failed image or script leaves the page
                // visible.
                if (webResourceRequest.isForMainFrame())
                    showErrorPage();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                // onPageFinished also fires after an error, so this check keeps the error panel up
                // instead of showing a broken page.
                if (!isError) {
                    webview.getSettings().setBlockNetworkImage(false);
                    isSuccess = true;
                    webview.setVisibility(View.VISIBLE);
                }
                // Reset after every finish so the flag describes only the load that just ended.
                isError = false;


            }
        });
    }


    /**
     * Shared by the error callbacks and the 404 title check; it hides the web view and shows the
     * panel with its back and refresh buttons.
     */
    private void showErrorPage() {
        isError = true;
        isSuccess = false;
        mRlNodataView.setVisibility(View.VISIBLE);
        webview.setVisibility(View.GONE);

    }

    private void initHelperHint() {
        // Created once on first use and reused on later taps of the help icon.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }

        mEditDialog.show();
        // With the left button hidden, the right button is the only visible way to close the
        // dialog.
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
        // Back arrow and the error panel's back button both just finish the activity.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right:
                initHelperHint();
                break;
            case R.id.btn_refresh:
                // Reloads the current page; onProgressChanged then hides the error panel while the
                // new load runs.
                webview.reload();
                break;
            case R.id.btn_back_page:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Methods the page calls through the bridge; Android runs JavascriptInterface methods on a
     * background thread, not the UI thread.
     */
    class JsApi {

        @JavascriptInterface
        public void popToOperatingDetailViewController(Object msg, final CompletionHandler<String> handler) {

            // Only echoes msg back with a suffix; it starts no navigation.
            handler.complete(msg + " [ asyn call]");
        }


        @JavascriptInterface
        public void addTrackEvent(final Object msg, final CompletionHandler<String> handler) {
            // msg.toString() becomes the event name; the handler completes right away without
            // waiting for the logging thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null));
                }
            }).start();
            handler.complete(msg + " [ asyn call]");
        }

        /**
         * Parses msg as JSON and opens OperatingDetailActivity with a URL built from the module.
         * For module "a/b" and extraParameters "x" the URL is H5_SERVER_ADDRESS +
         * "a/b?extraParameters=x"; with no extraParameters it is H5_SERVER_ADDRESS + "a/b".
         */
        @JavascriptInterface
        public void popToOperatingDataDetailViewController(final Object msg, final CompletionHandler<String> handler) {
            new Thread(new Runnable() {
                @Override
                public void run() {

                    PublicJsNativeResp resultEntity = null;
                    String detailsZhugeIoKey = null;
                    String extraParameters = null;
                    // Empty text leaves resultEntity null, so the later null check returns and
                    // nothing is launched.
                    if (StringUtils.isNotEmpty(msg.toString())) {

                        Type type = new TypeToken<PublicJsNativeResp>() {
                        }.getType();
                        resultEntity = new Gson().fromJson(msg.toString(), type);

                        try {
                            JSONObject jsonObject = new JSONObject(msg.toString());
                            // The raw text is searched first; optString alone would return an
                            // empty string for a missing key.
                            if (msg.toString().contains("trackContent")) {
                                detailsZhugeIoKey = jsonObject.optString("trackContent");
                            }
                            if (msg.toString().contains("extraParameters")) {
                                extraParameters = jsonObject.optString("extraParameters");
                            }
                        } catch (JSONException e) {
                            // Errors are only printed; the Gson result from above can still be
                            // non-null, so navigation goes ahead with a null tracking key or no
                            // extra parameters.
                            e.printStackTrace();
                        }


                    }


                    String url = null;
                    if (resultEntity != null) {
                        url = Constants.H5_SERVER_ADDRESS + resultEntity.getModule();
                        if (StringUtils.isNotEmpty(extraParameters)) {
                            url = Constants.H5_SERVER_ADDRESS + resultEntity.getModule() + "?extraParameters=" + extraParameters;
                        }
                    }

                    if (resultEntity == null) {
                        return;
                    }
                    Intent intent = new Intent(RegionalDetailActivity.this, OperatingDetailActivity.class);
                    if (resultEntity != null) {
                        // "zhuGeIOKey" carries trackContent, or null when msg lacks it.
                        intent.putExtra("organName", resultEntity.getTitle());
                        intent.putExtra("url", url);
                        intent.putExtra("zhuGeIOKey", detailsZhugeIoKey);
                    }
                    startActivity(intent);
                }
            }).start();
            // Completes before the worker thread finishes, so the page's callback does not mean
            // navigation has happened.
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
            return new Gson().toJson(accountH5Resp);
        }
    }
}
