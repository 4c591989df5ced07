/*
 * Shows an honor ranking screen for organizations (type 0) or persons (type 1), each ranked either
 * for the month (periodType 1) or cumulatively (periodType 0). onCreate reads the type from the
 * intent and requests the tab titles through HonorModel. Replies arrive as EventBus events on the
 * main thread. The tab reply fills the tab bar and then requests the top-three banner and the
 * first page of the list. The fields type, periodType and page are shared by every request and
 * reply; the list handlers read page when the reply arrives to decide between replacing and
 * appending. Analytics residence timers are started per type/period pair and stopped through
 * hisType and hisPeriodType.
 */
package com.module.home.honor.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.banner.BannerLayout;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeHonorMainBinding;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.module.home.honor.bean.HonorListResp;
import com.module.home.honor.bean.HonorTopRankingResp;
import com.module.home.honor.bean.HonorTopResp;
import com.module.home.honor.event.GetHomeHonorOrganListEvent;
import com.module.home.honor.event.GetHomeHonorPersonListEvent;
import com.module.home.honor.event.GetHonorOrganThreeEvent;
import com.module.home.honor.event.GetHonorPersonThreeEvent;
import com.module.home.honor.event.GetHonorTopEvent;
import com.module.home.honor.model.HonorModel;
import com.module.home.honor.view.adapter.HonorAdapter;
import com.module.home.honor.view.adapter.HonorBannerAdapter;
import com.module.home.honor.view.widget.HonorOrganizationDialog;
import com.module.main.bean.TabEntity;
import com.module.mine.area.bean.MultiOrganzationListResp;
import com.module.mine.area.event.GetMultiOrganizingsListEvent;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 光荣榜
 */

