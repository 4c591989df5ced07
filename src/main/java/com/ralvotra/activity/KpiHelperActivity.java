/*
 * Shows a help page in a web view, with a progress bar while it loads and a not-found panel that
 * replaces the web view when loading fails. The web view client and the chrome client share the
 * isError flag. Any error path sets it through showErrorPage, and the next page-finished callback
 * reads and clears it, so a failed load does not bring the web view back. Back walks the web
 * view's history before closing, refresh reloads the page, and the cancel and back-page buttons
 * close the screen at once.
 */
package com.ralvotra.activity;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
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

import com.base.activity.BaseActivity;
import com.base.model.Constants;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;

import wendu.dsbridge.DWebView;

/**
 * Opened by the help icon on KpiActivity.
 */
public class KpiHelperActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private ProgressBar mProgessBar;
    private DWebView mDwebView;
    private ImageView mImgCancel;

    private RelativeLayout mRlNodataView;
    private ImageView mImageNoData;
    private TextView mTxtNoData;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    private boolean isSuccess=false;
    /**
     * Set by showErrorPage and cleared in onPageFinished; it stops a failed load from showing the
     * web view again.
     */
    private boolean isError=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView(){
        mBack=(ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle=(TextView)findViewById(R.id.txt_title);
        mTitle.setText("帮助");
        fake_status_bar=findViewById(R.id.fake_status_bar);
        mRlNodataView=(RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData=(TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("您找的页面不存在");
        mImageNoData=(ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_error_no_data);
        mBtnBackPage=(Button) findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnRefresh=(Button) findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        mImgCancel=(ImageView) findViewById(R.id.img_cancel);
        // The close icon starts hidden and appears only once a finished page has history to go
        // back to.
        mImgCancel.setVisibility(View.GONE);
        mImgCancel.setOnClickListener(this);
        mImgCancel.setImageResource(R.mipmap.img_webview_cancel);
        mProgessBar=(ProgressBar) findViewById(R.id.progress_bar);
        mDwebView = (DWebView) findViewById(R.id.webview);
        mDwebView.loadUrl(Constants.KPI_HELPER_url);
        //设置WebView长按监听
        mDwebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //设置WebViewClient
        mDwebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view,url,favicon);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl){
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback acts only below API level 23; from 23 the request-based
                // overload below decides.
                if (Build.VERSION.SDK_INT < 23) {
                    showErrorPage();
                }
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error panel; failed images, scripts or frames
                // inside the page are ignored.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished also fires after a failed load. While isError is set, the error
                // panel stays and the web view stays hidden; clearing the flag afterwards lets a
                // later successful reload show the page.
                if (!isError){
                    isSuccess=true;
                    mDwebView.setVisibility(View.VISIBLE);
                    if (mDwebView.canGoBack()){
                        mImgCancel.setVisibility(View.VISIBLE);
                    }else {
                        mImgCancel.setVisibility(View.GONE);
                    }
                }
                isError=false;
                super.onPageFinished(view, url);
            }
        });
        //设置WebChromeClient
        mDwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden. Below 100 the bar shows progress and the error panel
                // is hidden, so a reload clears the panel as soon as loading starts.
                if (newProgress==100) {
                    mProgessBar.setVisibility(View.GONE);
                } else {
                    mProgessBar.setVisibility(View.VISIBLE);
                    mProgessBar.setProgress(newProgress);
                    mRlNodataView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title){
                super.onReceivedTitle(view, title);
                // A page that loads but has a title containing 404 is handled the same way as a
                // load error.
                if (title.contains("404")){
                    showErrorPage();
                }
            }
        });
    }

    /**
     * Sets the flags first, so the onPageFinished call that follows the failure does not undo the
     * panel.
     */
    private void showErrorPage(){
        isError=true;
        isSuccess=false;
        mRlNodataView.setVisibility(View.VISIBLE);
        mDwebView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                dismissSoftKeyboard(this);
                // Back steps through the web view's history and closes the screen only when there
                // is none left.
                if (mDwebView.canGoBack()) {
                    mDwebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.img_cancel:
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                mDwebView.reload();
                break;
        }
    }
}
