/*
 * Binds a phone number to a WeChat sign-in: the WeChat openId and access token come from the
 * launching intent, and the user asks for an SMS code, then submits phone and code through
 * LoginModel. Two callbacks are attached to that model in prepareView. The login listener handles
 * the bind and SMS results and, on success, calls getuser. The getUserInfo listener reads the
 * stored Account, sends analytics keyed on the first organization's audit status, saves phone and
 * code, broadcasts a login-success action and finishes with RESULT_OK. Text watchers format the
 * phone with spaces and gate both buttons, and a 60-second timer limits resending.
 */
package com.user.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ClearEditText;
import com.base.view.EditDialog;
import com.base.view.RefuseDialog;
import com.evlenor.propertybi.R;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.entity.RememberEntity;
import com.user.listener.LoginListener;
import com.user.model.LoginModel;
import com.zhuge.analysis.stat.ZhugeSDK;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信登录后绑定手机号
 */
public class LoginWechatActivity extends BaseActivity implements OnClickListener {
    private static final String MainTAG="MainActivity";
    private static final String TAG="LoginWechatActivity";

    /**
     * Both dialogs are built on first use by setRefuse or setAudit and then reused on later calls.
     */
    private RefuseDialog mRefuseDialog;
    private EditDialog mEditDialog;
    private  Button mSendSms;
    private ImageView mBack;
    private TextView mTitle;
    private TextView btn_login;
    private ClearEditText edit_user;
    private ClearEditText edit_psd;
    private View fake_status_bar;
    /**
     * Whole seconds left on the SMS countdown, rewritten on each tick.
     */
    private long time;
    private BroadcastReceiver mReceiver;
    private LocalBroadcastManager mLocalBroadcastManager;
    private boolean mIsExit=false;
    private CountDownTimer countSmsTimer;
    /**
     * Phone digits without spaces and the typed SMS code, captured in bangdingWechat and later
     * saved by the user-info callback.
     */
    private String user;
    private String pwd;
    /**
     * Created in prepareView, where both result listeners are attached to it.
     */
    LoginModel loginModel;

