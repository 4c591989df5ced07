/*
 * Lets the user pick contacts, tracked by mobile number, from three sources: region-level members,
 * sub-projects and one shortcut group. The single list of chosen mobiles in participantResps is
 * shared by every path, and each row's checked flag is kept in step with it. prepareView registers
 * the TeamModel callbacks and getTeamProjectList then fires the three requests that fill the lists
 * through those callbacks. Tapping a project, the search bar or the shortcut opens a child screen
 * that gets the current selection and hands back a replacement list. The confirm button returns
 * the final list to the caller as the "participant" extra.
 */
package com.ralvotra.activity;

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
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.NoScrollListView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ChoiceMemberAdapter;
import com.ralvotra.adapter.ChoiceTeamAdapter;
import com.ralvotra.entity.ChoiceChildTeamResp;
import com.ralvotra.entity.ChoiceGroupTeamResp;
import com.ralvotra.entity.ShortCutResp;
import com.beltara.entity.MemberResp;
import com.beltara.entity.TeamManagentResp;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.TeamModel;
import com.user.entity.Account;
import com.user.entity.OrganizingsResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Three lists share one selection. memberResps holds region-level rows, teamManagentResps holds
 * sub-project rows and shortCutResps holds shortcut rows. A member can appear in more than one
 * list, so every toggle copies the new flag to all rows with the same mobile.
 */
