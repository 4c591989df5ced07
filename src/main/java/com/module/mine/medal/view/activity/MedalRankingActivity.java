/*
 * Shows a paged, pull-to-refresh list of personal medal rankings under a header that holds the
 * ranking total. The page and pageize fields drive each MedalModel request. Pulling down resets
 * page to 1, and pulling up increments it. The result handler replaces the list for page 1 and
 * appends for later pages, turns load-more off at the last page, and shows the no-data view when
 * the list is empty. A separate path asks AreaModel, tagged with TAG, for the user's organizations
 * and shows a MultiOrganizationDialog when any come back.
 */
package com.module.mine.medal.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.base.view.IXListViewListener;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineMedalRankingBinding;
import com.module.mine.area.bean.MultiOrganzationListResp;
import com.module.mine.area.event.GetMultiOrganizingsListEvent;
import com.module.mine.area.model.AreaModel;
import com.module.mine.login.bean.Account;
import com.module.mine.medal.bean.MedalRankingListResp;
import com.module.mine.medal.bean.MedalRankingResp;
import com.module.mine.medal.event.GetMedalRankingListEvent;
import com.module.mine.medal.model.MedalModel;
import com.module.mine.medal.view.adapter.MedalRankingAdapter;
import com.module.mine.medal.view.widget.MultiOrganizationDialog;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的勋章-个人勋章排名页
 */
@Route(path = "/mine/medal/MedalRankingActivity")
public class MedalRankingActivity extends ToolbarBaseActivity {

    /**
     * Sent with the organization request and checked in its handler, so only results this screen
     * asked for open the dialog.
     */
    private static final String TAG = "MedalRankingActivity";
    ActivityMineMedalRankingBinding mBind;
    Account account;
    private MedalModel medalModel;
    private AreaModel areaModel;
    private MedalRankingAdapter adapter;
    private List<MedalRankingResp> list = new ArrayList<>();
    private View headerView;
    private TextView mTxtRankingCount;//排名总数
    private RelativeLayout mNodataView;//没数据的时候显示
    private TextView mTxtNoData;
    /**
     * One-based page of the next or last request: refresh sets it to 1, load-more increments it
     * before requesting, and a failure steps it back.
     */
    private int page = 1;
    /**
     * Number of ranking rows asked for per page.
     */
    private int pageize = 10;

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, MedalRankingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_medal_ranking, null, false);
        screenHotTitle = "勋章排名";
        setCenterView(mBind.getRoot(), screenHotTitle);
        medalModel = new MedalModel(mContext.getApplicationContext());
        areaModel = new AreaModel(mContext.getApplicationContext());
        initUI();
        getMedalRankingList(true);

        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-勋章-排名-个人勋章展示页", null));
    }

    private void initUI() {
        account = SharePreferenceHelper.GetAccount(this);
        mNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无数据");
        headerView = getLayoutInflater().inflate(R.layout.layout_mine_medal_ranking_header, null);
        mTxtRankingCount = headerView.findViewById(R.id.txt_ranking_count);
        adapter = new MedalRankingAdapter(this, list);
        // Load-more starts enabled; the result handler later sets it from the page count.
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        // The header is added before setAdapter, which older ListView versions require.
        mBind.xlistview.addHeaderView(headerView);
        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                //下拉
                page = 1;
                getMedalRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                //上拉
                page++;
                getMedalRankingList(false);
            }
        }, 0);
        mBind.xlistview.setOnItemClickListener((adapterView, view, position, rowId) -> {
            //查看详情
            MedalRankingResp medalRankingResp = (MedalRankingResp) mBind.xlistview.getItemAtPosition(position);
            if (medalRankingResp != null) {
                startActivity(MedalRankingDetailsActivity.makeIntent(mContext, medalRankingResp.getAccountId()));
            }
        });
    }

    //个人勋章排名列表
    private void getMedalRankingList(boolean isShowLoading) {
        // Only the first load shows the loading dialog; pull gestures pass false because the list
        // shows its own indicator.
        if (isShowLoading) {
            showLoading();
        }
        medalModel.getMedalRankingList(page, pageize);
    }

    //查询用户的所属组织分类是否存在多种
    public void getMultiOrganizingsList(String pageCode) {
        if (areaModel == null) {
            areaModel = new AreaModel(mContext.getApplicationContext());
        }
        // The TAG lets onGetMedalRankingListEvent(GetMultiOrganizingsListEvent) ignore
        // organization results from other screens.
        areaModel.getMultiOrganizingsList(pageCode, TAG);
    }

    private void MultiOrganizationDialog(MultiOrganzationListResp multiOrganzationListResp) {
        // A new dialog is built for each result; its cancel icon only dismisses it.
        MultiOrganizationDialog medalDialog = new MultiOrganizationDialog(this, multiOrganzationListResp);
        medalDialog.show();
        medalDialog.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                medalDialog.dismiss();
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalRankingListEvent(GetMedalRankingListEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Both list indicators are stopped whichever gesture started the request.
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Only code 0 applies the data; any other code empties the list, so the no-data
                // view appears.
                if (event.getCode() == 0) {
                    // Page 1 replaces the rows and later pages append. The list is cleared on page
                    // 1 even when the payload is null.
                    if (page == 1) {
                        list.clear();
                    }
                    if (event.getArg3() != null) {
                        MedalRankingListResp listResp = event.getArg3();
                        // Uses the same organization-type rule as the medal screen: "3" means
                        // headquarters; no account or no organization counts as a region.
                        if (account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty()
                                && account.getOrganizings().get(0).getOrganType().equals("3")) {
                            mTxtRankingCount.setText("总部共有" + listResp.getRankingCount() + "人拥有勋章");
                        } else {
                            mTxtRankingCount.setText("区域共有" + listResp.getRankingCount() + "人拥有勋章");
                        }
                        list.addAll(listResp.getData());
                        // For example, with 3 pages in total, reaching page 3 turns load-more off,
                        // while page 2 keeps it on.
                        if (page >= listResp.getPages()) {
                            //没有数据
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            //有数据
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }
                } else {
                    list.clear();
                }
                adapter.notifyDataSetChanged();
                // Visibility is decided after every success event from the final list size.
                if (list.size() > 0) {
                    mNodataView.setVisibility(View.GONE);
                } else {
                    mNodataView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Stepping back makes the next pull-up ask for the failed page again: if page 3
                // fails, page becomes 2, and the next load-more requests 3. Page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalRankingListEvent(GetMultiOrganizingsListEvent event) {
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        MultiOrganzationListResp multiOrganzationListResp = event.getArg3();
                        // The dialog opens only when at least one organization is returned.
                        if (multiOrganzationListResp.getOrganizings() != null && multiOrganzationListResp.getOrganizings().size() > 0) {
                            MultiOrganizationDialog(multiOrganzationListResp);
                        }
                    }
                    break;
                case 3:
                    hideLoading();
                    break;
            }
        }

    }
}
