package com.beltara.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessListener;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.evlenor.propertybi.R;
import com.beltara.model.InvitationModel;

/**
* @类描述:拒绝原因
*/

public class ApplyRefuseActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBack;
    private TextView mTitle,mTxtSubmit;
    private EditText mEditContent;
    private View fake_status_bar;
    private InvitationModel model;
    private String memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_refuse_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        initData();
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(){
        memberId = getIntent().getStringExtra("id");
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("拒绝理由");
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mEditContent = (EditText)findViewById(R.id.edit_content);
        mEditContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                // Submit is enabled only while the text is non-empty; selected state drives its
                // look.
                if (StringUtils.isNotEmpty(content)){
                    mTxtSubmit.setSelected(true);
                    mTxtSubmit.setClickable(true);
                }else{
                    mTxtSubmit.setSelected(false);
                    mTxtSubmit.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Found after the watcher is attached, which is safe because the watcher only runs on
        // later text changes.
        mTxtSubmit = (TextView)findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);
        mTxtSubmit.setSelected(false);
        mTxtSubmit.setClickable(false);

        model = new InvitationModel(this);
        model.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int baseResp, String message) {
                hideLoading();
                if (baseResp == 0){
                    ToastUtil.toastShow(ApplyRefuseActivity.this,"审批已拒绝");
                    // RESULT_OK tells ApplyMembersActivity to drop the rejected row from its list.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtil.toastShow(ApplyRefuseActivity.this,message);
                }
            }
        });
    }

    private void setAuditReduse(){
        // Loading is shown before validation, so an empty reason leaves the overlay up with no
        // request to hide it.
        showLoading();
        String content = mEditContent.getText().toString();
        if (StringUtils.isEmpty(content)){
            ToastUtil.toastShow(this,"请输入拒绝理由");
        }else{
            model.setAudit("2", memberId, content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                setAuditReduse();
            break;
            case R.id.img_back:
                finish();
            break;
            default:
            break;
        }
    }
}