    /**
     * Read from intent extras in initDate, so either one is null when its extra is absent, and it
     * is passed on unchanged.
     */
    private String wechatAccessToken;// 微信accessToken
    private String wechatOpenId;//微信openId


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.login_wechat_activity);
        // prepareView must run first because it looks up fake_status_bar, which the status-bar
        // call on the next line resizes.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar,null);
        changeBar();
        initDate();
        screenHotTitle = "微信登录";

    }

    private void initDate(){
        // getStringExtra returns null for a missing key.
        wechatOpenId = getIntent().getStringExtra("wechatOpenId");
        wechatAccessToken = getIntent().getStringExtra("wechatAccessToken");
    }

    /**
     * Finds the views, attaches the model callbacks and text watchers, and builds the countdown
     * timer without starting it.
     */
    private void prepareView() {
        mBack=(ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle=(TextView) findViewById(R.id.txt_title);
        mTitle.setText("绑定手机号");
        fake_status_bar = findViewById(R.id.fake_status_bar);

        edit_user = (ClearEditText) this.findViewById(R.id.edit_user);
        edit_psd = (ClearEditText) this.findViewById(R.id.edit_psd);
        btn_login = (TextView) this.findViewById(R.id.btn_login);
        btn_login.setOnClickListener(this);
        // The login button starts disabled; only the watchers below enable it.
        btn_login.setClickable(false);
        btn_login.setSelected(false);
        if(loginModel==null){
            loginModel = new LoginModel(this);
        }
        // Runs after the bind succeeds and user data is loaded; code 0 means success, and any
        // other code shows the server message.
        loginModel.getUserInfo(new OnSuccessListener() {
            @Override
            public void onSuccess(int loginCode, String loginMessage) {
                if(loginCode==0){
                    Account account = SharePreferenceHelper.GetAccount(LoginWechatActivity.this);
                    if(account==null){
                        ToastUtil.toastShow(LoginWechatActivity.this, "登录失败");
                        return;
                    }else{
                        // Only the first organization is examined; audit status 1, 0, 2 and -1
                        // each log the same event with a different state label, and any other
                        // status logs nothing.
                        if (account.getOrganizings()!=null && !account.getOrganizings().isEmpty()){
                            if (account.getOrganizings().get(0).getAduitStatus()==1){
                                HashMap<String, Object> chargeHashMap = new HashMap<>();
                                // Job name is added only when present, but name and mobile are
                                // always put, even if null.
                                if (account.getOrganizings().get(0).getJobName()!=null){
                                    chargeHashMap.put("职位",account.getOrganizings().get(0).getJobName());
                                }
                                chargeHashMap.put("姓名",account.getOrganizings().get(0).getAccountName());
                                chargeHashMap.put("手机号码", account.getUserResp().getMobile());
                                // Type "1" records the organization name as the region; any other
                                // type records the parent as region and the organization as
                                // project; a null type adds neither.
                                if (account.getOrganizings().get(0).getOrganType()!=null){
                                    if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")){
                                        chargeHashMap.put("区域", account.getOrganizings().get(0).getOrganName());
                                    }else {
                                        chargeHashMap.put("区域", account.getOrganizings().get(0).getParentName());
                                        chargeHashMap.put("项目", account.getOrganizings().get(0).getOrganName());
                                    }
                                }ZhugeSDK.getInstance().identify(LoginWechatActivity.this, account.getUserResp().getMobile(), chargeHashMap);
                                JSONObject zhouboAttr = new JSONObject();
                                try {
                                    zhouboAttr.put("状态", "进入首页");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定",zhouboAttr));
                            }else if (account.getOrganizings().get(0).getAduitStatus()==0){
                                JSONObject zhouboAttr = new JSONObject();
                                try {
                                    zhouboAttr.put("状态", "审核中");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定",zhouboAttr));

                            }else if (account.getOrganizings().get(0).getAduitStatus()==2){
                                JSONObject zhouboAttr = new JSONObject();
                                try {
                                    zhouboAttr.put("状态", "拒绝");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定",zhouboAttr));
                            }else if(account.getOrganizings().get(0).getAduitStatus()==-1){
                                JSONObject zhouboAttr = new JSONObject();
                                try {
                                    zhouboAttr.put("状态", "申请授权");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定",zhouboAttr));
                            }
                        }
                        // These steps run for any non-null account, even when the organization
                        // list is null or empty, so the screen always closes after a successful
                        // load.
                        ToastUtil.toastShow(LoginWechatActivity.this, "登录成功");
                        sendLoginSuccessNotification();//登录成功通知
                        // The saved password is the SMS code the user typed, not a permanent
                        // password.
                        RememberEntity entity = new RememberEntity();
                        // 保存用户名密码
                        entity.setAdmin(user);
                        entity.setPsw(pwd);
                        SharePreferenceHelper.saveRememberEntiy(getApplicationContext(), entity);
                        // RESULT_OK tells the calling screen that binding and sign-in finished.
                        setResult(RESULT_OK);
                        finish();
                    }
                }else{
                    ToastUtil.toastShow(LoginWechatActivity.this, loginMessage);

                }
            }
        });
        loginModel.loginListener(new LoginListener() {

            @Override
            public void onSuccess(int loginCode, String loginMessage) {
                // Matches the showLoading in bangdingWechat, so the spinner is cleared on every
                // bind result.
                LoginWechatActivity.this.hideLoading();
                if (loginCode == 0) {
                    // A missing account, user response or cooperation each stops the flow with the
                    // same failure toast.
                    Account account = SharePreferenceHelper.GetAccount(LoginWechatActivity.this);
                    if(account==null){
                        ToastUtil.toastShow(LoginWechatActivity.this, "登录失败");
                        return;
                    }else if(account.getUserResp()==null){
                        ToastUtil.toastShow(LoginWechatActivity.this, "登录失败");
                        return ;
                    }else if(account.getUserResp().getCooperation()==null){
                        ToastUtil.toastShow(LoginWechatActivity.this, "登录失败");
                        return;
                    }
                    // The push registration ID is fetched only when none has been stored yet.
                    String mDeviceID = SharePreferenceHelper.getStringValue(LoginWechatActivity.this, "mDeviceID");
                    if(mDeviceID ==null){
                        configPushMessage ();
                    }
                    // Requests user data; the follow-up handling lives in the getUserInfo listener
                    // above.
                    loginModel.getuser("",1,99);
                }else {
                    // Code 401001 is logged as its own state; any other failure logs the server
                    // message as the reason, and both cases show that message.
                    if (loginCode==401001){
                        JSONObject zhouboAttr = new JSONObject();
                        try {
                            zhouboAttr.put("状态", "未接受邀请");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号-确定",zhouboAttr));
                    }else {
                        JSONObject zhouboAttr = new JSONObject();
                        try {
                            zhouboAttr.put("失败原因", loginMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆成功-绑定手机号失败",zhouboAttr));
                    }
                    ToastUtil.toastShow(LoginWechatActivity.this, loginMessage);
                }
            }

            @Override
            public void onSms(int code, String message) {
                LoginWechatActivity.this.hideLoading();
                if (StringUtils.isNotEmpty(message))
                    ToastUtil.toastShow(LoginWechatActivity.this, message);
                else if (code == 0) {
                    ToastUtil.toastShow(LoginWechatActivity.this, "发送成功");
                }
            }
        });

        mSendSms = (Button) this.findViewById(R.id.btn_sms);
        // Stays disabled until the phone watcher sees at least 11 digits.
        mSendSms.setClickable(false);
        mSendSms.setOnClickListener(this);
        edit_psd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String psd = s.toString();
                String user = edit_user.getText().toString().replace(" ","");
                if(psd!=null&&psd.length()>=6){
                    if(user!=null&&user.length()>=11){
                        btn_login.setSelected(true);
                        btn_login.setClickable(true);
                    }else{
                        btn_login.setSelected(false);
                        btn_login.setClickable(false);
                    }
                }else{
                    btn_login.setSelected(false);
                    btn_login.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edit_user.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            //判断手机号的位数，然后控制输入按钮的能否点击的状态改变
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text returns before any button state is touched.
                if (s == null || s.length() == 0) {
                    return;
                }
                //手机号码添加空格
                StringBuilder sb = new StringBuilder();
                // Spaces are kept only at indexes 3 and 8, and when the builder reaches length 4
                // or 9 a space is slipped in before the last character; typing 13812345678 becomes
                // "138 1234 5678", since "1381" turns into "138 1" and "138 12345" into "138 1234
                // 5".
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9)) {
                            if (sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }
                // setText fires this watcher again, and rewriting only when the text differs lets
                // that second pass see equal strings and stop.
                if (sb.length() > 0 && !sb.toString().equals(s.toString())) {
                    // The cursor goes after the edited character; if a space now sits at start it
                    // skips forward on insert or back on delete, a one-character delete elsewhere
                    // steps back one, and Math.min keeps it within the text.
                    int index = start + 1;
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
                    edit_user.setText(sb.toString());
                    edit_user.setSelection(Math.min(index, sb.length()));
                }

                // Both buttons are re-evaluated on each change; the SMS button needs at least 11
                // digits here, while sendSms requires exactly 11.
                String psd = edit_psd.getText().toString();
                String user = s.toString().replace(" ","");
                if(user!=null&&user.length()>=11){
                    mSendSms.setClickable(true);
                    mSendSms.setSelected(true);
                    mSendSms.setTextColor(ContextCompat.getColor(LoginWechatActivity.this, R.color.tablayout_text_color));
                }else{
                    mSendSms.setClickable(false);
                    mSendSms.setSelected(false);
                    mSendSms.setTextColor(ContextCompat.getColor(LoginWechatActivity.this, R.color.text_color));
                }
                if(psd!=null&&psd.length()>=6){
                    if(user!=null&&user.length()>=11){
                        btn_login.setSelected(true);
                        btn_login.setClickable(true);
                    }else{
                        btn_login.setSelected(false);
                        btn_login.setClickable(false);
                    }
                }else{
                    btn_login.setSelected(false);
                    btn_login.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs 60 seconds, ticking once per second.
        countSmsTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //获取的时间是毫秒，传递到界面上。
                LoginWechatActivity.this.time = millisUntilFinished / 1000;
                if (mSendSms != null) {
                    mSendSms.setText("已发送(" + time + "s)");
                    // Each tick disables the button again, so the phone watcher cannot re-enable
                    // it for more than a second during the countdown.
                    mSendSms.setClickable(false);
                    mSendSms.setSelected(false);
                    mSendSms.setTextColor(ContextCompat.getColor(LoginWechatActivity.this, R.color.text_color));
                }

            }

            @Override
            public void onFinish() {
                //倒计时结束，恢复发送按钮
                if (mSendSms != null) {
                    mSendSms.setText("重新发送");
                    mSendSms.setClickable(true);
                    mSendSms.setSelected(true);
                    mSendSms.setTextColor(ContextCompat.getColor(LoginWechatActivity.this, R.color.tablayout_text_color));
                }
            }

        };
    }

    /**
     * Shows a one-button notice dialog with the given title and content; the right button only
     * dismisses it.
     */
    private void setAudit(String title,String content)  {
        if(mEditDialog==null){
            mEditDialog=new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setVisibility(View.GONE);
        mEditDialog.tv_title.setVisibility(View.VISIBLE);
        mEditDialog.tv_title.setText(title);
        mEditDialog.view_line.setVisibility(View.GONE);
        mEditDialog.tv.setText(content);
        // The listener is replaced on each call, so reusing the dialog does not stack handlers.
        mEditDialog.right_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });



    }

    //权限
    private void setRefuse(String title,String content)  {
        // Shows a dialog with submit and reapply buttons; reapply opens ApplyActivity with the
        // phone text.
        if(mRefuseDialog==null){
            mRefuseDialog=new RefuseDialog(this);
        }
        mRefuseDialog.show();
        mRefuseDialog.btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefuseDialog.dismiss();
            }
        });
        mRefuseDialog.tv_title.setText(title);
        mRefuseDialog.tv.setText(content);
        mRefuseDialog.btn_reapply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefuseDialog.dismiss();
                Intent intent=new Intent(LoginWechatActivity.this,ApplyActivity.class);
                // The phone is passed with its formatting spaces still in it.
                intent.putExtra("phone",edit_user.getText().toString());
                startActivity(intent);

            }
        });
    }


    public void configPushMessage (){
        // Stores the JPush registration ID under the same key the login callback checks before
        // calling here.
        String  mDeviceID = JPushInterface.getRegistrationID(getApplicationContext());
        SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", mDeviceID);
    }

    //绑定微信号
    private void bangdingWechat(){
        // Spaces are stripped so the server gets plain digits, and both values stay in fields for
        // the remember entity saved later.
        user = edit_user.getText().toString().replace(" ","");
        pwd = edit_psd.getText().toString();
        if(StringUtils.isEmpty(user)){
            ToastUtil.toastShow(getApplicationContext(), "请输入手机账号");
        }else if(StringUtils.isEmpty(pwd)){
            ToastUtil.toastShow(getApplicationContext(), "请输入验证码");
        }else{
            if(loginModel==null){
                loginModel = new LoginModel(this);
            }
            // Hidden again in the login listener's onSuccess or onSms.
            showLoading();
            loginModel.bangdingWechat(user, pwd, wechatOpenId, wechatAccessToken);
        }
    }

    private void sendSms() {
        String user = edit_user.getText().toString().replace(" ","");
        // Exactly 11 digits are required; the countdown starts before the request, so the button
        // stays locked even if sending fails.
        if (user != null && user.length() == 11) {
            countSmsTimer.start();
            mSendSms.setClickable(false);
            if(loginModel==null){
                loginModel = new LoginModel(this);
            }
            dismissSoftKeyboard(this);
            loginModel.sendSms(user);
        } else {
            ToastUtil.toastShow(LoginWechatActivity.this, "请输入手机号码");
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the SMS and login buttons ignore clicks while set non-clickable.
        switch (v.getId()){
            case R.id.img_back:
                this.finish();
                break;
            case R.id.btn_sms://发送短信
                sendSms();

                break;
            case R.id.btn_login://登录
                bangdingWechat();

                break;
        }

    }

    // 登录成功通知
    private void sendLoginSuccessNotification(){
        // Sent through LocalBroadcastManager, so only receivers registered with it inside this app
        // process receive the action.
        Intent intent = new Intent();
        intent.setAction("ACTION_LOGIN_SUCCESS");
        LocalBroadcastManager mLocalBroadcastManager=LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcast(intent);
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
        // Unregisters only when both the manager and the receiver are set.
        if (null != mLocalBroadcastManager
                &&null!=mReceiver) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver);
        }
        // Cancelling stops ticks from updating the SMS button after the screen is destroyed.
        countSmsTimer.cancel();
        super.onDestroy();
    }
}
