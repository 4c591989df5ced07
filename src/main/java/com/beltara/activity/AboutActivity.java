package com.beltara.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.model.Constants;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.activity.WebViewActivity;

/**
 * 关于界面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener{
    private TextView mTxtAgreement;
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private TextView mTxtVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);
        prepareView();
        // Runs after prepareView so fake_status_bar is already bound; a null view here would not
        // be sized to the status bar height.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Reads the title after prepareView has set it, so screenHotTitle holds the fixed title
        // text.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView(){
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("关于凤凰芯");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mTxtVersion = (TextView) findViewById(R.id.txt_version);
        mTxtAgreement = (TextView) findViewById(R.id.txt_agreement);
        mTxtAgreement.setOnClickListener(this);

        PackageManager pm = getPackageManager();
        try {
            // Flag 0 asks for the basic package info only; versionName is included without extra
            // flags.
            PackageInfo pi = pm.getPackageInfo(getPackageName(),0);
            mTxtVersion.setText("v" + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.txt_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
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
