/*
 * Shows a ranking of receivable deviation for the month chosen in mBind.txtData. It has two
 * swappable list bodies, one for organs and one for projects, placed in mBind.frameView.
 * onCreateView builds everything once and picks the first body from the saved account's job type.
 * Requests go through HomeRankingModel, and results come back as EventBus events on the main
 * thread; the subscribers refill the shared lists and notify the adapters. Popups for ranking mode
 * and month change the mode or month and repeat the request, and a project row click fetches
 * details and opens RepDownloadActivity.
 */
package com.module.home.ranking.view.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.BaseFragment;
import com.base.app.BeeFrameworkApp;
import com.base.util.DateUtils;
import com.base.util.SharePreferenceHelper;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.FragmentHomeRankingTheoryReceivableViewBinding;
import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.home.app.bean.RepositoryFileInfo;
import com.module.home.app.view.activity.RepDownloadActivity;
import com.module.home.ranking.bean.BaseCommonListBean;
import com.module.home.ranking.bean.TheoryOrganListResp;
import com.module.home.ranking.bean.TheoryOrganResp;
import com.module.home.ranking.bean.TheoryProjectListResp;
import com.module.home.ranking.bean.TheoryProjectResp;
import com.module.home.ranking.bean.TheoryReceivableDetailsResp;
import com.module.home.ranking.event.GetTheoryOgranReceivableEvent;
import com.module.home.ranking.event.GetTheoryProjectReceivableEvent;
import com.module.home.ranking.event.GetTheoryReceivableDetailsEvent;
import com.module.home.ranking.model.HomeRankingModel;
import com.module.home.ranking.view.adapter.TheoryOrganAdapter;
import com.module.home.ranking.view.adapter.TheoryProjectAdapter;
import com.module.home.ranking.view.dialog.PopupTopDateDialog;
import com.module.home.ranking.view.dialog.PopupTopListDialog;
import com.module.home.ranking.view.widget.RankingView;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *   理论应收 ranking
 */
@Route(path = "/home/ranking/TheoryReceivableFragment")
public class TheoryReceivableFragment extends BaseFragment implements View.OnClickListener {

    private LayoutInflater mInflater;
    /**
     * Cached root view; onCreateView returns it on later calls, so the lists, adapters and popups
     * survive view re-creation instead of being rebuilt.
     */
    private View mView;
    public boolean isShowFragment=false;
    FragmentHomeRankingTheoryReceivableViewBinding mBind;

    /**
     * The two header views hold each list's update-time label; theoryOgranView and
     * theoryProjectView are the bodies swapped into mBind.frameView.
     */
    private View headerOrganView;
    private View headerProjectView;
    private View theoryOgranView;
    private View theoryProjectView;

    private HomeRankingModel homeRankingModel;

    private LinearLayout lltMyRanking;
    private RankingView rankingView;
    private TextView txtName;
    private TextView txtSatisfaction;
    private TextView txtScore;
    private TextView txt_update_time;

    private ListView organListView;
    private ListView projectListView;
    private TextView txt_project_update_time;
    private RelativeLayout project_no_data;
    private RelativeLayout organ_no_data;
    /**
     * The same list instance is given to organAdapter; the event handler clears and refills it in
     * place so the adapter sees the change without being rebuilt.
     */
    private  List<TheoryOrganListResp> organListResps = new ArrayList<>();
    private List<TheoryProjectListResp> projectListResps = new ArrayList<>();
    private TheoryOrganAdapter organAdapter;
    private TheoryProjectAdapter projectAdapter;

    private PopupTopDateDialog dateDialog;
    private PopupTopListDialog regionRankingDialog;

