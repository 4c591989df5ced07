/*
 * Lets a user apply for authorization by entering a name and choosing a company, a location and a
 * job, then submitting them through ApplyModel. onCreate reads the phone and open id from the
 * intent and wires the views and both model listeners in prepareView. Only after that does it
 * request the company list, so the listener is in place before the response arrives. The company,
 * location and job pickers are separate activities whose results land in onActivityResult. Picking
 * a company clears location and job, and picking a location clears the job. A successful submit
 * updates the stored Account, shows ApplyDialog and closes the screen after a six-second
 * countdown.
 */
package com.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.activity.BaseActivity;
import com.base.listener.OnSuccessDataListener;
import com.base.util.InputMethodHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.ApplyDialog;
import com.evlenor.propertybi.R;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;
import com.user.entity.CoorperationResp;
import com.user.entity.JobResp;
import com.user.entity.OrganizingsResp;
import com.user.entity.SysOrganResp;
import com.user.model.ApplyModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Title: ApplyActivity.java
 * @Package com.user.activity
 * @Description: 申请授权页面
 */
public class ApplyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mBack;
    private TextView mTitle;
    private ApplyModel model;
    private TextView mOrganValue, mJobValue, mPhone;
    private Button mSubmit;
    private EditText mName, mMemo;
    /**
     * phone starts as an empty string, but initData overwrites it with the intent extra, which is
     * null when the caller put none. JobId and wechatOpenId stay null until set.
     */
    private String phone = "", JobId,wechatOpenId;

    /**
     * Request codes for startActivityForResult. onActivityResult treats any code other than
     * INTENT_JOB and INTENT_COOR as a location result.
     */
    private static final int INTENT_ADDR = 0,INTENT_JOB = 1,INTENT_COOR=2;
    private RelativeLayout mJob,mAddr,mRlCompany;
    private JobResp jobResp;
    /**
     * organResp is the chosen organization and projectResp the project under it. Both are passed
     * back to the location picker on the next pick.
     */
    private SysOrganResp organResp,projectResp;
    /**
     * Id sent with the application. It is the organization's id for a plain location pick and the
     * project's id when a project was picked, and the job picker requires it.
     */
    private String organId;
    private ApplyDialog applyDialog;
    private CountDownTimer countDownTimer;
    /**
     * Whole seconds left on the countdown, shown in the dialog.
     */
    private long time;
    private View fake_status_bar;
    private ImageView mImgJobCompany;
    private TextView mTxtJobCompany;

    /**
     * The selected company. It is set automatically when the list has one entry or an entry
     * flagged default; otherwise it comes back from CompanyActivity.
     */
    private CoorperationResp coorperationResp;
    private ArrayList<CoorperationResp> coorperationResps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apply_activity);
        initData();
        prepareView();
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
        screenHotTitle = mTitle.getText().toString();
        getCooperations();
    }

    private void initData(){
        phone = getIntent().getStringExtra("phone");
        wechatOpenId = getIntent().getStringExtra("openId");
    }

    private void prepareView() {
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);

        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("申请授权");

        fake_status_bar = findViewById(R.id.fake_status_bar);

        coorperationResps = new ArrayList<>();

        mRlCompany = findViewById(R.id.rl_company);
        mRlCompany.setOnClickListener(this);
        // Starts non-clickable. The company-list callback enables it only when none of the
        // companies is flagged default and there is not exactly one.
        mRlCompany.setClickable(false);
        mTxtJobCompany = findViewById(R.id.txt_job_company);
        mImgJobCompany = findViewById(R.id.img_job_company);

        model = new ApplyModel(this);
        // Handles the submit response: code 0 is success, and any other code only shows the server
        // message.
        model.applyListener(new OnSuccessDataListener<OrganizingsResp>() {
            @Override
            public void onSuccessData(int code ,String message, OrganizingsResp organizingsResp) {
                hideLoading();
                if (code==0){

                    // isApply is true when some company in the list is already marked default.
                    // The chosen coorperationResp, when present, is stored as the account's only
                    // cooperation.
                    boolean isApply = false;
                    boolean isDefault = false;
                    for (CoorperationResp cc : coorperationResps) {
                        if (cc.isDefault()) {
                            isApply = true;
                            break;
                        }
                    }

                    Account account = SharePreferenceHelper.GetAccount(ApplyActivity.this);


                    // The selected company replaces the stored user's whole cooperation list.
                    if (coorperationResp != null) {
                        List<CoorperationResp> cooperation = new ArrayList<>();
                        cooperation.add(coorperationResp);
                        account.getUserResp().setCooperation(cooperation);
                    }

                    if (organizingsResp!=null){

                        // An existing first organization with audit status 1 is kept; otherwise
                        // the returned organization replaces the stored list.
                        if(account.getOrganizings() != null && account.getOrganizings().size() > 0
                                && account.getOrganizings().get(0).getAduitStatus() == 1){
                            isDefault = true;
                        }

                        if(!isDefault){
                            List<OrganizingsResp> organizingsResps = new ArrayList<>();
                            organizingsResps.add(organizingsResp);
                            account.setOrganizings(organizingsResps);
                        }
                    }

                    // Saving is skipped only when no company is selected and the stored first
                    // organization already has audit status 1, since in that case nothing above
                    // changed the account.
                    if (coorperationResp != null || !isDefault) {
                        SharePreferenceHelper.saveAccount(ApplyActivity.this,account);
                    }

                    // One dialog instance is created lazily and reused for later successful
                    // submits.
                    if (applyDialog==null){
                        applyDialog = new ApplyDialog(ApplyActivity.this);
                    }
                    applyDialog.show();

                    // countDownTimer is assigned further down in prepareView, after this listener
                    // is registered. When it ends, the timer closes the dialog and the activity.
                    countDownTimer.start();
                }else {
                    ToastUtil.toastShow(ApplyActivity.this,message);
                }
            }
        });
        // Handles the company list requested in getCooperations. A null list leaves the current
        // selection and row state untouched.
        model.getCoorperationRespListenerList(new OnSuccessDataListener<List<CoorperationResp>>() {
            @Override
            public void onSuccessData(int code ,String message, List<CoorperationResp> list) {
                hideLoading();
                if (code==0){
                    if (list!=null){

                        coorperationResps.clear();
                        coorperationResps.addAll(list);
                        // A single company is selected and flagged default automatically. The row
                        // stays non-clickable with its arrow hidden, since there is nothing to
                        // choose.
                        if (coorperationResps.size()==1){
                            coorperationResp = coorperationResps.get(0);
                            coorperationResp.setDefault(true);


                            mTxtJobCompany.setText(list.get(0).getCorpName());
                            mImgJobCompany.setVisibility(View.GONE);
                            mRlCompany.setClickable(false);
                        }else {

                            // With zero or several companies, the first one flagged default is
                            // selected and the method returns, leaving the row non-clickable. Only
                            // when none is flagged does the row become clickable with a prompt and
                            // an arrow.
                            for (CoorperationResp cc : coorperationResps) {
                                if (cc.isDefault()) {

                                    coorperationResp = cc;

                                    mTxtJobCompany.setText(cc.getCorpName());
                                    mImgJobCompany.setVisibility(View.GONE);
                                    return;
                                }
                            }
                            mRlCompany.setClickable(true);
                            mTxtJobCompany.setText("请选择");
                            mImgJobCompany.setVisibility(View.VISIBLE);
                        }
                    }


                }else {
                    ToastUtil.toastShow(ApplyActivity.this,message);
                }
            }
        });

        // Six seconds with one-second ticks, started only after a successful submit.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 5999 ms remaining gives 5.
                time = millisUntilFinished / 1000;
                if (applyDialog.tv_time != null) {
                    String date = "(此页面将在"+time+"秒内自动关闭)";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(date);
                    //字体颜色
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(ApplyActivity.this, R.color.lightgred_color));
                    // The prefix "(此页面将在" is six characters, so index 6 is the first digit of
                    // time. Since time is at most 6, the count is one digit and the span 6..7
                    // colors exactly it, e.g. "5" in "(此页面将在5秒内自动关闭)".
                    ssb.setSpan(redSpan, 6, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    applyDialog.tv_time.setText(ssb);
                }
            }

            @Override
            public void onFinish() {
                // The dialog is dismissed first so it is not left attached to the finishing
                // activity's window.
                applyDialog.dismiss();
                finish();
            }
        };

        mPhone = findViewById(R.id.txt_phone);
        mPhone.setText(phone);
        mSubmit = findViewById(R.id.btn_submit);
        mSubmit.setOnClickListener(this);
        mSubmit.setVisibility(View.GONE);
        mOrganValue = findViewById(R.id.txt_job_addr);
        mJobValue = findViewById(R.id.txt_job);
        mName = findViewById(R.id.edit_name);
        mName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String name = charSequence.toString();
                // Here the button depends on name and location text. submitApply still checks the
                // job, so the button can show before a job is picked.
                if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(mOrganValue.getText().toString())){
                    mSubmit.setVisibility(View.VISIBLE);
                }else {
                    mSubmit.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        Account account = SharePreferenceHelper.GetAccount(this);

        // Prefills the name from the first stored organization when it has a non-empty account
        // name. This setText also fires the TextWatcher above.
        if (account!=null&&account.getOrganizings()!=null && account.getOrganizings().size()>0 && StringUtils.isNotEmpty(account.getOrganizings().get(0).getAccountName())){
            mName.setText(account.getOrganizings().get(0).getAccountName());
        }

        mJob = findViewById(R.id.rl_job);
        mJob.setOnClickListener(this);
        mAddr = findViewById(R.id.rl_addr);
        mAddr.setOnClickListener(this);


        mMemo = findViewById(R.id.edit_memo);
    }

    /**
     * The response arrives through the listener registered in prepareView, which hides the loading
     * indicator. The null check only matters if this runs before prepareView.
     */
    private void getCooperations() {
        if (model == null) {
            model = new ApplyModel(this);
        }
        showLoading();
        model.getCooperations();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_company:
                Intent intent = new Intent(this,CompanyActivity.class);

                // Sends the full list and the current selection to CompanyActivity; its result
                // comes back under INTENT_COOR.
                intent.putExtra("list",coorperationResps);
                intent.putExtra("coorperationResp",coorperationResp);

                startActivityForResult(intent,INTENT_COOR);
                break;
            case R.id.rl_addr:
                dismissSoftKeyboard();
                Intent addrIntent = new Intent(this, ChoiceAddressActivity.class);

                // The earlier organization and project, either of which may be null, go to the
                // picker.
                addrIntent.putExtra("organResp",organResp);
                addrIntent.putExtra("projectResp",projectResp);

                startActivityForResult(addrIntent, INTENT_ADDR);
                break;
            case R.id.rl_job:
                new InputMethodHelper().inputMethod(this);

                // Jobs are looked up per location, so a location must be chosen first. organId is
                // null before any pick and empty after a reset.
                if (StringUtils.isEmpty(organId)){
                    ToastUtil.toastShow(ApplyActivity.this,"请先选择所在地");
                    return;
                }

                Intent jobIntent = new Intent(this, ChoiceJobActivity.class);

                jobIntent.putExtra("jobResp",jobResp);

                jobIntent.putExtra("organId",organId);

                // 启动ChoiceJobActivity
                startActivityForResult(jobIntent, INTENT_JOB);
                break;
            case R.id.btn_submit:
                new InputMethodHelper().inputMethod(this);
                submitApply();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 提交申请
     */
    private void submitApply() {

        String name = mName.getText().toString();
        String memo = mMemo.getText().toString();
        String company = mTxtJobCompany.getText().toString();

        // Checks run in the order name, location, job, and only the first failing one is reported.
        if (StringUtils.isEmpty(name)) {
            ToastUtil.toastShow(this, "请输入姓名");
        } else if(StringUtils.isEmpty(organId)) {
            ToastUtil.toastShow(this, "请选择所在地");
        } else if(StringUtils.isEmpty(JobId)) {
            ToastUtil.toastShow(this, "请选择岗位");
        } else{

            // Builds the properties of the statistics click event. The company value is whatever
            // the row shows, which is the prompt text when no company was chosen.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("手机号码", phone);
                jsonObject.put("姓名", name);
                jsonObject.put("公司", company);
                jsonObject.put("岗位所在地", mOrganValue.getText().toString());
                jsonObject.put("留言", memo);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("申请授权-点击提交", jsonObject));

            showLoading();
            // The result is delivered to the applyListener registered in prepareView.
            model.submitApply(phone, name, JobId, organId, memo,wechatOpenId);
        }

    }



    /**
     * @Description activity回调
     *
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without a data intent are ignored for every request code.
        if (data != null) {
            if (requestCode == INTENT_JOB) {
                if (resultCode == RESULT_OK) {
                    jobResp = (JobResp) data.getSerializableExtra("jobResp");
                    mJobValue.setText(jobResp.getJobName());
                    JobId = jobResp.getJobId();

                    String name = mName.getText().toString();
                    // Unlike the TextWatcher, which checks name and location, this checks the name
                    // and the job text.
                    if (StringUtils.isNotEmpty(name) && StringUtils.isNotEmpty(mJobValue.getText().toString())){
                        mSubmit.setVisibility(View.VISIBLE);
                    }else {
                        mSubmit.setVisibility(View.GONE);
                    }
                }
            }else if (requestCode == INTENT_COOR){
                // There is no result-code check here: any data intent replaces the selection, and
                // a missing extra sets it to null and skips the rest.
                coorperationResp = (CoorperationResp) data.getSerializableExtra("coorperationResp");
                if (coorperationResp!=null){
                    // Only entries with the chosen corpId stay flagged default in the list that is
                    // later passed to CompanyActivity.
                    for (CoorperationResp cc : coorperationResps) {
                        if (cc.getCorpId().equals(coorperationResp.getCorpId())) {
                            cc.setDefault(true);
                        }else {
                            cc.setDefault(false);
                        }
                    }

                    mTxtJobCompany.setText(coorperationResp.getCorpName());

                    //选完重置
                    organResp = null;
                    // Location and job choices belong to the previous company, so both are cleared
                    // and the submit button hidden. projectResp is not reset and is still passed
                    // on the next location pick.
                    jobResp = null;
                    mOrganValue.setText("");
                    organId = "";
                    JobId = "";
                    mJobValue.setText("");
                    mSubmit.setVisibility(View.GONE);
                }

            } else if(data != null){
                // Reached for INTENT_ADDR and any other request code. Both fields are overwritten
                // from the result before the result code is checked.
                organResp = (SysOrganResp) data.getSerializableExtra("organResp");
                projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                if (organResp != null){
                    // On RESULT_OK the organization alone is used, and its id becomes organId.
                    if (resultCode == RESULT_OK) {
                        mOrganValue.setText(organResp.getOrganName());
                        organId = organResp.getOrganId();
                        // Any location change clears the job, since jobs are chosen per location.
                        JobId = "";
                        mJobValue.setText("");
                        mSubmit.setVisibility(View.GONE);
                    } else if (resultCode == 100) {
                        if (projectResp != null){
                            mOrganValue.setText(projectResp.getOrganName() + "·" + organResp.getOrganName());
                            organId = projectResp.getOrganId();
                            JobId = "";
                            mJobValue.setText("");
                            mSubmit.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

}
