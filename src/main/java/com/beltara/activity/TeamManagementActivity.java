/*
 * Shows the user's team as two lists: area-level members and subordinate projects, each with a
 * count header. prepareView binds each adapter to a list the activity owns and registers both
 * model callbacks, and getTeamProjectList then fires both requests. Each callback refills its own
 * list in place. The two share the isNoPreject/isNoMember flags so that the empty view appears
 * only after both have failed. Tapping a member, a project or the search bar opens
 * TeamDetailsActivity, TeamMemberActivity or TeamSearchActivity. A removal or change reported back
 * from details or search either drops the tapped member or reloads both lists.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.beltara.adapter.TeamMangementAdapter;
import com.beltara.adapter.TeamProjectAdapter;
import com.beltara.entity.MemberResp;
import com.beltara.entity.TeamManagentResp;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.TeamModel;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;

import java.util.ArrayList;
import java.util.List;

public class TeamManagementActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack, mImgNoData;
    private TextView mTitle, mTxtOrgan, mTxtProject, mTxtNoData;
    private LinearLayout mTeamSearch;
    private Button mBtnBackPage, mBtnRefresh;
    private RelativeLayout mRlNodataView;

    private TeamProjectAdapter projectAdapter;
    /**
     * Backing list of projectAdapter, changed only in place (clear/addAll/remove) so the adapter
     * keeps the same reference; notifyDataSetChanged must follow each change.
     */
    private List<TeamMemberResp> memberResps;
    private List<TeamManagentResp> teamManagentResps;
    private NoScrollListView mListviewOrgan, mListViewProject;
    private TeamMangementAdapter teamMangementAdapter;

    private TeamModel model;
    private Account account;
    /**
     * Last member tapped in the area list. onActivityResult removes it when details report code
     * 10, and List.remove finds it through equals.
     */
    private TeamMemberResp teamMemberResp;//员工实体
    private View fake_status_bar;

    /**
     * Each flag is set by its own callback and read by the other. Because the replies can come
     * back in either order, each failure branch checks the other flag. The empty view is shown
     * only when the second failure finds the first already recorded.
     */
    private boolean isNoPreject = false, isNoMember = false;//true没有数据，false有数据
    private final static int INTENT_SEARCH=1;
    private final static int INTENT_MEMBER=2;
    private final static int INTENT_DETAILS=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_management_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(TeamManagementActivity.this, fake_status_bar,null);
        changeBar();
        getTeamProjectList();
        // Reads the title that prepareView has just set, so it must run after prepareView.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);//返回键
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("我的团队");

        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);
        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mImgNoData = (ImageView) findViewById(R.id.img_no_data);

        mBtnBackPage = (Button) findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);

        mBtnRefresh = (Button) findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);

        account = SharePreferenceHelper.GetAccount(TeamManagementActivity.this);
        mTxtOrgan = (TextView) findViewById(R.id.txt_organ);
        mTxtProject = (TextView) findViewById(R.id.txt_project);
        memberResps = new ArrayList<>();
        // The false argument is passed as-is to the adapter; TeamMemberActivity builds the same
        // adapter with the same value.
        projectAdapter = new TeamProjectAdapter(TeamManagementActivity.this, memberResps, false);
        mListviewOrgan = (NoScrollListView) findViewById(R.id.listview_organ);
        mListviewOrgan.setAdapter(projectAdapter);
        mListviewOrgan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked row's item is kept in the field rather than a local so that
                // onActivityResult can later remove that same member.
                teamMemberResp = (TeamMemberResp) mListviewOrgan.getItemAtPosition(i);
                if (teamMemberResp != null) {
                    Intent intent = new Intent(TeamManagementActivity.this, TeamDetailsActivity.class);
                    intent.putExtra("organId", teamMemberResp.getOrganId());
                    intent.putExtra("accountId", teamMemberResp.getAccountId());
                    startActivityForResult(intent,INTENT_DETAILS);
                }
            }
        });

        mTeamSearch = (LinearLayout) findViewById(R.id.lin_search);
        mTeamSearch.setOnClickListener(this);
        teamManagentResps = new ArrayList<>();
        teamMangementAdapter = new TeamMangementAdapter(TeamManagementActivity.this, teamManagentResps);
        mListViewProject = (NoScrollListView) findViewById(R.id.listView_project);
        mListViewProject.setAdapter(teamMangementAdapter);
        mListViewProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                TeamManagentResp manResp = (TeamManagentResp) mListViewProject.getItemAtPosition(i);
                if (manResp != null) {
                    Intent intent = new Intent(TeamManagementActivity.this, TeamMemberActivity.class);
                    intent.putExtra("organId", manResp.getOrganId());
                    intent.putExtra("organName",manResp.getOrganName());
                    // The project screen gets the organ name to use as its title.
                    startActivityForResult(intent,INTENT_MEMBER);
                }
            }
        });

        model = new TeamModel(this);
        model.teamProjectListener(new OnSuccessDataListener<List<TeamManagentResp>>() {
            @Override
            public void onSuccessData(int code, String memo, List<TeamManagentResp> data) {
                hideLoading();
                // On code 0 the list is replaced even when data is null, giving a count of 0;
                // three projects show "下级项目3个".
                if (code == 0) {
                    teamManagentResps.clear();
                    if (data != null) {
                        teamManagentResps.addAll(data);
                    }
                    mTxtProject.setText("下级项目" + teamManagentResps.size() + "个");
                    teamMangementAdapter.notifyDataSetChanged();
                    isNoPreject = false;
                } else {//暂无成员
                    // Recording the failure before checking isNoMember lets the member callback,
                    // if it fails later, see this one and show the empty view.
                    isNoPreject = true;
                    if (isNoMember) {
                        mRlNodataView.setVisibility(View.VISIBLE);
                        mTxtProject.setVisibility(View.GONE);
                        mTxtOrgan.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.GONE);
                        mTxtProject.setVisibility(View.VISIBLE);
                        mTxtOrgan.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        model.organMemberListener(new OnSuccessDataListener<MemberResp>() {
            @Override
            public void onSuccessData(int code, String memo, MemberResp data) {
                // The member callback does not hide the loading dialog; only the project callback
                // does.
                if (code == 0) {
                    isNoMember = false;
                    memberResps.clear();
                    if (data != null) {
                        memberResps.addAll(data.getItems());
                    }
                    // The header counts the members just loaded, e.g. 5 items give "区域级成员5人".
                    mTxtOrgan.setText("区域级成员" + memberResps.size() + "人");
                    projectAdapter.notifyDataSetChanged();
                } else {//暂无成员
                    isNoMember = true;
                    if (isNoPreject) {
                        mRlNodataView.setVisibility(View.VISIBLE);
                        mTxtProject.setVisibility(View.GONE);
                        mTxtOrgan.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.GONE);
                        mTxtProject.setVisibility(View.VISIBLE);
                        mTxtOrgan.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getTeamProjectList() {
        showLoading();
        // The project request is sent only when the saved account has an organization list, and it
        // uses the first entry's id. The member request is always sent.
        if (account != null && account.getOrganizings() != null) {
            model.getTeamProjectList(((OrganizingsResp) account.getOrganizings().get(0)).getOrganId());
        }
        model.getOrganMemberList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_search:
                Intent intent = new Intent(TeamManagementActivity.this, TeamSearchActivity.class);
                startActivityForResult(intent,INTENT_SEARCH);
                break;

            case R.id.img_back:
            case R.id.btn_back_page:
                finish();
                break;
            case R.id.btn_refresh:
                // The empty view is hidden before reloading; it comes back only if both requests
                // fail again.
                mRlNodataView.setVisibility(View.GONE);
                getTeamProjectList();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only details and search results are handled; results from the project member screen
        // cause no reload here.
        if (requestCode==INTENT_DETAILS||requestCode==INTENT_SEARCH){
            if (resultCode==10){
                // Code 10 means the member was removed. From details the last tapped member is
                // dropped; from search the removed member is not known here, so the lists reload.
                if (requestCode==INTENT_DETAILS){
                    memberResps.remove(teamMemberResp);
                    projectAdapter.notifyDataSetChanged();
                }else{
                    getTeamProjectList();
                }
            }else if (resultCode==-1){
                // -1 (RESULT_OK) means member data changed, so both lists and both counts are
                // fetched again.
                getTeamProjectList();
            }
        }
    }
}