@Route(path = "/home/honor/HonorActivity")
public class HonorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used to filter GetMultiOrganizingsListEvent so that only replies whose request tag equals
     * this simple class name are handled.
     */
    private static final String TAG = HonorActivity.class.getSimpleName();

    ActivityHomeHonorMainBinding mBind;
    private HonorAdapter honorAdapter; //光荣榜列表的adapter
    private HonorModel honorModel;

    /**
     * Rebuilt from scratch on every tab-title reply and handed to the tab bar.
     */
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();  //切换头部tab
    /**
     * Passed to HonorAdapter when it is built and afterwards only cleared or appended to, never
     * reassigned, so notifyDataSetChanged always refers to this same list.
     */
    private List<HonorTopRankingResp> honorRankingList = new ArrayList<>();  //光荣榜列表item的list
    /**
     * Cleared and refilled on every banner reply, then wrapped in a freshly built
     * HonorBannerAdapter.
     */
    private List<HonorTopRankingResp> bannerList = new ArrayList<>();        //轮播列表item的list
    private BannerLayout bannerLayout;
    private View headerView; //头部布局

    private LayoutInflater mInflater;
    private View fake_status_bar;

    /**
     * The initial 1 is overwritten in initData by the intent extra, which defaults to 0 when
     * absent.
     */
    private int type = 1;  // 0 机构 1个人
    private int periodType = 1;  // 0 累积排名 1本月排名
    /**
     * One-based page number. Every type or tab switch resets it to 1, and load-more raises it by
     * one.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The value -1 matches no case in zhuGeiIoStop, so the first call to zhuGeiIoEventParams stops
     * nothing and only starts a timer.
     */
    private int hisType = -1; // 上一次的上报类型
    private int hisPeriodType = -1;

    /**
     * tabType is stored under "type" and read back by initData. FLAG_ACTIVITY_NEW_TASK lets a
     * context that is not an Activity start this screen.
     */
    public static Intent makeIntent(Context context,int tabType){
        Intent intent = new Intent(context,HonorActivity.class);
        intent.putExtra("type",tabType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceStata) {
        super.onCreate(savedInstanceStata);
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_home_honor_main);
        // The model is built with the application context rather than this Activity.
        honorModel = new HonorModel(mContext.getApplicationContext());
        // initUI must run first: it assigns fake_status_bar, which updateStatusHeight uses, and
        // the click and tab listeners. initData must run before getHonorTop because it sets the
        // type that the request sends.
        initUI();
        initData();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        getHonorTop();
    }

    private void initData(){
        // A value other than 0 or 1 skips the switch and leaves both title buttons unselected.
        // Later requests test only type == 0, so such a value behaves like the person board.
        type = getIntent().getIntExtra("type",0);
        switch (type){
            case 0 :
                mBind.btnTitleOrgan.setSelected(true);
                mBind.btnTitlePerson.setSelected(false);
                mBind.btnTitleOrgan.setTextColor(ContextCompat.getColor( this, com.evlenor.router.R.color.white));
                mBind.btnTitlePerson.setTextColor(ContextCompat.getColor( this, R.color.text_color));
                periodType = 1;   // 默认打开是 本月排名
                break;
            case 1 :
                mBind.btnTitleOrgan.setSelected(false);
                mBind.btnTitlePerson.setSelected(true);
                mBind.btnTitleOrgan.setTextColor(ContextCompat.getColor( this, R.color.text_color));
                mBind.btnTitlePerson.setTextColor(ContextCompat.getColor( this, com.evlenor.router.R.color.white));
                periodType = 1;   // 默认打开是 本月排名
                break;
        }
        // On the first call hisType is still -1, so only a start event is sent.
        zhuGeiIoEventParams();
    }

    // 诸葛io  区域排名-光荣榜-区域排名
    private void zhuGeiIoEventParams(){
        // Stops the previous pair's timer before starting the new one. For example, moving from
        // (1,1) to organization sends a stop for the person-monthly label and a start for the
        // organization-monthly label.
        zhuGeiIoStop();
        // A type other than 0 or 1 starts no timer but is still recorded below, so the next stop
        // also sends nothing.
        switch (type){
            case 0 :
                if (periodType == 0){
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域累计排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域累计排名", null), "start");
                }else{
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域月度排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域月度排名", null), "start");
                }
                break;
            case 1 :
                if (periodType == 0){
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人累计排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人累计排名", null), "start");
                }else{
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人月度排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人月度排名", null), "start");
                }
                break;
        }
        // The pair recorded here is what zhuGeiIoStop and onStop later close.
        hisType = type;
        hisPeriodType = periodType;
    }

    private void zhuGeiIoStop(){
        switch (hisType){
            case 0 :
                if (hisPeriodType == 0){
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域累计排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域累计排名", null), "stop");
                }else{
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域月度排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-区域排名-区域月度排名", null), "stop");
                }
                break;
            case 1 :
                if (hisPeriodType == 0){
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人累计排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人累计排名", null), "stop");
                }else{
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人月度排名", null));
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-光荣榜-个人排名-个人月度排名", null), "stop");
                }
                break;
        }
    }

    private void initUI() {
        mBind.ivBack.setOnClickListener(this);
        mBind.ivRight.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mBind.btnTitleOrgan.setOnClickListener(this);
        mBind.btnTitlePerson.setOnClickListener(this);

        //头部布局
        headerView = getLayoutInflater().inflate(R.layout.layout_home_honor_header_view, null);
        bannerLayout = headerView.findViewById(R.id.recycler);

        //初始化列表数据
        honorAdapter = new HonorAdapter(this, honorRankingList);
        // Pull-to-refresh is off and load-more is on at first. Each list reply then switches
        // load-more on or off by comparing page with the page count.
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(false);
        mBind.xlistview.loadMoreHide();

        mBind.xlistview.addHeaderView(headerView);
        mBind.xlistview.setAdapter(honorAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getHomeHonorList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // page is bumped before the request; a failed request rolls it back.
                page++;
                getHomeHonorList(false);

            }
        }, 0);

        mInflater = LayoutInflater.from(this);
        //tab切换
        mBind.tabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        periodType = 1;
                        break;
                    case 1:
                        periodType = 0;
                        break;
                }
                // The analytics pair is switched before the requests go out. page is reset before
                // the list request because the reply clears the list only when page is 1.
                zhuGeiIoEventParams();
                page = 1;
                getHonorThree();
                getHomeHonorList(true);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    //获取光荣榜tab
    private void getHonorTop() {
        showLoading();
        // The reply handler onGetHonorTopEvent then chains the banner and list requests, so this
        // one call refreshes the whole screen.
        honorModel.getHonorTop(type);
    }

    //获取三个轮播图列表
    private void getHonorThree() {
        // The banner request takes only periodType; the board is chosen by type.
        if (type == 0) {   //光荣榜类型 ：机构
            honorModel.getHonorOrganThree(periodType); //光荣榜类型    0- 累积排名，1- 本月排名
        } else {
            honorModel.getHonorPersonThree(periodType);
        }
    }

    // 获取光荣榜列表
    private void getHomeHonorList(boolean isShowDialog) {
        // Only full reloads show the loading overlay. Load-more and refresh pass false.
        if (isShowDialog) {
            showLoading();
        }
        if (type == 0) {   //光荣榜类型 ：机构
            honorModel.getHomeHonorOrganList(periodType, page, pageSize);
        } else {
            honorModel.getHomeHonorPersonList(periodType, page, pageSize);// 下面那个列表
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:  // 返回
                finish();
                break;
            case R.id.ivRight:  //帮助
                startActivity(new Intent(this,HonorHelperActivity.class));
                break;
            case R.id.btnTitleOrgan://点击切换为机构
                mBind.btnTitleOrgan.setSelected(true);
                mBind.btnTitlePerson.setSelected(false);
                mBind.btnTitleOrgan.setTextColor(ContextCompat.getColor( this, com.evlenor.router.R.color.white));
                mBind.btnTitlePerson.setTextColor(ContextCompat.getColor( this, R.color.text_color));
                // Switching board resets page to 1 and the period to monthly, selects the first
                // tab, moves the analytics timer, and then refetches the tab titles. The tab reply
                // in turn reloads the banner and the list.
                type = 0;
                page = 1;
                periodType = 1;
                mBind.tabs.setCurrentTab(0);
                zhuGeiIoEventParams();
                getHonorTop();
                break;
            case R.id.btnTitlePerson: //点击切换为个人
                mBind.btnTitleOrgan.setSelected(false);
                mBind.btnTitlePerson.setSelected(true);
                mBind.btnTitleOrgan.setTextColor(ContextCompat.getColor( this, R.color.text_color));
                mBind.btnTitlePerson.setTextColor(ContextCompat.getColor( this, com.evlenor.router.R.color.white));
                type = 1;
                page = 1;
                periodType = 1;
                mBind.tabs.setCurrentTab(0);
                zhuGeiIoEventParams();
                getHonorTop();
                break;
            default:
                break;
        }
    }

    /**
     * Closes the running residence timer when the screen leaves the foreground, using the pair
     * recorded in hisType and hisPeriodType.
     */
    @Override protected void onStop() {
        super.onStop();
        zhuGeiIoStop();
    }

    /**
     * Called only from the multi-organization reply when it has at least one organization. It also
     * tells the adapter to stop showing its dialog state, and the dialog's cancel image dismisses
     * it.
     */
    private void MultiOrganizationDialog(MultiOrganzationListResp medalRankingListResp) {
        HonorOrganizationDialog honorOrganizationDialog = new HonorOrganizationDialog(mContext, medalRankingListResp);
        honorOrganizationDialog.show();
        honorAdapter.setIsShowDialog(false);
        honorOrganizationDialog.img_cancel.setOnClickListener(view -> honorOrganizationDialog.dismiss());
    }

