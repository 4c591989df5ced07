/*
 * Shows homemaking-service rankings for the signed-in account and picks the layout from the job
 * type of the account's first organization. onCreateView builds the view tree once, wires three
 * ranking lists to their adapters and asks HomeRankingModel for data. Results arrive on the main
 * thread as GetMakingProjectUnitListEvent and are copied into the list that the request's roleType
 * selects. Job type "1" gets a two-tab layout (area ranking, and project ranking within the area)
 * whose tabs swap panels and refetch when that panel's list is empty. Job type "2" gets a single
 * project-ranking panel.
 */
package com.module.home.ranking.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeRankingHomemakingBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.home.ranking.bean.HomeMakingOrganRankResp;
import com.module.home.ranking.bean.HomeMakingOrganResp;
import com.module.home.ranking.event.GetMakingProjectUnitListEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.activity.HomeMakingHelperActivity;
import com.module.home.ranking.view.adapter.HomemakingObjectAdapter;
import com.module.home.ranking.view.adapter.HomemakingOrganAdapter;
import com.module.main.bean.TabEntity;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so it can be created through a route lookup instead of
 * being constructed directly.
 */
@Route(path = "/home/ranking/HomemakingFragment")
public class HomemakingFragment extends BaseFragment implements View.OnClickListener {
    FragmentHomeRankingHomemakingBinding mBind;
    private View mView;
    private LayoutInflater mInflater;
    /**
     * Set to true only when the view tree is first built, and never reset in this class.
     */
    public boolean isShowFragment = false;
    private CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private FrameLayout mOrganFrameView;
    /**
     * organRankingView and organInRankingView are the two tab panels inside objectRankingView, and
     * only one of them is attached to mOrganFrameView at a time.
     */
    private View organRankingView;
    private View organInRankingView;
    private ListView mOragnRankView;
    private ListView mOrganInRankView;
    private ListView mProjectRankView;
    private TextView mOrganTxtAvg;
    private TextView mTxtTotalAvg;
    private TextView mTxtIncome;
    private TextView mTxtHouseholds;
    private TextView mProjectTxtAvg;

    private HomemakingOrganAdapter organAdapter;
    private HomemakingObjectAdapter organInAdapter;
    private HomemakingOrganAdapter projectAdapter;

