/*
 * Runs the login screen. It offers two ways in: a phone number with an SMS code, and WeChat
 * authorization through ShareSDK. LoginModel does both logins and reports back through the
 * listeners attached in prepareView. When either path returns code 0 and the stored Account passes
 * its checks, the screen saves the push registration ID if it is missing and calls getuser. On
 * code 0, the listener given to getUserInfo reports the audit state to analytics, broadcasts
 * ACTION_LOGIN_SUCCESS, saves the account for next time and finishes with RESULT_OK. The
 * isSmsLogin flag, set by whichever login listener succeeded, decides which analytics event that
 * last step records.
 */
package com.user.activity;

import android.content.Intent;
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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.InputMethodHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.ClearEditText;
import com.base.view.EditDialog;
import com.base.view.RefuseDialog;
import com.evlenor.propertybi.R;
import com.mob.tools.utils.UIHandler;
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
 * comment: 登录
 */
public class LoginActivity extends BaseActivity implements OnClickListener, Handler.Callback {

    //输入账号
    private ClearEditText mEditUser;
    //输入验证码
    private ClearEditText mEditPsd;
    //登陆
    private TextView mBtnLogin;

    private static final String MainTAG = "MainActivity";
    /**
     * Message codes posted through UIHandler to this activity's handleMessage, by wecatLogin and
     * by its PlatformActionListener. USERID_FOUND and AUTH_COMPLETE share one branch there.
     */
    private static final int MSG_USERID_FOUND = 1;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private ImageView mWecatLogin;

    /**
     * Filled in handleMessage from the WeChat platform database. They are sent to wechatLogin, and
     * forwarded to LoginWechatActivity when the account still needs binding.
     */
    private String openId;
    private String accessToken;

    LoginModel loginModel;

    private static final String TAG = "LoginActivity";
    /**
     * Seconds left on the SMS countdown, rewritten on every tick.
     */
    private long time;

    private CountDownTimer countSmsTimer;
    private RefuseDialog mRefuseDialog;

