/*
 * Lists one project's members page by page, using the project id and title from the Intent extras
 * "organId" and "organName". Pull-to-refresh resets page to 1 and load-more advances it. A single
 * model callback then clears the list on page 1, appends the items, turns load-more on or off from
 * the page count, and shows the empty view when nothing is listed. Tapping a member opens
 * TeamDetailsActivity. A result of 10 removes that member, and -1 reloads from page 1.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.IXListViewListener;
import com.base.view.XListView;
import com.evlenor.propertybi.R;
import com.beltara.adapter.TeamProjectAdapter;
import com.beltara.entity.MemberResp;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.TeamModel;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack, mImageNoData;
    private TextView mTitle, mTxtNoData;
    private Button mBtnBackPage;
    private RelativeLayout mRlNodataView;
    private View fake_status_bar;
    private List<TeamMemberResp> list;
    private XListView xListView;
    private TeamProjectAdapter adapter;
    /**
     * page is 1-based and shared with the callback, which clears the list only when page is 1.
     * Each request asks for 10 rows.
     */
    private int page = 1, pagesize = 10;
    private String organId;//项目Id
    private TeamModel model;
    /**
     * Member last tapped, removed from the list when the details screen reports code 10.
     */
    private TeamMemberResp memberResp;

    private static final int INTENT_MEMBERDETAILS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_member_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(TeamMemberActivity.this, fake_status_bar,null);
        changeBar();
        // initData must run before getMemberList so that organId is set. It also sets the title
        // that screenHotTitle reads next.
        initData();
        getMemberList(true);
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData() {
        organId = getIntent().getStringExtra("organId");
        mTitle.setText(getIntent().getStringExtra("organName"));
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRlNodataView = (RelativeLayout) findViewById(R.id.rl_no_data);

        mTxtNoData = (TextView) findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mImageNoData = (ImageView) findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.img_search_no_data);

        // The button with id btn_refresh is labelled "返回上一页", and in onClick it closes the screen
        // just like img_back.
        mBtnBackPage = (Button) findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        list = new ArrayList<>();
        adapter = new TeamProjectAdapter(this, list, false);
        xListView = (XListView) findViewById(R.id.xlistview);
        xListView.setPullLoadEnable(true);
        xListView.setPullRefreshEnable(true);
        // The load-more footer starts hidden; each successful reply turns load-more on or off.
        xListView.loadMoreHide();
        xListView.setAdapter(adapter);
        xListView.setXListViewListener(new IXListViewListener() {
            @Override
            public void onRefresh(int id) {
                // Resetting to page 1 makes the callback clear old rows before adding the new
                // ones. Pull gestures show no loading dialog.
                page = 1;
                getMemberList(false);
            }

            @Override
            public void onLoadMore(int id) {
                // The page is advanced before the request and is rolled back if it fails, so a
                // retry asks for the same page.
                page += 1;
                getMemberList(false);
            }
        }, 0);
        xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The item is stored in the field so that onActivityResult can remove this exact
                // member.
                memberResp = (TeamMemberResp) xListView.getItemAtPosition(i);
                Intent intent = new Intent(TeamMemberActivity.this, TeamDetailsActivity.class);
                intent.putExtra("organId", memberResp.getOrganId());
                intent.putExtra("accountId", memberResp.getAccountId());
                startActivityForResult(intent, INTENT_MEMBERDETAILS);
            }
        });

        model = new TeamModel(this);
        model.projectMemberListener(new OnSuccessDataListener<MemberResp>() {
            @Override
            public void onSuccessData(int code, String memo, MemberResp data) {
                hideLoading();
                // Both pull indicators are stopped on every reply, success or failure.
                xListView.stopRefresh();
                xListView.stopLoadMore();
                if (code == 0) {
                    // Page 1 starts from an empty list, so a refresh replaces the rows instead of
                    // adding to them.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (data != null) {
                        list.addAll(data.getItems());
                        adapter.notifyDataSetChanged();
                        // With data.getPages() = 3, a reply for page 3 turns load-more off and one
                        // for page 2 keeps it on.
                        if (page >= data.getPages()) {//最后一页
                            xListView.setPullLoadEnable(false);
                        } else {
                            xListView.setPullLoadEnable(true);
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
                // The empty view depends on the rows held after the merge, so a failed load-more
                // keeps it hidden while rows remain.
                if (list.size() > 0) {
                    mRlNodataView.setVisibility(View.GONE);
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 获取成员
     */
    private void getMemberList(boolean isShowDialog) {
        if (isShowDialog) {
            showLoading();
        }
        // The request sends organId, an empty string, the current page and the page size; its
        // reply arrives in the projectMemberListener callback.
        model.getTeamMemberList(organId, "", page, pagesize);//是项目Id
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.btn_refresh:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked; this screen starts only the details screen for a
        // result, so code 10 removes the member last tapped.
        if (resultCode == 10) {
            list.remove(memberResp);
            adapter.notifyDataSetChanged();
        } else if (resultCode == -1) {
            // After a change the list is fetched again from page 1 with the loading dialog, and
            // the page-1 branch clears the old rows.
            page = 1;
            getMemberList(true);
        }
    }
}
