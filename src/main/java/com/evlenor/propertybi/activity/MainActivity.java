/*
 * Hosts the app's three-tab home screen and drives what happens after login, on returning to the
 * foreground, and when a push notification is opened. Tab clicks go to onTabSelected, which shows
 * one of three lazily created fragments and hides the rest in a single transaction. A successful
 * getUser refresh handles the push payload from the launch intent, sends the user profile to the
 * Zhuge analytics SDK, then runs loadBaseNeedLoginMethod to reload the fragments. The version
 * check runs before the medal check and ad popup, which are only requested once no update dialog
 * is pending. Local broadcasts and the resume hook re-run these same paths, or send a logged-out
 * user to LoginActivity through popLogin.
 */
package com.evlenor.propertybi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.ScreenManager;
import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragmentActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.GpsUtil;
import com.base.util.NotificationsUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.AdDialog;
import com.base.view.EditDialog;
import com.base.view.MedalDialog;
import com.base.view.RefuseDialog;
import com.base.view.UpDateVersionDialog;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.AdResp;
import com.evlenor.propertybi.entry.ScreenshotFragmentResp;
import com.evlenor.propertybi.entry.VersionResp;
import com.evlenor.propertybi.fragment.BusinessDataH5Fragment;
import com.evlenor.propertybi.fragment.HomeNewFragment;
import com.evlenor.propertybi.fragment.MyFragment;
import com.evlenor.propertybi.model.AdMedel;
import com.evlenor.propertybi.model.VersionMedel;
import com.ralvotra.activity.ScheduleDetailsActivity;
import com.ralvotra.activity.TaskActivity;
import com.ralvotra.activity.TaskDetailsActivity;
import com.home.activity.BipActivity;
import com.home.activity.RecomandationDetailActivity;
import com.home.entry.HomeRankingTabsResp;
import com.home.entry.JpushHeadquartDetailsResp;
import com.home.model.HeadquartModel;
import com.home.model.HomeRankingModel;
import com.home.model.MessageModel;
import com.home.repository.RepositoryActivity;
import com.obsalor.entity.JpushResp;
import com.beltara.activity.ApplyMembersActivity;
import com.beltara.activity.MedalActivity;
import com.beltara.activity.TeamManagementActivity;
import com.beltara.entity.MedalCheckResp;
import com.beltara.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.activity.ApplyActivity;
import com.user.activity.LoginActivity;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;
import com.user.model.LoginModel;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;
import java.util.List;

/**
 * Tab selection, dialog reuse and the update, exit and double-tap guards all depend on the flags
 * and cached models held here, so changes to one flow can affect the others.
 */
public class MainActivity extends BaseFragmentActivity implements OnClickListener {
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private LinearLayout line_tab_01;
    private LinearLayout line_tab_02;
    private LinearLayout line_tab_03;
    /**
     * Request code that popLogin passes to startActivityForResult when it opens LoginActivity.
     */
    public static final int INTENT_ACTION_OPEN_LOGIN = 0x0065;
    /**
     * Ids understood by onTabSelected; onClick and the login broadcast pass the matching literals
     * 1, 2 and 3.
     */
    public static final int FLAG_TAB_ONE = 1;
    public static final int FLAG_TAB_TWO = 2;
    public static final int FLAG_TAB_THREE = 3;

    /**
     * A null fragment field means that tab has not been added yet, or was removed by a reset in
     * onTabSelected; every caller null-checks before using it.
     */
    private BusinessDataH5Fragment mBusinessDataFragment; // 运营
    private HomeNewFragment mHomeFragment; // 推荐
    private MyFragment mMyFragment; // 我的
    private LoginModel loginModel;
    private VersionMedel versionMedel;
    private AdMedel adMedel;
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;
    /**
     * Set by the first back press and cleared by handler after 10 seconds or by onResume; a second
     * press while it is set finishes the activity.
     */
    private boolean mIsExit = false;
    /**
     * True for one second after the operations tab is tapped, so a second tap inside that window
     * reloads its web content.
     */
    private boolean mIsTweTab = false;
    private HeadquartModel headquartModel;
    private UpDateVersionDialog upDateVersionDialog;
    /**
     * Re-entry guard for getVersion: set while a version request or update dialog is pending, and
     * cleared when no update is needed, on error, or by either dialog button.
     */
    private boolean isShowUpdateDialog = false;
    /**
     * Remembers whether the current version check was started with a loading indicator, so only
     * that kind of check shows the "already latest" toast.
     */
    private boolean versionFlag = false;
    private AdDialog adDialog;
    private EditDialog mNotificationDialog;
    private MessageModel messageModel;
    private HomeRankingModel rankingModel;
    /**
     * Set by getUser when the first organization's audit status differs from the cached one;
     * loadBaseNeedLoginMethod(1) reloads the fragments only when this is true.
     */
    private boolean isAduitStatusChange = false;
    private MedalModel medalModel;
    private MedalDialog medalDialog;
    /**
     * The activity the cached medalDialog was built for, so the dialog is rebuilt whenever a
     * different activity is on top.
     */
    private Activity medalDialogActivity;

