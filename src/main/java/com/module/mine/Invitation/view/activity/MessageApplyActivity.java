/*
 * Shows one join application, found by the "id" extra, and lets the user approve, reject, correct
 * it or call the applicant. MessageModel loads the details; GetMessageApplyEvent stores them in
 * memberResp, and initData lays out the screen from auditStatus and intentType. Approving sets
 * status to "1", asks for confirmation, and calls InvitationModel.setAudit tagged with TAG; only
 * SetAuditEvents carrying that tag are handled. Reject and correct open other screens. When any of
 * them returns RESULT_OK, this screen passes RESULT_OK on and closes. memberResp is null until
 * loading succeeds, so the action handlers check it first.
 */
package com.module.mine.Invitation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.PhoneCallHelper;
import com.base.util.StringUtils;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyDetailsBinding;
import com.module.home.message.bean.MessageApplyResp;
import com.module.home.message.event.GetMessageApplyEvent;
import com.module.home.message.model.MessageModel;
import com.module.mine.Invitation.bean.ApplyMemberResp;
import com.module.mine.Invitation.event.SetAuditEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.team.view.activity.CorrectActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :  首页-加入信息的申请
 *
 */
@Route(path = "/mine/invitation/MessageApplyActivity")
public class MessageApplyActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Passed as the request tag to setAudit and compared in onSetAuditEvent, so audit events for
     * other tags are ignored.
     */
    private static final String TAG = "MessageApplyActivity";
    ActivityMineInvitationApplyDetailsBinding mBind;

    /**
     * onActivityResult does not tell these request codes apart; any RESULT_OK closes the screen.
     */
    private final static int INTENT_CORRECT = 0x01; //修改
    private final static int INTENT_REFUSE = 0x02;  //拒绝

    private EditDialog mEditDialog;
    /**
     * Separate from mEditDialog and created once, then reused for each hint message.
     */
    private EditDialog mCorrectEditDialog; //执行允许修改

    private MessageApplyResp memberResp;
    private String id;      //申请消息的id
    /**
     * Only the approve button sets this, to "1", before setAudit; the confirm text and the success
     * branch in onSetAuditEvent both read it.
     */
    private String status;  //状态值
    /**
     * Read from the "intentType" extra with default 0; makeIntent does not put it, so intents
     * built there give 0.
     */
    private int intentType; //0或1有区别
    private MessageModel messageModel;

    private InvitationModel invitationModel;

    public static Intent makeIntent(Context context, String id) {
        Intent intent = new Intent(context, MessageApplyActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_apply_details, null, false);
        screenHotTitle = "审核详情";
        setCenterView(mBind.getRoot(), screenHotTitle);
        messageModel = new MessageModel(mContext.getApplicationContext());
        invitationModel = new InvitationModel(mContext.getApplicationContext());
        // initIntent must run first because getMessageApply sends id. finish() there only
        // schedules closing, so initUI and getMessageApply still run.
        initIntent();//获取传递参数
        initUI();
        getMessageApply();
    }

    /**
     * 接收传递值
     */
    private void initIntent() {
        id = getIntent().getStringExtra("id");
        intentType = getIntent().getIntExtra("intentType", 0);
        if (id == null) finish();
    }

    /**
     * Needs memberResp set, so it is called only from the load success event. The organ line joins
     * comm with "·" when comm is not empty: organ "North", comm "B3" gives "North·B3".
     */
    private void initData() {
        mBind.tvName.setText(memberResp.getProposer());
        mBind.tvJob.setText(memberResp.getJobName());
        String text = memberResp.getOrgan();
        if (StringUtils.isNotEmpty(memberResp.getComm())) {
            text += "·" + memberResp.getComm();
        }
        mBind.tvOrgan.setText(text);
        mBind.tvRemark.setText(memberResp.getProposerRemark());
        mBind.tvPhone.setText(memberResp.getMobile());
        //  0-待审核，1-通过，其他-不通过
        mBind.tvProposeDate.setText(memberResp.getProposeDate());
        mBind.tvAuditDate.setText(memberResp.getAuditDate());
        mBind.tvAuditPerson.setText(memberResp.getAuditName());
        mBind.tvUnAgree.setText(memberResp.getAuditRemark());

        // "0" is pending, "1" approved, any other value rejected; only the rejected branch shows
        // the audit remark row.
        if (memberResp.getAuditStatus().equals("0")) { //待审核
            mBind.ivAgree.setVisibility(View.GONE);
            mBind.rlCorrect.setVisibility(View.VISIBLE);
            mBind.rlUnAgree.setVisibility(View.GONE);
            mBind.tvProposeDate.setVisibility(View.VISIBLE);
            mBind.tvAuditDate.setVisibility(View.GONE);
            mBind.tvAuditPerson.setVisibility(View.GONE);

            // With intentType 0 the action area and correct link stay visible; otherwise a record
            // badge replaces them and the application cannot be acted on here.
            if (intentType == 0) { //0或1有区别
                mBind.llBusinessData.setVisibility(View.VISIBLE);
                mBind.ivAgree.setVisibility(View.GONE);
                mBind.rlCorrect.setVisibility(View.VISIBLE);
            } else {
                mBind.llBusinessData.setVisibility(View.GONE);
                mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_message_record_apply);
                mBind.ivAgree.setVisibility(View.VISIBLE);
                mBind.rlCorrect.setVisibility(View.GONE);
            }

        } else if (memberResp.getAuditStatus().equals("1")) { //审核通过
            mBind.ivAgree.setVisibility(View.VISIBLE);
            mBind.llBusinessData.setVisibility(View.GONE);
            mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_agree);
            mBind.rlCorrect.setVisibility(View.GONE);
            mBind.rlUnAgree.setVisibility(View.GONE);
        } else {  //审核失败
            mBind.ivAgree.setVisibility(View.VISIBLE);
            mBind.llBusinessData.setVisibility(View.GONE);
            mBind.rlCorrect.setVisibility(View.GONE);
            mBind.rlUnAgree.setVisibility(View.VISIBLE);
            mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_reject);
        }
    }

    private void initUI() {
        mBind.rlCallPhone.setOnClickListener(this);
        mBind.btnAgree.setOnClickListener(this);
        // setFlags replaces all paint flags with the underline flag rather than adding it.
        mBind.tvCorrect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBind.tvCorrect.setOnClickListener(this);
        mBind.btnReject.setOnClickListener(this);
    }

    /**
     * 获取消息详情
     */
    private void getMessageApply() {
        // The loading indicator is hidden by onGetMessageApplyEvent on success or error.
        showLoading();
        messageModel.getMessageApply(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCallPhone: //拨打电话
                // If the helper asks for the call permission, onRequestPermissionsResult places
                // the call once code 123 is granted.
                PhoneCallHelper.makePermissionsPhoneCall(mBind.tvPhone.getText().toString(), this, mBind.rlCallPhone);
                break;
            case R.id.btnAgree: //同意
                status = "1";
                setAudit();
                break;
            case R.id.btnReject: //拒绝
                // Pressing this before the detail has loaded does nothing.
                if (memberResp == null) return;
                // The rejection itself is made in ApplyRefuseActivity; its RESULT_OK closes this
                // screen through onActivityResult.
                startActivityForResult(ApplyRefuseActivity.makeIntent(mContext, memberResp.getId(), memberResp.getCorpId()), INTENT_REFUSE);
                break;
            case R.id.tvCorrect: //整改
                if (memberResp == null) return;
                // When editing is allowed, the fields are copied one by one into an
                // ApplyMemberResp, the type CorrectActivity.makeIntent takes. Otherwise a dialog
                // names the organization to switch to.
                if (memberResp.isEditFlag()) { //可修改
                    ApplyMemberResp queryData = new ApplyMemberResp();
                    queryData.setAccountId(memberResp.getAccountId());
                    queryData.setAuditBy(memberResp.getAuditBy());
                    queryData.setAuditDate(memberResp.getAuditDate());
                    queryData.setAuditName(memberResp.getAuditName());
                    queryData.setAuditRemark(memberResp.getAuditRemark());
                    queryData.setAuditStatus(memberResp.getAuditStatus());
                    queryData.setComm(memberResp.getComm());
                    queryData.setCorpId(memberResp.getCorpId());
                    queryData.setId(memberResp.getId());
                    queryData.setJobId(memberResp.getJobId());
                    queryData.setJobName(memberResp.getJobName());
                    queryData.setJobTypeName(memberResp.getJobTypeName());
                    queryData.setMobile(memberResp.getMobile());
                    queryData.setOrgan(memberResp.getOrgan());
                    queryData.setOrganId(memberResp.getOrganId());
                    queryData.setOrganType(memberResp.getOrganType());
                    queryData.setOrganName(memberResp.getOrganName());
                    queryData.setParentName(memberResp.getParentName());
                    queryData.setParentId(memberResp.getParentId());
                    queryData.setProposeDate(memberResp.getProposeDate());
                    queryData.setProposer(memberResp.getProposer());
                    queryData.setProposerRemark(memberResp.getProposerRemark());
                    queryData.setUserId(memberResp.getUserId());
                    queryData.setUserName(memberResp.getUserName());

                    Intent intent = CorrectActivity.makeIntent(mContext, queryData,
                            null, false);
                    startActivityForResult(intent, INTENT_CORRECT);
                } else {
                    setCorrect("", "需切换至" + memberResp.getEditPrivilegeOrganizing() + "才可纠正资料", this);
                }
                break;
        }
    }

    /**
     * 显示提示语
     */
    public void setCorrect(String title, String text, Context context) {
        if (mCorrectEditDialog == null) {
            mCorrectEditDialog = new EditDialog(context);
        }
        mCorrectEditDialog.show();
        mCorrectEditDialog.left_button.setVisibility(View.GONE);
        if (StringUtils.isEmpty(title)) {
            mCorrectEditDialog.tv_title.setVisibility(View.GONE);
        } else {
            mCorrectEditDialog.tv_title.setVisibility(View.VISIBLE);
        }
        mCorrectEditDialog.tv_title.setText(title);
        mCorrectEditDialog.view_line.setVisibility(View.GONE);
        mCorrectEditDialog.tv.setText(text);
        mCorrectEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCorrectEditDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Covers both the correct and refuse screens; the caller of this screen then gets
        // RESULT_OK.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 123 is treated as the call permission; when granted, the number shown in
        // tvPhone is dialed.
        if (requestCode == 123) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneCallHelper.makePhoneCall(mBind.tvPhone.getText().toString(), this, mBind.rlCallPhone);
            }
        }
    }


    /**
     * 确认
     */
    private void setAudit() {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditDialog.dismiss();
            }
        });
        String text = "是否通过申请？";
        if (status.equalsIgnoreCase("2")) {
            text = "是否拒绝申请？";
        }
        mEditDialog.tv.setText(text);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against confirming before the details have loaded.
                if (memberResp == null) return;
                showLoading();
                invitationModel.setAudit(status, memberResp.getId(), memberResp.getCorpId(), "", TAG);
                mEditDialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAuditEvent(SetAuditEvent msg) {
        if (msg.getRequestTag().equals(TAG)) {
            switch (msg.getWhat()) {
                case 1: //开始请求
                    showLoading();
                    break;
                case 2: //请求成功
                    hideLoading();
                    // Approval shows a toast, the approved badge and RESULT_OK, then closes. Any
                    // other status updates the badge to rejected and keeps the screen open.
                    if (status.equals("1")) {
                        ToastUtils.showLong(this, "审批已通过");
                        mBind.ivAgree.setVisibility(View.VISIBLE);
                        mBind.llBusinessData.setVisibility(View.GONE);
                        mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_agree);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        mBind.ivAgree.setVisibility(View.VISIBLE);
                        mBind.llBusinessData.setVisibility(View.GONE);
                        mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_reject);
                        ToastUtils.showLong(this, "审批已拒绝");
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, msg.getArg4());  //服务器返回的错误
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessageApplyEvent(GetMessageApplyEvent msg) {
        // Case 1 shows loading, 2 hides it and renders, 3 hides it and shows the server message
        // from arg4. A success with a null arg3 leaves the screen without details.
        switch (msg.getWhat()) {
            case 1: //开始请求
                showLoading();
                break;
            case 2: //请求成功
                hideLoading();
                if (msg.getArg3() != null) {
                    memberResp = msg.getArg3();
                    initData();
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, msg.getArg4());  //服务器返回的错误
                break;
        }
    }


}
