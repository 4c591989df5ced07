/*
 * Builds the home screen, where a top TabLayout swaps one FrameLayout container among three page
 * views: a pull-to-refresh recommendation list with a date, banner and honor-marquee header; a
 * knowledge-menu RecyclerView (应用); and a ViewPager of ranking fragments (排名), whose tab is left
 * out when the account's first organization has type "3". Data is requested through model objects,
 * and the results come back as EventBus events that the @Subscribe methods handle on the main
 * thread by refilling shared lists and notifying adapters; several lists are first seeded from
 * SharePreferenceHelper caches. onCreateView builds everything once and returns the same view on
 * later calls, and prepareAllDate starts the network loads. Residence-time analytics are kept as
 * start/stop pairs by zhuGeiIoEventParams and zhuGeiIoEventRankingParams, using the last tab and
 * ranking page recorded by the listeners and by onStart/onStop.
 */
package com.module.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.adapter.MyPagerAdapter;
import com.base.app.BeeFrameworkApp;
import com.base.util.DateUtils;
import com.base.util.GsonTypeAdapter;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.UIUtil;
import com.base.util.Utils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.BadgeView;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeMainBinding;
import com.evlenor.router.RouterActionJump;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.module.home.ai.view.activity.AiRobotActivity;
import com.module.home.app.bean.KnowledgeMenuListResp;
import com.module.home.app.event.GetKnowledgeMenuListEvent;
import com.module.home.app.event.KnowledgeMenuClickEvent;
import com.module.home.app.model.AppBipModel;
import com.module.home.app.view.activity.WebViewActivity;
import com.module.home.app.view.adapter.KnowledgeAdapter;
import com.module.home.honor.bean.HomeHonorResp;
import com.module.home.honor.event.GetHomeHonorEvent;
import com.module.home.honor.model.HonorModel;
import com.module.home.honor.view.activity.HonorActivity;
import com.module.home.message.view.activity.MessageActivity;
import com.module.home.ranking.bean.HomeRankingTabsResp;
import com.module.home.ranking.event.GetRankingTabsEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.fragment.ChargeRateFragment;
import com.module.home.ranking.view.fragment.CollectionRateFragment;
import com.module.home.ranking.view.fragment.HomemakingFragment;
import com.module.home.ranking.view.fragment.OwnerSatisfactionFragment;
import com.module.home.ranking.view.fragment.RecoveryRateFragment;
import com.module.home.ranking.view.fragment.ServiceOnlineFragment;
import com.module.home.ranking.view.fragment.TheoryReceivableFragment;
import com.module.home.recommend.bean.RecommendListResp;
import com.module.home.recommend.bean.RecommendResp;
import com.module.home.recommend.event.EbusCookieRefresh;
import com.module.home.recommend.event.GetBannerListEvent;
import com.module.home.recommend.event.GetRecommendListEvent;
import com.module.home.recommend.model.RecommendModel;
import com.module.home.recommend.view.adapter.RecommendAdapter;
import com.module.main.bean.TabEntity;
import com.module.main.event.RefreshAllDataEvent;
import com.module.main.view.activity.MainActivity;
import com.module.main.view.activity.RecomandationDetailActivity;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;
import com.sunfusheng.marqueeview.MarqueeView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under the router path shown, so it can be created through ARouter by path. It
 * implements OnClickListener for the retry, voice and message buttons, and OnScrollListener so
 * that scrolling the recommend list can fade the floating top bar in and out.
 */
@Route(path = "/home/app/HomeNewFragment")
public class HomeNewFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener{

    private static final String TAG = HomeNewFragment.class.getSimpleName();
    /**
     * Root view cached across onCreateView calls; once it is non-null, onCreateView returns it
     * without rebuilding, so every init step below runs at most once per fragment instance.
     */
    private View mView;

    private XListView recommend_list;
    private MarqueeView marqueeView;
    /**
     * mRlNodataView is shown when a successful recommend load leaves the list empty;
     * mRlLoginRankinglist is the honor-marquee row in the list header, visible only while honor
     * data has items.
     */
    private RelativeLayout mRlNodataView,mRlLoginRankinglist;
    /**
     * Error view for a failed recommend request (event what 3); the btnReset click hides it again
     * and retries.
     */
    private LinearLayout mLltErrorDataView;

    private View headerView;
    private TextView mTextdate,mBtnReset;
    private ImageView mImageNoData,mBtnAsr;
    private Button mBtnRefresh;
    private TextView mTxtNoData,mTextAdvertising;


    private RecyclerView mHeadquartersListview;
    private KnowledgeAdapter mHomeHeadquartersAdapter;
    /**
     * Backing list for the knowledge-menu adapter: created in prepareHeadQuarts, seeded from cache
     * by getHeadquarterCatch and replaced on each successful GetKnowledgeMenuListEvent; the 应用 tab
     * fetches again only while it is empty.
     */
    private List<KnowledgeMenuListResp> mHomeHeadquartersResps;


    /**
     * Styled marquee lines; onGetHomeHonorEvent clears and fills this and homeHonorResps together,
     * so a marquee click position indexes the matching HomeHonorResp.
     */
    private List<CharSequence> marqueeInfo;
    private  List<HomeHonorResp> homeHonorResps =new ArrayList<>();

    private HonorModel honorModel;

    /**
     * One-based page of the recommend list: refresh and reloads set it to 1, so the response
     * replaces the list; load-more increments it, so the response is appended. pageSize is the
     * item count per request.
     */
    private int page = 1;
    private int pageSize = 3;

    private List<RecommendResp> recommendRespList = new ArrayList<>();

    private RecommendModel recommendModel;
    private RecommendAdapter recommendAdapter;

    private LayoutInflater mInflater;
    private boolean isError = false;

    private FrameLayout.LayoutParams mContainerChildLayoutParams;

    private View mRecommendView,mHeadquartersView, mRankingView;

    private View mRlRecommendBg;
    private ViewPager mViewPagerRanking;
    /**
     * Title and fragment lists handed to MyPagerAdapter in initRanking; they are only ever cleared
     * and refilled in place, never reassigned, and initRankingTabs notifies the adapter
     * afterwards.
     */
    private List<String> mRankTitleList = new ArrayList<>();
    private ArrayList<Fragment> mRankFragments = new ArrayList<>();

    private CollectionRateFragment mCollectionRateFragment;//收缴率排名
    private RecoveryRateFragment mRecoveryRateRateFragment;//追缴率排名
    private OwnerSatisfactionFragment mOwerSatisfactionFragment;//业主满意度
    private HomemakingFragment mHomemakingFragment;//家政服务
    private TheoryReceivableFragment mTheoryReceivableFragment;//物业费应收排名
    private ServiceOnlineFragment mServiceOnlineFragment;//服务线上化
    private ChargeRateFragment mChargeRateFragment;//综合收费率


    /**
     * Ranking tab definitions from the server or cache, in page order; each entry's getType picks
     * which preallocated fragment is shown for that page.
     */
    private List<HomeRankingTabsResp> rankingTabs = new ArrayList<>();
    /**
     * Index of the ranking tab whose title is currently bold; onPageSelected un-bolds it before
     * moving it, and onGetRankingTabsEvent shows or hides the loading dialog only when it is
     * non-zero.
     */
    private int selectedPosition;

