/*
 * Hosts a DWebView page whose URL, title, mode, token and item id come from the launching Intent.
 * When a token is supplied, it is written as an LRToken cookie for the URL before loading;
 * otherwise all cookies are cleared. WebViewClient and WebChromeClient callbacks switch between
 * the page and a no-data panel through the shared isError flag. In mode 1, each error-free page
 * finish reads a username cookie and sends a binding request. A collect toggle, shown only when
 * both a token and an id exist, updates isCollected and isChange, which back navigation then
 * returns to the caller.
 */
package com.evlenor.propertybi.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.model.CollectModel;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.home.model.HeadquartModel;
import com.calsario.ZhuGeiIoEventParams;

import wendu.dsbridge.DWebView;

/**
 * Implements OnClickListener so that one onClick handles the back, collect, cancel, back-page and
 * refresh views wired in prepareView.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

	private String url;
	private String title;
	/**
	 * Read from the "type" extra with a default of 0; only the value 1 enables username binding in
	 * onPageFinished.
	 */
	private int type;
	/**
	 * A non-empty value decides cookie injection, the zoom settings and whether the collect icon
	 * may appear.
	 */
	private String cookie;

	private Button mBtnBackPage;
	private Button mBtnRefresh;
	private ImageView mBack;
	private TextView mTitle;
	private ImageView mImgCancel;
	private ProgressBar mProgessBar;
	private DWebView mDwebView;
	private ImageView mImgRight;

	private RelativeLayout mRlNodataView;
	private TextView mTxtNoData;
	private ImageView mImageNoData;
	private HeadquartModel model;

	private boolean isSuccess = false;
	/**
	 * Set by showErrorPage and consumed by the next onPageFinished, which skips the reveal and
	 * then resets it so the following load can show again.
	 */
	private boolean isError = false;
	private String id;
	private boolean isCollected;
	private CollectModel collectModel;

	/**
	 * Becomes true after any successful collect or cancel; only then do the back paths return
	 * RESULT_OK with id and collected.
	 */
	private boolean isChange = false;
	private View fake_status_bar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_activity);
		prepareView();
		fake_status_bar = findViewById(R.id.fake_status_bar);
		StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
		changeBar();
		initData();
		// Captured after initData, so it holds the Intent title rather than the layout's initial
		// text.
		screenHotTitle = mTitle.getText().toString();
	}

	private void initData() {
		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		type = getIntent().getIntExtra("type",0);
		cookie = getIntent().getStringExtra("cookie");
		id = getIntent().getStringExtra("id");
		isCollected = getIntent().getBooleanExtra("collected", false);
		// Looked up again here; onCreate already set the field before StatusBarAdapter used it.
		fake_status_bar = findViewById(R.id.fake_status_bar);

		mTitle.setText(title);
		// A non-empty token means an authenticated page: the cookie is injected and pinch zoom is
		// enabled without on-screen zoom buttons.
		if(StringUtils.isNotEmpty(cookie)){
			if(StringUtils.isNotEmpty(id)){
				mImgRight.setSelected(isCollected);
				mImgRight.setImageResource(R.drawable.bip_collect_seletor);
				mImgRight.setVisibility(View.VISIBLE);
			}else{
				mImgRight.setVisibility(View.GONE);
			}
			// Runs before loadUrl, so the first request for the URL already carries the token
			// cookie.
			synCookies(url,cookie);
			WebSettings webSettings = mDwebView.getSettings();
			webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
			webSettings.setSupportZoom(true);//支持缩放
			webSettings.setBuiltInZoomControls(true);//设置支持缩放
			webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
		}else{
			// Without a token every stored cookie is wiped, so no earlier LRToken is sent with
			// this page.
			mImgRight.setVisibility(View.GONE);
			CookieSyncManager.createInstance(this);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.removeAllCookie();
		}

		mDwebView.loadUrl(url);
		// The model is assigned before any page can finish, so getUserName can reach putBipBinding
		// safely. Its listener hides the loading that putBipBinding shows. On code 0 it reports
		// success and sets RESULT_OK; otherwise it shows the message. It finishes in either case.
		model = new HeadquartModel(this);
		model.getBipBindingListener(new OnSuccessListener() {
			@Override
			public void onSuccess(int code, String message) {
				hideLoading();
				if (code == 0) {
					ToastUtil.toastShow(WebViewActivity.this,"绑定成功");
					setResult(RESULT_OK);
				}else{
					ToastUtil.toastShow(WebViewActivity.this,message);
				}
				finish();
			}
		});
	}
	/**
	 * Clears all cookies, then stores LRToken=<cookie>; path=/ for the URL and syncs it. For
	 * example, a cookie value of abc becomes LRToken=abc, scoped to the root path of the URL's
	 * host.
	 */
	public void synCookies(String url,String cookie) {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeAllCookie();
		String CookieUrl = url;
		// 设置cookie
		cookieManager.setCookie(CookieUrl, "LRToken=" + cookie + "; path=" + "/");
		CookieSyncManager.getInstance().sync();
	}

	private void prepareView() {
		mBack = (ImageView) findViewById(R.id.img_back);
		mBack.setOnClickListener(this);
		mTitle = (TextView) findViewById(R.id.txt_title);
		mImgRight = (ImageView) findViewById(R.id.img_right);
		mImgRight.setOnClickListener(this);
		// nodata view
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
		mImgCancel = (ImageView) findViewById(R.id.img_cancel);
		mImgCancel.setVisibility(View.GONE);
		mImgCancel.setOnClickListener(this);
		mImgCancel.setImageResource(R.mipmap.img_webview_cancel);

		mProgessBar = (ProgressBar) findViewById(R.id.progress_bar);

		mDwebView = (DWebView) findViewById(R.id.webview);
		// Images stay blocked until a load finishes without error, at which point onPageFinished
		// lifts the block.
		mDwebView.getSettings().setBlockNetworkImage(true);
		mDwebView.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				// Returning true consumes every long press, which suppresses the WebView's default
				// long-press handling.
				return true;
			}
		});
		mDwebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// On API 23 and up, the request-based overload below decides instead, and it
				// filters to main-frame requests.
				if (Build.VERSION.SDK_INT < 23){
					showErrorPage();
				}
			}

			@TargetApi(23)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Failed subresources such as images or scripts are ignored; only a failed main
				// document swaps in the error panel.
				if(request.isForMainFrame()){
					showErrorPage();
				}
			}

			// Reveals the page only when no error was flagged during this load. The cancel icon
			// appears only when there is back history to skip.
			public void onPageFinished(WebView view, String url) {
				if (!isError) {
					mDwebView.getSettings().setBlockNetworkImage(false);
					isSuccess = true;
					mDwebView.setVisibility(View.VISIBLE);
					if (mDwebView.canGoBack()) {
						mImgCancel.setVisibility(View.VISIBLE);
					} else {
						mImgCancel.setVisibility(View.GONE);
					}
					if(type == 1){
						getUserName(url);
					}
				}
				isError = false;
				super.onPageFinished(view, url);
			};
		});

		mDwebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides. Any lower value also hides the no-data panel, so a refresh
				// after an error clears the panel once loading starts.
				if (newProgress == 100) {
					mProgessBar.setVisibility(View.GONE);
				} else {
					mProgessBar.setVisibility(View.VISIBLE);
					mProgessBar.setProgress(newProgress);
					mRlNodataView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// A title containing 404 is treated as a missing page even when the load itself
				// reported no error.
				if (title.contains("404")) {
					showErrorPage();
				}
			}
		});
	}

	private void showErrorPage() {
		isError = true;
		isSuccess = false;
		mRlNodataView.setVisibility(View.VISIBLE);
		mDwebView.setVisibility(View.GONE);
	}

	/**
	 * Needs both username and LRToken in the URL's cookie string. For example, "LRToken=t;
	 * username = bob" splits on ';' into " username = bob", which splits on '=' into [" username
	 * ", " bob"]; stripping spaces gives "bob". "username=" splits into just one part, so the
	 * failure toast shows and the page finishes. Only the first segment containing username is
	 * examined.
	 */
	private void getUserName(String url) {
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		String mCookie = cookieManager.getCookie(url);
		if(mCookie != null && mCookie.contains("username") && mCookie.contains("LRToken")){

			String[] coolies = mCookie.split(";");
			if(mCookie != null){
				for(String key:coolies){
					if(key.contains("username")){
						String[] userNames = key.split("=");
						if(userNames != null && userNames.length >= 2){
							putBipBinding(userNames[1].replace(" ", ""));
						}else{
							ToastUtil.toastShow(this,"绑定失败，请重新绑定");
							finish();
						}
						break;
					}
				}
			}
		}
	}

	private void putBipBinding(String strUserName) {
		// A value that is all spaces, as in " username= ", strips to an empty string and shows a
		// prompt instead of sending a request.
		if(StringUtils.isEmpty(strUserName)){
			ToastUtil.toastShow(this,"请输入bip账号");
		}else{
			showLoading();
			model.putBindingBip(strUserName);
		}
	}

	@Override
	public void onBackPressed() {
		// Steps back through the WebView history first. Only at the start of history does it
		// leave, returning the id and collected state if a collect action changed them.
		if (mDwebView.canGoBack()) {
			mDwebView.goBack();
		} else {
            if(isChange){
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
		switch (v.getId()) {
			case R.id.img_back:
				// Hides the keyboard, then behaves exactly like onBackPressed.
				dismissSoftKeyboard(this);
				if (mDwebView.canGoBack()) {
					mDwebView.goBack();
				} else {
                    if(isChange){
                        Intent intent = new Intent();
                        intent.putExtra("id", id);
                        intent.putExtra("collected", isCollected);
                        setResult(RESULT_OK, intent);
                    }
                    finish();
				}
				break;
			case R.id.img_right:
				BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-知识库-通知公告-收藏",null));
				// The icon's selected state mirrors isCollected, so it picks between cancelling
				// and adding.
				if(mImgRight.isSelected()){
					CancelCollect();
				}else{
					addCollect();
				}
				break;
			case R.id.img_cancel:
			// Both close at once, skipping the WebView history and the collected result.
			case R.id.btn_back_page:
				finish();
				break;
			case R.id.btn_refresh:
				mDwebView.reload();
				break;

			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Child views are removed before destroy so the WebView's resources are released along
		// with the activity.
		mDwebView.removeAllViews();
		mDwebView.destroy();
	}

	private void addCollect() {
		if(collectModel == null){
			collectModel = new CollectModel(this);
		}
		// Passes the item type "4" with the id and title; collectModel is created once and reused
		// for both add and cancel.
		collectModel.addCollect(id,"4",title);
		collectModel.onSuccessListener(new OnSuccessListener() {
			@Override
			public void onSuccess(int code, String message) {
				if(code == 0){
					// Flag and icon updates go through runOnUiThread, so they run on the main
					// thread whichever thread delivers the callback.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							isChange = true;
							isCollected = true;
							mImgRight.setSelected(isCollected);
						}
					});
					ToastUtil.toastShow(WebViewActivity.this,"已收藏");
				}else{
					ToastUtil.toastShow(WebViewActivity.this,message);
				}
			}
		});
	}

	/**
	 * Works like addCollect, but uses cancelCollect and onCancelListener; on success it clears
	 * isCollected.
	 */
	private void CancelCollect(){
		if(collectModel == null){
			collectModel = new CollectModel(this);
		}
		collectModel.cancelCollect(id,"4",title);
		collectModel.onCancelListener(new OnSuccessListener() {
			@Override
			public void onSuccess(int code, String message) {
				if(code == 0){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							isChange = true;
							isCollected = false;
							mImgRight.setSelected(isCollected);
						}
					});
					ToastUtil.toastShow(WebViewActivity.this,"已取消收藏");
				}else{
					ToastUtil.toastShow(WebViewActivity.this,message);
				}
			}
		});
	}
}
