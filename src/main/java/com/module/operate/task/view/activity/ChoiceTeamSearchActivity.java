/*
 * Searches the organization by keyword and lets the user pick one member, then returns that member
 * to the calling screen. initData reads the current participants, the own-selection flag and the
 * already-added ids from the intent. initUI then wires the search box, the list and the buttons.
 * Each search goes through TeamModel.searchOrganization with the current keyword and page. Results
 * come back as a SearchOrganzationEvent, whose handler fills memberResps and marks members already
 * among the participants as chosen. Tapping a row builds a TaskRelevantResp, sets it as the
 * RESULT_OK result and closes the activity.
 */
package com.module.operate.task.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineTeamSearchBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.OrganizationResp;
import com.module.mine.team.bean.SearchOrganizationResp;
import com.module.mine.team.bean.TeamMemberResp;
import com.module.mine.team.event.SearchOrganzationEvent;
import com.module.mine.team.model.TeamModel;
import com.module.operate.task.bean.ChoiceOrganizationResp;
import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.view.adapter.ChoiceOrganizationSearchAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索页面
 *
 */
@Route(path = "/operate/task/ChoiceTeamSearchActivity")
public class ChoiceTeamSearchActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = ChoiceTeamSearchActivity.class.getSimpleName();
    private TeamModel teamModel;
    private Account account;
    ActivityMineTeamSearchBinding mBind;
    private String keyword;

    private Button mBtnBackPage;
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private ImageView mImageNoData;
    /**
     * The 1-based page sent with each search. Refresh and any edit to the keyword reset it to 1,
     * load-more raises it, and a failed load lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    private ChoiceOrganizationSearchAdapter adapter;
    /**
     * Rows handed to the adapter at construction. The code only clears and refills this list in
     * place, then calls notifyDataSetChanged.
     */
    private ArrayList<ChoiceOrganizationResp> memberResps = new ArrayList<>();
    private TeamMemberResp memberResp;
    /**
     * Members already taking part, read from the intent. A search result whose accountId matches
     * one of these starts out marked as chosen.
     */
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>();
    private static final int INTENT__DETAIL = 1;
    private boolean isChoiceOwn;
    /**
     * This is null when the caller passes no extra_ids, and then no extra_type is put in the
     * result.
     */
    private ArrayList<String> selectIds;     //添加过的accountId

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_team_search, null, false);
        screenHotTitle = "搜索";
        setCenterView(mBind.getRoot(), screenHotTitle);
        hideToolbar();
        teamModel = new TeamModel(mContext.getApplicationContext());
        // initData must run before initUI, because the adapter built in initUI is given selectIds
        // and isChoiceOwn.
        initData();
        initUI();
    }

    private void initData() {
        participantResps = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("participant");
        // Defaults to true, so the user's own number cannot be picked unless the caller passes
        // false.
        isChoiceOwn = getIntent().getBooleanExtra("isChoiceOwn", true);
        selectIds = getIntent().getStringArrayListExtra("extra_ids");
    }

    private void initUI() {
        mBind.btnBack.setOnClickListener(this);

        mBind.rlEmpty.setOnClickListener(this);

        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("无搜索结果");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        account = SharePreferenceHelper.GetAccount(this);

        showSoftKeyboard(mBind.etSearch);
        mBind.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mBind.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searches run only from the keyboard's search action or from the list's
                    // refresh and load-more; typing alone sends no request.
                    getSearchResult(false);
                }
                // Returning false leaves the action unconsumed, so the default handling of the key
                // still runs.
                return false;
            }
        });

        mBind.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                // Clearing the box empties the results at once. Any other edit only rewinds to
                // page 1, so the next search starts from the first page.
                if (StringUtils.isEmpty(keyword)) {
                    memberResps.clear();
                    adapter.notifyDataSetChanged();
                } else {
                    page = 1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        adapter = new ChoiceOrganizationSearchAdapter(ChoiceTeamSearchActivity.this, memberResps, selectIds, true);
        adapter.setChoiceOwn(isChoiceOwn);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();

        mBind.xlistview.setAdapter(adapter);
        mBind.xlistview.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh(int id) {
                page = 1;
                getSearchResult(false);
            }

            @Override
            public void onLoadMore(int id) {
                // Asks for the next page. If that request fails, the failure branch of the event
                // handler lowers page again, so the same page is asked for next time.
                page++;
                getSearchResult(false);
            }
        }, 0);

        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            ChoiceOrganizationResp  choiceOrganizationResp = (ChoiceOrganizationResp) mBind.xlistview.getItemAtPosition(position);
            if (choiceOrganizationResp != null){
                //自己的电话不能选
                if (choiceOrganizationResp.getMemberResp().getMobile().equals(account.getUserResp().getMobile()) && isChoiceOwn) {
                    return;
                }
                choiceOrganizationResp.setChouce(!choiceOrganizationResp.isChouce());
                adapter.notifyDataSetChanged();
            } else {
                return;
            }
            TaskRelevantResp choiceResp = new TaskRelevantResp();
            choiceResp.setAccountId(choiceOrganizationResp.getMemberResp().getAccountId());
            choiceResp.setName(choiceOrganizationResp.getMemberResp().getName());
            choiceResp.setPhoto(choiceOrganizationResp.getMemberResp().getPhoto());
            choiceResp.setMobile(choiceOrganizationResp.getMemberResp().getMobile());
            Intent mIntent = new Intent();
            String accountId = choiceResp.getAccountId();
            mIntent.putExtra("extra_id", choiceResp);
            // extra_type is 2 when this accountId is among the ids the caller already added, and 1
            // otherwise. For example, with selectIds ["a","b"], tapping "b" gives 2. Without
            // selectIds the extra is left out.
            if (selectIds != null) {
                boolean isAdd = selectIds.contains(accountId);
                mIntent.putExtra("extra_type", isAdd ? 2 : 1);
            }
            setResult(RESULT_OK, mIntent);
            finish();
        });
    }

    //网络请求
    private void getSearchResult(boolean isShowDialog) {
        // Loading shows here only when asked. Every call in this class passes false, so the
        // spinner appears only when the model posts a what == 1 event.
        if (isShowDialog) {
            showLoading();
        }
        teamModel.searchOrganization(keyword, page, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The top back button and the no-results page's button both hide the keyboard and
            // close without setting a result. Tapping the empty area only hides the keyboard.
            case R.id.btnBack:
                dismissSoftKeyboard();
                finish();
                break;
            case R.id.btn_refresh:
                dismissSoftKeyboard(ChoiceTeamSearchActivity.this);
                finish();
                break;
            case R.id.rlEmpty:
                dismissSoftKeyboard(ChoiceTeamSearchActivity.this);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchOrganzationEvent(SearchOrganzationEvent entity) {
        // Event codes: 1 shows loading, 2 carries a SearchOrganizationResp in arg3, and 3 carries
        // an error message in arg4.
        switch (entity.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                if (entity.getArg3() != null) {
                    SearchOrganizationResp organizationResp = entity.getArg3();
                    // Page 1 replaces the list and later pages append to it, so a refresh or a new
                    // keyword does not mix its results with old rows.
                    if (page == 1) {
                        memberResps.clear();
                    }
                    if (organizationResp != null) {
                        for (OrganizationResp sponsoryResp : organizationResp.getData()) {
                            ChoiceOrganizationResp respResp = new ChoiceOrganizationResp();
                            respResp.setChouce(false);
                            // Each result is matched against every participant by accountId. For
                            // example, a participant with id 7 makes result 7 appear pre-selected.
                            for (TaskRelevantResp participantResp: participantResps){
                                if (participantResp.getAccountId().equals(sponsoryResp.getAccountId())){
                                    respResp.setChouce(true);
                                }
                            }
                            respResp.setMemberResp(sponsoryResp);
                            memberResps.add(respResp);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Load-more stays on only while pages remain. With getPages() of 3, pages 1
                    // and 2 keep it enabled and page 3 turns it off.
                    if (page >= organizationResp.getPages()) {
                        mBind.xlistview.setPullLoadEnable(false);
                    } else {
                        mBind.xlistview.setPullLoadEnable(true);
                    }

                    // The no-data view follows the whole accumulated list, not just the page that
                    // just arrived.
                    if (memberResps.size() > 0) {
                        mRlNodataView.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 3:
                hideLoading();
                mBind.xlistview.stopRefresh();
                mBind.xlistview.stopLoadMore();
                // Undoes the page increment of a failed load-more so the same page is asked for
                // again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                CharSequence message = entity.getArg4();
                ToastUtils.showLong(mContext, message);
                break;
            default:
                break;
        }
    }
}