    /**
     * Account and code captured by login(), with spaces removed from the account. They are written
     * into the RememberEntity after the user info step returns code 0.
     */
    private String user;
    private String pwd;
    private EditDialog mEditDialog;
    private TextView mSendSms;
    /**
     * Request code for LoginWechatActivity, matched in onActivityResult.
     */
    private static final int INTENT_WECHAT = 0;
    /**
     * Set true by the SMS login listener and false by the WeChat one before getuser is called, so
     * the getUserInfo listener can tell which path led to it.
     */
    private boolean isSmsLogin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        //进入登录页面
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("进入登录页面",null));

        // prepareView must run first: it finds the fields and attaches the text watchers that
        // format the account restored by prepareData.
        prepareView();
        prepareData();
        StatusBarUtil.setTransparent(this);

        screenHotTitle="登录";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the residence-time event for this page. onStop sends the matching stop, so each
        // start to stop span is one timing.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入登录页面",null),"start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("进入登录页面",null),"stop");
    }

    public void configPushMessage() {
        // Reads the JPush registration ID and keeps it under mDeviceID. The login listeners call
        // this only when that key reads back null.
        String mDeviceID = JPushInterface.getRegistrationID(getApplicationContext());
        SharePreferenceHelper.setStringValue(getApplicationContext(), "mDeviceID", mDeviceID);
    }

    private void prepareView() {
        mEditUser = (ClearEditText) findViewById(R.id.edit_user);
        mEditPsd = (ClearEditText) findViewById(R.id.edit_psd);

        mBtnLogin = (TextView) findViewById(R.id.btn_login);
        mBtnLogin.setOnClickListener(this);
        // The login button starts unclickable. The watchers below enable it only when the code has
        // at least six characters and the account has at least eleven after spaces are removed.
        mBtnLogin.setClickable(false);
        mBtnLogin.setSelected(false);

        if (loginModel == null) {
            loginModel = new LoginModel(this);
        }

        // Handles the SMS login response. Code 0 alone is not enough: the stored Account must also
        // hold a user response with cooperation data. If any of these is null, a failure toast is
        // shown and no further request is made.
        loginModel.loginListener(new LoginListener() {
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (code == 0) {
                    isSmsLogin = true;
                    Account account = SharePreferenceHelper.GetAccount(LoginActivity.this);
                    if (account == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else if (account.getUserResp() == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else if (account.getUserResp().getCooperation() == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else {
                        //登录成功之后保存设备号
                        String mDeviceID = SharePreferenceHelper.getStringValue(LoginActivity.this, "mDeviceID");
                        if (mDeviceID == null) {
                            configPushMessage();
                        }
                        // Both login paths make this same call, with the same arguments, once the
                        // stored account passes the checks above.
                        loginModel.getuser("", 1, 99);
                    }

                } else {
                    // Any nonzero code shows the returned message. Code 401001 is logged under the
                    // success event with a not-accepted-invitation state. Every other code is
                    // logged as a failure event carrying the message.
                    ToastUtil.toastShow(LoginActivity.this, data);
                    if (code == 401001) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("状态","未接受邀请");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功", jsonObject));
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("失败原因",data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录失败", jsonObject));
                    }
                }
            }

            @Override
            public void onSms(int code, String data) {
                hideLoading();
                // A non-empty message is shown as is, even with code 0. Only an empty message with
                // code 0 shows the sent toast, and an empty message with any other code shows
                // nothing.
                if (StringUtils.isNotEmpty(data)) {
                    ToastUtil.toastShow(LoginActivity.this, data);
                } else {
                    if (code == 0) {
                        ToastUtil.toastShow(LoginActivity.this, "发送成功");
                    }
                }
            }

        });

        // Finishes a login on code 0. It reports the audit state of the first organization, shows
        // success, broadcasts ACTION_LOGIN_SUCCESS, saves user and pwd as the remembered entry and
        // closes with RESULT_OK. A null Account shows a failure toast and keeps the screen open.
        loginModel.getUserInfo(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String data) {
                if (code == 0) {
                    Account account = SharePreferenceHelper.GetAccount(LoginActivity.this);
                    if (account == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else {
                        // Only the first organizing entry is examined. Audit status maps 1 to
                        // entering home, 0 to under review, 2 to refused and -1 to applying for
                        // authorization. Any other value, or an empty list, records no event, but
                        // login still completes.
                        if (account.getOrganizings()!=null && !account.getOrganizings().isEmpty()) {
                            if (account.getOrganizings().get(0).getAduitStatus() == 1) {
                                //保存信息到智能分析模块
                                HashMap<String,Object> hashMap = new HashMap<>();
                                // The analytics profile gets the job name only when it is present.
                                // Name and mobile are always added.
                                if (account.getOrganizings().get(0).getJobName()!=null) {
                                    hashMap.put("职位", account.getOrganizings().get(0).getJobName());
                                }
                                hashMap.put("姓名", account.getOrganizings().get(0).getAccountName());
                                hashMap.put("手机号码", account.getUserResp().getMobile());
                                // The organization type picks the area fields. Type 1 stores the
                                // organization name as the area. Any other type stores the parent
                                // name as the area and the organization name as the project. A
                                // null type adds neither field.
                                if (account.getOrganizings().get(0).getOrganType()!=null) {
                                    if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {//城市
                                        hashMap.put("区域", account.getOrganizings().get(0).getOrganName());
                                    } else {//项目
                                        hashMap.put("区域", account.getOrganizings().get(0).getParentName());
                                        hashMap.put("项目", account.getOrganizings().get(0).getOrganName());
                                    }
                                }
                                // The analytics identity is keyed by the user response's mobile
                                // number.
                                ZhugeSDK.getInstance().identify(LoginActivity.this, account.getUserResp().getMobile(), hashMap);

                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("状态","进入首页");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // isSmsLogin only chooses the event name; the status payload is
                                // the same on both paths.
                                if (isSmsLogin) {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",jsonObject));
                                } else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",jsonObject));
                                }
                            } else if (account.getOrganizings().get(0).getAduitStatus() == 0) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("状态","审核中");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin) {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",jsonObject));
                                } else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",jsonObject));
                                }
                            } else if (account.getOrganizings().get(0).getAduitStatus() == 2) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("状态","拒绝");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin) {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",jsonObject));
                                } else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",jsonObject));
                                }
                            } else if (account.getOrganizings().get(0).getAduitStatus() == -1) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("状态","申请授权");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isSmsLogin) {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("验证码登录成功",jsonObject));
                                } else {
                                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",jsonObject));
                                }
                            }
                        }
                        ToastUtil.toastShow(LoginActivity.this, "登录成功");
                        sendLoginSuccessNotification();

                        // user and pwd hold whatever the last login() call captured.
                        RememberEntity entity = new RememberEntity();
                        entity.setAdmin(user);
                        entity.setPsw(pwd);
                        SharePreferenceHelper.saveRememberEntiy(getApplicationContext(), entity);

                        // RESULT_OK tells the caller the login finished before this activity
                        // closes.
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    ToastUtil.toastShow(LoginActivity.this, data);
                }
            }
        });

        //微信登陆监听
        loginModel.wechatLoginListener(new OnSuccessListener() {
            // Handles the WeChat login response. If the user response has both the WeChat open ID
            // and union ID empty, this is a first WeChat login: it logs that state and opens
            // LoginWechatActivity with the open ID and token. That screen's OK result comes back
            // through onActivityResult.
            @Override
            public void onSuccess(int code, String data) {
                hideLoading();
                if (code == 0) {
                    isSmsLogin = false;
                    Account account = SharePreferenceHelper.GetAccount(LoginActivity.this);
                    //未绑定微信,跳转绑定页面
                    if (account != null && account.getUserResp() != null
                            && StringUtils.isEmpty(account.getUserResp().getWechatOpenId()) && StringUtils.isEmpty(account.getUserResp().getWechatUnionId())) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("状态","绑定手机号（首次微信登陆）");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",jsonObject));
                        Intent intent = new Intent(LoginActivity.this, LoginWechatActivity.class);
                        intent.putExtra("wechatOpenId", openId);
                        intent.putExtra("wechatAccessToken", accessToken);
                        startActivityForResult(intent, INTENT_WECHAT);
                    } else if (account == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else if (account.getUserResp() == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else if (account.getUserResp().getCooperation() == null) {
                        ToastUtil.toastShow(LoginActivity.this, "登录失败");
                    } else {
                        //登录成功之后保存设备号
                        String mDeviceID = SharePreferenceHelper.getStringValue(LoginActivity.this, "mDeviceID");
                        if (mDeviceID == null) {
                            configPushMessage();
                        }
                        loginModel.getuser("", 1, 99);

                    }
                } else {
                    ToastUtil.toastShow(LoginActivity.this, data);
                    // Same split as the SMS path: 401001 is logged with the
                    // not-accepted-invitation state, anything else as a WeChat failure with the
                    // message.
                    if (code == 401001) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("状态","未接受邀请");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登录成功",jsonObject));
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("失败原因",data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("微信登陆失败",jsonObject));
                    }
                }
            }

        });

        //微信登陆
        mWecatLogin = (ImageView) findViewById(R.id.img_wecat_login);
        mWecatLogin.setOnClickListener(this);

        mSendSms = (TextView) findViewById(R.id.btn_sms);
        // Sending stays disabled until the account field holds at least eleven characters without
        // spaces.
        mSendSms.setEnabled(false);
        mSendSms.setOnClickListener(this);

        mEditPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every code edit and applies the same six-character and eleven-character
                // rule that the account watcher applies.
                String code = charSequence.toString();
                String userName = mEditUser.getText().toString().replace(" ", "");
                if (code == null || code.length() < 6) {  //验证码不少于6位且手机号不少于11位时登录按钮才可点击
                    mBtnLogin.setSelected(false);
                    mBtnLogin.setClickable(false);
                } else {
                    if (userName == null || userName.length() < 11) {
                        mBtnLogin.setSelected(false);
                        mBtnLogin.setClickable(false);
                    } else {
                        mBtnLogin.setSelected(true);
                        mBtnLogin.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }


        });

        mEditUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Formats the account as a phone number with a space after the third and seventh
                // digit, keeps the cursor in place, then updates both buttons. Empty text returns
                // early and leaves both buttons as they were.
                if (charSequence == null || charSequence.length() == 0) {
                    return;
                }
                // Rebuilds the text. A space is kept only at input index 3 or 8, and other spaces
                // are dropped. When the built text reaches length 4 or 9 without a trailing space,
                // a space is inserted before the last character. Typing 13812345678 gives 138 1234
                // 5678: at length 4 the 1 moves behind a space, and again at length 9.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(charSequence.charAt(i));

                        if (sb.length() == 4 || sb.length() == 9) {
                            if (sb.charAt(sb.length() - 1) == ' ') {
                            } else {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                }

                // Only text that differs is written back. setText re-enters this watcher, which
                // then finds the text already formatted and skips this block, so it does not loop.
                if (!sb.toString().equals(charSequence.toString())) {
                    // The cursor goes one past the edit start. If the formatted text has a space
                    // at that start, typing moves past it and deleting moves before it; otherwise
                    // a one-character delete steps back. Typing the fourth digit after 138 gives
                    // start 3, before 0 and a space at index 3, so the cursor lands at 5, right
                    // after 138 1.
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
                    mEditUser.setText(sb.toString());
                    // Clamped so the selection never goes past the end of the formatted text.
                    mEditUser.setSelection(Math.min(index, sb.length()));
                }

                String code = mEditPsd.getText().toString();
                // Spaces are stripped before counting, so 138 1234 5678 counts as eleven digits.
                String userName = charSequence.toString().replace(" ", "");
                if (userName == null || userName.length() < 11) {
                    mSendSms.setEnabled(false);
                } else {
                    mSendSms.setEnabled(true);
                }

                if (code == null || code.length() < 6) {  //验证码不少于6位且手机号不少于11位时登录按钮才可点击
                    mBtnLogin.setSelected(false);
                    mBtnLogin.setClickable(false);
                } else {
                    if (userName == null || userName.length() < 11) {
                        mBtnLogin.setSelected(false);
                        mBtnLogin.setClickable(false);
                    } else {
                        mBtnLogin.setSelected(true);
                        mBtnLogin.setClickable(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Sixty-second countdown with one-second ticks, started by sendSms. It shows the seconds
        // left and keeps the button disabled until onFinish turns it back into a resend button.
        countSmsTimer = new CountDownTimer(60000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division: 59999 ms left shows 59s.
                time = millisUntilFinished / 1000;

                if (mSendSms != null) {
                    mSendSms.setText("已发送(" + time + "s)");
                    mSendSms.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (mSendSms != null) {
                    mSendSms.setText("重新发送");
                    mSendSms.setEnabled(true);
                }
            }
        };

    }

    private void prepareData() {
        // Both branches fill the account field from the saved RememberEntity when one exists,
        // whatever the remember-me setting. The setText runs the formatting watcher, then the
        // cursor moves to the end.
        if (SharePreferenceHelper.getRememberMe(getApplicationContext())) {
            RememberEntity entity = SharePreferenceHelper.GetRememberEntity(getApplicationContext());
            if (entity != null) {
                mEditUser.setText(entity.getAdmin());
                mEditUser.setSelection(mEditUser.getText().length());
            }
        } else {
            RememberEntity entity = SharePreferenceHelper.GetRememberEntity(getApplicationContext());
            if (entity != null) {
                mEditUser.setText(entity.getAdmin());
                mEditUser.setSelection(mEditUser.getText().length());
            }
        }
    }

    /**
     * Shows a titled notice dialog with only its right button. One instance is reused, and the
     * right button just dismisses it.
     */
    private void setAudit(String title, String content) {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setVisibility(View.GONE);
        mEditDialog.tv_title.setVisibility(View.VISIBLE);
        mEditDialog.tv_title.setText(title);
        mEditDialog.view_line.setVisibility(View.GONE);
        mEditDialog.tv.setText(content);
        mEditDialog.right_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
            }
        });
    }

    /**
     * Shows the refusal dialog, reusing one instance. Submit only dismisses it. Reapply dismisses
     * it and opens ApplyActivity with the phone from the account field, or with the stored
     * account's mobile when the field is empty. The field value is passed with its display spaces.
     */
    private void setRefuse(String title, String content) {
        if (mRefuseDialog == null) {
            mRefuseDialog = new RefuseDialog(this);
        }
        mRefuseDialog.show();
        mRefuseDialog.btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefuseDialog.dismiss();
            }
        });

        mRefuseDialog.tv_title.setText(title);
        mRefuseDialog.tv.setText(content);
        mRefuseDialog.btn_reapply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mRefuseDialog.dismiss();

                String phone = mEditUser.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    Account account = SharePreferenceHelper.GetAccount(LoginActivity.this);
                    phone = account.getUserResp().getMobile();
                }
                Intent intent = new Intent(LoginActivity.this, ApplyActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
            }
        });

    }

    /**
     * Strips display spaces from the account and checks that neither field is empty, then shows
     * loading and calls the model. The SMS login listener hides the loading indicator when the
     * answer arrives.
     */
    private void login() {
        user = mEditUser.getText().toString().replace(" ", "");
        pwd = mEditPsd.getText().toString();
        if (StringUtils.isEmpty(user)) {
            ToastUtil.toastShow(getApplicationContext(), "请输入登录账号");
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtil.toastShow(getApplicationContext(), "请输入验证码");
        } else {
            if (loginModel == null) {
                loginModel = new LoginModel(this);
            }
            showLoading();
            loginModel.login(user, pwd, "");
        }
    }

    private void sendSms() {
        String phone = mEditUser.getText().toString().replace(" ", "");
        // Requires exactly eleven digits after spaces are removed. The countdown starts and the
        // button is disabled before the request is sent.
        if (phone == null || phone.length() != 11) {
            ToastUtil.toastShow(this, "请输入手机号码");
        } else {
            countSmsTimer.start();
            mSendSms.setEnabled(false);
            if (loginModel == null) {
                loginModel = new LoginModel(this);
            }
            dismissSoftKeyboard(this);
            loginModel.sendSms(phone);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes each click by view ID to the matching action.
        switch (v.getId()) {
            case R.id.scroll_view:
                new InputMethodHelper().inputMethod(this);
                break;
            case R.id.btn_sms:
                sendSms();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.img_wecat_login:
                wecatLogin();
                break;
        }
    }

    /**
     * If ShareSDK already holds valid WeChat authorization with a non-empty user ID, login
     * proceeds at once through MSG_USERID_FOUND. Otherwise it starts authorization, and the
     * listener turns each outcome into a message for handleMessage.
     */
    private void wecatLogin() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isAuthValid()) {
            String userId = wechat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                return;
            }
        }
        wechat.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform platform, int action, Throwable t) {
                t.printStackTrace();
                UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, LoginActivity.this);
            }

            public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
                platform.getDb().exportData();
                UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, LoginActivity.this);
            }

            public void onCancel(Platform platform, int action) {
                UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, LoginActivity.this);
            }
        });
        wechat.authorize();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A found or completed authorization copies the token and user ID into the fields, shows
        // loading and starts the WeChat login, whose answer reaches the WeChat login listener.
        switch (msg.what) {
            case MSG_USERID_FOUND:
            case MSG_AUTH_COMPLETE:
                ToastUtil.toastShow(this, "授权成功");
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                wechat.getDb().get("unionid");
                accessToken = wechat.getDb().getToken();
                openId = wechat.getDb().getUserId();
                wechat.getDb().getUserName();

                showLoading();
                loginModel.wechatLogin(openId, accessToken);
                break;
            case MSG_LOGIN:
                ToastUtil.toastShow(this, "使用微信帐号登录中..");
                break;
            case MSG_AUTH_CANCEL:
                ToastUtil.toastShow(this, "授权操作已取消");
                break;
            case MSG_AUTH_ERROR:
                ToastUtil.toastShow(this, "请您先安装微信");
                break;
        }
        return false;
    }

    /**
     * Builds a one-key share panel with fixed sample title, text and link. A non-null platform
     * name limits it to that platform, and SSO is turned off during authorization.
     */
    private void showShare(String platform) {
        OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();

        // 标题
        oks.setTitle("标题");
        // 分享文本
        oks.setText("我是分享文本");
        // 分享链接
        oks.setUrl("http://sharesdk.cn");

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Sends ACTION_LOGIN_SUCCESS through LocalBroadcastManager, so only receivers registered there
     * inside this app get it.
     */
    private void sendLoginSuccessNotification() {
        Intent intent = new Intent();
        intent.setAction("ACTION_LOGIN_SUCCESS");
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Back-press guard: true for three seconds after the first press.
     */
    private boolean mIsExit = false;

    /**
     * Any message clears the guard; onKeyDown posts one with a three-second delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mIsExit = false;
        }
    };

    /**
     * Sends ACTION_EXIT through LocalBroadcastManager, so receivers registered there can close as
     * well.
     */
    private void sendExitNotification() {
        Intent intent = new Intent();
        intent.setAction("ACTION_EXIT");
        LocalBroadcastManager mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
        mLocalBroadcastManager.sendBroadcast(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only warns and arms the guard. A second press within three seconds
        // broadcasts ACTION_EXIT and finishes, then still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mIsExit) {
                mIsExit = true;
                ToastUtil.toastShow(getApplicationContext(), "再按一次退出");
                handler.sendEmptyMessageDelayed(0, 3000);
                return true;
            }
            sendExitNotification();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK result from the WeChat binding screen means login finished there, so this screen
        // passes RESULT_OK on and closes.
        if (requestCode == INTENT_WECHAT && resultCode == RESULT_OK) {
            setResult(resultCode);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops its ticks from touching the send button after the activity is
        // destroyed.
        countSmsTimer.cancel();
        super.onDestroy();
    }

}
