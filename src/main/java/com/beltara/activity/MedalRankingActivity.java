/*
 * Shows a paged, pull-to-refresh list of people ranked by medals, with a header giving the total
 * count, and opens MedalRankingDetailsActivity for a tapped person. The page field is the shared
 * state: onRefresh resets it to 1 and onLoadMore increments it before calling getMedalRankingList.
 * The single reply listener registered in prepareView reads it to decide whether to replace or
 * append rows and whether more pages exist. getMultiOrganizingsList separately fetches a list of
 * organisations and shows them in a dialog when there is at least one.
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
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.MultiOrganizationDialog;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.beltara.adapter.MedalRankingAdapter;
import com.beltara.entity.MedalRankingListResp;
import com.beltara.entity.MedalRankingResp;
import com.beltara.entity.MultiOrganzationListResp;
import com.beltara.model.MedalModel;
import com.beltara.model.SwitchModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

public class MedalRankingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One-based index of the page last requested. The reply listener reads it, so it must be set
     * before each request is sent.
     */
    private int page = 1;

    /**
     * Rows asked for per request.
     */
    private int pageize = 10;

    private ImageView mBack;

    private TextView mTitle, mTxtNoData, mTxtRankingCount;

    private View headerView;

    private XListView mListView;

    private List<MedalRankingResp> list;

    private MedalRankingAdapter adapter;

    private MedalModel model;

    /*多机构*/
    private SwitchModel switchModel;

    private View fake_status_bar;

    private RelativeLayout mNodataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medal_ranking_actrivity);
        prepareView();
        // 设置沉浸式全屏
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Only the first load shows the full loading indicator. Refresh and load-more pass false
        // and rely on the list's own pull indicators.
        getMedalRankingList(true);
        //启动助手统计
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章-排名-个人勋章展示页", null));
    }

    private void prepareView() {

        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("勋章排名");

        fake_status_bar = findViewById(R.id.fake_status_bar);

        mNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无数据");
        // The header is inflated without a parent and added before setAdapter. It holds the
        // total-count text that each successful reply rewrites.
        headerView = getLayoutInflater().inflate(R.layout.medal_ranking_header, null);
        mTxtRankingCount = headerView.findViewById(R.id.txt_ranking_count);

        list = new ArrayList<>();
        adapter = new MedalRankingAdapter(this, list);
        mListView = findViewById(R.id.xlistview);
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mListView.loadMoreHide();
        mListView.addHeaderView(headerView);
        mListView.setAdapter(adapter);
        mListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getMedalRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                page++;
                getMedalRankingList(false);
            }
        }, 0);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item, such as one from a header row, is ignored, so only real ranking
                // rows open the details screen.
                MedalRankingResp medalRankingResp = (MedalRankingResp) mListView.getItemAtPosition(position);
                if (medalRankingResp != null) {
                    Intent intent = new Intent(MedalRankingActivity.this, MedalRankingDetailsActivity.class);
                    // The account id is the only extra, and MedalRankingDetailsActivity reads it
                    // back under the same key.
                    intent.putExtra("accountId", medalRankingResp.getAccountId());
                    startActivity(intent);
                }
            }
        });

        model = new MedalModel(this);
        model.getMedalRankingListener(new OnSuccessDataListener<MedalRankingListResp>() {
            @Override
            public void onSuccessData(int code, String message, MedalRankingListResp data) {
                // The reply can answer either a refresh or a load-more, so both pull indicators
                // are stopped.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                hideLoading();
                if (code == 0) {
                    // Page 1 replaces the contents; later pages append. A load-more that returns a
                    // non-zero code keeps the rows and steps the page back in the else branch.
                    if (page == 1) {
                        list.clear();
                    }
                    if (data != null) {
                        mTxtRankingCount.setText("区域共有" + data.getRankingCount() + "人拥有勋章");
                        list.addAll(data.getData());
                        // Load-more stays available only while pages remain. With 3 pages, the
                        // replies for pages 1 and 2 keep it on and the reply for page 3 turns it
                        // off.
                        if (page >= data.getPages()) {
                            mListView.setPullLoadEnable(false);
                        } else {
                            mListView.setPullLoadEnable(true);
                        }
                    }
                } else {
                    // A failed load-more steps page back, so the next pull asks for the same page
                    // again; for example, a failed request for page 3 leaves page at 2. A failed
                    // first page empties the list so that the no-data view appears.
                    if (page > 1) {
                        page--;
                    } else {
                        list.clear();
                    }
                }
                // Runs on every reply, so the adapter and the empty-state view match the list
                // after both success and failure.
                adapter.notifyDataSetChanged();
                if (list.size() > 0) {
                    mNodataView.setVisibility(View.GONE);
                } else {
                    mNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getMedalRankingList(boolean isShowLoading) {
        if (isShowLoading)
            showLoading();
        model.getMedalRankingList(page, pageize);
    }

    public void getMultiOrganizingsList(String accountId) {
        // The switch model is created once and reused on later calls.
        if (switchModel == null) switchModel = new SwitchModel(this);
        switchModel.getMultiOrganizingsList(accountId);
        switchModel.getMultiOrganizingsListener(new OnSuccessDataListener<MultiOrganzationListResp>() {
            @Override
            public void onSuccessData(int code, String message, MultiOrganzationListResp data) {
                // The dialog is shown only for a zero code with a non-null, non-empty organisation
                // list.
                if (code == 0 && data != null) {
                    if (data.getOrganizings() != null) {
                        if (data.getOrganizings().size() > 0) {
                            MultiOrganizationDialog(data);
                        }
                    }
                }
            }
        });
    }

    private void MultiOrganizationDialog(MultiOrganzationListResp listResps) {
        // The dialog is final so that the cancel listener can capture it and dismiss it.
        final MultiOrganizationDialog dialog = new MultiOrganizationDialog(this, listResps);
        dialog.show();
        dialog.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
