/*
 * Shows a form for changing a team member's name, place, job and admin flag: either an existing
 * member (isRight true, from the "teamResp" extra) or a pending join application that is corrected
 * and then approved (from the "resp" extra). onCreate binds the views and registers the network
 * listeners in prepareView. It then lets initData unpack the extras into working JobResp and
 * SysOrganResp objects, and prepareData fills the fields. The job and address pickers report back
 * through onActivityResult, which updates organId and the target ids. Submit sends the member's
 * original ids together with these targets to TeamModel or InvitationModel, and each listener
 * closes the screen with a result code on code 0.
 */
package com.beltara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.beltara.entity.ApplyMemberResp;
import com.beltara.entity.TeamMemberResp;
import com.beltara.model.InvitationModel;
import com.beltara.model.TeamModel;
import com.user.activity.ChoiceJobActivity;
import com.user.entity.Account;
import com.user.entity.JobResp;
import com.user.entity.SysOrganResp;

/**
 * 纠正资料
 */
public class CorrectActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;//返回
    private TextView mTitle;//标题
    private TextView mTxtRight;//右上角文字
    private View fake_status_bar;//添加的statusBar

    private TeamModel model;//团队
    private InvitationModel invitationModel;//申请加入信息
    private TeamMemberResp teamMemberResp;//成员信息
    private ApplyMemberResp memberResp;//申请人信息
    private Account account;//账户
    /**
     * Selects the data source throughout: true reads teamMemberResp and saves edits, false reads
     * memberResp and approves the application.
     */
    private boolean isRight;//是否是纠正修改人员信息

    private EditText mEditName;//姓名
    private TextView mTxtPhone;//电话
    private TextView mTxtLocation;//所在地
    private ImageView mImgLocationNext;//所在地图标
    private TextView mTxtJob;//岗位
    private TextView mTxtSettingPro;//设置为
    private Switch mSwith;//设置为管理员开关
    private RelativeLayout mRlJob;//岗位选择
    private RelativeLayout mRlLocation;//地址选择
    private RelativeLayout mRlView;//点击空白处
    private TextView mTxtSubmit;//提交修改
    private JobResp jobResp;//岗位信息
    /**
     * Starts as the member's own organ and is replaced by the organ picked in the address picker;
     * it is sent to the job picker as the "organId" extra.
     */
    private String organId;//当前成员所在组织ID
    /**
     * For a region-level member (organType 1) this holds that region; for any other type it holds
     * the parent organ, while projectResp holds the member's organ itself.
     */
    private SysOrganResp organResp;//地址
    private SysOrganResp projectResp;//项目
    private EditDialog mEditDialog;
    /**
     * The three target ids stay unset until a picker returns; at submit any that are still empty
     * fall back to the member's current values.
     */
    private String targetOrganId;//目标组织ID
    private String targetOrganParentId;//目标组织父id
    private String targetJobId;//目标岗位id

    /**
     * Request codes matched in onActivityResult to tell a job pick from an address pick.
     */
    private static final int INTENT_JOB = 1;//选择岗位
    private static final int INTENT_ADDR = 2;//选择地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.correct_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // initData must follow prepareView, since it writes into mTitle, mTxtRight, mTxtSubmit and
        // mTxtSettingPro. prepareData must follow initData, since it reads the responses initData
        // unpacks. Without either member there is nothing to prepare, and the screen is closing.
        initData();
        if (isFinishing()) {
            return;
        }
        prepareData();
        // Read after initData so it captures the mode-specific title, "编辑成员" or "纠正资料".
        screenHotTitle = mTitle.getText().toString();
    }

    /**
     * 接收数据
     */
    private void initData() {
        memberResp = (ApplyMemberResp) this.getIntent().getSerializableExtra("resp");
        teamMemberResp = (TeamMemberResp) this.getIntent().getSerializableExtra("teamResp");
        isRight = this.getIntent().getBooleanExtra("isRight", false);
        if (memberResp == null && teamMemberResp == null) {
            finish();
        } else {
            // New objects rather than the responses themselves; these are the working selections
            // handed to the pickers and replaced by their results.
            organResp = new SysOrganResp();
            projectResp = new SysOrganResp();
            jobResp = new JobResp();
            if (isRight) {
                organId = teamMemberResp.getOrganId();
                mTitle.setText("编辑成员");
                mTxtRight.setVisibility(View.VISIBLE);
                mTxtSubmit.setText("保存");
                // The empty-string concatenation turns the corp id into the String the setter
                // takes; only the edit branch sets a corp id on organResp.
                organResp.setCorpId(teamMemberResp.getCorpId() + "");//所在的行政组织
                jobResp.setJobId(teamMemberResp.getJobId());
                jobResp.setJobName(teamMemberResp.getJobName());
                jobResp.setCorpId(teamMemberResp.getCorpId() + "");
                jobResp.setJobTypeName(teamMemberResp.getJobTypeName());
                jobResp.setOrganId(teamMemberResp.getOrganId());
                jobResp.setOrganName(teamMemberResp.getOrganName());
                // Type 1 is a region, so the organ goes into organResp. Otherwise it goes into
                // projectResp and its parent into organResp. Example: project P under region R
                // gives projectResp = P and organResp = R.
                if (teamMemberResp.getOrganType() == 1) {//区域
                    organResp.setOrganId(teamMemberResp.getOrganId());
                    organResp.setOrganName(teamMemberResp.getOrganName());
                    mTxtSettingPro.setText("设置为区域管理员");
                } else {//项目
                    mTxtSettingPro.setText("设置为项目管理员");
                    projectResp.setOrganId(teamMemberResp.getOrganId());
                    projectResp.setOrganName(teamMemberResp.getOrganName());
                    organResp.setOrganId(teamMemberResp.getParentId());
                    organResp.setOrganName(teamMemberResp.getParentName());
                }
            } else {//申请加入纠正资料
                mTitle.setText("纠正资料");
                mTxtSubmit.setText("同意申请");
                organId = memberResp.getOrganId();
                jobResp.setJobId(memberResp.getJobId());
                jobResp.setJobName(memberResp.getJobName());
                jobResp.setCorpId(memberResp.getCorpId() + "");
                jobResp.setJobTypeName(memberResp.getJobTypeName());
                jobResp.setOrganId(memberResp.getOrganId());
                jobResp.setOrganName(memberResp.getOrganName());
                // Same region/project split as the edit branch, built from the application
                // instead.
                if (memberResp.getOrganType() == 1) {//区域
                    mTxtSettingPro.setText("设置为区域管理员");
                    organResp.setOrganId(memberResp.getOrganId());
                    organResp.setOrganName(memberResp.getOrganName());
                } else {//项目
                    mTxtSettingPro.setText("设置为项目管理员");
                    projectResp.setOrganId(memberResp.getOrganId());
                    projectResp.setOrganName(memberResp.getOrganName());
                    organResp.setOrganId(memberResp.getParentId());
                    organResp.setOrganName(memberResp.getParentName());
                }
            }
        }
    }

    /**
     * 准备控件
     */
    private void prepareView() {
        // Loaded first because prepareData and onClick both read the admin type from
        // account.getOrganizings().get(0).
        account = SharePreferenceHelper.GetAccount(this);
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTxtRight = (TextView) findViewById(R.id.txt_right);
        mTxtRight.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mTxtSettingPro = (TextView) findViewById(R.id.txt_setting_pro);
        // The right-hand action is labelled here, but initData makes it visible only in edit mode.
        mTxtRight.setText("移除成员");

        mEditName = (EditText) findViewById(R.id.edit_name);
        // mTxtSubmit and mTxtJob are bound further down, but this watcher first fires when
        // prepareData sets the name, after every view exists.
        mEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String userName = s.toString();
                // Submit is enabled only when both the name and the job text are non-empty;
                // onActivityResult applies the same rule after each pick.
                if (StringUtils.isEmpty(userName)) {
                    mTxtSubmit.setSelected(false);
                    mTxtSubmit.setClickable(false);
                } else if (StringUtils.isEmpty(mTxtJob.getText().toString())) {
                    mTxtSubmit.setSelected(false);
                    mTxtSubmit.setClickable(false);
                } else {
                    mTxtSubmit.setSelected(true);
                    mTxtSubmit.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTxtPhone = (TextView) findViewById(R.id.txt_phone);
        mTxtLocation = (TextView) findViewById(R.id.txt_location);

        mImgLocationNext = (ImageView) findViewById(R.id.img_location_next);
        mTxtJob = (TextView) findViewById(R.id.txt_job);
        mRlJob = (RelativeLayout) findViewById(R.id.rl_job);
        mRlJob.setOnClickListener(this);
        mTxtSubmit = (TextView) findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);
        mRlLocation = (RelativeLayout) findViewById(R.id.rl_location);
        mRlLocation.setOnClickListener(this);
        model = new TeamModel(this);
        // Result code 10 tells the caller the member was removed, unlike -1 (RESULT_OK) used for
        // an update or an approval.
        model.deleteMemberListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    ToastUtil.toastShow(CorrectActivity.this, "已移除该成员");
                    setResult(10);
                    finish();
                } else {
                    ToastUtil.toastShow(CorrectActivity.this, message);
                }
            }
        });//移除成员
        model.updateListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    // -1 is RESULT_OK; the toast uses the activity as its context after finish(),
                    // and it is still shown.
                    setResult(-1);
                    finish();
                    ToastUtil.toastShow(CorrectActivity.this, "修改成员信息成功");
                } else {
                    ToastUtil.toastShow(CorrectActivity.this, message);
                }
            }
        });//修改成功

        invitationModel = new InvitationModel(this);//点击同意纠正资料
        invitationModel.correctDataAdoptListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    ToastUtil.toastShow(CorrectActivity.this, "审批已通过");
                    setResult(-1);
                    finish();
                } else {
                    ToastUtil.toastShow(CorrectActivity.this, message);
                }
            }
        });

        // The switch and taps on the blank area only close the keyboard; the switch state is read
        // only at submit.
        mSwith = (Switch) findViewById(R.id.swith);
        mSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dismissSoftKeyboard(CorrectActivity.this);
            }
        });
        mRlView = (RelativeLayout) findViewById(R.id.rl_view);
        mRlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSoftKeyboard(CorrectActivity.this);
            }
        });
    }

    /**
     * 准备数据
     */
    private void prepareData() {
        if (isRight) {
            mTxtJob.setText(teamMemberResp.getJobName());
            mEditName.setText(teamMemberResp.getAccountName());
            mTxtPhone.setText(teamMemberResp.getMobile());

            String organ = teamMemberResp.getOrganName();
            // Type 2 shows parent and organ joined by "·". Example: region "A" with project "B"
            // displays "A·B"; other types show the organ name alone.
            if(teamMemberResp.getOrganType() == 2){
                organ = teamMemberResp.getParentName()+"·"+teamMemberResp.getOrganName();
            }
            mTxtLocation.setText(organ);
            // A current user with admin type 1 gets no arrow and a non-clickable location row; any
            // other type enables the row, and onClick still requires type 2 before opening the
            // picker.
            if (account.getOrganizings().get(0).getAdminType() == 1) {//区域管理员
                mImgLocationNext.setVisibility(View.GONE);
                mRlLocation.setClickable(false);
            } else {//项目管理员
                mImgLocationNext.setVisibility(View.VISIBLE);
                mRlLocation.setClickable(true);
            }
            // Admin type 0 leaves the switch off; any other value turns it on.
            if (teamMemberResp.getAdminType() == 0) {
                mSwith.setChecked(false);
            } else {
                mSwith.setChecked(true);
            }
        } else {
            mTxtJob.setText(memberResp.getJobName());
            mEditName.setText(memberResp.getProposer());
            mTxtPhone.setText(memberResp.getMobile());
            String organ = memberResp.getOrganName();
            if(memberResp.getOrganType() == 2){
                organ = memberResp.getParentName()+"·"+memberResp.getOrganName();
            }
            mTxtLocation.setText(organ);
            if (account.getOrganizings().get(0).getAdminType() == 1) {//区域管理员
                mImgLocationNext.setVisibility(View.GONE);
                mRlLocation.setClickable(false);
            } else {//项目管理员
                mImgLocationNext.setVisibility(View.VISIBLE);
                mRlLocation.setClickable(true);
            }
        }
        // Puts the cursor after the prefilled name so typing appends to it.
        mEditName.setSelection(mEditName.getText().length());
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_job://岗位选择
                // Passes the working job and current organ id, so after an address pick the picker
                // receives the new organ.
                Intent intent = new Intent(this, ChoiceJobActivity.class);
                intent.putExtra("jobResp", jobResp);
                intent.putExtra("organId", organId);
                startActivityForResult(intent, INTENT_JOB);
                break;
            case R.id.txt_submit://修改或者同意申请资料
                // One button serves both modes; initData labelled it "保存" or "同意申请" to match.
                if (isRight) {
                    updateMemberDetails();
                } else {
                    correctDataAdopt();
                }
                break;
            case R.id.img_back://返回
                finish();
                break;
            case R.id.rl_location://选择地址
                // Only an admin of type 2 can open the address picker, matching the row made
                // clickable in prepareData.
                if (account.getOrganizings().get(0).getAdminType() == 2) {
                    Intent local = new Intent(this, ChoiceCorrectAddrActivity.class);
                    local.putExtra("organResp", organResp);
                    local.putExtra("projectResp", projectResp);
                    startActivityForResult(local, INTENT_ADDR);
                }
                break;
            case R.id.txt_right://移除成员
                setDeleteMember();
                break;
        }
    }

    /**
     * 成员信息修改
     */
    private void updateMemberDetails() {
        String userName = mEditName.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.toastShow(this, "请输入姓名");
        }
        // The original job, organ and parent always come from the response, while the target ids
        // carry any change. With no picks, each target equals its original, e.g. targetOrganId ==
        // organId.
        String jobId = teamMemberResp.getJobId();
        String organId = teamMemberResp.getOrganId();
        String organParentId = teamMemberResp.getParentId();

        if (StringUtils.isEmpty(targetOrganId)) {
            targetOrganId = teamMemberResp.getOrganId();
        }
        if (StringUtils.isEmpty(targetOrganParentId)) {
            targetOrganParentId = teamMemberResp.getParentId();
        }
        if (StringUtils.isEmpty(targetJobId)) {
            targetJobId = teamMemberResp.getJobId();
        }
        // The admin flag is taken from the switch as it stands at submit time, whatever the
        // member's stored admin type was.
        boolean admin = mSwith.isChecked();
        showLoading();
        // The user id is turned into a String by concatenation; the account id is passed as
        // returned.
        model.updateMemberDetails(teamMemberResp.getUserId() + "", userName, teamMemberResp.getAccountId(),
                jobId, organId, organParentId, targetOrganId, targetOrganParentId, targetJobId, admin);
    }

    /**
     * 通过纠正人员信息的申请
     */
    private void correctDataAdopt() {
        String userName = mEditName.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.toastShow(this, "请输入姓名");
        }
        // Same shape as updateMemberDetails, but it also sends the application id and mobile from
        // the application, and the name as edited.
        String jobId = memberResp.getJobId();
        String organId = memberResp.getOrganId();
        String organParentId = memberResp.getParentId();
        // The job check reads the displayed text, which an address pick clears, not the stored
        // targetJobId.
        if (StringUtils.isEmpty(mTxtJob.getText().toString())) {
            ToastUtil.toastShow(this, "请选择岗位");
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
        boolean admin = mSwith.isChecked();
        showLoading();
        invitationModel.correctDataAdopt(memberResp.getId(), memberResp.getUserId(), userName,
                memberResp.getMobile(), memberResp.getAccountId(), jobId, organId, organParentId,
                targetOrganId, targetOrganParentId, targetJobId, admin);
    }

    /**
     * 删除成员
     */
    private void setDeleteMember() {
        // Removal only applies to an existing member; in application mode there is no
        // teamMemberResp and the tap does nothing.
        if (teamMemberResp == null) {
            return;
        }
        // The dialog is created once and reused; its button listeners and texts are set again on
        // every show, replacing the earlier ones.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTxtRight.setSelected(false);
                mEditDialog.dismiss();
            }
        });
        mEditDialog.tv_title.setText("是否移除成员");
        mEditDialog.tv_title.setVisibility(View.VISIBLE);
        String title = "该操作仅把成员移除出所在地，不会删除成员账号";
        mEditDialog.tv.setText(title);
        mEditDialog.tv.setGravity(Gravity.LEFT);
        // The right-hand text stays selected while the dialog is open; both buttons clear it
        // again.
        mTxtRight.setSelected(true);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                mTxtRight.setSelected(false);
                // The member's own organ id is used, not the place chosen on screen, which may
                // differ after an address pick.
                model.deleteMember(teamMemberResp.getAccountId(), teamMemberResp.getOrganId(), teamMemberResp.getJobId());
                mEditDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A job pick counts only with RESULT_OK and a non-null intent. It replaces the working
        // job, its label and targetJobId, then re-checks the name to set the submit state.
        if (requestCode == INTENT_JOB) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    jobResp = (JobResp) data.getSerializableExtra("jobResp");
                    mTxtJob.setText(jobResp.getJobName());
                    targetJobId = jobResp.getJobId();
                    if (StringUtils.isEmpty(mEditName.getText().toString())) {
                        mTxtSubmit.setSelected(false);
                        mTxtSubmit.setClickable(false);
                    } else {
                        mTxtSubmit.setSelected(true);
                        mTxtSubmit.setClickable(true);
                    }
                }
            }
        } else if (requestCode == INTENT_ADDR) {
            // Both organ objects are replaced whenever data comes back, before resultCode is
            // examined, so even a result other than 0 or OK updates what the next address pick
            // starts from.
            if (data != null) {
                organResp = (SysOrganResp) data.getSerializableExtra("organResp");
                projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                // RESULT_OK means a region was chosen. The region becomes the target organ, the
                // parent target is cleared, and the job is cleared because it belonged to the old
                // place.
                if (resultCode == RESULT_OK) {
                    mTxtLocation.setText(organResp.getOrganName());
                    organId = organResp.getOrganId();
                    targetOrganId = organResp.getOrganId();
                    targetOrganParentId = "";
                    targetJobId = "";
                    mTxtJob.setText("");
                    mTxtSettingPro.setText("设置为区域管理员");
                } else if (resultCode == 0) {
                    mTxtSettingPro.setText("设置为项目管理员");
                    mTxtLocation.setText(organResp.getOrganName() + "·" + projectResp.getOrganName());
                    organId = projectResp.getOrganId();
                    targetOrganId = projectResp.getOrganId();
                    targetOrganParentId = organResp.getOrganId();
                    targetJobId = "";
                    mTxtJob.setText("");
                }
                // After either pick, the job text is empty, so this disables submit until a job is
                // chosen again; other result codes leave the job and this state unchanged.
                if (StringUtils.isEmpty(mTxtJob.getText().toString())) {
                    mTxtSubmit.setSelected(false);
                    mTxtSubmit.setClickable(false);
                } else if (StringUtils.isEmpty(mEditName.getText().toString())) {
                    mTxtSubmit.setSelected(false);
                    mTxtSubmit.setClickable(false);
                } else {
                    mTxtSubmit.setSelected(true);
                    mTxtSubmit.setClickable(true);
                }
            }
        }
    }
}
