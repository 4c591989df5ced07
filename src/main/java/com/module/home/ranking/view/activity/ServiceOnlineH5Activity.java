/*
 * Shows a web report for one community and date range in a DWebView and links it to native screens
 * through a JavaScript bridge. onCreate calls initData to build the page URL from intent extras,
 * then initUI sets up the web view, loads it, and switches between the page and a "page not found"
 * panel based on load errors and the page title. JsApi lets the page open the date and type
 * pickers or a nested copy of this activity. Picker results come back as EventBus events, which
 * are pushed into the page with callHandler. The isError and isSuccess flags are shared between
 * the error callbacks and onPageFinished.
 */
package com.module.home.ranking.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.base.util.GsonTypeAdapter;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineH5Binding;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.module.home.ranking.event.EbusServiceOnlineDate;
import com.module.home.ranking.event.EbusServiceOnlineType;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.AccountH5Resp;
import com.calsario.ZhuGeiIoEventParams;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

/**
 * Registers the activity under a router path, so other modules can open it by that path string
 * instead of by class.
 */
@Route(path = "/home/ranking/ServiceOnlineH5Activity")
public class ServiceOnlineH5Activity extends ToolbarBaseActivity implements View.OnClickListener {

	/**
	 * Inflated in onCreate; its root becomes the toolbar activity's center content, and its
	 * webview and progressBar are used by every callback below.
	 */
	ActivityHomeRankingServiceOnlineH5Binding mBind;

	private static final String TAG = "ServiceOnlineH5Activity";

	private RelativeLayout mRlNodataView;
	private ImageView mImageNoData;
	private TextView mTxtNoData;
	private String url;
	/** 返回上一页按钮 */
	private Button mBtnBackPage;
	/** 重新刷新按钮 */
	private Button mBtnRefresh;

	/**
	 * Set true only by onPageFinished after a load with no error, and cleared again by
	 * showErrorPage.
	 */
	private boolean isSuccess = false;
	/**
	 * Set by showErrorPage so that the onPageFinished that follows a failure keeps the web view
	 * hidden; onPageFinished resets it so the next load starts clean.
	 */
	private boolean isError = false;