    /**
     * -2 marks "no cached status recorded"; getUser stores the cached status here before
     * refreshing and resets it afterwards. With no organizations it stays -2, so any fetched
     * status counts as a change.
     */
    private int aduitStatus = -2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers this activity with ScreenManager, whose currentActivity() is later used to
        // choose the context for dialogs and to unwind the stack in popLogin.
        ScreenManager.getScreenManager().pushActivity(this);
        registerNotice();
        // The current MainActivity is kept as the app-wide reference that the push
        // rejection path calls into.
        if (BeeFrameworkApp.getInstance().mainActivity != this) {
            BeeFrameworkApp.getInstance().mainActivity = this;
        }
        // Tabs and the home fragment must exist before the login-only requests below, because
        // their callbacks call into mHomeFragment.
        prepareView();
        // GPS is checked on every creation, before and regardless of login state.
        if (!GpsUtil.isOPen(this)) {
            GpsUtil.openGPS(this);
        }

        // Login-dependent work only runs for a stored session; otherwise onResume's
        // backendBecomeActive sends the user to login.
        if (SharePreferenceHelper.IsLogin(this)) {
            getUser(0);
            getVersion(false);
            requestPermission();
        }
        //沉浸式
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
    }

    /**
     * Reads the push payload that a notification tap put on the launch intent; getUser calls this
     * only after user info has refreshed successfully.
     */
    private void initpushData() {
        JpushResp jpushResp = (JpushResp) getIntent().getSerializableExtra("jpush");
        if (jpushResp != null) {
            getIntentManger(jpushResp, this);
        }
    }

    /**
     * 判断是否开启推送功能
     */
    protected void requestPermission() {
        // Shows the prompt only when notifications are disabled. The dialog is reused, and its
        // texts and listeners are set again on each call.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            if (mNotificationDialog == null)
                mNotificationDialog = new EditDialog(this);
            mNotificationDialog.show();
            mNotificationDialog.left_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNotificationDialog.dismiss();
                }
            });
            mNotificationDialog.tv.setText("请您打开通知，以便接收总部发文、智能推荐等重要信息~ ");
            mNotificationDialog.tv_title.setText("您还没有开通消息通知哦");
            mNotificationDialog.tv_title.setVisibility(View.VISIBLE);
            mNotificationDialog.right_button.setText("开启");
            mNotificationDialog.right_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mNotificationDialog.dismiss();
                    Intent localIntent = new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Opens this app's details page in system settings, where the user can turn
                    // notifications on.
                    if (Build.VERSION.SDK_INT >= 9) {
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    startActivity(localIntent);
                }
            });
        }
    }

    /**
     * 点击通知栏,获取跳转类型,进行主页面跳转逻辑 处理
     *
     * @param jpushResp
     * @param context
     */
    private void getIntentManger(JpushResp jpushResp, Context context) {
        // Each push type string opens a different screen. An empty type does nothing, type 9 is
        // deliberately ignored, and unknown types fall through without action.
        if (StringUtils.isNotEmpty(jpushResp.getType())) {
            if (jpushResp.getType().equalsIgnoreCase("1")) {//成员审核
                Intent intent = new Intent(context, ApplyMembersActivity.class);
                context.startActivity(intent);
                // The member-review branch returns straight away; the other branches reach the end
                // of the method anyway.
                return;
            } else if (jpushResp.getType().equalsIgnoreCase("2")) {//日程
                Intent intent = new Intent(context, ScheduleDetailsActivity.class);
                intent.putExtra("eventid", jpushResp.getId());
                context.startActivity(intent);
            } else if (jpushResp.getType().equalsIgnoreCase("3")) {//工作任务
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                intent.putExtra("taskId", jpushResp.getId());
                context.startActivity(intent);
            } else if (jpushResp.getType().equalsIgnoreCase("4")) {// 推荐
                Intent intent = new Intent(context, RecomandationDetailActivity.class);
                intent.putExtra("dataId", jpushResp.getId());
                intent.putExtra("routeName", jpushResp.getRouteName());
                intent.putExtra("title", jpushResp.getLabel());
                context.startActivity(intent);
            } else if (jpushResp.getType().equalsIgnoreCase("5")) {//团队管理
                Intent intent = new Intent(context, TeamManagementActivity.class);
                context.startActivity(intent);
            } else if (jpushResp.getType().equalsIgnoreCase("6")) {
                getHeadquartDetails(jpushResp.getId(), context);
            } else if (jpushResp.getType().equalsIgnoreCase("7")) {//知识库
                Intent intent = new Intent(context, RepositoryActivity.class);
                intent.putExtra("path", jpushResp.getRouteName());
                intent.putExtra("type", 0);
                intent.putExtra("functionType", 0);
                context.startActivity(intent);
            } else if (jpushResp.getType().equalsIgnoreCase("8")) {//待办
                Intent intent = new Intent(context, TaskActivity.class);
                context.startActivity(intent);
            } else if (jpushResp.getType().equalsIgnoreCase("9")) {
                //这种情况不做处理
            } else if (jpushResp.getType().equalsIgnoreCase("10")) {//审核驳回

                // An audit rejection needs a stored account with user data, because the mobile
                // number is passed on to the reapply screen.
                Account account = SharePreferenceHelper.GetAccount(MainActivity.this);
                if (account != null && account.getUserResp() != null) {
                    // Runs on the app-wide MainActivity and uses ScreenManager's current activity
                    // as context, so the rejection dialog appears over whatever screen is showing.
                    BeeFrameworkApp.getInstance().mainActivity.setRefuse(jpushResp.getTitle(), jpushResp.getLabel(), account.getUserResp().getMobile(), ScreenManager.getScreenManager().currentActivity(), false);
                }
            }
        }
    }

    //总部详情
    private void getHeadquartDetails(String id, Context context) {
        // The model is created once and reused; later calls re-register the listener and send a
        // new request for the given id.
        if (headquartModel == null)
            headquartModel = new HeadquartModel(context);
        headquartModel.getHeadquartDetails(id);
        headquartModel.getJpushHeadquartListener(new OnSuccessDataListener<JpushHeadquartDetailsResp>() {

            @Override
            public void onSuccessData(int what, String msg, JpushHeadquartDetailsResp resp) {
                // A result of 0 with a body opens the article in WebViewActivity, passing the
                // token as cookie and the collected state; -1 opens BipActivity instead. Other
                // codes do nothing.
                if (what == 0) {
                    if (resp != null) {
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("url", resp.getUrl());
                        intent.putExtra("title", "发文详情");
                        intent.putExtra("cookie", resp.getLRToken());
                        intent.putExtra("id", id);
                        intent.putExtra("collected", resp.isCollected());
                        context.startActivity(intent);
                    }
                } else if (what == -1) {
                    Intent intent = new Intent(context, BipActivity.class);
                    context.startActivity(intent);
                }

            }

        });

    }


    /**
     * Wires the three tab views to onClick and opens the home tab with reset, so the activity
     * starts with only the home fragment attached.
     */
    private void prepareView() {
        line_tab_01 = (LinearLayout) findViewById(R.id.line_tab_01);
        line_tab_02 = (LinearLayout) findViewById(R.id.line_tab_02);
        line_tab_03 = (LinearLayout) findViewById(R.id.line_tab_03);
        line_tab_01.setOnClickListener(this);
        line_tab_02.setOnClickListener(this);
        line_tab_03.setOnClickListener(this);
        line_tab_01.setSelected(true);
        fragmentManager = this.getSupportFragmentManager();
        onTabSelected(FLAG_TAB_ONE, true);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Stores the screen width in pixels; adDialog later uses 80% of it to size the ad image.
        width = wm.getDefaultDisplay().getWidth();
    }

    //获取首页弹窗广告
    private void getAdEntry() {
        if (adMedel == null)
            adMedel = new AdMedel(this);
        // The listener is registered before the request is sent. Only a response with a non-empty
        // photo URL shows the popup.
        adMedel.getAdListener(new OnSuccessDataListener<AdResp>() {
            @Override
            public void onSuccessData(int what, String msg, AdResp adResp) {
                if (adResp != null && StringUtils.isNotEmpty(adResp.getPhoto())) {
                    adDialog(adResp);
                }
            }
        });
        adMedel.getAd();
    }

    /**
     * Reuses one AdDialog. Each call shows it, sizes it and installs new click handlers bound to
     * the given response.
     */
    private void adDialog(AdResp adResp) {
        if (adDialog == null)
            adDialog = new AdDialog(this);
        adDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = adDialog.mDialog.getWindow().getAttributes();
        // Makes the dialog 80% of display width; for example, 1080 px gives 864 px.
        lp.width = (int) (display.getWidth() * 0.8); // 设置宽度
        adDialog.mDialog.getWindow().setAttributes(lp);

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-广告弹出", null));

        if (StringUtils.isNotEmpty(adResp.getPhoto())) {
            // The image load is sized from the width cached in prepareView, so with 1080 px it
            // uses 864 px.
            BeeFrameworkApp.getInstance().setControllerListener(adResp.getPhoto(), adDialog.img_ad, (int) (width * 0.8));
        }

        adDialog.img_ad_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
            }
        });
        adDialog.img_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adDialog.dismiss();
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-广告弹出-点击广告", null));
                // Dispatch type "1" opens the ad's H5 page in WebViewActivity and "0" opens a
                // native screen by class name; the ad click is reported in both cases before
                // navigating. Other types only close the dialog.
                if (adResp.getDispatchType().equalsIgnoreCase("1")) {
                    putAdNumbers(adResp.getId());
                    Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                    intent.putExtra("title", adResp.getTitle());
                    intent.putExtra("url", adResp.getH5Path());
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (adResp.getDispatchType().equalsIgnoreCase("0")) {
                    try {
                        putAdNumbers(adResp.getId());
                        // The Android path must be a fully qualified activity class name. If it
                        // cannot be loaded, the exception is printed and no screen opens, but the
                        // click has already been reported.
                        Class clazz = Class.forName(adResp.getAndroidPath());
                        Intent intent = new Intent(MainActivity.this, clazz);
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uses the adMedel created in getAdEntry; this is only reached from ad click handlers, which
     * exist only after getAdEntry has run.
     */
    private void putAdNumbers(String adNumbersId) {
        adMedel.putAdNumbers(adNumbersId);
    }

    /**
     * 首页进行勋章检查,
     */
    public void getMedalEntry(int type) {
        // Sends the medal check for the given type and shows the popup only for result 0 with a
        // body; callers in this class always pass 0.
        if (medalModel == null)
            medalModel = new MedalModel(this);
        medalModel.getMedalCheck(type);
        medalModel.getMedalCheckListener(new OnSuccessDataListener<MedalCheckResp>() {
            @Override
            public void onSuccessData(int what, String msg, MedalCheckResp medalCheckResp) {
                if (what == 0 && medalCheckResp != null) {
                    showMedalDialog(medalCheckResp);
                }
            }
        });
    }

    private void showMedalDialog(MedalCheckResp medalCheckResp) {
        Activity currentActivity = ScreenManager.getScreenManager().currentActivity();
        // A dialog is tied to the context it was built with, so it is rebuilt when the top
        // activity changes, letting it appear over the screen the user is on.
        if (medalDialog == null || medalDialogActivity != currentActivity) {
            medalDialog = new MedalDialog(currentActivity);
            medalDialogActivity = currentActivity;
        }
        medalDialog.show();
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = medalDialog.mDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.7); // 设置宽度
        medalDialog.mDialog.getWindow().setAttributes(lp);

        medalDialog.txt_name.setText(medalCheckResp.getName());
        // Color.parseColor needs a string such as "#RRGGBB" and throws IllegalArgumentException on
        // any other format, so the response colors must be in that form.
        medalDialog.txt_name.setTextColor(Color.parseColor(medalCheckResp.getColor()));
        medalDialog.txt_medal_memo.setText(medalCheckResp.getOthers());
        // The cast assumes the popup layout's background is a GradientDrawable; any other
        // background type would throw ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) medalDialog.rl_medal_pop.getBackground();
        drawable.setColor(Color.parseColor(medalCheckResp.getPopBgColor()));// 改颜色

        // On the medal screen itself the button just closes the dialog ("我知道了"); anywhere else it
        // offers to open the medal screen ("查看详情").
        if (ScreenManager.getScreenManager().currentActivity().getClass() == MedalActivity.class) {
            medalDialog.txt_memo.setText("我知道了");
        } else {
            medalDialog.txt_memo.setText("查看详情");
        }

        medalDialog.txt_memo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the top activity again at click time, so the medal screen is never
                // stacked on itself.
                if (ScreenManager.getScreenManager().currentActivity().getClass() != MedalActivity.class) {
                    Intent intent = new Intent(ScreenManager.getScreenManager().currentActivity(), MedalActivity.class);
                    startActivity(intent);
                }
                medalDialog.dismiss();
            }
        });

        medalDialog.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                medalDialog.dismiss();
            }
        });

        // Without a popup image, the image view is loaded with an empty path instead of keeping a
        // previous medal's picture.
        if (StringUtils.isNotEmpty(medalCheckResp.getPopImage())) {
            BeeFrameworkApp.getInstance().setControllerListener(medalCheckResp.getPopImage(), medalDialog.img_medal);
        } else
            BeeFrameworkApp.getInstance().lodingImage("", medalDialog.img_medal);
    }

    //获取用户信息  暂时只获取第一组
    public void getUser(int type) {
        // Does nothing without a stored account. Before the network refresh, it records the first
        // organization's cached audit status so the callback can detect a change.
        Account account = SharePreferenceHelper.GetAccount(this);
        if (account != null) {

            // Only the first organization is used, here and throughout this class.
            if (account.getOrganizings() != null && account.getOrganizings().size() > 0)
                aduitStatus = account.getOrganizings().get(0).getAduitStatus();
            if (loginModel == null)
                loginModel = new LoginModel(this);
            String mDeviceID = SharePreferenceHelper.getStringValue(this, "mDeviceID");
            // Stores the push registration ID if none is saved yet, so the login request below can
            // use it.
            if (StringUtils.isEmpty(mDeviceID)) {//如果为空配置信息
                configPushMessage();
            }
            // The callback re-reads the stored account, which means loginModel has saved the
            // refreshed user before reporting code 0.
            loginModel.getuser("", 1, 99);// 获取用户信息,进行登录
            loginModel.getUserInfo(new OnSuccessListener() {
                @Override
                public void onSuccess(int code, String msg) {
                    if (code == 0) {
                        // Push navigation waits for a successful user refresh, so the target
                        // screens open with up-to-date account data.
                        initpushData();
                        HashMap<String, Object> hash = new HashMap<>();
                        Account account = SharePreferenceHelper.GetAccount(MainActivity.this);
                        if (account.getOrganizings() != null && account.getOrganizings().size() > 0) {
                            if (account.getOrganizings().get(0).getJobName() != null) {
                                hash.put("职位", account.getOrganizings().get(0).getJobName());
                            }
                            hash.put("姓名", account.getOrganizings().get(0).getAccountName());
                            hash.put("手机号码", account.getUserResp().getMobile());

                            // Organization type "1" records the organization as the region; any
                            // other non-null type records the parent as region and the
                            // organization as project.
                            if (account.getOrganizings().get(0).getOrganType() != null) {
                                if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {
                                    hash.put("区域", account.getOrganizings().get(0).getOrganName());
                                } else {
                                    hash.put("区域", account.getOrganizings().get(0).getParentName());
                                    hash.put("项目", account.getOrganizings().get(0).getOrganName());
                                }
                            }

                            ZhugeSDK.getInstance().identify(MainActivity.this, account.getUserResp().getMobile(), hash);


                            // Compares the refreshed status with the one cached before the
                            // request; for example, cached 0 and refreshed 1 sets the flag, so
                            // loadBaseNeedLoginMethod(1) reloads all tabs.
                            if (account.getOrganizings().get(0).getAduitStatus() != aduitStatus) {
                                isAduitStatusChange = true;
                            } else
                                isAduitStatusChange = false;
                            // Resets to the sentinel so the next getUser starts from a clean
                            // comparison.
                            aduitStatus = -2;
                        }

                        // Cleared before reloading so backendBecomeActive does not start a second
                        // refresh for the same return to the foreground.
                        isBackIntoTheFrontDesk = false;
                        loadBaseNeedLoginMethod(type);
                    }
                }
            });
        }
    }

    /**
     * Screen width in pixels, set in prepareView and used to size the ad image.
     */
    private int width;

    /**
     * The receiver is registered for the activity's whole life and unregistered in onDestroy, so
     * broadcasts are also handled while the activity is in the background.
     */
    private void registerNotice() {
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_CLEAR_CACHE");
        filter.addAction("com.evlenor.mca.notice.ACTION_PUSHMESSAGE_REG");
        filter.addAction("ACTION_LOGIN_SUCCESS");
        filter.addAction("ACTION_EXIT");
        filter.addAction("ACTION_TASK");
        filter.addAction("ACTION_SCHEDULE");
        filter.addAction("ACTION_RECOMANDATION");
        filter.addAction("ACTION_RANKING_PHOTO");
        filter.addAction("ACTION_AGREE_MEMBER");
        filter.addAction("ACTION_REPOSITORY");

        mReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // The clear-cache action is registered but its branch does nothing.
                if (intent.getAction().equals("ACTION_CLEAR_CACHE")) {

                } else if (intent.getAction().equals("com.evlenor.mca.notice.ACTION_PUSHMESSAGE_REG")) {
                    configPushMessage();
                } else if (intent.getAction().equals("ACTION_LOGIN_SUCCESS")) {
                        // After login, the home tab is reset so the other tabs' fragments are
                        // rebuilt for the new account, then the login-only checks run with reload
                        // type 2.
                        onTabSelected(1, true);
                        if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
                            getVersion(false);
                            loadBaseNeedLoginMethod(2);
                            requestPermission();//判断是否开启推送功能
                        }
                } else if (intent.getAction().equals("ACTION_EXIT")) {
                    finish();
                } else if (intent.getAction().equals("ACTION_TASK")) { //任务
                    if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
                        getMessageCount();
                        if (mBusinessDataFragment != null) {
                            mBusinessDataFragment.unifyHttp(false);
                        }
                    }
                } else if (intent.getAction().equals("ACTION_SCHEDULE")) { //日程
                    if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
                        getMessageCount();
                        if (mBusinessDataFragment != null) {
                            mBusinessDataFragment.unifyHttp(false);
                        }
                    }
                } else if (intent.getAction().equals("ACTION_RECOMANDATION")) {//推荐,发文
                    if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
                        if (mHomeFragment != null)//更新推荐
                            mHomeFragment.reloadWebView();
                    }
                } else if (intent.getAction().equals("ACTION_REPOSITORY")) {//知识库
                    if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
                        if (mHomeFragment != null)//更新推荐
                            mHomeFragment.reloadWebView();
                    }
                } else if (intent.getAction().equals("ACTION_RANKING_PHOTO")) {//排行榜拍照
                    if (SharePreferenceHelper.IsLogin(MainActivity.this)) {
                        if (mHomeFragment != null)//更新排行榜
                            mHomeFragment.refreshRankingList(false);
                    }
                } else if (intent.getAction().equals("ACTION_AGREE_MEMBER")) {//同意加入申请
                    // Reads the account through the current activity's context; a refresh is only
                    // triggered when the first organization's status is 0, the pending state.
                    Account account = SharePreferenceHelper.GetAccount(ScreenManager.getScreenManager().currentActivity());
                    if (account != null) {
                        if (account.getOrganizings() != null && account.getOrganizings().size() > 0 && account.getOrganizings().get(0).getAduitStatus() == 0)
                            getUser(0);
                    }
                }
            }
        };
        // LocalBroadcastManager only delivers broadcasts sent inside this app's process.
        mLocalBroadcastManager.registerReceiver(mReceiver, filter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs the login check on every resume, including the first one right after onCreate.
        backendBecomeActive();
        mIsExit = false;
    }

    /**
     * 配置推送设备标识 , 需在推送注册成功之后获取设备Id
     */
    public void configPushMessage() {
        // The registration ID comes from the push SDK and may still be empty if registration has
        // not finished; the registration broadcast handled in registerNotice calls this again.
        String mDeviceID = JPushInterface.getRegistrationID(getApplicationContext());
        SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", mDeviceID);

    }

    /**
     * 回到前台
     */
    public void backendBecomeActive() {
        // With no session, it reports the logout to the server using the cached account's first
        // organization and token, then sends the user to login. With a session, it refreshes the
        // unread count and, when the return-to-foreground flag is set, the user info.
        Account account = SharePreferenceHelper.GetAccount(this);
        if (!SharePreferenceHelper.IsLogin(this)) {
            configPushMessage();
            if (account != null) {
                if (loginModel == null)
                    loginModel = new LoginModel(this);
                try {
                    // The logout report needs an organization and user data; exceptions from it
                    // are printed so that popLogin still runs.
                    if (account.getOrganizings() != null && account.getOrganizings().size() > 0 && account.getUserResp() != null)
                        loginModel.loginOutStatus(account.getOrganizings().get(0).getAduitStatus(),
                                account.getOrganizings().get(0).getCorpId(), account.getOrganizings().get(0).getOrganId(), account.getUserResp().getToken());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs even when no cached account exists.
            popLogin();
        } else {
            if (account != null) {
                getMessageCount();
                // Uses reload type 1, so the fragments reload only if getUser finds that the audit
                // status changed.
                if (isBackIntoTheFrontDesk) {
                    getUser(1);
                    isBackIntoTheFrontDesk = false;
                }
            }
        }
    }

    //加载基础方法
    public void loadBaseNeedLoginMethod(int type) {
        // Type 0 reloads every existing fragment plus ranking tabs, type 1 does the same only if
        // the audit status changed, and type 2 refreshes only the home fragment after login. Any
        // other value only refreshes the message count.
        switch (type) {
            case 0:
                if (mHomeFragment != null) {
                    mHomeFragment.prepareAllDate();
                    isAppOnForeground = false;
                }
                if (mBusinessDataFragment != null)
                    mBusinessDataFragment.unifyHttp(false);
                if (mMyFragment != null)
                    mMyFragment.prepareDate();
                getRankingTabs();
                break;
            case 1:
                // Fragments that have not been created are skipped; they load their own data when
                // first shown.
                if (isAduitStatusChange) {
                    if (mHomeFragment != null) {
                        mHomeFragment.prepareAllDate();
                        isAppOnForeground = false;
                    }
                    if (mBusinessDataFragment != null)
                        mBusinessDataFragment.unifyHttp(false);
                    if (mMyFragment != null)
                        mMyFragment.prepareDate();
                }
                break;
            // Used by the login-success broadcast; only the home fragment is touched, because the
            // reset in onTabSelected has already removed the other two.
            case 2:
                if (mHomeFragment != null) {
                    mHomeFragment.prepareAllDate();//更新推荐
                    mHomeFragment.setDefailCurrentTab();
                    mHomeFragment.getRankingTabs();
                    isAppOnForeground = false;
                }
                break;
        }

        // The unread count is refreshed for every type, including values not handled by the
        // switch.
        getMessageCount();
    }

    /**
     * 打开首页的的方法进行跳转到审核页面判断
     *
     * @param context
     * @return 是否进行跳转  true 跳转
     */
    public boolean getApplyStatus(Context context, boolean isSc) {
        // Returns true when the caller should stop because a dialog or the apply screen has been
        // shown, and false when the user may proceed. A missing account or user data also returns
        // true, with nothing shown.
        boolean isSuccess = true;
        Account account = SharePreferenceHelper.GetAccount(this);
        if (account == null || account.getUserResp() == null) {
            return isSuccess;
        } else if (account.getOrganizings() != null) {//审核
            // Checks run in order: invitation not accepted, pending review (0), rejected (2),
            // never applied (-1). Any other status, for example 1, lets the user proceed.
            if (account.getOrganizings().get(0).getAcceptInvited() == 0) {// 未接受邀请重新申请
                setAudit("", "您还没有接受邀请，请接受同事邀请后申请加入区域/项目即可使用", context);
            } else if (account.getOrganizings().get(0).getAduitStatus() == 0) {
                setAudit("正在审核中", "您的" + account.getOrganizings().get(0).getOrganName() + "申请正在审核中，通过后您会收到短信通知", context);
            } else if (account.getOrganizings().get(0).getAduitStatus() == 2) {
                String auditRemark = account.getOrganizings().get(0).getAuditRemark();
                // A rejection with an empty remark uses a default remark asking the user to
                // contact the property information management center.
                if (StringUtils.isEmpty(auditRemark))
                    auditRemark = "如有疑问请联系物业信息管理中心";
                setRefuse("抱歉，您的" + account.getOrganizings().get(0).getOrganName() + "申请未能通过",
                        "理由：" + auditRemark, account.getUserResp().getMobile(), context, false);
            } else if (account.getOrganizings().get(0).getAduitStatus() == -1) {
                // When isSc is true, the never-applied case opens ApplyActivity directly;
                // otherwise it shows the refuse dialog labelled as a new application.
                if (isSc) {
                    Intent intent = new Intent(context, ApplyActivity.class);
                    intent.putExtra("phone", account.getUserResp().getMobile());
                    startActivity(intent);//重新申请
                } else
                    setRefuse("申请加入区域/项目，经审批后即可使用", "", account.getUserResp().getMobile(), context, true);// 未申请过
            } else {
                isSuccess = false;
            }
        } else if (account.getUserResp().getCooperation() == null || account.getUserResp().getCooperation().size() == 0) {
            setAudit("", "您还没有接受邀请，请接受同事邀请后申请加入区域/项目即可使用", context);//未接受邀请
        } else
            isSuccess = false;
        return isSuccess;
    }

    /**
     * 获取消息通知数量
     */
    private void getMessageCount() {
        // Reuses one MessageModel; each call sends a new count request and registers the badge
        // callback.
        if (messageModel == null)
            messageModel = new MessageModel(this);
        messageModel.getMessageCount();
        messageModel.unReadCountListener(new OnSuccessDataListener<Integer>() {

            @Override
            public void onSuccessData(int what, String msg, Integer resp) {
                if (what == 0) {
                    String unMessageCount = String.valueOf(resp);
                    // Counts above 99 are capped for the badge: 120 shows "99+", while 99 shows
                    // "99".
                    if (resp > 99)
                        unMessageCount = "99+";
                    mHomeFragment.initUnMessageView(unMessageCount);
                }
            }

        });
    }

    /**
     * 获取排行榜标签
     */
    private void getRankingTabs() {
        if (rankingModel == null)
            rankingModel = new HomeRankingModel(this);
        rankingModel.getRankingTabs();
        rankingModel.getRankingTabsListListener(new OnSuccessDataListener<List<HomeRankingTabsResp>>() {

            @Override
            public void onSuccessData(int what, String msg, List<HomeRankingTabsResp> resp) {

            }
        });
    }

    public void popLogin() {
        // Clears the stored account first, so IsLogin below is expected to report no session.
        SharePreferenceHelper.saveAccount(getApplicationContext(), null);
        Activity activity = ScreenManager.getScreenManager().currentActivity();
        // Finishes whatever ScreenManager reports as the top activity until it reports a
        // MainActivity, leaving this screen at the bottom of the stack.
        while (activity.getClass() != MainActivity.class) {
            activity.finish();
            activity = ScreenManager.getScreenManager().currentActivity();
        }
        // LoginActivity is only launched when the top activity is not already a LoginActivity, to
        // avoid opening a second login screen.
        if (!SharePreferenceHelper.IsLogin(getApplicationContext())) {
            Class clzz = null;
            if (activity != null)
                clzz = activity.getClass();
            if (LoginActivity.class.equals(clzz)) {

            } else {
                // The saved push device ID is cleared, so the next getUser stores a fresh
                // registration ID.
                SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", "");
                Intent intent = new Intent(this, LoginActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing LoginActivity in the task
                // instead of adding another instance.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, INTENT_ACTION_OPEN_LOGIN);
            }

        }
    }

    public void onTabSelected(int item, boolean isreset) {
        // Each call builds a new transaction that hides every existing fragment, then adds or
        // shows the chosen one, so exactly one tab's fragment stays visible.
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        if (item == FLAG_TAB_ONE) {
            if (mHomeFragment == null) {
                mHomeFragment = new HomeNewFragment();
                transaction.add(R.id.main_fragment_container, mHomeFragment);
            } else {
                transaction.show(mHomeFragment);
            }
            // A reset removes and nulls the other two tabs, so they are rebuilt and load fresh
            // data the next time they are opened; the login-success broadcast uses this.
            if (isreset) {
                if (mBusinessDataFragment != null) {
                    transaction.remove(mBusinessDataFragment);
                    mBusinessDataFragment = null;
                }
                if (mMyFragment != null) {
                    transaction.remove(mMyFragment);
                    mMyFragment = null;
                }
            }

            // commitAllowingStateLoss lets broadcasts switch tabs even after the activity state
            // has been saved, such as while it is in the background.
            transaction.commitAllowingStateLoss();
            line_tab_01.setSelected(true);
            line_tab_02.setSelected(false);
            line_tab_03.setSelected(false);
        } else if (item == FLAG_TAB_TWO) {
            if (mBusinessDataFragment == null) {
                mBusinessDataFragment = new BusinessDataH5Fragment();
                transaction.add(R.id.main_fragment_container, mBusinessDataFragment);
            } else {
                transaction.show(mBusinessDataFragment);
            }
            transaction.commitAllowingStateLoss();
            line_tab_01.setSelected(false);
            line_tab_02.setSelected(true);
            line_tab_03.setSelected(false);
        } else if (item == FLAG_TAB_THREE) {
            if (mMyFragment == null) {
                mMyFragment = new MyFragment();
                transaction.add(R.id.main_fragment_container, mMyFragment);
            } else {
                transaction.show(mMyFragment);
            }
            transaction.commitAllowingStateLoss();
            line_tab_01.setSelected(false);
            line_tab_02.setSelected(false);
            line_tab_03.setSelected(true);
        }
    }

    /**
     * Only hides fragments that exist; the caller then shows or adds the chosen one in the same
     * transaction.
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
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.line_tab_01:
                // Tab clicks never reset; each one also records a screenshot entry for the
                // selected fragment.
                onTabSelected(1, false);
                getScreenShotEntry("HomeFragment", "推荐");
                break;
            case R.id.line_tab_02:
                // The first tap starts a one-second window; a second tap inside it reloads the
                // operations web content, and after that the next tap starts a new window.
                if (!mIsTweTab) {
                    mIsTweTab = true;
                    // handlerTab clears the flag after 1000 ms, closing the double-tap window.
                    handlerTab.sendEmptyMessageDelayed(0, 1000);
                } else {
                    mIsTweTab = false;
                    if (mBusinessDataFragment != null) {
                        mBusinessDataFragment.reLoadWeb();
                    }
                }
                onTabSelected(2, false);
                getScreenShotEntry("BusinessDataFragment", "运营");
                break;
            case R.id.line_tab_03:
                onTabSelected(3, false);
                getScreenShotEntry("MyFragment", "我的");
                break;

            default:
                break;
        }
    }

    public void getVersion(boolean isShowLoading) {
        // versionFlag is set before the guard, so a call that the guard blocks still changes
        // whether the pending check shows the toast.
        versionFlag = isShowLoading;
        // Only one check or update prompt runs at a time; the guard is set here and cleared by the
        // result or by the dialog buttons.
        if (!isShowUpdateDialog) {
            if (versionMedel == null)
                versionMedel = new VersionMedel(this);
            isShowUpdateDialog = true;
            if (isShowLoading)
                showLoading();
            versionMedel.getVersion();
            versionMedel.getVersionListener(new OnSuccessDataListener<VersionResp>() {

                @Override
                public void onSuccessData(int what, String msg, VersionResp resp) {
                    if (what == 0) {
                        if (resp != null) {
                            PackageManager pm = getPackageManager();
                            PackageInfo pi;
                            try {
                                pi = pm.getPackageInfo(getPackageName(), 0);
                                int versioncode = pi.versionCode;
                                // Compares the installed versionCode with the server's number and
                                // requires a download URL; for example, installed 12 and server 13
                                // stores both values and shows the dialog, while server 12 goes on
                                // to the medal and ad popups.
                                if (versioncode < resp.getVersion() && StringUtils.isNotEmpty(resp.getAndroid())) {
                                    SharePreferenceHelper.setStringValue(MainActivity.this, "ServerVersionNum", resp.getVersion() + "");
                                    SharePreferenceHelper.setStringValue(MainActivity.this, "ClientUrlPath", resp.getAndroid());
                                    versionDialog(resp);
                                } else {
                                    // The medal and ad popups only appear once no update is
                                    // pending, so they never cover the update dialog.
                                    getMedalEntry(0);
                                    getAdEntry();
                                    isShowUpdateDialog = false;
                                    if (versionFlag)
                                        ToastUtil.toastShow(MainActivity.this, "已是最新版本！");
                                }
                            } catch (NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A failed check is treated like being up to date: the guard is released
                        // and the medal and ad popups still run.
                        isShowUpdateDialog = false;
                        getMedalEntry(0);
                        getAdEntry();
                        if (versionFlag)
                            ToastUtil.toastShow(MainActivity.this, "已是最新版本！");
                    }
                }
            });
        }
    }

    /**
     * Reuses one update dialog. Forced upgrades (mustUpgrade 1) hide the skip button, so the
     * dialog can only be left through the download link.
     */
    private void versionDialog(VersionResp versionResp) {
        isShowUpdateDialog = true;
        if (upDateVersionDialog == null)
            upDateVersionDialog = new UpDateVersionDialog(this);
        upDateVersionDialog.show();
        // Visibility is set on every call because the dialog is reused and a previous response may
        // have hidden the button.
        if (versionResp.getMustUpgrade() == 1) {
            upDateVersionDialog.left_button.setVisibility(View.GONE);
        } else {
            upDateVersionDialog.left_button.setVisibility(View.VISIBLE);
        }
        upDateVersionDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDateVersionDialog.dismiss();
                isShowUpdateDialog = false;
                getAdEntry();
                getMedalEntry(0);
            }
        });

        upDateVersionDialog.tv_title.setText("版本升级提示");
        upDateVersionDialog.tv_content.setText(versionResp.getVersionMemo());
        upDateVersionDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced upgrade keeps the dialog open after the download link is opened, so the
                // user still cannot continue without updating.
                if (versionResp.getMustUpgrade() != 1) {
                    upDateVersionDialog.dismiss();
                }
                Uri uri = Uri.parse(versionResp.getAndroid());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                isShowUpdateDialog = false;
            }
        });
    }

    //region 审核、驳回、物业入驻弹窗
    public void setRefuse(String title, String message, String mobile, Context context, boolean isNewApply) {
        // Builds a new dialog on every call using the given context. The reapply button opens
        // ApplyActivity with the given mobile number, started from this activity.
        final RefuseDialog mRefuseDialog = new RefuseDialog(context);
        mRefuseDialog.show();
        mRefuseDialog.btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefuseDialog.dismiss();
            }
        });
        // isNewApply switches the label between "现在申请" for a first application and "重新申请" for a
        // rejected one.
        if (isNewApply)
            mRefuseDialog.btn_reapply.setText("现在申请");
        else
            mRefuseDialog.btn_reapply.setText("重新申请");
        mRefuseDialog.tv_title.setText(title);
        mRefuseDialog.tv.setText(message);
        mRefuseDialog.btn_reapply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mRefuseDialog.dismiss();
                Intent intent = new Intent(context, ApplyActivity.class);
                intent.putExtra("phone", mobile);
                startActivity(intent);
            }
        });
    }

    public void setAudit(String title, String message, Context Context) {
        // A new single-button notice dialog on every call, with the left button and divider
        // hidden, so only the dismiss button remains.
        final EditDialog mEditDialog = new EditDialog(Context);
        mEditDialog.show();
        mEditDialog.left_button.setVisibility(View.GONE);
        // An empty title or message hides its view, so notices without a title show only the body
        // text.
        if (StringUtils.isNotEmpty(title)) {
            mEditDialog.tv_title.setVisibility(View.VISIBLE);
        } else
            mEditDialog.tv_title.setVisibility(View.GONE);
        if (StringUtils.isNotEmpty(message)) {
            mEditDialog.tv.setVisibility(View.VISIBLE);
        } else
            mEditDialog.tv.setVisibility(View.GONE);

        mEditDialog.tv_title.setText(title);
        mEditDialog.view_line.setVisibility(View.GONE);
        mEditDialog.tv.setText(message);
        mEditDialog.right_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
    }
    //endregion

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and consumes the event; a second press within 10
        // seconds finishes the activity and also passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsExit == false) {
                mIsExit = true;
                ToastUtil.toastShow(getApplicationContext(), "再按一次退出");
                // handler clears mIsExit after 10000 ms, closing the window for the second press.
                handler.sendEmptyMessageDelayed(0, 10000);
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only resets the back-press flag; every message it receives is treated the same way.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mIsExit = false;
        }
    };

    /**
     * Only closes the operations-tab double-tap window; every message it receives is treated the
     * same way.
     */
    Handler handlerTab = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mIsTweTab = false;
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the registration in registerNotice, so broadcasts stop reaching a destroyed
        // activity.
        if (mLocalBroadcastManager != null && mReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }

        // Sends any analytics events still queued in the Zhuge SDK before the activity goes away.
        ZhugeSDK.getInstance().flush(getApplicationContext());
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (mBusinessDataFragment != null) {
            // The month pager refresh waits until the window has focus and runs only while the
            // fragment reports it is not yet initiated.
            if (hasFocus && !mBusinessDataFragment.initiated) {
                mBusinessDataFragment.refreshMonthPager();
            }
        }
    }

    /**
     * 获取截屏Activity需要获取的信息
     *
     * @param fragmentTag fragment唯一标识
     * @param title       标题
     */
    public void getScreenShotEntry(String fragmentTag, String title) {
        // Each tab click appends a new entry to screenShotList, so repeated clicks on the same tab
        // add duplicate entries.
        ScreenshotFragmentResp screenshotFragmentResp = new ScreenshotFragmentResp();
        screenshotFragmentResp.setFragment(fragmentTag);
        screenshotFragmentResp.setTitle(title);
        screenShotList.add(screenshotFragmentResp);
    }

}
