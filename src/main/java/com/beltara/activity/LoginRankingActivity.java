/*
 * Shows a login leaderboard with three tabs (weekly, monthly, cumulative). Each tab has its own
 * XListView, adapter, backing list, page counter and cached own-rank entry, alongside a brief
 * header and a bottom bar for the user's own rank. prepareView builds the views and registers
 * every LoginRankingModel callback, so it must run before onCreate sends the first brief, list and
 * own-rank requests. Requests read the shared type and page fields, and each list or own-rank
 * request also queues what it asked for; the response handlers poll those queues so a reply
 * updates the tab that asked, not whichever tab is showing. Tapping a row's remind action opens a
 * confirmation dialog, sends a personal remind and clears that row's flag on success.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.entry.TabEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.beltara.adapter.LoginRankingAdapter;
import com.beltara.entity.LoginRankingBriefResp;
import com.beltara.entity.LoginRankingListResp;
import com.beltara.entity.LoginRankingResp;
import com.beltara.entity.MultiOrganzationListResp;
import com.beltara.model.LoginRankingModel;
import com.beltara.model.SwitchModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles clicks for the back icon, the personal remind-settings icon and the one-key remind link,
 * all dispatched by view id in onClick.
 */
public class LoginRankingActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle, mTxtName, mTxtRankingPro, mTxtJob, mTxtRankingSubtract, mTxtRankingSum;
    private ImageView mImgRemind;
    private RelativeLayout mContainer, mRlMyRanking;
    /**
     * The adapters are built over these lists, so the list response handler changes them in place
     * and then notifies the matching adapter.
     */
    private List<LoginRankingResp> mWeeklyList, mMonthlyList, mAccumulativeList;
    private ArrayList<CustomTabEntity> mTitleList = new ArrayList<>();
    private CommonTabLayout mTabLayout;
    private LayoutInflater mInflater;
    private View mWeeklyView, mMonthlyView, mAccumulativeView;
    private XListView mWeeklyListView, mMonthlyListView, mAccumulativeListView;
    private View fake_status_bar;
    private ImageView mImgHeadPro;
    private SimpleDraweeView img_head;
    private TextView mWeeklyTxtMorehide, mMonthlyTxtMorehide, mAccumulativeTxtMorehide;
    /**
     * Holds the last row whose remind action was tapped; the remind success callback clears the
     * flag on this object, so it must still be the row the confirmed request was for.
     */
    private LoginRankingResp loginRankingResp;
    private TextView mtxtOnekeyRemind;
    /**
     * Request code checked in onActivityResult for the one-key remind screen.
     */
    private static final int INTENT_ALL_REMIND = 1;
    private LinearLayout mLiDayIndex;


    // adapter实例
    private LoginRankingAdapter mWeeklyAdapter;
    private LoginRankingAdapter mMonthlyAdapter;
    private LoginRankingAdapter mAccumulativeAdapter;

    /**
     * type is the currently selected tab. Each list request records it, together with page, and
     * each own-rank request records it, when sent, so its response goes to the tab that requested it.
     */
    private int type = 0;//0：周榜   1月榜    2：累计榜
    /**
     * FIFO of {type, page} pairs, one per list request. The list listener polls one per response,
     * which pairs them correctly only if responses come back in send order. When the queue is
     * empty it falls back to the current type and page.
     */
    private final LinkedList<int[]> mPendingListRequests = new LinkedList<>();
    /**
     * FIFO of tab types, one per own-rank request, polled once per own-rank response with the same
     * send-order pairing and fallback to the current type.
     */
    private final LinkedList<Integer> mPendingSelfRequests = new LinkedList<>();
    /**
     * Page sent by the next list request; callers copy a tab's counter here first. Pages are
     * 1-based: page 1 replaces a tab's rows, higher pages append.
     */
    private int page = 1;
    private int pagesize = 10;
    /**
     * Per-tab page counters, so switching tabs resumes each tab's own paging; refresh resets a
     * counter to 1 and load more increments it.
     */
    private int mWeeklyPage = 1;
    private int mMonthlyPage = 1;
    private int mAccumulativePage = 1;
    //各榜单对应的个人排名数据
    private LoginRankingResp mWeeklyLoginRankingResp;
    private LoginRankingResp mMonthlyLoginRankingResp;
    private LoginRankingResp mAccumulativeLoginRankingResp;
    private LoginRankingModel rankingModel;

    private EditDialog mEditDialog;
    /**
     * False while a list request is outstanding and true once any list response arrives, whatever
     * its code; only the cumulative tab's load-more checks it.
     */
    private boolean isHttpLoding = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_ranking_activity);

        // prepareView must come first: it creates rankingModel and registers the response
        // listeners that the three requests below depend on.
        prepareView();

        // Copies the title set in prepareView, so this line must follow it.
        screenHotTitle = mTitle.getText().toString();

        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();

        // Initial load is for the weekly tab (type 0, page 1). Only the list request shows the
        // loading indicator, and the list and own-rank requests each queue their tab before
        // sending.
        getLoginRankingBrief();
        getLoginRankingList(true);
        getLoginRankingSelf();

        // Logs a page-entry event; onResume and onStop bracket the stay time with start and stop
        // events under the same event name.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页", null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页", null), "start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页", null), "stop");
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);

        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("登录排行榜");

        mInflater = LayoutInflater.from(this);

        fake_status_bar = findViewById(R.id.fake_status_bar);
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mTxtJob = (TextView) findViewById(R.id.txt_job);
        mTxtRankingSubtract = (TextView) findViewById(R.id.txt_rankingSubtract);
        mImgHeadPro = (ImageView) findViewById(R.id.img_head_pro);
        img_head = (SimpleDraweeView) findViewById(R.id.img_head);
        mTxtRankingSum = (TextView) findViewById(R.id.txt_ranking_sum);
        mRlMyRanking = (RelativeLayout) findViewById(R.id.rl_my_ranking);
        // The own-rank bar stays hidden until propreButtomRankingData receives an entry with a
        // non-empty organization name.
        mRlMyRanking.setVisibility(View.GONE);

        mLiDayIndex = (LinearLayout) findViewById(R.id.li_day_index);
        mTxtRankingPro = (TextView) findViewById(R.id.txt_ranking_pro);
        mImgRemind = (ImageView) findViewById(R.id.img_remind);
        mImgRemind.setOnClickListener(this);
        mtxtOnekeyRemind = (TextView) findViewById(R.id.txt_onekey_remind);
        mtxtOnekeyRemind.setOnClickListener(this);
        // The one-key remind link stays hidden until a brief response reports a nonzero remind
        // privilege.
        mtxtOnekeyRemind.setVisibility(View.GONE);
        mWeeklyList = new ArrayList<>();
        mMonthlyList = new ArrayList<>();
        mAccumulativeList = new ArrayList<>();

        // Tab positions 0, 1 and 2 match the type values used in every request and handler.
        mTabLayout = (CommonTabLayout) findViewById(R.id.tabs);
        mTitleList.add(new TabEntity("周榜"));
        mTitleList.add(new TabEntity("月榜"));
        mTitleList.add(new TabEntity("累计"));
        mTabLayout.setTabData(mTitleList);

        mContainer = (RelativeLayout) findViewById(R.id.rlout_view);
        // Each tab gets its own inflated list layout; the tab listener keeps only one of them
        // attached to mContainer at a time.
        mWeeklyView = mInflater.inflate(R.layout.xlistview, null);
        mMonthlyView = mInflater.inflate(R.layout.xlistview, null);
        mAccumulativeView = mInflater.inflate(R.layout.xlistview, null);

        // Footer views whose text is shown or hidden after a tab reaches its last page.
        View mWeeklyFooterView = mInflater.inflate(R.layout.list_morehode_view, null);
        View mMonthlyFooterView = mInflater.inflate(R.layout.list_morehode_view, null);
        View mAccumulativeFooterView = mInflater.inflate(R.layout.list_morehode_view, null);
        mWeeklyTxtMorehide = (TextView) mWeeklyFooterView.findViewById(R.id.txt_morehide);
        mMonthlyTxtMorehide = (TextView) mMonthlyFooterView.findViewById(R.id.txt_morehide);
        mAccumulativeTxtMorehide = (TextView) mAccumulativeFooterView.findViewById(R.id.txt_morehide);

        mWeeklyAdapter = new LoginRankingAdapter(this, mWeeklyList);
        mMonthlyAdapter = new LoginRankingAdapter(this, mMonthlyList);
        mAccumulativeAdapter = new LoginRankingAdapter(this, mAccumulativeList);

        mWeeklyAdapter.getItemClickListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                // The adapter reports the row index as code, while the list view position is one
                // higher, so row 0 is read at position 1. The row is kept in loginRankingResp for
                // the remind success callback.
                loginRankingResp = (LoginRankingResp) mWeeklyListView.getItemAtPosition(code + 1);
                if (loginRankingResp != null) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮", null));
                    putPersonalRemind(loginRankingResp.getAccountId(), loginRankingResp.getName());
                }
            }
        });

        mMonthlyAdapter.getItemClickListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                loginRankingResp = (LoginRankingResp) mMonthlyListView.getItemAtPosition(code + 1);
                if (loginRankingResp != null) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮", null));
                    putPersonalRemind(loginRankingResp.getAccountId(), loginRankingResp.getName());
                }
            }
        });

        mAccumulativeAdapter.getItemClickListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                loginRankingResp = (LoginRankingResp) mAccumulativeListView.getItemAtPosition(code + 1);
                if (loginRankingResp != null) {
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮", null));
                    putPersonalRemind(loginRankingResp.getAccountId(), loginRankingResp.getName());
                }
            }
        });
        // Enables pull-to-refresh and load-more on the weekly list and adds its footer before any
        // data arrives.
        mWeeklyListView = (XListView) mWeeklyView.findViewById(R.id.xlistview);
        mWeeklyListView.setPullLoadEnable(true);
        mWeeklyListView.setPullRefreshEnable(true);
        mWeeklyListView.loadMoreHide();
        mWeeklyListView.addFooterView(mWeeklyFooterView);
        mWeeklyListView.setAdapter(mWeeklyAdapter);
        mWeeklyListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Refresh restarts at page 1 and sends the request for the current type; the
                // page-1 response clears that tab's list before adding rows.
                page = 1;
                mWeeklyPage = 1;
                getLoginRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // Load more advances the tab counter and copies it to page, which
                // getLoginRankingList reads; for example, counter 2 becomes 3 and page 3 is
                // requested.
                mWeeklyPage++;
                page = mWeeklyPage;
                getLoginRankingList(false);
            }
        }, 0);

        mMonthlyListView = (XListView) mMonthlyView.findViewById(R.id.xlistview);
        mMonthlyListView.setPullLoadEnable(true);
        mMonthlyListView.setPullRefreshEnable(true);
        mMonthlyListView.loadMoreHide();
        mMonthlyListView.addFooterView(mMonthlyFooterView);
        mMonthlyListView.setAdapter(mWeeklyAdapter);
        mMonthlyListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                mMonthlyPage = 1;
                getLoginRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                mMonthlyPage++;
                page = mMonthlyPage;
                getLoginRankingList(false);
            }
        }, 0);

        mAccumulativeListView = (XListView) mAccumulativeView.findViewById(R.id.xlistview);
        mAccumulativeListView.setPullLoadEnable(true);
        mAccumulativeListView.setPullRefreshEnable(true);
        mAccumulativeListView.loadMoreHide();
        mAccumulativeListView.addFooterView(mAccumulativeFooterView);
        mAccumulativeListView.setAdapter(mWeeklyAdapter);
        mAccumulativeListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                page = 1;
                mAccumulativePage = 1;
                getLoginRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // On the cumulative tab, load more is ignored while a list request is outstanding,
                // so the counter is not advanced twice for the same page.
                if (isHttpLoding) {
                    mAccumulativePage++;
                    page = mAccumulativePage;
                    getLoginRankingList(false);
                }
            }
        }, 0);

        // These calls bind each list to its own tab's adapter and override the adapters set on the
        // lists above.
        mWeeklyListView.setAdapter(mWeeklyAdapter);
        mMonthlyListView.setAdapter(mMonthlyAdapter);
        mAccumulativeListView.setAdapter(mAccumulativeAdapter);
        // The weekly view is shown first, matching the initial type 0.
        mContainer.addView(mWeeklyView);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each case sets type and restores page from that tab's counter before any
                // request, because both requests read these fields.
                switch (position) {
                    case 0:
                        type = 0;
                        page = mWeeklyPage;

                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击周榜", null));
                        // An empty list means the tab has no rows yet, so it fetches its list
                        // (with the loading indicator) and its own rank. Otherwise it redraws the
                        // bottom bar from the cached own-rank entry if one has arrived.
                        if (mWeeklyList.size() == 0) {
                            getLoginRankingList(true);
                            getLoginRankingSelf();
                        } else {
                            if (mWeeklyLoginRankingResp != null) {
                                propreButtomRankingData(mWeeklyLoginRankingResp);
                            }
                        }
                        // Replaces the shown list with the selected tab's view; the other tabs'
                        // views and data stay in memory.
                        mContainer.removeAllViews();
                        mContainer.addView(mWeeklyView);
                        break;
                    case 1:
                        type = 1;
                        page = mMonthlyPage;

                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击月榜", null));
                        if (mMonthlyList.size() == 0) {
                            getLoginRankingList(true);
                            getLoginRankingSelf();
                        } else {
                            if (mMonthlyLoginRankingResp != null)
                                propreButtomRankingData(mMonthlyLoginRankingResp);
                        }
                        mContainer.removeAllViews();
                        mContainer.addView(mMonthlyView);
                        break;
                    case 2:
                        type = 2;
                        page = mAccumulativePage;

                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击累计榜", null));
                        if (mAccumulativeList.size() == 0) {
                            getLoginRankingList(true);
                            getLoginRankingSelf();
                        } else {
                            if (mAccumulativeLoginRankingResp != null)
                                propreButtomRankingData(mAccumulativeLoginRankingResp);
                        }
                        mContainer.removeAllViews();
                        mContainer.addView(mAccumulativeView);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The model is created before its listeners are registered; each callback below is set
        // once and serves every later request of its kind.
        rankingModel = new LoginRankingModel(this);
        rankingModel.getLoginRankingBriefListener(new OnSuccessDataListener<LoginRankingBriefResp>() {
            @Override
            public void onSuccessData(int code, String content, LoginRankingBriefResp data) {
                // A successful brief response shows the one-key remind link only for a nonzero
                // privilege value and writes the rank and percentage line.
                if (code == 0 && data != null) {
                    if (data.getRemindAllPrivilege() == 0) {
                        mtxtOnekeyRemind.setVisibility(View.GONE);
                    } else {
                        mtxtOnekeyRemind.setVisibility(View.VISIBLE);
                    }
                    mTxtRankingPro.setText("区域排名第" + data.getRank() + "，超越了" + data.getRate() + "%的伙伴");
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = Utils.dp2px(mInflater.getContext(), 1.0F);
                    // Builds one text view per character of the count string, each with a 1dp
                    // right margin except the last. For count "128" it adds views for 1, 2 and 8,
                    // and only 8 is added without the margin. Views are appended to mLiDayIndex.
                    int index = 0;
                    for (char day : data.getCount().toCharArray()) {
                        View view = mInflater.inflate(R.layout.login_ranking_day_text, null);
                        TextView txt_day_index = (TextView) view.findViewById(R.id.txt_day_index);
                        txt_day_index.setText(String.valueOf(day));
                        // 最后一位不加右边距
                        if (++index == data.getCount().toCharArray().length) {
                            mLiDayIndex.addView(view);
                        } else {
                            mLiDayIndex.addView(view, params);
                        }
                    }
                }
            }
        });
        rankingModel.getLoginRankingRespListener(new OnSuccessDataListener<LoginRankingResp>() {
            @Override
            public void onSuccessData(int code, String content, LoginRankingResp data) {
                // Polls the queue even on failure, so later responses stay paired with their own
                // requests. selfType falls back to the current type when nothing was queued.
                Integer request = mPendingSelfRequests.poll();
                int selfType = request != null ? request : type;
                if (code == 0 && data != null) {
                    // Caches the entry for its tab and draws it only if that tab is still
                    // selected; a later switch to that tab redraws from the cache.
                    if (selfType == 0) {
                        mWeeklyLoginRankingResp = data;
                        if (selfType == type) propreButtomRankingData(mWeeklyLoginRankingResp);
                    } else if (selfType == 1) {
                        mMonthlyLoginRankingResp = data;
                        if (selfType == type) propreButtomRankingData(mMonthlyLoginRankingResp);
                    } else {
                        mAccumulativeLoginRankingResp = data;
                        if (selfType == type) propreButtomRankingData(mAccumulativeLoginRankingResp);
                    }
                }
            }
        });

        rankingModel.getLoginRankingListener(new OnSuccessDataListener<LoginRankingListResp>() {
            @Override
            public void onSuccessData(int code, String content, LoginRankingListResp data) {
                // The local type and page shadow the fields. They come from the queued request, so
                // a reply that arrives after a tab switch updates the tab that asked.
                int[] request = mPendingListRequests.poll();
                int type = request != null ? request[0] : LoginRankingActivity.this.type;
                int page = request != null ? request[1] : LoginRankingActivity.this.page;
                // Runs for any code: hides the loading indicator, marks no list request
                // outstanding and ends the requesting tab's refresh and load-more animations.
                hideLoading();
                isHttpLoding = true;
                if (type == 0) {
                    mWeeklyListView.stopRefresh();
                    mWeeklyListView.stopLoadMore();
                } else if (type == 1) {
                    mMonthlyListView.stopRefresh();
                    mMonthlyListView.stopLoadMore();
                } else {
                    mAccumulativeListView.stopRefresh();
                    mAccumulativeListView.stopLoadMore();
                }

                // Only code 0 changes rows. On failure the tab keeps its rows, and its page
                // counter stays where refresh or load more left it.
                if (code == 0) {
                    // Page 1 replaces and later pages append; for example, a weekly refresh clears
                    // mWeeklyList, then adds the returned rows.
                    if (page == 1) {
                        if (type == 0) {
                            mWeeklyList.clear();
                        } else if (type == 1) {
                            mMonthlyList.clear();
                        } else {
                            mAccumulativeList.clear();
                        }
                    }

                    if (data != null) {
                        if (type == 0) {
                            mWeeklyList.addAll(data.getData());
                        } else if (type == 1) {
                            mMonthlyList.addAll(data.getData());
                        } else {
                            mAccumulativeList.addAll(data.getData());
                        }

                        // Load more is turned off once the loaded page reaches the reported page
                        // count, such as page 3 of 3. It is turned back on otherwise, such as when
                        // a refresh returns page 1 of 3.
                        if (page >= data.getPages()) {
                            if (type == 0) {
                                mWeeklyListView.setPullLoadEnable(false);
                            } else if (type == 1) {
                                mMonthlyListView.setPullLoadEnable(false);
                            } else {
                                mAccumulativeListView.setPullLoadEnable(false);
                            }
                        } else {
                            if (type == 0) {
                                mWeeklyListView.setPullLoadEnable(true);
                            } else if (type == 1) {
                                mMonthlyListView.setPullLoadEnable(true);
                            } else {
                                mAccumulativeListView.setPullLoadEnable(true);
                            }
                        }

                    }

                    if (type == 0) {
                        mWeeklyAdapter.notifyDataSetChanged();
                    } else if (type == 1) {
                        mMonthlyAdapter.notifyDataSetChanged();
                    } else {
                        mAccumulativeAdapter.notifyDataSetChanged();
                    }

                    // After the last page, each tab's footer text is shown when that tab has at
                    // least 5 rows and hidden otherwise; all three footers are evaluated, not only
                    // the requesting tab's. Before the last page, or with no data, all three are
                    // hidden.
                    if (data != null && page >= data.getPages()) {
                        if (mWeeklyList.size() == 0) {
                            mWeeklyTxtMorehide.setVisibility(View.GONE);
                        } else {
                            if (mWeeklyList.size() >= 5) {
                                mWeeklyTxtMorehide.setVisibility(View.VISIBLE);
                            } else {
                                mWeeklyTxtMorehide.setVisibility(View.GONE);
                            }
                        }

                        if (mMonthlyList.size() == 0) {
                            mMonthlyTxtMorehide.setVisibility(View.GONE);
                        } else {
                            if (mMonthlyList.size() >= 5) {
                                mMonthlyTxtMorehide.setVisibility(View.VISIBLE);
                            } else {
                                mMonthlyTxtMorehide.setVisibility(View.GONE);
                            }
                        }

                        if (mAccumulativeList.size() == 0) {
                            mAccumulativeTxtMorehide.setVisibility(View.GONE);
                        } else {
                            if (mAccumulativeList.size() >= 5) {
                                mAccumulativeTxtMorehide.setVisibility(View.VISIBLE);
                            } else {
                                mAccumulativeTxtMorehide.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        mWeeklyTxtMorehide.setVisibility(View.GONE);
                        mMonthlyTxtMorehide.setVisibility(View.GONE);
                        mAccumulativeTxtMorehide.setVisibility(View.GONE);
                    }
                }
            }
        });

        rankingModel.putPersonRemindListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String content) {
                // Clears the remind flag on the last tapped row and refreshes the current tab's
                // adapter so the row redraws. It then calls getMedalEntry(1) on the main activity
                // and toasts the returned message.
                loginRankingResp.setRemindFlag(0);
                if (type == 0) {
                    mWeeklyAdapter.notifyDataSetChanged();
                } else if (type == 1) {
                    mMonthlyAdapter.notifyDataSetChanged();
                } else {
                    mAccumulativeAdapter.notifyDataSetChanged();
                }
                BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);//提醒成功，获取勋章
                ToastUtil.toastShow(LoginRankingActivity.this, content);
            }
        });

    }

    /**
     * Draws the bottom own-rank bar; a null entry or one without an organization name hides it.
     * Rank is compared as a string: "1", "2" and "3" each get a medal image, a rank-specific name
     * colour and 20sp rank text, while any other rank hides the medal and uses 13sp with the
     * default colour.
     */
    private void propreButtomRankingData(LoginRankingResp loginRankingResp) {
        if (loginRankingResp != null && StringUtils.isNotEmpty(loginRankingResp.getOrganName())) {
            mRlMyRanking.setVisibility(View.VISIBLE);
            mTxtRankingSum.setText(loginRankingResp.getRank());
            mTxtName.setText(loginRankingResp.getName());
            mTxtJob.setText(loginRankingResp.getOrganName() + "·" + loginRankingResp.getJobName());
            mTxtRankingSubtract.setText(loginRankingResp.getCount());
            // Loads the photo through the app's image loader and passes an empty string when the
            // entry has no photo.
            if (StringUtils.isNotEmpty(loginRankingResp.getPhoto())) {
                BeeFrameworkApp.getInstance().lodingImage(loginRankingResp.getPhoto(), img_head);
            } else {
                BeeFrameworkApp.getInstance().lodingImage("", img_head);
            }
            if (loginRankingResp.getRank().equalsIgnoreCase("1")) {
                mImgHeadPro.setVisibility(View.VISIBLE);
                mImgHeadPro.setImageResource(R.mipmap.img_loginranking_first);
                mTxtName.setTextColor(ContextCompat.getColor(LoginRankingActivity.this, R.color.c_FF5262));
                mTxtRankingSum.setTextSize(20);
            } else if (loginRankingResp.getRank().equalsIgnoreCase("2")) {
                mImgHeadPro.setVisibility(View.VISIBLE);
                mImgHeadPro.setImageResource(R.mipmap.img_loginranking_second);
                mTxtName.setTextColor(ContextCompat.getColor(LoginRankingActivity.this, R.color.c_FFC100));
                mTxtRankingSum.setTextSize(20);
            } else if (loginRankingResp.getRank().equalsIgnoreCase("3")) {
                mImgHeadPro.setVisibility(View.VISIBLE);
                mImgHeadPro.setImageResource(R.mipmap.img_loginranking_three);
                mTxtName.setTextColor(ContextCompat.getColor(LoginRankingActivity.this, R.color.c_009BFF));
                mTxtRankingSum.setTextSize(20);
            } else {
                mImgHeadPro.setVisibility(View.GONE);
                mTxtName.setTextColor(ContextCompat.getColor(LoginRankingActivity.this, com.zhihu.matisse.R.color.text_login));
                mTxtRankingSum.setTextSize(13);
            }

        } else {
            mRlMyRanking.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the brief data; the reply goes to the brief listener registered in prepareView.
     */
    private void getLoginRankingBrief() {
        rankingModel.getLoginRankingBrief(2);
    }

    /**
     * Marks a list request outstanding and queues {type, page} before sending, so the reply can be
     * matched to its tab. Callers must set type and page first.
     */
    private void getLoginRankingList(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        isHttpLoding = false;
        mPendingListRequests.add(new int[]{type, page});
        rankingModel.getLoginRankingList(type, page, pagesize);
    }

    /**
     * 给周榜，月榜，累计榜单个用户提醒
     */
    private void putPersonalRemind(final String accountId, String name) {
        // One dialog is reused. Both buttons are rebound on every call, so confirm always sends
        // the accountId of the latest tapped row.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv.setText("确定要提醒" + name + "吗？");
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-点击提醒按钮-确认提醒", null));
                // The reply goes to the remind listener registered in prepareView, which updates
                // loginRankingResp.
                rankingModel.putPersonalRemind(accountId);
                mEditDialog.dismiss();
            }
        });
    }

    private SwitchModel switchModel;

    /**
     * 查询多机构列表
     */
    public void getMultiOrganizingsList(String accountId) {
        // The switch model is created lazily on first use and reused afterwards.
        if (switchModel == null) {
            switchModel = new SwitchModel(LoginRankingActivity.this);
        }
        switchModel.getMultiOrganizingsList(accountId);
        switchModel.getMultiOrganizingsListener(new OnSuccessDataListener<MultiOrganzationListResp>() {
            @Override
            public void onSuccessData(int code, String content, MultiOrganzationListResp data) {
                // Shows the organization dialog only for code 0 with a non-null, non-empty
                // organization list.
                if (code == 0) {
                    if (data != null && data.getOrganizings() != null && data.getOrganizings().size() > 0) {
                        MultiOrganizationDialog(data);
                    }
                }
            }
        });
    }

    /**
     * Shows the organization list dialog, and its cancel icon only dismisses it.
     */
    private void MultiOrganizationDialog(MultiOrganzationListResp listResps) {
        final com.base.view.MultiOrganizationDialog dialog = new com.base.view.MultiOrganizationDialog(LoginRankingActivity.this, listResps);
        dialog.show();
        dialog.img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 获取个人登录排名信息
     */
    private void getLoginRankingSelf() {
        // Queues the current type before sending, so the own-rank reply is stored for the tab that
        // asked.
        mPendingSelfRequests.add(type);
        rankingModel.getLoginRankingSelf(type);

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; the remind-settings screen is opened without a result, and the
        // one-key screen is opened for one.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_remind: //个人的提醒设置
                Intent intent = new Intent(LoginRankingActivity.this, LoginRemindActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_onekey_remind://一键提醒设置
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("我的-累计登录排行详情页-一键提醒按钮", null));
                Intent allRemindIntent = new Intent(LoginRankingActivity.this, LoginOneKeyRemindActivity.class);
                startActivityForResult(allRemindIntent, INTENT_ALL_REMIND);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or any result other than OK, are ignored.
        if (requestCode == INTENT_ALL_REMIND && resultCode == RESULT_OK) {
            BeeFrameworkApp.getInstance().mainActivity.getMedalEntry(1);//一键提醒成功，获取勋章
        }
    }
}