	/**
	 * All five values come from intent extras and become query parameters; beginDate and endDate
	 * are also replaced whenever a date event arrives.
	 */
	private String commName = "";// 小区名称
	private String organCode = "";// 小区ID
	private String commId = "";//小区编码
	private String beginDate = "";//开始时间
	private String endDate = "";//结束时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent and without attaching, because setCenterView places the root
		// into the toolbar layout.
		mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_ranking_service_online_h5, null,
				false);
		setCenterView(mBind.getRoot());
		// initData must run before initUI, because initUI loads url, which initData builds.
		initData();
		initUI();
		BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化-详情", null));
	}

	private void initData() {
		commName = getIntent().getStringExtra("commName");
		organCode = getIntent().getStringExtra("organCode");
		commId = getIntent().getStringExtra("commId");
		beginDate = getIntent().getStringExtra("beginDate");
		endDate = getIntent().getStringExtra("endDate");
		// The community name is the title by default; it is replaced below when a detail url extra
		// is present.
		screenHotTitle = commName;
		setHeaderTitle(screenHotTitle);
		if (StringUtils.isEmpty(organCode)) {
			organCode = "";
		}
		if (StringUtils.isEmpty(commName)) {
			commName = "";
		}
		if (StringUtils.isEmpty(commId)) {
			commId = "";
		}
		// For example, commName A, organCode O1, commId C1 and dates B and E give
		// SERVICE_ONLINE_URL + "?commName=A&organCode=O1&commId=C1&beginDate=B&endDate=E".
		url = Constants.SERVICE_ONLINE_URL + "?commName="
				+ commName + "&organCode=" + organCode + "&commId=" + commId + "&beginDate=" + beginDate + "&endDate=" + endDate;
		// A non-empty url extra replaces the built URL, and organName becomes the title;
		// popToOperatingDataDetailViewController opens nested detail pages this way.
		String detailUrl = getIntent().getStringExtra("url");
		if (StringUtils.isNotEmpty(detailUrl)) {
			url = detailUrl;
			screenHotTitle = getIntent().getStringExtra("organName");
			setHeaderTitle(screenHotTitle);
		}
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

		DWebView.setWebContentsDebuggingEnabled(false);
		mBind.webview.disableJavascriptDialogBlock(true);
		// With an empty namespace, the page calls the JsApi methods by their bare names.
		mBind.webview.addJavascriptObject(new JsApi(), "");
		// Network images stay blocked until onPageFinished reports a load without error, so text
		// and layout load first.
		mBind.webview.getSettings().setBlockNetworkImage(true);
		// Returning true consumes long presses, which suppresses the web view's default long-press
		// handling.
		mBind.webview.setOnLongClickListener(v -> true);
		mBind.webview.loadUrl(url);

		mBind.webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// Below 100 the bar is shown and the no-data panel is hidden, so a reload clears
				// an earlier error panel while it runs.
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
				// A server's 404 page can load without triggering onReceivedError, so a title
				// containing "404" is also treated as a failure.
				if (title.contains("404")) {
					showErrorPage();
				}
			}
		});

		mBind.webview.setWebViewClient(new WebViewClient() {

			// Older callback form; any error it reports shows the error page.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				showErrorPage();
			}

			@TargetApi(23)
			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				// Only main-frame failures count, so a failed image or script does not hide an
				// otherwise loaded page.
				if (request.isForMainFrame()) {
					showErrorPage();
				}
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// For example, if an error fires and then the page finishes, the web view stays
				// hidden and only isError is reset to false.
				if (!isError) {
					isSuccess = true;
					mBind.webview.getSettings().setBlockNetworkImage(false);
					mBind.webview.setVisibility(View.VISIBLE);
				}
				isError = false;
			}

		});
	}

	private void showErrorPage() {
		isError = true;
		isSuccess = false;
		mRlNodataView.setVisibility(View.VISIBLE);
		mBind.webview.setVisibility(View.GONE);
	}

	@Subscribe
	public void getServiceOnlineDate(EbusServiceOnlineDate date){
		// Only type 1 events are handled; that matches the type extra
		// popToSelectDateViewController puts on the picker intent. The stored dates are updated
		// and sent to the page's updateDate handler as a JSON string such as
		// {"beginDate":"B","endDate":"E"}.
		if (date != null && date.getType() == 1) {
			beginDate = date.getBeginDate();
			endDate = date.getEndDefaltDate();
			Map<String,String> stringStringMap = new HashMap<>();
			stringStringMap.put("beginDate", beginDate);
			stringStringMap.put("endDate", endDate);
			mBind.webview.callHandler("updateDate", new Object[]{new Gson().toJson(stringStringMap)});
		}
	}


	@Subscribe
	public  void getServiceOnlineType(EbusServiceOnlineType eType) {
		if(eType!=null){
			Log.i("------->>>",new Gson().toJson(eType));
			// The whole event is serialized with Gson and handed to the page's updateType handler
			// without filtering.
			mBind.webview.callHandler("updateType", new Object[]{new Gson().toJson(eType)});
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the "stop" call in onStop, so the statistics call times each visible period
		// of this screen.
		BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化-详情", null), "start");
	}

	@Override
	protected void onStop() {
		super.onStop();
		BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化-详情", null), "stop");
	}

	/**
	 * Methods exposed to the page through DSBridge. Each asynchronous method starts its native
	 * work on a new thread, then completes the handler right away with the message plus " [ asyn
	 * call]", so the page's callback does not wait for that work.
	 */
	class JsApi {

		@JavascriptInterface
		public void addTrackEvent(Object msg,CompletionHandler<String> handler) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The page's message text itself becomes the statistics event name.
					BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(msg.toString(), null));
				}
			}).start();
			handler.complete(msg + " [ asyn call]");//必须调用此方法
		}

		@JavascriptInterface
		public void showLoadings(Object module,CompletionHandler<String> handler) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					openLoading();
				}
			}).start();
			handler.complete(module + " [ asyn call]");//必须调用此方法
		}

		@JavascriptInterface
		public void hideLoading(Object msg,CompletionHandler<String> handler) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					closeLoading();
				}
			}).start();
			handler.complete(msg + " [ asyn call]");//必须调用此方法
		}

		@JavascriptInterface
		public void popToOperatingDataDetailViewController(Object msg,CompletionHandler<String> handler) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					PublicJsNativeResp resp = null;
					String zhuGeIOKey = null;
					String extraParameters = null;
					// The payload is parsed twice: Gson reads module and title into
					// PublicJsNativeResp, and JSONObject reads the optional trackContent and
					// extraParameters keys. The contains checks are plain substring tests on the
					// raw text.
					if (StringUtils.isNotEmpty(msg.toString())) {
						Type type = new TypeToken<PublicJsNativeResp>() {
						}.getType();
						resp = new Gson().fromJson(msg.toString(), type);

						JSONObject jsonObject;
						try {
							jsonObject = new JSONObject(msg.toString());
							if (msg.toString().contains("trackContent")){
								zhuGeIOKey = jsonObject.optString("trackContent");
							}
							if (msg.toString().contains("extraParameters")){
								extraParameters = jsonObject.optString("extraParameters");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
					String url = null;
					if (resp != null) {
						// For example, module "a/b" with extraParameters "x" gives
						// H5_SERVER_ADDRESS + "a/b?extraParameters=x"; without extraParameters the
						// query part is left off.
						url = Constants.H5_SERVER_ADDRESS + resp.getModule();
						if (StringUtils.isNotEmpty(extraParameters)) {
							url = Constants.H5_SERVER_ADDRESS + resp.getModule()+"?extraParameters="+extraParameters;
						}
					}
					// Opens another instance of this activity, whose initData then uses the url
					// extra. If the payload was empty, no extras are set, so the new instance
					// builds the default URL from empty values.
					Intent intent = new Intent(ServiceOnlineH5Activity.this, ServiceOnlineH5Activity.class);
					if (resp != null) {
						intent.putExtra("organName", resp.getTitle());
						intent.putExtra("url", url);
						intent.putExtra("zhuGeIOKey", zhuGeIOKey);
					}
					startActivity(intent);
				}
			}).start();
			handler.complete(msg + " [ asyn call]");//必须调用此方法
		}

		@JavascriptInterface
		public void popToSelectDateViewController(Object msg,CompletionHandler<String> handler) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(ServiceOnlineH5Activity.this,ServiceOnlineChoiceDataActivity.class);
					// Each non-null map entry becomes a string extra. The int extra "type" = 1 is
					// added afterwards, so it replaces any "type" key the page sent.
					Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {}.getType(),new GsonTypeAdapter()).create();
					Type type = new TypeToken<Map<String, Object>>() {}.getType();
					Map<String, Object> map = gson.fromJson(msg.toString(), type);
					Set<Map.Entry<String, Object>> entrySet = map.entrySet();
					for (Map.Entry<String, Object> entry : entrySet) {
						if (entry.getKey() != null && entry.getValue() != null) {
							intent.putExtra(entry.getKey().toString(),entry.getValue().toString());
						}
					}
					intent.putExtra("type",1);
					startActivity(intent);
				}
			}).start();
			handler.complete(msg + " [ asyn call]");//必须调用此方法
		}

		@JavascriptInterface
		public void popToSelectTypeViewController(Object msg,CompletionHandler<String> handler) {
			// Same map-to-extras copy as the date picker, but no type extra is added.
			new Thread(() -> {
				Intent intent = new Intent(ServiceOnlineH5Activity.this,ServiceOnlineConditionActivity.class);
				Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {}.getType(),new GsonTypeAdapter()).create();
				Type type = new TypeToken<Map<String, Object>>() {}.getType();
				Map<String, Object> map = gson.fromJson(msg.toString(), type);
				Set<Map.Entry<String, Object>> entrySet = map.entrySet();
				for (Map.Entry<String, Object> entry : entrySet) {
					if (entry.getKey() != null && entry.getValue() != null) {
						intent.putExtra(entry.getKey().toString(),entry.getValue().toString());
					}
				}
				startActivity(intent);
			}).start();
			handler.complete(msg + " [ asyn call]");//必须调用此方法
		}

		@JavascriptInterface
		public String getUserInfo(Object param) {
			AccountH5Resp jsResp = null;
			Account account = SharePreferenceHelper.GetAccount(ServiceOnlineH5Activity.this);
			jsResp = new AccountH5Resp();
			jsResp.setAccount(account.getUserResp().getAccount());
			jsResp.setAccountId(account.getUserResp().getAccountId());
			jsResp.setCooperation(account.getUserResp().getCooperation());
			jsResp.setCreatedAt(account.getUserResp().getCreatedAt());
			jsResp.setDeleted(account.getUserResp().isDeleted());
			jsResp.setEmail(account.getUserResp().getEmail());
			jsResp.setEnabled(account.getUserResp().isEnabled());
			jsResp.setGender(account.getUserResp().isGender());
			jsResp.setId(account.getUserResp().getId());
			jsResp.setMobile(account.getUserResp().getMobile());
			jsResp.setName(account.getUserResp().getName());
			jsResp.setWechatOpenId(account.getUserResp().getWechatOpenId());
			jsResp.setWechatUnionId(account.getUserResp().getWechatUnionId());
			jsResp.setOrganizings(account.getOrganizings());
			jsResp.setToken(account.getUserResp().getToken());
			return new Gson().toJson(jsResp);
		}
	}
}
