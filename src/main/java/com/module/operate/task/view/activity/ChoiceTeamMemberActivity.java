/*
 * Shows one organization's members in a paged, pull-to-refresh list and lets the user toggle them
 * as task participants. initData reads the organization and the already chosen participants from
 * the intent and requests page 1 through TeamModel. onGetTeamMemberListEvent builds a row for each
 * member and ticks those whose account id appears in participantResps. Row taps edit
 * participantResps directly, and the adapter reads the same list through a live view. The choice
 * button posts EbusChoiceMobile, and the back key posts EbusChoiceTeam with the participants and
 * whether every loaded row is chosen.
 */
package com.module.operate.task.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskChoiceTeamMemberBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.MemberResp;
import com.module.mine.team.bean.TeamMemberResp;
import com.module.mine.team.event.GetTeamMemberListEvent;
import com.module.mine.team.model.TeamModel;
import com.module.operate.schedule.event.EbusChoiceMobile;
import com.module.operate.schedule.event.EbusChoiceTeam;
import com.module.operate.task.bean.ChoiceChildTeamResp;
import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.view.adapter.ChoiceMemberAdapter;

import java.util.AbstractList;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/operate/task/ChoiceTeamMemberActivity")
public class ChoiceTeamMemberActivity extends ToolbarBaseActivity implements View.OnClickListener {

    ActivityOperateTaskChoiceTeamMemberBinding mBind;

    private static final String TAG = ChoiceTeamMemberActivity.class.getSimpleName();
    /**
     * Rows shared with the adapter by reference, so each change is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ChoiceChildTeamResp> memberResps = new ArrayList<>();
    private ChoiceMemberAdapter choiceMemberAdapter;
    private Account account;
    private TeamModel teamModel;
    /**
     * Page numbers start at 1, and 15 members are asked for per page.
     */
    private int page = 1;
    private int pagesize = 15;

