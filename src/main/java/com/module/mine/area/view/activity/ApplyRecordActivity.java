/*
 * Shows the user's apply records from InvitationModel as a paged XListView with pull-to-refresh
 * and load-more, and opens MessageApplyActivity for a tapped record. page and pageSize hold the
 * paging state: refresh resets page to 1, load-more increments it, and each request reads both.
 * Results arrive as GetApplyRecordListEvent. Page 1 replaces the rows, later pages append, and the
 * total page count decides whether load-more stays on. An empty result shows the no-data view in
 * place of the list.
 */
package com.module.mine.area.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.ToastUtil;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyRecordBinding;
import com.module.mine.Invitation.bean.ApplyMemberListResp;
import com.module.mine.Invitation.bean.ApplyMemberResp;
import com.module.mine.Invitation.event.GetApplyRecordListEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.Invitation.view.activity.MessageApplyActivity;
import com.module.mine.Invitation.view.adapter.ApplyReaordAdapter;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mine/area/ApplyRecordActivity")
public class ApplyRecordActivity extends ToolbarBaseActivity {

    ActivityMineInvitationApplyRecordBinding mBind;
    private static final String TAG = ApplyRecordActivity.class.getSimpleName();
    private InvitationModel model;
    /**
     * Backing list for the adapter. It is cleared only when page 1 is answered and appended to
     * otherwise.
     */
    private List<ApplyMemberResp> applyMemberResps = new ArrayList<>();
    private ApplyReaordAdapter adapter;
    private RelativeLayout mNodataView;
    private TextView mTxtNoData;

    private XListView xListView;

    /**
     * Page numbers start at 1, and the same page value is used when the reply is handled.
     */
    private int page = 1;
    private int pageSize = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_apply_record, null, false);
        screenHotTitle="申请记录";
        setCenterView(mBind.getRoot(),screenHotTitle);
        model = new InvitationModel(mContext.getApplicationContext());
        initUI();
        // 切换区域/项目-详情页-申请记录
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页-申请记录", null));
        // Only this first load passes true and calls showLoading. Refresh and load-more pass
        // false.
        getApplyReaordList(true);
    }

    private void initUI() {
        adapter = new ApplyReaordAdapter(this,applyMemberResps);

        mNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无申请");
        xListView = (XListView) findViewById(R.id.xlistview);
        // Load-more starts off. The first successful reply switches it on if more pages exist.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();

        xListView.setAdapter(adapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getApplyReaordList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // page is moved forward before the request. If the request fails, the event
                // handler steps it back.
                page++;
                getApplyReaordList(false);
            }
        }, 0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApplyMemberResp resp = (ApplyMemberResp) xListView.getItemAtPosition(position);
                if (resp!=null){
                    Intent intent = new Intent(mContext, MessageApplyActivity.class);
                    // The record id and intentType 1 are the extras MessageApplyActivity receives.
                    intent.putExtra("id",resp.getId());
                    intent.putExtra("intentType",1);
                    startActivity(intent);
                }
            }
        });
    }

    private void getApplyReaordList(boolean isLoading) {
        if (isLoading) showLoading();
        model.getApplyRecordList(page, pageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetApplyRecordListEvent(GetApplyRecordListEvent event){
        switch (event.getWhat()) {
            case 1: // 加载中
                showLoading();
                break;
            case 2: // 成功
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Because page still holds the requested page, a refresh (page 1) replaces the
                // rows and load-more appends to them.
                if (page == 1) {
                    applyMemberResps.clear();
                }
                if (event.getArg3() != null) {
                    ApplyMemberListResp listResp= event.getArg3();
                    applyMemberResps.addAll(listResp.getData());
                    // With pages = 3, answers for pages 1 and 2 keep load-more on and the answer
                    // for page 3 turns it off. A reply reporting 0 pages turns it off at page 1.
                    if (page >= listResp.getPages()) {
                        xListView.setPullLoadEnable(false);
                    }else {
                        xListView.setPullLoadEnable(true);
                    }
                }
                adapter.notifyDataSetChanged();

                // This check runs after every successful reply, so a refresh that returns nothing
                // hides the list and shows the "暂无申请" view.
                if (applyMemberResps.size() > 0) {
                    mNodataView.setVisibility(View.GONE);
                    xListView.setVisibility(View.VISIBLE);
                } else {
                    mNodataView.setVisibility(View.VISIBLE);
                    xListView.setVisibility(View.GONE);
                }
                break;
            case 3: // 失败
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // A failed first page clears the list; a failed later page keeps the loaded rows
                // and steps page back.
                if (page > 1) {
                    page--;
                } else {
                    applyMemberResps.clear();
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.toastShow(this, "网络请求错误");
                break;
        }
    }
}
