/*
 * Shows a static screen whose only content is an inflated layout placed under the toolbar with a
 * data-explanation title; it can be opened by its route path or through makeIntent.
 */
package com.module.home.ranking.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeRankingHomemakingHelperBinding;

/**
 * Title: 居家助手
 * <p/>
 * Package com.module.home.ranking.view.activity
 */
@Route(path = "/home/ranking/HomeMakingHelperActivity")
public class HomeMakingHelperActivity extends ToolbarBaseActivity {
    //xml根布局
    ActivityHomeRankingHomemakingHelperBinding mBind;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the returned intent be started from a context that is not an
     * activity, such as the application context.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, HomeMakingHelperActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and without attaching, so the root is then handed to
        // setCenterView to be placed.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_ranking_homemaking_helper, null, false);
        screenHotTitle="数据说明";
        setCenterView(mBind.getRoot(),screenHotTitle);
    }
}