    /**
     * choiceRankingIndex is the type of the ranking page now shown (or its raw position when
     * rankingTabs has no entry for it); oldChoiceRankingIndex is the previous one. Together they
     * pick which ranking residence event to start and which to stop.
     */
    private int choiceRankingIndex;
    private int oldChoiceRankingIndex;


    private int statusBarHeight;
    TabEntity rankingTabEntity;
    FragmentHomeMainBinding mBind;
    //悬停布局高度
    private int mTopHeight;
    /**
     * Current scroll offset of the recommend list from getScrollY, refreshed on every onScroll and
     * read by setScrollTopBackgroundColor.
     */
    private int mScrollHeight;
    /**
     * Natural height of the recommend header background minus 12dp, measured at the end of
     * initRecommendView.
     */
    private int mMarginTop;
    Account account;
    /**
     * Type of the account's first organization; "3" removes the ranking tab and hides the
     * voice-assistant button. changedUI overwrites it when a RefreshAllDataEvent arrives.
     */
    String organType;

    private HomeRankingModel rankingModel;

    /**
     * Top tab whose residence event was last started (0 推荐, 1 应用, 2 排名); zhuGeiIoEventParams
     * compares it with the newly selected tab to decide what to stop.
     */
    private int zhuGeiIoTimeIndex;
    /**
     * True only while onStop runs zhuGeiIoEventParams, which forces zhuGeiIoEventRankingParams
     * into its stop-only branch even though the ranking tab is still selected.
     */
    private boolean zhuGeiIoStopping;

    private AppBipModel appBipModel;

    private SlidingTabLayout mRankTabLayout;
    /**
     * Top tab titles in display order; tab positions in the selection listener equal indices in
     * this list, so without the 排名 entry position 2 never occurs.
     */
    private ArrayList<CustomTabEntity> mHomeTabData = new ArrayList<>();


    private MyPagerAdapter mPageAdapter;

