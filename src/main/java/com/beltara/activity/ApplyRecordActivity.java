/*
 * Shows a paged list of the user's application records in a pull-to-refresh XListView, ten per
 * page, and opens MessageApplyActivity for a tapped record. onCreate builds the views and the
 * InvitationModel, then asks for page 1 with a loading overlay. Pull-to-refresh resets page to 1
 * and load-more increments it, and both ask again without the overlay. Replies are handled by the
 * OnSuccessDataListener registered in prepareView, which replaces or appends rows, turns load-more
 * on or off against the page count, and switches between the list and the no-data view.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.home.activity.MessageApplyActivity;
import com.beltara.adapter.ApplyReaordAdapter;
import com.beltara.entity.ApplyMemberListResp;
import com.beltara.entity.ApplyMemberResp;
import com.beltara.model.InvitationModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

/**
 * @类描述:申请记录
 */

public class ApplyRecordActivity extends BaseActivity implements
        View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private TextView mTxtNoData;
    private View fake_status_bar;
    private XListView xListView;
    private ApplyReaordAdapter adapter;
    /**
     * Passed to the adapter at construction; the success listener clears and fills this same list
     * in place rather than replacing it.
     */
    private List<ApplyMemberResp> applyMemberResps;
    private RelativeLayout mNodataView;
    private InvitationModel model;
    /**
     * page is 1-based and names the page the next request asks for; the success listener reads it
     * again to decide between clearing (page 1) and appending (later pages).
     */
    private int page = 1, pageSize = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_record_activity);
        // prepareView must come first: it assigns fake_status_bar used on the next line and
        // creates the model that getApplyReaordList calls.
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-切换区域/项目-详情页-申请记录", null));
        // Only this first load shows the loading overlay; refresh and load-more pass false and
        // rely on the list's own indicators.
        getApplyReaordList(true);
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("申请记录");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        applyMemberResps = new ArrayList<>();
        adapter = new ApplyReaordAdapter(this,applyMemberResps);

        mNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView)findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无申请");
        xListView = (XListView) findViewById(R.id.xlistview);
        // Load-more starts off; the success listener turns it on only when the reply reports more
        // pages than the current one.
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(true);
        xListView.loadMoreHide();
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh(int id) {
                // Back to the first page, so the success listener clears the old rows before
                // adding the new ones.
                page = 1;
                getApplyReaordList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // Incremented before the request, so the listener sees page > 1 and appends
                // instead of clearing.
                page++;
                getApplyReaordList(false);

            }

        }, 0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                ApplyMemberResp applyMemberResp = (ApplyMemberResp) xListView.getItemAtPosition(position);
                // A null item opens nothing; otherwise the record's id goes to the detail screen
                // together with intentType 1.
                if (applyMemberResp != null){
                    Intent intent = new Intent(ApplyRecordActivity.this, MessageApplyActivity.class);
                    intent.putExtra("id", applyMemberResp.getId());
                    intent.putExtra("intentType", 1);
                    startActivity(intent);
                }
            }

        });
        model = new InvitationModel(this);
        model.onSuccessApplyRecordListener(new OnSuccessDataListener<ApplyMemberListResp>() {
            @Override
            public void onSuccessData(int code, String message, ApplyMemberListResp data) {
                // The overlay and both list indicators are stopped before the code is checked, so
                // none is left running on a failed reply.
                hideLoading();
                xListView.stopRefresh();
                xListView.stopLoadMore();
                // Code 0 is success; any other code empties the list and shows a toast, which
                // leads to the no-data view below.
                if (code == 0) {
                    if (page == 1) {
                        applyMemberResps.clear();
                    }
                    if (data != null) {
                        applyMemberResps.addAll(data.getData());
                        // Example: with pages = 3, loading page 3 gives 3 >= 3 and disables
                        // load-more; after page 2 it stays enabled.
                        if (page >= data.getPages()) {
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }

                }else {
                    applyMemberResps.clear();
                    ToastUtil.toastShow(ApplyRecordActivity.this,"网络请求错误");
                }
                adapter.notifyDataSetChanged();
                // Either the list or the no-data panel is shown, chosen by the row count after
                // this reply.
                if (applyMemberResps.size()>0){
                    mNodataView.setVisibility(View.GONE);
                    xListView.setVisibility(View.VISIBLE);
                }else{
                    mNodataView.setVisibility(View.VISIBLE);
                    xListView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * showDialog only decides the overlay; the request uses the current page field, so callers set
     * page before calling.
     */
    private void getApplyReaordList(boolean showDialog) {
        if (showDialog){
            showLoading();
        }
        model.getApplyRecordList(page,pageSize);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
