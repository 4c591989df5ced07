/*
 * Shows one member application for review, read from the serialized "resp" extra, and lets the
 * reviewer call the applicant, correct the record, reject it or approve it. Correct and reject
 * hand off to child screens, and any RESULT_OK from them is passed back to the caller before this
 * screen closes. Approval goes through a confirm dialog, then InvitationModel.setAudit, and the
 * outcome returns as a SetAuditEvent tagged with TAG. The status field carries the chosen decision
 * from the click, through the dialog, to the event handler.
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
import com.base.util.ToastUtil;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyDetailsBinding;
import com.module.mine.Invitation.bean.ApplyMemberResp;
import com.module.mine.Invitation.event.SetAuditEvent;
import com.module.mine.Invitation.model.InvitationModel;
import com.module.mine.team.view.activity.CorrectActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请详情页面
 *
 */
@Route(path = "/mine/invitation/ApplyMemberDetailsActivity")
public class ApplyMemberDetailsActivity extends ToolbarBaseActivity implements View.OnClickListener {

    /**
     * Sent as the request tag with setAudit so onSetAuditEvent can ignore audit events raised for
     * other screens.
     */
    private static final String TAG = ApplyMemberDetailsActivity.class.getSimpleName();
    private static final int INTENT_CORRECT = 1;
    private static final int INTENT_REFUSE = 2;

    ActivityMineInvitationApplyDetailsBinding mBind;
    private ApplyMemberResp memberResp;
    private InvitationModel model;
    /**
     * Decision code for the pending audit: set to "1" on approve, read by both the dialog title
     * and the event handler.
     */
    private String status;
    private EditDialog mEditDialog;