    /**
     * These lists back the adapters. The event handler changes them in place with clear and
     * addAll, so each adapter keeps seeing the same list object.
     */
    private List<HomeMakingOrganRankResp> organList = new ArrayList<>();
    private List<HomeMakingOrganRankResp> organInList = new ArrayList<>();
    private List<HomeMakingOrganRankResp> projectList = new ArrayList<>();
    /**
     * Holds the roleType of the last request. It starts at 0 and keeps its old value when the job
     * type is neither "1" nor "2".
     */
    private int roleType;
    private HomeRankingModel homeRankingModel;
    private View objectRankingView;
    private View projectRankingView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in mView. When the fragment's view is created again, the existing
        // tree is returned and no setup or fetch runs.
        if (mView == null) {
            mInflater = inflater;
            isShowFragment = true;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_homemaking, container, false);
            mView = mBind.getRoot();
            homeRankingModel = new HomeRankingModel(getActivity());
            // Setting even a null listener makes the root clickable, so touches on empty areas are
            // consumed instead of reaching views behind the fragment.
            mView.setOnClickListener(null);
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // The order matters. initUI inflates objectRankingView and projectRankingView, which
            // the next two calls search. initOrganRankingView inflates organInRankingView, which
            // initOrganInRankingView needs. mTabLayout must exist before getMakingProjectUnitList
            // reads its current tab.
            initUI();
            initOrganRankingView();
            initProjectRankingView();
            initOrganInRankingView();
            initData();
            getMakingProjectUnitList(true);
        }
        // Logged on every onCreateView call, including calls that reuse the cached view.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null));
        return mView;
    }

    private void initUI() {
        mBind.ivMarkingHelper.setOnClickListener(this);
        // These two layouts are alternatives. initData attaches only one of them to frameView,
        // depending on the job type.
        objectRankingView = mInflater.inflate(R.layout.layout_home_ranking_homemaking_intraregional_view, null);
        projectRankingView = mInflater.inflate(R.layout.layout_home_ranking_homemaking_comm_view, null);
    }

    public void initData() {
        Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        // With no account or no organization, the frame stays empty and the lists keep their
        // contents.
        if (account == null || account.getOrganizings() == null || account.getOrganizings().size() == 0)
            return;

        if (organInList == null || organList == null || projectList == null) return;
        organInList.clear();
        organList.clear();
        projectList.clear();
        // Only the first organization's job type is consulted. Any value other than "1" or "2"
        // leaves frameView unchanged.
        if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")) {
            mBind.frameView.removeAllViews();
            mBind.frameView.addView(objectRankingView);
        } else if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")) {
            mBind.frameView.removeAllViews();
            mBind.frameView.addView(projectRankingView);
        }
    }

    /**
     * This maps the job type and the selected tab to the roleType sent to the model. Job type "1"
     * gives 2 on tab 0 and 1 on tab 1. Job type "2" gives 0. The event carries the roleType of the
     * request that produced it, which decides the list its response fills.
     */
    public void getMakingProjectUnitList(boolean cache){
        Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        // The same account guard as initData. Without an organization, no request is made and
        // roleType is not touched.
        if (account == null || account.getOrganizings() == null || account.getOrganizings().size() == 0)
            return;
        if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")) {
            if (mTabLayout.getCurrentTab() == 0) {
                roleType = 2;
            } else {
                roleType = 1;
            }
        } else if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")) {
            roleType = 0;
        }
        // The result does not come back here. It arrives later through
        // onGetMakingProjectUnitListEvent.
        homeRankingModel.getMakingProjectUnitList(roleType);
    }

    private void initOrganRankingView() {
        organRankingView = mInflater.inflate(R.layout.layout_home_ranking_homemaking_organ_view, null);
        organInRankingView = mInflater.inflate(R.layout.layout_home_ranking_homemaking_organ_in_view, null);
        // The tabs and their frame live inside objectRankingView, so they exist even when the
        // job-type-"2" layout is the one shown.
        mOrganFrameView = objectRankingView.findViewById(R.id.frame_view);
        mTabLayout = objectRankingView.findViewById(R.id.tabs);
        mTitleList.clear();
        mTitleList.add(new TabEntity("区域排名"));
        mTitleList.add(new TabEntity("区域内项目排名"));
        // The area-ranking panel is attached first, which matches tab 0 as the starting tab.
        mOrganFrameView.addView(organRankingView);
        mTabLayout.setTabData(mTitleList);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        mOrganFrameView.removeAllViews();
                        mOrganFrameView.addView(organRankingView);
                        // A fetch runs only when the panel has no rows yet. Switching back to a
                        // filled tab just swaps the view. The listener reads the list fields at
                        // selection time, so it sees the lists that were replaced later in setup.
                        if (organList.size() == 0) getMakingProjectUnitList(true);
                        JSONObject organObject = new JSONObject();
                        try {
                            organObject.put("排名方式", "区域排名");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", organObject));
                        break;
                    case 1:
                        mOrganFrameView.removeAllViews();
                        mOrganFrameView.addView(organInRankingView);
                        // An in-area response with no ranking rows leaves organInList empty, so
                        // every later switch to this tab requests again.
                        if (organInList.size() == 0) getMakingProjectUnitList(true);
                        JSONObject organInObject = new JSONObject();
                        try {
                            organInObject.put("排名方式", "区域内项目排名");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", organInObject));

                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // The adapter is built over organList, which is never reassigned, so in-place updates from
        // the event handler show up after notifyDataSetChanged.
        organAdapter = new HomemakingOrganAdapter(BeeFrameworkApp.getInstance().mainActivity, organList);
        mOrganTxtAvg = organRankingView.findViewById(R.id.txt_avg);
        mOragnRankView = organRankingView.findViewById(R.id.rankView);
        mOragnRankView.setAdapter(organAdapter);
    }

    private void initOrganInRankingView() {
        mTxtTotalAvg = organInRankingView.findViewById(R.id.txt_total_avg);
        mTxtHouseholds = organInRankingView.findViewById(R.id.txt_households);
        mTxtIncome = organInRankingView.findViewById(R.id.txt_income);
        // The list is replaced before the adapter is created. From here on, this exact object must
        // be mutated and not reassigned, or the adapter would keep showing the old list.
        organInList = new ArrayList<>();
        organInAdapter = new HomemakingObjectAdapter(BeeFrameworkApp.getInstance().mainActivity, organInList);
        mOrganInRankView = organInRankingView.findViewById(R.id.rankView);
        mOrganInRankView.setAdapter(organInAdapter);
    }

    private void initProjectRankingView() {
        mProjectTxtAvg = projectRankingView.findViewById(R.id.txt_total_avg);
        // The same rule as organInList applies: projectAdapter holds this instance, so later
        // updates use clear and addAll.
        projectList = new ArrayList<>();
        projectAdapter = new HomemakingOrganAdapter(BeeFrameworkApp.getInstance().mainActivity, projectList);
        mProjectRankView = projectRankingView.findViewById(R.id.rankView);
        mProjectRankView.setAdapter(projectAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the helper icon is registered with this listener, in initUI, so it is the only
            // id handled.
            case R.id.ivMarkingHelper:
                startActivity(new Intent(BeeFrameworkApp.getInstance().mainActivity, HomeMakingHelperActivity.class));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMakingProjectUnitListEvent(GetMakingProjectUnitListEvent event) {
        // getWhat gives the request stage. 1 shows the loading indicator, 2 delivers a response,
        // and 3 only hides the indicator.
        switch (event.getWhat()) {
            case 1:
                // The indicator is shown only while the fragment is visible to the user. A hidden
                // fragment still gets hideLoading calls for stages 2 and 3.
                if (getUserVisibleHint() && isVisible()) {
                    showLoading(getActivity());
                }
                break;
            case 2:
                hideLoading();
                HomeMakingOrganResp homeMakingOrganResp = event.getArg3();
                if (homeMakingOrganResp != null) {
                    // The request's roleType selects the target. 0 is the project list, 1 is the
                    // in-area project list with its totals, and 2 is the area list.
                    switch (event.getArg1()) {
                        // For the project list, a non-null ranking replaces the rows even when it
                        // is empty. The other two cases keep the old rows when the new ranking is
                        // empty.
                        case 0:
                            if (homeMakingOrganResp.getObjectRanking() != null) {
                                projectList.clear();
                                projectList.addAll(homeMakingOrganResp.getObjectRanking());
                                projectAdapter.notifyDataSetChanged();
                                //人均项目平均
                                if (homeMakingOrganResp.getObjectAvg() != null) {
                                    mProjectTxtAvg.setText(homeMakingOrganResp.getObjectAvg().getAvgPrice());
                                }
                            }
                            break;
                        case 1:
                            // The totals, and the list below them, are updated only when both the
                            // average and its detail info are present. A response without detail
                            // info leaves the whole in-area panel unchanged.
                            if (homeMakingOrganResp.getObjectAvg() != null && homeMakingOrganResp.getObjectAvg().getDetailInfo() != null) {
                                //总收入
                                mTxtIncome.setText(homeMakingOrganResp.getObjectAvg().getDetailInfo().getTotalIncome());
                                //人均
                                mTxtTotalAvg.setText(homeMakingOrganResp.getObjectAvg().getAvgPrice());
                                //家庭数
                                mTxtHouseholds.setText(homeMakingOrganResp.getObjectAvg().getDetailInfo().getCurrHome());

                                if (homeMakingOrganResp.getObjectRanking() != null && homeMakingOrganResp.getObjectRanking().size() > 0) {
                                    organInList.clear();
                                    organInList.addAll(homeMakingOrganResp.getObjectRanking());
                                    organInAdapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        case 2:
                            // An empty or missing ranking leaves the old rows and the old average
                            // in place.
                            if (homeMakingOrganResp.getObjectRanking() != null && homeMakingOrganResp.getObjectRanking().size() > 0) {
                                organList.clear();
                                organList.addAll(homeMakingOrganResp.getObjectRanking());
                                organAdapter.notifyDataSetChanged();
                                if (homeMakingOrganResp.getObjectAvg() != null) {
                                    mOrganTxtAvg.setText(homeMakingOrganResp.getObjectAvg().getAvgPrice());
                                }
                            }
                            break;
                    }
                    // These labels are updated for every non-null response, whatever its roleType.
                    // For example, an updateTime of "x" displays as the prefix followed by "x".
                    mBind.tvTime.setText(homeMakingOrganResp.getText());
                    mBind.tvUpdateTime.setText("数据更新时间：" + homeMakingOrganResp.getUpdateTime());
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }
}