    /**
     * Frame animation taken from the voice button's background; it runs between onResume and
     * onPause.
     */
    private AnimationDrawable mAsrAnimation;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mView == null) {
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_main, container, false);
            StatusBarAdapter.updateStatusHeight(getActivity(), mBind.fakeStatusBar, null);
            mView = mBind.getRoot();
            // Setting any click listener, even null, marks the root clickable, so taps on empty
            // areas are consumed here instead of reaching views behind the fragment.
            mView.setOnClickListener(null);
            // Order matters: initUI reads the account and inflates the three page views;
            // initRecommendView needs mRecommendView and the account; initRanking needs
            // mRankingView; prepareHeadQuarts needs mHeadquartersView; initRecommendCatch needs
            // the adapter created by initRecommendView.
            initUI();
            initRecommendView();
            initRanking();
            prepareHeadQuarts();
            initRecommendCatch();
            // The returned value is used as the status bar height; it pushes rlTop below the
            // status bar and offsets the two padded pages.
            statusBarHeight = StatusBarAdapter.updateStatusHeight(getActivity(), null, null);
            ((LinearLayout.LayoutParams)mBind.rlTop.getLayoutParams()).topMargin = statusBarHeight;
            // The 应用 and 排名 pages start below the top bar, which floats over them.
            int pageTop = statusBarHeight + mBind.rlTop.getLayoutParams().height;
            mRankingView.setPadding(0, pageTop, 0, 0);
            mHeadquartersView.setPadding(0, pageTop, 0, 0);
            // Reports the starting page, 推荐, to the main activity's screenshot entry, as the tab
            // listener does on later switches.
            BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","推荐");
            initView();
        }
        return mView;
    }

    private void initUI() {
        account = SharePreferenceHelper.GetAccount(getActivity().getApplicationContext());
        // organType is set only when an account with at least one organization exists; otherwise
        // it stays null.
        if(account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty()){
            organType = account.getOrganizings().get(0).getOrganType();
        }
        mBind.ivMsg.setOnClickListener(this);

        // The badge exists only after this point, so initUnMessageView does nothing before
        // onCreateView has run.
        badge = new BadgeView(getActivity());
        //target为任意view或控件
        badge.setTargetView(mBind.ivMsg);
        badge.setBadgeMargin(8);
        mHomeTabData.clear();
        mHomeTabData.add(new TabEntity("推荐"));
        mHomeTabData.add(new TabEntity("应用"));


        // Kept as a field so changedUI can remove and re-add this same instance from mHomeTabData.
        rankingTabEntity = new TabEntity("排名");

        // The 排名 tab is added when there is no account or organization, or when the first
        // organization's type is not "3" (compared case-insensitively).
        if(account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty()){
            if(!organType.equalsIgnoreCase("3")){
                mHomeTabData.add(rankingTabEntity);
            }
        }else{
            mHomeTabData.add(rankingTabEntity);
        }
        initTabItem();

        // Inflated without a parent; each is attached to the container only while its tab is
        // selected.
        mRecommendView = mInflater.inflate(R.layout.layout_home_main_recommend_view, null);
        mHeadquartersView = mInflater.inflate(R.layout.layout_home_app_knowledge_view, null);
        mRankingView = mInflater.inflate(R.layout.layout_operate_ranking_view, null);
        mBind.container.addView(mRecommendView);
        mContainerChildLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each selection swaps the container's single child for the chosen page and records the
        // page name for screenshots and analytics; the newly selected title is made bold and
        // larger.
        mBind.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The cast relies on initTabItem having given every tab a TextView as its custom
                // view.
                TextView tabView = (TextView) tab.getCustomView();
                tabView.setTypeface(Typeface.DEFAULT_BOLD);
                tabView.setTextSize(18);

                // Runs on every top-tab change, before the switch, including a change to the 排名
                // tab itself.
                if (mChargeRateFragment != null) {
                    mChargeRateFragment.setUserVisibleHint(false);
                }
                switch (tab.getPosition()) {
                    case 0: {
                        tabView.setTextColor(getResources().getColor(R.color.color_131313));
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null));
                        updateMarginTopAndStatusBarMode(true);
                        // Removing first keeps exactly one page in the container; adding a view
                        // that already has a parent would throw IllegalStateException.
                        mBind.container.removeAllViews();
                        mBind.container.addView(mRecommendView);
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","推荐");
                        setStatusBar(false);
                        dismissRankingDialog();
                        break;
                    }

                    case 1: {
                        tabView.setTextColor(getResources().getColor(R.color.color_131313));
                        updateMarginTopAndStatusBarMode(true);
                        mBind.container.removeAllViews();
                        mBind.container.addView(mHeadquartersView);
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","应用");
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null));
                        // Requests the menu only when neither the cache nor an earlier response
                        // has filled the list.
                        if (mHomeHeadquartersResps.size() == 0) {
                            getHeadquarter();
                        }
                        setStatusBar(false);

                        dismissRankingDialog();
                        break;
                    }
                    case 2: {
                        tabView.setTextColor(getResources().getColor(R.color.color_131313));
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","收缴率");
                        updateMarginTopAndStatusBarMode(true);
                        mBind.container.removeAllViews();
                        mBind.container.addView(mRankingView);
                        // Ranking tabs are taken from the cache first; only an empty cache
                        // triggers a network request, whose GetRankingTabsEvent then runs
                        // initRankingTabs.
                        List<HomeRankingTabsResp> tabs = SharePreferenceHelper.getHomeRankingTabsCatch(getActivity());
                        rankingTabs.clear();
                        if(tabs != null){
                            rankingTabs.addAll(tabs);
                        }
                        if (rankingTabs.size() == 0) {
                            getRankingTabs();
                        }else{
                            initRankingTabs();
                        }
                        setStatusBar(false);
                        break;
                    }

                }
                // Runs after the page switch so the bookkeeping reads the new selected position
                // and compares it with zhuGeiIoTimeIndex.
                zhuGeiIoEventParams();
            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style: 14sp, normal weight and the grey color.
                TextView tabView = (TextView) tab.getCustomView();
                tabView.setTextSize(14);
                tabView.setTypeface(Typeface.DEFAULT);
                tabView.setTextColor(getResources().getColor(R.color.color_6A7388));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is already selected when it is added, so select() only reselects it. Its title is
        // styled here, and the recommend view is already in the container.
        mBind.tabs.getTabAt(0).select();
        TextView firstTabView = (TextView) mBind.tabs.getTabAt(0).getCustomView();
        firstTabView.setTypeface(Typeface.DEFAULT_BOLD);
        firstTabView.setTextSize(18);
        firstTabView.setTextColor(getResources().getColor(R.color.color_131313));
    }

    private void initTabItem(){
        // Rebuilds every top tab from mHomeTabData in order, so positions always match list
        // indices; each custom TextView starts in the unselected size and color, which the
        // selection listener later changes.
        mBind.tabs.removeAllTabs();
        for(int i=0;i<mHomeTabData.size();i++){
            TabLayout.Tab tab = mBind.tabs.newTab();
            TextView textView = new TextView(getContext());
            textView.setText(mHomeTabData.get(i).getTabTitle());
            textView.setTextSize(14);
            textView.setTextColor(0xff6A7388);
            // 10dp of top padding inside each tab title.
            textView.setPadding(0,UIUtil.dp2px(10),0,0);
            textView.setGravity(Gravity.CENTER);
            tab.setCustomView(textView);
            mBind.tabs.addTab(tab);
        }
    }
    /**
     * Keeps top-tab residence events paired: it starts the event of the newly selected tab, stops
     * the one of the tab in zhuGeiIoTimeIndex, then records the new tab. Example: moving from 应用
     * (index 1) to 推荐 starts the recommend event and stops the apps event. Entering or leaving 排名
     * goes through zhuGeiIoEventRankingParams. When the selected tab already equals
     * zhuGeiIoTimeIndex, as from onStop, that tab's event is only stopped.
     */
    private void zhuGeiIoEventParams(){
        switch (mBind.tabs.getSelectedTabPosition()){
            case 0:
                if(zhuGeiIoTimeIndex == 1){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null),"start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null),"stop");
                }else if(zhuGeiIoTimeIndex == 2){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null),"start");
                    // With 推荐 now selected, zhuGeiIoEventRankingParams takes its stop branch and
                    // ends the current ranking page's event.
                    zhuGeiIoEventRankingParams();
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null),"stop");
                }
                zhuGeiIoTimeIndex = 0;

                break;
            case 1:
                if(zhuGeiIoTimeIndex == 0){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null),"start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null),"stop");
                }else if(zhuGeiIoTimeIndex == 2){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null),"start");
                    zhuGeiIoEventRankingParams();
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null),"stop");
                }
                zhuGeiIoTimeIndex = 1;
                break;
            case 2:
                // With 排名 now selected and not stopping, zhuGeiIoEventRankingParams starts the
                // current ranking page's event.
                if(zhuGeiIoTimeIndex == 0){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null),"stop");
                    zhuGeiIoEventRankingParams();
                }else if(zhuGeiIoTimeIndex == 1){
                    zhuGeiIoEventRankingParams();
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null),"stop");
                }else{
                    zhuGeiIoEventRankingParams();
                }
                zhuGeiIoTimeIndex = 2;
                break;

        }
    }
    /**
     * Handles the residence event of the ranking page in choiceRankingIndex (types 0 to 5 have
     * branches). While the 排名 tab is selected and onStop is not running, it starts that page's
     * event and stops the one for oldChoiceRankingIndex; otherwise it only stops the current
     * page's event. Example: choiceRankingIndex 4 with old 1 starts 物业费应收偏差 and stops 追缴率. When
     * old equals current, nothing is stopped.
     */
    private void zhuGeiIoEventRankingParams(){
        switch (choiceRankingIndex){
            case 0:
                if(mBind.tabs.getSelectedTabPosition() == 2 && !zhuGeiIoStopping){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"start");
                    if(oldChoiceRankingIndex == 1){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 2){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 3){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"stop");
                    }else if(oldChoiceRankingIndex == 4){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"stop");
                    }else if(oldChoiceRankingIndex == 5){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"stop");
                    }
                }else{
                    // Reached when another top tab is selected or from onStop: only the current
                    // ranking page's event is stopped.
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"stop");
                }

                break;
            case 1:
                if(mBind.tabs.getSelectedTabPosition() == 2 && !zhuGeiIoStopping){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"start");
                    if(oldChoiceRankingIndex == 0){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 2){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 3){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"stop");
                    }else if(oldChoiceRankingIndex == 4){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"stop");
                    }else if(oldChoiceRankingIndex == 5){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"stop");
                    }
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"stop");
                }

                break;
            case 2:
                if(mBind.tabs.getSelectedTabPosition() == 2 && !zhuGeiIoStopping){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"start");
                    if(oldChoiceRankingIndex == 0){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 1){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 3){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"stop");
                    }else if(oldChoiceRankingIndex == 4){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"stop");
                    }else if(oldChoiceRankingIndex == 5){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"stop");
                    }
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"stop");
                }

                break;
            case 3:
                if(mBind.tabs.getSelectedTabPosition() == 2 && !zhuGeiIoStopping){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"start");
                    if(oldChoiceRankingIndex == 0){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 1){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 2){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 4){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"stop");
                    }else if(oldChoiceRankingIndex == 5){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"stop");
                    }
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"stop");
                }

                break;
            case 4:
                if(mBind.tabs.getSelectedTabPosition() == 2 && !zhuGeiIoStopping){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"start");
                    if(oldChoiceRankingIndex == 0){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 1){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 2){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 3){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"stop");
                    }else if(oldChoiceRankingIndex == 5){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"stop");
                    }
                }else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"stop");
                }

                break;
            case 5:
                if(mBind.tabs.getSelectedTabPosition() == 2 && !zhuGeiIoStopping){
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"start");
                    if(oldChoiceRankingIndex == 0){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 1){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 2){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面",null),"stop");
                    }else if(oldChoiceRankingIndex == 3){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务",null),"stop");
                    }else if(oldChoiceRankingIndex == 4){
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null),"stop");
                    }
                }else{
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams(" 首页-排名-服务线上化",null),"stop");
                }

                break;
        }
    }


    /**
     * Unread-message badge attached to the message icon in initUI, with an 8 margin.
     */
    private BadgeView badge;
    /**
     * Shows the unread count on the message icon; an empty string (by StringUtils.isEmpty) is
     * shown as "0" and any other string passes through unchanged.
     */
    public void initUnMessageView(String size) {
        if (badge == null) {
            return;
        }
        if (StringUtils.isEmpty(size)) {
            badge.setBadgeCount("0");
        } else {
            badge.setBadgeCount(size);
        }
    }
    //跳转默认页
    public void setDefailCurrentTab(){
        // The container is swapped directly as well, because select() on an already-selected tab
        // fires onTabReselected instead of onTabSelected, and that callback is empty here.
        if(mBind.tabs!=null){
            mBind.container.removeAllViews();
            mBind.container.addView(mRecommendView);
            BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","推荐");
            mBind.tabs.getTabAt(0).select();
            // Reset after select() so the next tab change treats the recommend event as the
            // running one.
            zhuGeiIoTimeIndex = 0;
            updateMarginTopAndStatusBarMode(true);
        }

    }
    /**
     * Logs entry into the recommend page and starts its residence event, since the selection
     * listener was attached after tab 0 was selected and never ran for it; initData then issues
     * the requests.
     */
    public void prepareAllDate() {
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null));
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面",null),"start");
        initData();
    }


    /**
     * 刷新当前显示的排名fragment
     */
    public void refreshRankingList(boolean refresh){
        // Each ranking fragment reloads only if it is currently in mRankFragments and its
        // isShowFragment flag is set; the refresh flag is passed to its loader, and the
        // homemaking, service-online and charge-rate fragments run initData first.
        if(mCollectionRateFragment!=null&&mRankFragments.contains(mCollectionRateFragment)&&mCollectionRateFragment.isShowFragment)
            mCollectionRateFragment.getRecoveryRate(refresh,refresh);

        if(mRecoveryRateRateFragment!=null&&mRankFragments.contains(mRecoveryRateRateFragment)&&mRecoveryRateRateFragment.isShowFragment)
            mRecoveryRateRateFragment.getRecoveryRate(refresh,refresh);

        if(mTheoryReceivableFragment!=null&&mRankFragments.contains(mTheoryReceivableFragment)&&mTheoryReceivableFragment.isShowFragment)
            mTheoryReceivableFragment.getTheoryReceivable(refresh);

        if(mOwerSatisfactionFragment!=null&&mRankFragments.contains(mOwerSatisfactionFragment)&&mOwerSatisfactionFragment.isShowFragment)
            mOwerSatisfactionFragment.getRankingData(refresh);

        if(mHomemakingFragment!=null&&mRankFragments.contains(mHomemakingFragment)&&mHomemakingFragment.isShowFragment){
            mHomemakingFragment.initData();
            mHomemakingFragment.getMakingProjectUnitList(refresh);
        }

        if(mServiceOnlineFragment!=null&&mRankFragments.contains(mServiceOnlineFragment)&&mServiceOnlineFragment.isShowFragment){
            mServiceOnlineFragment.initData();
            mServiceOnlineFragment.getServiceRateTypes(refresh);
        }

        if(mChargeRateFragment!=null&&mRankFragments.contains(mChargeRateFragment)&&mChargeRateFragment.isShowFragment){
            mChargeRateFragment.initData();
        }

    }
    private void initData(){
        // Issues every home request at once: recommend page 1, banner page 1 with size 15, honors,
        // the knowledge menu (cache then network) and the ranking tabs. Each result arrives
        // through its @Subscribe handler, and the handlers that call hideLoading close the dialog.
        reloadWebView();
        recommendModel.getBannerList(1, 15);
        getHomeHonor();
        // Cache first so the 应用 page has content while the request is in flight; a successful
        // response clears and replaces it.
        getHeadquarterCatch();
        getHeadquarter();
        getRankingTabs();
        showLoading(getActivity());
    }
    public void reloadWebView() {
        // Shows the cached recommend list, then requests page 1 without a loading dialog; because
        // page is 1, the response replaces the list.
        initRecommendCatch();
        page = 1;
        getRecommendList(false);


    }

    private void initRecommendCatch() {
        // Uses the per-account cache keyed by the first organization's account id, only for a
        // logged-in user and only when it is non-empty; otherwise the current list is left as it
        // is.
        if (SharePreferenceHelper.IsLogin(BeeFrameworkApp.getInstance().mainActivity)) {
            Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
            if(account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty()){
                List<RecommendResp> list = SharePreferenceHelper.GetRecommendList(BeeFrameworkApp.getInstance().mainActivity, account.getOrganizings().get(0).getAccountId());
                if (list != null && list.size() > 0) {
                    recommendRespList.clear();
                    recommendRespList.addAll(list);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * The model is created lazily; the result comes back as a GetHomeHonorEvent.
     */
    private void getHomeHonor(){
        if (honorModel == null) {
            honorModel = new HonorModel(getActivity());
        }
        honorModel.getHomeHonor();
    }

    //推荐列表
    private void initRecommendView() {
        // The header (date, banner text, honor marquee) is inflated separately and added to the
        // list as a header row.
        headerView = mInflater.inflate(R.layout.layout_home_recommend_header_view, null);
        mBtnAsr = (ImageView) mRecommendView.findViewById(R.id.btn_asr);
        // The cast requires btn_asr's background to be an AnimationDrawable, or it throws
        // ClassCastException.
        mAsrAnimation = (AnimationDrawable) mBtnAsr.getBackground();
        mBtnAsr.setOnClickListener(this);
        // The voice-assistant button is hidden (GONE) when the first organization's type is "3".
        if(account != null && account.getOrganizings() != null && !account.getOrganizings().isEmpty()
                && account.getOrganizings().get(0).getOrganType().equalsIgnoreCase("3")){
            mBtnAsr.setVisibility(View.GONE);
        }else{
            mBtnAsr.setVisibility(View.VISIBLE);
        }
        mRlNodataView = (RelativeLayout) mRecommendView.findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) mRecommendView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("数据加载失败，请刷新页面重试");
        mImageNoData = (ImageView) mRecommendView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_error_no_data);
        mBtnRefresh = (Button) mRecommendView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        mLltErrorDataView = (LinearLayout) mRecommendView.findViewById(R.id.lltErrorView);
        mBtnReset = (TextView) mRecommendView.findViewById(R.id.btnReset);
        mBtnReset.setOnClickListener(this);

        mRlRecommendBg = headerView.findViewById(R.id.rl_recommend_bg);

        // Font loaded from assets once and applied to both the date and the banner text.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/MFNianZhen-Noncommercial-Regular.ttf");

        mTextdate = (TextView) headerView.findViewById(R.id.txt_date);
        mTextdate.setTypeface(typeface);
        // The current date is formatted with the year-month-day pattern shown and then passed
        // through NumberFormatUtil.
        mTextdate.setText(DateUtils.NumberFormatUtil(DateUtils.phpToString("" + DateUtils.getCurrentDate(), "yyyy年MM月dd日")));

        mRlLoginRankinglist = (RelativeLayout)headerView.findViewById(R.id.rl_login_rankinglist);
        // Hidden until onGetHomeHonorEvent receives a non-empty list.
        mRlLoginRankinglist.setVisibility(View.GONE);
        marqueeInfo = new ArrayList<>();
        homeHonorResps = new ArrayList<>();
        marqueeView = (MarqueeView)headerView.findViewById(R.id.marqueeView);
        // The position indexes homeHonorResps, which is filled in the same order as marqueeInfo.
        // Type -1 with extra parameters opens WebViewActivity, passing each JSON entry as a string
        // extra; any other case, including type -1 without parameters, opens HonorActivity for
        // that type.
        marqueeView.setOnItemClickListener((position,  view) -> {

            HomeHonorResp onItemClick = homeHonorResps.get(position);
            if(onItemClick == null){
                return;
            }
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams(" 首页-光荣榜",null));

            if(onItemClick.getType() == -1 && onItemClick.getExtraParameter() != null){

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // Registering GsonTypeAdapter for Map<String, Object> makes it decide how each
                // JSON value is turned into an object, in place of Gson's default handling.
                Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                }.getType(), new GsonTypeAdapter()).create();
                Type typeOfHashMap = new TypeToken<Map<String, Object>>() {
                }.getType();

                Map<String, Object> newMap = gson.fromJson(onItemClick.getExtraParameter(), typeOfHashMap); // This type must be the SAME as what was serialized
                for (Map.Entry<String, Object> entry : newMap.entrySet()) {
                    // Entries with a null key or value are skipped; every other value is passed as
                    // its toString() form.
                    if(entry.getKey() != null && entry.getValue() != null){
                        intent.putExtra(entry.getKey().toString(),entry.getValue().toString());
                    }
                }
                startActivity(intent);
            }else{

                startActivity(HonorActivity.makeIntent(getActivity(),onItemClick.getType()));
            }
        });

        mTextAdvertising = (TextView) headerView.findViewById(R.id.text_advertising);
        mTextAdvertising.setFocusable(true);
        mTextAdvertising.setFocusableInTouchMode(true);
        mTextAdvertising.requestFocus();
        mTextAdvertising.setTypeface(typeface);
        mTextAdvertising.setTextSize(24);


        // The adapter wraps recommendRespList itself, so the event handlers change that list and
        // then call notifyDataSetChanged.
        recommendAdapter = new RecommendAdapter(getActivity(), recommendRespList);
        recommend_list = (XListView) mRecommendView.findViewById(R.id.recommend_list);
        recommend_list.setPullLoadEnable(true);
        recommend_list.setPullRefreshEnable(true);
        recommend_list.loadMoreHide();
        // The header is added before setAdapter, which ListView required before API 19.
        recommend_list.addHeaderView(headerView);
        recommend_list.setAdapter(recommendAdapter);


        // Refresh resets to page 1 so the response replaces the list; load-more increments the
        // page so the response is appended. Neither shows the loading dialog.
        recommend_list.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getRecommendList(false);

            }

            @Override
            public void onLoadMore(int id) {
                page++;
                getRecommendList(false);
            }
        }, 0);
        recommendAdapter.setOnItemClickListener((view, position) -> {

                    // The list position is offset by the header rows (the XListView's refresh row
                    // and headerView) when looking up the adapter item.
                    RecommendResp data = (RecommendResp)recommend_list.getItemAtPosition(position + recommend_list.getHeaderViewsCount());
                    // Analytics payload carrying the clicked chart's title.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("图表名称",data.getTitle());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-推荐-点击图表",jsonObject));

                    // h5 items open WebViewActivity when a URL is set, otherwise the native detail
                    // screen with id, route name, date and title; native items go through
                    // RouterActionJump to the named Android activity.
                    if(data.getContinerType().equalsIgnoreCase("h5")){
                        if(StringUtils.isNotEmpty(data.getUrl())) {
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            intent.putExtra("url", data.getUrl());
                            intent.putExtra("title", data.getTitle());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), RecomandationDetailActivity.class);
                            intent.putExtra("dataId", data.getId());
                            intent.putExtra("routeName", data.getRouteName());
                            intent.putExtra("date", data.getDate());
                            intent.putExtra("title", data.getTitle());
                            startActivity(intent);
                        }
                    }else if(data.getContinerType().equalsIgnoreCase("native")){
                        if(StringUtils.isEmpty(data.getAndroidActivity())){
                            return;
                        }
                        // Items that target an ApplyActivity stop here when
                        // MainActivity.getApplyStatus returns true.
                        if(data.getAndroidActivity().contains("ApplyActivity") && ((MainActivity) getActivity()).getApplyStatus(getActivity(),true)){
                            return;
                        }
                        Map<String, Object> newMap = null; // This type must be the SAME as what was serialized
                        if(StringUtils.isNotEmpty(data.getExtraParameter())){

                            try {
                                Gson gson = new GsonBuilder().registerTypeAdapter(new TypeToken<Map<String, Object>>() {
                                }.getType(), new GsonTypeAdapter()).create();
                                Type typeOfHashMap = new TypeToken<Map<String, Object>>() {
                                }.getType();

                                newMap = gson.fromJson(data.getExtraParameter(), typeOfHashMap);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        RouterActionJump.actionJump(data.getAndroidActivity(), 0,data.getTitle(), newMap);

                    }
                }
        );


        // Waits for the first layout so the header background has a real height, stores it as
        // mTopHeight and only then attaches the scroll listener. The listener removes itself
        // first, so this runs once.
        mRlRecommendBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mRlRecommendBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    mTopHeight = mRlRecommendBg.getHeight();
                    recommend_list.setOnScrollListener(HomeNewFragment.this);
                }
            });

        // Measuring with UNSPECIFIED specs gives the header background's natural size before any
        // layout has run.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mRlRecommendBg.measure(widthSpec, heightSpec);
        mMarginTop = mRlRecommendBg.getMeasuredHeight() - Utils.dp2px(getContext(),12);
    }

    /**
     * Requests the current page; only the retry buttons pass true to show the loading dialog. The
     * result arrives as a GetRecommendListEvent.
     */
    private void getRecommendList(boolean withLoading) {
        if(withLoading) {
            showLoading(getActivity());
        }
        if (recommendModel == null) {
            recommendModel = new RecommendModel(getActivity());
        }
        recommendModel.getRecommendList(page, pageSize);


    }

    //悬停布局透明，渐变
    private void setScrollTopBackgroundColor() {
        int alphaHeight = mBind.rlTop.getHeight();
        // Offset is the header height left above the top bar minus scroll. Example: rlTop 48,
        // mTopHeight 300, status bar 24 gives (300-48-24)-scroll-48 = 180-scroll; at scroll 100 it
        // is 80 and the bar stays clear, at scroll 204 it is -24 and alpha is 0.5. When mTopHeight
        // is 0, the offset is -scroll-48, negative for any scroll, so the bar is fully shown.
        int alphaOffsetHeight = (mTopHeight == 0 ? 0 : mTopHeight - alphaHeight - statusBarHeight) - mScrollHeight - alphaHeight;
        if (alphaOffsetHeight < 0) {
            //alphaView的透明度渐变为1
            float percent = -1.0f * alphaOffsetHeight / alphaHeight;
            animateTopBar(percent);
        } else {
            //alphaView的透明度重置为0
            animateTopBar(0);
        }
    }

    private void prepareHeadQuarts() {
        // Creates the knowledge-menu list and adapter; this must run before getHeadquarterCatch or
        // any knowledge event, which use both. Nested scrolling is disabled so the list does not
        // take part in nested scrolling with a parent.
        mHomeHeadquartersResps = new ArrayList<>();
        mHomeHeadquartersAdapter = new KnowledgeAdapter(getActivity());
        mHeadquartersListview = (RecyclerView) mHeadquartersView.findViewById(R.id.mRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mHeadquartersListview.setLayoutManager(layoutManager);
        mHeadquartersListview.setNestedScrollingEnabled(false);
        mHeadquartersListview.setAdapter(mHomeHeadquartersAdapter);

    }

    private void getHeadquarterCatch() {

        List<KnowledgeMenuListResp> catchData = SharePreferenceHelper.getKnowledgeMenuCatch(getActivity());
        // Appends the cache to whatever the list holds; the next successful
        // GetKnowledgeMenuListEvent clears it and refills it.
        if(catchData != null && mHomeHeadquartersResps != null){

            mHomeHeadquartersResps.addAll(catchData);
            mHomeHeadquartersAdapter.setData(mHomeHeadquartersResps);
        }
    }

    private void getHeadquarter() {
        if (appBipModel == null) {
            appBipModel = new AppBipModel(getActivity());
        }
        appBipModel.getKnowledgeMenuList();
    }

    /**
     * A cookie refresh reloads the knowledge menu from the network.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EbusCookieRefresh event) {
        getHeadquarter();
    }

    public void getRankingTabs(){
        // The request is tagged with TAG, and onGetRankingTabsEvent ignores responses carrying any
        // other tag.
        if(rankingModel == null){
            rankingModel = new HomeRankingModel(getActivity());
        }
        showLoading(BeeFrameworkApp.getInstance().mainActivity);
        rankingModel.getRankingTabs(TAG);

    }

    private void initRankingTabs(){
        // Rebuilds titles and fragments from rankingTabs: each tab's name becomes a title, and its
        // type 0–6 picks one of the seven preallocated fragments, with contains checks keeping
        // each instance in the list at most once. With rankingTabs empty, both lists are left as
        // they are, such as the two-page fallback written by onGetRankingTabsEvent.
        if(rankingTabs!=null&&rankingTabs.size()>0){
            mRankTitleList.clear();
            mRankFragments.clear();
            for(HomeRankingTabsResp resp:rankingTabs){
                mRankTitleList.add(resp.getName());
                switch (resp.getType()){
                    case 0:
                        if(!mRankFragments.contains(mCollectionRateFragment)){
                            mRankFragments.add(mCollectionRateFragment);
                        }
                        break;
                    case 1:
                        if(!mRankFragments.contains(mRecoveryRateRateFragment)){
                            mRankFragments.add(mRecoveryRateRateFragment);
                        }
                        break;
                    case 2:
                        if(!mRankFragments.contains(mOwerSatisfactionFragment)){
                            mRankFragments.add(mOwerSatisfactionFragment);
                        }
                        break;
                    case 3:
                        if(!mRankFragments.contains(mHomemakingFragment)){
                            mRankFragments.add(mHomemakingFragment);
                        }
                        break;
                    case 4:
                        if(!mRankFragments.contains(mTheoryReceivableFragment)){
                            mRankFragments.add(mTheoryReceivableFragment);
                        }
                        break;
                    case 5:
                        if(!mRankFragments.contains(mServiceOnlineFragment)){
                            mRankFragments.add(mServiceOnlineFragment);
                        }
                        break;
                    case 6:
                        if(!mRankFragments.contains(mChargeRateFragment)){
                            mRankFragments.add(mChargeRateFragment);
                        }
                        break;
                    default:
                        break;
                }
            }

        }

        // Nothing to show, so the pager and tab strip are left untouched.
        if(mRankTitleList.size()==0){
            return;
        }
        // More than three titles use content-sized, scrollable tabs; up to three share the width
        // equally.
        if(mRankTitleList.size()> 3){
            mRankTabLayout.setTabSpaceEqual(false);
        }else{
            mRankTabLayout.setTabSpaceEqual(true);
        }

        // The pager must be notified after the backing lists change; ViewPager throws if the
        // adapter's count changes without notifyDataSetChanged.
        mPageAdapter.notifyDataSetChanged();
        mRankTabLayout.setViewPager(mViewPagerRanking);
        mRankTabLayout.setCurrentTab(0);
        // selectedPosition returns to 0 with the tab, so onPageSelected later un-bolds the right
        // title.
        selectedPosition = mRankTabLayout.getCurrentTab();
        mRankTabLayout.getTitleView(selectedPosition).setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 初始化排名页
     */
    private void initRanking() {
        // All seven fragments are created once and reused; the tab data only chooses which of them
        // enter mRankFragments, and dismissRankingDialog relies on them being non-null.
        mCollectionRateFragment = new CollectionRateFragment();
        mRecoveryRateRateFragment = new RecoveryRateFragment();
        mOwerSatisfactionFragment = new OwnerSatisfactionFragment();
        mHomemakingFragment = new HomemakingFragment();
        mTheoryReceivableFragment = new TheoryReceivableFragment();
        mServiceOnlineFragment = new ServiceOnlineFragment();
        mChargeRateFragment = new ChargeRateFragment();
        mViewPagerRanking = (ViewPager) mRankingView.findViewById(R.id.viewpager_ranking);
        // Child fragment manager, because the ranking pages are nested inside this fragment.
        mPageAdapter = new MyPagerAdapter(getChildFragmentManager(), mRankFragments, mRankTitleList);
        mViewPagerRanking.setAdapter(mPageAdapter);
        mRankTabLayout = (SlidingTabLayout) mRankingView.findViewById(R.id.ranking_tabs);
        mViewPagerRanking.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The previous page type is saved before updating. Without a rankingTabs entry,
                // the position is used as the type; in the fallback, positions 0 and 1 hold the
                // collection and recovery fragments, which initRankingTabs maps from types 0 and
                // 1.
                oldChoiceRankingIndex = choiceRankingIndex;
                if(rankingTabs !=null&& rankingTabs.size()> position){
                    choiceRankingIndex = rankingTabs.get(position).getType();
                }else{
                    choiceRankingIndex = position;
                }

                mRankTabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                mRankTabLayout.getTitleView(selectedPosition).setTypeface(Typeface.DEFAULT);
                selectedPosition = position;
            }
        });

        // Bolds the current ranking tab at the first layout where the strip has tabs; the listener
        // stays registered and rechecks on each layout until then.
        mRankTabLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 此时可以做一些View的初始化操作
                if (mRankTabLayout.getTabCount() > 0) {
                    int position = mRankTabLayout.getCurrentTab();
                    selectedPosition = position;
                    mRankTabLayout.getTitleView(position).setTypeface(Typeface.DEFAULT_BOLD);
                    // 记得onGlobalLayout触发之后将其回调置空
                    mRankTabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

            }
        });

        // Screenshot names are chosen by tab position, then the residence events are updated for
        // the change.
        mRankTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position){

                    case 0:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","收缴率");
                        break;
                    case 1:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","追缴率");
                        break;
                    case 2:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","小业主满意度");
                        break;
                    case 3:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","家政服务");
                        break;
                    case 4:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","物业费应收排名");
                        break;
                    case 5:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","服务线上化");
                        break;
                    case 6:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","统合收费率");
                        break;
                }
                zhuGeiIoEventParams();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Called when switching to 推荐 or 应用, closing the dialogs of six ranking fragments so none
     * stays over another page.
     */
    private void dismissRankingDialog() {
        mChargeRateFragment.dismissDialog();
        mCollectionRateFragment.dismissDialog();
        mOwerSatisfactionFragment.dismissDialog();
        mRecoveryRateRateFragment.dismissDialog();
        mServiceOnlineFragment.dismissDialog();
        mTheoryReceivableFragment.dismissDialog();
    }

    @Override
    public void onClick(View v) {
        // The two retry buttons hide their error view and reload with a loading dialog; page is
        // not reset, so a failed load-more retries the same page.
        switch (v.getId()) {
            case R.id.btn_refresh:
                mRlNodataView.setVisibility(View.GONE);
                getRecommendList(true);

                break;
            case R.id.btnReset:
                mLltErrorDataView.setVisibility(View.GONE);
                getRecommendList(true);
                break;
            case R.id.btn_asr:
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-右下角图标进入语音助手",null));
                startActivity(new Intent(getActivity(), AiRobotActivity.class));
                break;
            case R.id.iv_msg:
         BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面",null));
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // When shown again, reports whether a page other than 推荐 is selected; a missing tab
            // layout counts as 推荐.
            int currentIndex = mBind.tabs == null ? 0 : mBind.tabs.getSelectedTabPosition();
            updateMarginTopAndStatusBarMode(currentIndex != 0);
        }
        super.onHiddenChanged(hidden);
    }
    private void animateTopBar(float alpha) {
        // Alpha is clamped at 1. Below 1, background and divider fade at half strength: 0.6 gives
        // 0.3, and 1 gives 1. The divider follows only on the 推荐 tab and otherwise stays at 0 and
        // hidden; duration 0 applies the value at once.
        if(alpha>1)
            alpha = 1;
        float dividerAlpha = 0;
        if (mBind.tabs.getSelectedTabPosition() == 0) {
            dividerAlpha = alpha;
        }
        ViewCompat.animate(mBind.rlTopBg).alpha(alpha < 1 ? alpha / 2 : alpha).setDuration(0).start();
        ViewCompat.animate(mBind.rlTopDivider).alpha(dividerAlpha < 1 ? dividerAlpha / 2 : dividerAlpha).setDuration(0).start();

        //渐变按钮的背景和字体颜色
        if(alpha == 0) {
            // Fully clear: both views are hidden and the status bar translucency is reset to 0.
            changeBtn(true);
            updateStatusBarAlpha(0);
            mBind.rlTopBg.setVisibility(View.GONE);
            mBind.rlTopDivider.setVisibility(View.GONE);
        } else {
            // Above 0.9 the status bar turns white in light mode; between 0 and 0.9 its
            // translucency is alpha times 100, so 0.5 gives 50.
            if(alpha > 0.9) {
                changeBtn(false);
                StatusBarUtil.setLightMode(BeeFrameworkApp.getInstance().mainActivity);
                if (getHost() != null) {
                    StatusBarAdapter.changeStatusBarColor(getActivity(), getResources().getColor(R.color.white));
                }
            } else {
                changeBtn(alpha > 0.5 ? false : true);
                updateStatusBarAlpha((int) (alpha * 100));
            }
            mBind.rlTopBg.setVisibility(View.VISIBLE);
            mBind.rlTopDivider.setVisibility(dividerAlpha != 0 ? View.VISIBLE : View.GONE);
        }
    }
    private void updateStatusBarAlpha(int alpha) {
        // Skipped when the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), alpha, null);
        StatusBarUtil.setDarkMode(getActivity());
    }
    protected void setStatusBar(boolean transparent) {
        // Only on API 23 and up, where SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists; transparent lays
        // content under a clear status bar, otherwise the bar is white with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(transparent){
                getActivity().getWindow().setStatusBarColor(getActivity().getResources().getColor(R.color.transparent));//设置自定义状态栏颜色
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }else{
                getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));//设置自定义状态栏颜色
                getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Recomputed on every scroll callback, then the top bar fade is updated from it.
        mScrollHeight = getScrollY();
        setScrollTopBackgroundColor();
    }
    /**
     * 返回悬浮布局应该滑动的位置(滑动悬浮)
     */
    public int getScrollY() {
        // Estimates scroll distance from the list's second visible child as -top +
        // firstVisiblePosition × height. Example: first visible position 2, child top -30, height
        // 200 gives 30 + 400 = 430. Fewer than two children returns 0.
        View c = recommend_list.getChildAt(1);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = recommend_list.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + firstVisiblePosition * c.getHeight();
    }
    private void changeBtn(boolean state) {
    }

    private void updateMarginTopAndStatusBarMode(boolean state) {
    }

    public void onStart() {
        super.onStart();
        // The marquee flips only between onStart and onStop.
        marqueeView.startFlipping();
        // Restarts the current ranking page's residence event that onStop ended, since the 排名 tab
        // is selected and zhuGeiIoStopping is false.
        if(mBind.tabs.getSelectedTabPosition() == 2){
            zhuGeiIoEventRankingParams();
        }
    }

    public void onResume() {
        super.onResume();

        // The voice-button animation runs only while the fragment is resumed.
        if(mAsrAnimation != null){
            mAsrAnimation.start();
        }
    }

    public void onPause() {
        super.onPause();
        if(mAsrAnimation != null){
            mAsrAnimation.stop();
        }
    }
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        // With the flag set, zhuGeiIoEventParams finds zhuGeiIoTimeIndex equal to the selected tab
        // and only stops that tab's events, including the ranking page; the flag is cleared again
        // right after.
        zhuGeiIoStopping = true;
        zhuGeiIoEventParams();
        zhuGeiIoStopping = false;
    }
    private void initView() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetHomeHonorEvent(GetHomeHonorEvent event) {
        // what 2 with a list refills the marquee; an empty list or a failure (what 3) hides the
        // honor row; what 1 does nothing.
        switch (event.getWhat()) {
            case 1:
                break;
            case 2:
                if(event.getArg3() != null){
                    List<HomeHonorResp> resp = event.getArg3();
                    // Both lists are cleared and filled together so marquee positions keep
                    // matching homeHonorResps.
                    marqueeInfo.clear();
                    homeHonorResps.clear();
                    homeHonorResps.addAll(resp);
                    if(resp.size()>0){
                        mRlLoginRankinglist.setVisibility(View.VISIBLE);
                        for(HomeHonorResp honor:resp){
                            SpannableStringBuilder style=new SpannableStringBuilder(honor.getText());
                            List<Integer> indexs = honor.getHighLightValueIndex();
                            // Each listed index colors exactly one character, since the span
                            // covers index to index+1; indices 2 and 5 color only characters 2 and
                            // 5.
                            for(int index:indexs){
                                style.setSpan(new ForegroundColorSpan(Color.parseColor(honor.getHighLightValueColor())),index,index + 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            marqueeInfo.add(style);
                            marqueeView.startWithList(marqueeInfo);
                        }
                        marqueeView.startWithList(marqueeInfo);
                    }else{
                        mRlLoginRankinglist.setVisibility(View.GONE);
                    }
                }
                break;

            case 3:
                mRlLoginRankinglist.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRecommendListEvent(GetRecommendListEvent event) {
        // Success stops both list indicators; page 1 replaces the list and later pages append.
        // Load-more turns off once page reaches the reported page count, so with 4 pages it stops
        // after page 4. An empty result shows the no-data view; failure (what 3) shows the error
        // view and keeps the current items.
        switch (event.getWhat()) {
            case 1: {
                break;
            }
            case 2: {
                hideLoading();
                recommend_list.stopRefresh();
                recommend_list.stopLoadMore();
                if(page == 1){
                    // Cleared before the null check, so a page-1 success without a payload leaves
                    // an empty list and the no-data view.
                    recommendRespList.clear();
                }
                if(event.getArg3() != null){
                    RecommendListResp result = event.getArg3();
                    recommendRespList.addAll(result.getData());
                    if (page >= result.getPages()) {
                        recommend_list.setPullLoadEnable(false);
                    } else {
                        recommend_list.setPullLoadEnable(true);
                    }

                }
                recommendAdapter.notifyDataSetChanged();

                if(recommendRespList.size() > 0){
                    mRlNodataView.setVisibility(View.GONE);
                }else{
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 3: {

                mLltErrorDataView.setVisibility(View.VISIBLE);
                hideLoading();
                recommend_list.stopRefresh();
                recommend_list.stopLoadMore();
                break;
            }

            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBannerListEvent(GetBannerListEvent event) {
        switch (event.getWhat()) {
            case 1: {
                break;
            }
            case 2: {
                // Only the first banner's content is shown; an empty list or a failure keeps the
                // current text.
                if(event.getArg3() != null && event.getArg3().getData().size() > 0){
                    mTextAdvertising.setText(event.getArg3().getData().get(0).getContent());
                }
                break;
            }

            case 3: {
                break;
            }
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetKnowledgeMenuListEvent(GetKnowledgeMenuListEvent event) {
        // Success replaces the list, caches it and rebinds the adapter; a success without a
        // payload rebinds the existing list unchanged. Failure only closes the loading dialog.
        switch (event.getWhat()) {
            case 1: {
                break;
            }
            case 2: {
                hideLoading();
                if(event.getArg3() != null){
                    List<KnowledgeMenuListResp> resp  = event.getArg3();
                    mHomeHeadquartersResps.clear();
                    mHomeHeadquartersResps.addAll(resp);
                    SharePreferenceHelper.saveKnowledgeMenuCatch(getActivity(),resp);

                }
                mHomeHeadquartersAdapter.setData(mHomeHeadquartersResps);

                break;
            }

            case 3: {
                hideLoading();
                break;
            }
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKnowledgeMenuClickEvent(KnowledgeMenuClickEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRankingTabsEvent(GetRankingTabsEvent event) {
        // Only responses to this fragment's own request, tagged with TAG, are handled.
        if(event.getRequestTag().equals(TAG)){
            switch (event.getWhat()) {
                case 1: {

                    // The loading dialog is shown and hidden here only when a ranking tab other
                    // than the first is selected.
                    if(selectedPosition!=0){
                        showLoading(getActivity());
                    }

                    break;
                }
                case 2: {
                    if(selectedPosition!=0){
                        hideLoading();
                    }
                    if(rankingTabs==null)
                        return;
                    rankingTabs.clear();
                    List<HomeRankingTabsResp> resp = event.getArg3();
                    if(resp == null || resp.size() == 0){
                        hideLoading();
                    }
                    // An empty response falls back to two pages, 收缴率 and 追缴率; rankingTabs stays
                    // empty, so initRankingTabs keeps this fallback instead of rebuilding.
                    if(resp!=null&&resp.size()>0){
                        rankingTabs.addAll(event.getArg3());
                    }else{
                        mRankFragments.clear();
                        mRankTitleList.clear();
                        mRankTitleList.add("收缴率");
                        mRankTitleList.add("追缴率");
                        mRankFragments.add(mCollectionRateFragment);
                        mRankFragments.add(mRecoveryRateRateFragment);
                    }
                    initRankingTabs();
                    // Only a successful response reloads the visible ranking fragment; the failure
                    // path below rebinds tabs without a reload.
                    refreshRankingList(true);
                    break;
                }

                case 3: {
                    if(selectedPosition!=0){
                        hideLoading();
                    }
                    // On failure, cached tabs are used if present, otherwise the same two-page
                    // fallback as for an empty response.
                    List<HomeRankingTabsResp>resp = SharePreferenceHelper.getHomeRankingTabsCatch(getActivity());
                    rankingTabs.clear();
                    if(resp!=null&&resp.size()!=0){
                        rankingTabs.addAll(resp);
                    }else{
                        mRankFragments.clear();
                        mRankTitleList.clear();
                        mRankTitleList.add("收缴率");
                        mRankTitleList.add("追缴率");
                        mRankFragments.add(mCollectionRateFragment);
                        mRankFragments.add(mRecoveryRateRateFragment);
                    }
                    initRankingTabs();
                    break;
                }

                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshAllDataEvent(RefreshAllDataEvent event) {
        // Rebuilds the top tabs for the organization type carried by the event.
        changedUI(event.getOrganType());
    }

    private void changedUI(String organType) {
        // Type "3" removes the 排名 tab, rebuilds the tabs and hides the voice button with
        // INVISIBLE, which keeps its layout space; other types re-add the same tab instance once
        // and show the button. The new type is stored last.
        if (organType.equals("3")) {
            mHomeTabData.remove(rankingTabEntity);
            initTabItem();
            mBtnAsr.setVisibility(View.INVISIBLE);
            if(mBind.tabs.getSelectedTabPosition() == 2){
                updateMarginTopAndStatusBarMode(true);
                mBind.container.removeAllViews();
                mBind.container.addView(mHeadquartersView);
                BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment","应用");
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入应用页面",null));
                if (mHomeHeadquartersResps.size() == 0) {
                    getHeadquarter();
                }
                initTabItem();
            }
        } else {
            if(!mHomeTabData.contains(rankingTabEntity)){
                mHomeTabData.add(rankingTabEntity);
            }
            initTabItem();
            mBtnAsr.setVisibility(View.VISIBLE);
        }
        this.organType = organType;

    }


}
