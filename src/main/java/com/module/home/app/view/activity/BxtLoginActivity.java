/*
 * Implements sign-in by mobile number and SMS code. Text watchers format the number as 3-4-4
 * groups and enable the SMS and login buttons from the field lengths. `sendSms` starts a 60-second
 * countdown and asks `AppBipModel` to send the code, while `login` submits the number and code.
 * Outcomes arrive through the two EventBus handlers. A successful login posts `EbusBxtLogin` and
 * closes; leaving by back or cancel posts `EbusBxtLoginFinsh(true)` instead.
 */
package com.module.home.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppBxtLoginBinding;
import com.module.home.app.event.BtxLoginEvent;
import com.module.home.app.event.BxtSendSmsEvent;
import com.module.home.app.event.EbusBxtLogin;
import com.module.home.app.event.EbusBxtLoginFinsh;
import com.module.home.app.model.AppBipModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Details：登录
 */
@Route(path = "/home/app/BxtLoginActivity")
public class BxtLoginActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityHomeAppBxtLoginBinding mBind;
    private AppBipModel appBipModel;
    /**
     * Drives the SMS button's countdown label; created once in `initUI` and restarted by each
     * `sendSms`.
     */
    private CountDownTimer countSmsTimer;
    private long time;
    /**
     * Created on first use and reused for every later failure.
     */
    private EditDialog editDialog;

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, BxtLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_bxt_login, null, false);
        screenHotTitle = "燃学堂登录";
        setCenterView(mBind.getRoot(), screenHotTitle);
        hideToolbar();
        appBipModel = new AppBipModel(mContext.getApplicationContext());
        initUI();
        // Applied after the content is set, once the toolbar is hidden.
        StatusBarUtil.setTransparent(this);
    }

    private void initUI() {
        mBind.btnLogin.setOnClickListener(this);
        // Must come after `setOnClickListener`, which makes the view clickable; in the other order
        // the button would start out clickable.
        mBind.btnLogin.setClickable(false);
        mBind.btnLogin.setSelected(false);
        mBind.btnSms.setEnabled(false);
        mBind.btnSms.setOnClickListener(this);
        mBind.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only when the code has at least 6 characters and the space-free
                // mobile number has at least 11 digits. The mobile watcher repeats this check, so
                // an edit in either field updates the button.
                String password = s.toString();
                String mobile = mBind.etMobile.getText().toString().replace(" ", "");
                if (password != null && password.length() >= 6) {
                    if (mobile != null && mobile.length() >= 11) {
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
                // An empty box returns early, so clearing the number leaves both buttons in their
                // previous state.
                if (s == null || s.length() == 0) return;
                // Rebuilds the text in 3-4-4 groups: spaces are dropped except at source indexes 3
                // and 8, and a space is inserted once the builder reaches length 4 or 9. Typing
                // "1381" gives "138 1".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // Moves the cursor past an inserted space and back over a deleted one. For "1381"
                // typed with start 3 and before 0, the new text has a space at 3, so the index
                // goes from 4 to 5, the end of "138 1".
                if (!sb.toString().equals(s.toString())) {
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
                    // `setText` runs this watcher again; on that pass the text is already
                    // formatted, so the strings match and no further rewrite happens.
                    mBind.etMobile.setText(sb.toString());
                    mBind.etMobile.setSelection(Math.min(index, sb.length()));
                }
                String password = mBind.etPassword.getText().toString();
                String mobile = s.toString().replace(" ", "");
                // Enables the SMS button at 11 or more digits, though `sendSms` accepts exactly
                // 11.
                if (mobile != null && mobile.length() >= 11) {
                    mBind.btnSms.setEnabled(true);
                } else {
                    mBind.btnSms.setEnabled(false);
                }
                if (password != null && password.length() >= 6) {
                    if (mobile != null && mobile.length() >= 11) {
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

        // Counts down 60 seconds in 1-second ticks. A tick with 59999 ms left shows 59, because
        // integer division drops the fraction.
        countSmsTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished / 1000;
                if (mBind.btnSms != null) {
                    mBind.btnSms.setText("已发送(" + time + "s)");
                    mBind.btnSms.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // Once the countdown ends, the button is re-enabled so the code can be sent again.
                if (mBind.btnSms != null) {
                    mBind.btnSms.setText("重新发送");
                    mBind.btnSms.setEnabled(true);
                }
            }
        };
    }

    /**
     * 登录
     */
    private void login() {
        // Spaces from the formatting are stripped. Only emptiness is checked here; the length
        // rules come from the button gating.
        String mobile = mBind.etMobile.getText().toString().replace(" ", "");
        String code = mBind.etPassword.getText().toString();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtils.showLong(getApplicationContext(), "请输入登录账号");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showLong(getApplicationContext(), "请输入验证码");
            return;
        }
        showLoading();
        appBipModel.bxtLogin(mobile, code);
    }

    //发送短信
    private void sendSms() {
        String mobile = mBind.etMobile.getText().toString().replace(" ", "");
        if (mobile == null || mobile.length() != 11) {
            ToastUtils.showLong(this, "请输入手机号码");
            return;
        }
        // The countdown and the disabled button start before the request is sent.
        countSmsTimer.start();
        mBind.btnSms.setEnabled(false);
        dismissSoftKeyboard(this);
        appBipModel.bxtSendSms(mobile);
    }

    private void doEditDialog(String msg) {
        if (editDialog == null) {
            editDialog = new EditDialog(this);
        }
        editDialog.show();
        // Turns the dialog into a one-button notice whose right button only dismisses it.
        editDialog.left_button.setVisibility(View.GONE);
        editDialog.view_line.setVisibility(View.GONE);
        editDialog.right_button.setOnClickListener(v -> editDialog.dismiss());
        editDialog.tv_title.setVisibility(View.VISIBLE);
        editDialog.tv_title.setText("登录燃学堂失败");
        editDialog.tv.setText(msg);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the default back handling, which tells listeners the screen closed without
        // a login.
        EventBus.getDefault().post(new EbusBxtLoginFinsh(true));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSms:
                sendSms();
                break;
            case R.id.btnLogin:
                login();
                break;
            case R.id.ivCancel:
                EventBus.getDefault().post(new EbusBxtLoginFinsh(true));
                finish();
                break;
        }
    }

    //******************************EventBus消息*****************************************//

    /**
     * EventBus消息
     * 在UI线程执行，如果是不耗时的操作，不要搞太复杂了
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBxtSendSmsEvent(BxtSendSmsEvent event) {
        // Code 3 shows the text from `getArg4`; code 2 shows the event message.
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
                ToastUtils.showLong(this, event.getMessage());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBtxLoginEvent(BtxLoginEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                // Only a 401 code opens the failure dialog; other error codes just hide the
                // loading indicator.
                if (event.getCode() == 401) {
                    doEditDialog(event.getMessage());
                }
                break;
            case 2:
                hideLoading();
                // Hands the login result to listeners and closes, so this path never posts
                // `EbusBxtLoginFinsh`.
                EventBus.getDefault().post(new EbusBxtLogin(event.getArg3()));
                finish();
                break;
        }
    }
}
