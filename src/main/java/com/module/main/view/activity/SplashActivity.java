/*
 * onCreate asks MainModel for an ad and waits for the GetADEvent answer on the main thread. With a
 * photo, the screen shows the ad and a skip button, and next runs on skip or after AD_MILLIS. With
 * no usable ad, next runs at once.
 */
package com.module.main.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.activity.BaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMainSplashBinding;
import com.evlenor.router.RouterMap;
import com.module.main.bean.AdResp;
import com.module.main.event.GetADEvent;
import com.module.main.model.MainModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页：有广告时先显示广告，然后首次启动进入引导页，否则进入首页（未登录时由首页打开登录页）
 */
@Route(path = RouterMap.MAIN_SPLASH)
public class SplashActivity extends BaseActivity {
    /** 广告显示时长 */
    private static final long AD_MILLIS = 3000;

    private ActivityMainSplashBinding mBinding;
    private final Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_splash);
        mBinding.tvSkip.setOnClickListener(v -> next());
        new MainModel(getApplicationContext()).getAd();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAdEvent(GetADEvent event) {
        // An event with what 1 is ignored, leaving the screen waiting for another event.
        if (event.getWhat() == 1) {
            return;
        }
        // Only what 2 carries an ad; any other value counts as no ad, so the screen goes on at
        // once.
        AdResp ad = event.getWhat() == 2 ? event.getArg3() : null;
        if (ad == null || StringUtils.isEmpty(ad.getPhoto())) {
            next();
            return;
        }
        mBinding.ivAd.setImageURI(ad.getPhoto());
        mBinding.tvSkip.setVisibility(View.VISIBLE);
        // The skip button and this timer both call next; the guard and removeCallbacksAndMessages
        // there keep the second call from navigating again.
        mHandler.postDelayed(this::next, AD_MILLIS);
    }

    /**
     * 首次启动 -> 引导页；否则 -> 首页（未登录时首页打开登录页，登录结果回到首页）
     */
    private void next() {
        // Once the first call has finished the activity, a later skip tap or event stops here.
        if (isFinishing()) {
            return;
        }
        mHandler.removeCallbacksAndMessages(null);
        boolean introSeen = SharePreferenceHelper.getBooleanValue(this, SharePreferenceHelper.INTRO);
        ARouter.getInstance().build(introSeen ? RouterMap.MAIN_MAIN : RouterMap.MAIN_SPLASH_INTRO).navigation(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending ad timer so it cannot run next after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