//--------------------------------------------接口回调----------------------------------------------------------//

    //1、光荣榜切换接口回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHonorTopEvent(GetHonorTopEvent bean) {
        // For each event, what 1 shows the loading overlay, what 2 hides it and applies arg3, and
        // what 3 only hides it.
        switch (bean.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // When arg3 is null, the tabs stay as they were and neither the banner nor the
                // list is requested.
                if (bean.getArg3() != null) {
                    List<HonorTopResp> honorCountList = bean.getArg3();
                    mTitleList.clear();
                    // One tab per HonorTopResp, using its text, in the order the reply gives.
                    for (HonorTopResp honorTopResp : honorCountList) {
                        mTitleList.add(new TabEntity(honorTopResp.getText()));
                    }
                    mBind.tabs.setTabData(mTitleList);

                    // Both follow-up requests use the type and periodType current at this moment.
                    getHonorThree();
                    getHomeHonorList(true);
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    //2、机构光荣榜的轮播图列表回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHonorOrganThreeEvent(GetHonorOrganThreeEvent bean) {
        switch (bean.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                bannerList.clear();
                // A null payload leaves the banner with an empty list.
                if (bean.getArg3() != null) {
                    bannerList.addAll(bean.getArg3());
                }

                // A new adapter is built for every reply, so the banner picks up the current type.
                // It is restarted at index 0 with auto-play at a duration of 1000.
                HonorBannerAdapter honorBannerAdapter = new HonorBannerAdapter(this, bannerList);
                honorBannerAdapter.setType(type);
                bannerLayout.setAdapter(honorBannerAdapter);
                bannerLayout.setCurrentIndex(0);
                bannerLayout.setisPlaying(true);
                bannerLayout.setAutoPlaying(true);
                bannerLayout.setAutoPlayDuration(1000);
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    //3、个人光荣榜的轮播图列表回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHonorTopEvent(GetHonorPersonThreeEvent bean) {
        switch (bean.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                bannerList.clear();
                if (bean.getArg3() != null) {
                    bannerList.addAll(bean.getArg3());
                }

                HonorBannerAdapter honorBannerAdapter = new HonorBannerAdapter(this, bannerList);
                honorBannerAdapter.setType(type);
                bannerLayout.setAdapter(honorBannerAdapter);
                bannerLayout.setCurrentIndex(0);
                bannerLayout.setisPlaying(true);
                bannerLayout.setAutoPlaying(true);
                bannerLayout.setAutoPlayDuration(1000);
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    //4、点击tab切换机构-机构列表回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeHonorOrganListEvent(GetHomeHonorOrganListEvent bean) {
        switch (bean.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Load-more is stopped only on success; the failure branch below does not call
                // stopLoadMore.
                mBind.xlistview.stopLoadMore();
                // Page 1 replaces the list and later pages append to it.
                if(page == 1){
                    honorRankingList.clear();
                }
                if (bean.getArg3() != null) {
                    HonorListResp honorListResp = bean.getArg3();
                    honorRankingList.addAll(honorListResp.getData());
                    // Example: with getPages() of 3, replies for pages 1 and 2 keep load-more
                    // enabled, and the reply for page 3 disables it. A null arg3 leaves the
                    // load-more setting unchanged.
                    if(page >= honorListResp.getPages()){
                        mBind.xlistview.setPullLoadEnable(false);
                    }else{
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                    honorAdapter.setType(type);
                    honorAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                hideLoading();
                // On failure of the first page the list is emptied; a failed later page is rolled back.
                if (page > 1) {
                    page--;
                } else {
                    honorRankingList.clear();
                }
                honorAdapter.setType(type);
                honorAdapter.notifyDataSetChanged();
                break;
        }
    }

    //5、点击tab切换个人-个人列表回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeHonorPersonListEvent(GetHomeHonorPersonListEvent bean) {
        switch (bean.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                mBind.xlistview.stopLoadMore();
                // Same clear-then-append rule as the organization list: on page 1, stale rows from
                // the other board or period are dropped first.
                if(page == 1){
                    honorRankingList.clear();
                }
                if (bean.getArg3() != null) {
                    HonorListResp honorListResp = bean.getArg3();
                    honorRankingList.addAll(honorListResp.getData());
                    // Load-more stays available while page is below the reported page count. For
                    // example, page 2 of 5 keeps it enabled.
                    if(page >= honorListResp.getPages()){
                        mBind.xlistview.setPullLoadEnable(false);
                    }else{
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                    honorAdapter.setType(type);
                    honorAdapter.notifyDataSetChanged();
                }
                break;
            case 3:
                hideLoading();
                // Example: if the request for page 3 fails, page goes back to 2, so the next
                // load-more asks for page 3 again.
                if (page > 1) {
                    page--;
                } else {
                    honorRankingList.clear();
                }
                honorAdapter.setType(type);
                honorAdapter.notifyDataSetChanged();
                break;
        }
    }


    // 获取多岗位的机构信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMedalRankingListEvent(GetMultiOrganizingsListEvent bean) {
        // Other screens' multi-organization replies carry different tags and are ignored here.
        if (bean.getRequestTag().equals(TAG)) {
            switch (bean.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (bean.getArg3() != null) {
                        MultiOrganzationListResp medalRankingListResp = bean.getArg3();
                        // The dialog opens only when the organizations list is non-null and has at
                        // least one entry.
                        if (medalRankingListResp.getOrganizings() != null && medalRankingListResp.getOrganizings().size() > 0) {
                            MultiOrganizationDialog(medalRankingListResp);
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
