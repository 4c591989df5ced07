/*
 * Shows the homemaking-service ranking screen, whose layout depends on the job type of the stored
 * account's first organizing entry. Job type "1" gets a two-tab view with a region ranking and a
 * project ranking within the region; job type "2" gets a single community ranking view.
 * onCreateView builds all views, lists and adapters once. prepareData then chooses the visible
 * view, and getMakingProjectUnitList asks HomeRankingModel for data using a role code derived from
 * the job type and the selected tab. The reply callback refills the list and the average text for
 * that role in place, and tab switches swap the visible child and refetch only when that tab's
 * list is empty.
 */
package com.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.home.activity.HomeMakingHelperActivity;
import com.home.adapter.HomemakingObjectAdapter;
import com.home.adapter.HomemakingOrganAdapter;
import com.home.entry.HomeMakingOrganRankResp;
import com.home.entry.HomeMakingOrganResp;
import com.home.model.HomeRankingModel;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomemakingFragment extends BaseFragment implements View.OnClickListener {
    private FrameLayout mFrameView;
    private ListView mProjectRankView;
    private ListView mOrganInRankView;
    private ListView mOragnRankView;
    private TextView mTxtHouseholds;
    private TextView mTxtIncome;
    private TextView mTxtTotalAvg;
    private TextView mProjectTxtAvg;
    private TextView mOrganTxtAvg;
    /**
     * Adapter for the second tab; organInList is cleared and refilled in place after being handed
     * to it, and then the adapter is notified.
     */
    private HomemakingObjectAdapter organInAdapter;
    private List<HomeMakingOrganRankResp> organInList;
    private HomemakingOrganAdapter organAdapter;
    private List<HomeMakingOrganRankResp> organList;
    private List<HomeMakingOrganRankResp> projectList;
    private HomemakingOrganAdapter projectAdapter;
    private View mView;
    private LayoutInflater mInflater;
    private View objectRankingView;//项目菜单
    private View projectRankingView;//社区菜单
    private TextView mTxtUpdateTime;
    private TextView mTxtTime;
    private View organRankingView;//客商
    private View organInRankingView;//项目内客商
    private FrameLayout mOrganFrameView;
    private CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    /**
     * Set true on the first onCreateView and never reset in this class.
     */
    public boolean isShowFragment=false;
    /**
     * Role code sent with each request and read again when the reply arrives. It is 2 for job type
     * "1" on tab 0, 1 for job type "1" on tab 1, and 0 for job type "2".
     */
    private int roleType;
    private HomeRankingModel makingModel;
    private ImageView mImgMakingHelper;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view and all ranking views are built only on the first call. Later calls return
        // the cached mView, so the lists and adapters are kept.
        if(mView==null){
            mInflater=inflater;
            isShowFragment=true;
            mView=inflater.inflate(R.layout.homemaking_fragment,null);
            // Setting even a null listener makes the root clickable, so touches on its empty areas
            // stop at this view instead of passing through.
            mView.setOnClickListener(null);
            // Order matters. prepareView inflates the two top-level views that the next two
            // methods search. propreOrganRankingView inflates the view that
            // propreOrganInRankingView searches and creates mTabLayout. All three lists must exist
            // before prepareData and the first request run.
            prepareView();
            propreOrganRankingView();
            propreProjectRankingView();
            propreOrganInRankingView();
            prepareData();
            getMakingProjectUnitList(true);
        }
        // The analytics event is sent on every onCreateView call, not only the first.
        BeeFrameworkApp.mAppStatistic.
                clickEvent(new ZhuGeiIoEventParams(
                        "首页-排名-进入社区增值服务（N）-家政服务", null));
        return mView;
    }

    private void prepareView() {
        mTxtTime = (TextView) mView.findViewById(R.id.txt_time);
        mImgMakingHelper = (ImageView) mView.findViewById(R.id.img_making_helper);
        mImgMakingHelper.setOnClickListener(this);
        mTxtUpdateTime= (TextView) mView.findViewById(R.id.txt_update_time);
        mFrameView=(FrameLayout)mView.findViewById(R.id.frame_view);
        objectRankingView=mInflater.inflate(R.layout.homemaking_intraregional_view,null);
        projectRankingView=mInflater.inflate(R.layout.homemaking_comm_view,null);
    }

    /**
     *初始化数据
     */
    public void prepareData() {
        Account account= SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        // Nothing happens unless the stored account has at least one organizing entry, and only
        // the first entry's job type is used.
        if (account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()!=0){
            // The lists are cleared only when all three exist, which onCreateView ensures by
            // creating them first. A job type other than "1" or "2" leaves the frame as it was.
            if (organInList!=null&&organList!=null&&projectList!=null){
                organInList.clear();
                organList.clear();
                projectList.clear();
                if(account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")){
                    // Removing first keeps exactly one ranking view in the frame and avoids adding
                    // a view that already has this parent, which Android rejects.
                    mFrameView.removeAllViews();
                    mFrameView.addView(objectRankingView);
                }else if(account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")){
                    mFrameView.removeAllViews();
                    mFrameView.addView(projectRankingView);
                }
            }
        }
    }
    /**
     * 调用项目接口
     */
    public void getMakingProjectUnitList(boolean isShowLoading) {
        Account account= SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        if (account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()!=0){
            // Job type "1" takes its role from the selected tab, so tab 1 gives roleType 1. Any
            // job type other than "1" or "2" keeps the previous roleType, which is 0 at first.
            if(account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")){
                if (mTabLayout.getCurrentTab()==0){
                    roleType=2;
                }else{
                    roleType=1;
                }
            }else if(account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")){
                roleType=0;
            }
            // Every caller here passes true; the spinner is dismissed in the reply callback.
            if (isShowLoading){
                showLoading(BeeFrameworkApp.getInstance().mainActivity);
            }
            // The model is created on first use and reused for later requests.
            if(makingModel==null){
                makingModel=new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
            }
            makingModel.getMakingProjectUnitList(roleType);
            makingModel.getMakingOrganUnitListListener(new OnSuccessDataListener<HomeMakingOrganResp>() {
                @Override
                public void onSuccessData(int code, String message, HomeMakingOrganResp data) {
                    // Runs for every reply, including failures and null data, so any reply clears
                    // the spinner.
                    hideLoading();
                    // Only code 0 with data counts as success; on any other reply the lists and
                    // texts keep their last values.
                    if (code==0&&data!=null){
                        // The switch reads the roleType field as it is when the reply arrives, and
                        // the rows go to that role's list, so role 2 fills organList.
                        switch (roleType){
                            case 0:
                                if (data.getObjectRanking()!=null){
                                    // Clearing and then adding keeps the same list object that was
                                    // given to projectAdapter, and notifying the adapter redraws
                                    // the rows.
                                    projectList.clear();
                                    projectList.addAll(data.getObjectRanking());
                                    projectAdapter.notifyDataSetChanged();
                                    if (data.getObjectAvg()!=null){
                                        mProjectTxtAvg.setText(data.getObjectAvg().getAvgPrice());
                                    }
                                }
                                break;
                            case 1:
                                // Role 1 checks the average first; detail info and the ranking
                                // list are each used only when present.
                                if (data.getObjectAvg()!=null){
                                    if (data.getObjectAvg().getDetailInfo()!=null){
                                        mTxtIncome.setText(data.getObjectAvg().getDetailInfo().getTotalIncome());
                                    }
                                    mTxtTotalAvg.setText(data.getObjectAvg().getAvgPrice());
                                    if (data.getObjectAvg().getDetailInfo()!=null){
                                        mTxtHouseholds.setText(data.getObjectAvg().getDetailInfo().getCurrHome());
                                    }
                                    if (data.getObjectRanking()!=null){
                                        organInList.clear();
                                        organInList.addAll(data.getObjectRanking());
                                        organInAdapter.notifyDataSetChanged();
                                    }
                                }
                                break;
                            case 2:
                                if (data.getObjectRanking()!=null){
                                    organList.clear();
                                    organList.addAll(data.getObjectRanking());
                                    organAdapter.notifyDataSetChanged();
                                    if (data.getObjectAvg()!=null){
                                        mOrganTxtAvg.setText(data.getObjectAvg().getAvgPrice());
                                    }
                                }
                                break;
                        }
                        // The period text and the update time are set for every role whenever a
                        // reply succeeds.
                        mTxtTime.setText(data.getText());
                        mTxtUpdateTime.setText("数据更新时间："+data.getUpdateTime());
                    }
                }
            });
        }
    }
    /**
     * 客商排名视图
     */
    private void propreOrganRankingView() {
        organRankingView=mInflater.inflate(R.layout.homemaking_organ_view,null);
        organInRankingView=mInflater.inflate(R.layout.homemaking_organ_in_view,null);
        //项目区域排名
        mOrganFrameView=(FrameLayout)objectRankingView.findViewById(R.id.frame_view);
        mTabLayout = (CommonTabLayout) objectRankingView.findViewById(R.id.tabs);
        mTitleList.clear();
        mTitleList.add(new TabEntity("区域排名"));
        mTitleList.add(new TabEntity("区域内项目排名"));
        mOrganFrameView.addView(organRankingView);
        // Tab 0 is the region ranking and tab 1 the project ranking within the region;
        // getMakingProjectUnitList maps these positions to roleType 2 and 1.
        mTabLayout.setTabData(mTitleList);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){
                    case 0:
                        mOrganFrameView.removeAllViews();
                        mOrganFrameView.addView(organRankingView);
                        // A refetch happens only while this tab's list is still empty, so
                        // switching back to a filled tab reuses its rows.
                        if (organList.size()==0){
                            getMakingProjectUnitList(true);
                        }
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // The JSON property records the chosen ranking mode. A JSONException
                            // only prints a stack trace, and the event is still sent.
                            jsonObject.put("排名方式","区域排名");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.
                                clickEvent(new ZhuGeiIoEventParams(
                                        "首页-排名-进入社区增值服务（N）-家政服务", jsonObject));
                        break;
                    case 1:
                        mOrganFrameView.removeAllViews();
                        mOrganFrameView.addView(organInRankingView);
                        if (organInList.size()==0){
                            getMakingProjectUnitList(true);
                        }
                        JSONObject jsonObject1 = new JSONObject();
                        try {
                            jsonObject1.put("排名方式","区域内项目排名");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        BeeFrameworkApp.mAppStatistic.
                                clickEvent(new ZhuGeiIoEventParams(
                                        "首页-排名-进入社区增值服务（N）-家政服务", jsonObject1));
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // organList is created here and later refilled in place by roleType 2 replies.
        organList=new ArrayList<>();
        organAdapter=new HomemakingOrganAdapter(BeeFrameworkApp.getInstance().mainActivity,organList);
        mOrganTxtAvg=(TextView)organRankingView.findViewById(R.id.txt_avg);
        mOragnRankView=(ListView)organRankingView.findViewById(R.id.rankView);
        mOragnRankView.setAdapter(organAdapter);
    }
    /**
     * 项目区域内项目排名视图
     */
    private void propreOrganInRankingView() {
        mTxtTotalAvg=(TextView)organInRankingView.findViewById(R.id.txt_total_avg);
        mTxtHouseholds=(TextView)organInRankingView.findViewById(R.id.txt_households);
        mTxtIncome=(TextView)organInRankingView.findViewById(R.id.txt_income);
        // organInList is refilled by roleType 1 replies, whose average, total income and household
        // count go to the three text views above.
        organInList=new ArrayList<>();
        organInAdapter=new HomemakingObjectAdapter(BeeFrameworkApp.getInstance().mainActivity,organInList);
        mOrganInRankView=(ListView)organInRankingView.findViewById(R.id.rankView);
        mOrganInRankView.setAdapter(organInAdapter);
    }

    /**
     * 项目社区排名视图
     */
    private void propreProjectRankingView() {
        mProjectTxtAvg = (TextView) projectRankingView.findViewById(R.id.txt_total_avg);
        // projectList backs the community view used for job type "2" and is refilled by roleType 0
        // replies.
        projectList=new ArrayList<>();
        projectAdapter=new HomemakingOrganAdapter(BeeFrameworkApp.getInstance().mainActivity,projectList);
        mProjectRankView=(ListView)projectRankingView.findViewById(R.id.rankView);
        mProjectRankView.setAdapter(projectAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_making_helper:
                // The helper button opens HomeMakingHelperActivity; other clicks are ignored.
                Intent intent = new Intent(BeeFrameworkApp.getInstance().mainActivity,HomeMakingHelperActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
