/*
 * Hosts the app's main tabbed screen, with four fragments sharing one container, and drives the
 * startup work for a logged-in user. onCreate sets up the tabs and, when logged in, requests the
 * user, the version check, the notification prompt and the report-factory flag. Model calls answer
 * later through EventBus subscriber methods that switch on getWhat(), and most of them drop events
 * whose request tag is not TAG. A version check with no update leads on to the medal and ad
 * dialogs. Push payloads from the intent are routed to screens by their type code. Local
 * broadcasts trigger partial refreshes. The showReportFactory flag gates tab four, and
 * isShowUpdateDialog keeps version requests from overlapping.
 */
package com.module.main.view.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.ScreenManager;
import com.base.activity.BaseFragmentActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.DateUtils;
import com.base.util.GpsUtil;
import com.base.util.GrowingIOHelper;
import com.base.util.GsonTypeAdapter;
import com.base.util.NotificationsUtils;
import com.base.util.PermissionUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.AdDialog;
import com.base.view.EditDialog;
import com.base.view.MessageNotifcationDialog;
import com.base.view.MyProgressDialog;
import com.base.view.PermissionDialog;
import com.base.view.PermissionDialogFragment;
import com.base.view.UpDateVersionDialog;
import com.evlenor.business.event.TokenErrorEvent;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMainBinding;
import com.evlenor.router.RouterActionJump;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.obsalor.entity.JpushResp;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.module.home.HomeNewFragment;
import com.module.home.app.bean.JpushHeadquartDetailsResp;
import com.module.home.app.event.GetHeadquartersDetailEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.activity.BaseCaseDetailsActivity;
import com.module.home.app.view.activity.BipActivity;
import com.module.home.app.view.activity.RepositoryActivity;
import com.module.home.app.view.activity.RepositoryDetailsActivity;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.home.message.event.GetMessageCountEvent;
import com.module.home.message.model.MessageModel;
import com.module.home.ranking.event.GetRankingTabsEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.main.bean.AdResp;
import com.module.main.bean.ScreenshotFragmentResp;
import com.module.main.bean.VersionResp;
import com.module.main.event.GetADEvent;
import com.module.main.event.GetVersionEvent;
import com.module.main.event.PutADNumbersEvent;
import com.module.main.event.RefreshAllDataEvent;
import com.module.main.event.ReportFactoryFlagEvent;
import com.module.main.model.MainModel;
import com.module.mine.Invitation.view.activity.ApplyMembersActivity;
import com.module.mine.MyFragment;
import com.module.mine.area.view.activity.ApplyActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.UserResp;
import com.module.mine.login.event.GetUserEvent;
import com.module.mine.login.event.LoginEvent;
import com.module.mine.login.model.LoginModel;
import com.module.mine.login.view.activity.LoginActivity;
import com.module.mine.login.view.widget.RefuseDialog;
import com.module.mine.medal.bean.MedalCheckResp;
import com.module.mine.medal.event.GetMedalCheckEvent;
import com.module.mine.medal.model.MedalModel;
import com.module.mine.medal.view.activity.MedalActivity;
import com.module.mine.medal.view.widget.MedalDialog;
import com.module.mine.team.view.activity.TeamOrganizationActivity;
import com.module.operate.OperateFragment;
import com.module.operate.schedule.view.activity.ScheduleDetailsActivity;
import com.module.operate.task.view.activity.TaskActivity;
import com.module.operate.task.view.activity.TaskDetailActivity;
import com.module.report.ui.ReportFactoryFragment;
import com.calsario.ZhuGeiIoEventParams;
import com.solvefen.AppUpdateUtil;
import com.solvefen.MCAUpdateEvent;
import com.solvefen.SystemUtil;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through the router path; the four tab bars share this activity's onClick, and the
 * static handler only touches the two static flags.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Used as the request tag for model calls, so results asked for by other screens using the
	 * same models are ignored here.
	 */
	private static final String TAG = MainActivity.class.getSimpleName();
	/**
	 * Tab indices for onTabSelected; tab four is the report-factory tab and is made visible only
	 * when showReportFactory is "1".
	 */
	public static final int FLAG_TAB_ONE = 1;
	public static final int FLAG_TAB_TWO = 2;
	public static final int FLAG_TAB_THREE = 3;
	public static final int FLAG_TAB_FOUR = 4;
	/**
	 * Request code for the login screen that popLogin opens for a result.
	 */
	public static final int INTENT_ACTION_OPEN_LOGIN = 101;
	/**
	 * Request code for the unknown-sources settings page; onActivityResult retries the install
	 * when it returns.
	 */
	public static final int INSTALL_PERMISSION_CODE = 102;
	/**
	 * Static so the handler can reset it: set on the first back press, cleared by handler message
	 * 0 after 2000 ms and again in onResume.
	 */
	private static boolean mIsExit = false;  //是否退出app
	/**
	 * Marks a first tap on tab two; handler message 1 clears it after 1000 ms, so a second tap
	 * inside that window counts as a double tap.
	 */
	private static boolean mIsTweTab = false;

	private LinearLayout line_tab_01, line_tab_02, line_tab_03, line_tab_04;
	private HomeNewFragment mHomeFragment;
	private OperateFragment mBusinessDataFragment;
	private MyFragment mMyFragment;
	private ReportFactoryFragment mReportFactoryFragment;
	Context mContext;
	private LoginModel loginModel;
	private FragmentManager fragmentManager;
	private LocalBroadcastManager mLocalBroadcastManager;
	private BroadcastReceiver mReceiver;
	/**
	 * Reassigned at the start of every onTabSelected call and committed before that call returns.
	 */
	private FragmentTransaction transaction;
	private AdDialog adDialog;
	/**
	 * Screen width taken in prepareView; the ad image is loaded at 80% of it.
	 */
	private int width;
	/**
	 * Chooses the refresh set after a user load: 0 refreshes all fragments, 1 refreshes them only
	 * if the audit status changed, 2 refreshes only home.
	 */
	private int loginViewType = 0;
	private MainModel mainModel;
	private UpDateVersionDialog upDateVersionDialog;
	/**
	 * True while a version request or the update dialog is pending; it is cleared on failure, on
	 * no update, on closing the dialog, or when a download starts.
	 */
	private boolean isShowUpdateDialog = false;
	/**
	 * True when the caller asked for visible feedback: a loading view during the request and a
	 * toast when no update exists.
	 */
	private boolean versionFlag = false;
	private boolean isAduitStatusChange = false;
	/**
	 * Snapshot of the first organization's audit status taken before a user request; -2 marks "no
	 * snapshot" and is restored after each comparison.
	 */
	private int aduitStatus = -2;
	private MessageModel messageModel;
	private HomeRankingModel rankingModel;
	private MedalModel medalModel;
	private MedalDialog medalDialog;
	/**
	 * The activity the medal dialog was built on; a different top activity forces a new dialog,
	 * since a dialog stays bound to its context.
	 */
	private Activity medalDialogActivity;
	/**
	 * APK path of the last finished download, kept so the install can resume after the
	 * unknown-sources permission screen.
	 */
	private String path;
	private PermissionDialog mPermissionDialog;
	private MessageNotifcationDialog mNotificationDialog;
	private PermissionDialogFragment permissionDialogFragment;
	/**
	 * "1" shows the report-factory tab; set from the report-flag response or a login response.
	 */
	private String showReportFactory;
	private AppBipModel appBipModel;
	ActivityMainBinding mBind;
	private final Handler mHandler = new MyHandler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBind = DataBindingUtil.setContentView(this, R.layout.activity_main);
		mContext = this;
		// Pushes this screen onto the ScreenManager stack, which popLogin and the medal dialog use
		// to find the top activity.
		ScreenManager.getScreenManager().pushActivity(this);
		registerNotice();
		// EventBus refuses a second registration of the same subscriber, hence the check.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		
		// The current instance registers itself on the application, and push type "10" and
		// other screens reach this activity through that reference.
		if (BeeFrameworkApp.getInstance().mainActivity != this) {
			BeeFrameworkApp.getInstance().mainActivity = this;
		}
		// Must run before any request below, because their response handlers touch line_tab_04 and
		// the fragments it creates.
		prepareView();
		if (!GpsUtil.isOPen(this)) {
			GpsUtil.openGPS(this);
		}
		// When not logged in, nothing is requested here; onResume's backendBecomeActive sends the
		// user to login instead.
		if (SharePreferenceHelper.IsLogin(this)) {
			loginViewType = 0;
			// A full refresh is wanted after the first user load, so loginViewType is reset to 0
			// first.
			getUser(0);
			getVersion(false);
			requestPermission();
			// getVersion(false) above creates mainModel on this first call because
			// isShowUpdateDialog starts false, so mainModel is set here.
			mainModel.getReportFactoryFlag(TAG);
		}
		StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
	}
	
	
	//处理推送跳转数据
	private void initpushData() {
		// Runs only after a successful user load, so push navigation uses freshly stored account
		// data.
		JpushResp resp = (JpushResp) getIntent().getSerializableExtra("jpush");
		if (resp != null) {
			
			getIntentManger(resp, MainActivity.this);
			
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A push tapped while this screen already exists is routed at once, without waiting for a
		// user reload.
		JpushResp resp = (JpushResp) intent.getSerializableExtra("jpush");
		if (resp != null) {
			getIntentManger(resp, MainActivity.this);
		}
		
	}

	private void permissionDialog() {
		// Any entry reported by isPermission shows the dialog; with none the flow goes straight on
		// to the version check.
		if (PermissionUtils.isPermission(this).length > 0) {
			if (permissionDialogFragment == null) {
				permissionDialogFragment = new PermissionDialogFragment();
			}
			// Committed allowing state loss: the login broadcast can come while this screen is stopped.
			getSupportFragmentManager().beginTransaction().add(permissionDialogFragment, "PermissionDialogFragment").commitAllowingStateLoss();
			permissionDialogFragment.setOnItemClickListener(new PermissionDialogFragment.itemClick() {
				@Override
				public void onItemClickListener(View v) {
					switch (v.getId()) {
						case R.id.btn_open:
							// Requesting the missing permissions leads to
							// onRequestPermissionsResult, which continues with getVersion(false).
							PermissionUtils.initScreenshotPermission(MainActivity.this, PermissionUtils.isPermission(MainActivity.this));
							permissionDialogFragment.dismiss();
							break;
						case R.id.rl_ad_cancel:
							getVersion(false);
							permissionDialogFragment.dismiss();
							break;
					}
				}
			});
		} else {
			getVersion(false);
		}
	}

	protected void requestPermission() {
		try {
			// Prompts only when notifications are off and more than 604800 units of
			// DateUtils.getCurrentDate have passed since the stored time; the time is stored
			// before showing, so a dismissed prompt stays quiet for that window.
			if (DateUtils.getCurrentDate() - SharePreferenceHelper.getLongValue(MainActivity.this, "MESSAGE_NOTIFICATION") > 7 * 24 * 60 * 60 && !NotificationsUtils.isNotificationEnabled(MainActivity.this)) {
				if (mNotificationDialog == null)
					mNotificationDialog = new MessageNotifcationDialog(this);
				SharePreferenceHelper.setLongValue(MainActivity.this, "MESSAGE_NOTIFICATION", DateUtils.getCurrentDate());
				mNotificationDialog.show();
				mNotificationDialog.btn_open.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mNotificationDialog.dismiss();
						//系统开启通知设置页面
						Intent intent = new Intent();
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Opens this app's details page in system settings, where notifications
						// can be turned on.
						if (Build.VERSION.SDK_INT >= 9) {
							intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
							intent.setData(Uri.fromParts("package", getPackageName(), null));
						} 
						startActivity(intent);
					}
				});
			}
		} catch (Exception e) {
			// Any failure while reading prefs or building the dialog is only printed; startup goes
			// on.
			e.printStackTrace();
		}
	}

	/**
	 * Routes a push payload by its type string, compared without case. For example, type "3" with
	 * id "42" opens the task detail screen with extra taskId "42". Type "6" is asynchronous: the
	 * result opens in onGetHeadquartersDetailEvent. Type "9" and unknown types do nothing, and
	 * type "13" acts only while showReportFactory is "1".
	 */
	private void getIntentManger(JpushResp resp, Context context) {
		if (StringUtils.isNotEmpty(resp.getType())) {
			if (resp.getType().equalsIgnoreCase("1")) {
				context.startActivity(new Intent(context, ApplyMembersActivity.class));
			} else if (resp.getType().equalsIgnoreCase("2")) { //日程
				Intent intent = new Intent(context, ScheduleDetailsActivity.class);
				intent.putExtra("eventid", resp.getId());
				context.startActivity(intent);
			} else if (resp.getType().equalsIgnoreCase("3")) { //待办
				Intent intent = new Intent(context, TaskDetailActivity.class);
				intent.putExtra("taskId", resp.getId());
				context.startActivity(intent);
			} else if (resp.getType().equalsIgnoreCase("4")) { //推荐
				Intent intent = new Intent(context, RecomandationDetailActivity.class);
				intent.putExtra("dataId", resp.getId());
				intent.putExtra("routeName", resp.getRouteName());
				intent.putExtra("title", resp.getLabel());
				context.startActivity(intent);
			} else if (resp.getType().equalsIgnoreCase("5")) { //通讯录
				context.startActivity(new Intent(context, TeamOrganizationActivity.class));
			} else if (resp.getType().equalsIgnoreCase("6")) { //云发文
				getHeadquartDetails(resp.getId(), context);
			} else if (resp.getType().equalsIgnoreCase("7")) { //文档库
				Intent intent = new Intent(context, RepositoryActivity.class);
				intent.putExtra("path", resp.getRouteName());
				intent.putExtra("type", 0);
				intent.putExtra("functionType", 0);
				context.startActivity(intent);
			} else if (resp.getType().equalsIgnoreCase("8")) { //代办
				context.startActivity(new Intent(context, TaskActivity.class));
			} else if (resp.getType().equalsIgnoreCase("9")) {
			} else if (resp.getType().equalsIgnoreCase("10")) { //被拒绝
				Account account = SharePreferenceHelper.GetAccount(this);
				if (account != null && account.getUserResp() != null)
					BeeFrameworkApp.getInstance().mainActivity.setRefuse(resp.getTitle(), resp.getLabel(), account.getUserResp().getMobile(), ScreenManager.getScreenManager().currentActivity(), false);
			} else if (resp.getType().equalsIgnoreCase("11")) { //基础案例详情页
				Intent intent = new Intent(context, BaseCaseDetailsActivity.class);
				if (StringUtils.isNotEmpty(resp.getExtraParameter())) {
					// The extra-parameter JSON object is parsed into a map, and each entry with
					// non-null key and value becomes a string extra; for example {"caseId":"7"}
					// gives the extra caseId = "7".
					Gson gson = new GsonBuilder()
							.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
							}.getType(), new GsonTypeAdapter()).create();
					Type type = new TypeToken<Map<String, Object>>() {
					}.getType();
					Map<String, Object> map = gson.fromJson(resp.getExtraParameter(), type);
					for (Map.Entry<String, Object> entry : map.entrySet()) {
						if (entry.getKey() != null && entry.getValue() != null) {
							intent.putExtra(entry.getKey().toString(), entry.getValue().toString());
						}
					}
				}
				context.startActivity(intent);
			} else if (resp.getType().equalsIgnoreCase("12")) { //知识库详情页
				Intent intent = new Intent(context, RepositoryDetailsActivity.class);
				if (StringUtils.isNotEmpty(resp.getExtraParameter())) {
					Gson gson = new GsonBuilder()
							.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
							}.getType(), new GsonTypeAdapter()).create();
					Type type = new TypeToken<Map<String, Object>>() {
					}.getType();
					Map<String, Object> map = gson.fromJson(resp.getExtraParameter(), type);
					for (Map.Entry<String, Object> entry : map.entrySet()) {
						if (entry.getKey() != null && entry.getValue() != null) {
							intent.putExtra(entry.getKey().toString(), entry.getValue().toString());
						}
					}
				}
				context.startActivity(intent);
			} else if (resp.getType().equalsIgnoreCase("-1")) {
				// Generic links: any clientType other than "native" opens the URL in the web view;
				// "native" routes through RouterActionJump with a map that stays null when no
				// extra parameter is sent. An empty clientType does nothing.
				if (StringUtils.isNotEmpty(resp.getClientType())) {
					if (!resp.getClientType().equals("native")) {
						Intent intent = new Intent(context, WebViewActivity.class);
						intent.putExtra("url", resp.getUrl());
						context.startActivity(intent);
					} else {
						Map<String, Object> map = null;
						if (StringUtils.isNotEmpty(resp.getExtraParameter())) {
							Gson gson = new GsonBuilder()
									.registerTypeAdapter(new TypeToken<Map<String, Object>>() {
									}.getType(), new GsonTypeAdapter()).create();
							Type type = new TypeToken<Map<String, Object>>() {
							}.getType();
							map = gson.fromJson(resp.getExtraParameter(), type);
						}
						RouterActionJump.actionJump(resp.getAndroidActivity(), -1, resp.getTitle(), map);
					}
				}
			} else if (resp.getType().equalsIgnoreCase("13") && "1".equals(showReportFactory)) {
				line_tab_04.setVisibility(View.VISIBLE);
				onTabSelected(FLAG_TAB_FOUR, false);
			}
		}
	}
	
	/**
	 * The model is created lazily; its answer comes back as a GetHeadquartersDetailEvent tagged
	 * with TAG.
	 */
	private void getHeadquartDetails(String id, Context context) {
		if (appBipModel == null) {
			appBipModel = new AppBipModel(context);
		}
		appBipModel.getHeadquartersDetail(id, TAG);
	}

	private void prepareView() {
		line_tab_01 = (LinearLayout) findViewById(R.id.line_tab_01);
		line_tab_02 = (LinearLayout) findViewById(R.id.line_tab_02);
		line_tab_03 = (LinearLayout) findViewById(R.id.line_tab_03);
		line_tab_04 = (LinearLayout) findViewById(R.id.line_tab_04);
		
		line_tab_01.setOnClickListener(this);
		line_tab_02.setOnClickListener(this);
		line_tab_03.setOnClickListener(this);
		line_tab_04.setOnClickListener(this);
		
		line_tab_01.setSelected(true);

		// fragmentManager must be set before onTabSelected, which begins its transaction from it.
		fragmentManager = getSupportFragmentManager();
		// ispop is true so that the first selection starts with only the home fragment attached.
		onTabSelected(FLAG_TAB_ONE,true);
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		// Uses the default display's width, which the ad dialog reuses for its image size.
		width = display.getWidth();
	}

	//获取广告信息以及弹出dialog
	private void getAdEntry() {
		// Created here too, because the ad flow can start from the version dialog's close button.
		if (mainModel == null) {
			mainModel = new MainModel(this);
		}
		// The answer arrives in onGetADEvent, which opens adDialog only when the ad has a photo.
		mainModel.getAd();
	}

	//显示广告
	private void adDialog(AdResp resp) {
		if (adDialog == null) {
			adDialog = new AdDialog(this);
		}
		// The dialog is shown before its window attributes are changed, and the new width is
		// applied to that shown window.
		adDialog.show();
		//设置弹框大小
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
		WindowManager.LayoutParams p = adDialog.mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
		p.width = (int) (d.getWidth() * 0.8); //宽度设置为屏幕宽度的0.8
		adDialog.mDialog.getWindow().setAttributes(p);     //设置生效
		BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-广告弹出", null));
		if (StringUtils.isNotEmpty(resp.getPhoto())) {
			BeeFrameworkApp.getInstance().setControllerListener(resp.getPhoto(), adDialog.img_ad, (int) (width * 0.8));
		}
		adDialog.img_ad_cancel.setOnClickListener(v -> adDialog.dismiss());
		adDialog.img_ad.setOnClickListener(v -> {
			adDialog.dismiss();
			BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-广告弹出-点击广告", null));

			if (resp.getDispatchType().equalsIgnoreCase("1")) {
				putAdNumbers(resp.getId());
				Intent intent = new Intent(this, WebViewActivity.class);
				intent.putExtra("title", resp.getTitle());
				intent.putExtra("url", resp.getH5Path());
				intent.putExtra("type", 0);
				startActivity(intent);
			} else if (resp.getDispatchType().equalsIgnoreCase("0")) {
				try {
					putAdNumbers(resp.getId());
					// If the class name can't be resolved, the click count has already been sent
					// and nothing opens.
					Class cls = Class.forName(resp.getAndroidPath());
					startActivity(new Intent(this, cls));
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			}
		});
	}

	
	//广告统计
	private void putAdNumbers(String id) {
		// mainModel is already set here, since the ad dialog is only reached through getAdEntry.
		mainModel.putAdNumbers(id);
	}


	//获取勋章信息并做判断弹出dialog
	public void getMedalEntry(int flag) {
		if (medalModel == null) {
			medalModel = new MedalModel(this);
		}
		// The flag is passed straight to the model; the answer is handled in onGetMedalCheckEvent.
		medalModel.getMedalCheck(flag, TAG);
	}

	//显示勋章
	private void showMedalDialog(MedalCheckResp resp) {
		// Built on the current top activity so the medal pops up over whatever screen the user is
		// on.
		Activity currentActivity = ScreenManager.getScreenManager().currentActivity();
		if (medalDialog == null || medalDialogActivity != currentActivity) {
			medalDialog = new MedalDialog(currentActivity);
			medalDialogActivity = currentActivity;
		}
		medalDialog.show();
		//设置弹框大小
		WindowManager wm = getWindowManager();
		Display d = wm.getDefaultDisplay(); //为获取屏幕宽、高
		WindowManager.LayoutParams p = medalDialog.mDialog.getWindow().getAttributes();  //获取对话框当前的参数值
		// 70% of the screen width, for example 1080 px gives 756 px.
		p.width = (int) (d.getWidth() * 0.7); //宽度设置为屏幕宽度的0.7
		medalDialog.mDialog.getWindow().setAttributes(p);     //设置生效
		medalDialog.txt_name.setText(resp.getName());
		medalDialog.txt_name.setTextColor(Color.parseColor(resp.getColor()));
		medalDialog.txt_medal_memo.setText(resp.getOthers());
		GradientDrawable drawable = (GradientDrawable) medalDialog.rl_medal_pop.getBackground();
		drawable.setColor(Color.parseColor(resp.getPopBgColor()));


		// On the medal screen the button just closes the dialog; anywhere else its click opens the
		// medal screen first.
		if (ScreenManager.getScreenManager().currentActivity().getClass() == MedalActivity.class) {
			medalDialog.txt_memo.setText("我知道了");
		} else {
			medalDialog.txt_memo.setText("查看详情");
		}
		medalDialog.txt_memo.setOnClickListener(v -> {
			if (ScreenManager.getScreenManager().currentActivity().getClass() != MedalActivity.class) {
				startActivity(new Intent(ScreenManager.getScreenManager().currentActivity(), MedalActivity.class));
			}
			medalDialog.dismiss();
		});
		medalDialog.img_cancel.setOnClickListener(v -> medalDialog.dismiss());
		if (StringUtils.isNotEmpty(resp.getPopImage())) {
			BeeFrameworkApp.getInstance().setControllerListener(resp.getPopImage(), medalDialog.img_medal);
		} else {
			// An empty URL is passed so the image view gets the loader's default look.
			BeeFrameworkApp.getInstance().lodingImage("", medalDialog.img_medal);
		}

	}

	/**
	 * Takes the audit-status snapshot before asking the server, so onGetUserEvent can tell if the
	 * status changed. The push registration id is stored first when none is saved. With no saved
	 * account, nothing is requested.
	 */
	public void getUser(int flag) {
		Account account = SharePreferenceHelper.GetAccount(this);
		if (account != null) {
			if (account.getOrganizings() != null && account.getOrganizings().size() > 0) {
				aduitStatus = account.getOrganizings().get(0).getAduitStatus();
			}
			if (loginModel == null) {
				loginModel = new LoginModel(this);
			}
			if (StringUtils.isEmpty(SharePreferenceHelper.getStringValue(MainActivity.this, "mDeviceID"))) {
				configPushMessage();
			}
			loginModel.getUser("", 1,99, TAG);

		}
	}

	
	//多个地方界面通知刷新
	private void registerNotice() {
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_CLEAR_CACHE");
		filter.addAction("com.evlenor.mca.notice.ACTION_PUSHMESSAGE_REG");
		filter.addAction("ACTION_LOGIN_SUCCESS");
		filter.addAction("ACTION_EXIT");
		filter.addAction("ACTION_TASK");//代办
		filter.addAction("ACTION_SCHEDULE");//日程
		filter.addAction("ACTION_RECOMANDATION");//推荐
		filter.addAction("ACTION_RANKING_PHOTO");//排行榜
		filter.addAction("ACTION_AGREE_MEMBER");//同意成员
		filter.addAction("ACTION_REPOSITORY");//知识库

		filter.addAction("ACTION_INFORMATION");
		filter.addAction("ACTION_BASECASE");//基础案例

		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context arg0, Intent intent) {
				if (intent.getAction().equals("ACTION_CLEAR_CACHE")) {

				} else if (intent.getAction().equals("com.evlenor.mca.notice.ACTION_PUSHMESSAGE_REG")) {
					configPushMessage();
				} else if (intent.getAction().equals("ACTION_LOGIN_SUCCESS")) {
					if(!"1".equals(showReportFactory)){
						onTabSelected(FLAG_TAB_ONE,true);
					}
					if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
						loadBaseNeedLoginMethod(2);
						permissionDialog();
						requestPermission();
					}
				} else if (intent.getAction().equals("ACTION_EXIT")) {
					finish();
				} else if (intent.getAction().equals("ACTION_TASK")) {
					if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
						// Task and schedule changes refresh both the unread count and the operate
						// fragment's data.
						getMessageCount();
						if (mBusinessDataFragment != null) {
							mBusinessDataFragment.unifyHttp(false);
						}
					}
				} else if (intent.getAction().equals("ACTION_SCHEDULE")) {
					if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
						getMessageCount();
						if (mBusinessDataFragment != null) {
							mBusinessDataFragment.unifyHttp(false);
						}
					}
				} else if (intent.getAction().equals("ACTION_RECOMANDATION") || intent.getAction().equals("ACTION_BASECASE") || intent.getAction().equals("ACTION_INFORMATION")) {
					if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
						if (mHomeFragment != null) {
							mHomeFragment.reloadWebView();
						}
					}
				} else if (intent.getAction().equals("ACTION_REPOSITORY")) {
					if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
						if (mHomeFragment != null) {
							mHomeFragment.reloadWebView();
						}
					}
				} else if (intent.getAction().equals("ACTION_RANKING_PHOTO")) {
					if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
						if (mHomeFragment != null) {
							mHomeFragment.refreshRankingList(false);
						}
					}
				} else if (intent.getAction().equals("ACTION_AGREE_MEMBER")) {//同意成员
					// The account is read through the top activity's context; prefs are shared, so
					// the data is the same.
					Account account = SharePreferenceHelper.GetAccount(ScreenManager.getScreenManager().currentActivity());
					if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0) {
						if (account.getOrganizings().get(0).getAduitStatus() == 0) {
							loginViewType = 0;
							getUser(0);
						}

					}
				}
			}
		};
		// Unregistered in onDestroy with the same receiver instance.
		mLocalBroadcastManager.registerReceiver(mReceiver, filter);
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs first: a logged-out user is sent to login before the tab visibility below is set.
		backendBecomeActive();
		mIsExit = false;//初始化退出标识为false
		Account account = SharePreferenceHelper.GetAccount(mContext);
		if (account != null) {
			UserResp userResp = account.getUserResp();
			if (userResp != null) {
				// Tab four follows the flag saved in the stored user; with no account or user the
				// tab keeps its current visibility.
				if ("1".equals(userResp.getShowReportFactory())) {
					line_tab_04.setVisibility(View.VISIBLE);
				} else {
					line_tab_04.setVisibility(View.GONE);
				}
			}
		}
	}
	
	public void configPushMessage() {
		// Saves the push registration id under "mDeviceID"; getUser checks this key to decide
		// whether to save it again.
		String reigisterId = JPushInterface.getRegistrationID(getApplicationContext());
		SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", reigisterId);
	}
	
	
	/**
	 * Logged out: stores the registration id, reports the logout status with the first
	 * organization's ids and token when an account remains, then opens login. Logged in: refreshes
	 * the unread count, and after a return from background sets loginViewType to 1, so the next
	 * user load refreshes fragments only if the audit status changed.
	 */
	public void backendBecomeActive() {
		Account account = SharePreferenceHelper.GetAccount(this);
		if (!SharePreferenceHelper.IsLogin(this)) {
			configPushMessage();
			if (account != null) {
				if (loginModel == null) {
					loginModel = new LoginModel(this);
				}
				try {
					if (account.getOrganizings() != null && account.getOrganizings().size() > 0 && account.getUserResp() != null) {
						loginModel.loginOutStatus(account.getOrganizings().get(0).getAduitStatus(), account.getOrganizings().get(0).getCorpId(), account.getOrganizings().get(0).getOrganId(), account.getUserResp().getToken());
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			popLogin();
		} else {
			if (account == null) {
				return;
			}
			getMessageCount();
			if (isBackIntoTheFrontDesk) {
				loginViewType = 1;
				isBackIntoTheFrontDesk = false;
			}

		}
	}
	
	
	/**
	 * Flag 0 refreshes every created fragment and the ranking tabs, 2 resets only home to its
	 * default tab, and 1 refreshes all fragments only when isAduitStatusChange is true. Any other
	 * flag, like the rest, ends with a refresh of the unread count.
	 */
	public void loadBaseNeedLoginMethod(int flag) {
		switch (flag) {
			case 0:
				if (mHomeFragment != null) {
					mHomeFragment.prepareAllDate();
					isAppOnForeground = false;
				}
				if (mBusinessDataFragment != null) {
					mBusinessDataFragment.unifyHttp(false);
				}
				if (mMyFragment != null) {
					mMyFragment.initLocalData();
				}
				getRankingTabs();
				break;
			case 2:
				if (mHomeFragment != null) {
					mHomeFragment.prepareAllDate();
					mHomeFragment.setDefailCurrentTab();
					mHomeFragment.getRankingTabs();
					isAppOnForeground = false;
				}
				
				break;
			case 1:
				if (isAduitStatusChange) {
					if (mHomeFragment != null) {
						mHomeFragment.prepareAllDate();
						isAppOnForeground = false;
					}
					if (mBusinessDataFragment != null) {
						mBusinessDataFragment.unifyHttp(false);
					}
					if (mMyFragment != null) {
						mMyFragment.initLocalData();
					}
				}
				break;
		}
		getMessageCount();
	}
	
	
	/**
	 * Returns true when the user is blocked: there is no account, or a prompt or the apply screen
	 * was shown. It returns false when the first organization's status is none of the handled
	 * ones, such as approved. The invitation check comes before the audit status checks. With no
	 * organization list, the user is blocked unless the user has at least one cooperation entry.
	 */
	public boolean getApplyStatus(Context context, boolean isFirst) {
		Account account = SharePreferenceHelper.GetAccount(this);
		if (account == null || account.getUserResp() == null) {
			return true;
		}
		if (account.getOrganizings() != null) {
			if (account.getOrganizings().get(0).getAcceptInvited() == 0) {
				setAudit("", "您还没有接受邀请，请接受同事邀请后申请加入区域/项目即可使用", context);
			} else if (account.getOrganizings().get(0).getAduitStatus() == 0) {
				setAudit("正在审核中", "您的"+account.getOrganizings().get(0).getOrganName() + "申请正在审核中，通过后您会收到短信通知", context);
			} else if (account.getOrganizings().get(0).getAduitStatus() == 2) {
				String auditRemark = account.getOrganizings().get(0).getAuditRemark();
				if (StringUtils.isEmpty(auditRemark)) {
					auditRemark = "如有疑问请联系物业信息管理中心";
				}
				setRefuse("抱歉，您的" + account.getOrganizings().get(0).getOrganName() + "申请未能通过", "理由：" + auditRemark, account.getUserResp().getMobile(), context, false);
			} else if (account.getOrganizings().get(0).getAduitStatus() == -1) {
				// On first use the apply screen opens at once; later calls show a dialog whose
				// button leads there.
				if (!isFirst) {
					setRefuse("申请加入区域/项目，经审批后即可使用", "", account.getUserResp().getMobile(), context, true);
				} else {
					Intent intent = new Intent(context, ApplyActivity.class);
					intent.putExtra("phone", account.getUserResp().getMobile());
					startActivity(intent);
				}
			} else {
				return false;
			}
		} else {
			if (account.getUserResp().getCooperation() == null || account.getUserResp().getCooperation().size() == 0) {
				setAudit("", "您还没有接受邀请，请接受同事邀请后申请加入区域/项目即可使用", context);
				return true;
			}
			return false;
		}
		return true;
	}

	
	//获取消息条数
	private void getMessageCount() {
		if (messageModel == null) {
			messageModel = new MessageModel(this);
		}
		messageModel.getMessageCount();
		
	}
	
	
	//获取排行榜tab
	private void getRankingTabs() {
		if (rankingModel == null) {
			rankingModel = new HomeRankingModel(this);
		}
		rankingModel.getRankingTabs(TAG);
	}
	
	
	/**
	 * Clears the saved account, then finishes screens from the top of the ScreenManager stack
	 * until this activity is on top. It also clears the stored device id, so the next getUser
	 * saves it again, and opens login for a result.
	 */
	public void popLogin() {
		Log.e("===========", "popLogin ");
		SharePreferenceHelper.saveAccount(getApplicationContext(), null);
		Activity activity = ScreenManager.getScreenManager().currentActivity();
		while (activity.getClass() != MainActivity.class) {
			activity.finish();
			activity = ScreenManager.getScreenManager().currentActivity();
		}
		if (!SharePreferenceHelper.IsLogin(this.getApplicationContext())) {
			Class<?> cls = activity != null ? activity.getClass() : null;
			if (!LoginActivity.class.equals(cls)) {
				SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", "");
				Intent intent = new Intent(this, LoginActivity.class);
				// CLEAR_TOP with SINGLE_TOP reuses a login screen that is already in the task
				// instead of stacking a second one.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				this.startActivityForResult(intent, INTENT_ACTION_OPEN_LOGIN);
			}
		}
	}
	
	
	/**
	 * Hides every fragment already created, then adds the chosen one on first use or shows the
	 * existing one, and commits allowing state loss. The tab bars' selected state changes to
	 * match, which getScreenShotEntry reads. For example, the first call with index 2 hides home
	 * and adds a new OperateFragment. An index outside 1 to 4 begins a transaction that is never
	 * committed, so nothing changes.
	 */
	public void onTabSelected(int tabIndex, boolean ispop) {
		Log.e("========","flagTab = "+ tabIndex);
		transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		
		if (tabIndex == FLAG_TAB_ONE) {
			if (mHomeFragment == null) {
				mHomeFragment = new HomeNewFragment();
				transaction.add(R.id.mainFragmentContainer, mHomeFragment);
			} else {
				transaction.show(mHomeFragment);
			}
			// With ispop set, the operate and mine fragments are removed and their fields are
			// nulled. The next visit to those tabs then builds fresh instances, which is how a
			// login or user refresh resets their state.
			if (ispop) {
				if (mBusinessDataFragment != null) {
					transaction.remove(mBusinessDataFragment);
					mBusinessDataFragment = null;
				}
				if (mMyFragment != null) {
					transaction.remove(mMyFragment);
					mMyFragment = null;
				}
			}
			transaction.commitAllowingStateLoss();

			line_tab_01.setSelected(true);
			line_tab_02.setSelected(false);
			line_tab_03.setSelected(false);
			line_tab_04.setSelected(false);

		} else if (tabIndex == FLAG_TAB_TWO) {
			if (mBusinessDataFragment == null) {
				mBusinessDataFragment = new OperateFragment();
				transaction.add(R.id.mainFragmentContainer, mBusinessDataFragment);
			} else {
				transaction.show(mBusinessDataFragment);
			}

			transaction.commitAllowingStateLoss();
			line_tab_01.setSelected(false);
			line_tab_02.setSelected(true);
			line_tab_03.setSelected(false);
			line_tab_04.setSelected(false);

		} else if (tabIndex == FLAG_TAB_THREE) {
			if (mMyFragment == null) {
				mMyFragment = new MyFragment();
				transaction.add(R.id.mainFragmentContainer, mMyFragment);
			} else {
				transaction.show(mMyFragment);
			}

			transaction.commitAllowingStateLoss();
			line_tab_01.setSelected(false);
			line_tab_02.setSelected(false);
			line_tab_03.setSelected(true);
			line_tab_04.setSelected(false);

		} else if (tabIndex == FLAG_TAB_FOUR) {
			if (mReportFactoryFragment == null) {
				mReportFactoryFragment = new ReportFactoryFragment();
				transaction.add(R.id.mainFragmentContainer, mReportFactoryFragment);
			} else {
				transaction.show(mReportFactoryFragment);
			}
			transaction.commitAllowingStateLoss();
			// Tab four records its entry here, so every path into it, including push and flag
			// responses, is logged.
			getScreenShotEntry("ReportFactoryFragment", "报告工厂");
			line_tab_01.setSelected(false);
			line_tab_02.setSelected(false);
			line_tab_03.setSelected(false);
			line_tab_04.setSelected(true);

		}
		
		
	}
	
	/**
	 * Hides even the fragment about to be shown; the show added later in the same transaction
	 * makes it visible again.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (mHomeFragment != null) {
			transaction.hide(mHomeFragment);
		}
		if (mBusinessDataFragment != null) {
			transaction.hide(mBusinessDataFragment);
		}
		if (mMyFragment != null) {
			transaction.hide(mMyFragment);
		}
		if (mReportFactoryFragment != null) {
			transaction.hide(mReportFactoryFragment);
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.line_tab_01:
				onTabSelected(FLAG_TAB_ONE, false);
				// Logged after the switch, because the home entry counts only while tab one is
				// selected.
				getScreenShotEntry("HomeFragment", "推荐");
				break;
			case R.id.line_tab_02:
				// The first tap arms a 1000 ms window; a second tap inside it reloads the operate
				// page's web content before the tab is shown.
				if (!mIsTweTab) {
					mIsTweTab = true;
					mHandler.sendEmptyMessageDelayed(1, 1000);//发送空信息
				} else {//如果已点击过一次，则进执行入下面代码
					mIsTweTab = false;
					if (mBusinessDataFragment != null) {
						mBusinessDataFragment.reLoadWeb();
					}
				}
				onTabSelected(FLAG_TAB_TWO, false);

				getScreenShotEntry("BusinessDataFragment", "运营");

				break;
			case R.id.line_tab_03:
				onTabSelected(FLAG_TAB_THREE, false);
				getScreenShotEntry("MyFragment", "我的");
				break;
			case R.id.line_tab_04:
				onTabSelected(FLAG_TAB_FOUR, false);
				// Only the analytics event is needed here, since onTabSelected already records the
				// tab-four entry.
				GrowingIOHelper.trackCustomEvent("BGGC_enterHomepage");
				break;
		}
	}

	/**
	 * versionFlag is updated even when a request is already pending, so the pending result uses
	 * the latest caller's choice.
	 */
	public void getVersion(boolean isShowEmpty) {
		versionFlag = isShowEmpty;
		if (!isShowUpdateDialog) {
			if (mainModel == null) {
				mainModel = new MainModel(this);
			}
			isShowUpdateDialog = true;
			if (isShowEmpty) {
				showLoading();
			}
			mainModel.getVersion();
		}
	}

	//显示版本更新dialog
	private void versionDialog(VersionResp versionResp) {
		Log.d("应用更新", new Gson().toJson(versionResp));
		isShowUpdateDialog = true;
		if (upDateVersionDialog == null) {
			upDateVersionDialog = new UpDateVersionDialog(this);
		}
		upDateVersionDialog.show();
		if (versionResp.getMustUpgrade() == 1) {
			upDateVersionDialog.img_ad_cancel.setVisibility(View.GONE);
		} else {
			upDateVersionDialog.img_ad_cancel.setVisibility(View.VISIBLE);
		}
		upDateVersionDialog.img_ad_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				upDateVersionDialog.dismiss();
				//弹出广告
				isShowUpdateDialog = false;
				getAdEntry();
				getMedalEntry(0);
			}
		});
		upDateVersionDialog.btn_update.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("应用更新", "应用开始下载");
				if (versionResp.getMustUpgrade() == 1) {
				} else {
					upDateVersionDialog.dismiss();
				}
				String apkName = "MCA" + versionResp.getVersionName() + ".apk";
				String path = getExternalCacheDir() != null ? getExternalCacheDir().getPath() : getCacheDir().getPath();
				BaseDownloadTask task = AppUpdateUtil.getUpdateAppTask(versionResp.getAndroid(), path, apkName);
				showLoading("下载中", false);
				task.start();
				// Cleared once the download starts, so a later getVersion call can check again.
				isShowUpdateDialog = false;
			}
		});

		// Title, memo, date, size and button styling all come from the server response; text and
		// images are set only when present.
		upDateVersionDialog.tv_title.setText(versionResp.getVtopic());
		if (!TextUtils.isEmpty(versionResp.getVtopicColor1())) {
			upDateVersionDialog.tv_title.setTextColor(Color.parseColor(versionResp.getVtopicColor1()));
		}
		upDateVersionDialog.tv_title.setTextSize(versionResp.getVtopicwsize1());
		if (!TextUtils.isEmpty(versionResp.getVersionMemo())) {
			upDateVersionDialog.tv_content.setText(versionResp.getVersionMemo());
		}
		upDateVersionDialog.tv_content.setTextColor(Color.parseColor(versionResp.getVmemoColor()));
		upDateVersionDialog.tv_content.setTextSize(versionResp.getVmemowsize());


		if (!TextUtils.isEmpty(versionResp.getVpdate())) {
			upDateVersionDialog.tv_date.setText(versionResp.getVpdate());
		}
		upDateVersionDialog.tv_date.setTextColor(Color.parseColor(versionResp.getVtopicColor2()));
		upDateVersionDialog.tv_date.setTextSize(versionResp.getVtopicwsize2());
		if (!TextUtils.isEmpty(versionResp.getVsize())) {
			upDateVersionDialog.tv_size.setText(versionResp.getVsize());
		}
		upDateVersionDialog.tv_size.setTextColor(Color.parseColor(versionResp.getVtopicColor2()));
		upDateVersionDialog.tv_size.setTextSize(versionResp.getVtopicwsize2());
		upDateVersionDialog.btn_update.setBackgroundColor(Color.parseColor(versionResp.getVbuttonColor()));
		upDateVersionDialog.btn_update.setTextColor(Color.parseColor(versionResp.getVbwordColor()));
		upDateVersionDialog.btn_update.setTextSize(versionResp.getVbwordSize());

		if (StringUtils.isNotEmpty(versionResp.getVimage())) {
			BeeFrameworkApp.getInstance().lodingImage(this, versionResp.getVimage(), upDateVersionDialog.img_version, R.mipmap.common_dialog_version_defalt);
		} else {
			BeeFrameworkApp.getInstance().lodingImage(this, "", upDateVersionDialog.img_version, R.mipmap.common_dialog_version_defalt);
		}
	}

	//注销token过期
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TokenErrorEvent event) {
		// A token error anywhere sends the user back to login through the same path as a logout.
		popLogin();
	}

	//更新进度监听
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(MCAUpdateEvent event) {
		Log.d("应用更新", event.getProgress() + "");
		if (event.getProgress() == Integer.MIN_VALUE) {
			Log.d("应用更新", "下载失败:" + event.getThrowable().getMessage());
			hideLoading();
		} else if (event.getProgress() <= 100) {
			MyProgressDialog myProgressDialog = getDialog();
			if (myProgressDialog != null) {
				myProgressDialog.setContent(event.getProgress() + "%");
			}
		} else {
			hideLoading();
			// Kept so onActivityResult can install the same file after the user grants the
			// permission.
			path = event.getPath();
			if (!isSignedLikeThisApp(path)) {
				Log.d("应用更新", "安装包签名校验失败");
				return;
			}
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				boolean b = getPackageManager().canRequestPackageInstalls();
				if (b) {
					// 安装应用
					SystemUtil.installApk(this, event.getPath());
				} else {
					// 请求安装未知应用来源的权限
					toInstallPermissionSettingIntent();
				}
			} else {
				SystemUtil.installApk(this, event.getPath());
			}
		}
	}

	/**
	 * True only when the archive can be read, declares this app's package name, and holds the same
	 * set of signatures as the installed app, compared as sets so order doesn't matter. An empty
	 * path, an unreadable archive or a name mismatch gives false.
	 */
	private boolean isSignedLikeThisApp(String apkPath) {
		if (TextUtils.isEmpty(apkPath)) {
			return false;
		}
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			Signature[] own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
			return own != null && new HashSet<>(Arrays.asList(own)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void toInstallPermissionSettingIntent() {
		Uri packageURI = Uri.parse("package:" + getPackageName());
		// Opens the per-app "install unknown apps" page for this package; the result returns with
		// INSTALL_PERMISSION_CODE.
		Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
		startActivityForResult(intent, INSTALL_PERMISSION_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Installs only on RESULT_OK for the install request, and checks the permission and the
		// signature again first.
		if (resultCode == RESULT_OK && requestCode == INSTALL_PERMISSION_CODE) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				boolean b = getPackageManager().canRequestPackageInstalls();
				if (b && isSignedLikeThisApp(path)) {
					SystemUtil.installApk(this, path);// 安装应用
				}
			}
		}
	}

	//审核未通过
	public void setRefuse(String title, String content, String phone, Context context, boolean isFirst) {
		RefuseDialog refuseDialog = new RefuseDialog(context);
		refuseDialog.show();
		refuseDialog.btn_submit.setOnClickListener(v -> refuseDialog.dismiss());
		if (isFirst) {
			refuseDialog.btn_reapply.setText("现在申请");
		} else {
			refuseDialog.btn_reapply.setText("重新申请");
		}
		refuseDialog.tv_title.setText(title);
		refuseDialog.tv.setText(content);
		refuseDialog.btn_reapply.setOnClickListener((View.OnClickListener) v -> {
			refuseDialog.dismiss();
			Intent intent = new Intent(context, ApplyActivity.class);
			intent.putExtra("phone", phone);
			startActivity(intent);
		});
	}

	//审核状态提示
	public void setAudit(String title, String content, Context context) {
		EditDialog editDialog = new EditDialog(context);
		editDialog.show();
		editDialog.left_button.setVisibility(View.GONE);
		if (StringUtils.isNotEmpty(title)) {
			editDialog.tv_title.setVisibility(View.VISIBLE);
		} else {
			editDialog.tv_title.setVisibility(View.GONE);
		}
		if (StringUtils.isNotEmpty(content)) {
			editDialog.tv.setVisibility(View.VISIBLE);
		} else {
			editDialog.tv.setVisibility(View.GONE);
		}
		editDialog.tv_title.setText(title);
		editDialog.view_line.setVisibility(View.GONE);
		editDialog.tv.setText(content);
		editDialog.right_button.setOnClickListener((View.OnClickListener) v -> editDialog.dismiss());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {//KeyEvent.KEYCODE_BACK 代表返回键
			if (!mIsExit) {
				mIsExit = true;
				// 如果在两秒钟内没有按下返回键，则mIsExit置为false
				ToastUtil.toastShow(this.getApplicationContext(), "再按一次退出");
				mHandler.sendEmptyMessageDelayed(0, 2000);
				return true;
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == PermissionUtils.REQUEST_CODE_SCREENSHOT) {
			getVersion(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if(mLocalBroadcastManager!=null){
			if(mReceiver!=null){
				mLocalBroadcastManager.unregisterReceiver(mReceiver);
			}
		}
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		ZhugeSDK.getInstance().flush(getApplicationContext());

	}


	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (mBusinessDataFragment == null) {
			return;
		}
		if (hasFocus) {
			if (!mBusinessDataFragment.initiated) {
				mBusinessDataFragment.refreshMonthPager();
			}
		}
	}

	/**
	 * Static nested handler, created with this activity on the main thread's looper; it changes
	 * only the two static flags, with what 0 for the back-press window and what 1 for the tab-two
	 * window.
	 */
	public static class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {//此方法在ui线程运行
			switch (msg.what) {
				case 0:
					mIsExit = false;
					break;
				case 1:
					mIsTweTab = false;
					break;
			}
		}
	}

	/**
	 * Records each tab switch as a fragment name and title pair in screenShotList. The home
	 * fragment's pages count only while its tab is in front, as it also records while hidden.
	 */
	public void getScreenShotEntry(String fragment, String fragmentTitle) {
		if ("HomeFragment".equals(fragment) && !line_tab_01.isSelected()) {
			return;
		}
		// Each call appends one entry, so the list holds every recorded tab switch in order.
		ScreenshotFragmentResp screenshotFragmentResp = new ScreenshotFragmentResp();
		screenshotFragmentResp.setFragment(fragment);
		screenshotFragmentResp.setTitle(fragmentTitle);
		screenShotList.add(screenshotFragmentResp);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetUserEvent(GetUserEvent event) {
		if (event.getRequestTag().equals(TAG)) {
			switch (event.getWhat()) {
				case 1:
					showLoading();
					break;
				case 2:
					hideLoading();
					initpushData();
					Account account = SharePreferenceHelper.GetAccount(this);
					Log.e("========","GetUserEvent  account= "+account);
					if (account != null&&account.getOrganizings()!=null&&account.getOrganizings().size()>0&&account.getOrganizings().get(0).getAduitStatus() == 1) {
						HashMap<String, Object> codeMap = new HashMap<>();
						if (account.getOrganizings().get(0).getJobName() != null) {
							codeMap.put("职位", account.getOrganizings().get(0).getJobName());
						}
						codeMap.put("姓名", account.getOrganizings().get(0).getAccountName());
						codeMap.put("手机号码", account.getUserResp().getMobile());
						if (account.getOrganizings().get(0).getOrganType() != null) {
							if (!account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("2")) {
								codeMap.put("区域", account.getOrganizings().get(0).getOrganName());
							} else {
								codeMap.put("区域", account.getOrganizings().get(0).getParentName());
								codeMap.put("项目", account.getOrganizings().get(0).getOrganName());
							}
						}
						ZhugeSDK.getInstance().identify(this, account.getUserResp().getMobile(), codeMap);
						// For example, a snapshot of 0 with a server status of 1 marks a change,
						// so a loginViewType of 1 then refreshes every fragment; an unchanged -2
						// sentinel always counts as a change.
						if (account.getOrganizings().get(0).getAduitStatus() != aduitStatus) {
							isAduitStatusChange = true;
						} else {
							isAduitStatusChange = false;
						}
						aduitStatus = -2;
					}
					// Clears the inherited return-from-background flag, so backendBecomeActive
					// doesn't switch to refresh type 1 until the next return.
					isBackIntoTheFrontDesk = false;
					loadBaseNeedLoginMethod(loginViewType);
					if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0) {
						// Other screens get the first organization's type so they can reload their
						// data for it.
						EventBus.getDefault().post(new RefreshAllDataEvent(account.getOrganizings().get(0).getOrganType()));
					}
					if(!"1".equals(showReportFactory)){
						onTabSelected(FLAG_TAB_ONE,true);
					}
					break;
				case 3:
					hideLoading();
					loadBaseNeedLoginMethod(loginViewType);
					break;
			}
		}
	}

	//获取云发文详情
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetHeadquartersDetailEvent(GetHeadquartersDetailEvent event) {
		if (event.getRequestTag().equals(TAG)) {
			switch (event.getWhat()) {
				case 1:
					break;
				case 2:
					hideLoading();
					if (event.getArg3() != null) {
						JpushHeadquartDetailsResp detailResp = event.getArg3();
						Intent intent = new Intent(mContext, WebViewActivity.class);
						intent.putExtra("url", detailResp.getUrl());
						intent.putExtra("title", "发文详情");
						intent.putExtra("cookie", detailResp.getLRToken());
						intent.putExtra("id", event.getArg4());
						intent.putExtra("collected", detailResp.isCollected());
						startActivity(intent);
					}
					break;
				case 3:
					hideLoading();
					if(event.getCode()==-1){
						Intent intent = new Intent(mContext, BipActivity.class);
						mContext.startActivity(intent);
					}

					break;
			}
		}
	}

	//获取广告信息
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetADEvent(GetADEvent event) {
		// Not filtered by tag; a successful answer opens the ad only when it carries a photo.
		switch (event.getWhat()) {
			case 1:
				break;
			case 2:
				if (event.getArg3() != null) {
					if (StringUtils.isNotEmpty(event.getArg3().getPhoto())) {
						adDialog(event.getArg3());
					}
				}
				break;
		}
	}

	//广告统计
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onPutADNumbersEvent(PutADNumbersEvent event) {
		// The click-count answer only needs the loading view hidden, on success or failure.
		switch (event.getWhat()) {
			case 1:
				break;
			case 2:
				hideLoading();
				break;
			case 3:
				hideLoading();
				break;

		}
	}

	//检查版本更新
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetVersionEvent(GetVersionEvent event) {
		switch (event.getWhat()) {
			case 1:
				break;
			case 2:
				if (event.getArg3() != null) {
					VersionResp versionResp = event.getArg3();
					PackageManager pm = getPackageManager();
					PackageInfo pi = null;
					try {
						pi = pm.getPackageInfo(getPackageName(), 0);
						if (pi.versionCode < versionResp.getVersion() && StringUtils.isNotEmpty(versionResp.getAndroid())) {
							SharePreferenceHelper.setStringValue(this, "ServerVersionNum", versionResp.getVersion() + "");
							SharePreferenceHelper.setStringValue(this, "ClientUrlPath", versionResp.getAndroid());
							versionDialog(versionResp);
						} else {
							getMedalEntry(0);
							getAdEntry();
							isShowUpdateDialog = false;
							if (this.versionFlag) {
								ToastUtils.showLong(mContext, "已是最新版本！");
							}
						}
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
				}
				break;
			case 3:
				isShowUpdateDialog = false;
				getMedalEntry(0);
				getAdEntry();
				if (this.versionFlag) {
					ToastUtils.showLong(mContext, "已是最新版本！");
				}
				break;

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMessageCountEvent(GetMessageCountEvent event) {
		switch (event.getWhat()) {
			case 1:
				break;
			case 2:

				String amount = String.valueOf(event.getArg3().getResult());
				if (Integer.valueOf(event.getArg3().getResult()) > 99) {
					amount = "99+";
				}
				mHomeFragment.initUnMessageView(amount);
				break;
		}
	}

	//获取勋章
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetMedalCheckEvent(GetMedalCheckEvent event) {
		if (event.getRequestTag().equals(TAG)) {
			switch (event.getWhat()) {
				case 1:
					break;
				case 2:
					hideLoading();
					if (event.getArg3() != null) {
						showMedalDialog(event.getArg3());
					}

					break;
				case 3:
					hideLoading();
					break;

			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onReportFactoryFlagEvent(ReportFactoryFlagEvent event) {
		if (event.getRequestTag().equals(TAG)) {
			switch (event.getWhat()) {
				case 1:
					break;
				case 2:
					if (event.getArg3() != null) {
						showReportFactory=event.getArg3().getShowReportFactory();
						Account account = SharePreferenceHelper.GetAccount(mContext);
						Log.e("========","报告工厂权限 account= "+account);
						if (account != null) {
							UserResp userResp = account.getUserResp();
							userResp.setShowReportFactory(showReportFactory);
							account.setUserResp(userResp);
							SharePreferenceHelper.saveAccount(mContext, account);
						}
						if ("1".equals(showReportFactory)) {
							line_tab_04.setVisibility(View.VISIBLE);
							onTabSelected(MainActivity.FLAG_TAB_FOUR,false);
						}
					}
					break;
				case 3:
					break;
			}
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginEvent(LoginEvent event) {
		switch (event.getWhat()) {
			case 1:
				break;
			case 2:
				Log.e("==========","MAIN 登录 "+(event.getArg3() != null ? event.getArg3().getShowReportFactory() : null));
				if (event.getCode() == 0 && event.getArg3() != null) {
					showReportFactory = event.getArg3().getShowReportFactory();
					if ("1".equals(showReportFactory)) {
						line_tab_04.setVisibility(View.VISIBLE);
						onTabSelected(MainActivity.FLAG_TAB_FOUR,false);
					}
				}
				break;
		}
	}

	/**
	 * Only hides the loading view once the ranking-tab request finishes, whether it succeeded or
	 * failed.
	 */
	public void onGetRankingTabsEvent(GetRankingTabsEvent event) {
		if (event.getRequestTag().equals(TAG)) {
			switch (event.getWhat()) {
				case 1:
					break;
				case 2:

					hideLoading();
					break;
				case 3:
					hideLoading();
					break;


			}
		}
	}
}
