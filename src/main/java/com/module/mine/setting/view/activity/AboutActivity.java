/*
 * Shows the about screen: a custom top bar with a back button and title, the installed version
 * read from the package manager, and a link that opens the user agreement in WebViewActivity.
 * prepareView binds the views that onCreate then uses for status bar sizing and the screen title.
 */
package com.module.mine.setting.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.model.Constants;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineSettingAboutBinding;
import com.module.home.app.view.activity.WebViewActivity;

/**
 * 关于界面
 */
@Route(path = "/mine/setting/AboutActivity")
public class AboutActivity extends BaseActivity implements View.OnClickListener{
    ActivityMineSettingAboutBinding mBind;
    private TextView mTxtAgreement;
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private TextView mTxtVersion;

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        // NEW_TASK lets this intent be started from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_mine_setting_about);
        // Must run before the status bar update and the title read, since it assigns
        // fake_status_bar and sets mTitle's text.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView(){
        mBack = mBind.topView.imgBack;
        mBack.setImageResource(R.drawable.icon_back);
        mBack.setOnClickListener(this);
        mTitle = mBind.topView.txtTitle;
        mTitle.setText("关于凤凰芯");
        fake_status_bar = mBind.topView.fakeStatusBar;
        mTxtVersion = mBind.tvVersion;
        mTxtAgreement = mBind.tvAgreement;
        mTxtAgreement.setOnClickListener(this);

        PackageManager pm = getPackageManager();
        try {
            // The version name is shown with a "v" prefix, e.g. "1.2.0" becomes "v1.2.0"; if the
            // lookup throws, the trace is printed and the version text keeps its layout value.
            PackageInfo pi = pm.getPackageInfo(getPackageName(),0);
            mTxtVersion.setText("v" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.tvAgreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                // WebViewActivity receives the page through the "url" and "title" extras.
                intent.putExtra("url", Constants.USERAGREEMENT_url);
                intent.putExtra("title", "用户协议");
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
        }

    }
}
