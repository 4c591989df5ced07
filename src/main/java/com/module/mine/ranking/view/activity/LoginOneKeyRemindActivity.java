/*
 * Shows the remind types loaded through LoginRankingModel as a single-choice list and submits the
 * chosen one. onCreate builds the view and the model, then initUIData wires the list and requests
 * all types. Load and submit progress is handled in the two EventBus subscribers on the main
 * thread. The choice is held twice, as remindResp for submitting and as the adapter's pos for the
 * check mark, and a tap or a fresh load updates both together. Submitting posts the item's type
 * id, and the result handler closes the screen with RESULT_OK for codes 0 or -1.
 */
package com.module.mine.ranking.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineLoginOnekeyRemindBinding;
import com.module.mine.ranking.bean.OneKeyRemindResp;
import com.module.mine.ranking.event.GetAllRemindListEvent;
import com.module.mine.ranking.event.PutOneKeyRemindEvent;
import com.module.mine.ranking.model.LoginRankingModel;
import com.module.mine.ranking.view.adapter.LoginOnekeyRemindAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人累计登录一键提醒列表
 */
@Route(path = "/mine/ranking/LoginOneKeyRemindActivity")
public class LoginOneKeyRemindActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityMineLoginOnekeyRemindBinding mBind;
    private LoginRankingModel loginRankingModel;
    /**
     * Handed to the adapter at creation and afterwards only cleared and refilled, never replaced,
     * so the same list object stays in use.
     */
    private List<OneKeyRemindResp> list = new ArrayList<OneKeyRemindResp>();
    /**
     * The currently chosen type; it is null until a load yields rows or a row is tapped, and
     * submitting is skipped while it is null.
     */
    private OneKeyRemindResp remindResp;
    private LoginOnekeyRemindAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_login_onekey_remind, null, false);
        screenHotTitle = "一键提醒";
        setCenterView(mBind.getRoot(), screenHotTitle);
        loginRankingModel = new LoginRankingModel(mContext.getApplicationContext());
        initUIData();
    }


    private void initUIData() {
        mBind.tvSubmit.setOnClickListener(this);
        adapter = new LoginOnekeyRemindAdapter(mContext,list);
        mBind.listview.setAdapter(adapter);
        mBind.listview.setOnItemClickListener((parent, view, position, id) -> {
            remindResp =  (OneKeyRemindResp)parent.getItemAtPosition(position);
            // Moving pos and redrawing puts the check mark on the tapped row only.
            adapter.setPos(position);
            adapter.notifyDataSetChanged();
        });
        // Rows appear once onGetAllRemindListEvent handles the result of this request.
        loginRankingModel.getAllRemindList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                // Nothing is sent when no type is chosen, for example after a load that returned
                // an empty list.
                if(remindResp!=null){
                    // 统计
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-一键提醒-确认提醒", null));
                    loginRankingModel.putOneKeyRemind(remindResp.getTypeId());
                }

                break;
        }
    }

    /**
     * 获取一键提醒类型列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetAllRemindListEvent(GetAllRemindListEvent event) {
        // A what of 1 shows loading, 2 replaces the rows with the event payload, and 3 only hides
        // loading.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                list.clear();
                if (event.getArg3() != null) {
                    list.addAll((Collection<OneKeyRemindResp>) event.getArg3());
                    // A fresh load preselects the first row to match remindResp; with an empty
                    // list, pos 0 matches no row, so no mark shows.
                    adapter.setPos(0);
                    if (!list.isEmpty()) {
                        remindResp=list.get(0);
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    /**
     * 提交提醒
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPutOneKeyRemindEvent(PutOneKeyRemindEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(mContext,event.getMessage());
                // Every result is toasted, but only codes 0 and -1 return RESULT_OK and close the
                // screen; any other code leaves it open for another try.
                if(event.getCode()==0||event.getCode()==-1){
                    setResult(RESULT_OK);
                    finish();
                }

                break;
            case 3:
                hideLoading();
                break;
        }
    }
}
