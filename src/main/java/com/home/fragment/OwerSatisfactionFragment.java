/*
 * Shows an owner satisfaction ranking filtered by four drop-down choices: a vision, a type whose
 * options depend on the vision, a period type (month or quarter) and one period. On first creation
 * the views are built, two callbacks are registered on a HomeRankingModel and a request for
 * available periods is sent. Its callback copies the server defaults into the shared selection
 * fields and then requests the ranking, whose callback fills the header and the list. Each popup
 * writes one selection field, rebuilds any list or label that depends on it, and calls
 * getRankingList, which reads all four fields. Until the periods response arrives the date lists
 * are empty, so no ranking request is sent.
 */
package com.home.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseFragment;
import com.base.listener.OnSuccessDataListener;
import com.base.util.ToastUtil;
import com.base.util.Utils;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.home.adapter.HomeSelectPopAdapter;
import com.home.adapter.OwerSatisfactionAdapter;
import com.home.entry.OwerDataResp;
import com.home.entry.RankingResp;
import com.home.model.HomeRankingModel;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OwerSatisfactionFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Set to true once the view has been built on first creation; nothing in this class resets it.
     */
    public boolean isShowFragment = false;
    private View mView;
    /**
     * Selected vision index, also used to index authorityList for its label. 0 fills rightList
     * from authorityTypeList and sends project "organ"; any other value uses authorityPeriodsList
     * and sends "comm".
     */
    private int satisaxtionRightType = 0;
    /**
     * Index into rightList. It is sent as the ranking type and picks the hint texts in
     * prepareData.
     */
    private int type = 0;
    /**
     * 0 builds dateList from dateMonthList and 1 from dateQuarterList; it is sent with each
     * ranking request and passed to getAvaliableMonths.
     */
    private int periodType = 0;
    /**
     * Index into dateList of the chosen period. getRankingList sends nothing unless it is below
     * dateList.size(), and it is reset to 0 only when the period type changes.
     */
    private int period = 0;
    /**
     * Page 1 with a page size of 999 and load-more disabled, so a single request is expected to
     * return the whole ranking.
     */
    private int page = 1;
    private int pageSize = 999;
    /**
     * rightList and dateList are the live option lists that popup adapters are built on, and they
     * are rebuilt in place; the others hold the resource arrays or the server month and quarter
     * values they are copied from.
     */
    private List<String> rightList,authorityList, authorityPeriodsList, authorityTypeList, dateTypeList, dateList, dateMonthList, dateQuarterList;

    /**
     * Backing list of the adapter; holds the ranking rows that remain after the first entry has
     * been moved to the header.
     */
    private List<RankingResp> rankingResps;

    private HomeSelectPopAdapter mAuthoritySelectPopAdapter, mAuthorityTypeSelectPopAdapter, mDateSelectPopAdapter,mDateTypeSelectPopAdapter;
    private PopupWindow popAuthorityWindow, popAuthorityTypeWindow, popuDateTypeWindow, popuDateWindow;


    private RelativeLayout mRlAuthority,mRlAuthorityType,mRlDataType,mRlData;
    private TextView mTxtAuthority,mTxtAuthorityType,mTxtDataType,mTxtData,mTxtOrganHint,mTxtSatisfaction,mTxtScore,mTxtRankingHint;
    private ImageView mImgAuthority,mImgAuthorityType;
    private XListView rankView;
    private View view_backdrop;


    private HomeRankingModel rankingModel;
    private LayoutInflater mInflater;
    /**
     * Last non-null periods response, kept so that a vision change can restore the server default
     * type for that vision; null until that response arrives.
     */
    private OwerDataResp OwerDataResp;


    /**
     * Added above the list rows; shows the overall satisfaction and score taken from the first
     * ranking entry.
     */
    View headerView ;
    private OwerSatisfactionAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only once and cached in mView, so returning to this fragment reuses
        // the existing views, selections and data without sending a new request.
        if(mView == null){
            // mInflater has to be stored before prepareView runs, because prepareView inflates the
            // header with it.
            mInflater = inflater;
            isShowFragment = true;
            mView = inflater.inflate(R.layout.ower_satisfaction_view, null);
            // Registering even a null listener makes the root clickable, so taps on blank areas
            // are consumed here instead of reaching views beneath it.
            mView.setOnClickListener(null);
            // prepareView registers both model callbacks before getRankingData sends the first
            // request, so the listeners are in place when that response comes back.
            prepareView();
            getRankingData(true);
        }
        // The analytics event is sent on every call, including calls that reuse the cached view.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入按小业主满意度排名页面", null));

        return mView;
    }


    /**
     * Creates all lists, binds the views, builds the header and adapter, and registers both
     * response callbacks. It must run once before any request, because getRankingList returns
     * early while the lists are still null.
     */
    private void prepareView() {
        rightList = new ArrayList<>();
        authorityList = new ArrayList<>();
        authorityPeriodsList = new ArrayList<>();
        authorityTypeList = new ArrayList<>();
        dateTypeList = new ArrayList<>();
        dateList = new ArrayList<>();
        dateMonthList = new ArrayList<>();
        dateQuarterList = new ArrayList<>();
        rankingResps = new ArrayList<>();

        // The fixed option texts come from resource string arrays. authorityList and dateTypeList
        // are indexed directly by the selection fields, so their order must match those indexes:
        // the first and second dateTypeList entries label periodType 0 and 1.
        authorityList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.recoveryRateLeft)));
        authorityPeriodsList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.secondType)));
        authorityTypeList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.authorityType)));
        dateTypeList.addAll(Arrays.asList(BeeFrameworkApp.getInstance().mainActivity.getResources().getStringArray(R.array.dateType)));

        mRlAuthority = (RelativeLayout)mView.findViewById(R.id.rl_authority);
        mRlAuthority.setOnClickListener(this);
        mTxtAuthority = (TextView)mView.findViewById(R.id.txt_authority);
        mImgAuthority = (ImageView)mView.findViewById(R.id.img_authority_type);

        mRlAuthorityType = (RelativeLayout)mView.findViewById(R.id.rl_pop_organ_type);
        mRlAuthorityType.setOnClickListener(this);
        mTxtAuthorityType = (TextView)mView.findViewById(R.id.txt_organ_type);
        mImgAuthorityType = (ImageView)mView.findViewById(R.id.img_month_type);

        mRlDataType = (RelativeLayout)mView.findViewById(R.id.rl_data_type);
        mRlDataType.setOnClickListener(this);
        mTxtDataType = (TextView)mView.findViewById(R.id.txt_data_type);

        mRlData =(RelativeLayout)mView.findViewById(R.id.rl_data);
        mRlData.setOnClickListener(this);
        mTxtData=(TextView)mView.findViewById(R.id.txt_data);
        mTxtRankingHint =(TextView)mView.findViewById(R.id.txt_ranking_hint);
        view_backdrop = mView.findViewById(R.id.view_backdrop);

        // The header is inflated separately and added before setAdapter, the order ListView
        // requires for header views on older platform versions.
        headerView = mInflater.inflate(R.layout.ower_satisfaction_header, null);
        mTxtOrganHint = (TextView) headerView.findViewById(R.id.txt_organ_hint);
        mTxtSatisfaction=(TextView) headerView.findViewById(R.id.txt_satisfaction);
        mTxtScore = (TextView) headerView.findViewById(R.id.txt_score);

        // The adapter keeps the rankingResps instance, so that list is always cleared and refilled
        // in place rather than replaced.
        adapter = new OwerSatisfactionAdapter(BeeFrameworkApp.getInstance().mainActivity, rankingResps);
        rankView = (XListView)mView.findViewById(R.id.rankView);
        rankView.addHeaderView(headerView);
        rankView.setAdapter(adapter);
        // Only pull-to-refresh is enabled. Because pageSize requests everything there is no next
        // page, and onLoadMore does nothing.
        rankView.setPullLoadEnable(false);
        rankView.setPullRefreshEnable(true);
        rankView.loadMoreHide();
        rankView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // A refresh repeats the ranking request with the current selections; it does not
                // reload the available periods.
                getRankingList(false);
            }

            @Override
            public void onLoadMore(int id) {

            }
        }, 0);


        rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        // Periods callback. A response with code 0 and a body replaces all server-derived state
        // and then triggers the ranking request; any other outcome only hides the loading
        // indicator shown by getRankingData.
        rankingModel.getAvaliableMonthsListener(new OnSuccessDataListener<OwerDataResp>() {
            @Override
            public void onSuccessData(int code, String message, OwerDataResp data) {
                if(code == 0){
                    if(data != null){
                        OwerDataResp = data;
                        // The lists are emptied first because this callback runs again whenever
                        // getRankingData is called; without clearing, the periods would be
                        // appended a second time.
                        dateList.clear();
                        dateMonthList.clear();
                        dateQuarterList.clear();
                        rightList.clear();

                        // The server defaults overwrite the local selections. period is not reset
                        // here, so it keeps its current index.
                        periodType = data.getDefaultPeriodType();
                        satisaxtionRightType = data.getVision();

                        // getVision is used directly as an index into authorityList.
                        mTxtAuthority.setText(authorityList.get(satisaxtionRightType));

                        // The month and quarter values are each optional. A missing one leaves its
                        // list empty, and the date-type popup later falls back to the other type.
                        if(data.getPeriods().getMonth() != null &&
                                data.getPeriods().getMonth().getValue() != null){
                            dateMonthList.addAll(data.getPeriods().getMonth().getValue());
                        }
                        if(data.getPeriods().getQuarter() != null && data.getPeriods().getQuarter().getValue() != null){
                            dateQuarterList.addAll(data.getPeriods().getQuarter().getValue());
                        }

                        // Example: vision 0 with type 1 selects the second entry of
                        // authorityTypeList; vision 1 uses getSecondType as the index into
                        // authorityPeriodsList instead.
                        if(data.getVision() == 0){
                            rightList.addAll(authorityTypeList);
                            type = data.getType();
                        }else{
                            rightList.addAll(authorityPeriodsList);
                            type = data.getSecondType();
                        }
                        mTxtAuthorityType.setText(rightList.get(type));

                        // Shows the first entry of the copied month or quarter list, and only when
                        // that list is not empty.
                        if(data.getDefaultPeriodType() == 0){
                            dateList.addAll(dateMonthList);
                            // The first dateTypeList entry labels months and the second labels
                            // quarters, matching periodType 0 and 1.
                            mTxtDataType.setText(dateTypeList.get(0));
                            if(dateList.size() > 0) mTxtData.setText(dateList.get(0));
                        }else{
                            mTxtDataType.setText(dateTypeList.get(1));
                            dateList.addAll(dateQuarterList);
                            if(dateList.size() > 0) mTxtData.setText(dateList.get(0));
                        }

                        // prepareData must come after satisaxtionRightType and type are assigned,
                        // because it reads both.
                        prepareData();

                        // The loading indicator shown by getRankingData stays visible until the
                        // ranking callback hides it. When there is no period to ask for, it is
                        // hidden here instead.
                        if(dateList.size() > 0){
                            getRankingList(false);
                        }else{
                            hideLoading();
                        }
                    }else{
                        // Loading is hidden here for a null body; a nonzero code hides it below.
                        hideLoading();
                    }
                }else{
                    hideLoading();
                }
            }
        });

        // Ranking callback. It always stops the loading and refresh animations and empties the
        // list first, so a failed or empty response leaves an empty list with "--" in the header
        // rather than stale rows.
        rankingModel.getRankingListListener(new OnSuccessDataListener<List<RankingResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<RankingResp> data) {
                hideLoading();
                rankView.stopRefresh();
                rankView.stopLoadMore();
                rankingResps.clear();
                if(code == 0){

                    if(data != null&& data.size() > 0){
                        // the first entry carries the overall score shown in the header
                        mTxtSatisfaction.setText(data.get(0).getScore()+"%");
                        mTxtScore.setText(data.get(0).getSimulatedScore());
                        // Removing the first entry changes the list handed in by the model, and
                        // only the remaining rows reach the adapter. Example: a response of 11
                        // entries fills the header from entry 0 and gives 10 list rows.
                        data.remove(0);
                        rankingResps.addAll(data);
                        // Scrolls back to the top after new data so the header and the first rank
                        // are visible.
                        rankView.setSelection(0);
                    }else{
                        mTxtSatisfaction.setText("--");
                        mTxtScore.setText("--");
                    }
                }else{
                    mTxtSatisfaction.setText("--");
                    mTxtScore.setText("--");
                }
                    // The adapter is notified on every path, because rankingResps was cleared
                    // unconditionally above.
                    adapter.notifyDataSetChanged();
            }
        });
    }
    /**
     * Sends one ranking request built from the four selection fields; the response arrives in the
     * ranking callback registered in prepareView.
     */
    private void getRankingList(boolean isShowLoading) {
        // Returns without a request if called before prepareView has created the lists, or when
        // no period is loaded.
        if(rankingResps == null || dateMonthList == null || rightList == null || authorityList == null || authorityTypeList == null ||
                authorityPeriodsList == null || dateList == null || dateQuarterList == null)
            return;
        // Example: with dateList empty and period 0, 0 >= 0, so nothing is sent. stopRefresh still
        // ends any pull-to-refresh gesture that led here.
        if(period >= dateList.size()){
            rankView.stopRefresh();
            return;
        }
        // Every caller in this class passes false, so the only loading indicator is the one shown
        // earlier by getRankingData.
        if(isShowLoading){
            showLoading(BeeFrameworkApp.getInstance().mainActivity);
        }
        if(rankingModel == null){
            rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        }
        String project;
        if(satisaxtionRightType == 0){
            project = "organ";
        }else{
            project = "comm";
        }
        // The bound check above ensures period is a valid index here. The period string itself is
        // sent, not its index.
        rankingModel.getRankingList(type, periodType, dateList.get(period), page, pageSize, project);
    }
    /**
     * Sets the list hint and header hint texts from satisaxtionRightType and type. Only type 0 is
     * distinguished, so every nonzero type gets the second text. Call it whenever either field
     * changes.
     */
    private void prepareData() {
        if(satisaxtionRightType == 0){
            if(type == 0){
                mTxtRankingHint.setText("常规区域排名");
            }else{
                mTxtRankingHint.setText("城市公司排名");
            }
            mTxtOrganHint.setText("区域排名");
        }else{
            if(type == 0){
                mTxtRankingHint.setText("基础级别排名");
            }else{
                mTxtRankingHint.setText("品质级别排名");
            }
            mTxtOrganHint.setText("项目排名");
        }
    }
    /**
     * Requests the available periods for the current periodType. The response goes to the periods
     * callback, which then requests the ranking. Being public, this method can also be called from
     * outside the class to reload everything.
     */
    public void getRankingData(boolean isShowLoading){
        if(rankingModel == null){
            rankingModel = new HomeRankingModel(BeeFrameworkApp.getInstance().mainActivity);
        }

        if(isShowLoading){
            showLoading(BeeFrameworkApp.getInstance().mainActivity);
        }
        rankingModel.getAvaliableMonths(periodType);
    }
    /**
     * Shows the vision chooser below the given anchor. It returns without showing anything when
     * there are fewer than two visions to choose from.
     */
    private void popAuthorityWindow(View parent) {

        if(authorityList == null || authorityList.size() == 0 || authorityList.size() == 1)
            return;

        if (popAuthorityWindow != null) {
            popAuthorityWindow = null;
        }

        if (popAuthorityWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popWindowView = inflater.inflate(com.zhihu.matisse.R.layout.listview, null);

            mAuthoritySelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, authorityList);
            mAuthoritySelectPopAdapter.setCurrentSelect(satisaxtionRightType);
            ListView poptype_list = (ListView) popWindowView.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(mAuthoritySelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes authorityList, the same list whose index the periods
                    // response stores in satisaxtionRightType.
                    satisaxtionRightType = position;
                    // rightList is refilled in place. The type popup builds its adapter on this
                    // list, so the next time it opens it shows the new vision's options.
                    rightList.clear();
                    if(satisaxtionRightType == 0){
                        rightList.addAll(authorityTypeList);
                    }else{
                        rightList.addAll(authorityPeriodsList);
                    }
                    type = 0;
                    if(OwerDataResp == null){
                        // Without a months response there is no server default, so the first entry is kept.
                    }else if(satisaxtionRightType == 0){
                        // Switching vision restores the server's default selection for that vision
                        // rather than keeping the old index, because the two lists can differ in
                        // length; this is done once the months response has set
                        // OwerDataResp.
                        type = OwerDataResp.getType();
                    }else{
                        type = OwerDataResp.getSecondType();
                    }
                    // prepareData needs the new vision and type, and getRankingList sends them, so
                    // both calls come after type is settled.
                    prepareData();
                    getRankingList(false);
                    mTxtAuthorityType.setText(rightList.get(type));
                    mTxtAuthority.setText(authorityList.get(position));
                    view_backdrop.setVisibility(View.GONE);
                    popAuthorityWindow.dismiss();
                    mImgAuthority.setSelected(false);
                    mTxtAuthority.setSelected(false);
                }
            });
            // The popup height is one measured row times the row count, capped at five rows so
            // longer lists scroll. Example: 48px rows with 3 entries give 144px, and 8 entries
            // give 240px. measure(0,0) measures the row with no size limit.
            View view = mAuthoritySelectPopAdapter.getView(0,null,poptype_list);
            view.measure(0,0);
            int totalHeight;
            //  if監聽pop的列表是更多還是少於六個列表
            if (authorityList.size() > 5)
                totalHeight = view.getMeasuredHeight() * 5;
            else
                totalHeight = view.getMeasuredHeight() * authorityList.size();

            // The last constructor argument makes the window focusable, so it receives key events
            // and the back key dismisses it.
            popAuthorityWindow = new PopupWindow(popWindowView, FrameLayout.LayoutParams.MATCH_PARENT, totalHeight, true);
            popAuthorityWindow.setFocusable(true);
            popAuthorityWindow.setOutsideTouchable(true);
            popAuthorityWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            // Dismissing by an outside tap or the back key also clears the anchor's selected state
            // and hides the backdrop, the same cleanup an item click does.
            popAuthorityWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgAuthority.setSelected(false);
                    mTxtAuthority.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            // A background drawable is set because, on older platform versions, a PopupWindow
            // without one does not dismiss on outside touches.
            popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
            // dip2px of 0 gives a zero offset, so the window opens directly under the anchor row.
            popAuthorityWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
        } else {
            mAuthoritySelectPopAdapter.setCurrentSelect(satisaxtionRightType);
            mAuthoritySelectPopAdapter.notifyDataSetChanged();
        }
        // The selected state highlights the anchor's text and arrow while the window is open, and
        // the backdrop covers the content behind it.
        mImgAuthority.setSelected(true);
        mTxtAuthority.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        //设置弹出窗体可点击
        popAuthorityWindow.setFocusable(true);
        popAuthorityWindow.setOutsideTouchable(true);
        popAuthorityWindow.setBackgroundDrawable(new BitmapDrawable());
        popAuthorityWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
    }

    /**
     * Shows the type chooser for the current vision. Its options are rightList, so it returns
     * until the periods response or a vision choice has filled that list with at least two
     * entries.
     */
    private void popAuthorityTypeWindow(View parent) {

        if(rightList == null || rightList.size() == 0 || rightList.size() == 1)
            return;

        if (popAuthorityTypeWindow != null) {
            popAuthorityTypeWindow = null;
        }

        if (popAuthorityTypeWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popWindowView = inflater.inflate(com.zhihu.matisse.R.layout.listview, null);

            mAuthorityTypeSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, rightList);
            mAuthorityTypeSelectPopAdapter.setCurrentSelect(type);
            ListView poptype_list = (ListView) popWindowView.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(mAuthorityTypeSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only type changes here. The vision and period stay as they are, and
                    // prepareData updates the hints before the request is sent.
                    type = position;
                    mTxtAuthorityType.setText(rightList.get(position));
                    prepareData();
                    getRankingList(false);
                    view_backdrop.setVisibility(View.GONE);
                    popAuthorityTypeWindow.dismiss();
                    mImgAuthorityType.setSelected(false);
                    mTxtAuthorityType.setSelected(false);
                }
            });
            View view = mAuthorityTypeSelectPopAdapter.getView(0,null,poptype_list);
            view.measure(0,0);
            int totalHeight;
            //  if監聽pop的列表是更多還是少於六個列表
            if (rightList.size() > 5)
                totalHeight = view.getMeasuredHeight() * 5;
            else
                totalHeight = view.getMeasuredHeight() * rightList.size();

            popAuthorityTypeWindow = new PopupWindow(popWindowView, FrameLayout.LayoutParams.MATCH_PARENT, totalHeight, true);
            popAuthorityTypeWindow.setFocusable(true);
            popAuthorityTypeWindow.setOutsideTouchable(true);
            popAuthorityTypeWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            popAuthorityTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mImgAuthorityType.setSelected(false);
                    mTxtAuthorityType.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            popAuthorityTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            popAuthorityTypeWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
        } else {
            mAuthorityTypeSelectPopAdapter.setCurrentSelect(type);
            mAuthorityTypeSelectPopAdapter.notifyDataSetChanged();
        }
        mImgAuthorityType.setSelected(true);
        mTxtAuthorityType.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        //设置弹出窗体可点击
        popAuthorityTypeWindow.setFocusable(true);
        popAuthorityTypeWindow.setOutsideTouchable(true);
        popAuthorityTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        popAuthorityTypeWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
    }
    /**
     * Shows the month/quarter chooser. Picking a type rebuilds dateList from the matching server
     * list and resets the chosen period to the first entry.
     */
    private void popuDateTypeWindow(View parent) {

        if(dateTypeList == null || dateTypeList.size() == 0 || dateTypeList.size() == 1)
            return;

        if (popuDateTypeWindow != null) {
            popuDateTypeWindow = null;
        }

        if (popuDateTypeWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popWindowView = inflater.inflate(com.zhihu.matisse.R.layout.listview, null);

            mDateTypeSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, dateTypeList);
            mDateTypeSelectPopAdapter.setCurrentSelect(periodType);
            ListView poptype_list = (ListView) popWindowView.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(mDateTypeSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    periodType = position;
                    mTxtDataType.setText(dateTypeList.get(position));
                    // dateList is cleared and refilled in place because the period popup's adapter
                    // is built on this same list instance.
                    dateList.clear();
                    // fall back to the other period type when the chosen one has no data
                    switch (periodType){
                        case 0:
                            if(dateMonthList.size() != 0){
                                dateList.addAll(dateMonthList);
                            }else {
                                // Example: choosing months when dateMonthList is empty shows the
                                // quarter label, sets periodType to 1, fills dateList from
                                // dateQuarterList and shows a toast.
                                mTxtDataType.setText(dateTypeList.get(1));
                                periodType = 1;
                                dateList.addAll(dateQuarterList);
                                ToastUtil.toastShow(BeeFrameworkApp.getInstance().mainActivity,"无月份数据");
                            }
                            break;
                        case 1:
                            if(dateQuarterList.size() != 0){
                                dateList.addAll(dateQuarterList);
                            }else {
                                mTxtDataType.setText(dateTypeList.get(0));
                                periodType = 0;
                                dateList.addAll(dateMonthList);
                                ToastUtil.toastShow(BeeFrameworkApp.getInstance().mainActivity,"无季度数据");
                            }
                            break;
                    }
                    // If both server lists are empty, dateList stays empty, so no request is sent
                    // and the period label keeps its old text.
                    if(dateList != null && dateList.size() > 0){
                        // Reset to 0 because the old index belongs to the previous list and may be
                        // past the end of the new one.
                        period = 0;
                        mTxtData.setText(dateList.get(0));
                        getRankingList(false);
                    }
                    view_backdrop.setVisibility(View.GONE);
                    popuDateTypeWindow.dismiss();
                    mTxtDataType.setSelected(false);
                }
            });
            View view = mDateTypeSelectPopAdapter.getView(0,null,poptype_list);
            view.measure(0,0);
            int totalHeight;
            //  if監聽pop的列表是更多還是少於六個列表
            if (dateTypeList.size() > 5)
                totalHeight = view.getMeasuredHeight() * 5;
            else
                totalHeight = view.getMeasuredHeight() * dateTypeList.size();

            popuDateTypeWindow = new PopupWindow(popWindowView, FrameLayout.LayoutParams.MATCH_PARENT, totalHeight, true);

            popuDateTypeWindow.setFocusable(true);
            popuDateTypeWindow.setOutsideTouchable(true);
            popuDateTypeWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            popuDateTypeWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTxtDataType.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            popuDateTypeWindow.setBackgroundDrawable(new BitmapDrawable());
            popuDateTypeWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
        } else {
            mDateTypeSelectPopAdapter.setCurrentSelect(periodType);
            mDateTypeSelectPopAdapter.notifyDataSetChanged();
        }
        mTxtDataType.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        //设置弹出窗体可点击
        popuDateTypeWindow.setFocusable(true);
        popuDateTypeWindow.setOutsideTouchable(true);
        popuDateTypeWindow.setBackgroundDrawable(new BitmapDrawable());
        popuDateTypeWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
    }
    /**
     * Shows the period chooser over dateList. With one period or none there is nothing to choose,
     * so it returns.
     */
    private void popuDateWindow(View parent) {

        if(dateList == null || dateList.size() == 0 || dateList.size() == 1)
            return;

        if (popuDateWindow != null) {
            popuDateWindow = null;
        }

        if (popuDateWindow == null) {
            WindowManager wm = (WindowManager) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) BeeFrameworkApp.getInstance().mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View popWindowView = inflater.inflate(com.zhihu.matisse.R.layout.listview, null);

            mDateSelectPopAdapter = new HomeSelectPopAdapter(BeeFrameworkApp.getInstance().mainActivity, dateList);
            mDateSelectPopAdapter.setCurrentSelect(period);
            ListView poptype_list = (ListView) popWindowView.findViewById(com.zhihu.matisse.R.id.listview);
            poptype_list.setAdapter(mDateSelectPopAdapter);
            poptype_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the period changes; the request sends dateList.get(period) along with
                    // the other selections unchanged.
                    period = position;
                    mTxtData.setText(dateList.get(position));
                    getRankingList(false);
                    view_backdrop.setVisibility(View.GONE);
                    popuDateWindow.dismiss();
                    mTxtData.setSelected(false);
                }
            });
            View view = mDateSelectPopAdapter.getView(0,null,poptype_list);
            view.measure(0,0);
            int totalHeight;
            //  if監聽pop的列表是更多還是少於六個列表
            if (dateList.size() > 5)
                totalHeight = view.getMeasuredHeight() * 5;
            else
                totalHeight = view.getMeasuredHeight() * dateList.size();

            popuDateWindow = new PopupWindow(popWindowView, FrameLayout.LayoutParams.MATCH_PARENT, totalHeight, true);

            popuDateWindow.setFocusable(true);
            popuDateWindow.setOutsideTouchable(true);
            popuDateWindow.setAnimationStyle(com.zhihu.matisse.R.style.popmenu_animation);
            popuDateWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTxtData.setSelected(false);
                    view_backdrop.setVisibility(View.GONE);
                }
            });
            popuDateWindow.setBackgroundDrawable(new BitmapDrawable());
            popuDateWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
        } else {
            mDateSelectPopAdapter.setCurrentSelect(period);
            mDateSelectPopAdapter.notifyDataSetChanged();
        }
        mTxtData.setSelected(true);
        view_backdrop.setVisibility(View.VISIBLE);
        //设置弹出窗体可点击
        popuDateWindow.setFocusable(true);
        popuDateWindow.setOutsideTouchable(true);
        popuDateWindow.setBackgroundDrawable(new BitmapDrawable());
        popuDateWindow.showAsDropDown(parent, 0, Utils.dip2px(BeeFrameworkApp.getInstance().mainActivity, 0.0f));
    }
    /**
     * Routes each tapped filter row to its popup and anchors the popup to that row. Ids that are
     * not listed are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_authority:
                popAuthorityWindow(mRlAuthority);
                break;
            case R.id.rl_pop_organ_type:
                popAuthorityTypeWindow(mRlAuthorityType);
                break;
            case R.id.rl_data_type:
                popuDateTypeWindow(mRlDataType);
                break;
            case R.id.rl_data:
                popuDateWindow(mRlData);
                break;
        }
    }
}
