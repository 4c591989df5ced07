/*
 * Shows one membership application from the message center and lets the user approve it, reject it
 * or correct it. onCreate binds the views and registers the two model listeners, reads the "id"
 * extra, then asks MessageModel for the record. The load listener stores the reply in memberResp
 * and calls prepareDate, which fills the fields and picks the visible panels from the audit status
 * and intentType. Approving goes through a confirmation dialog to InvitationModel.setAudit.
 * Rejecting and correcting open other screens for a result, and a RESULT_OK from either is passed
 * back to the caller before this screen closes.
 */
package com.home.activity;

import android.content.Context;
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
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.PhoneCallHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.evlenor.propertybi.R;
import com.home.entry.MessageApplyResp;
import com.home.model.MessageModel;
import com.beltara.activity.ApplyRefuseActivity;
import com.beltara.activity.CorrectActivity;
import com.beltara.entity.ApplyMemberResp;
import com.beltara.model.InvitationModel;

/**
 * Description:    消息中心--入会申请
 */
public class MessageApplyActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private TextView mTxtName;
    private TextView mTxtJob;
    private TextView mTxtOrgan;
    private TextView mTxtRemark;
    private TextView mTxtPhone;
    private TextView mTxtProposeDate;
    private TextView mTxtAuditDate;
    private TextView mTxtAuditperson;
    private LinearLayout mLlOperate;
    private Button mBtnAgree;
    private RelativeLayout mRlCorrect;
    private TextView mTxtCorrect;
    private RelativeLayout mRlUnagress;
    private TextView mTxtUnagress;
    private Button mBtnReject;
    private RelativeLayout mRlProposeDate;
    private RelativeLayout mRlAuditDara;
    private RelativeLayout mRlAuditperson;
    private RelativeLayout mRlCallPhone;
    private ImageView mImgAgree;

    /**
     * Application id taken from the "id" extra; getMessageApply sends it to MessageModel to load
     * the record.
     */
    private String id;
    private MessageModel messageModel;
    /**
     * Set only by the load listener, when the reply has code 0 and non-null data; it stays null
     * until then, and the agree, reject and correct handlers read it.
     */
    private MessageApplyResp memberResp;
    private InvitationModel model;
    /**
     * Action sent to InvitationModel.setAudit; onClick sets it before setAudit, and both the
     * dialog text and the success listener read it.
     */
    private String status;
    private EditDialog mEditDialog;
    private EditDialog mCorrectEditDialog;
    /**
     * Request codes for the correct and refuse screens; onActivityResult does not tell them apart
     * and reacts only to the result code.
     */
    private static final int INTENT_CORRECT = 1;
    private static final int INTENT_REFUSE = 2;
    /**
     * Read from the "intentType" extra, defaulting to 0; a nonzero value turns a pending record
     * into view-only in prepareDate.
     */
    private int intentType = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // prepareView must run before getMessageApply, because it creates messageModel and
        // registers the listener that receives the loaded record; initDate must also run first so
        // that id is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_details_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initDate();
        getMessageApply();
        // Captured after prepareView has set the title, so it holds "审核详情".
        screenHotTitle = mTitle.getText().toString();
    }

    /**
     * 初始化数据
     */
    private void initDate() {
        id = getIntent().getStringExtra("id");
        // A missing extra gives 0, the mode that shows the approve and reject buttons for pending
        // records.
        intentType = getIntent().getIntExtra("intentType",0);
        if (id ==null){
            finish();
        }
    }

    /**
     * 填充数据
     */
    private void prepareDate(){
        mTxtName.setText(memberResp.getProposer());
        mTxtJob.setText(memberResp.getJobName());
        // Joins the organ and comm values with a middle dot when comm is not empty; for example,
        // organ "A" with comm "B" displays "A·B", while an empty comm shows "A" alone.
        String organ = memberResp.getOrgan();
        if(StringUtils.isNotEmpty(memberResp.getComm())){
            organ = memberResp.getOrgan() +"·"+ memberResp.getComm();
        }
        mTxtOrgan.setText(organ);
        mTxtRemark.setText(memberResp.getProposerRemark());
        mTxtPhone.setText(memberResp.getMobile());
        mTxtProposeDate.setText(memberResp.getProposeDate());
        mTxtAuditDate.setText(memberResp.getAuditDate());
        mTxtAuditperson.setText(memberResp.getAuditName());
        mTxtUnagress.setText(memberResp.getAuditRemark());

        // A pending record shows the propose date and hides the audit date, the auditor and the
        // remark rows. intentType then decides between action buttons plus the correct link, or a
        // read-only "record" stamp.
        if (memberResp.getAuditStatus().equals("0")){ // 0是待审核，1是通过，2是拒绝
            mImgAgree.setVisibility(View.GONE);
            mRlCorrect.setVisibility(View.VISIBLE);
            mRlUnagress.setVisibility(View.GONE);
            mRlProposeDate.setVisibility(View.VISIBLE);
            mRlAuditDara.setVisibility(View.GONE);
            mRlAuditperson.setVisibility(View.GONE);
            // With intentType 0 the operate bar and the correct link are shown and the stamp is
            // hidden; any other value, such as 1, hides both and shows img_record_apply instead.
            if (intentType == 0){
                mLlOperate.setVisibility(View.VISIBLE);
                mImgAgree.setVisibility(View.GONE);
                mRlCorrect.setVisibility(View.VISIBLE);
            }else {
                mLlOperate.setVisibility(View.GONE);
                mImgAgree.setImageResource(R.mipmap.img_record_apply);
                mImgAgree.setVisibility(View.VISIBLE);
                mRlCorrect.setVisibility(View.GONE);
            }
        }else if (memberResp.getAuditStatus().equals("1")){
            mImgAgree.setVisibility(View.VISIBLE);
            mLlOperate.setVisibility(View.GONE);
            mImgAgree.setImageResource(R.mipmap.img_agree);
            mRlCorrect.setVisibility(View.GONE);
            mRlUnagress.setVisibility(View.GONE);
        }else {
            mImgAgree.setVisibility(View.VISIBLE);
            mLlOperate.setVisibility(View.GONE);
            mRlCorrect.setVisibility(View.GONE);
            mRlUnagress.setVisibility(View.VISIBLE);
            mImgAgree.setImageResource(R.mipmap.img_reject);
        }

    }

    /**
     * 初始化view
     */
    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("审核详情");
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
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
        mTxtCorrect.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); //下划线
        mTxtCorrect.setOnClickListener(this);
        mRlUnagress = (RelativeLayout) findViewById(R.id.rl_unagress);
        mTxtUnagress = (TextView) findViewById(R.id.txt_unagress);
        mBtnReject = (Button) findViewById(R.id.btn_reject);
        mBtnReject.setOnClickListener(this);
        mRlProposeDate = (RelativeLayout) findViewById(R.id.rl_proposeDate_);
        mRlAuditDara = (RelativeLayout) findViewById(R.id.rl_auditDara);
        mRlAuditperson = (RelativeLayout) findViewById(R.id.rl_auditperson);
        mImgAgree = (ImageView) findViewById(R.id.img_agree);
        messageModel = new MessageModel(this);
        // Handles the reply to getMessageApply. It always clears the loading indicator that was
        // shown there. A nonzero code shows the server message, and code 0 with null data leaves
        // the fields empty.
        messageModel.getApplyListener(new OnSuccessDataListener<MessageApplyResp>() {
            @Override
            public void onSuccessData(int code, String message, MessageApplyResp data) {
                hideLoading();
                if (code == 0){
                    if (data!=null) {
                        memberResp = data;
                        prepareDate();
                    }
                }else {
                    ToastUtil.toastShow(MessageApplyActivity.this,message);
                }
            }
        });

        model = new InvitationModel(this);
        // Handles the reply to setAudit. With status "1" it shows the approved state, returns
        // RESULT_OK and closes the screen; any other status shows the reject stamp and keeps the
        // screen open. A nonzero code only shows the message.
        model.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    if (status.equals("1")) {//通过
                        ToastUtil.toastShow(MessageApplyActivity.this, "审批已通过");
                        mImgAgree.setVisibility(View.VISIBLE);
                        mLlOperate.setVisibility(View.GONE);
                        mImgAgree.setImageResource(R.mipmap.img_agree);
                        setResult(RESULT_OK);
                        finish();
                    } else {//拒绝
                        mImgAgree.setVisibility(View.VISIBLE);
                        mLlOperate.setVisibility(View.GONE);
                        mImgAgree.setImageResource(R.mipmap.img_reject);
                        ToastUtil.toastShow(MessageApplyActivity.this, "审批已拒绝");
                    }
                }else {
                    ToastUtil.toastShow(MessageApplyActivity.this,message);
                }
            }
        });


    }

    /**
     * 获取入会申请数据
     */
    private void getMessageApply() {
        // Hidden again by the load listener registered in prepareView.
        showLoading();
        messageModel.getMessageApply(id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back: //返回
                finish();
                break;
            case R.id.btn_reject: //拒绝
                // Rejection skips the local confirmation dialog; ApplyRefuseActivity receives the
                // record id, and its result arrives in onActivityResult.
                Intent intent = new Intent(this,ApplyRefuseActivity.class);
                intent.putExtra("id",memberResp.getId());
                startActivityForResult(intent,INTENT_REFUSE);
                break;
            case R.id.btn_agree: //同意

                // Must be set before setAudit, because the dialog chooses its question from it and
                // the success listener chooses its branch from it.
                status = "1";
                setAudit();
                break;
            case R.id.txt_correct:  //纠正
                if(memberResp!=null){
                    // Correction is allowed only when the record's edit flag is set. The fields
                    // are then copied into an ApplyMemberResp, the type sent to CorrectActivity
                    // under "resp". Without the flag, a notice names the organizing unit the user
                    // must switch to.
                    if (memberResp.isEditFlag()) {
                        ApplyMemberResp applyMemberResp = new ApplyMemberResp();
                        applyMemberResp.setAccountId(memberResp.getAccountId());
                        applyMemberResp.setAuditBy(memberResp.getAuditBy());
                        applyMemberResp.setAuditDate(memberResp.getAuditDate());
                        applyMemberResp.setAuditName(memberResp.getAuditName());
                        applyMemberResp.setAuditRemark(memberResp.getAuditRemark());
                        applyMemberResp.setAuditStatus(memberResp.getAuditStatus());
                        applyMemberResp.setComm(memberResp.getComm());
                        applyMemberResp.setCorpId(memberResp.getCorpId());
                        applyMemberResp.setId(memberResp.getId());
                        applyMemberResp.setJobId(memberResp.getJobId());
                        applyMemberResp.setJobName(memberResp.getJobName());
                        applyMemberResp.setJobTypeName(memberResp.getJobTypeName());
                        applyMemberResp.setMobile(memberResp.getMobile());
                        applyMemberResp.setOrgan(memberResp.getOrgan());
                        applyMemberResp.setOrganId(memberResp.getOrganId());
                        applyMemberResp.setOrganType(memberResp.getOrganType());
                        applyMemberResp.setOrganName(memberResp.getOrganName());
                        applyMemberResp.setParentName(memberResp.getParentName());
                        applyMemberResp.setParentId(memberResp.getParentId());
                        applyMemberResp.setProposeDate(memberResp.getProposeDate());
                        applyMemberResp.setProposer(memberResp.getProposer());
                        applyMemberResp.setProposerRemark(memberResp.getProposerRemark());
                        applyMemberResp.setUserId(memberResp.getUserId());
                        applyMemberResp.setUserName(memberResp.getUserName());
                        Intent intent1 = new Intent(this, CorrectActivity.class);
                        intent1.putExtra("resp",applyMemberResp);
                        startActivityForResult(intent1,INTENT_CORRECT);
                    }else{
                        // For example, if getEditPrivilegeOrganizing returns "X", the notice reads
                        // "需切换至X才可纠正资料".
                        String s = "需切换至" + memberResp.getEditPrivilegeOrganizing() + "才可纠正资料";
                        setCorrect("",s , this);
                    }
                }

                break;
            case R.id.rl_call_phone:
                // Calls the number currently displayed. When the runtime permission answer comes
                // back, onRequestPermissionsResult places the call for request code 123.
                PhoneCallHelper.makePermissionsPhoneCall(mTxtPhone.getText().toString(),this, mRlCallPhone);
                break;
        }
    }

    /**
     * 提示信息
     * @param title
     * @param content
     * @param context
     */
    public void setCorrect(String title, String content, Context context) {

        // Created on first use and reused afterwards. Only the right button is left visible, and
        // it just dismisses the dialog; an empty title hides the title view and the divider is
        // always hidden.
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
        mCorrectEditDialog.tv.setText(content);
        mCorrectEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCorrectEditDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen and passes OK up, whichever request code produced it; a
        // cancelled result leaves the screen open.
        if(resultCode== RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Places the call only for request code 123, and only when the first grant result is
        // PERMISSION_GRANTED; an empty result array does nothing.
        if (requestCode == 123) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhoneCallHelper.makePhoneCall(mTxtPhone.getText().toString(),this, mRlCallPhone);
            }
        }

    }

    private void setAudit(){
        // The dialog is built once, but both button listeners are set again on every call, so the
        // confirm action always uses the current status.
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
        String s = "是否通过申请？";
        // Only "2" changes the question to the reject wording, compared without regard to case;
        // "1" keeps the approve wording.
        if(status.equalsIgnoreCase("2")){
            s = "是否拒绝申请？";
        }
        mEditDialog.tv.setText(s);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // Sends the status, the record id and an empty remark. The dialog closes right
                // away, and the InvitationModel listener from prepareView handles the reply and
                // hides the loading indicator.
                model.setAudit(status, memberResp.getId(),"");
                mEditDialog.dismiss();
            }
        });
    }
}