    /**
     * The response object must be Serializable, since initDate reads it back with
     * getSerializableExtra under the same "resp" key.
     */
    public static Intent makeIntent(Context context, ApplyMemberResp resp) {
        Intent intent = new Intent(context, ApplyMemberDetailsActivity.class);
        intent.putExtra("resp", resp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent so the root can be handed to the toolbar base class as its
        // centre content.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_apply_details, null, false);
        screenHotTitle = "审核详情";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // prepareView must come before initDate, since both use mBind and initDate may call
        // finish().
        prepareView();
        initDate();
    }

    private void initDate() {
        memberResp = (ApplyMemberResp) getIntent().getSerializableExtra("resp");
        // Without the record there is nothing to show or audit, so the screen closes at once.
        if (memberResp == null) {
            finish();
        } else {
            mBind.tvName.setText(memberResp.getProposer());
            mBind.tvJob.setText(memberResp.getJobName());
            String organ = memberResp.getOrgan();
            // Appends the second part only when present, e.g. organ "A" with comm "B" shows "A·B",
            // while an empty comm shows just "A".
            if (StringUtils.isNotEmpty(memberResp.getComm())) {
                organ = memberResp.getOrgan() + "·" + memberResp.getComm();
            }
            mBind.tvOrgan.setText(organ);
            mBind.tvRemark.setText(memberResp.getProposerRemark());
            mBind.tvPhone.setText(memberResp.getMobile());
            mBind.tvProposeDate.setText(memberResp.getProposeDate());
            mBind.tvAuditDate.setText(memberResp.getAuditDate());
            mBind.tvAuditPerson.setText(memberResp.getAuditName());
            mBind.tvUnAgree.setText(memberResp.getAuditRemark());

            // "0" shows the business section, the correct link and the propose date and hides the
            // audit rows; "1" shows the agree stamp; any other value shows the reject stamp and
            // the reject remark row.
            if (memberResp.getAuditStatus().equals("0")) {
                mBind.ivAgree.setVisibility(View.GONE);
                mBind.llBusinessData.setVisibility(View.VISIBLE);
                mBind.rlCorrect.setVisibility(View.VISIBLE);
                mBind.rlUnAgree.setVisibility(View.GONE);
                mBind.rlProposeDate.setVisibility(View.VISIBLE);
                mBind.rlAuditDate.setVisibility(View.GONE);
                mBind.rlAuditPerson.setVisibility(View.GONE);
            } else if (memberResp.getAuditStatus().equals("1")) {
                mBind.ivAgree.setVisibility(View.VISIBLE);
                mBind.llBusinessData.setVisibility(View.GONE);
                mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_agree);
                mBind.rlCorrect.setVisibility(View.GONE);
                mBind.rlUnAgree.setVisibility(View.GONE);
            } else {
                mBind.ivAgree.setVisibility(View.VISIBLE);
                mBind.llBusinessData.setVisibility(View.GONE);
                mBind.rlCorrect.setVisibility(View.GONE);
                mBind.rlUnAgree.setVisibility(View.VISIBLE);
                mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_reject);
            }
        }
    }

    private void prepareView() {
        mBind.rlCallPhone.setOnClickListener(this);
        mBind.btnAgree.setOnClickListener(this);
        // Sets the underline flag on the correct link's paint.
        mBind.tvCorrect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBind.tvCorrect.setOnClickListener(this);
        mBind.btnReject.setOnClickListener(this);

        model = new InvitationModel(mContext.getApplicationContext());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlCallPhone:
                // Goes through the permission-aware helper; if permission has to be requested, the
                // call is retried in onRequestPermissionsResult.
                PhoneCallHelper.makePermissionsPhoneCall(mBind.tvPhone.getText().toString(), this, mBind.rlCallPhone);
                break;
            case R.id.tvCorrect:
                startActivityForResult(CorrectActivity.makeIntent(mContext, memberResp, null, false), INTENT_CORRECT);
                break;
            case R.id.btnReject:
                // The refuse screen receives only the application id and its company, not the
                // whole record.
                startActivityForResult(ApplyRefuseActivity.makeIntent(mContext, memberResp.getId(), memberResp.getCorpId()), INTENT_REFUSE);
                break;
            case R.id.btnAgree:
                status = "1";
                setAudit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only the result code, not which request finished, so an OK from either the
        // correct or the refuse screen closes this one and reports OK upward.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Places the call only for request code 123 and only when the first permission in the
        // result was granted; a denial does nothing.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhoneCallHelper.makePhoneCall(mBind.tvPhone.getText().toString(), this, mBind.rlCallPhone);
        }
    }

    private void setAudit() {
        // The dialog is created once and reused, but its button listeners and title are set again
        // on each show so they reflect the current status.
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(new View.OnClickListener() { //取消按钮
            @Override
            public void onClick(View v) {
                mEditDialog.dismiss();
            }
        });
        String title = "是否通过申请？";
        // The title switches to the reject question only when status is "2".
        if(status.equalsIgnoreCase("2")){
            title = "是否拒绝申请？";
        }
        mEditDialog.tv.setText(title);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() { //确定按钮
            @Override
            public void onClick(View v) {
                showLoading();
                // Sends the audit with an empty remark; the answer comes back as SetAuditEvent.
                model.setAudit(status, memberResp.getId(), memberResp.getCorpId(), "", TAG);
                mEditDialog.dismiss();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAuditEvent(SetAuditEvent event) {
        // Every SetAuditEvent reaches this subscriber on the main thread, so only events carrying
        // this screen's tag are handled.
        if (!TAG.equals(event.getRequestTag())) {
            return;
        }
        switch (event.getWhat()) {
            // The event's code drives the UI: 1 shows the loading indicator, 2 is success, 3 is
            // failure with a message.
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // On approval the stamp is updated, RESULT_OK is set and the screen closes; for
                // other statuses it stays open with the reject stamp and sets no result.
                if (status.equals("1")) {
                    ToastUtil.toastShow(ApplyMemberDetailsActivity.this, "审批已通过");
                    mBind.ivAgree.setVisibility(View.VISIBLE);
                    mBind.llBusinessData.setVisibility(View.GONE);
                    mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_agree);
                    setResult(RESULT_OK);
                    finish();
                } else {
                    mBind.ivAgree.setVisibility(View.VISIBLE);
                    mBind.llBusinessData.setVisibility(View.GONE);
                    mBind.ivAgree.setImageResource(R.mipmap.mine_invitation_reject);
                    ToastUtil.toastShow(ApplyMemberDetailsActivity.this, "审批已拒绝");
                }
                break;
            case 3:
                hideLoading();
                // The failure text is taken from the event's fourth argument and shown as a long
                // toast.
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }
}
