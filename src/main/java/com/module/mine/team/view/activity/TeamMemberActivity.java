/*
 * Lists the members of one organization page by page and opens a member's details on tap. Requests
 * go through TeamModel.getTeamMemberList tagged with this class's name, and the answer arrives as
 * a GetTeamMemberListEvent; only events carrying that tag are handled. The page field is shared
 * between the list gestures, the request and the event handler: refresh sets it to 1, load-more
 * raises it, and a failed request rolls it back. Results from the details screen either drop the
 * tapped member from the list or reload from the first page.
 */
package com.module.mine.team.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.view.IXListViewListener;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineTeamMemberBinding;
import com.module.mine.team.bean.MemberResp;
import com.module.mine.team.bean.TeamMemberResp;
import com.module.mine.team.event.GetTeamMemberListEvent;
import com.module.mine.team.model.TeamModel;
import com.module.mine.team.view.adapter.TeamProjectAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队管理 - 团队成员
 */
@Route(path = "/mine/team/TeamMemberActivity")
public class TeamMemberActivity extends ToolbarBaseActivity implements View.OnClickListener {
    ActivityMineTeamMemberBinding mBind;

    /**
     * 展示集合
     */
    private List<TeamMemberResp> list = new ArrayList<>();
    /**
     * Built over list; each change the event handler makes to list is followed by
     * notifyDataSetChanged.
     */
    private TeamProjectAdapter adapter;
    /**
     * 组织ID
     */
    private String organId;
    private TeamModel teamModel;

    /**
     * 一页显示的条目
     */
    private int pagesize = 15;
    /**
     * 页数
     */
    private int page = 1;
    /**
     * Used as the request tag, so member-list events for other screens' requests are ignored here.
     */
    private static final String TAG = TeamMemberActivity.class.getSimpleName();

    /**
     * 成员详情
     */
    private static final int INTENT_MEMBERDETAILS = 1;
    /**
     * The member last tapped; a result code 10 removes this object from list.
     */
    private TeamMemberResp memberResp;

    /**
     * 暂无数据视图
     */
    private RelativeLayout mRlNodataView;
    private TextView mTxtNoData;
    private Button mBtnBackPage;
    private ImageView mImageNoData;
    private View fake_status_bar;

    /**
     * 页面跳转
     *
     * @param context     context
     * @param organId     组织ID
     * @param organName 组织名称
     * @return intent
     */
    public static Intent makeIntent(Context context, String organId, String organName) {
        // organId drives every request, and organName becomes the header title in initIntent.
        Intent intent = new Intent(context, TeamMemberActivity.class);
        intent.putExtra("organId", organId);
        intent.putExtra("organName", organName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_team_member, null, false);
        setCenterView(mBind.getRoot());
        teamModel = new TeamModel(this.mContext.getApplicationContext());
        initIntent();
        initUI();
        // Only this first load and the reload after an edit show the loading view; pull gestures
        // call getMemberList(false).
        getMemberList(true);
    }

    private void initIntent() {
        organId = getIntent().getStringExtra("organId");
        screenHotTitle = getIntent().getStringExtra("organName");
        setHeaderTitle(screenHotTitle);
    }

    private void initUI() {
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mImageNoData = findViewById(R.id.img_no_data);
        mImageNoData.setImageResource(R.mipmap.common_search_no_data);
        mBtnBackPage = findViewById(R.id.btn_refresh);
        mBtnBackPage.setOnClickListener(this);
        // The empty view's button leaves the screen instead of retrying, because onClick finishes
        // on it.
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnBackPage.setText("返回上一页");

        adapter = new TeamProjectAdapter(this, list, false);
        mBind.xlistview.setPullLoadEnable(true);
        mBind.xlistview.setPullRefreshEnable(true);
        mBind.xlistview.loadMoreHide();
        mBind.xlistview.setAdapter(adapter);

        mBind.xlistview.setXListViewListener(new IXListViewListener() {

            @Override
            public void onRefresh(int type) {
                // Refresh restarts at page 1, so the success handler clears list before adding.
                page = 1;
                getMemberList(false);
            }

            @Override
            public void onLoadMore(int type) {
                // Load-more asks for the next page; a failed request undoes this increment.
                page++;
                getMemberList(false);
            }
        }, 0);

        mBind.xlistview.setOnItemClickListener((parent, view, position, id) -> {
            // Kept in memberResp so onActivityResult knows which member the details screen acted
            // on.
            memberResp = (TeamMemberResp) mBind.xlistview.getItemAtPosition(position);
            startActivityForResult(TeamDetailsActivity.makeIntent(mContext, memberResp.getOrganId(), memberResp.getAccountId()), INTENT_MEMBERDETAILS);

        });
    }

    private void getMemberList(boolean isShow) {
        if (isShow) showLoading();
        // Asks for page number page of organId with pagesize rows; the answer comes back through
        // onGetTeamMemberListEvent.
        teamModel.getTeamMemberList(organId, "", page, pagesize, TAG);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 10 from the details screen drops the tapped member locally with no reload, removing
        // by equals. RESULT_OK reloads from page 1 with the loading view.
        if (resultCode == 10) {
            list.remove(memberResp);
            adapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK) {
            page = 1;
            getMemberList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTeamMemberListEvent(GetTeamMemberListEvent event) {
        // Events with another request tag belong to other screens.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:// 开始请求
                    showLoading();
                    break;

                case 2: // 请求成功
                    hideLoading();
                    // Both pull indicators are stopped, whichever gesture started the request.
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();

                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    if (event.getArg3() != null) {
                        MemberResp resps = event.getArg3();
                        list.addAll(resps.getItems());
                        adapter.notifyDataSetChanged();
                        // Example: with 3 pages, the loads of pages 1 and 2 keep load-more on, and
                        // page 3 turns it off.
                        if (page >= resps.getPages()) {
                            mBind.xlistview.setPullLoadEnable(false);
                        } else {
                            mBind.xlistview.setPullLoadEnable(true);
                        }
                    }

                    // The empty view follows the list size after every success, including a
                    // success with no payload.
                    if (list.size() > 0) {
                        mRlNodataView.setVisibility(View.GONE);
                    } else {
                        mRlNodataView.setVisibility(View.VISIBLE);
                    }

                    break;

                case 3: // 请求失败
                    hideLoading();
                    mBind.xlistview.stopRefresh();
                    mBind.xlistview.stopLoadMore();
                    // A failed load-more rolls page back, so the next pull asks for the same page
                    // again; page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }
}
