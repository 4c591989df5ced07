/*
 * Shows the ranking help page. It inflates the help layout without a parent and hands its root
 * view to the toolbar base class, with "榜单说明" as the title, which is also stored in
 * screenHotTitle.
 */
package com.module.home.honor.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeHonorHelperBinding;

/**
 * 光荣榜帮助
 */

@Route(path = "/home/honor/HonorHelperActivity")
public class HonorHelperActivity extends ToolbarBaseActivity {

    ActivityHomeHonorHelperBinding mBind;

    @Override
    protected void onCreate(Bundle savedInstanceStata) {
        super.onCreate(savedInstanceStata);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_honor_helper,null,false);
        screenHotTitle = "榜单说明";
        setCenterView(mBind.getRoot(),screenHotTitle);
    }
}
