/*
 * Collects a rejection reason for one application and sends it as a reject audit. The application
 * id and corpId come through makeIntent's extras and are read in initData. The submit button is
 * enabled only while the text box has content. Submitting calls the model's setAudit with "2", the
 * reason and this class's TAG. onSetAuditEvent ignores other tags, shows progress, toasts errors,
 * and on success sets RESULT_OK and finishes.
 */
package com.module.mine.Invitation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineInvitationApplyRefuseBinding;
import com.module.mine.Invitation.event.SetAuditEvent;
import com.module.mine.Invitation.model.InvitationModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* @类描述:拒绝原因
*/
@Route(path = "/mine/invitation/ApplyRefuseActivity")
public class ApplyRefuseActivity extends ToolbarBaseActivity implements View.OnClickListener {
    /**
     * Sent with the audit request and compared in onSetAuditEvent, so audits from other screens
     * are not handled here.
     */
    private static final String TAG = ApplyRefuseActivity.class.getSimpleName();
    ActivityMineInvitationApplyRefuseBinding mBind;
    private InvitationModel model;
    private String memberId;
    private String corpId;

    /**
     * @param id     申请id
     * @param corpId 申请所在的公司，审核时作公司标识
     */
    public static Intent makeIntent(Context context, String id, String corpId) {
        Intent intent = new Intent(context, ApplyRefuseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("corpId", corpId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_invitation_apply_refuse, null, false);
        screenHotTitle = "拒绝理由";
        setCenterView(mBind.getRoot(), screenHotTitle);
        prepareView();
        initData();
    }

    private void initData(){
        // getStringExtra returns null when an extra is missing, so these are null if the screen is
        // started without makeIntent.
        memberId = getIntent().getStringExtra("id");
        corpId = getIntent().getStringExtra("corpId");
    }

    private void prepareView() {
        mBind.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Selected state and clickability follow the text: any content enables submit, and
                // clearing the text disables it again.
                if (StringUtils.isNotEmpty(content)){
                    mBind.tvSubmit.setSelected(true);
                    mBind.tvSubmit.setClickable(true);
                }else{
                    mBind.tvSubmit.setSelected(false);
                    mBind.tvSubmit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBind.tvSubmit.setOnClickListener(this);
        // Submit starts disabled, before any text has been typed.
        mBind.tvSubmit.setSelected(false);
        mBind.tvSubmit.setClickable(false);

        model = new InvitationModel(mContext.getApplicationContext());
    }

    private void setAuditReduse(){
        String content = mBind.etContent.getText().toString();
        // The text is checked again at submit time; an empty reason only shows a toast and sends
        // nothing.
        if (StringUtils.isEmpty(content)){
            ToastUtil.toastShow(this,"请输入拒绝理由");
        }else{
            showLoading();
            // The reason goes out as the audit remark; TAG keeps other screens' audits apart.
            model.setAudit("2", memberId, corpId, content, TAG);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmit:
                setAuditReduse();
            break;
            default:
            break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetAuditEvent(SetAuditEvent event) {
        if (!TAG.equals(event.getRequestTag())) {
            return;
        }
        switch (event.getWhat()) {
            // What 1 shows progress, 2 is success and 3 is failure with its message in getArg4.
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtil.toastShow(ApplyRefuseActivity.this,"审批已拒绝");
                // RESULT_OK tells the list or detail screen to drop the rejected application.
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                // On failure the screen stays open with the typed reason, so the user can submit
                // again.
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
        }
    }
}
