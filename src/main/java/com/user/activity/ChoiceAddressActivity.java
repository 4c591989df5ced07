/*
 * Menu screen with two rows, area and project, each of which opens ApplyOrganActivity for a result
 * with "type" 0 or 1. Both rows pass on the "organResp" received from the caller, and the project
 * row also passes "projectResp". A RESULT_OK result from ApplyOrganActivity goes straight back to
 * this screen's caller. It is returned with result code RESULT_OK for the area row and 100 for the
 * project row, so the caller can tell the two choices apart by the code alone.
 */
package com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.user.entity.SysOrganResp;

public class ChoiceAddressActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack; //返回按钮
    private TextView mTitle; //标题
    private RelativeLayout mChoiceArea; //所属板块
    private View fake_status_bar; //状态栏
    private RelativeLayout mChoiceProject; //所属项目
    private static final int INTENT_ORGAN = 1; //回退页码
    private static final int INTENT_PROJECT = 2; //回退页码
    /**
     * The project chosen earlier, as passed in by the caller; it may be null and is only forwarded
     * to ApplyOrganActivity.
     */
    private  SysOrganResp SysProjectResp; //SysProjectResp
    private SysOrganResp organResp; //SysOrganResp

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_address_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Running after prepareView causes no trouble, because both extras are read only inside
        // onClick.
        initData();
        screenHotTitle = mTitle.getText().toString();
    }


    private void initData(){
        organResp = (SysOrganResp)getIntent().getSerializableExtra("organResp");
        SysProjectResp = (SysOrganResp)getIntent().getSerializableExtra("projectResp");
    }

    /**
     * 初始化View
     */
    private void prepareView(){
        mBack = (ImageView)findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("所在地");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mChoiceArea = (RelativeLayout) findViewById(R.id.rl_area);
        mChoiceArea.setOnClickListener(this);
        mChoiceProject = (RelativeLayout) findViewById(R.id.rl_project);
        mChoiceProject.setOnClickListener(this);

    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_area:
                Intent intent = new Intent(this, ApplyOrganActivity.class);
                intent.putExtra("organResp",organResp);
                // type 0 tells ApplyOrganActivity to offer areas rather than projects.
                intent.putExtra("type",0); //标识
                startActivityForResult(intent, INTENT_ORGAN);
                break;
            case R.id.rl_project:
                Intent taskIntent = new Intent(this, ApplyOrganActivity.class);
                taskIntent.putExtra("organResp",organResp);
                taskIntent.putExtra("projectResp",SysProjectResp);
                taskIntent.putExtra("type",1); //type为1标识是项目信息
                startActivityForResult(taskIntent, INTENT_PROJECT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as the user backing out, leaves this screen open so another
        // row can be chosen.
        if (resultCode == RESULT_OK) {
            if(requestCode==INTENT_ORGAN){
                setResult(RESULT_OK,data);
            }else{
                // Every request other than INTENT_ORGAN, which here means INTENT_PROJECT, is
                // reported with code 100. The data intent is forwarded as is, whatever extras
                // ApplyOrganActivity put into it.
                setResult(100,data);
            }
            // The screen closes after forwarding, so the caller gets ApplyOrganActivity's choice
            // in one step.
            finish();
        }
    }

}
