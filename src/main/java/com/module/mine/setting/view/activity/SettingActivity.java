/*
 * Shows the settings screen and routes each entry to a follow-up screen or action. The
 * ranking-image and page-resource entries appear only when the account's first organizing entry
 * has a non-zero adminType and an organType other than "3". Depending on whether that organType is
 * "1", they open either a project picker or the resource editor for the user's own organization.
 * Logout asks for confirmation in a reusable dialog, then clears the stored account and cache,
 * returns to login and removes WeChat authorization. The binding entry checks the network and
 * requests the binding status; onGetPhoneixStatusEvent then opens the binding or unbinding QR
 * screen.
 */
package com.module.mine.setting.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.login.event.LogoutEvent;
import com.module.mine.login.model.LoginModel;
import com.module.mine.setting.event.GetPhoneixStatusEvent;
import com.module.mine.setting.model.PhoneixModel;
import com.calsario.ZhuGeiIoEventParams;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 设置功能界面
 */

@Route(path = "/mine/setting/SettingActivity")
public class SettingActivity extends ToolbarBaseActivity implements View.OnClickListener {

    private static final String TAG = SettingActivity.class.getSimpleName();

    ActivityMineSettingBinding mBind;
    private TextView mTitle;

    private Account account;
    private View fake_status_bar;
    private LoginModel loginModel;
    private EditDialog mEditDialog;
    private ImageView mBack;
    private PhoneixModel phoneixModel;

    /**
     * Passed to JShare when WeChat authorization is removed; it only logs completion and errors
     * and ignores cancel.
     */
    AuthListener mAuthListener = new AuthListener() {
        @Override
        public void onComplete(Platform platform, int action, BaseResponseInfo data) {
            Logger.dd("----", "onComplete:" + platform + ",action:" + action + ",data:" + data);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Logger.dd("----", "onError:" + platform + ",action:" + action + ",error:" + error);
        }

        @Override
        public void onCancel(Platform platform, int action) {
        }
    };

    @Override
    protected void onCreate(Bundle sazedInstanceState) {
        super.onCreate(sazedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_setting, null, false);
        screenHotTitle = "设置";
        setCenterView(mBind.getRoot(), screenHotTitle);
        loginModel = new LoginModel(SettingActivity.this.mContext.getApplicationContext());
        phoneixModel = new PhoneixModel(SettingActivity.this.mContext.getApplicationContext());
        initUI();
    }

