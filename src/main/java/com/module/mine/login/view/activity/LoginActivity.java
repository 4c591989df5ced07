/*
 * Runs the login screen: a mobile number with an SMS code, WeChat authorization, or a second login
 * screen opened for a result. Text watchers format the number as 3-4-4 and turn the send and login
 * buttons on or off, while a 60-second timer keeps the send button off between sends. Requests go
 * through LoginModel, and their results come back as EventBus events on the main thread. A
 * successful code or WeChat login leads to a user fetch tagged with TAG, and that fetch's success
 * saves the number, broadcasts ACTION_LOGIN_SUCCESS, sets RESULT_OK and closes the screen.
 * Analytics events are recorded along each path.
 */
package com.module.mine.login.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.InputMethodHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineLoginBinding;
import com.module.main.event.RefreshAllDataEvent;
import com.module.mine.login.bean.Account;
import com.module.mine.login.bean.RememberEntity;
import com.module.mine.login.event.GetUserEvent;
import com.module.mine.login.event.LoginEvent;
import com.module.mine.login.event.SendSmsEvent;
import com.module.mine.login.event.WechatLoginEvent;
import com.module.mine.login.model.LoginModel;
import com.module.mine.login.view.widget.RefuseDialog;
import com.calsario.ZhuGeiIoEventParams;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/mine/login/LoginActivity")
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = LoginActivity.class.getSimpleName();
    private final static String MainTAG = "MainActivity";
    ActivityMineLoginBinding mBind;
    private EditDialog mEditDialog; // 完善信息
    private RefuseDialog mRefuseDialog; // 身份验证未通过
    private boolean mIsExit = false; // 双击退出
    private CountDownTimer countSmsTimer; // 验证码计时器
    /**
     * Whole seconds left in the countdown, taken from each timer tick and shown on the send
     * button.
     */
    private long time; // 验证码倒计时时间
    private boolean isSmsLogin = false; // 验证码登录方式
    /**
     * Set by every timer tick and cleared in onFinish; while it is true the mobile watcher leaves
     * the send button alone so the countdown keeps it disabled.
     */
    private boolean isSendMsg = false; // 验证码是否处于倒计时中
    /**
     * Set only in actionLogin. The user fetch later saves this value as the remembered account, so
     * a login that never ran actionLogin saves whatever it last held, or null.
     */
    private String user;
    private String pwd;

    /**
     * Filled by the WeChat authorization callback and passed on to LoginWechatActivity when the
     * account has no WeChat ids bound yet.
     */
    private String openId;
    private String accessToken;

    /**
     * Request codes for the two child screens. onActivityResult treats both the same way:
     * RESULT_OK from either one closes this screen with RESULT_OK.
     */
    private static final int INTENT_WECHAT = 0;
    private static final int INTENT_BGY = 1;
    /**
     * Created in initUIData. Its calls report back through the LoginEvent, WechatLoginEvent,
     * SendSmsEvent and GetUserEvent handlers below.
     */
    LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_mine_login);
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入登录页面", null));
        initUIData();
        StatusBarUtil.setTransparent(this);
        screenHotTitle = "登录";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts a residence-time measurement under the same event name used in onCreate; onStop
        // sends the matching stop.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入登录页面", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入登录页面", null), "stop");
    }

    /**
     * 设备注册ID
     */
    public void configPushMessage() {
        // Stores the push registration id under the key mDeviceID. actionAfterLoginSuccess calls
        // this only while that key is still empty.
        String mDeviceID = JPushInterface.getRegistrationID(getApplicationContext());
        SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", mDeviceID);
    }

    /**
     * 初始化UI和数据
     */
    private void initUIData() {
        // The model is built before any listener can fire, so every click path below can rely on
        // it.
        loginModel = new LoginModel(mContext.getApplicationContext());
        mBind.btnLogin.setOnClickListener(this);
        mBind.ivWechat.setOnClickListener(this);
        mBind.btnSms.setOnClickListener(this);
        mBind.tvOtherLogin.setOnClickListener(this);
        // The login button starts unselected; the two watchers select it and make it clickable
        // only when both fields meet their length rules.
        mBind.btnLogin.setSelected(false);
        mBind.btnSms.setEnabled(true);

        mBind.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String etPsd = s.toString();
                String etPhoneNum = mBind.etMobile.getText().toString().replace(" ", "");
                // Digits are counted after spaces are stripped, so the formatted "138 1234 5678"
                // counts as 11 and passes.
                if (etPsd != null && etPsd.length() >= 6) { // 密码必须六位以上
                    if (etPhoneNum != null && etPhoneNum.length() >= 11) {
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
            public void afterTextChanged(Editable s) {

            }

        });
        mBind.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field skips the whole block, so clearing the number leaves both buttons
                // in their previous state.
                if (s != null && s.length() != 0) {
                    // 手机号按 3-4-4 格式插入空格
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // Spaces are dropped, except those already at positions 3 and 8. A space
                        // is put before the 4th and 9th kept characters. Typing "13812345678"
                        // builds "1381" and becomes "138 1", then "138 1234 5" and finally "138
                        // 1234 5678".
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    // setText below calls this watcher again. On that second pass the text is
                    // already formatted, so sb equals s and the nested call stops here.
                    if (!sb.toString().equals(s.toString())) {
                        // The caret goes one past the edit point and is then moved to allow for a
                        // space that was added or removed. Typing a fourth digit into "138" gives
                        // start 3 and before 0; sb "138 1" has a space at 3, so the index becomes
                        // 5, just after the new digit.
                        int index = start + 1;
                        // start may lie past the end of sb when dropped spaces shortened it, so it
                        // is checked before sb.charAt(start).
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
                        // The index is capped at the new length because dropped spaces can make sb
                        // shorter than start + 1.
                        mBind.etMobile.setSelection(Math.min(index, sb.length()));
                    }
                    String etPsd = mBind.etPassword.getText().toString();
                    String etPhoneNum = s.toString().replace(" ", "");
                    // Unlike the login button, the send button is enabled at 11 or more digits,
                    // but actionSendSms accepts exactly 11.
                    if (!isSendMsg) { // 未发送短信
                        if (etPhoneNum != null && etPhoneNum.length() >= 11) {
                            mBind.btnSms.setEnabled(true);
                        } else {
                            mBind.btnSms.setEnabled(false);
                        }
                    }
                    if (etPsd != null && etPsd.length() >= 6) {
                        if (etPhoneNum != null && etPhoneNum.length() >= 11) {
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
        // Counts 60 seconds in 1-second ticks. The first tick runs right after start(), so the
        // button reads "已发送(59s)" or similar at once and stays disabled until onFinish.
        countSmsTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished / 1000;
                isSendMsg = true;
                if (mBind.btnSms != null) {
                    mBind.btnSms.setText("已发送" + "(" + time + "s" + ")");
                    mBind.btnSms.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                isSendMsg = false;
                if (mBind.btnSms != null) {
                    mBind.btnSms.setText("重新发送");
                    mBind.btnSms.setEnabled(true);
                }
            }
        };
        // 设置缓存账号
        if (SharePreferenceHelper.getRememberMe(getApplicationContext())) {
            RememberEntity entity = SharePreferenceHelper.GetRememberEntity(getApplicationContext());
            if (entity != null) {
                mBind.etMobile.setText(entity.getAdmin());
                mBind.etMobile.setSelection(mBind.etMobile.getText().length());
            }
        } else {
            RememberEntity entity = SharePreferenceHelper.GetRememberEntity(getApplicationContext());
            if (entity != null) {
                mBind.etMobile.setText(entity.getAdmin());
                mBind.etMobile.setSelection(mBind.etMobile.getText().length());
            }
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnLogin:
                // 登录
                actionLogin();
                break;
            case R.id.btnSms:
                // 发送验证码
                actionSendSms();
                break;
            case R.id.ivWechat:
                // 微信登录
                actionWechatLogin();
                break;
            case R.id.scrollView:
                InputMethodHelper imHelper = new InputMethodHelper();
                imHelper.inputMethod(this);
                break;
            case R.id.tvOtherLogin:
                // 其他方式登录
                startActivityForResult(BgyLoginActivity.makeIntent(mContext), INTENT_BGY);
                break;
        }
    }

    private void actionLogin() {
        // Spaces added by the formatter are removed before the number is sent. An empty number or
        // second field stops here with a toast, and the length rules are not checked again.
        user = mBind.etMobile.getText().toString().replace(" ", "");
        pwd = mBind.etPassword.getText().toString();
        if (StringUtils.isEmpty(user)) {
            ToastUtils.showLong(mContext, "请输入登录账号");
            return;
        }


        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.showLong(mContext, "请输入验证码");
            return;
        }
        // The request's outcome comes back as LoginEvent in onLoginEvent.
        loginModel.login(user, pwd, "");
    }

    /**
     * 发送验证码
     */
    private void actionSendSms() {
        String etPhoneNum = mBind.etMobile.getText().toString().replace(" ", "");
        // Exactly 11 digits are required here; any other count shows a toast and sends nothing.
        if (etPhoneNum == null || etPhoneNum.length() != 11) {
            ToastUtils.showLong(mContext, "请输入手机号码");
            return;
        }
        // The countdown starts before the request is made, so a failed send still leaves the
        // button locked until the timer finishes.
        countSmsTimer.start();
        mBind.btnSms.setEnabled(false);
        dismissSoftKeyboard(this);
        // The request is tagged with TAG so that onSendSmsEvent only handles replies to this
        // screen's own sends.
        loginModel.sendSms(etPhoneNum, TAG);
    }

    /**
     * 微信登录
     */
    private void actionWechatLogin() {
        // The result arrives in mAuthListener; a successful authorization then starts the WeChat
        // login request.
        JShareInterface.authorize(Wechat.Name, mAuthListener);
    }

    /**
     * 发送登录广播
     */
    private void sendLoginSuccessNotification() {
        Intent intent = new Intent();
        intent.setAction("ACTION_LOGIN_SUCCESS");
        // Goes to local receivers only; it is sent only after the user fetch in onGetUserEvent
        // succeeds.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    private void sendExitNotification() {
        Intent intent = new Intent();
        intent.setAction("ACTION_EXIT");
        // Sent when the back key is pressed twice, just before this screen finishes.
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    /**
     * 验证码登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // what 1 shows the loading view, 3 hides it and toasts arg4, and 2 hides it and checks the
        // result code. Code 0 marks the session as an SMS login before the shared success path
        // runs.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            case 2:
                hideLoading();
                if (event.getCode() == 0) {
                    isSmsLogin = true;
                    actionAfterLoginSuccess();
                } else {
                    actionAfterLoginFail(event.getCode(), event.getMessage(), false);
                }
                break;
        }
    }

    /**
     * 微信登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatLoginEvent(WechatLoginEvent event) {
        // Same what values as onLoginEvent, except that what 3 shows no toast. Code 0 clears
        // isSmsLogin, which sends actionAfterLoginSuccess to the WeChat checks.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                break;
            case 2:
                hideLoading();
                if (event.getCode() == 0) {
                    isSmsLogin = false;
                    actionAfterLoginSuccess();
                } else {
                    actionAfterLoginFail(event.getCode(), event.getMessage(), true);
                }
                break;
        }
    }

    // 登录成功
    private void actionAfterLoginSuccess() {
        // The account is read back from preferences, so this depends on the login request having
        // already saved it there.
        Account account = SharePreferenceHelper.GetAccount(mContext);
        // For a WeChat login whose account has neither a WeChat open id nor a union id, the user
        // is sent to LoginWechatActivity with the token captured during authorization, and no user
        // fetch happens here.
        if (!isSmsLogin && account != null && account.getUserResp() != null
                && StringUtils.isEmpty(account.getUserResp().getWechatOpenId())
                && StringUtils.isEmpty(account.getUserResp().getWechatUnionId())) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("状态", "绑定手机号（首次微信登陆）");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", properties));
            Intent intentt = new Intent(mContext, LoginWechatActivity.class);
            intentt.putExtra("wechatOpenId", openId);
            intentt.putExtra("wechatAccessToken", accessToken);
            startActivityForResult(intentt, INTENT_WECHAT);
        } else {
            // Any other login needs an account with user details and a cooperation value; if any
            // of them is missing, a toast is shown and the flow stops before the user fetch.
            if (account == null) {
                ToastUtils.showLong(mContext, "登录失败");
                return;
            }
            if (account.getUserResp() == null) {
                ToastUtils.showLong(mContext, "登录失败");
                return;
            }

            if (account.getUserResp().getCooperation() == null) {
                ToastUtils.showLong(mContext, "登录失败");
                return;
            }

            if (TextUtils.isEmpty(SharePreferenceHelper.getStringValue(mContext, "mDeviceID"))) {
                configPushMessage();
            }
            // Its reply is the GetUserEvent handled in onGetUserEvent, matched by TAG.
            loginModel.getUser("", 1, 99, TAG);
        }
    }

    // 登录失败
    private void actionAfterLoginFail(int code, String message, boolean isWechat) {
        ToastUtils.showLong(mContext, message);
        // Code 401001 is recorded under the login-success event name with a status property; every
        // other code is recorded as a failure carrying the server message.
        if (code == 401001) {
            JSONObject properties = new JSONObject();
            try {
                properties.put("状态", "未接受邀请");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isWechat != true) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", properties));
            } else {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功", properties));
            }
        } else {
            JSONObject properties = new JSONObject();
            try {
                properties.put("失败原因", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (isWechat != true) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录失败", properties));
            } else {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆失败", properties));
            }
        }
    }

    /**
     * 发送验证码事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSmsEvent(SendSmsEvent event) {
        // Events from sends tagged by other screens are ignored.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                case 2:
                    hideLoading();
                    // A non-empty server message is shown first; "发送成功" is shown only when there
                    // is no message and the code is 0.
                    if (StringUtils.isNotEmpty(event.getMessage())) {
                        ToastUtils.showLong(mContext, event.getMessage());
                    } else if (event.getCode() == 0) {
                        ToastUtils.showLong(mContext, "发送成功");
                    }
                    break;
            }
        }
    }

    /**
     * 获取个人信息事件
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetUserEvent(GetUserEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 3:
                    hideLoading();
                    // On what 3 with code 401, the stored account is cleared.
                    if (event.getCode() == 401) {
                        SharePreferenceHelper.saveAccount(getApplicationContext(), null);
                    }
                    break;
                case 2:
                    hideLoading();
                    if (event.getCode() == 0) {
                        Account account = SharePreferenceHelper.GetAccount(mContext);
                        if (account == null) {
                            ToastUtils.showLong(mContext, "登录失败");
                            return;
                        }
                        // Only the first organizing entry is used. A null or empty list skips this
                        // block.
                        if (account.getOrganizings() != null && !account.getOrganizings().isEmpty()) {//判断身份订正层级信息
                            // The audit status decides which status the analytics event carries: 1
                            // entering home, 0 under review, 2 refused, -1 applying. Any other
                            // value records nothing, but the login still completes below.
                            if (account.getOrganizings().get(0).getAduitStatus() == 1) {//层级信息审核通过进入业务逻辑
                                //埋点通用属性
                                HashMap<String, Object> objectMap = new HashMap<>();
                                if(account.getOrganizings().get(0).getJobName() != null){
                                    objectMap.put("职位",account.getOrganizings().get(0).getJobName());
                                }
                                objectMap.put("姓名",account.getOrganizings().get(0).getAccountName());
                                objectMap.put("手机号码",account.getUserResp().getMobile());
                                // An organ type of "2" reports the parent name as region and the
                                // organ name as project; any other type reports the organ name as
                                // region, and a null type reports neither.
                                if(account.getOrganizings().get(0).getOrganType() != null){
                                    if (!account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("2")){
                                        objectMap.put("区域",account.getOrganizings().get(0).getOrganName());
                                    }else {
                                        objectMap.put("区域",account.getOrganizings().get(0).getParentName());
                                        objectMap.put("项目",account.getOrganizings().get(0).getOrganName());
                                    }
                                }
                                // Identifies the analytics user by mobile number with the
                                // properties gathered above.
                                ZhugeSDK.getInstance().identify(mContext, account.getUserResp().getMobile(),objectMap); //设置用户属性
                                JSONObject properties = new JSONObject();
                                try {
                                    properties.put("状态", "进入首页");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin){
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",properties));
                                }else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",properties));
                                }
                            }else if (account.getOrganizings().get(0).getAduitStatus()== 0){
                                JSONObject properties = new JSONObject();
                                try {
                                    properties.put("状态", "审核中");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin){
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",properties));
                                }else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",properties));
                                }
                            }else if (account.getOrganizings().get(0).getAduitStatus() == 2){
                                JSONObject properties = new JSONObject();
                                try {
                                    properties.put("状态", "拒绝");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin){
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",properties));
                                }else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",properties));
                                }
                            }else if (account.getOrganizings().get(0).getAduitStatus() == -1){
                                JSONObject properties = new JSONObject();
                                try {
                                    properties.put("状态", "申请授权");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin){
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",properties));
                                }else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",properties));
                                }
                            }
                        }
                        ToastUtil.toastShow(mContext, "登录成功");
                        sendLoginSuccessNotification();
                        // Saves the number as the remembered account; initUIData reads it back to
                        // prefill the field on the next visit.
                        RememberEntity entity = new RememberEntity();
                        entity.setAdmin(user);
                        SharePreferenceHelper.saveRememberEntiy(getApplicationContext(), entity);
                        // The result is set before finish so the caller receives RESULT_OK.
                        setResult(RESULT_OK);
                        // A null or empty organizing list posts no refresh event.
                        if (account.getOrganizings() != null && !account.getOrganizings().isEmpty()) {
                            EventBus.getDefault().post(new RefreshAllDataEvent(account.getOrganizings().get(0).getOrganType()));
                        }
                        finish();
                    } else {
                        ToastUtil.toastShow(mContext, event.getMessage());
                    }
                    break;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mIsExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press only arms exit and schedules the reset 3000 ms later. A second
            // press inside that window broadcasts ACTION_EXIT and finishes, then still falls
            // through to the default key handling.
            if (!mIsExit) {
                mIsExit = true;
                ToastUtils.showLong(getApplicationContext(), "再按一次退出");
                handler.sendEmptyMessageDelayed(0, 3000);
                return true;
            } else {
                sendExitNotification();
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes, or without RESULT_OK, leave this screen open.
        if ((requestCode == INTENT_WECHAT || requestCode == INTENT_BGY) && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick or finish callback touches the button after the
        // screen is gone.
        countSmsTimer.cancel();
        super.onDestroy();
    }

    /**
     * 微信认证回调接口
     * action: 1 授权, 7 删除授权, 8 获取个人信息
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            Logger.dd("----", "onComplete:" + platform + ",action:" + action + ",data:" + data);
            // Stays null unless action 8 returns user info. A null or empty result reaches
            // wechatHandler, which shows no toast, so a successful authorization is silent.
            String result = null;
            switch (action) {
                case 1:
                    if (data instanceof AccessTokenInfo) { //授权信息
                        AccessTokenInfo accessTokenInfo = (AccessTokenInfo) data;
                        accessToken = accessTokenInfo.getToken(); //授权 Token
                        long expiration = accessTokenInfo.getExpiresIn(); //授权 Token 的过期时间
                        openId = accessTokenInfo.getOpenid();
                        Logger.dd("----", "openid:" + openId + ",expiration:" + expiration);
                        // The token and open id are saved in fields first, then the loading view
                        // and the WeChat login request run on the UI thread. The request's outcome
                        // arrives as WeChatLoginEvent.
                        runOnUiThread(() -> {
                            showLoading();
                            loginModel.wechatLogin(openId, accessToken);
                        });
                    }
                    break;
                case 8:
                    if (data instanceof UserInfo) {
                        UserInfo info = (UserInfo) data;
                        String openid = info.getOpenid(); //授权平台给当前应用及用户分配的唯一标识
                        String name = info.getName(); //用户昵称
                        String imageUrl = info.getImageUrl(); //用户头像 URL
                        int gender = info.getGender(); // GENDER_MALE(男),GENDER_FEMALE(女),GENDER_UNKNOWN(未知)
                        String originData = data.getOriginData(); //获取用户信息的原始数据
                        result = "获取个人信息成功:" + data.toString();
                        Logger.dd("----", "openid:" + openid + ",name:" + name + ",gender:" + gender + ",imageUrl:" + imageUrl);
                        Logger.dd("----", "originData:" + originData);
                    }
                    break;
                case 7:
                    break;
            }
            if (wechatHandler != null) {
                Message msg = wechatHandler.obtainMessage(1);
                msg.obj = result;
                msg.sendToTarget();
            }
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.dd("----", "onError:" + platform + ",action:" + action + ",error:" + error);
            String result = null;
            switch (action) {
                case 1:
                    result = "授权失败";
                    break;
                case 8:
                    result = "获取个人信息失败";
                    break;
                case 7:
                    result = "删除授权失败";
                    break;
            }
            if (wechatHandler != null) {
                Message msg = wechatHandler.obtainMessage(1);
                // Builds the toast text from the action's label, the error message if there is
                // one, then "---" and the error code.
                msg.obj = result + (error != null ? error.getMessage() : "") + "---" + errorCode;
                msg.sendToTarget();
            }
        }

        @Override
        public void onCancel(Platform platform, int action) {
            Logger.dd("----", "onCancel:" + platform + ",action:" + action);
            // Canceling a delete-authorization action leaves result null, so no toast follows.
            String result = null;
            switch (action) {
                case 1:
                    result = "取消授权";
                    break;
                case 8:
                    result = "取消获取个人信息";
                    break;
                case 7:
                    break;
            }
            if (wechatHandler != null) {
                Message msg = wechatHandler.obtainMessage(1);
                msg.obj = result;
                msg.sendToTarget();
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler wechatHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            // Empty or null results are dropped without a toast.
            if (StringUtils.isEmpty(result)) {
                return;
            }
            ToastUtils.showLong(mContext, result);
        }
    };
}
