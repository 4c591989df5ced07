/*
 * Static explanation screen that inflates a fixed layout into the toolbar base activity under its
 * title, with no logic of its own.
 */
package com.module.mine.ranking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineLoginRemindBinding;

/**
 * 个人累计登录-提醒说明
 */
@Route(path = "/mine/ranking/LoginRemindActivity")
public class LoginRemindActivity extends ToolbarBaseActivity {
    ActivityMineLoginRemindBinding mBind;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the returned intent be started from a context that is not an
     * Activity, such as the application context.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, LoginRemindActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_login_remind, null, false);
        screenHotTitle = "提醒说明";
        setCenterView(mBind.getRoot(), screenHotTitle);
    }
}
