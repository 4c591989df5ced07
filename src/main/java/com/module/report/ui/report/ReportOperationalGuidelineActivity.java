/*
 * Shows an operating-guideline web page whose relative path comes in through the intent. initData
 * drops a leading slash, prefixes Constants.H5_SERVER_ADDRESS, sets the header and loads the page
 * in the bound web view. Load progress, error detection and the no-data panel are tied together by
 * the isError flag, which showErrorPage sets and onPageFinished or the refresh button clears.
 * initView must run before initData because the callbacks set up there use the panel views.
 */
package com.module.report.ui.report;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.ToolbarBaseActivity;
import com.base.model.Constants;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityReportOperationalGuidelineBinding;

/**
 * 经营指南
 */

public class ReportOperationalGuidelineActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * Public extra keys, so other callers can build the launch intent themselves as well as
     * through newIntent.
     */
    public static final String GUIDELINE_TITLE = "title";
    public static final String GUIDELINE_URL = "url";
    private ActivityReportOperationalGuidelineBinding mBinding;
    private String url;

    private Button mBtnBackPage;
    private Button mBtnRefresh;
    private TextView mTxtNoData;
    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private boolean isError = false;

    public static Intent newIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, ReportOperationalGuidelineActivity.class);
        intent.putExtra(GUIDELINE_TITLE, title);
        intent.putExtra(GUIDELINE_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_report_operational_guideline, null, false);
        setCenterView(mBinding.getRoot());

        // Order matters: the error callbacks set in initData use the panel views found in
        // initView.
        initView();
        initData();
    }

    private void initView() {
        showCloseIcon(false);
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
    }

    private void initData() {
        if(getIntent() != null) {
            // The title may be null when the extra is missing, and the header then gets null.
            screenHotTitle = getIntent().getStringExtra(GUIDELINE_TITLE);
            url = getIntent().getStringExtra(GUIDELINE_URL);
            // Example: "/guide/a.html" becomes "guide/a.html" and then H5_SERVER_ADDRESS plus that
            // path; an empty or null url is loaded unchanged.
            if (!TextUtils.isEmpty(url)) {
                if(url.startsWith("/")) {
                    url = url.substring(1);
                }
                url = Constants.H5_SERVER_ADDRESS + url;
            }
        }
        setHeaderTitle(screenHotTitle);
        // Steps back through web history first and closes the screen only when no earlier page is
        // left.
        setHeaderLeftClick(v -> {
            dismissSoftKeyboard(mActivity);
            if (mBinding.webView.canGoBack()) {
                mBinding.webView.goBack();
            } else {
                finish();
            }
        });
        Log.d("========", "url = " + url);
        mBinding.webView.loadUrl(url);
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // Network images stay blocked until a load finishes without error.
        mBinding.webView.getSettings().setBlockNetworkImage(true);
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            // 网页加载进度监听
            @Override
            // 获得网页的加载进度
            public void onProgressChanged(WebView view, final int newProgress) {
                if (newProgress == 100) {
                    mBinding.progressBar.setVisibility(View.GONE);
                } else {
                    mBinding.progressBar.setVisibility(View.VISIBLE);
                    mBinding.progressBar.setProgress(newProgress);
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
        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // From API 23 the request-based overload handles errors, and its base version also
                // forwards main-frame errors here, so only older devices act in this overload.
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    return;
                showErrorPage();
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // A failed sub-resource such as an image leaves the page visible; only a failed
                // main-frame request shows the error page.
                if (request.isForMainFrame()) // 是否是为main frame创建或者是为子资源时创建的请求
                    showErrorPage();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // After an error the view stays hidden with images blocked; the flag is then reset
                // so a later load can show normally.
                if (!isError) {
                    mBinding.webView.getSettings().setBlockNetworkImage(false);
                    mBinding.webView.setVisibility(View.VISIBLE);
                }
                isError = false;
                super.onPageFinished(view, url);
            }
        });
        mBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            // 获得网页的加载进度
            public void onProgressChanged(WebView view, final int newProgress) {
                // Progress is ignored while the error panel is shown; otherwise 100 hides the bar,
                // and lower values show it and hide the panel.
                if (!isError) {
                    if (newProgress == 100) {
                        mBinding.progressBar.setVisibility(View.GONE);
                    } else {
                        mBinding.progressBar.setVisibility(View.VISIBLE);
                        mBinding.progressBar.setProgress(newProgress);
                        mRlNodataView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any page title containing "404", such as "404 Not Found", is treated as a
                // missing page.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }
        });
    }

    /**
     * Sets the flag before swapping the views, so progress and finish callbacks that follow leave
     * the panel in place.
     */
    private void showErrorPage() {
        isError = true;
        mRlNodataView.setVisibility(View.VISIBLE);
        mBinding.webView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen regardless of web history; refresh reloads the page and clears
        // the flag so progress can show again.
        switch (v.getId()) {
            // 返回按钮
            case R.id.btn_back_page:
                finish();
                break;
            // 刷新按钮
            case R.id.btn_refresh:
                mBinding.webView.reload();
                isError = false;
                break;
        }
    }
}
