/*
 * Runs a phone-number login screen that works in two modes, password or SMS code, both sent
 * through LoginModel. Text watchers on the two inputs regroup the mobile number as 3-4-4 digits
 * and turn the send-code and login buttons on or off. The model's replies come back as EventBus
 * events, and each handler ignores events whose request tag is not this class's TAG. A successful
 * login leads to a user fetch; when that succeeds, the screen records analytics, saves the entered
 * credentials, broadcasts the login and finishes with RESULT_OK.
 */
package com.module.mine.login.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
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
import com.evlenor.propertybi.databinding.ActivityMineLoginBgyBinding;
import com.module.main.event.RefreshAllDataEvent;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.RememberEntity;
import com.module.mine.login.event.GetUserEvent;
import com.module.mine.login.event.SendTongyiSmsEvent;
import com.module.mine.login.event.TongyiLoginEvent;
import com.module.mine.login.model.LoginModel;
import com.calsario.ZhuGeiIoEventParams;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 *
 */
@Route(path = "/mine/login/BgyLoginActivity")
public class BgyLoginActivity extends ToolbarBaseActivity implements View.OnClickListener{
    /**
     * Passed with every LoginModel request and compared on every incoming event, so replies meant
     * for other screens using the same event types are ignored.
     */
    private static final String TAG = "BgyLoginActivity";
    private static final String MainTAG = "MainActivity";

    /**
     * Builds a plain explicit intent for this activity; no extras are attached.
     */
    public static Intent makeIntent(Context context) {
        Intent mIntent = new Intent(context, BgyLoginActivity.class);
        return mIntent;
    }


    private boolean mIsExit = false;

    /**
     * Holds the space-stripped mobile number and the entered password or code from the last login
     * attempt; onGetUserEvent saves them as the remembered entity after success.
     */
    private String user;
    private String pwd;
    /**
     * Seconds left in the resend countdown, updated on each tick.
     */
    private long time;
    private CountDownTimer countSmsTimer;

    ActivityMineLoginBgyBinding mBind;
    LoginModel loginModel;

