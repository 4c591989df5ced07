/*
 * Builds the home screen, where a top bar with three tabs swaps one of three views into a shared
 * container: a paged recommendation list with a header (date, a login-ranking marquee, advertising
 * text), a knowledge-base list, and a ranking pager whose sub-tabs come from the server or a
 * cache. prepareAllDate starts the data loads, and the models answer through OnSuccessDataListener
 * callbacks that refill the lists behind the adapters and call notifyDataSetChanged. Scrolling the
 * recommendation list drives the top bar's background alpha, button colours and status bar mode
 * through setScrollTopBackgroundColor and animateTopBar. zhuGeiIoTimeIndex and
 * zhuGeiIoRankingIndex remember the last tab and ranking sub-tab, so each switch, and
 * onStart/onStop, can send matching start and stop residence-time events.
 */
package com.evlenor.propertybi.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.OnSuccessDataListener;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.Utils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.util.statusbar.StatusBarUtil;
import com.base.view.BadgeView;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.activity.MainActivity;
import com.evlenor.propertybi.activity.WebViewActivity;
import com.evlenor.propertybi.entry.RecommendListResp;
import com.evlenor.propertybi.entry.RecommendResp;
import com.evlenor.propertybi.entry.TabEntity;
import com.evlenor.propertybi.model.RecommendMedel;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.home.activity.AsrRecogActivity;
import com.home.activity.MessageActivity;
import com.home.activity.RecomandationDetailActivity;
import com.home.adapter.HomeHeadquartAdapter;
import com.home.adapter.MyPagerAdapter;
import com.home.adapter.RecommendAdapter;
import com.home.entry.BannerListResp;
import com.home.entry.BannerResp;
import com.home.entry.HomeHeadquartersResp;
import com.home.entry.HomeRankingTabsResp;
import com.home.fragment.CollectionRateFragment;
import com.home.fragment.HomemakingFragment;
import com.home.fragment.OwerSatisfactionFragment;
import com.home.fragment.RecoveryRateRateFragment;
import com.home.model.HeadquartModel;
import com.home.model.HomeBannerModel;
import com.home.model.HomeRankingModel;
import com.beltara.activity.LoginRankingActivity;
import com.beltara.activity.MedalActivity;
import com.beltara.entity.LoginRankingBriefResp;
import com.beltara.entity.MedalBriefResp;
import com.beltara.model.LoginRankingModel;
import com.beltara.model.MedalModel;
import com.calsario.ZhuGeiIoEventParams;
import com.sunfusheng.marqueeview.MarqueeView;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeNewFragment extends BaseFragment implements View.OnClickListener, AbsListView.OnScrollListener {

    /**
     * Root view kept across calls; onCreateView inflates and wires everything only while this is
     * null, so later calls return the same view tree with its state intact.
     */
    private View mView;
    private LayoutInflater mInflater;
    private FrameLayout mContainer;
    private ImageView mRobBtn, mMsgBtn;
    private TextView mTextdate, mTextAdvertising;

    //推荐
    private View mRecommendView;
    private View mRlRecommendBg;
    private XListView recommend_list;
    private RecommendAdapter recommendAdapter;
    private ImageView mBtnAsr;
    private AnimationDrawable mAsrAnimation;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    private Button mBtnRefresh;
    private List<RecommendResp> recommendRespList;
    /**
     * One-based page of the recommendation list: pull-to-refresh and reloadWebView reset it to 1,
     * load-more increments it, and the result listener steps it back after a failed load-more.
     */
    private int page = 1;
    /**
     * Number of recommendation items asked for per request, sent together with page by
     * getRemmendList.
     */
    private int pageSize = 3;
    private boolean isError = false;
    /**
     * Set once in the global-layout callback in prepareRecommendView; while it is still 0,
     * setScrollTopBackgroundColor makes the top bar fully opaque.
     */
    private int mTopHeight;//头部广告高度,不变; getMeasuredHeight 撑满会高很多
    /**
     * Estimated scroll offset of the recommendation list in pixels, refreshed by getScrollY on
     * every onScroll.
     */
    private int mScrollHeight;//滑动高度
    private int statusBarHeight;//状态栏高度
    private int mMarginTop;

    //标题栏
    private RelativeLayout mRlTop;
    private View mRlTopBg;
    private View mRlTopDivider;
    private CommonTabLayout mTabLayout;
    /**
     * The three top tabs; their order fixes positions 0, 1 and 2, which onTabSelect,
     * zhuGeiIoEventParams, animateTopBar and onHiddenChanged all switch on.
     */
    private ArrayList<CustomTabEntity> mHomeTabData = new ArrayList<>();

    //排名
    private View mRankingView;
    private ViewPager mViewPagerRanking;
    private SlidingTabLayout mRankTabLayout;
    private MyPagerAdapter mPageAdapter;
    /**
     * Tab titles for the ranking pager, kept parallel to mRankFragments so title i labels fragment
     * i.
     */
    private List<String> mRankTitleList;
    /**
     * Passed to mPageAdapter when it is built; prepareRankingTabs and the default branches in
     * getRankingTabs refill this list in place and then notify the adapter instead of creating a
     * new one.
     */
    private ArrayList<Fragment> mRankFragments = new ArrayList<>();
    /**
     * The four ranking pages are created once in prepareRanking; only those currently placed in
     * mRankFragments are shown or refreshed.
     */
    private CollectionRateFragment mCollectionRateFragment;
    private RecoveryRateRateFragment mRecoveryRateRateFragment;
    private OwerSatisfactionFragment mOwerSatisfactionFragment;
    private HomemakingFragment mHomemakingFragment;

    private HomeHeadquartAdapter mHomeHeadquartAdapter;
    private List<HomeHeadquartersResp> mHomeHeadquartersResps;

    private View mHeadquartersView;

    private ListView mHeadquartersListview;
    private HomeBannerModel bannerModel;

    private BadgeView badge;
    private HeadquartModel headquartModel;

    //排名接口
    private HomeRankingModel rankingModel;
    /**
     * Ranking tab descriptors from the server or cache; besides building the pager, the type of
     * entry 2 decides which event name position 2 uses in zhuGeiIoEventRankingParams.
     */
    private List<HomeRankingTabsResp> rankingTabs;

    //登陆排行
    private View headerView;
    private RelativeLayout mRlLoginRankinglist;
    /**
     * Marquee lines: entry 0 is the login-ranking line, and entry 1 the medal line added after it,
     * which is the order the marquee click listener relies on.
     */
    private List<String> marqueeInfo;
    private MarqueeView marqueeView;
    private LoginRankingModel loginRankingModel;
    private MedalModel medalModel;
    /**
     * One params object shared by the knowledge-base and ranking views; its topMargin is set to
     * the current top bar height just before either view is added.
     */
    private FrameLayout.LayoutParams mContainerChildLayoutParams;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Everything below runs once per fragment instance. The order matters: prepareView
        // inflates mRecommendView and mRankingView, prepareRecommendView creates the list and
        // adapter that initRecommendCatch fills, and prepareRanking needs mRankingView.
        if (null == mView) {
            mInflater = inflater;
            mView = inflater.inflate(R.layout.home_fragment, null);
            // Setting a listener, even null, marks the root view clickable, so taps on its empty
            // areas are consumed here and do not reach views underneath.
            mView.setOnClickListener(null);
            prepareView();
            prepareRecommendView();
            prepareRanking();    //列表排名
            prepareHeadQuarts();
            initRecommendCatch();
            // The status bar height is stored for later margin and alpha calculations, and the top
            // bar is pushed down by it so its controls are not drawn beneath the status bar.
            statusBarHeight = StatusBarAdapter.updateStatusHeight(getActivity(), null, null);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mRlTop.getLayoutParams();
            params.topMargin = statusBarHeight;
            // Reports the initially visible page name to the main activity, the same call each tab
            // switch makes with its own name.
            BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "推荐");
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The voice-assistant button animation runs only while the fragment is resumed; onPause
        // stops it again.
        if (mAsrAnimation != null) {
            mAsrAnimation.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAsrAnimation != null) {
            mAsrAnimation.stop();
        }
    }

    private void prepareView() {
        mRlTop = (RelativeLayout) mView.findViewById(R.id.rl_top);
        mRlTopBg = mRlTop.findViewById(R.id.rl_top_bg);
        mRlTopDivider = mRlTop.findViewById(R.id.rl_top_divider);
        mTabLayout = (CommonTabLayout) mView.findViewById(R.id.tabs);
        mRobBtn = (ImageView) mView.findViewById(R.id.iv_rob);
        mRobBtn.setOnClickListener(this);
        mMsgBtn = (ImageView) mView.findViewById(R.id.iv_msg);
        mMsgBtn.setOnClickListener(this);
        badge = new BadgeView(getActivity());
        badge.setTargetView(mMsgBtn);
        badge.setBadgeMargin(8);

        // Cleared before the three tabs are added so a repeated call cannot duplicate them.
        mHomeTabData.clear();
        mHomeTabData.add(new TabEntity("推荐"));
        mHomeTabData.add(new TabEntity("知识库"));
        mHomeTabData.add(new TabEntity("排名"));
        // Created here, before any listener or tab switch can read it, so later code can rely on
        // it not being null.
        rankingTabs = new ArrayList<>();
        mTabLayout.setTabData(mHomeTabData);

        mContainer = (FrameLayout) mView.findViewById(R.id.rlout_view);
        mRecommendView = mInflater.inflate(R.layout.recommend_new_view, null);
        mHeadquartersView = mInflater.inflate(R.layout.headquarters_activity, null);
        mRankingView = mInflater.inflate(R.layout.ranking_view, null);
        // Only the recommendation view is attached at first; the knowledge-base and ranking views
        // stay detached until their tab is chosen.
        mContainer.addView(mRecommendView);
        mContainerChildLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each case empties the container and adds the chosen view. The recommendation
                // view is added without the shared params so it can scroll beneath a transparent
                // top bar, while the other two get a top margin equal to the bar height so their
                // content begins below it.
                switch (position) {
                    case 0:
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null));
                        // False means no status-bar margin and a scroll-dependent bar alpha, which
                        // suits the recommendation page only.
                        updateMarginTopAndStatusBarMode(false);
                        mContainer.removeAllViews();
                        mContainer.addView(mRecommendView);
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "推荐");

                        break;
                    case 1:
                        updateMarginTopAndStatusBarMode(true);
                        mContainer.removeAllViews();
                        mContainerChildLayoutParams.topMargin = mRlTop.getHeight();
                        mContainer.addView(mHeadquartersView, mContainerChildLayoutParams);
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "知识库");
                        break;
                    case 2:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "收缴率");
                        updateMarginTopAndStatusBarMode(true);
                        mContainer.removeAllViews();
                        mContainerChildLayoutParams.topMargin = mRlTop.getHeight();
                        mContainer.addView(mRankingView, mContainerChildLayoutParams);

                        // The cached tab list is tried first; only when it is missing or empty
                        // does getRankingTabs ask the server, which also shows a loading dialog.
                        List<HomeRankingTabsResp> list = SharePreferenceHelper.getHomeRankingTabsCatch(getActivity());
                        rankingTabs.clear();
                        if (list != null) {
                            rankingTabs.addAll(list);
                        }
                        if (rankingTabs.size() == 0) {
                            getRankingTabs();
                        } else {
                            prepareRankingTabs();
                        }
                        break;
                }
                // Runs after every switch; zhuGeiIoEventParams compares the tab layout's current
                // tab with zhuGeiIoTimeIndex to decide which timers to start and stop.
                zhuGeiIoEventParams();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Starts at 0 because the recommendation page is shown first and prepareAllDate starts its
     * timer.
     */
    private int zhuGeiIoTimeIndex;//首页用户停留时间 0 推荐 1 知识库 2 排名
    /**
     * True only during the call made from onStop, which makes zhuGeiIoEventRankingParams send stop
     * events instead of starting a new ranking timer.
     */
    private boolean zhuGeiIoStopping;

    /**
     * Starts the timer for the current tab and stops the one recorded in zhuGeiIoTimeIndex, then
     * records the current tab. Example: moving from the knowledge base (1) to recommendations (0)
     * sends start for recommendations and stop for the knowledge base, then stores 0. When current
     * and recorded tabs match, as during onStop, the else branch only stops that tab's timer.
     */
    private void zhuGeiIoEventParams() {
        int tabIndex = mTabLayout.getCurrentTab();
        switch (tabIndex) {
            case 0://推荐
                if (zhuGeiIoTimeIndex == 1) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入知识库页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null), "start");
                    // Leaving the ranking tab: the current tab is no longer 2, so
                    // zhuGeiIoEventRankingParams sends only a stop for the sub-tab at
                    // choiceRankingIndex.
                    zhuGeiIoEventRankingParams();
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 0;
                break;
            case 1://知识库开始
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入知识库页面", null), "start");
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null), "stop");
                } else if (zhuGeiIoTimeIndex == 2) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入知识库页面", null), "start");
                    zhuGeiIoEventRankingParams();
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入知识库页面", null), "stop");
                }
                zhuGeiIoTimeIndex = 1;
                break;
            case 2://排名
                if (zhuGeiIoTimeIndex == 0) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null), "stop");
                    // Entering the ranking tab: with the current tab 2 and not stopping,
                    // zhuGeiIoEventRankingParams starts the timer for the selected sub-tab.
                    zhuGeiIoEventRankingParams();
                } else if (zhuGeiIoTimeIndex == 1) {
                    zhuGeiIoEventRankingParams();
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入知识库页面", null), "stop");
                } else {
                    // Already on the ranking tab, which is reached from onStop or from a ranking
                    // sub-tab change; zhuGeiIoStopping decides whether this stops or switches
                    // sub-tab timers.
                    zhuGeiIoEventRankingParams();
                }
                zhuGeiIoTimeIndex = 2;
                break;
        }
    }

    private int zhuGeiIoRankingIndex;//首页-排名 0 收缴率  1 追缴率  2 小业主满意度  3 家政服务

    /**
     * choiceRankingIndex is the sub-tab just selected and zhuGeiIoRankingIndex the one timed
     * before. On the ranking tab and not stopping, the new sub-tab's timer starts and the previous
     * one stops unless it is the same; otherwise only the selected sub-tab's timer stops. Example:
     * choice 1 and previous 0 sends start for the recovery-rate page and stop for the
     * collection-rate page, then stores 1.
     */
    private void zhuGeiIoEventRankingParams() {
        switch (choiceRankingIndex) {
            case 0:
                if (mTabLayout.getCurrentTab() == 2 && !zhuGeiIoStopping) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null), "start");
                    if (zhuGeiIoRankingIndex == 0) {

                    } else if (zhuGeiIoRankingIndex == 1) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null), "stop");
                    } else if (zhuGeiIoRankingIndex == 2) {
                        // Position 2 is reported as the satisfaction page when the third server
                        // tab has type 2 or when there are fewer than three tabs, and as the
                        // homemaking page otherwise.
                        if (rankingTabs.size() >= 3) {
                            if (rankingTabs.get(2).getType() == 2) {
                                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                            } else {
                                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                            }
                        } else {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                        }
                    } else if (zhuGeiIoRankingIndex == 3) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                    }
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null), "stop");
                }
                zhuGeiIoRankingIndex = 0;
                break;
            case 1:
                if (mTabLayout.getCurrentTab() == 2 && !zhuGeiIoStopping) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null), "start");
                    if (zhuGeiIoRankingIndex == 0) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null), "stop");
                    } else if (zhuGeiIoRankingIndex == 1) {
                    } else if (zhuGeiIoRankingIndex == 2) {
                        if (rankingTabs.size() >= 3) {
                            if (rankingTabs.get(2).getType() == 2) {
                                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                            } else {
                                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                            }
                        } else {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                        }
                    } else if (zhuGeiIoRankingIndex == 3) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                    }
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null), "stop");
                }
                zhuGeiIoRankingIndex = 1;
                break;
            case 2:
                if (mTabLayout.getCurrentTab() == 2 && !zhuGeiIoStopping) {
                    // Same position-2 naming rule as above, here for the timer being started or,
                    // in the else branch, stopped.
                    if (rankingTabs.size() >= 3) {
                        if (rankingTabs.get(2).getType() == 2) {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "start");
                        } else {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "start");
                        }
                    } else {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "start");
                    }
                    if (zhuGeiIoRankingIndex == 0) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null), "stop");
                    } else if (zhuGeiIoRankingIndex == 1) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null), "stop");
                    } else if (zhuGeiIoRankingIndex == 2) {
                    } else if (zhuGeiIoRankingIndex == 3) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                    }
                } else {
                    if (rankingTabs.size() >= 3) {
                        if (rankingTabs.get(2).getType() == 2) {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                        } else {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                        }
                    } else {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                    }
                }

                zhuGeiIoRankingIndex = 2;
                break;
            case 3:
                // Position 3 is always reported under the homemaking page name.
                if (mTabLayout.getCurrentTab() == 2 && !zhuGeiIoStopping) {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "start");
                    if (zhuGeiIoRankingIndex == 0) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按收缴率排名页面", null), "stop");
                    } else if (zhuGeiIoRankingIndex == 1) {
                        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按追缴率排名页面", null), "stop");
                    } else if (zhuGeiIoRankingIndex == 2) {
                        if (rankingTabs.size() >= 3) {
                            if (rankingTabs.get(2).getType() == 2) {
                                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                            } else {
                                BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                            }
                        } else {
                            BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null), "stop");
                        }
                    } else if (zhuGeiIoRankingIndex == 3) {
                    }
                } else {
                    BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-排名-进入社区增值服务（N）-家政服务", null), "stop");
                }
                zhuGeiIoRankingIndex = 3;
                break;
        }
    }


    /**
     * 消息红点
     *
     * @param messageSum
     */
    public void initUnMessageView(String messageSum) {
        // The badge exists only after prepareView has run; before that the call does nothing. Text
        // that StringUtils.isEmpty reports as empty shows as a count of "0".
        if (badge != null) {
            if (StringUtils.isEmpty(messageSum)) {
                badge.setBadgeCount("0");
            } else {
                badge.setBadgeCount(messageSum);
            }
        }
    }


    /**
     * 还原默认选中tab
     */
    public void setDefailCurrentTab() {
        // A null tab layout means the view has not been built, so nothing happens. The residence
        // index is reset to 0 here without sending any start or stop events.
        if (mTabLayout != null) {
            mContainer.removeAllViews();
            mContainer.addView(mRecommendView);
            BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "推荐");
            mTabLayout.setCurrentTab(0);
            zhuGeiIoTimeIndex = 0;
            updateMarginTopAndStatusBarMode(false);
        }
    }


    public void prepareAllDate() {

        // Sends the click and start event for the recommendation page; the matching stop comes
        // from zhuGeiIoEventParams on a tab change or from onStop.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null));
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-进入推荐页面", null), "start");


        prepareData();
    }

    /**
     * 排名列表里面有刷新功能，刷新当前排名页面
     */
    public void refreshRankingList(boolean isShowLoading) {
        // Only pages that are in the current pager and report isShowFragment are reloaded, so
        // pages outside the pager are never refreshed. The two rate pages receive isShowLoading
        // for both of their flags.
        Log.i("-------mRankFragments--", mRankFragments.size() + "");
        if (mCollectionRateFragment != null && mRankFragments.contains(mCollectionRateFragment) && mCollectionRateFragment.isShowFragment) {
            mCollectionRateFragment.getRecoveryRate(isShowLoading, isShowLoading);
        }
        if (mRecoveryRateRateFragment != null && mRankFragments.contains(mRecoveryRateRateFragment) && mRecoveryRateRateFragment.isShowFragment) {
            mRecoveryRateRateFragment.getRecoveryRate(isShowLoading, isShowLoading);
        }
        if (mOwerSatisfactionFragment != null && mRankFragments.contains(mOwerSatisfactionFragment) && mOwerSatisfactionFragment.isShowFragment) {
            mOwerSatisfactionFragment.getRankingData(isShowLoading);
        }
        if (mHomemakingFragment != null && mRankFragments.contains(mHomemakingFragment) && mHomemakingFragment.isShowFragment) {
            mHomemakingFragment.prepareData();
            mHomemakingFragment.getMakingProjectUnitList(isShowLoading);
        }
    }


    /**
     * Creates the model on first use, then loads the recommendation list (cache first, then page
     * 1), the first banner page of 15 items, the login-ranking brief, and the knowledge-base list
     * from cache and from the server.
     */
    private void prepareData() {
        if (null == rankingModel) {
            rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        }

        reloadWebView();

        if (null == bannerModel) {
            bannerModel = new HomeBannerModel(BeeFrameworkApp.getInstance().mainActivity);
        }
        bannerModel.getBannerList(1, 15);

        getLoginRankingBrief();
        // The cached knowledge-base items are appended first so the list is not blank; a
        // successful server response later clears and replaces them.
        getHeadquarterCatch();
        getHeadquarter();

    }

    /**
     * Shows cached items straight away, then resets page to 1 so the result listener clears the
     * list before adding the fresh first page.
     */
    public void reloadWebView() {
        initRecommendCatch();
        page = 1;
        getRemmendList(false);
    }

    /**
     * Runs only when logged in. The cache is keyed by the account id of the first organizing
     * entry, and an empty or missing cache leaves the current list untouched. It needs
     * recommendRespList and recommendAdapter, which prepareRecommendView creates.
     */
    private void initRecommendCatch() {
        if (SharePreferenceHelper.IsLogin(BeeFrameworkApp.getInstance().mainActivity)) {
            Account account = SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
            List<RecommendResp> recommendResps = SharePreferenceHelper.GetRecommendList(BeeFrameworkApp.getInstance().mainActivity, ((OrganizingsResp) account.getOrganizings().get(0)).getAccountId());
            if (recommendResps != null && recommendResps.size() > 0) {
                recommendRespList.clear();
                recommendRespList.addAll(recommendResps);
                recommendAdapter.notifyDataSetChanged();
            }
        }

    }


    //获取登陆排行
    private void getLoginRankingBrief() {
        if (null == loginRankingModel) {
            loginRankingModel = new LoginRankingModel(getActivity());
        }

        // The result goes to the listener registered in prepareRecommendView, which also triggers
        // the medal request on success.
        loginRankingModel.getLoginRankingBrief(1);
    }

    //获取荣誉勋章
    private void getMedalModelBrief() {
        if (null == medalModel) {
            medalModel = new MedalModel(getActivity());
        }
        // Called only from a successful login-ranking callback, so the medal line is always
        // appended after the login line in marqueeInfo.
        medalModel.getMedalBrief();
    }

    private RecommendMedel recommendMedel;

    private void prepareRecommendView() {
        // The header is added to the list, so the date, marquee and advertising text scroll with
        // the recommendations.
        headerView = mInflater.inflate(R.layout.recommend_header_view, null);
        mBtnAsr = (ImageView) mRecommendView.findViewById(R.id.btn_asr);
        // The button's background drawable is an animation, which onResume starts and onPause
        // stops.
        mAsrAnimation = (AnimationDrawable) mBtnAsr.getBackground();
        mBtnAsr.setOnClickListener(this);
        mRlNodataView = (RelativeLayout) mRecommendView.findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) mRecommendView.findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无数据");
        mImageNoData = (ImageView) mRecommendView.findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_error_no_data);
        mBtnRefresh = (Button) mRecommendView.findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        //头部
        mRlRecommendBg = headerView.findViewById(R.id.rl_recommend_bg);
        // The asset font is loaded once here and used for both the date and the advertising text.
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/MFNianZhen-Noncommercial-Regular.ttf");
        mTextdate = (TextView) headerView.findViewById(R.id.txt_date);
        mTextdate.setTypeface(typeface);
        // Today's date from DateUtils, formatted with a year-month-day pattern.
        mTextdate.setText(DateUtils.NumberFormatUtil(DateUtils.phpToString(DateUtils.getCurrentDate() + "", "yyyy年MM月dd日")));


        mRlLoginRankinglist = (RelativeLayout) headerView.findViewById(R.id.rl_login_rankinglist);
        //登陆排行
        mRlLoginRankinglist.setVisibility(View.GONE);
        marqueeInfo = new ArrayList<>();

        marqueeView = (MarqueeView) headerView.findViewById(R.id.marqueeView);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {

                // Positions follow the order of marqueeInfo: 0 opens the login ranking and 1 opens
                // the medals page.
                if (position == 0) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-点击滚动通知栏-登录排行榜点击", null));
                    Intent intent = new Intent(getActivity(), LoginRankingActivity.class);
                    startActivity(intent);

                } else if (position == 1) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-点击滚动通知栏-勋章点击", null));
                    Intent intent = new Intent(getActivity(), MedalActivity.class);
                    startActivity(intent);
                }
            }
        });

        loginRankingModel = new LoginRankingModel(getActivity());
        loginRankingModel.getLoginRankingBriefListener(new OnSuccessDataListener<LoginRankingBriefResp>() {
            @Override
            public void onSuccessData(int code, String message, LoginRankingBriefResp data) {
                // On success with data the row becomes visible, marqueeInfo restarts with the
                // login line and the medal brief is requested; a non-zero code hides the row. The
                // marquee itself is only restarted by the medal callback.
                if (code == 0) {
                    if (data != null) {
                        mRlLoginRankinglist.setVisibility(View.VISIBLE);
                        marqueeInfo.clear();
                        marqueeInfo.add("本月累计登录" + data.getCount() + "天，超越了" + data.getRate() + "%的小伙伴");
                        getMedalModelBrief();
                    }
                } else {
                    mRlLoginRankinglist.setVisibility(View.GONE);
                }
            }
        });


        medalModel = new MedalModel(getActivity());
        medalModel.getMedalBriefListener(new OnSuccessDataListener<MedalBriefResp>() {
            @Override
            public void onSuccessData(int code, String message, MedalBriefResp data) {
                // Appends the medal line as entry 1 and restarts the marquee with both lines; if
                // this request fails, the new login line is not pushed to the marquee.
                if (code == 0) {
                    if (data != null) {
                        marqueeInfo.add("你已获得荣誉勋章" + data.getMedals() + "枚，区域排名第" + data.getRanking());
                        marqueeView.startWithList(marqueeInfo);
                    }
                }
            }
        });


        //广告
        mTextAdvertising = (TextView) headerView.findViewById(R.id.text_advertising);
        mTextAdvertising.setFocusable(true);
        mTextAdvertising.setFocusableInTouchMode(true);
        mTextAdvertising.requestFocus();
        bannerModel = new HomeBannerModel(getActivity());
        bannerModel.getBanneristListener(new OnSuccessDataListener<BannerListResp>() {
            @Override
            public void onSuccessData(int code, String message, BannerListResp data) {
                if (code == 0) {
                    // Only the content of the first banner is shown; an empty banner list leaves
                    // the previous text in place.
                    if (data != null && data.getData().size() > 0) {
                        mTextAdvertising.setText(((BannerResp) data.getData().get(0)).getContent());
                    }
                }
            }
        });

        mTextAdvertising.setTypeface(typeface);
        mTextAdvertising.setTextSize(24);


        recommendRespList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(getActivity(), recommendRespList);
        recommend_list = (XListView) mRecommendView.findViewById(R.id.recommend_list);
        // Load-more starts enabled; the result listener turns it off once the last page has
        // arrived.
        recommend_list.setPullLoadEnable(true);
        recommend_list.setPullRefreshEnable(true);
        recommend_list.loadMoreHide();
        // ListView expects header views to be added before setAdapter on older platform versions,
        // hence this order.
        recommend_list.addHeaderView(headerView);
        recommend_list.setAdapter(recommendAdapter);
        recommend_list.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                getRemmendList(false);
            }

            @Override
            public void onLoadMore(int id) {
                page++;
                getRemmendList(false);
            }
        }, 0);
        recommend_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition is used because position counts the header row, so it cannot
                // index recommendRespList directly.
                RecommendResp recommendResp = (RecommendResp) recommend_list.getItemAtPosition(position);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("图表名称", recommendResp.getTitle());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-推荐-点击图表", jsonObject));
                // The container type is compared case-insensitively; values other than "h5" and
                // "native" make the click open nothing.
                if (recommendResp.getContinerType().equalsIgnoreCase("h5")) {
                    // An h5 item with a URL opens in the web view; without one, the native detail
                    // page is opened with the id, route name, date and title.
                    if (StringUtils.isNotEmpty(recommendResp.getUrl())) {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("url", recommendResp.getUrl());
                        intent.putExtra("title", recommendResp.getTitle());
                        startActivity(intent);
                    } else {
                        //无地址时打开原生详情页
                        Intent intent = new Intent(getActivity(), RecomandationDetailActivity.class);
                        intent.putExtra("dataId", recommendResp.getId());
                        intent.putExtra("routeName", recommendResp.getRouteName());
                        intent.putExtra("date", recommendResp.getDate());
                        intent.putExtra("title", recommendResp.getTitle());
                        startActivity(intent);
                    }
                } else if (recommendResp.getContinerType().equalsIgnoreCase("native")) {
                    try {
                        // For class names containing "ApplyActivity", MainActivity.getApplyStatus
                        // is asked first, and when it returns true the navigation stops here.
                        if (recommendResp.getAndroidActivity().contains("ApplyActivity")) {
                            if (((MainActivity) getActivity()).getApplyStatus(getActivity(), true)) {
                                return;
                            }
                        }
                        // The target activity is loaded by the class name sent with the item; if
                        // no such class exists, the exception is printed and nothing opens.
                        Class<?> clazz = Class.forName(recommendResp.getAndroidActivity());
                        Intent intent = new Intent(getActivity(), clazz);
                        if (StringUtils.isNotEmpty(recommendResp.getExtraParameter())) {
                            try {
                                Gson gson = new Gson();
                                // Gson parses the extra parameter into a map and each value
                                // becomes a string extra through toString. Gson reads JSON numbers
                                // as Double, so {"id":5} arrives as "5.0". A parse failure is
                                // printed, but "type" is still added and the activity still
                                // starts.
                                Map<String, String> json = gson.fromJson(recommendResp.getExtraParameter(), Map.class);
                                for (Object map : json.entrySet()) {
                                    intent.putExtra(((Map.Entry) map).getKey().toString(), ((Map.Entry) map).getValue().toString());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            intent.putExtra("type", 0);

                        }
                        startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        recommendMedel = new RecommendMedel(getActivity());
        recommendMedel.getRecommendList(new OnSuccessDataListener<RecommendListResp>() {
            @Override
            public void onSuccessData(int code, String message, RecommendListResp data) {
                // Whatever the outcome, the spinner and both pull indicators are stopped first.
                hideLoading();
                recommend_list.stopRefresh();
                recommend_list.stopLoadMore();
                if (code == 0) {
                    if (page == 1)
                        recommendRespList.clear();
                    if (data != null) {
                        recommendRespList.addAll(data.getData());
                        // Load-more stays available only while pages remain. Example: with 4 pages
                        // in total, receiving page 4 turns it off and receiving page 2 keeps it
                        // on.
                        if (page >= data.getPages()) {
                            recommend_list.setPullLoadEnable(false);
                        } else {
                            recommend_list.setPullLoadEnable(true);
                        }
                    }
                    recommendAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    // A failed load-more is asked for again next time.
                    page--;
                }

                // The no-data view follows the list contents rather than the request result, so a
                // failed first page keeps showing previously loaded or cached items.
                if (recommendRespList.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The real header height is only known after layout. The listener removes itself so it
        // runs once, and the scroll listener is attached only then, so scroll-driven alpha uses
        // the laid-out height.
        ViewTreeObserver vto = mRlRecommendBg.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                mRlRecommendBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mTopHeight = mRlRecommendBg.getHeight();
                recommend_list.setOnScrollListener(HomeNewFragment.this);
            }
        });


        // Measured with no size constraint, which can exceed the laid-out height later stored in
        // mTopHeight.
        final int intWH = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mRlRecommendBg.measure(intWH, intWH);
        mMarginTop = mRlRecommendBg.getMeasuredHeight() - Utils.dp2px(getContext(), 12);

    }


    /**
     * The request uses the current page and pageSize; its result arrives in the listener
     * registered in prepareRecommendView. Only the refresh button asks for the loading dialog.
     */
    private void getRemmendList(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading(getActivity());
        }
        if (recommendMedel == null) {
            recommendMedel = new RecommendMedel(getActivity());
        }
        recommendMedel.getRecommendList(page, pageSize);
    }


    /**
     * The bar starts to fade in once the scroll passes the header height minus twice the bar
     * height and the status bar height, and reaches full opacity one bar height later. Example:
     * header 600, bar 150, status 60 gives t 390; a scroll of 240 gives alpha 0, 315 gives 0.5,
     * and 390 or more gives 1. With mTopHeight still 0, alpha is at least 1.
     */
    private void setScrollTopBackgroundColor() {
        int height = mRlTop.getHeight();
        float t = mTopHeight == 0 ? 0 : mTopHeight - height - statusBarHeight;
        float dValue = t - mScrollHeight - height;
        if (dValue < 0) {
            // 滑动越多, result越大
            float result = (-1) * dValue / height;
            animateTopBar(result);
        } else {
            animateTopBar(0);
        }
    }


    // 知识库
    private void prepareHeadQuarts() {
        // Item clicks open the activity whose class name comes from the item, passing its
        // functionType; any failure, including an unknown class, is printed and ignored.
        mHomeHeadquartersResps = new ArrayList<>();
        mHomeHeadquartAdapter = new HomeHeadquartAdapter(getActivity(), mHomeHeadquartersResps);
        mHeadquartersListview = (ListView) mHeadquartersView.findViewById(R.id.listview);
        mHeadquartersListview.setAdapter(mHomeHeadquartAdapter);
        mHeadquartersListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeHeadquartersResp homeHeadquartersResp = (HomeHeadquartersResp) mHeadquartersListview.getItemAtPosition(position);
                if (homeHeadquartersResp != null) {
                    try {
                        Class<?> clazz = Class.forName(homeHeadquartersResp.getAndroidJumpAddr());

                        Intent intent = new Intent(getActivity(), clazz);
                        intent.putExtra("functionType", homeHeadquartersResp.getFunctionType());
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getHeadquarterCatch() {
        List<HomeHeadquartersResp> list = SharePreferenceHelper.getHeadquarterCatch(getActivity());
        // The cached items are appended; a null cache changes nothing.
        if (list != null && mHomeHeadquartersResps != null) {
            mHomeHeadquartersResps.addAll(list);
            mHomeHeadquartAdapter.notifyDataSetChanged();
        }
    }

    private void getHeadquarter() {
        if (null == headquartModel) {
            headquartModel = new HeadquartModel(getActivity());
        }
        // On success with data, the list is replaced and written back to the cache; success with
        // null data only redraws, and a non-zero code leaves the list as it is.
        headquartModel.getHomeHeadquartList();
        headquartModel.getHomeHeadquartListListener(new OnSuccessDataListener<List<HomeHeadquartersResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<HomeHeadquartersResp> data) {
                if (code == 0) {
                    if (data != null) {
                        mHomeHeadquartersResps.clear();
                        mHomeHeadquartersResps.addAll(data);
                        SharePreferenceHelper.saveHeadquarterCatch(getActivity(), data);
                    }
                    mHomeHeadquartAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /***
     * 排名
     **/
    public void getRankingTabs() {
        // Shows a loading dialog that the callback hides. The callback uses the server tabs; on
        // success without data it falls back to the collection-rate and recovery-rate pages; on
        // failure it uses the cache, or those two pages when there is none. Every path ends by
        // refreshing the visible ranking page.
        if (null == rankingModel) {
            rankingModel = new HomeRankingModel(getActivity());
        }

        showLoading(BeeFrameworkApp.getInstance().mainActivity);
        rankingModel.getRankingTabs();
        rankingModel.getRankingTabsListListener(new OnSuccessDataListener<List<HomeRankingTabsResp>>() {

            @Override
            public void onSuccessData(int code, String message, List<HomeRankingTabsResp> data) {
                hideLoading();
                if (rankingTabs != null) {
                    rankingTabs.clear();
                    if (code == 0) {
                        if (data != null) {
                            rankingTabs.addAll(data);
                            prepareRankingTabs();
                        } else {
                            // 默认排名tab
                            mRankFragments.clear();
                            mRankTitleList.clear();
                            mRankTitleList.add("收缴率");
                            mRankTitleList.add("追缴率");
                            mRankFragments.add(mCollectionRateFragment);
                            mRankFragments.add(mRecoveryRateRateFragment);
                            // rankingTabs is empty here, so prepareRankingTabs keeps the two
                            // default titles and pages set just above and only rebinds the pager.
                            prepareRankingTabs();
                        }
                    } else {

                        List<HomeRankingTabsResp> homeRankingTabsResps = SharePreferenceHelper.getHomeRankingTabsCatch(getActivity());

                        rankingTabs.clear();
                        if (homeRankingTabsResps == null) {

                            mRankFragments.clear();
                            mRankTitleList.clear();
                            mRankTitleList.add("收缴率");
                            mRankTitleList.add("追缴率");
                            mRankFragments.add(mCollectionRateFragment);
                            mRankFragments.add(mRecoveryRateRateFragment);
                        } else {
                            rankingTabs.addAll(homeRankingTabsResps);
                        }
                        prepareRankingTabs();
                    }

                    refreshRankingList(true);
                }
            }
        });
    }


    /**
     * 处理返回数据
     */
    private void prepareRankingTabs() {


        // Rebuilds titles and pages from rankingTabs, mapping types 0 to 3 onto the four ranking
        // fragments; with no tabs, the existing lists are kept.
        if (null != rankingTabs && rankingTabs.size() > 0) {
            mRankTitleList.clear();
            mRankFragments.clear();

            for (HomeRankingTabsResp resp : rankingTabs) {
                mRankTitleList.add(resp.getName());
                switch (resp.getType()) {
                    case 0: {
                        mRankFragments.add(mCollectionRateFragment);

                    }
                    break;
                    case 1:
                        mRankFragments.add(mRecoveryRateRateFragment);
                        break;
                    case 2:
                        mRankFragments.add(mOwerSatisfactionFragment);
                        break;
                    case 3:
                        mRankFragments.add(mHomemakingFragment);
                        break;
                }
            }
        }

        if (mRankTitleList.size() != 0) {
            // Up to three titles share the width equally; with more, each tab takes its own width.
            if (mRankTitleList.size() > 3) {
                mRankTabLayout.setTabSpaceEqual(false);
            } else {
                mRankTabLayout.setTabSpaceEqual(true);
            }
            // The adapter is notified before the tab strip is rebound, so the strip reads the new
            // titles, and the first sub-tab is selected again.
            mPageAdapter.notifyDataSetChanged();
            mRankTabLayout.setViewPager(mViewPagerRanking);
            mRankTabLayout.setCurrentTab(0);

        }
    }


    private void prepareRanking() {

        // The four ranking pages are created once, before any tab data arrives; which of them
        // appear is decided later by prepareRankingTabs.
        mRankTitleList = new ArrayList<>();

        mCollectionRateFragment = new CollectionRateFragment();
        mRecoveryRateRateFragment = new RecoveryRateRateFragment();
        mOwerSatisfactionFragment = new OwerSatisfactionFragment();
        mHomemakingFragment = new HomemakingFragment();
        mViewPagerRanking = (ViewPager) mRankingView.findViewById(R.id.viewpager_ranking);
        mPageAdapter = new MyPagerAdapter(getFragmentManager(), mRankFragments, mRankTitleList);
        mViewPagerRanking.setAdapter(mPageAdapter);
        mRankTabLayout = (SlidingTabLayout) mRankingView.findViewById(R.id.ranking_tabs);

        mRankTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Stored before zhuGeiIoEventParams runs, because the ranking timers are keyed by
                // this selected position.
                choiceRankingIndex = position;
                switch (position) {
                    case 0:
                        // Each position reports a fixed page name, whatever server tab occupies
                        // that position.
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "收缴率");

                        break;
                    case 1:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "追缴率");

                        break;
                    case 2:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "小业主满意度");

                        break;
                    case 3:
                        BeeFrameworkApp.getInstance().mainActivity.getScreenShotEntry("HomeFragment", "家政服务");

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
     * Position of the selected ranking sub-tab, 0 until the user picks another; read by
     * zhuGeiIoEventRankingParams.
     */
    private int choiceRankingIndex;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The top-left icon and the bottom-right button both open the voice assistant and
            // differ only in the click event they send.
            case R.id.iv_rob://左上角
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-左上角图标进入语音助手", null));
                Intent intent = new Intent(getActivity(), AsrRecogActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_msg://消息
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-进入消息列表页面", null));
                Intent msgIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(msgIntent);

                break;
            case R.id.btn_refresh:
                // The refresh button hides the no-data view and reloads the current page with a
                // loading dialog; page is not reset here.
                mRlNodataView.setVisibility(View.GONE);
                getRemmendList(true);
                break;
            case R.id.btn_asr://语音助手
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-右下角图标进入语音助手", null));
                Intent intentAsr = new Intent(getActivity(), AsrRecogActivity.class);
                startActivity(intentAsr);
                break;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When shown again, the bar is restored: the recommendation tab gets its scroll-based
        // alpha, and the other tabs get the status-bar margin and an opaque bar.
        if (!hidden) {
            updateMarginTopAndStatusBarMode(mTabLayout == null ? false : mTabLayout.getCurrentTab() != 0);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * @param hasTopMargin 是否有margin值
     */
    private void updateMarginTopAndStatusBarMode(boolean hasTopMargin) {
        // Tabs 1 and 2 get a container margin of the status bar height, on top of the child margin
        // of the bar height; tab 0 has none, so the list scrolls beneath both bars.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
        params.topMargin = hasTopMargin ? statusBarHeight : 0;
        if (hasTopMargin) {
            animateTopBar(1);
        } else {
            setScrollTopBackgroundColor();
        }
    }

    private void animateTopBar(float alpha) {
        // Callers may pass values above 1, such as the scroll ratio, so the alpha is capped here.
        if (alpha > 1) {
            alpha = 1;
        }

        // The divider follows the alpha only on the recommendation tab; on the other tabs it stays
        // hidden.
        float dividerAlpha = mTabLayout.getCurrentTab() == 0 ? alpha : 0;
        //设置透明度,值设为0到1之间
        ViewCompat.animate(mRlTopBg).alpha(alpha < 1 ? alpha / 2 : alpha).setDuration(0).start();
        ViewCompat.animate(mRlTopDivider).alpha(dividerAlpha < 1 ? dividerAlpha / 2 : dividerAlpha).setDuration(0).start();

        // Fully transparent: white buttons and tab text, a transparent status bar, and both
        // backgrounds hidden.
        if (alpha == 0) { //全透明
            changeBtn(true);
            updateStatusBarAlpha(0);
            mRlTopBg.setVisibility(View.GONE);
            mRlTopDivider.setVisibility(View.GONE);
        } else {
            // Above 0.9 the buttons turn dark, the status bar becomes white in light mode, and
            // getHost guards the resource lookup. Between 0.5 and 0.9 the buttons turn dark with a
            // status bar alpha of 100 times alpha, for example 70 at 0.7; at 0.5 or below the
            // buttons stay white.
            if (alpha > 0.9) {
                changeBtn(false);
                StatusBarUtil.setLightMode(getActivity());
                if (getHost() != null) {
                    StatusBarAdapter.changeStatusBarColor(getActivity(), getResources().getColor(R.color.white));
                }
            } else if (alpha > 0.5) {
                changeBtn(false);
                updateStatusBarAlpha((int) (100 * alpha));
            } else {
                changeBtn(true);
                updateStatusBarAlpha((int) (100 * alpha));
            }
            mRlTopBg.setVisibility(View.VISIBLE);
            mRlTopDivider.setVisibility(dividerAlpha == 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void updateStatusBarAlpha(int alpha) {
        // Skipped once the fragment is detached or the activity is finishing, since both calls
        // need a live activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), alpha, null);
            StatusBarUtil.setDarkMode(getActivity());
        }
    }

    private void changeBtn(boolean isWhite) {
        // The white state is passed as the selected state of both icon buttons, and it also
        // chooses the colour of the unselected tab texts.
        mMsgBtn.setSelected(isWhite);
        mRobBtn.setSelected(isWhite);
        mTabLayout.setTextUnselectColor(isWhite ? ContextCompat.getColor(BeeFrameworkApp.getInstance().mainActivity, R.color.c_a0acca)
                : ContextCompat.getColor(BeeFrameworkApp.getInstance().mainActivity, R.color.home_tab_default));
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mScrollHeight = getScrollY();
        setScrollTopBackgroundColor();
    }

    /**
     * Uses the second child, since the first may be the header, and treats every row as that
     * child's height. Example: height 200, first visible position 2 and top -50 give 50 + 400 =
     * 450. With fewer than two children it returns 0.
     */
    public int getScrollY() {
        View c = recommend_list.getChildAt(1);
        if (c == null) {
            return 0;
        }
        int firstVisiblePosition = recommend_list.getFirstVisiblePosition();
        int top = c.getTop();
        return -top + (c.getHeight() * firstVisiblePosition);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The marquee flips only while the fragment is started. On the ranking tab, the sub-tab
        // timer restarts; since the previous and selected positions match, no stop is sent.
        marqueeView.startFlipping();
        if (mTabLayout.getCurrentTab() == 2) {
            zhuGeiIoEventRankingParams();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
        // The flag is raised only for this call, so the current tab's timer, and the ranking
        // sub-tab's timer on tab 2, are stopped rather than started; it is cleared straight
        // afterwards.
        zhuGeiIoStopping = true;
        zhuGeiIoEventParams();
        zhuGeiIoStopping = false;

    }
}
