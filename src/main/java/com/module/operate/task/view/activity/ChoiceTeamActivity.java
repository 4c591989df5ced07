/*
 * Lets the user pick people from an organization tree by drilling down through organizations, and
 * hands the chosen people back as a posted event. TeamModel requests are answered later in
 * onGetOrganizationListEvent. The first non-empty answer becomes the root of the breadcrumb path,
 * and later answers fill the main list. handlerPath keeps the paths breadcrumb, the path adapter
 * and the main list in step, then issues the next request. Taps on type 0 rows go one level deeper
 * and breadcrumb taps go back up. Selections live in the adapter's id list and in
 * participantResps; the search screen edits both through onActivityResult, and confirm merges
 * them, posts EbusChoiceMobile and finishes.
 */
package com.module.operate.task.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.Utils;
import com.base.view.divider.VerticalDividerItemDecoration;
import com.base.view.recyclerview.BaseViewHolder;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskChoiceTeamBinding;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.OrganizationResp;
import com.module.mine.team.event.GetOrganizationListEvent;
import com.module.mine.team.model.TeamModel;
import com.module.mine.team.view.adapter.ChoiceOrganizationAdapter;
import com.module.mine.team.view.adapter.OrganizationPathAdapter;
import com.module.operate.schedule.event.EbusChoiceMobile;
import com.module.operate.task.bean.TaskRelevantResp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/operate/task/ChoiceTeamActivity")
public class ChoiceTeamActivity extends ToolbarBaseActivity implements View.OnClickListener, BaseViewHolder.IViewHolderListener<BaseViewHolder> {

    /**
     * Request code for the search screen, matched in onActivityResult to pick out that screen's
     * answer.
     */
    public static final int REQUEST_SEARCH = 111;

    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_STRING_RESULT_SELECTION = "extra_string_result_selection";
    public static final String EXTRA_IDS = "extra_ids";
    public static final String EXTRA_TITLE = "extra_title";
    private static final String TAG = ChoiceTeamActivity.class.getSimpleName();

    ActivityOperateTaskChoiceTeamBinding mBind;
    private ChoiceOrganizationAdapter adapter;
    private OrganizationPathAdapter mPathAdapter;

    private RelativeLayout mRlChoice;
    private ImageView mImgChoiceOrgan;

    /**
     * Breadcrumb from the root (index 0) to the level now shown; handlerPath truncates it and
     * renders it.
     */
    private List<OrganizationResp> paths;
    private Account account;

    /**
     * Read from the intent with a default of true and passed on unchanged to the search screen.
     */
    public boolean isChoiceOwn;
    private TeamModel teamModel;

    private ArrayList<OrganizationResp> selects;

