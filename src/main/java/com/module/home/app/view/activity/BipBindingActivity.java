/*
 * Collects account credentials for the menu entry passed in as "extraMenu" and sends them, with
 * the entry's menu id, through AppBipModel. The LoginBipEvent result is handled on the main
 * thread. On success, it posts a cookie refresh, opens WebViewActivity with the menu's url and
 * name plus the response cookie's key, value, path and domain, then closes itself. On failure, it
 * shows the returned message.
 */
package com.module.home.app.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAppBipBindingBinding;
import com.module.home.app.bean.KnowledgeBindResp;
import com.module.home.app.bean.MenuListResp;
import com.module.home.app.event.LoginBipEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.recommend.event.EbusCookieRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录BIP
 */
@Route(path = "/home/app/BipBindingActivity")
public class BipBindingActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityHomeAppBipBindingBinding mBind;
    private AppBipModel appBipModel;
    /**
     * Menu entry from the launching intent. Its id goes into the login request, and its url and
     * name go to the opened page.
     */
    private MenuListResp extraMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_app_bip_binding, null, false);
        screenHotTitle = "绑定BIP账号";
        setCenterView(mBind.getRoot(), screenHotTitle);
        appBipModel = new AppBipModel(mContext.getApplicationContext());
        // Without the extra, the page is closed. finish() does not return early, so initUI below
        // still runs.
        extraMenu = (MenuListResp) getIntent().getSerializableExtra("extraMenu");
        if (extraMenu == null) {
            finish();
        }
        initUI();
    }

    private void initUI() {
        // The back button hides the soft keyboard before closing the page.
        setHeaderLeftClick(view -> {
            //收起软键盘后关闭页面
            this.dismissSoftKeyboard();
            finish();
        });
        mBind.tvLogin.setOnClickListener(this);
        // The button is enabled from the start, unlike the inline form in BipActivity, so empty
        // fields are caught in loginBip instead.
        mBind.tvLogin.setSelected(true);
        mBind.tvLogin.setClickable(true);
    }

    /**
     * Checks the account first, then the password, and toasts for the first empty one before
     * showing loading and sending the request.
     */
    private void loginBip() {
        String bipName = mBind.etMobile.getText().toString();
        if (StringUtils.isEmpty(bipName)) {
            ToastUtils.showLong(this, "请输入bip账号");
            return;
        }
        String bipPwd = mBind.etPassword.getText().toString();
        if (StringUtils.isEmpty(bipPwd)) {
            ToastUtils.showLong(this, "请输入bip密码");
            return;
        }

        showLoading();
        appBipModel.loginBip(bipName, bipPwd, String.valueOf(extraMenu.getMenuId()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLogin:
                loginBip();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginBipEvent(LoginBipEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                KnowledgeBindResp resp = event.getArg3();
                EventBus.getDefault().post(new EbusCookieRefresh());
                ToastUtils.showLong(this, "绑定成功");
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", extraMenu.getUrl());
                intent.putExtra("title", extraMenu.getName());
                intent.putExtra("key", resp.getCookie().getKey());
                intent.putExtra("cookie", resp.getCookie().getValue());
                intent.putExtra("path", resp.getCookie().getPath());
                intent.putExtra("domain", resp.getCookie().getDomain());
                startActivity(intent);
                // Finishing after startActivity removes this form from the back stack, so going
                // back from the web page does not return here.
                finish();

                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;

            default:
                break;
        }
    }

}