    /**
     * 0 means the organ list is current and 1 the project list; the ranking-mode popup sets it,
     * and the month pickers read it to decide which request to repeat.
     */
    private int type=0;
    /**
     * Entries for the ranking-mode popup; index 0 maps to type 0 and index 1 to type 1.
     */
    private List<BaseCommonListBean> organTypeRespList=new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call builds views and sends the first request; later calls skip straight
        // to returning mView.
        if (mView == null) {
            isShowFragment = true;
            mInflater = inflater;
            mBind = DataBindingUtil.inflate(inflater, R.layout.fragment_home_ranking_theory_receivable_view,container, false);
            mView = mBind.getRoot();
            homeRankingModel = new HomeRankingModel(getActivity());


            // Passing a null listener still makes the root clickable, so taps on empty areas stop
            // at this view.
            mView.setOnClickListener(null);
            mView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            initUI();

            // These must run after initUI, because they look up children inside theoryOgranView
            // and theoryProjectView, which initUI inflates.
            initOrganView();
            initProjectView();

            getTheoryReceivable(true);
       }

        // Logged on every onCreateView call, including calls that reuse the cached view.
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-物业费应收偏差",null));
        return mView;
    }

    //显示loading dialog
    private boolean isShowLoading;

    private void initUI(){
        mBind.rlOrgan.setOnClickListener(this);

        // Inflated without a parent; getTheoryReceivable and the mode popup attach them to
        // mBind.frameView later.
        theoryOgranView = mInflater.inflate(R.layout.layout_home_ranking_theory_organ_view, null);
        theoryProjectView = mInflater.inflate(R.layout.layout_home_ranking_theory_project_view, null);

        // 组织架构
        organTypeRespList.add(BaseCommonListBean.newData("区域排名"));
        organTypeRespList.add(BaseCommonListBean.newData("区域内项目排名"));

        // Marks the first mode as chosen, matching the starting type of 0 and the label set on the
        // next line.
        organTypeRespList.get(0).setOpt(true);
        mBind.tvType.setText(organTypeRespList.get(0).getName());
    }

    /**
     * 初始化排名
     */
    private void initOrganView(){

        headerOrganView = mInflater.inflate(R.layout.layout_home_ranking_theory_organ_header, null);

        mBind.rlData.setOnClickListener(this);


        // Adding zero days keeps today's date, so the month label starts at the current month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        Date startDate = c.getTime();
        // This label text is the month parameter for every later request, so it must stay in a
        // form the model accepts.
        mBind.txtData.setText(DateUtils.getStringDate(startDate, DateUtils.DATE_FORMAT_TEAR_MONTH));

        // 组织架构
        txt_update_time = headerOrganView.findViewById(R.id.txt_update_time);
        lltMyRanking = theoryOgranView.findViewById(R.id.lltMyRanking);
        rankingView = theoryOgranView.findViewById(R.id.rankingView);
        txtName = theoryOgranView.findViewById(R.id.txt_name);
        txtSatisfaction = theoryOgranView.findViewById(R.id.txt_satisfaction);
        txtScore = theoryOgranView.findViewById(R.id.txt_score);
        // Hidden until a result contains a row for the user's own organ.
        lltMyRanking.setVisibility(View.GONE);
        organ_no_data = theoryOgranView.findViewById(R.id.rl_no_data);
        // Replaces the field's initial list; this new instance is the one the adapter holds and
        // the event handler clears and refills.
        organListResps=new ArrayList<>();
        organAdapter=new TheoryOrganAdapter(getActivity(),organListResps);
        organListView = theoryOgranView.findViewById(R.id.rankView);
        // The header is added before setAdapter, which older ListView versions require.
        organListView.addHeaderView(headerOrganView);
        organListView.setAdapter(organAdapter);
    }

    /**
     * 初始化排名
     */
    private void initProjectView(){
        // 项目
        headerProjectView = mInflater.inflate(R.layout.layout_home_ranking_theory_project_header, null);
        // Both headers use the id txt_update_time, so each is looked up inside its own header
        // view.
        txt_project_update_time = headerProjectView.findViewById(R.id.txt_update_time);
        project_no_data = theoryProjectView.findViewById(R.id.rl_no_data);
        projectListResps=new ArrayList<>();
        projectAdapter=new TheoryProjectAdapter(getActivity(),projectListResps);
        // A row's detail click passes an id string, which is sent as a details request for the
        // month currently shown.
        projectAdapter.getItemClickDetailsListener(s -> {
            theoryReceivableDetails(s);
        });
        projectListView = theoryProjectView.findViewById(R.id.rankView);
        projectListView.addHeaderView(headerProjectView);
        projectListView.setAdapter(projectAdapter);
    }
    //调用排名接口
    public void getTheoryReceivable(final boolean isShowLoading) {
        // Kept for the what==1 branch of the event handlers.
        this.isShowLoading=isShowLoading;
        // Only the first organizing entry of the saved account decides which body is shown.
        Account account= SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
        if(account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()!=0){
            // Job type "1" shows the organ body with the mode bar (llPop) visible, and "2" shows
            // the project body with the bar hidden. Any other value, or a missing or empty
            // account, leaves frameView empty and sends no request.
            if (account.getOrganizings().get(0).getJobType().equalsIgnoreCase("1")) {
                mBind.frameView.removeAllViews();
                mBind.frameView.addView(theoryOgranView);
                mBind.llPop.setVisibility(View.VISIBLE);
                String dateSting=mBind.txtData.getText().toString();
                homeRankingModel.getTheoryOgranReceivable(dateSting,0);
            }
            else if(account.getOrganizings().get(0).getJobType().equalsIgnoreCase("2")){
                mBind.frameView.removeAllViews();
                mBind.frameView.addView(theoryProjectView);
                mBind.llPop.setVisibility(View.GONE);
                String dateSting=mBind.txtData.getText().toString();
                homeRankingModel.getTheoryProjectReceivable(dateSting,1);

            }
        }
    }

    //调用排名接口
    public void getTheoryOrganReceivable(final boolean isShowLoading) {
        // Re-fetches the organ ranking for the month in txtData; called after a mode or month
        // change, without touching frameView.
        this.isShowLoading=isShowLoading;
        String dateSting=mBind.txtData.getText().toString();
        homeRankingModel.getTheoryOgranReceivable(dateSting,0);
    }

    //调用排名接口
    public void getTheoryProjectReceivable(final boolean isShowLoading) {
        // Re-fetches the project ranking for the month in txtData.
        String dateSting=mBind.txtData.getText().toString();
        homeRankingModel.getTheoryProjectReceivable(dateSting,1);
    }

    /**
     * Opens a year-month wheel picker that starts at the month in textView and is limited to a
     * fixed range. A pick writes the month back in DATE_FORMAT_TEAR_MONTH2 and repeats the request
     * that matches type.
     */
    private void showDateDialog(TextView textView){
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(DateUtils.getDateString(textView.getText().toString(),DateUtils.DATE_FORMAT_TEAR_MONTH2));
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(DateUtils.getDateString("2019-01",DateUtils.DATE_FORMAT_TEAR_MONTH2));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(DateUtils.getDateString("2021-12",DateUtils.DATE_FORMAT_TEAR_MONTH2));

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                textView.setText(DateUtils.getStringDate(date,DateUtils.DATE_FORMAT_TEAR_MONTH2));

                if(type==0){
                    getTheoryOrganReceivable(true);
                }
                else{
                    getTheoryProjectReceivable(true);
                }

                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入物业费应收偏差-月份切换",null));
            }


        })
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("确定")
                        .setDate(selectedDate)
                        .setRangDate(startDate,endDate)
                        .isCenterLabel(false)
                        .build();
        pvTime.show();

    }


    //调用理论应收明细
    public void theoryReceivableDetails(String id) {
        String dateSting=mBind.txtData.getText().toString();
        homeRankingModel.getTheoryReceivableDetails(dateSting,id);
    }

    @Override
    public void onClick(View v) {
        // Created on each click but captured by the popup listener only once, since that popup is
        // built once; later selections overwrite the single key in that first object.
        JSONObject jsonObject=new JSONObject();
        //隐藏其他的pop窗口
        dismissDialog();
        switch (v.getId()) {
            case R.id.rlOrgan:
                // Built lazily on first use; later clicks reshow the same instance with the same
                // listener.
                if(regionRankingDialog==null){
                    regionRankingDialog = PopupTopListDialog.newDialog(getContext(),mBind.llPop,organTypeRespList, new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            try {
                                jsonObject.put("排名方式",organTypeRespList.get(position).getName());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入物业费应收偏差-切换",jsonObject));
                            mBind.tvType.setText(organTypeRespList.get(position).getName());
                            // Position 0 shows the organ body and sets type 0; any other position
                            // shows the project body and sets type 1. For example, choosing the
                            // second entry swaps in theoryProjectView and requests project data
                            // for the current month.
                            if(position==0){
                                type=0;
                                mBind.frameView.removeAllViews();
                                mBind.frameView.addView(theoryOgranView);
                                getTheoryOrganReceivable(true);
                            }
                            else{
                                type=1;
                                mBind.frameView.removeAllViews();
                                mBind.frameView.addView(theoryProjectView);
                                getTheoryProjectReceivable(true);
                            }
                        }
                    });
                    // The row is marked selected just before show, so dismissing clears that state
                    // again.
                    regionRankingDialog.setOnDismissListener(()->{
                        mBind.rlOrgan.setSelected(false);
                    });
                }
                mBind.rlOrgan.setSelected(true);
                regionRankingDialog.show();
                break;
            case R.id.rl_data://账期
            {
                if(dateDialog==null){
                    dateDialog = PopupTopDateDialog.newDialog(getContext(), mBind.llPop)
                            .setDateFormat(true, true,false)
                            .setDateRange(3)
                            .build();
                    dateDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            mBind.rlData.setSelected(false);
                        }
                    });
                }
                // Marks the month row as selected while the popup is open; the dismiss listener
                // above clears it.
                mBind.rlData.setSelected(true);
                dateDialog.show(new PopupTopDateDialog.OnDate() {
                    @Override
                    public void callback(Integer year, Integer mouth, Integer day) {
                        // The label becomes year, 年, month, 月 as plain numbers without padding,
                        // and this text is then sent as the request month.
                        mBind.txtData.setText(year + "年" + mouth + "月");
                        if(type==0){
                            getTheoryOrganReceivable(true);
                        }
                        else{
                            getTheoryProjectReceivable(true);
                        }
                        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-排名-进入物业费应收偏差-月份切换",null));
                    }
                });
            }
            break;
        }
    }

    /**
     * Safe to call before either popup exists, because each dismiss is guarded by a null check.
     */
    public void dismissDialog(){
        if(regionRankingDialog!=null){
            regionRankingDialog.dismiss();
        }
        if(dateDialog!=null){
            dateDialog.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Closes the popups when the fragment is hidden, so they don't stay over another page.
        if(hidden){
            //隐藏其他的pop窗口
            dismissDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The same cleanup for pager-style visibility changes.
        if(!isVisibleToUser){
            //隐藏其他的pop窗口
            dismissDialog();
        }
    }


    /**
     * Delivered on the main thread, so the handler can update views and start an activity
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTheoryReceivableDetailsEvent(GetTheoryReceivableDetailsEvent event) {
        // what 1 marks a request start, 2 carries the result and 3 only closes the loading dialog.
        switch (event.getWhat()) {
            case 1:{
                // Shows the loading dialog only while this page is visible to the user.
                if (getUserVisibleHint()) {
                    showLoading(getActivity());
                }
                break;
            }
            case 2:{
                hideLoading();
                // A null payload only closes the dialog and opens nothing.
                if (event.getArg3( ) != null)
                {
                    TheoryReceivableDetailsResp repositoryFile = event.getArg3();

                    RepositoryFileInfo info=new RepositoryFileInfo();
                    // The numeric id is turned into a string by concatenation.
                    info.setId(""+repositoryFile.getId());
                    info.setUrl(repositoryFile.getUrl());
                    info.setSize(repositoryFile.getSize());
                    info.setName(repositoryFile.getName());
                    info.setCreateDate(repositoryFile.getCreatedAt());
                    info.setType(repositoryFile.getType());

                    Intent intent=new Intent(getActivity(),RepDownloadActivity.class);
                    // The extra key is this literal string, so the receiving activity must read
                    // the same literal.
                    intent.putExtra("RepDownloadActivity.BUNDLE_PARAM_FILE_INFO",info);
                    startActivity(intent);
                }
                break;
            }
            case 3:{
                hideLoading();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGetTheoryOgranReceivableEvent(GetTheoryOgranReceivableEvent event) {
        switch (event.getWhat()) {
            case 1:{
                // Needs both page visibility and the flag from the last request method that set
                // it.
                if (getUserVisibleHint()&&isShowLoading) {
                    showLoading(getActivity());
                }
                break;
            }
            case 2:{
                hideLoading();
                // Cleared before the payload check, so a null payload ends with an empty list and
                // the no-data view shown.
                organListResps.clear();
                if (event.getArg3( ) != null)
                {
                    Account account= SharePreferenceHelper.GetAccount(BeeFrameworkApp.getInstance().mainActivity);
                    TheoryOrganResp  organResp = event.getArg3();
                    List<TheoryOrganListResp> appList = organResp.getResult();
                    if (appList != null && appList.size() > 0)
                    {
                        organListResps.addAll(appList);
                    }
                    //地区
                    TheoryOrganListResp ranking=null;
                    // Picks the first row whose organ name equals the account's first organ name,
                    // ignoring case, and pins it in the my-ranking block; with no match the block
                    // is hidden.
                    if (appList != null) {
                        for(TheoryOrganListResp item:appList){
                            if(account!=null&&account.getOrganizings()!=null&&account.getOrganizings().size()>0&&item.getOrganName().equalsIgnoreCase(account.getOrganizings().get(0).getOrganName())){
                                ranking=item;
                                break;
                            }
                        }
                    }
                    if(ranking!=null){
                        prepareMyRankingData(ranking);
                        lltMyRanking.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        lltMyRanking.setVisibility(View.GONE);
                    }
                    // Updated only when a payload arrives; otherwise the earlier text stays.
                    txt_update_time.setText("数据更新时间："+organResp.getUpdateTime());
                }
                organAdapter.notifyDataSetChanged();

                // The no-data overlay follows the list size after the refresh, so an empty result
                // always shows it.
                if(organListResps.size() <= 0){
                    organ_no_data.setVisibility(View.VISIBLE);
                }
                else{
                    organ_no_data.setVisibility(View.GONE);
                }
                break;
            }
            case 3:{
                hideLoading();
                break;
            }
        }
    }

    /**
     * Fills the pinned my-ranking block from one result row.
     */
    private void prepareMyRankingData(TheoryOrganListResp organListResp)
    {
        // The rank is passed with an empty second argument.
        rankingView.setRanking(organListResp.getRank(), "");
        txtName.setText(organListResp.getOrganName());
        txtSatisfaction.setText(organListResp.getDeviationAmount());
        // A percent sign is appended to the rate, so a rate of 12.5 is shown as 12.5%.
        txtScore.setText(organListResp.getDeviationRate()+"%");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTheoryProjectReceivableEvent(GetTheoryProjectReceivableEvent event) {
        switch (event.getWhat()) {
            case 1:{
                if (getUserVisibleHint()&&isShowLoading) {
                    showLoading(getActivity());
                }
                break;
            }
            case 2:{
                hideLoading();
                projectListResps.clear();
                // Unlike the organ handler, the payload is read before the null check, and both
                // cases share the code below.
                TheoryProjectResp projectResp = event.getArg3();
                // Logs every project result at error level, including null ones.
                Log.e("==========","GetTheoryProjectReceivableEvent data= "+projectResp);
                // With a null payload the list stays empty and the update-time label keeps its old
                // text.
                if (projectResp != null) {
                    if(projectResp.getResult() != null && projectResp.getResult().size() > 0){
                        projectListResps.addAll(projectResp.getResult());
                    }
                    txt_project_update_time.setText("数据更新时间："+projectResp.getUpdateTime());
                }
                projectAdapter.notifyDataSetChanged();

                // As with the organ list, the no-data overlay follows the refilled list size.
                if(projectListResps.size() <= 0){
                    project_no_data.setVisibility(View.VISIBLE);
                }
                else{
                    project_no_data.setVisibility(View.GONE);
                }
                break;
            }
            case 3:{
                hideLoading();
                break;
            }
        }
    }

}
