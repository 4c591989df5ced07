package com.beltara.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.PhoneCallHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.beltara.entity.ApplyMemberResp;
import com.beltara.model.InvitationModel;

/**
 * 申请详情页面
 *
 */
public class ApplyMemberDetailsActivity extends BaseActivity implements View.OnClickListener {

    private static final int INTENT_CORRECT = 1;
    private static final int INTENT_REFUSE = 2;

    private TextView mTxtName;
    private TextView mTxtJob;
    private TextView mTxtOrgan;
    private TextView mTxtRemark;
    private TextView mTxtPhone;
    private RelativeLayout mRlCallPhone;
    private TextView mTxtProposeDate;
    private TextView mTxtAuditDate;
    private TextView mTxtAuditperson;
    private Button mBtnAgree;
    private TextView mTxtCorrect;
    private Button mBtnReject;
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private ApplyMemberResp memberResp;
    private LinearLayout mLlOperate;
    private RelativeLayout mRlCorrect;
    private RelativeLayout mRlUnagress;
    private TextView mTxtUnagress;
    private RelativeLayout mRlProposeDate;
    private RelativeLayout mRlAuditDara;
    private RelativeLayout mRlAuditperson;
    private ImageView mImgAgree;
    private InvitationModel model;
    private String status;
    private EditDialog mEditDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_details_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // Must run after prepareView, because it writes into the views that prepareView binds.
        initDate();
        screenHotTitle = mTitle.getText().toString();
    }

    private void initDate() {
        memberResp = (ApplyMemberResp) getIntent().getSerializableExtra("resp");
        // Without the "resp" extra there is nothing to show, so the screen closes before touching
        // any view.
        if (memberResp == null) {
            finish();
        } else {
            mTxtName.setText(memberResp.getProposer());
            mTxtJob.setText(memberResp.getJobName());
            String organ = memberResp.getOrgan();
            // The organ is joined with the comm value by "·" only when comm is non-empty, e.g. "A"
            // and "B" give "A·B", and "A" with an empty comm stays "A".
            if (StringUtils.isNotEmpty(memberResp.getComm())) {
                organ = memberResp.getOrgan() + "·" + memberResp.getComm();
            }
            mTxtOrgan.setText(organ);
            mTxtRemark.setText(memberResp.getProposerRemark());
            mTxtPhone.setText(memberResp.getMobile());
            mTxtProposeDate.setText(memberResp.getProposeDate());
            mTxtAuditDate.setText(memberResp.getAuditDate());
            mTxtAuditperson.setText(memberResp.getAuditName());
            mTxtUnagress.setText(memberResp.getAuditRemark());

            // Audit status "0" shows the approve/reject buttons and the correct link; "1" shows
            // the approve stamp; any other value is treated as rejected. A null status throws
            // here.
            if (memberResp.getAuditStatus().equals("0")) {
                mImgAgree.setVisibility(View.GONE);
                mLlOperate.setVisibility(View.VISIBLE);
                mRlCorrect.setVisibility(View.VISIBLE);
                mRlUnagress.setVisibility(View.GONE);
                mRlProposeDate.setVisibility(View.VISIBLE);
                mRlAuditDara.setVisibility(View.GONE);
                mRlAuditperson.setVisibility(View.GONE);
            } else if (memberResp.getAuditStatus().equals("1")) {
                mImgAgree.setVisibility(View.VISIBLE);
                mLlOperate.setVisibility(View.GONE);
                mImgAgree.setImageResource(R.mipmap.img_agree);
                mRlCorrect.setVisibility(View.GONE);
                mRlUnagress.setVisibility(View.GONE);
            } else {
                mImgAgree.setVisibility(View.VISIBLE);
                mLlOperate.setVisibility(View.GONE);
                mRlCorrect.setVisibility(View.GONE);
                mRlUnagress.setVisibility(View.VISIBLE);
                mImgAgree.setImageResource(R.mipmap.img_reject);
            }
        }
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("审核详情");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mTxtName = (TextView) findViewById(R.id.txt_name);
        mTxtJob = (TextView) findViewById(R.id.txt_job);
        mTxtOrgan = (TextView) findViewById(R.id.txt_organ);
        mTxtRemark = (TextView) findViewById(R.id.txt_remark);
        mTxtPhone = (TextView) findViewById(R.id.txt_phone);
        mRlCallPhone = (RelativeLayout) findViewById(R.id.rl_call_phone);
        mRlCallPhone.setOnClickListener(this);
        mTxtProposeDate = (TextView) findViewById(R.id.txt_proposeDate);
        mTxtAuditDate = (TextView) findViewById(R.id.txt_auditDate);
        mTxtAuditperson = (TextView) findViewById(R.id.txt_auditperson);
        mLlOperate = (LinearLayout) findViewById(R.id.li_operate);
        mBtnAgree = (Button) findViewById(R.id.btn_agree);
        mBtnAgree.setOnClickListener(this);
        mRlCorrect = (RelativeLayout) findViewById(R.id.rl_correct);
        mTxtCorrect = (TextView) findViewById(R.id.txt_correct);
        // setFlags replaces every existing paint flag with the underline flag alone, rather than
        // adding to them.
        mTxtCorrect.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTxtCorrect.setOnClickListener(this);
        mRlUnagress = (RelativeLayout) findViewById(R.id.rl_unagress);
        mTxtUnagress = (TextView) findViewById(R.id.txt_unagress);
        mBtnReject = (Button) findViewById(R.id.btn_reject);
        mBtnReject.setOnClickListener(this);
        mRlProposeDate = (RelativeLayout) findViewById(R.id.rl_proposeDate_);
        mRlAuditDara = (RelativeLayout) findViewById(R.id.rl_auditDara);
        mRlAuditperson = (RelativeLayout) findViewById(R.id.rl_auditperson);
        mImgAgree = (ImageView) findViewById(R.id.img_agree);

        model = new InvitationModel(this);
        model.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    // status is read from the field at response time; only the approve path sets
                    // it ("1"), so every other value lands in the reject branch.
                    if (status.equals("1")) {
                        ToastUtil.toastShow(ApplyMemberDetailsActivity.this, "审批已通过");
                        mImgAgree.setVisibility(View.VISIBLE);
                        mLlOperate.setVisibility(View.GONE);
                        mImgAgree.setImageResource(R.mipmap.img_agree);
                        // The caller gets RESULT_OK only after the server has accepted the
                        // approval; on rejection the screen stays open with the reject stamp.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        mImgAgree.setVisibility(View.VISIBLE);
                        mLlOperate.setVisibility(View.GONE);
                        mImgAgree.setImageResource(R.mipmap.img_reject);
                        ToastUtil.toastShow(ApplyMemberDetailsActivity.this, "审批已拒绝");
                    }
                } else {
                    ToastUtil.toastShow(ApplyMemberDetailsActivity.this, message);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_call_phone:
                PhoneCallHelper.makePermissionsPhoneCall(mTxtPhone.getText().toString(), this, mRlCallPhone);
                break;
            case R.id.txt_correct:
                Intent intent = new Intent(this, CorrectActivity.class);
                intent.putExtra("resp", memberResp);
                // Correcting and rejecting happen in child screens; onActivityResult passes their
                // RESULT_OK back up.
                startActivityForResult(intent, INTENT_CORRECT);
                break;
            case R.id.btn_reject:
                Intent intent_reject = new Intent(this, ApplyRefuseActivity.class);
                // The refuse screen receives only the application id, not the whole record.
                intent_reject.putExtra("id", memberResp.getId());
                startActivityForResult(intent_reject, INTENT_REFUSE);
                break;
            case R.id.btn_agree:
                status = "1";
                setAudit();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK ends this screen with the same result, whatever the
        // request code, so the caller can refresh its list.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 123 must match the request code PhoneCallHelper uses when it asks for the call
        // permission; the call is retried only if permission was granted.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            PhoneCallHelper.makePhoneCall(mTxtPhone.getText().toString(), this, mRlCallPhone);
        }
    }

    /**
     * Asks for confirmation before sending the audit. status must be set before this is called.
     * The dialog is created once and reused, and its listeners are set again on every call.
     */
    private void setAudit() {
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
        // Only "2" switches the prompt to the reject wording; here the method is reached only with
        // "1".
        if(status.equalsIgnoreCase("2")){
            title = "是否拒绝申请？";
        }
        mEditDialog.tv.setText(title);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() { //确定按钮
            @Override
            public void onClick(View v) {
                showLoading();
                // Sends the audit with an empty remark. The loading indicator is hidden in the
                // success listener set up in prepareView.
                model.setAudit(status, memberResp.getId(), "");
                mEditDialog.dismiss();
            }
        });

    }
}
