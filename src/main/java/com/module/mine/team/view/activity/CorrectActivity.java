/*
 * Edits a team member (isRight true, data from a TeamMemberResp) or reviews a join application
 * before approving it (isRight false, data from an ApplyMemberResp). initData fills the form and
 * seeds the job, region and project objects from the chosen record. The job and location rows open
 * picker activities, and onActivityResult records their answers in targetJobId, targetOrganId and
 * targetOrganParentId. On submit, any target still empty falls back to the record's own ids. The
 * request then goes through TeamModel or InvitationModel. Progress and outcome come back as
 * EventBus events on the main thread, with what 1 meaning loading, 2 success and 3 failure. A
 * header action removes the member after a confirmation dialog.
 */
package com.module.mine.team.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineTeamCorrectBinding;
import com.module.mine.Invitation.bean.ApplyMemberResp;
import com.module.mine.Invitation.event.CorrectDataAdoptEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.area.bean.JobResp;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.view.activity.ApplyDepartmentActivity;
import com.module.mine.area.view.activity.ChoiceDepartmentJobActivity;
import com.module.mine.area.view.activity.ChoiceJobActivity;
import com.module.mine.login.bean.Account;
import com.module.mine.team.bean.TeamMemberResp;
import com.module.mine.team.event.DeleteMemberEvent;
import com.module.mine.team.event.UpdateMemberDetailsEvent;
import com.module.mine.team.model.TeamModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 组织架构-纠正资料
 */
@Route(path = "/mine/team/CorrectActivity")
public class CorrectActivity extends ToolbarBaseActivity implements View.OnClickListener {

    ActivityMineTeamCorrectBinding mBind;
    private final static String TAG = CorrectActivity.class.getSimpleName();
    private final static int INTENT_JOB = 1;
    private final static int INTENT_ADDR = 2;
    /**
     * Both defaults are overwritten in initData by the intent extras, so either may become null;
     * only the one matching the mode is guaranteed non-null.
     */
    private ApplyMemberResp memberResp = new ApplyMemberResp();//用于纠正资料用的对象
    private TeamMemberResp teamMemberResp = new TeamMemberResp();//用于编辑用的对象
    private Account account;
    private EditDialog mEditDialog;
    /**
     * Current job, region and project selections. They are passed to the pickers as their starting
     * point and replaced by the pickers' answers.
     */
    private JobResp jobResp = new JobResp();//岗位信息的实体类
    private SysOrganResp organResp = new SysOrganResp();//区域信息
    private SysOrganResp projectResp = new SysOrganResp();//项目信息
    private InvitationModel invitationModel;
    private TeamModel teamModel;
    /**
     * The target ids hold changes made on this screen, and an empty value means "keep the
     * original". organId is the organ the job picker is scoped to and follows the latest location
     * pick.
     */
    private String targetOrganId, targetOrganParentId, targetJobId, organId;
    private boolean isRight;//是不是编辑成员资料
    /**
     * Set when the record's organType is 3; it routes both pickers to their department variants.
     */
    boolean isFromDepart = false;//默认是项目的人

