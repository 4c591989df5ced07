/*
 * Holds the current project and category for the online-service view and lets the user change them
 * before confirming. Starting values come from intent extras; the project row opens
 * ServiceOnlineChoiceCommActivity with organCode and the category row opens
 * ServiceOnlineChoiceKeyActivity. Their result events update the fields and labels here, and the
 * toolbar confirm button posts EbusServiceOnlineType with all five values and closes.
 */
package com.module.home.ranking.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceConditionBinding;
import com.module.home.ranking.event.EbusServiceOnlineKey;
import com.module.home.ranking.event.EbusServiceOnlineTComm;
import com.module.home.ranking.event.EbusServiceOnlineType;
import com.calsario.ZhuGeiIoEventParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Title: 切换条件
 */
@Route(path = "/home/ranking/ServiceOnlineConditionActivity")
public class ServiceOnlineConditionActivity extends ToolbarBaseActivity implements View.OnClickListener{
    //xml根布局
    ActivityHomeRankingServiceOnlineChoiceConditionBinding mBind;
    private String organCode;
    private String commId;
    private String commName;
    private String key;
    private String keyName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_ranking_service_online_choice_condition, null, false);
        screenHotTitle = "服务线上化切换项目和分类";
        setCenterView(mBind.getRoot(),screenHotTitle);
        // initData must precede prepareData, which shows the commName and keyName it loaded.
        initData();
        initUI();
        prepareData();
        // Records an analytics click event each time this screen is created.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化-详情-趋势切换",null));

    }

    private void initData() {
        organCode = getIntent().getStringExtra("organCode");
        commId = getIntent().getStringExtra("commId");
        commName = getIntent().getStringExtra("commName");
        key = getIntent().getStringExtra("key");
        keyName = getIntent().getStringExtra("keyName");
    }

    private void initUI() {
        setHeaderRightText("确定", item -> {
            // Posts whatever the fields hold at click time, either the intent values or those
            // replaced by the choice events.
            EventBus.getDefault().post(new EbusServiceOnlineType(organCode,commId,commName,key,keyName));
            finish();
            return false;
        });
        mBind.rlCommDate.setOnClickListener(this);
        mBind.rlConditionDate.setOnClickListener(this);
    }

    private void prepareData(){
        mBind.tvComm.setText(commName);
        mBind.tvCondition.setText(keyName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rlCommDate:
                //项目
                Intent choiceCommIntent = new Intent(ServiceOnlineConditionActivity.this, ServiceOnlineChoiceCommActivity.class);
                choiceCommIntent.putExtra("organCode",organCode);
                // No result is awaited here; the choice comes back as an EbusServiceOnlineTComm
                // event handled below.
                startActivity(choiceCommIntent);
                break;
            case R.id.rlConditionDate:
                //分类
                startActivity(new Intent(ServiceOnlineConditionActivity.this, ServiceOnlineChoiceKeyActivity.class));
                break;
        }
    }

    /**
     * Without a thread mode this runs on the posting thread; the choice screens post from item
     * clicks on the main thread, so the label update happens on the UI thread.
     */
    @Subscribe
    public void getEbusServiceOnlineComm(EbusServiceOnlineTComm ebusServiceOnlineComm){
        if (null == ebusServiceOnlineComm) {
            return;
        }
        commId = ebusServiceOnlineComm.getCommId();
        commName = ebusServiceOnlineComm.getCommName();
        // organCode is replaced too, so a later project pick and the confirmed result use the
        // organ code that came with the chosen row.
        organCode = ebusServiceOnlineComm.getOrganCode();
        mBind.tvComm.setText(commName);
    }

    @Subscribe
    public void getEbusServiceOnlineKey(EbusServiceOnlineKey ebusServiceOnlineKey){
        if (null == ebusServiceOnlineKey) {
            return;
        }
        // Replaces the key and its display name together, so the confirmed result keeps them
        // paired.
        key = ebusServiceOnlineKey.getKey();
        keyName = ebusServiceOnlineKey.getKeyName();
        mBind.tvCondition.setText(keyName);
    }
}