public class ChoiceTeamActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private ImageView mImgNoData;
    private TextView mTxtNoData;
    private RelativeLayout mRlNodataView;
    private Button mBtnBackPage;
    private Button mBtnRefresh;
    /**
     * Holds each selected mobile once, because every add first checks contains. It is passed to
     * child screens and replaced by their result, so it may hold members that appear in none of
     * the visible lists.
     */
    private ArrayList<String> participantResps;//提交的参与人手机号码
    private TextView mTxtOrgan;//区域
    private TextView mTxtProject;//下级项目个数
    private TextView mTxtChoiceSum;//选择总数
    private Account account;
    private RelativeLayout mRlShortcut;//快捷方式布局
    private TextView mTxtShortcut;
    private ImageView mChoiceShortCut;//快捷方式选择按钮
    private TextView mShortCutTitle;//快捷方式标题
    private ArrayList<ChoiceChildTeamResp> shortCutResps;// 快捷方式数据源
    private ChoiceMemberAdapter choiceMemberAdapter;//区域级成员适配器
    private List<ChoiceChildTeamResp> memberResps;//区域级成员数据源
    private NoScrollListView mListviewOrgan;//区域级成员列表
    private ChoiceTeamAdapter choiceTeamAdapter;//下级项目适配器
    private List<ChoiceGroupTeamResp> teamManagentResps;//下级项目数据源
    private NoScrollListView mListViewProject;//下级项目列表
    private TeamModel model;
    /**
     * Set by the row checkbox callback and read later by projectMemberListener when that project's
     * members arrive, so it must be set before getMemberList runs.
     */
    private ChoiceGroupTeamResp teamManagentResp;//选中的下级项目
    /**
     * Set by a row tap and read in onActivityResult to store the child screen's checked flag on
     * that same row.
     */
    private ChoiceGroupTeamResp projectItemResp;//点击的下级项目
    private List<ChoiceChildTeamResp> projectMemberList;//下级项目成员数据源
    private Button mBtnChoice;
    private LinearLayout mTeamSearch;
    /**
     * Request codes tell apart the three child screens in onActivityResult.
     */
    private static final int SEARCH_RESULT = 0x01;// 请求查询码
    private static final int MEMBER_LIST_INETNT = 0x02;// 请求下级项目成员code
    private static final int SHORTCUT_MEMBER_INETNT = 0x03;// 请求快捷方式成员code
    /**
     * A result code a child screen can return so that this screen closes too and passes the
     * child's data straight back to its own caller.
     */
    public static final int BACK_INTENT=0x06;//返回项目列表
    /**
     * Defaults to true when the extra is missing. While true, tapping the current user's own
     * region row does nothing.
     */
    public boolean isChoiceOwn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choice_team_activity);
        // Must run before prepareView, because the adapter setup reads isChoiceOwn and the click
        // handlers read participantResps.
        initData();
        prepareView();

        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Must follow prepareView, which creates the model and registers the callbacks that
        // receive these results.
        getTeamProjectList();//获取下级项目
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData() {
        // The extra may be absent. In that case an empty list is used, so later code never checks
        // for null.
        participantResps = getIntent().getStringArrayListExtra("participant");
        isChoiceOwn=getIntent().getBooleanExtra("isChoiceOwn",true);
        if (participantResps == null) {
            participantResps = new ArrayList<>();
        }
    }

    private void prepareView() {
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("选择联系人");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mRlNodataView = findViewById(R.id.rl_no_data);
        mTxtNoData = findViewById(R.id.txt_no_data);
        mTxtNoData.setText("暂无成员");
        mImgNoData = findViewById(R.id.img_no_data);
        mBtnBackPage = findViewById(R.id.btn_back_page);
        mBtnBackPage.setOnClickListener(this);
        mBtnBackPage.setVisibility(View.VISIBLE);
        mBtnRefresh = findViewById(R.id.btn_refresh);
        mBtnRefresh.setOnClickListener(this);
        mBtnRefresh.setVisibility(View.VISIBLE);
        // Used for two things: comparing against each row's mobile to protect the user's own row,
        // and supplying the organ id used by getTeamProjectList.
        account = SharePreferenceHelper.GetAccount(this);
        mBtnChoice = findViewById(R.id.btn_choice);
        mBtnChoice.setOnClickListener(this);

        mTxtOrgan = findViewById(R.id.txt_organ);
        mTxtProject = findViewById(R.id.txt_project);
        mTxtChoiceSum = findViewById(R.id.txt_choice_sum);

        shortCutResps = new ArrayList<>();
        mRlShortcut = findViewById(R.id.rl_shortcut);
        mRlShortcut.setOnClickListener(this);
        mTxtShortcut = findViewById(R.id.txt_shortcut);
        mChoiceShortCut = findViewById(R.id.img_choice);
        mChoiceShortCut.setOnClickListener(this);
        mShortCutTitle = findViewById(R.id.tv_group);

        projectMemberList = new ArrayList<>();

        memberResps = new ArrayList<>();
        choiceMemberAdapter = new ChoiceMemberAdapter(this, memberResps, false);
        choiceMemberAdapter.setChoiceOwn(isChoiceOwn);
        mListviewOrgan = findViewById(R.id.listview_organ);
        mListviewOrgan.setAdapter(choiceMemberAdapter);
        mListviewOrgan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChoiceChildTeamResp choiceTeamResp = (ChoiceChildTeamResp) mListviewOrgan.getItemAtPosition(position);
                if (choiceTeamResp != null) {
                    // The user's own row is locked only while isChoiceOwn is true. Any other row
                    // is toggled.
                    if(choiceTeamResp.getMemberResp().getMobile().equals(account.getUserResp().getMobile())&&isChoiceOwn){
                        // 当前用户自己不可取消/选择
                    }else{
                        choiceTeamResp.setChouce(!choiceTeamResp.isChouce());
                        choiceMemberAdapter.notifyDataSetChanged();
                        // A newly checked mobile is added only if it is absent. For example, with
                        // participants [A], checking B gives [A, B] and the count shows 2.
                        // Unchecking removes it again.
                        if (choiceTeamResp.isChouce()) {
                            if (participantResps.size() > 0) {
                                if (!participantResps.contains(choiceTeamResp.getMemberResp().getMobile())) {
                                    participantResps.add(choiceTeamResp.getMemberResp().getMobile());
                                }
                            } else {
                                participantResps.add(choiceTeamResp.getMemberResp().getMobile());
                            }
                        } else {
                            if (participantResps.size() > 0 && participantResps.contains(choiceTeamResp.getMemberResp().getMobile())) {
                                participantResps.remove(choiceTeamResp.getMemberResp().getMobile());
                            }
                        }
                        // memberResps includes the tapped row, so the loop copies the flag onto it
                        // and onto any other row with the same mobile. The loop over shortCutResps
                        // keeps shortcut rows in step, so the shortcut checkbox stays correct the
                        // next time it is computed.
                        if(memberResps!=null){
                            for(ChoiceChildTeamResp resp:memberResps){
                                if(choiceTeamResp.getMemberResp().getMobile().equals(resp.getMemberResp().getMobile())){
                                    resp.setChouce(choiceTeamResp.isChouce());
                                }
                            }
                        }
                        if(shortCutResps!=null){
                            for(ChoiceChildTeamResp resp:shortCutResps){
                                if(choiceTeamResp.getMemberResp().getMobile().equals(resp.getMemberResp().getMobile())){
                                    resp.setChouce(choiceTeamResp.isChouce());
                                }
                            }
                        }
                        // Shows the size of the whole selection, not only the checked rows in this
                        // list.
                        mTxtChoiceSum.setText(participantResps.size()+"");
                    }

                }

            }
        });
        mTeamSearch = findViewById(R.id.lin_search);
        mTeamSearch.setOnClickListener(this);
        teamManagentResps = new ArrayList<>();
        choiceTeamAdapter = new ChoiceTeamAdapter(this, teamManagentResps);
        mListViewProject = findViewById(R.id.listView_project);
        mListViewProject.setAdapter(choiceTeamAdapter);
        mListViewProject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                projectItemResp = (ChoiceGroupTeamResp) mListViewProject.getItemAtPosition(position);
                if (projectItemResp != null) {
                    Intent intent = new Intent(ChoiceTeamActivity.this, ChoiceTeamMemberActivity.class);
                    intent.putExtra("organId", projectItemResp.getManagentResp().getOrganId());
                    intent.putExtra("organName", projectItemResp.getManagentResp().getOrganName());
                    // The current selection goes to the child screen so it can show existing
                    // checks. The child's returned list then replaces it in onActivityResult.
                    intent.putExtra("participant",participantResps);
                    intent.putExtra("isChoiceOwn",isChoiceOwn);
                    startActivityForResult(intent, MEMBER_LIST_INETNT);
                }
            }
        });
        // The checkbox on a project row only starts a member fetch, with no loading indicator. The
        // row's flag is flipped later, in projectMemberListener, once the members arrive.
        choiceTeamAdapter.projectIsChoiceListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                teamManagentResp = (ChoiceGroupTeamResp) mListViewProject.getItemAtPosition(code);
                if(teamManagentResp!=null){
                    getMemberList(false,teamManagentResp.getManagentResp().getOrganId());
                }
            }
        });

        model = new TeamModel(this);
        model.teamProjectListener(new OnSuccessDataListener<List<TeamManagentResp>>() {
            @Override
            public void onSuccessData(int code, String message, List<TeamManagentResp> entity) {
                // Always clears the loading indicator started in getTeamProjectList. A non-zero
                // code shows the no-data panel, whose refresh button reloads everything.
                hideLoading();
                if (code == 0) {
                    // Clearing first stops a refresh from adding duplicate rows. Every project
                    // starts unchecked whatever the current selection is.
                    teamManagentResps.clear();
                    if (entity != null) {
                        for (TeamManagentResp resp : entity) {
                            ChoiceGroupTeamResp groupTeamResp = new ChoiceGroupTeamResp();
                            groupTeamResp.setChouce(false);
                            groupTeamResp.setManagentResp(resp);
                            teamManagentResps.add(groupTeamResp);
                        }
                    }
                    mTxtProject.setText("下级项目" + teamManagentResps.size() + "个");
                    choiceTeamAdapter.notifyDataSetChanged();
                } else {

                    mRlNodataView.setVisibility(View.VISIBLE);
                }

            }
        });

        model.organMemberListener(new OnSuccessDataListener<MemberResp>() {
            @Override
            public void onSuccessData(int code, String message, MemberResp entity) {
                if (code == 0) {
                    memberResps.clear();
                    // Each region row is checked only if its mobile is already in
                    // participantResps, so the selection passed in by the caller shows up on
                    // screen.
                    if (entity != null) {
                        for (TeamMemberResp resp : entity.getItems()) {
                            ChoiceChildTeamResp choiceChildTeamResp = new ChoiceChildTeamResp();
                            choiceChildTeamResp.setChouce(false);
                            for (String phone : participantResps) {
                                if (phone.equals(resp.getMobile())) {
                                    choiceChildTeamResp.setChouce(true);
                                }
                            }
                            choiceChildTeamResp.setMemberResp(resp);
                            memberResps.add(choiceChildTeamResp);
                        }
                    }
                    mTxtChoiceSum.setText(participantResps.size() + "");
                    mTxtOrgan.setText("区域级成员" + memberResps.size() + "人");
                    choiceMemberAdapter.notifyDataSetChanged();
                } else {
                    mRlNodataView.setVisibility(View.VISIBLE);
                }

            }
        });
        model.projectMemberListener(new OnSuccessDataListener<MemberResp>() {
            @Override
            public void onSuccessData(int code, String message, MemberResp entity) {
                // Runs after a project checkbox tap. It flips that project's flag, then gives all
                // of its members the same flag, then merges them into the selection.
                hideLoading();
                if (code == 0) {
                    projectMemberList.clear();
                    if (entity != null) {
                        // The flip happens only when data came back. For example, an unchecked
                        // project with three members becomes checked, and all three mobiles are
                        // added if they are absent. Tapping again removes all three.
                        teamManagentResp.setChouce(!teamManagentResp.isChouce());
                        choiceTeamAdapter.notifyDataSetChanged();
                        for (TeamMemberResp resp : entity.getItems()) {
                            ChoiceChildTeamResp choiceChildTeamResp = new ChoiceChildTeamResp();
                            choiceChildTeamResp.setChouce(teamManagentResp.isChouce());
                            choiceChildTeamResp.setMemberResp(resp);
                            projectMemberList.add(choiceChildTeamResp);
                        }
                        getParticipants(projectMemberList);
                    }
                }
            }
        });
        model.shortcutListener(new OnSuccessDataListener<ShortCutResp>() {
            @Override
            public void onSuccessData(int code, String message, ShortCutResp entity) {
                // Rebuilds the shortcut rows, marking a row checked when its mobile is already
                // selected. The title and count are refreshed only when an entity is present.
                if (code == 0) {
                    shortCutResps.clear();
                    if (entity != null) {
                        mRlShortcut.setVisibility(View.GONE);
                        mTxtShortcut.setVisibility(View.GONE);
                        if (entity.getAccounts() != null && entity.getAccounts().getItems() != null
                                && entity.getAccounts().getItems().size() > 0) {
                            for (TeamMemberResp resp : entity.getAccounts().getItems()) {
                                ChoiceChildTeamResp choiceChildTeamResp = new ChoiceChildTeamResp();
                                choiceChildTeamResp.setChouce(false);
                                // choiceCount restarts at zero for each member, so it counts
                                // matches for that single member only.
                                int choiceCount = 0;
                                for (String phone : participantResps) {
                                    if (phone.equals(resp.getMobile())) {
                                        choiceCount++;
                                        choiceChildTeamResp.setChouce(true);
                                    }
                                }
                                if (choiceCount != 0 && choiceCount == entity.getAccounts().getItems().size()) {
                                    mChoiceShortCut.setSelected(true);
                                }else{
                                    mChoiceShortCut.setSelected(false);
                                }

                                choiceChildTeamResp.setMemberResp(resp);
                                shortCutResps.add(choiceChildTeamResp);
                            }
                        }else{
                            mRlShortcut.setVisibility(View.GONE);
                            mTxtShortcut.setVisibility(View.GONE);
                        }
                        // Sets the final state of the shortcut checkbox from the rebuilt rows,
                        // overriding the per-member setSelected calls above.
                        getShortCutChoice();

                        mShortCutTitle.setText(entity.getTitle());
                        mTxtChoiceSum.setText(participantResps.size() + "");
                    }else {
                        mRlShortcut.setVisibility(View.GONE);
                        mTxtShortcut.setVisibility(View.GONE);
                    }
                }
            }
        });

    }

    /**
     * Selected only when every shortcut row is checked. For example, with rows [checked,
     * unchecked] it is false. An empty list leaves the flag true.
     */
    private void getShortCutChoice() {
        boolean flag=true;
        for(ChoiceChildTeamResp resp:shortCutResps){
            if(!resp.isChouce()){
                flag=false;
                break;
            }
        }
        mChoiceShortCut.setSelected(flag);
    }
    /**
     * Merges a list's flags into the selection. A checked row adds its mobile if absent, and an
     * unchecked row removes its mobile if present. The count label is refreshed after the merge.
     */
    private void getParticipants(List<ChoiceChildTeamResp> projectMemberList) {
        for (ChoiceChildTeamResp resp : projectMemberList) {
            if (resp.isChouce()) {
                if (participantResps.size() > 0) {
                    if (!participantResps.contains(resp.getMemberResp().getMobile())) {
                        participantResps.add(resp.getMemberResp().getMobile());
                    }
                } else {
                    participantResps.add(resp.getMemberResp().getMobile());
                }
            } else {
                if (participantResps.size() > 0 && participantResps.contains(resp.getMemberResp().getMobile())) {
                    participantResps.remove(resp.getMemberResp().getMobile());
                }
            }
        }
        mTxtChoiceSum.setText(participantResps.size() + "");
    }

    /**
     * get(0) needs the account to have at least one organizing, otherwise it throws. The three
     * requests fill the project, region-member and shortcut lists through their callbacks.
     */
    private void getTeamProjectList() {
        showLoading();
        model.getTeamProjectList(((OrganizingsResp) account.getOrganizings().get(0)).getOrganId());
        model.getOrganMemberList();
        model.getShortcutProjectList(1, 999);
    }

    /**
     * When flag is true, a loading indicator is shown. projectMemberListener hides the indicator
     * whether or not it was shown.
     */
    private void getMemberList(boolean flag, String organId) {
        if (flag) {
            showLoading();

        }
        // The result goes to projectMemberListener, which acts on whatever teamManagentResp holds
        // at that moment.
        model.getTeamMemberList(organId, "", 1, 999);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_search:
                Intent intent = new Intent(this, ChoiceTeamSearchActivity.class);
                intent.putExtra("participant",participantResps);
                intent.putExtra("isChoiceOwn",isChoiceOwn);
                startActivityForResult(intent, SEARCH_RESULT);
                break;
            case R.id.img_back:
            case R.id.btn_back_page:
                finish();
                break;
            // Opens the same member screen used for projects, passing the shortcut rows and the
            // shortcut title as organName. The child sends back both the edited rows and a new
            // selection.
            case R.id.rl_shortcut:
                Intent intents = new Intent(this, ChoiceTeamMemberActivity.class);
                intents.putExtra("shortCutResps", shortCutResps);
                intents.putExtra("participant",participantResps);
                intents.putExtra("organName",mShortCutTitle.getText().toString());
                intents.putExtra("isChoiceOwn",isChoiceOwn);
                startActivityForResult(intents, SHORTCUT_MEMBER_INETNT);
                break;
            case R.id.img_choice:
                // Sets every shortcut row to the checkbox's new state and copies it onto matching
                // region rows. getParticipants then adds or removes those mobiles. For example,
                // with three shortcut members and none selected, one tap selects all three.
                mChoiceShortCut.setSelected(!mChoiceShortCut.isSelected());
                for (ChoiceChildTeamResp item : shortCutResps) {
                    item.setChouce(mChoiceShortCut.isSelected());
                    for(ChoiceChildTeamResp resp:memberResps){
                        if(resp.getMemberResp().getMobile().equals(item.getMemberResp().getMobile())){
                            resp.setChouce(item.isChouce());
                        }
                    }
                }
                choiceMemberAdapter.notifyDataSetChanged();
                getParticipants(shortCutResps);
                break;
            // Returns the selection to the caller as the "participant" extra.
            case R.id.btn_choice:
                Intent back = new Intent();
                back.putExtra("participant",participantResps);
                setResult(RESULT_OK, back);
                finish();
                break;
            // Hides the no-data panel and reissues all three requests. Each callback clears its
            // list first, so rows are not duplicated.
            case R.id.btn_refresh:
                mRlNodataView.setVisibility(View.GONE);
                getTeamProjectList();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child screen's RESULT_OK carries a complete new selection, and it replaces the
        // current one whatever the request code. ischoice is false when the child does not set it.
        if(resultCode== RESULT_OK){
            boolean ischoice=data.getBooleanExtra("ischoice",false);
            participantResps.clear();
            participantResps.addAll(data.getStringArrayListExtra("participant"));
            mTxtChoiceSum.setText(participantResps.size()+"");
            // The tapped project row takes the child's overall checked flag. Its member rows are
            // not kept here.
            if(requestCode==MEMBER_LIST_INETNT){
                projectItemResp.setChouce(ischoice);
                choiceTeamAdapter.notifyDataSetChanged();
            }else  if(requestCode==SHORTCUT_MEMBER_INETNT) {
                // Swaps in the child's edited shortcut rows, then copies their flags onto matching
                // region rows so both lists agree with the new selection.
                shortCutResps.clear();
                shortCutResps.addAll((ArrayList<ChoiceChildTeamResp>)data.getSerializableExtra("shortCutResps"));
                mChoiceShortCut.setSelected(ischoice);
                for(ChoiceChildTeamResp resp:memberResps){
                    for(ChoiceChildTeamResp item:shortCutResps){
                        if(item.getMemberResp().getMobile().equals(resp.getMemberResp().getMobile())){
                            resp.setChouce(item.isChouce());
                        }
                    }
                }

                choiceMemberAdapter.notifyDataSetChanged();
            }else if(requestCode== SEARCH_RESULT){
                // The search screen returns one mobile. Its flag is flipped on the first matching
                // row in each list, while participantResps has already been replaced above.
                String mobile=data.getStringExtra("mobile");
                if(shortCutResps!=null) {
                    for (ChoiceChildTeamResp resp : shortCutResps) {
                        if (resp.getMemberResp().getMobile().equals(mobile)) {
                            resp.setChouce(!resp.isChouce());
                            break;
                        }
                    }
                }
                if(memberResps!=null){
                    for(ChoiceChildTeamResp resp:memberResps){
                        if(resp.getMemberResp().getMobile().equals(mobile)){
                            resp.setChouce(!resp.isChouce());
                            break;
                        }
                    }
                    choiceMemberAdapter.notifyDataSetChanged();
                }

            }
        }else if(resultCode== BACK_INTENT){
            setResult(RESULT_OK, data);
            finish();
        }


    }

}