    private String title;
    /**
     * The "participant" extra overwrites this in initData. A missing extra leaves an empty list,
     * since the search, confirm and search-result branches dereference it without a check.
     */
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent and then placed by setCenterView inside the base
        // activity's layout.
        mBind = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.activity_operate_task_choice_team, null, false);
        setCenterView(mBind.getRoot());

        // Must exist before initData, which fires the first organization request.
        teamModel = new TeamModel(mContext.getApplicationContext());
        // initData runs first so that participantResps is already filled when initUI preselects
        // their account ids.
        initData();
        initUI();
    }

    private void initData() {
        participantResps = (ArrayList<TaskRelevantResp>) getIntent().getSerializableExtra("participant");
        if (participantResps == null) {
            participantResps = new ArrayList<>();
        }
        isChoiceOwn = getIntent().getBooleanExtra("isChoiceOwn", true);
        title = getIntent().getStringExtra("title");
        screenHotTitle = title;
        if (StringUtils.isNotEmpty(title)){
            setHeaderTitle(title);
        }else {
            setHeaderTitle("选择联系人");
        }

        // An empty organ id asks for the top level; the answer is handled by the count == 0 branch
        // of onGetOrganizationListEvent.
        teamModel.getOrganization("");
    }

    private void initUI() {
        // The account supplies the corporation name shown for the root crumb in handlerPath.
        account = SharePreferenceHelper.GetAccount(this);
        adapter = new ChoiceOrganizationAdapter();
        mBind.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBind.recycler.setAdapter(adapter);

        paths = new ArrayList<>();
        mBind.pathRecyclerView.setHasFixedSize(false);
        mBind.pathRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Draws the path decoration drawable, 28 dp wide, between breadcrumb entries.
        mBind.pathRecyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .drawable(R.drawable.common_repository_path_decoration)
                .size(Utils.dp2px(this, 28))
                .build());

        // Passing this routes breadcrumb taps to holderOnClickListener.
        mPathAdapter = new OrganizationPathAdapter(this);
        mBind.pathRecyclerView.setAdapter(mPathAdapter);

        // Marks the people chosen before this screen opened, so their rows appear ticked and count
        // toward the bottom bar.
        if (participantResps != null && participantResps.size() > 0){
            List<String> list = new ArrayList<>();
            for (TaskRelevantResp resp : participantResps){
                list.add(resp.getAccountId());
            }
            adapter.setSelectIds(list);
        }


        adapter.setOnItemClickListener(new ChoiceOrganizationAdapter.OnItemChangeListener() {
            @Override
            public void itemChange(List<String> changedSelectIds) {
                refreshCheckAll();
                refreshBottomView();
            }

            @Override
            public void itemClick(OrganizationResp resp) {
                // Only type 0 rows are entered: the row is pushed onto the breadcrumb and its
                // organ id is loaded. Other rows just toggle selection through itemChange.
                if (resp.getType() == 0){
                    paths.add(resp);
                    handlerPath(resp.getOrganId(), -1);
                }
            }
        });


        // Ticks or clears every row at once. The box's own state is then derived again by
        // refreshCheckAll whenever the selection changes.
        mBind.checkbox.setOnClickListener(view -> {
            if (mBind.checkbox.isChecked()) {
                adapter.checkAll(true);
            } else {
                adapter.checkAll(false);
            }
        });


        mBind.searchView.setOnClickListener(this);
        mBind.tvConfirm.setOnClickListener(this);
    }

    /**
     * Ticks the select-all box only when the list has at least one type 1 row and every such row's
     * account id is selected. Type 0 rows are ignored. For example, three type 1 rows with two
     * selected leave it clear. A list with no type 1 rows also leaves it clear, because count
     * stays 0.
     */
    private void refreshCheckAll() {
        List<String> selectIds = adapter.getSelectIds();
        boolean checked = true;
        int count = 0;
        for (OrganizationResp obj : adapter.getData()) {
            if (obj.getType() == 1) {
                count++;
                if (!selectIds.contains(obj.getAccountId())) {
                    checked = false;
                    break;
                }
            }
        }

        mBind.checkbox.setChecked(count != 0 && checked);
    }

    /**
     * Confirm is clickable and drawn as selected only when at least one id is selected. The tip
     * shows the selection count, e.g. "选择：3 人".
     */
    private void refreshBottomView() {
        mBind.tvConfirm.setClickable(adapter.getSelectIds().size() > 0);
        mBind.tvConfirm.setSelected(adapter.getSelectIds().size() > 0);
        mBind.tvSelectTip.setText(String.format("选择：%1$d 人", adapter.getSelectIds().size()));
    }

    /**
     * Moves the view to another level. With position -1 the caller has already pushed the new
     * entry, so the whole of paths is shown. Otherwise paths is cut back to the tapped crumb. For
     * example, with paths [A,B,C] and position 1, paths becomes [A,B] and organId is B's. The list
     * is then cleared and organId is requested.
     */
    private void handlerPath(String organId, int position) {

        List<OrganizationResp> list = new ArrayList<>();
        if (position != -1) {
            List<OrganizationResp> organizationRespList = paths.subList(0, position + 1);
            list.addAll(organizationRespList);
            paths.clear();
            paths.addAll(list);
        } else {
            list.addAll(paths);
        }

        // A single entry is the root: its id is blanked and its name is replaced by the first
        // organizing's corporation name. The object is shared with paths, so the change sticks
        // there too.
        if (list.size() == 1) {
            list.get(0).setOrganId("");
            list.get(0).setOrganName(account.getOrganizings().get(0).getCorpName());
        }

        mPathAdapter.setData(list);
        mBind.pathRecyclerView.scrollToPosition(paths.size() - 1);

        // Empties the rows so that the previous level is not shown while the new one loads.
        adapter.setData(null);
        // At the root the breadcrumb is hidden and the corporation name is shown in its place.
        if (list.size() <= 1) {
            mBind.pathRecyclerView.setVisibility(View.GONE);
            mBind.tvOrganCount.setVisibility(View.VISIBLE);
            mBind.tvOrganCount.setText(account.getOrganizings().get(0).getCorpName());
        } else {
            mBind.pathRecyclerView.setVisibility(View.VISIBLE);
            mBind.tvOrganCount.setVisibility(View.GONE);
        }

        // Because count is already non-zero by now, the answer fills the main list in the else
        // branch of onGetOrganizationListEvent.
        teamModel.getOrganization(organId);
    }

    /**
     * 从返回的 Intent 中读取选中的组织列表
     */
    public static List<OrganizationResp> obtainResult(Intent data) {
        // Intent.getExtras returns null when the intent carries no extras, so data must hold the
        // selection extra.
        Bundle bundle = data.getExtras();
        return (List<OrganizationResp>) bundle.getSerializable(EXTRA_RESULT_SELECTION);
    }


    /**
     * 从返回的 Intent 中读取选中的字符串列表
     */
    public static List<String> obtainStringResult(Intent data) {
        Bundle bundle = data.getExtras();
        return bundle.getStringArrayList(EXTRA_STRING_RESULT_SELECTION);
    }

    private ArrayList<String> getSelectIds() {
        // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
        return new ArrayList<>(adapter.getSelectIds());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case REQUEST_SEARCH:
                    if (data != null && data.hasExtra(EXTRA_ID)){
                        TaskRelevantResp resp = (TaskRelevantResp) data.getSerializableExtra(EXTRA_ID);
                        int type = data.getIntExtra(EXTRA_TYPE, 0);
                        // Type 1 adds the returned person, type 2 removes them, and 0 (also the
                        // default when the extra is missing) does nothing. An empty account id is
                        // also ignored.
                        if (type > 0){
                            if (!TextUtils.isEmpty(resp.getAccountId())){
                                if (type == 1){
                                    adapter.getSelectIds().add(resp.getAccountId());
                                    participantResps.add(resp);
                                }else if (type == 2){
                                    adapter.getSelectIds().remove(resp.getAccountId());
                                    Iterator<TaskRelevantResp> iterator = participantResps.iterator();
                                    while (iterator.hasNext()){
                                        TaskRelevantResp c = iterator.next();
                                        // Matching is by substring: any participant whose account
                                        // id contains the returned id is removed.
                                        if (c.getAccountId().contains(resp.getAccountId())){
                                            iterator.remove();
                                        }
                                    }
                                }
                                refreshBottomView();
                                // Redraws the rows so that their ticks follow the changed
                                // selection ids.
                                adapter.notifyDataSetChanged();
                            }
                        }

                    }
                    break;
            }
        }
    }

    @Override
    public void holderOnClickListener(View view, BaseViewHolder baseViewHolder, int position) {
        // The organ id is read before handlerPath runs, since handlerPath may blank the root
        // entry's id.
        OrganizationResp resp = mPathAdapter.getItem(position);
        handlerPath(resp.getOrganId(), position);
    }

    @Override
    public void holderOnLongClickListener(View view, BaseViewHolder baseViewHolder, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_view:
                List<OrganizationResp> selects = adapter.getSelects();
                for (OrganizationResp resp : selects){
                    if (!selects.contains(resp)){
                        TaskRelevantResp t = new TaskRelevantResp();
                        t.setAccountId(resp.getAccountId());
                        t.setChoice(true);
                        t.setName(resp.getName());
                        t.setPhoto(resp.getPhoto());
                        t.setMobile(resp.getMobile());
                        participantResps.add(t);
                    }
                }

                // The search screen receives a copy of the selected ids, the participant list and
                // the own-choice flag. Its answer comes back under REQUEST_SEARCH.
                Intent intent = new Intent(this, ChoiceTeamSearchActivity.class);
                intent.putStringArrayListExtra(EXTRA_IDS, getSelectIds());
                intent.putExtra("participant", participantResps);
                intent.putExtra("isChoiceOwn", isChoiceOwn);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.tv_confirm:
                // Copies every current selection into participantResps. The contains check (equal
                // account ids) skips people already chosen. People no longer selected are dropped.
                Iterator<TaskRelevantResp> it = participantResps.iterator();
                while (it.hasNext()){
                    if (!adapter.getSelectIds().contains(it.next().getAccountId())){
                        it.remove();
                    }
                }
                for (OrganizationResp resp : adapter.getSelects()){
                    TaskRelevantResp t = new TaskRelevantResp();
                    t.setAccountId(resp.getAccountId());
                    t.setChoice(true);
                    t.setName(resp.getName());
                    t.setPhoto(resp.getPhoto());
                    t.setMobile(resp.getMobile());
                    if (!participantResps.contains(t)) {
                        participantResps.add(t);
                    }
                }
                // The result leaves through EventBus rather than setResult, so the caller must
                // subscribe to EbusChoiceMobile to receive it.
                EventBus.getDefault().post(new EbusChoiceMobile(participantResps));

                ChoiceTeamActivity.this.finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetOrganizationListEvent(GetOrganizationListEvent event) {
        // 1 marks a request starting, 2 a success with the list in arg3, and 3 a failure with the
        // message in arg4.
        switch (event.getWhat()) {
            case 2:
                hideLoading();
                List<OrganizationResp> result = event.getArg3();
                if (result != null && result.size() > 0){
                    // Only the first non-empty answer, the top level, lands here. Its first entry
                    // becomes the root crumb and its parent id is loaded next.
                    if (count == 0){
                        count++;
                        paths.add(result.get(0));
                        handlerPath(result.get(0).getParentId(), -1);

                        for (OrganizationResp resp : result){
                            // Integer.valueOf throws NumberFormatException if a count is not a
                            // decimal number.
                            organCount += Integer.valueOf(resp.getCount());
                        }
                        mBind.tvOrganCount.setVisibility(View.VISIBLE);
                    }else {
                        hideLoading();
                        // Later answers replace the rows and then recompute the select-all box and
                        // the bottom bar from the existing selection.
                        adapter.setData(result);
                        refreshCheckAll();
                        refreshBottomView();
                    }
                }else {
                    hideLoading();
                }

                break;
            case 1:
                showLoading();
                break;
            case 3:
                hideLoading();
                //报错信息
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * Counts first-level answers handled so far; only zero versus non-zero is tested.
     */
    int count = 0;
    /**
     * Running sum of the count of every entry in the top-level answer.
     */
    int organCount = 0;

}
