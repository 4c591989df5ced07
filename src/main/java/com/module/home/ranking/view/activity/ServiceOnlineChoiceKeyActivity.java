/*
 * Lets the user choose a category from a list loaded by HomeRankingModel and sends the choice back
 * by event. onCreate builds the list and adapter, then starts the load; GetKeyListEvent results,
 * delivered on the main thread, refill the list. Tapping a row posts an EbusServiceOnlineKey with
 * the row's key and value and closes the screen.
 */
package com.module.home.ranking.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceKeyBinding;
import com.module.home.ranking.bean.ServiceOnlineKeyResp;
import com.module.home.ranking.event.EbusServiceOnlineKey;
import com.module.home.ranking.event.GetKeyListEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.adapter.ServiceOnlienKeyAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: 服务线上化选择key
 */
@Route(path = "/home/ranking/ServiceOnlineChoiceKeyActivity")
public class ServiceOnlineChoiceKeyActivity extends ToolbarBaseActivity {
    //xml根布局
    ActivityHomeRankingServiceOnlineChoiceKeyBinding mBind;
    private HomeRankingModel homeRankingModel;
    private ServiceOnlienKeyAdapter adapter;
    private List<ServiceOnlineKeyResp> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_ranking_service_online_choice_key, null, false);
        screenHotTitle = "选择分类";
        setCenterView(mBind.getRoot(),screenHotTitle);
        homeRankingModel = new HomeRankingModel(mContext.getApplicationContext());
        initUI();
        // getKeyList follows initUI so the adapter exists before any result can call
        // notifyDataSetChanged.
        getKeyList();
    }

    private void initUI() {
        adapter = new ServiceOnlienKeyAdapter(ServiceOnlineChoiceKeyActivity.this,list);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            ServiceOnlineKeyResp serviceOnlineKeyResp = (ServiceOnlineKeyResp)mBind.listview.getItemAtPosition(position);
            // A null row is ignored: nothing is posted and the screen stays open.
            if(serviceOnlineKeyResp!=null){
                EventBus.getDefault().post(new EbusServiceOnlineKey(serviceOnlineKeyResp.getKey(),serviceOnlineKeyResp.getValue()));
                finish();
            }
        });
    }

    private void getKeyList(){
        // The loader is shown here and again on the model's start event; a success or error event
        // hides it.
        showLoading();
        homeRankingModel.getKeyList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetKeyListEvent(GetKeyListEvent event) {
        switch (event.getWhat()){
            case 1://开始
                showLoading();
                break;
            case 2://成功
                hideLoading();
                // Cleared before refilling so a repeated result replaces the rows instead of
                // appending; a null payload leaves the list empty, and the instance stays the one
                // given to the adapter.
                list.clear();
                if(event.getArg3()!=null) {
                    list.addAll((Collection<ServiceOnlineKeyResp>) event.getArg3());
                }
                adapter.notifyDataSetChanged();
                break;
            case 3://错误提示
                hideLoading();
                break;
        }
    }
}
