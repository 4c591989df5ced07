/*
 * Sets up the title bar and a preview surface, then waits for handleDecode. Apart from the back
 * arrow and the system back key, that method is the only way out. It sets the result before
 * finish() and posts the event in the same call, so a screen that asked for a result and EventBus
 * listeners both learn of the scan while this screen closes.
 */
package com.module.mine.setting.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingCapyureBinding;
import com.module.mine.setting.event.EbusBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫一扫: the QR scanner of the 凤凰精灵 binding. The camera and the decoder are device work and
 * are not part of this screen: it shows the preview surface and hands back what a scan gives it
 * (handleDecode): as its result (extra "result") and, for the bind / unbind screens that opened
 * it, as an EbusBinding(true).
 */
@Route(path = "/mine/setting/CaptureActivity")
public class CaptureActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the key of the scanned text in the result intent; callers read it with
     * getStringExtra(EXTRA_RESULT).
     */
    public static final String EXTRA_RESULT = "result";

    ActivityMineSettingCapyureBinding mBind;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a context that is not an activity.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is named "capyure". The generated ActivityMineSettingCapyureBinding class
        // follows that name, so renaming the layout renames the binding class too.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting_capyure);
        screenHotTitle = "扫一扫";
        mBind.topView.txtTitle.setText(screenHotTitle);
        mBind.topView.imgBack.setImageResource(R.drawable.icon_back);
        mBind.topView.imgBack.setOnClickListener(this);
        StatusBarAdapter.updateStatusHeight(this, mBind.topView.fakeStatusBar, null);
        changeBar();
        // The preview is drawn on this surface; it stays on while the screen is shown.
        mBind.surfaceView.setKeepScreenOn(true);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Called with the text of a scanned QR code. An empty text is no scan: the screen goes on
     * showing the preview.
     */
    public void handleDecode(String result) {
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // A fresh intent is created and carries only the scanned text.
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, result);
        // The result must be set before finish(), because a result set after finishing is not
        // delivered to the caller.
        setResult(RESULT_OK, data);
        // The post is delivered from the calling thread. Subscribers that use ThreadMode.MAIN,
        // such as BindingQrActivity, still receive it on the main thread.
        EventBus.getDefault().post(new EbusBinding(true));
        finish();
    }
}
