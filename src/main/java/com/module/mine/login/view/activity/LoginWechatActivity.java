/*
 * Binds a WeChat sign-in to a phone number confirmed by SMS code, taking the WeChat open id and
 * access token from the launching intent. Two text watchers format the mobile field as 3-4-4
 * digits and enable the SMS and confirm buttons. Clicks call LoginModel, whose results come back
 * as EventBus events handled on the main thread: a successful bind triggers a user-details
 * request, and that request's success logs analytics, broadcasts login success, saves the entered
 * mobile and code, and finishes with RESULT_OK. In every handler, event `what` 1 shows loading, 2
 * handles the result and 3 handles a failure.
 */
package com.module.mine.login.view.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineLoginWechatBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.RememberEntity;
import com.module.mine.login.event.BindingWechatEvent;
import com.module.mine.login.event.GetUserEvent;
import com.module.mine.login.event.SendSmsEvent;
import com.module.mine.login.model.LoginModel;
import com.calsario.ZhuGeiIoEventParams;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登陆
 */
@Route(path = "/mine/login/LoginWechatActivity")
public class LoginWechatActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Passed as the request tag to sendSms and getUser; the SMS and user handlers ignore events
     * whose tag differs, so only this screen's requests are processed.
     */
    private static final String TAG = LoginWechatActivity.class.getSimpleName();
    private static final String MainTAG = "MainActivity";

    private boolean mIsExit = false;
    /**
     * Built in initUIData, started by actionSendSms and cancelled in onDestroy.
     */
    private CountDownTimer countSmsTimer;
    /**
     * Whole seconds left on the SMS countdown, written by onTick.
     */
    private long time;
    /**
     * Digits-only mobile captured when the confirm button is pressed, later saved as the
     * remembered account after user details load.
     */
    private String user;
    /**
     * Holds the SMS code typed at confirm time, later saved as the remembered password.
     */
    private String pwd;
    LoginModel loginModel;

    /**
     * Read from intent extras in initUIData and passed unchanged to bindWechat; null when the
     * extra is absent.
     */
    private String wechatOpenId;
    private String wechatAccessToken;

    /**
     * Assigned in sendLoginSuccessNotification; onDestroy unregisters only when both this and
     * mReceiver are set.
     */
    private LocalBroadcastManager mLocalBroadcastManager;
    private BroadcastReceiver mReceiver;

    ActivityMineLoginWechatBinding mBind;

    /**
     * Reads the JPush registration ID and stores it under "mDeviceID"; called after a successful
     * bind when no ID is stored yet.
     */
    public void configPushMessage(){
        String mDeviceID = JPushInterface.getRegistrationID(getApplicationContext());
        SharePreferenceHelper.setStringValue(getApplicationContext(),"mDeviceID",mDeviceID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent because the root is handed to setCenterView, which places it
        // under the toolbar titled "绑定手机号".
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_login_wechat, null, false);
        screenHotTitle = "微信登录";
        setCenterView(mBind.getRoot(), "绑定手机号");
        // Built from the application context, which outlives this activity, since the model's
        // requests finish asynchronously.
        loginModel = new LoginModel(mContext.getApplicationContext());
        // Must run after mBind is assigned, since it wires listeners on the bound views.
        initUIData();
    }

    private void initUIData() {
        wechatOpenId = getIntent().getStringExtra("wechatOpenId");
        wechatAccessToken = getIntent().getStringExtra("wechatAccessToken");

        mBind.btnLogin.setOnClickListener(this);
        // Both buttons start disabled and unselected; only the text watchers below turn them on.
        mBind.btnLogin.setClickable(false);
        mBind.btnLogin.setSelected(false);
        mBind.btnSms.setClickable(false);
        mBind.btnSms.setOnClickListener(this);


        mBind.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Local that shadows the pwd field; the confirm button is enabled only when the
                // code has at least 6 characters and the mobile, spaces removed, has at least 11
                // digits.
                String pwd = s.toString();
                String acc = mBind.etMobile.getText().toString().replace(" ","");
                //switch off or switch on the button
                if (pwd == null || pwd.length() < 6) {
                    mBind.btnLogin.setSelected(false);
                    mBind.btnLogin.setClickable(false);
                    return;
                } else {
                    if (null != acc && acc.length() >= 11) {
                        mBind.btnLogin.setSelected(true);
                        mBind.btnLogin.setClickable(true);
                    } else {
                        mBind.btnLogin.setSelected(false);
                        mBind.btnLogin.setClickable(false);
                    }
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBind.etMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns early, so the button states are not refreshed on this change.
                if (s == null || s.length() == 0) return;
                // Rebuilds the text keeping a space only at index 3 or 8 and inserting one before
                // the 4th and 9th characters; for "13812345678", "1381" becomes "138 1",
                // "13812345" becomes "138 1234 5" and the end result is "138 1234 5678".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Rewrites only when the formatted text differs, because setText fires this
                // watcher again; the nested pass produces identical text and stops the recursion.
                if (sb.length() > 0 && !sb.toString().equals(s.toString())) {
                    // Moves the cursor past an inserted space while typing or back over it while
                    // deleting; typing the 4th digit of "1381" gives start 3, before 0, a space at
                    // index 3, so index goes from 4 to 5, just after the new digit.
                    int index = start + 1;
                    // start may lie past the end of the rebuilt string when dropped spaces
                    // shortened it, so it is checked before sb.charAt(start).
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mBind.etMobile.setText(sb.toString());
                    // Clamped because the formatted string can be shorter than the computed
                    // position.
                    mBind.etMobile.setSelection(Math.min(index, sb.length()));
                }

                String pwd = mBind.etPassword.getText().toString();
                // Digits-only mobile used for both button rules below.
                String acc = s.toString().replace(" ","");
                //switch off or switch on the button
                if (null == acc || acc.length() < 11) {
                    mBind.btnSms.setClickable(false);
                    mBind.btnSms.setSelected(false);
                    mBind.btnSms.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                } else {
                    mBind.btnSms.setClickable(true);
                    mBind.btnSms.setSelected(true);
                    mBind.btnSms.setTextColor(ContextCompat.getColor(mContext, R.color.tablayout_text_color));
                }
                // Same rule as the code watcher, so the confirm button is correct whichever field
                // is edited last.
                if (pwd == null || pwd.length() < 6) {
                    mBind.btnLogin.setSelected(false);
                    mBind.btnLogin.setClickable(false);
                    return;
                } else {
                    if (null == acc || acc.length() < 11) {
                        mBind.btnLogin.setSelected(false);
                        mBind.btnLogin.setClickable(false);
                    } else {
                        mBind.btnLogin.setSelected(true);
                        mBind.btnLogin.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Counts down 60 seconds in 1-second ticks; each tick shows the remaining seconds and
        // keeps the SMS button disabled, and finishing re-enables it with the resend label.
        countSmsTimer = new CountDownTimer(60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 59400 ms left shows as 59.
                time = millisUntilFinished / 1000;
                if (mBind.btnSms != null) {
                    mBind.btnSms.setText("已发送(" + time + "s)");
                    mBind.btnSms.setClickable(false);
                    mBind.btnSms.setSelected(false);
                    mBind.btnSms.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));
                }
            }

            public void onFinish() {
                if (mBind.btnSms != null) {
                    mBind.btnSms.setText("重新发送");
                    mBind.btnSms.setClickable(true);
                    mBind.btnSms.setSelected(true);
                    mBind.btnSms.setTextColor(ContextCompat.getColor(mContext, R.color.tablayout_text_color));
                }
            }
        };
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.btnLogin:
                actionBingdingWechat();
                break;
            case R.id.btnSms:
                actionSendSms();
                break;
        }
    }

    /**
     * Reads the digits-only mobile and the code into the fields, toasts and stops when either is
     * empty, otherwise shows loading and starts the bind, whose result arrives in
     * onWBindingWechatEventt.
     */
    private void actionBingdingWechat() {
        user = mBind.etMobile.getText().toString().replace(" ","");
        pwd = mBind.etPassword.getText().toString();
        if (StringUtils.isEmpty(user)) {
            ToastUtils.showLong(getApplicationContext(), "请输入手机账号");
            return;
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showLong(getApplicationContext(), "请输入验证码");
            return;
        }

        showLoading();
        loginModel.bindWechat(user, pwd,wechatOpenId,wechatAccessToken);
    }


    /**
     * Requires exactly 11 digits, stricter than the 11-or-more rule that enables the button.
     */
    private void actionSendSms() {
        //获取手机号码
        String mobile = mBind.etMobile.getText().toString().replace(" ","");
        if (null == mobile || mobile.length() != 11) {
            ToastUtils.showLong(this, "请输入手机号码");
        } else {
            // The timer starts before the request, so the button locks at once rather than after
            // the server replies.
            countSmsTimer.start();
            mBind.btnSms.setClickable(false);
            //键盘消失
            dismissSoftKeyboard(this);
            // Tagged with TAG so onSendSmsEvent handles only this request's replies.
            loginModel.sendSms(mobile, TAG);
        }
    }


    //发送广播，登录成功
    private void sendLoginSuccessNotification() {
        // Sends a local broadcast with action "ACTION_LOGIN_SUCCESS" to receivers registered for
        // it in this process.
        Intent intent = new Intent();
        intent.setAction("ACTION_LOGIN_SUCCESS");
        mLocalBroadcastManager = LocalBroadcastManager.getInstance(mContext);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * For this screen's requests, a result shows the server message when one is present, or a
     * success toast only when the code is 0; a failure toasts arg4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(SendSmsEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (StringUtils.isNotEmpty(event.getMessage())) {
                        ToastUtils.showLong(mContext, event.getMessage());
                    } else {
                        if (event.getCode() == 0) {
                            ToastUtils.showLong(mContext, "发送成功");
                        }
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

    /**
     * Has no request-tag check, so every BindingWechatEvent posted reaches it. Code 0 requires the
     * stored account to have userResp and cooperation set, then requests user details; code 401001
     * logs a "not accepted invitation" analytics status; any other code logs the failure reason.
     * Both non-zero branches toast the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWBindingWechatEventt(BindingWechatEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();

                if (event.getCode() == 0) {
                    // The account is read from preferences rather than from the event, so it must
                    // already have been saved there before this event arrives.
                    Account member = SharePreferenceHelper.GetAccount(mContext);
                    if (member == null) {
                        ToastUtils.showLong(mContext, "登录失败");
                    } else if (member.getUserResp() == null) {
                        ToastUtils.showLong(mContext, "登录失败");
                    } else if (member.getUserResp().getCooperation() == null) {
                        ToastUtils.showLong(mContext, "登录失败");
                    }else{
                        //配置推送ID
                        String mDeviceID = SharePreferenceHelper.getStringValue(mContext, "mDeviceID");
                        // The push ID is stored only when none is saved yet, so a registered ID is
                        // not overwritten on later logins.
                        if(mDeviceID == null){
                            configPushMessage();
                        }
                        //获取用户详细信息
                        loginModel.getUser("", 1, 99, TAG);
                    }
                } else if(event.getCode() == 401001){
                    /**   未接受邀请状态 code:401001  */
                    //"绑定手机号-确定"（状态，未接受邀请）
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("状态", "未接受邀请");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定", jsonObject));
                    ToastUtils.showLong(mContext, event.getMessage());
                }else {
                    //"绑定手机号-确定"（失败原因）
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("失败原因", event.getMessage());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号失败", jsonObject));
                    ToastUtils.showLong(mContext, event.getMessage());
                }

                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * On code 0 with a stored account, reads only the first organization entry: audit status 1
     * identifies the user to Zhuge and logs "进入首页", while 0, 2 and -1 log their own status labels.
     * Whatever the status, it then toasts success, broadcasts, remembers the credentials and
     * finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserEvent(GetUserEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getCode() == 0) {
                        Account member = SharePreferenceHelper.GetAccount(mContext);
                        if (member == null) {
                            ToastUtils.showLong(mContext, "登录失败");
                        } else {
                            // A null or empty organization list skips the analytics but still
                            // completes the login below.
                            if (member.getOrganizings() != null && !member.getOrganizings().isEmpty()) {
                                if (member.getOrganizings().get(0).getAduitStatus() == 1) {
                                    HashMap<String, Object> map = new HashMap<String, Object>();
                                    if (member.getOrganizings().get(0).getJobName() != null) {
                                        map.put("职位", member.getOrganizings().get(0).getJobName()); //设置身份
                                    }
                                    map.put("姓名", member.getOrganizings().get(0).getAccountName()); //设置姓名
                                    map.put("手机号码", member.getUserResp().getMobile()); //设置手机号码
                                    if (member.getOrganizings().get(0).getOrganType() != null) {
                                        // Organ type "2" reports the parent name as the region and
                                        // the organ name as the project; any other non-null type
                                        // reports the organ name as the region.
                                        if(!member.getOrganizings().get(0).getOrganType().equalsIgnoreCase("2")){
                                            map.put("区域",member.getOrganizings().get(0).getOrganName()); //设置区域名称
                                        }else{
                                            map.put("区域",member.getOrganizings().get(0).getParentName()); //设置区域名称
                                            map.put("项目",member.getOrganizings().get(0).getOrganName()); //设置项目名称
                                        }
                                    }
                                    ZhugeSDK.getInstance().identify(mContext, member.getUserResp().getMobile(), map); //设置用户属性
                                    //"绑定手机号-确定"（状态，进入首页）
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("状态", "进入首页");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定", jsonObject));
                                } else if (member.getOrganizings().get(0).getAduitStatus() == 0) {
                                    //"绑定手机号-确定"（状态，审核中）
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("状态", "审核中");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定", jsonObject));
                                } else if (member.getOrganizings().get(0).getAduitStatus() == 2) {
                                    //"绑定手机号-确定"（状态，拒绝）
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("状态", "拒绝");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定", jsonObject));
                                } else if (member.getOrganizings().get(0).getAduitStatus() == -1) {
                                    //"绑定手机号-确定"（状态，申请授权）
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("状态", "申请授权");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定", jsonObject));
                                }
                            }
                            ToastUtils.showLong(mContext, "登录成功");
                            //发送广播，登录成功
                            sendLoginSuccessNotification();
                            /** 登錄成功後保存用戶輸入的用戶密碼信息 */
                            RememberEntity remember = new RememberEntity();
                            // Stores the digits-only mobile and the SMS code that were captured
                            // when confirm was pressed.
                            remember.setAdmin(user);
                            remember.setPsw(pwd);
                            SharePreferenceHelper.saveRememberEntiy(getApplicationContext(), remember);
                            // Tells the launching screen the bind and login succeeded before this
                            // activity closes.
                            setResult(RESULT_OK);
                            finish();
                        }
                    } else {
                        ToastUtils.showLong(mContext, event.getMessage());
                    }
                    break;
                case 3:
                    hideLoading();
                    //退出登录,清空登录信息
                    if (event.getCode() == 401) {
                        SharePreferenceHelper.saveAccount(getApplicationContext(), null);
                    }
                    break;
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both must be set, because mReceiver is not assigned by the code here and the manager
        // exists only after a success broadcast.
        if (mLocalBroadcastManager != null && mReceiver != null) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        // Cancelled so that no tick or finish callback touches the views after the activity is
        // destroyed.
        countSmsTimer.cancel();
        super.onDestroy();
    }

}