    /**
     * Either record may be null and is then simply not put; initData finishes the screen only when
     * both are missing. isRight true needs teamMemberResp, and false needs memberResp.
     */
    public static Intent makeIntent(Context mContext, ApplyMemberResp memberResp, TeamMemberResp teamMemberResp, boolean isRight) {
        Intent mIntent = new Intent(mContext, CorrectActivity.class);
        if (memberResp != null) {
            mIntent.putExtra("resp", memberResp);
        }
        if (teamMemberResp != null) {
            mIntent.putExtra("organId", teamMemberResp.getOrganId());
            mIntent.putExtra("accountId", teamMemberResp.getAccountId());
            mIntent.putExtra("teamResp", teamMemberResp);
        }
        mIntent.putExtra("isRight", isRight);
        return mIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_team_correct, null, false);
        screenHotTitle = "编辑成员";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // The models get the application context, so they do not hold on to this activity.
        invitationModel = new InvitationModel(mContext.getApplicationContext());
        teamModel = new TeamModel(mContext.getApplicationContext());
        // initUI must run first: it loads account, which initData reads, and it attaches click
        // listeners that initData may later switch off.
        initUI();
        initData();
    }

    private void initData() {
        memberResp = (ApplyMemberResp) getIntent().getSerializableExtra("resp");
        teamMemberResp = (TeamMemberResp) getIntent().getSerializableExtra("teamResp");
        isRight = getIntent().getBooleanExtra("isRight", false);//true 表示编辑成员，否则表示纠正资料
        if (memberResp == null && teamMemberResp == null) {
            finish();
            return;
        }
        // Edit mode: region and project are derived from organType. For 1 the member's organ is
        // the region. Otherwise it is the project and its parent is the region.
        if (isRight) {//编辑成员
            organId = teamMemberResp.getOrganId();
            setHeaderTitle("编辑成员");
            mBind.tvSubmit.setText("保存");
            // Numeric ids from the record are turned into strings by concatenating with "".
            organResp.setCorpId(teamMemberResp.getCorpId() + "");

            jobResp.setJobId(teamMemberResp.getJobId());
            jobResp.setJobName(teamMemberResp.getJobName());
            jobResp.setCorpId(teamMemberResp.getCorpId() + "");
            jobResp.setJobTypeName(teamMemberResp.getJobTypeName());
            jobResp.setOrganId(teamMemberResp.getOrganId());
            jobResp.setOrganName(teamMemberResp.getOrganName());
            //判断从哪里过来的    3为部门人员，否则为项目的人员
            if (teamMemberResp.getOrganType() == 3) {
                isFromDepart = true;
            }
            if (teamMemberResp.getOrganType() == 1) {
                organResp.setOrganId(teamMemberResp.getOrganId());
                organResp.setOrganName(teamMemberResp.getOrganName());
                mBind.tvSettingPro.setText("设置为区域管理员");
            } else {
                mBind.tvSettingPro.setText("设置为项目管理员");
                projectResp.setOrganId(teamMemberResp.getOrganId());
                projectResp.setOrganName(teamMemberResp.getOrganName());
                organResp.setOrganId(teamMemberResp.getParentId());
                organResp.setOrganName(teamMemberResp.getParentName());
            }
            mBind.tvJob.setText(teamMemberResp.getJobName());
            mBind.etName.setText(teamMemberResp.getAccountName());
            mBind.tvPhone.setText(teamMemberResp.getMobile());
            String text = teamMemberResp.getOrganName();
            // A project shows as parent and organ joined by a middle dot. For example, parent
            // "East" and organ "Tower A" give "East·Tower A".
            if (teamMemberResp.getOrganType() == 2)//项目需要告知区域-项目名
                text = teamMemberResp.getParentName() + "·" + teamMemberResp.getOrganName();
            mBind.tvLocation.setText(text);
            // setOnClickListener in initUI already made the row clickable. Disabling it here,
            // after initUI, is what stops admins of type 1 from opening the location picker. Any
            // other type keeps the arrow and the click.
            if (account.getOrganizings().get(0).getAdminType() == 1) {//区域的人员不能更换所在地
                mBind.ivLocationNext.setVisibility(View.GONE);
                mBind.rlLocation.setClickable(false);
            } else {//总部的人可以更换所在地
                mBind.ivLocationNext.setVisibility(View.VISIBLE);
                mBind.rlLocation.setClickable(true);
            }
            // adminType 0 leaves the admin switch off; every other value turns it on.
            if (teamMemberResp.getAdminType() == 0) {
                mBind.switchWidget.setChecked(false);
            } else {
                mBind.switchWidget.setChecked(true);
            }
        } else {//纠正资料界面
            // Correction mode follows the same region and project derivation, using the
            // application's proposer name instead of the account name.
            setHeaderTitle("纠正资料");
            mBind.tvSubmit.setText("同意申请");

            organId = memberResp.getOrganId();
            jobResp.setJobId(memberResp.getJobId());
            jobResp.setJobName(memberResp.getJobName());
            jobResp.setCorpId(memberResp.getCorpId() + "");
            jobResp.setJobTypeName(memberResp.getJobTypeName());
            jobResp.setOrganId(memberResp.getOrganId());
            jobResp.setOrganName(memberResp.getOrganName());
            if (memberResp.getOrganType() == 1) {
                mBind.tvSettingPro.setText("设置为区域管理员");
                organResp.setOrganId(memberResp.getOrganId());
                organResp.setOrganName(memberResp.getOrganName());
            } else {
                mBind.tvSettingPro.setText("设置为项目管理员");
                projectResp.setOrganId(memberResp.getOrganId());
                projectResp.setOrganName(memberResp.getOrganName());
                organResp.setOrganId(memberResp.getParentId());
                organResp.setOrganName(memberResp.getParentName());
            }
            mBind.tvJob.setText(memberResp.getJobName());
            mBind.etName.setText(memberResp.getProposer());
            mBind.tvPhone.setText(memberResp.getMobile());
            String text = memberResp.getOrganName();
            if (memberResp.getOrganType() == 2)//项目需要告知区域-项目名
                text = memberResp.getParentName() + "·" + memberResp.getOrganName();
            mBind.tvLocation.setText(text);
            if (account.getOrganizings().get(0).getAdminType() == 1) {//区域的人员不能更换所在地
                mBind.ivLocationNext.setVisibility(View.GONE);
                mBind.rlLocation.setClickable(false);
            } else {//总部的人可以更换所在地
                mBind.ivLocationNext.setVisibility(View.VISIBLE);
                mBind.rlLocation.setClickable(true);
            }
        }
        // Puts the cursor after the prefilled name.
        mBind.etName.setSelection(mBind.etName.getText().length());
    }

    private void initUI() {
        account = SharePreferenceHelper.GetAccount(this);
        // Returning false from the header callback does not consume the menu item event; the
        // callback only opens the remove dialog.
        setHeaderRightText("移除成员", item -> {
            setDeleteMember();
            return false;
        });
        mBind.rlJob.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        mBind.rlLocation.setOnClickListener(this);
        // Submit is selected and clickable only while both the name and the job text are
        // non-empty. Typing re-evaluates this on every change.
        mBind.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtils.isEmpty(s.toString())) {
                    mBind.tvSubmit.setSelected(false);
                    mBind.tvSubmit.setClickable(false);
                } else if (StringUtils.isEmpty(mBind.tvJob.getText().toString())) {
                    mBind.tvSubmit.setSelected(false);
                    mBind.tvSubmit.setClickable(false);
                } else {
                    mBind.tvSubmit.setSelected(true);
                    mBind.tvSubmit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //隐藏软键盘
        mBind.switchWidget.setOnCheckedChangeListener((buttonView, isChecked) -> dismissSoftKeyboard(CorrectActivity.this));
        mBind.rlView.setOnClickListener(v -> dismissSoftKeyboard(CorrectActivity.this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlJob://选择岗位
                // Both job pickers receive the current job and the organ id to list jobs for. They
                // differ only in department versus project scope.
                if (isFromDepart) {//在部门工作
                    Intent mIntent = new Intent(this, ChoiceDepartmentJobActivity.class);
                    mIntent.putExtra("jobResp", jobResp);
                    mIntent.putExtra("organId", organId);
                    startActivityForResult(mIntent, INTENT_JOB);
                } else {//在项目工作
                    Intent mIntent = new Intent(this, ChoiceJobActivity.class);
                    mIntent.putExtra("jobResp", jobResp);
                    mIntent.putExtra("organId", organId);
                    startActivityForResult(mIntent, INTENT_JOB);
                }
                break;
            case R.id.rlLocation://选择所在地
                // Department members always reach the department picker. Others reach the place
                // chooser only when the first organizing's adminType is 2; for any other type the
                // tap does nothing.
                if (isFromDepart) {//在部门工作
                    Intent mIntent = new Intent(this, ApplyDepartmentActivity.class);
                    mIntent.putExtra("organResp",organResp);
                    mIntent.putExtra("type",0);
                    startActivityForResult(mIntent, INTENT_ADDR);
                } else {//在项目工作
                    if (account.getOrganizings().get(0).getAdminType() == 2) {//总部的人员才能编辑工作地点
                        Intent mIntent = new Intent(this, ChoiceCorrectAddrActivity.class);
                        mIntent.putExtra("organResp", organResp);
                        mIntent.putExtra("projectResp", projectResp);
                        startActivityForResult(mIntent, INTENT_ADDR);
                    }
                }
                break;
            case R.id.tvSubmit:
                // isRight picks the request: save edits to an existing member, or approve the
                // corrected application.
                if (isRight) {
                    updateMemberDetails();
                } else {
                    correctDataAdopt();
                }
                break;
        }

    }

    /**
     * 编辑成员详情
     */
    private void updateMemberDetails() {
        String name = mBind.etName.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showLong(this, "请输入姓名");
            return;
        }
        // Source ids always come from the original record. Targets default to them when empty,
        // including the empty strings left after a location pick, so an untouched job is sent as
        // the original job id.
        String jobId = teamMemberResp.getJobId();
        String organId = teamMemberResp.getOrganId();
        String parentId = teamMemberResp.getParentId();
        if (StringUtils.isEmpty(targetOrganId)) {
            targetOrganId = teamMemberResp.getOrganId();
        }
        if (StringUtils.isEmpty(targetOrganParentId)) {
            targetOrganParentId = teamMemberResp.getParentId();
        }
        if (StringUtils.isEmpty(targetJobId)) {
            targetJobId = teamMemberResp.getJobId();
        }
        boolean isAdmin = mBind.switchWidget.isChecked();
        // The spinner is hidden again by onUpdateMemberDetailsEvent once the model reports success
        // or failure.
        showLoading();
        teamModel.updateMemberDetails(teamMemberResp.getUserId() + "", name, teamMemberResp.getAccountId(), jobId, organId, parentId, targetOrganId, targetOrganParentId, targetJobId, isAdmin);
    }

    /**
     * 纠正资料提交
     */
    private void correctDataAdopt() {
        String name = mBind.etName.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showLong(this, "请输入姓名");
            return;
        }
        String jobId = memberResp.getJobId();
        String organId = memberResp.getOrganId();
        String parentId = memberResp.getParentId();
        // Unlike editing, approval also refuses to send a request without a visible job.
        if (StringUtils.isEmpty(mBind.tvJob.getText().toString())) {
            ToastUtils.showLong(this, "请选择岗位");
            return;
        }
        if (StringUtils.isEmpty(targetOrganId)) {
            targetOrganId = memberResp.getOrganId();
        }
        if (StringUtils.isEmpty(targetOrganParentId)) {
            targetOrganParentId = memberResp.getParentId();
        }
        if (StringUtils.isEmpty(targetJobId)) {
            targetJobId = memberResp.getJobId();
        }
        boolean isAdmin = mBind.switchWidget.isChecked();
        showLoading();
        // Sends the application id plus the original and target ids; the reply arrives as
        // CorrectDataAdoptEvent.
        invitationModel.correctDataAdopt(memberResp.getId(), memberResp.getUserId(), name, memberResp.getMobile(), memberResp.getAccountId(), jobId, organId, parentId, targetOrganId, targetOrganParentId, targetJobId, isAdmin);
    }

    /**
     * 移除成员
     */
    private void setDeleteMember() {
        // In correction mode no team record may exist, and the header action then does nothing.
        if (teamMemberResp == null) {
            return;
        }
        // The dialog is created once and reused; its texts and button listeners are set again on
        // every show.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv_title.setText("是否移除成员");
        mEditDialog.tv_title.setVisibility(View.VISIBLE);
        mEditDialog.tv.setText("该操作仅把成员移除出所在地，不会删除成员账号");
        mEditDialog.tv.setGravity(Gravity.LEFT);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // The member's own organ id is used, not the place currently chosen on screen,
                // which may differ after a location change.
                teamModel.deleteMember(teamMemberResp.getAccountId(), teamMemberResp.getOrganId(), teamMemberResp.getJobId());
                mEditDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A job pick is taken only with RESULT_OK and data; it becomes the target job, and the
        // submit state is rechecked against the name.
        if (requestCode == INTENT_JOB) {//选择岗位后返回
            if (resultCode == RESULT_OK && data != null) {
                jobResp = (JobResp) data.getSerializableExtra("jobResp");
                mBind.tvJob.setText(jobResp.getJobName());
                targetJobId = jobResp.getJobId();
                if (StringUtils.isEmpty(mBind.etName.getText().toString())) {
                    mBind.tvSubmit.setSelected(false);
                    mBind.tvSubmit.setClickable(false);
                } else {
                    mBind.tvSubmit.setSelected(true);
                    mBind.tvSubmit.setClickable(true);
                }
            }
        } else if (requestCode == INTENT_ADDR) {//选择地点后返回
            // Both extras are read before the result code is checked, so a returned intent always
            // replaces the stored region and project.
            if (data != null) {
                organResp = (SysOrganResp) data.getSerializableExtra("organResp");
                projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                // RESULT_OK means a region was chosen: the target is the region with an empty
                // parent. Code 0 means a project, so the target is the project and the parent is
                // the region. Either way the job is cleared and must be picked again, because jobs
                // are scoped to the organ.
                if (resultCode == RESULT_OK) {
                    mBind.tvLocation.setText(organResp.getOrganName());
                    organId = organResp.getOrganId();
                    targetOrganId = organResp.getOrganId();
                    targetOrganParentId = "";
                    targetJobId = "";
                    mBind.tvJob.setText("");
                    mBind.tvSettingPro.setText("设置为区域管理员");
                } else if (resultCode == 0) {
                    mBind.tvSettingPro.setText("设置为项目管理员");
                    mBind.tvLocation.setText(organResp.getOrganName() + "·" + projectResp.getOrganName());
                    organId = projectResp.getOrganId();
                    targetOrganId = projectResp.getOrganId();
                    targetOrganParentId = organResp.getOrganId();
                    targetJobId = "";
                    mBind.tvJob.setText("");
                }
                // With the job cleared by either branch, submit is disabled until a new job is
                // picked.
                if (StringUtils.isEmpty(mBind.tvJob.getText().toString())) {
                    mBind.tvSubmit.setSelected(false);
                    mBind.tvSubmit.setClickable(false);
                } else {
                    if (StringUtils.isEmpty(mBind.etName.getText().toString())) {
                        mBind.tvSubmit.setSelected(false);
                        mBind.tvSubmit.setClickable(false);
                    } else {
                        mBind.tvSubmit.setSelected(true);
                        mBind.tvSubmit.setClickable(true);
                    }
                }
            }
        }
    }

    /**
     * 纠正资料同意申请-申请回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorrectDataAdoptEvent(CorrectDataAdoptEvent event) {
        // On success the caller receives RESULT_OK and this screen closes; on failure the server
        // message in arg4 is shown and editing can continue.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(this, "审批已通过");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * 移除成员回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMemberEvent(DeleteMemberEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(mContext, "已移除该成员");
                // Result code 10 lets the caller tell a removal apart from a saved edit, which
                // returns RESULT_OK.
                setResult(10);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }

    /**
     * 编辑成员消息回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateMemberDetailsEvent(UpdateMemberDetailsEvent event) {
        // Edit success returns RESULT_OK and closes the screen, and a failure shows the message
        // from arg4.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                setResult(RESULT_OK);
                finish();
                ToastUtils.showLong(this, "修改成员信息成功");
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }
}
