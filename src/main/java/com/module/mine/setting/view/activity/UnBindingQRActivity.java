/*
 * Shows the unbinding screen, whose button requests the camera permissions and, once all are
 * granted, opens CaptureActivity; a refusal shows the missing-permission dialog instead. The
 * screen closes when it receives an EbusBinding whose isBinding is true.
 */
package com.module.mine.setting.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.CheckPermissionsParamsUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingUnBindingBinding;
import com.module.mine.setting.event.EbusBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/setting/UnBindingQRActivity")
public class UnBindingQRActivity extends ToolbarBaseActivity implements View.OnClickListener {

    ActivityMineSettingUnBindingBinding mBind;

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, UnBindingQRActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity context, such as
        // the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle sazedInstanceState) {
        super.onCreate(sazedInstanceState);
        screenHotTitle = "";
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_setting_un_binding, null, false);
        screenHotTitle = "绑定凤凰精灵";
        setCenterView(mBind.getRoot(), screenHotTitle);
        mBind.btnBinding.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBinding:
                checkPermissions();
                break;
        }
    }

    private void checkPermissions() {
        // A new RxPermissions is built on each press; request emits one combined result for the
        // whole camera permission set.
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission
                .request(CheckPermissionsParamsUtils.needCameraPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        // 所有请求的权限都允许
                        startActivity(CaptureActivity.makeIntent(UnBindingQRActivity.this.mContext));
                    } else {
                        // 只要有一个权限被拒绝，就会执行
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, CheckPermissionsParamsUtils.PERMISSION_CAREAM_PHOTO);

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEbusBinding(EbusBinding ebusBinding) {
        // Null events and events whose isBinding is false are ignored, so the screen stays open.
        if (ebusBinding != null && ebusBinding.isBinding()) {
            finish();
        }
    }
}
