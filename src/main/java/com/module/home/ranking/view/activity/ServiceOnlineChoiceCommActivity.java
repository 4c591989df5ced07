/*
 * Lets the user pick a project from a list loaded for an organisation code and sends the choice
 * back by event. onCreate reads the code from the intent, wires the list, then asks
 * HomeRankingModel to load; results arrive later as GetCommListEvent on the main thread and refill
 * the list. Tapping a row posts an EbusServiceOnlineTComm and closes the screen, so the opener
 * must be subscribed to receive it.
 */
package com.module.home.ranking.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeRankingServiceOnlineChoiceCommBinding;
import com.module.home.ranking.bean.ServiceOnlineCommListResp;
import com.module.home.ranking.event.EbusServiceOnlineTComm;
import com.module.home.ranking.event.GetCommListEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.adapter.ServiceOnliencommAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Title: 服务线上化选择项目
 */
@Route(path = "/home/ranking/ServiceOnlineChoiceCommActivity")
public class ServiceOnlineChoiceCommActivity extends ToolbarBaseActivity {
    //xml根布局
    ActivityHomeRankingServiceOnlineChoiceCommBinding mBind;
    private HomeRankingModel homeRankingModel;
    private ServiceOnliencommAdapter adapter;
    private List<ServiceOnlineCommListResp> list = new ArrayList<>();
    private String organCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home_ranking_service_online_choice_comm, null, false);
        screenHotTitle="选择项目";
        setCenterView(mBind.getRoot(),screenHotTitle);
        homeRankingModel = new HomeRankingModel(mContext.getApplicationContext());
        // initUIData must run before getProjectList because it sets organCode, which the request
        // uses.
        initUIData();
        getProjectList();
    }

    private void initUIData() {
        organCode = getIntent().getStringExtra("organCode");
        adapter = new ServiceOnliencommAdapter(ServiceOnlineChoiceCommActivity.this,list);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            ServiceOnlineCommListResp serviceOnlineCommListResp = (ServiceOnlineCommListResp)mBind.listview.getItemAtPosition(position);
            if(serviceOnlineCommListResp!=null){
                //当前
                if(serviceOnlineCommListResp.getOrganType().equals("organ")){
                    EventBus.getDefault().post(new EbusServiceOnlineTComm(serviceOnlineCommListResp.getOrganId(),"",serviceOnlineCommListResp.getOrganName()));
                }else{
                    //项目
                    EventBus.getDefault().post(new EbusServiceOnlineTComm(serviceOnlineCommListResp.getParentId(),serviceOnlineCommListResp.getOrganId(),serviceOnlineCommListResp.getOrganName()));
                }
                // Closing right after posting returns to the screen that opened this one; a null
                // row neither posts nor closes.
                finish();

            }
        });
    }

    private void getProjectList(){
        showLoading();
        homeRankingModel.getCommList(organCode);
    }

    /**
     * Runs on the main thread because it touches the loading view and the adapter; it only fires
     * while this activity is registered with the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCommListEvent(GetCommListEvent event) {
        switch (event.getWhat()){
            case 1://开始
                showLoading();
                break;
            case 2://成功
                hideLoading();
                // Cleared and refilled in place rather than replaced, keeping the instance handed
                // to the adapter; a null payload leaves the list empty.
                list.clear();
                if(event.getArg3()!=null) {
                    list.addAll((Collection<ServiceOnlineCommListResp>) event.getArg3());
                }
                adapter.notifyDataSetChanged();
                break;
            case 3://错误提示
                hideLoading();
                break;
        }
    }
}