    private void initUI() {
        account = SharePreferenceHelper.GetAccount(this);
        mBind.llAbout.setOnClickListener(this);
        mBind.tvLogout.setOnClickListener(this);
        mBind.llRankingImage.setOnClickListener(this);
        mBind.llResource.setOnClickListener(this);
        mBind.llBinding.setOnClickListener(this);

        // Without an account or organizing entries both admin entries stay hidden, which keeps
        // onClick's get(0) reads from running on an empty list.
        if (account == null || account.getOrganizings() == null || account.getOrganizings().size() == 0) {
            mBind.llRankingImage.setVisibility(View.GONE);
            mBind.llResource.setVisibility(View.GONE);
        } else {
            // Admin entries are hidden when adminType is 0 or organType is "3"; e.g. adminType 1
            // with organType "1" shows both.
            boolean isNotAdmin = account.getOrganizings().get(0).getAdminType() == 0 ||
                    account.getOrganizings().get(0).getOrganType().equals("3");
            if (isNotAdmin) {
                mBind.llRankingImage.setVisibility(View.GONE);
                mBind.llResource.setVisibility(View.GONE);
            } else {
                mBind.llRankingImage.setVisibility(View.VISIBLE);
                mBind.llResource.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getBindingCheckStatus() {
        //先检验网络是否可用
        int state = NetworkUtil.isNetworkEnabled(this);
        // A state of -1 from NetworkUtil is treated as no network: only a toast is shown and no
        // request is sent.
        if (state == -1) {
            ToastUtils.showLong(this, "请检查是否已经网络");
        } else {
            showLoading();
            // The loading indicator is shown before the request; onGetPhoneixStatusEvent hides it
            // on what 2 and 3.
            phoneixModel.getPhoneixBindingStatus(TAG);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRankingImage://修改首页排行榜
                // Organization type "1", compared case-insensitively, opens the project picker
                // with type 0 so a project can be chosen first. Any other type goes straight to
                // the resource editor for the user's own organization as a project, with commId
                // set to its organ id and organCode to its parent id.
                if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {//选择公司
                    Intent intent = new Intent(this, ChoicePrejectImageActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    //跳转公司的具体资源位图片
                    Intent intent = new Intent(this, UpdateResourceActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("isOrgan", 1);
                    intent.putExtra("commId", account.getOrganizings().get(0).getOrganId());
                    intent.putExtra("organCode", account.getOrganizings().get(0).getParentId());
                    intent.putExtra("title", account.getOrganizings().get(0).getOrganName());
                    startActivity(intent);
                }
                break;
            // Same routing as the ranking entry but with type 1; the direct branch also passes
            // commName and organName, which the ranking branch omits.
            case R.id.llResource://修改页面资源位
                if (account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("1")) {//选择公司
                    Intent intent = new Intent(this, ChoicePrejectImageActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, UpdateResourceActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("isOrgan", 1);
                    intent.putExtra("commId", account.getOrganizings().get(0).getOrganId());
                    intent.putExtra("commName", account.getOrganizings().get(0).getOrganName());
                    intent.putExtra("organCode", account.getOrganizings().get(0).getParentId());
                    intent.putExtra("organName", account.getOrganizings().get(0).getParentName());
                    intent.putExtra("title", account.getOrganizings().get(0).getOrganName());
                    startActivity(intent);
                }
                break;

            case R.id.llAbout://关于凤凰芯
                // This entry and the logout entry both record a click event with the app
                // statistics before acting.
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击关于凤凰芯", null));
                startActivity(AboutActivity.makeIntent(mContext));
                break;
            case R.id.tvLogout://退出登录
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-点击退出登录", null));
                logout();
                break;
            case R.id.llBinding://绑定和解绑
                getBindingCheckStatus();
                break;
        }
    }


    /**
     * Creates the confirmation dialog once and reuses it; the message and both button listeners
     * are set again on each call, replacing the previous listeners.
     */
    private void logout() {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(SettingActivity.this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener((v) -> {
            mEditDialog.dismiss();
        });
        mEditDialog.tv.setText("是否退出登录");
        mEditDialog.right_button.setOnClickListener((v) -> {
            // After confirming, the steps run in order: request logout, close the dialog, drop the
            // stored account and the cached index list, call popLogin on the main activity, revoke
            // WeChat authorization, then close settings.
            loginModel.logout();
            mEditDialog.dismiss();
            SharePreferenceHelper.saveAccount(mContext, null);
            SharePreferenceHelper.setStringValue(mContext, "indexBeanList_cache_key", "");
            BeeFrameworkApp.getInstance().mainActivity.popLogin();
            removeWecatAuthorize();
            finish();
        });
    }

    /**
     * 取消授权
     */
    private void removeWecatAuthorize() {
        JShareInterface.removeAuthorize(Wechat.Name, mAuthListener);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // what 1 shows loading, 3 hides it and toasts arg4, and 2 only hides it.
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
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhoneixStatusEvent(GetPhoneixStatusEvent event) {
        // No request tag is checked here, so any GetPhoneixStatusEvent delivered to this screen is
        // handled.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();

                // A failure with code -1 is taken as already bound, so the unbinding screen opens;
                // any other failure shows the message in arg4.
                if (event.getCode() == -1) { //绑定状态 跳转解绑
                    startActivity(UnBindingQRActivity.makeIntent(mContext));
                } else {
                    ToastUtils.showLong(mContext, event.getArg4());
                }
                break;

            case 2:
                hideLoading();
                // A successful status reply opens the binding QR screen.
                startActivity(BindingQrActivity.makeIntent(mContext));
                break;
        }
    }

}
