/*
 * Browses the organization tree level by level, with a horizontal breadcrumb of the organs opened
 * so far. Every level is fetched with TeamModel.getOrganization(deptId) and delivered as a
 * GetOrganizationListEvent. The first answer is handled differently: its first entry becomes the
 * root of paths, and its parent id is fetched as the first level shown; later answers just fill
 * the list. Tapping an organ pushes it onto paths, and tapping a breadcrumb entry cuts paths back
 * to that entry. Both go through handlerPath, which sets currentDeptId and requests that level,
 * while member entries open TeamDetailsActivity.
 */
package com.module.mine.team.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.Utils;
import com.base.view.divider.VerticalDividerItemDecoration;
import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineTeamManagementBinding;
import com.module.mine.area.bean.OrganizingsResp;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.OrganizationResp;
import com.module.mine.team.bean.TeamManagentResp;
import com.module.mine.team.event.GetOrganizationListEvent;
import com.module.mine.team.model.TeamModel;
import com.module.mine.team.view.adapter.OrganizationAdapter;
import com.module.mine.team.view.adapter.OrganizationPathAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队 - 组织
 */

@Route(path = "/mine/team/TeamOrganizationActivity")
public class TeamOrganizationActivity extends ToolbarBaseActivity implements View.OnClickListener, BaseViewHolder.IViewHolderListener<BaseViewHolder> {
    ActivityMineTeamManagementBinding mBind;
    private List<TeamManagentResp> teamManagentResps = new ArrayList<>();
    private TeamModel teamModel;
    private static final String TAG = TeamOrganizationActivity.class.getSimpleName();
    /**
     * Id of the level handlerPath last requested; reloads after a search or an edit ask for it
     * again.
     */
    private String currentDeptId;
    //判断用的指数
    int count = 0;
    /**
     * organCount sums the count field of every entry in the first answer, and each count must be a
     * numeric string or Integer.valueOf throws. count, above it, stays 0 until the first non-empty
     * answer and is 1 afterwards.
     */
    int organCount = 0;
    /**
     * Breadcrumb stack: index 0 is the root, and the last entry is the level on screen.
     */
    private List<OrganizationResp> paths;
    private OrganizationAdapter adapter;
    private OrganizationPathAdapter mPathAdapter;
    /**
     * Logged-in account; its first organizing entry supplies the company name and the organ used
     * for the member list.
     */
    private Account account;

    /**
     * 成员列表
     */
    private static final int MEMBER_LIST_INETNT = 2;