    private String organId;
    private boolean isChoiceOwn;
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_operate_task_choice_team_member, null, false);
        setCenterView(mBind.getRoot());
        teamModel = new TeamModel(mContext.getApplicationContext());

        // initUI must run first, because initData calls setChoiceOwn on the adapter that initUI
        // creates.
        initUI();
        initData();
    }

    private void initData() {
        this.organId = getIntent().getStringExtra("organId");
        this.screenHotTitle = getIntent().getStringExtra("organName");
        setHeaderTitle(screenHotTitle);
        // The caller must pass the participant extra. The field is replaced by it and becomes null
        // when the extra is absent, yet the adapter view, the row taps and the response handler
        // all read it.
        this.participantResps = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("participant");
        this.isChoiceOwn = getIntent().getBooleanExtra("isChoiceOwn", true);
        choiceMemberAdapter.setChoiceOwn(isChoiceOwn);

        // Only this first load shows the loading dialog; refresh and load-more rely on the list's
        // own indicators.
        this.getMemberList(true);
    }

    private void initUI() {
        account = SharePreferenceHelper.GetAccount(this);
        mBind.btnChoice.setOnClickListener(this);
        // The rows are marked chosen by the chosen participants' account ids, read as they change.
        choiceMemberAdapter = new ChoiceMemberAdapter(this,memberResps,new AbstractList<String>() {
            @Override
            public String get(int index) {
                return participantResps.get(index).getAccountId();
            }

            @Override
            public int size() {
                return participantResps.size();
            }
        },false);
        mBind.xlistview.setPullLoadEnable(true);
        //可否上下拉刷新
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(choiceMemberAdapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Going back to page 1 makes the response handler clear the old rows before adding
                // the new ones.
                page = 1;
                getMemberList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page number is advanced before the request; the failure branch of the
                // response handler steps it back.
                page++;
                getMemberList(false);
            }
        }, 0);

        //点击条目切换选中状态，并同步参与人列表
        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            ChoiceChildTeamResp itemDate = (ChoiceChildTeamResp) mBind.xlistview.getItemAtPosition(position);
            if (itemDate != null) {
                //点击的是自己且 isChoiceOwn 为 true 时不处理
                if (!(itemDate.getMemberResp().getMobile().equals(account.getUserResp().getMobile()) && isChoiceOwn)){
                    // The row's tick is flipped first, and participantResps is then updated to
                    // match it.
                    itemDate.setChouce(!itemDate.isChouce());
                    choiceMemberAdapter.notifyDataSetChanged();
                    if (itemDate.isChouce()){
                        if (participantResps.size() > 0){
                            for (TaskRelevantResp resp : participantResps){
                                if (!resp.getAccountId().equals(itemDate.getMemberResp().getAccountId())){
                                    TaskRelevantResp t = new TaskRelevantResp();
                                    t.setAccountId(itemDate.getMemberResp().getAccountId());
                                    t.setName(itemDate.getMemberResp().getAccountName());
                                    t.setPhoto(itemDate.getMemberResp().getPhoto());
                                    t.setMobile(itemDate.getMemberResp().getMobile());
                                    participantResps.add(t);
                                    break;
                                }
                            }
                        }else {
                            // With no participants yet, the member is turned into a participant
                            // from its account id, name, photo and mobile.
                            TaskRelevantResp t = new TaskRelevantResp();
                            t.setAccountId(itemDate.getMemberResp().getAccountId());
                            t.setName(itemDate.getMemberResp().getAccountName());
                            t.setPhoto(itemDate.getMemberResp().getPhoto());
                            t.setMobile(itemDate.getMemberResp().getMobile());

                            participantResps.add(t);
                        }
                    }else {
                        if (participantResps.size() > 0){
                            for (TaskRelevantResp resp : participantResps){
                                if (resp.getAccountId().equals(itemDate.getMemberResp().getAccountId())){
                                    // The break ends the for-each right after the removal, so its
                                    // iterator never steps over the changed list.
                                    participantResps.remove(resp);
                                    break;
                                }
                            }
                        }
                    }

                    // The total counts every participant, including people chosen in other
                    // organizations, not just the rows on this page.
                    mBind.tvChoiceSum.setText(participantResps.size() + "");
                }
            }
        });
    }

    /**
     * 获取组员列表
     * @param isShowLoading 是否显示加载框
     */
    private void getMemberList(boolean isShowLoading) {
        if (isShowLoading){
            showLoading();
        }

        // TAG goes along as the request tag, so the response handler can ignore answers meant for
        // other screens.
        teamModel.getTeamMemberList(organId, "", page, pagesize, TAG);
    }

    /**
     * 统一监听点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes without posting anything, so the choices made here are not passed back.
            case R.id.btn_refresh:
                finish();
                break;
            case R.id.btnChoice:
                // Hands the whole participant list to subscribers of EbusChoiceMobile.
                EventBus.getDefault().post(new EbusChoiceMobile(participantResps));

                finish();
                break;
        }
    }

    //判断是否全选
    private boolean isChoice(){
        // True when every loaded row is ticked, and also true when no rows are loaded. Members on
        // pages not yet fetched are not checked.
        for (ChoiceChildTeamResp resp : memberResps){
            if (!resp.isChouce()){
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Going back posts the participants together with the all-chosen flag, unlike the choice
        // button's EbusChoiceMobile.
        EventBus.getDefault().post(new EbusChoiceTeam(participantResps, isChoice()));

        finish();

        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTeamMemberListEvent(GetTeamMemberListEvent event) {
        //判断请求是否是发出的请求
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }

        // 1 marks a request starting, 2 a success with a page of members in arg3, and 3 a failure
        // with the message in arg4.
        switch (event.getWhat()) {
            case 2:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();

                // A first-page answer, from the initial load or a refresh, clears the rows before
                // this page's members are appended.
                if (page == 1) {
                    memberResps.clear();
                    choiceMemberAdapter.notifyDataSetChanged();
                }
                if (event.getArg3() != null) {
                    MemberResp memberResp = event.getArg3();
                    if (memberResp.getItems() != null) {
                        for (TeamMemberResp member : memberResp.getItems()){
                            ChoiceChildTeamResp choiceResp = new ChoiceChildTeamResp();
                            choiceResp.setChouce(false);
                            // A row starts ticked when any chosen participant has the same account
                            // id, so choices survive paging and refresh.
                            for (TaskRelevantResp resp : participantResps){
                                if (resp.getAccountId().equals(member.getAccountId())){
                                    choiceResp.setChouce(true);
                                }
                            }
                            choiceResp.setMemberResp(member);
                            memberResps.add(choiceResp);
                        }
                    }
                    mBind.tvChoiceSum.setText("" + participantResps.size());
                    choiceMemberAdapter.notifyDataSetChanged();
                    // Load-more is turned off once the page just shown is the last one the server
                    // reports.
                    if (page >= memberResp.getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }
                }
                break;
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Undoes the increment from onLoadMore, so the next load-more asks for the same
                // page again. For example, a failure on page 3 returns page to 2 and the retry
                // requests 3.
                if (page > 1) {
                    page--;
                }
                //报错信息
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

}
