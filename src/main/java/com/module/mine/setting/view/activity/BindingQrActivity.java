/*
 * Shows the bind screen. On a button press it asks for the camera, and if that is granted it
 * starts CaptureActivity. It does not learn of the finished scan through an activity result but
 * through an EbusBinding event, handled on the main thread, after which it finishes. Its only
 * state is the data binding.
 */
package com.module.mine.setting.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingBindingBinding;
import com.module.mine.setting.event.EbusBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定凤凰精灵: opened from the settings when the device is not bound yet. The button asks for
 * the camera and opens the QR scanner; the screen closes once a scan reports the binding.
 */
@Route(path = "/mine/setting/BindingQrActivity")
public class BindingQrActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The data binding is assigned in onCreate by setContentView, and every view is reached
     * through it afterwards.
     */
    ActivityMineSettingBindingBinding mBind;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, BindingQrActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting_binding);
        // screenHotTitle is set before the title text so the field and the title bar show the same
        // string.
        screenHotTitle = "绑定凤凰精灵";
        mBind.topView.txtTitle.setText(screenHotTitle);
        mBind.topView.imgBack.setImageResource(R.drawable.icon_back);
        mBind.topView.imgBack.setOnClickListener(this);
        // This must run after setContentView, because it uses fakeStatusBar from mBind.
        StatusBarAdapter.updateStatusHeight(this, mBind.topView.fakeStatusBar, null);
        changeBar();
        mBind.btnBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The back arrow and the bind button share this listener. The switch tells them apart by
        // view id, and any other id does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btnBinding:
                checkPermissions();
                break;
        }
    }

    private void checkPermissions() {
        // Camera permission is needed before the scanning screen can open.
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission
                .request(CheckPermissionsParamsUtils.needCameraPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        // CaptureActivity is started with plain startActivity, not for a result;
                        // the outcome comes back as the EbusBinding handled below.
                        startActivity(CaptureActivity.makeIntent(BindingQrActivity.this.mContext));
                    } else {
                        // If permission is denied, the missing-permission dialog is shown and this
                        // screen stays open.
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, CheckPermissionsParamsUtils.PERMISSION_CAREAM_PHOTO);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEbusBinding(EbusBinding ebusBinding) {
        // The scan has bound the device: this step is done.
        if (ebusBinding != null && ebusBinding.isBinding()) {
            finish();
        }
    }
}