    /**
     * 跳转到团队组织页
     *
     * @param context context
     * @return intent
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, TeamOrganizationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_team_management, null, false);
        screenHotTitle = "我的团队";
        setCenterView(mBind.getRoot(), screenHotTitle);
        teamModel = new TeamModel(this.mContext.getApplicationContext());
        initUI();
        // Starts with an empty dept id; the first answer is handled as the root.
        getTeamProjectList();
    }

    private void initUI() {
        account = SharePreferenceHelper.GetAccount(this);
        mBind.searchView.setOnClickListener(this);
        // Company name of the first organizing entry, shown in place of the breadcrumb while at
        // the root.
        mBind.tvOrganCount.setText(account.getOrganizings().get(0).getCorpName());

        adapter = new OrganizationAdapter();
        mBind.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBind.recyclerView.setAdapter(adapter);

        paths = new ArrayList<>();
        mBind.pathRecyclerView.setHasFixedSize(false);
        mBind.pathRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBind.pathRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.common_repository_path_decoration)
                .size(Utils.dp2px(this, 28))
                .build());
        mPathAdapter = new OrganizationPathAdapter(this);
        mBind.pathRecyclerView.setAdapter(mPathAdapter);

        adapter.setOnItemClickListener(resp -> {
            // Type 1 entries are members and open the details screen; any other type is an organ
            // and is drilled into.
            if (resp.getType() == 1){
                startActivityForResult(TeamDetailsActivity.makeIntent(mContext, resp.getOrganId(),resp.getAccountId()),INTENT_DETAILS_ACTIVITY);
            }else {
                // Appended before handlerPath so the new organ is the last breadcrumb.
                paths.add(resp);
                handlerPath(resp.getOrganId(), -1);
            }
        });
    }

    /**
     * 组织列表
     */
    private void getTeamProjectList() {
        showLoading();
        teamModel.getOrganization("");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
            case R.id.btn_back_page:
                finish();
                break;

            case R.id.rl_organ:
                Intent intent = new Intent(this, TeamMemberActivity.class);
                OrganizingsResp organizingsResp = account.getOrganizings().get(0);
                // Job type "1" opens the member list of the user's own organ; any other job type
                // opens the list of its parent organ.
                if (organizingsResp.getJobType().equalsIgnoreCase("1")) {
                    intent.putExtra("organId", organizingsResp.getOrganId());
                    intent.putExtra("organName", organizingsResp.getOrganName());
                } else {
                    intent.putExtra("organId", organizingsResp.getParentId());
                    intent.putExtra("organName", organizingsResp.getParentName());
                }
                startActivityForResult(intent, MEMBER_LIST_INETNT);
                break;

            case R.id.search_view:
                startActivityForResult(TeamSearchActivity.makeIntent(mContext), SEARCH_RESULT);
                break;

            default:
                break;
        }
    }

    private void handlerPath(String deptId, int position) {
        List<OrganizationResp> temp = new ArrayList<>();
        // With a position, paths is cut to entries 0 through position. Example: paths [root, A, B]
        // and a tap on A keep [root, A] and request A's id. Position -1 keeps paths as it is.
        if (position != -1) {
            temp.addAll(paths.subList(0, position + 1));
            paths.clear();
            paths.addAll(temp);
        } else {
            temp.addAll(paths);
        }
        // A single entry is the root: its id is set to empty and its name to the company name, and
        // because temp holds the same objects, the entry inside paths changes too.
        if (temp.size() == 1) {
            temp.get(0).setOrganId("");
            temp.get(0).setOrganName(account.getOrganizings().get(0).getCorpName());
        }
        mPathAdapter.setData(temp);
        mBind.pathRecyclerView.scrollToPosition(paths.size() - 1);
        // The old level is cleared before the request so it is not shown under the new breadcrumb.
        adapter.setData(null);
        // At the root only the company name shows; from two entries on, the breadcrumb replaces
        // it.
        if (temp.size() <= 1) {
            mBind.pathRecyclerView.setVisibility(View.GONE);
            mBind.tvOrganCount.setVisibility(View.VISIBLE);
        } else {
            mBind.pathRecyclerView.setVisibility(View.VISIBLE);
            mBind.tvOrganCount.setVisibility(View.GONE);
        }
        this.currentDeptId = deptId;
        teamModel.getOrganization(deptId);
    }

    @Override
    public void holderOnClickListener(View v, BaseViewHolder holder, int position) {
        // Breadcrumb taps pass the tapped index, so the path is cut back to that entry.
        handlerPath(mPathAdapter.getItem(position).getOrganId(), position);
    }

    @Override
    public void holderOnLongClickListener(View v, BaseViewHolder holder, int position) {
    }

    /**
     * Request codes for the search screen and the details screen, matched in onActivityResult.
     */
    private static final int SEARCH_RESULT = 22;
    private static final int INTENT_DETAILS_ACTIVITY = 1;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK from search reloads from the start if the first answer never arrived (count still
        // 0); otherwise it reloads the current level.
        if (requestCode == SEARCH_RESULT) {
            if (resultCode == RESULT_OK) {
                if (count == 0) {
                    getTeamProjectList();
                } else {
                    adapter.setData(null);
                    teamModel.getOrganization(currentDeptId);
                }
            }
        }else if (requestCode == INTENT_DETAILS_ACTIVITY) {
            // An OK from details reloads the current level; other results, such as 10, change
            // nothing here.
            if (resultCode == RESULT_OK) {
                adapter.setData(null);
                teamModel.getOrganization(currentDeptId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganizationListEvent(GetOrganizationListEvent event) {
        switch (event.getWhat()) {
            case 1:// 开始请求
                showLoading();
                break;

            case 2: // 请求成功
                hideLoading();

                List<OrganizationResp> organizationResps = event.getArg3();
                if (organizationResps != null) {
                    if (organizationResps.size() > 0) {
                        // Example: first answer [X, Y] with parent id P. X becomes the root of
                        // paths, P is requested, and the counts of X and Y are summed into
                        // organCount. The list itself is filled later by the answer for P.
                        if (count == 0) {
                            count++;
                            paths.add(organizationResps.get(0));
                            handlerPath(organizationResps.get(0).getParentId(), -1);
                            for (OrganizationResp organizationResp : organizationResps) {
                                organCount += Integer.valueOf(organizationResp.getCount());
                            }
                            mBind.tvOrganCount.setVisibility(View.VISIBLE);
                        } else {
                            hideLoading();
                            adapter.setData(organizationResps);
                        }
                    } else {
                        // An empty or missing list leaves the level as handlerPath cleared it.
                        hideLoading();
                    }
                } else hideLoading();
                break;

            case 3: // 请求失败
                hideLoading();
                // Failures only show the message; the level stays as handlerPath left it.
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }
}