    /**
     * isCodeModel and loginType are flipped together by tvLoginModel: false with "1" means
     * password login, true with "2" means SMS-code login, and loginType is sent as-is to
     * tongyiLogin.
     */
    boolean isCodeModel=false;
    String loginType="1";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated detached and then handed to setCenterView, which places it inside
        // the toolbar base layout instead of calling setContentView directly.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_login_bgy, null, false);
        screenHotTitle = "统一登录平台账号登录";
        setCenterView(mBind.getRoot(), "统一登录平台账号登录");
        // The application context is passed so the model does not hold this activity.
        loginModel=new LoginModel(mContext.getApplicationContext());
        initUIData();

    }

    private void initUIData() {

        mBind.btnLogin.setOnClickListener(this);
        // Both buttons start unclickable and unselected; only the text watchers below enable them
        // once the inputs reach the required lengths.
        mBind.btnLogin.setClickable(false);
        mBind.btnLogin.setSelected(false);
        mBind.btnSms.setClickable(false);
        mBind.btnSms.setOnClickListener(this);
        mBind.tvLoginModel.setOnClickListener(this);

        mBind.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Login turns on only when the password has at least 4 characters and the mobile
                // field, with spaces removed, has at least 11 characters; any other case turns it
                // off again.
                String password = charSequence.toString();
                String mobileNo = mBind.etMobile.getText().toString().replace(" ", "");
                if (password != null && password.length()>=4) {
                    if (mobileNo != null && mobileNo.length() >=11) {
                        mBind.btnLogin.setSelected(true);
                        mBind.btnLogin.setClickable(true);
                    } else {
                        mBind.btnLogin.setSelected(false);
                        mBind.btnLogin.setClickable(false);
                    }
                } else {
                    mBind.btnLogin.setSelected(false);
                    mBind.btnLogin.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mBind.etMobile.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilds the number so a space sits only at index 3 and index 8. For example,
                // typing the fourth digit of "1381" makes check_phone "1381" at length 4, and a
                // space is inserted before the last digit to give "138 1".
                if(s !=null && s.length() != 0) {
                    StringBuilder check_phone = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        //空格只保留在第3、8位，其余位置的空格跳过
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            check_phone.append(s.charAt(i));
                            //判断长度是否到了下个空格所在的位置
                            if (check_phone.length() == 4 || check_phone.length() == 9) {
                                //不是空格，补上空格
                                if (check_phone.charAt(check_phone.length() - 1) != ' ') {
                                    check_phone.insert(check_phone.length() - 1, ' ');
                                }
                            }
                        }
                    }
                    //格式化后的内容与输入不同时，重设内容和光标
                    if (check_phone.length() > 0 && !check_phone.toString().equals(s.toString())) {
                        //获取光标的位置
                        int index = start + 1;
                        //根据自动添加或删除的空格调整光标
                        if (start < check_phone.length() && check_phone.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            // When a single character is deleted away from a grouping space, the
                            // cursor stays at start, since index is start plus 1 minus 1.
                            if (before == 1) {
                                index--;
                            }
                        }
                        //设置新内容
                        mBind.etMobile.setText(check_phone.toString());
                        //设置新光标
                        mBind.etMobile.setSelection(Math.min(index, check_phone.length()));
                    }

                    String password = mBind.etPassword.getText().toString();
                    String mobileNo = s.toString().replace(" ", "");
                    /*******获取验证码按钮状态改变********/
                    if (mobileNo != null && mobileNo.length() >=11) {
                        mBind.btnSms.setClickable(true);
                        mBind.btnSms.setSelected(true);
                    } else {
                        mBind.btnSms.setClickable(false);
                        mBind.btnSms.setSelected(false);
                    }
                    /*************登录button状态改变***********/
                    if (password != null && password.length() >=6 ) {
                            if (mobileNo != null && mobileNo.length() >=11 ) {
                                mBind.btnLogin.setSelected(true);
                                mBind.btnLogin.setClickable(true);
                            } else {
                                mBind.btnLogin.setSelected(false);
                                mBind.btnLogin.setClickable(false);
                            }
                    } else {
                        mBind.btnLogin.setSelected(false);
                        mBind.btnLogin.setClickable(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Counts down 120 seconds in 1-second ticks. The button stays disabled during the
        // countdown and is re-enabled with the "重新发送" label when it finishes.
        countSmsTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // Converts the milliseconds left into whole seconds, so 119000 becomes 119 and the
                // button reads "重新发送(119s)".
                time = l / 1000;
                if (null != mBind.btnSms) {
                    mBind.btnSms.setText("重新发送(" + time + "s)");
                    mBind.btnSms.setClickable(false);
                    mBind.btnSms.setSelected(false);
                    mBind.btnSms.setTextColor(ContextCompat.getColor(mContext, com.zhihu.matisse.R.color.text_color));

                }
            }

            @Override
            public void onFinish() {
                if (null != mBind.btnSms) {
                    mBind.btnSms.setText("重新发送");
                    mBind.btnSms.setClickable(true);
                    mBind.btnSms.setSelected(true);
                    mBind.btnSms.setTextColor(ContextCompat.getColor(mContext, R.color.c_0091FF));
                }
            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // Starts the login request in whichever mode is currently selected.
                actionBingdingWechat();
                break;
            case R.id.btnSms:
                actionSendSms();
                break;

            case R.id.tvLoginModel:
                // Switching back to password mode hides the send-code button and makes the field a
                // text password. Switching to code mode shows the button and takes numeric input,
                // and loginType is updated to match.
                if(isCodeModel){
                    mBind.btnSms.setVisibility(View.GONE);
                    mBind.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER
                            |InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    // Moves the cursor to the end of the existing text after the input type
                    // changes.
                    mBind.etPassword.setSelection(mBind.etPassword.getText().length());
                    mBind.etPassword.setInputType(InputType.TYPE_CLASS_TEXT
                            |InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mBind.etPassword.setHint("请输入密码");
                    mBind.etPassword.setMaxLines(12);
                    isCodeModel=false;
                    loginType="1";
                }else{
                    mBind.btnSms.setVisibility(View.VISIBLE);
                    mBind.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mBind.etPassword.setSelection(mBind.etPassword.getText().length());
                    mBind.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    mBind.etPassword.setHint("请输入验证码");
                    mBind.etPassword.setMaxLines(6);
                    loginType="2";
                    isCodeModel=true;
                }
                break;
        }
    }

    public void configPushMessage() {
        // Stores the JPush registration ID under "mDeviceID"; actionAfterLoginSuccess calls this
        // only when no ID has been stored yet.
        String deviceId = JPushInterface.getRegistrationID(getApplicationContext());
        SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", deviceId);
    }


    private void actionBingdingWechat() {
        // Spaces inserted by the formatter are removed before sending, so "138 1234 5678" is sent
        // as "13812345678".
        user = mBind.etMobile.getText().toString().replace(" ", "");
        pwd = mBind.etPassword.getText().toString();
        if (StringUtils.isEmpty(user)) {
            ToastUtils.showLong(getApplicationContext(), "请输入手机账号");
            return;
        }
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showLong(getApplicationContext(), "请输入验证码");
            return ;
        }

        // The loading indicator is hidden in onTongyiLoginEvent when the request succeeds or fails
        // (what 2 or 3).
        showLoading();
        loginModel.tongyiLogin(user,pwd, loginType,TAG);
    }

    private void actionSendSms() {
        String mobileNumber = mBind.etMobile.getText().toString().replace(" ", "");
        // Sending a code requires exactly 11 digits, which is stricter than the 11-or-more that
        // enables the button.
        if (mobileNumber == null || mobileNumber.length() !=11) {
            ToastUtils.showLong(this,"请输入手机号码");
            return;
        } else {
            // The countdown starts before the request is sent, so the button stays disabled for
            // 120 seconds even if sending fails.
            countSmsTimer.start();
            mBind.btnSms.setClickable(false);
            dismissSoftKeyboard(this);
            loginModel.tongyiCode(mobileNumber,TAG);
        }
    }

    // what: 1 开始加载, 2 加载成功, 3 加载失败
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendTongyiSmsEvent(SendTongyiSmsEvent event){
        // Success (what 2) shows the server message when there is one. With no message, "发送成功" is
        // shown only for code 0. Failure (what 3) shows arg4.
        if(!event.getRequestTag().equals(TAG))return;
        switch (event.getWhat()) {
            case 1:

                break;
            case 2:
                if (StringUtils.isNotEmpty(event.getMessage())) {
                    ToastUtils.showLong(mContext, event.getMessage());
                } else {
                    if (event.getCode() == 0) {
                        ToastUtils.showLong(mContext, "发送成功");
                    }
                }
                break;
            case 3:
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTongyiLoginEvent(TongyiLoginEvent event){
        // what 1 shows loading, what 2 hides it and branches on code 0, and what 3 hides it and
        // shows arg4.
        if(!event.getRequestTag().equals(TAG))return;
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (event.getCode() == 0) {
                    // Set before continuing so that onGetUserEvent labels its analytics as a code
                    // login. It is set for both password and code modes, since both go through
                    // tongyiLogin.
                    isSmsLogin = true;
                    actionAfterLoginSuccess();
                } else {
                    actionAfterLoginFail(event.getCode(), event.getMessage(), false);
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * Picks the analytics event name in onGetUserEvent: true gives "验证码登录成功", false gives
     * "微信登录成功". In this class it is only ever set to true.
     */
    private boolean isSmsLogin = false;


    private void actionAfterLoginSuccess() {
        // The account is read back from shared preferences, not from the event. If the account,
        // its user response or its cooperation is null, the flow stops with "登录失败" and no user
        // request is made.
        Account mAccount = SharePreferenceHelper.GetAccount(mContext);
        if (mAccount == null) {
            ToastUtils.showLong( mContext, "登录失败");
            return;
        }
        if (mAccount.getUserResp() == null) {
            ToastUtils.showLong( mContext, "登录失败");
            return;
        }
        if (mAccount.getUserResp().getCooperation() == null) {
            ToastUtils.showLong( mContext, "登录失败");
            return;
        }

        String mDeviceID = SharePreferenceHelper.getStringValue(mContext, "mDeviceID");

        if (TextUtils.isEmpty(mDeviceID)) {
            configPushMessage();
        }

       // The reply comes back as a GetUserEvent carrying this TAG, which continues the flow in
       // onGetUserEvent.
       loginModel.getUser("",1,99,TAG);
    }


    /**
     * Always shows the server message. Code 401001 records a "状态" of "未接受邀请" under the success
     * event name, and any other code records the message as "失败原因" under the failure name. The
     * shown callers always pass false for isWeixin.
     */
    private void actionAfterLoginFail(int code, String message, boolean isWeixin) {
        ToastUtils.showLong( mContext, message);
        if (code == 401001) {
            JSONObject json = new JSONObject();
            try {
                json.put("状态", "未接受邀请");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isWeixin) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", json));
            } else {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", json));
            }

        } else {
            JSONObject json = new JSONObject();
            try {
                json.put("失败原因", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isWeixin) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆失败", json));
            } else {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录失败", json));
            }

        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserEvent(GetUserEvent event){
        // For what 2 with code 0, the flow finishes the login. A non-zero code only shows the
        // message, and the screen stays open.
        if(!event.getRequestTag().equals(TAG))return;
        switch (event.getWhat()){
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (event.getCode() == 0) {
                    // The account is read from shared preferences again here, so any fields the
                    // user fetch changed are picked up.
                    Account mAccount = SharePreferenceHelper.GetAccount(mContext);
                    if (mAccount == null) {
                        ToastUtils.showLong( mContext, "登录失败");
                        return;
                    }
                    // Only the first organizing entry is looked at. Its audit status maps to a
                    // "状态" value: 1 to "进入首页", 0 to "审核中", 2 to "拒绝" and -1 to "申请授权". Any other
                    // value records no event.
                    boolean hasOrgan = mAccount.getOrganizings() != null && !mAccount.getOrganizings().isEmpty();
                    if (hasOrgan) {
                        if (mAccount.getOrganizings().get(0).getAduitStatus() == 1) {
                            // Only status 1 identifies the user to Zhuge, keyed by the mobile
                            // number and carrying job name, person name, phone and area.
                            HashMap<String, Object> identifykv = new HashMap<String, Object>();
                            if (mAccount.getOrganizings().get(0).getJobName() != null) {
                                identifykv.put("职位", mAccount.getOrganizings().get(0).getJobName());
                            }
                            identifykv.put("姓名", mAccount.getOrganizings().get(0).getAccountName());
                            identifykv.put("手机号码", mAccount.getUserResp().getMobile());

                            if (mAccount.getOrganizings().get(0).getOrganType() != null) {
                                // When organType is "2", the area comes from the parent name and
                                // the project from the organ name. For any other non-null type,
                                // the organ name is the area. A null type adds neither.
                                if (!mAccount.getOrganizings().get(0).getOrganType().equalsIgnoreCase("2")) {
                                    identifykv.put("区域", mAccount.getOrganizings().get(0).getOrganName());
                                } else {
                                    identifykv.put("区域", mAccount.getOrganizings().get(0).getParentName());
                                    identifykv.put("项目", mAccount.getOrganizings().get(0).getOrganName());
                                }
                            }
                            ZhugeSDK.getInstance().identify(mContext, mAccount.getUserResp().getMobile(), identifykv);

                            JSONObject json = new JSONObject();
                            try {
                                json.put("状态", "进入首页");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (isSmsLogin) {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", json));
                            } else {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", json));
                            }
                        } else if (mAccount.getOrganizings().get(0).getAduitStatus() == 0) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("状态", "审核中");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (isSmsLogin) {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", json));
                            } else {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", json));
                            }
                        } else if (mAccount.getOrganizings().get(0).getAduitStatus() == 2) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("状态", "拒绝");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (isSmsLogin) {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", json));
                            } else {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", json));
                            }
                        } else if (mAccount.getOrganizings().get(0).getAduitStatus() == -1) {
                            JSONObject json = new JSONObject();
                            try {
                                json.put("状态", "申请授权");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (isSmsLogin) {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", json));
                            } else {
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", json));
                            }
                        }
                    }
                    // The steps from here run even when there is no organizing entry, so an
                    // account with no organization still completes login.
                    ToastUtils.showLong(mContext, "登录成功");

                    // Sends a local broadcast with action "ACTION_LOGIN_SUCCESS", seen only by
                    // receivers inside this app's process.
                    sendLoginSuccessNotification();

                    // Stores the number and password or code exactly as entered in the last
                    // attempt, whichever login mode was used.
                    RememberEntity mRememberEntity = new RememberEntity();
                    mRememberEntity.setAdmin(user);
                    mRememberEntity.setPsw(pwd);

                    SharePreferenceHelper.saveRememberEntiy(getApplicationContext(), mRememberEntity);
                    setResult(Activity.RESULT_OK);
                    // RefreshAllDataEvent needs an organ type, so it is posted only when the first
                    // organizing entry exists.
                    if (hasOrgan) {
                        EventBus.getDefault().post(new RefreshAllDataEvent(mAccount.getOrganizings().get(0).getOrganType()));
                    }
                    finish();
                }else {
                    ToastUtils.showLong(mContext, event.getMessage());
                }
                break;
            case 3:
                hideLoading();
                // On a failed request with code 401, the stored account is cleared so a stale
                // account is not reused. No message is shown in this case.
                if (event.getCode()== 401) {
                    SharePreferenceHelper.saveAccount(getApplicationContext(), null);
                }

                break;
        }
    }

    private void sendLoginSuccessNotification() {
        Intent intent = new Intent();
        intent.setAction("ACTION_LOGIN_SUCCESS");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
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
        // Cancelling stops pending ticks, which would otherwise keep updating the button of a
        // destroyed activity for up to 120 seconds.
        countSmsTimer.cancel();
        super.onDestroy();
    }

}
