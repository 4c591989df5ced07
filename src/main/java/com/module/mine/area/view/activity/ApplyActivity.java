/*
 * Collects an authorization application: the phone number and an optional openId arrive as intent
 * extras, the name is prefilled from the stored account, and the corporation list is requested
 * through AuthModel on creation. Corporation, location and job are picked in child screens started
 * for result, and onActivityResult writes each pick into shared fields, clearing the ones that
 * depend on it, so a job belongs to the current location and a location to the current
 * corporation. The model's replies arrive as EventBus events on the main thread. A successful
 * submit updates the stored account, shows a dialog and closes the screen when a countdown ends.
 */
package com.module.mine.area.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.ToolbarBaseActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.InputMethodHelper;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.view.ApplyDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineAreaAuthApplyBinding;
import com.module.mine.area.bean.CoorperationResp;
import com.module.mine.area.bean.JobResp;
import com.module.mine.area.bean.SysOrganResp;
import com.module.mine.area.event.GetCorperationsEvent;
import com.module.mine.area.event.SubmitAuthApplyEvent;
import com.module.mine.area.model.AuthModel;
import com.module.mine.login.bean.Account;
import com.calsario.ZhuGeiIoEventParams;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered with ARouter under this path, so it can be opened by path as well as through
 * makeIntent.
 */
@Route(path = "/mine/area/ApplyActivity")
public class ApplyActivity extends ToolbarBaseActivity implements View.OnClickListener {
    private static final String TAG = ApplyActivity.class.getSimpleName();

    ActivityMineAreaAuthApplyBinding mBind;

    private AuthModel authModel;
    /**
     * Overwritten in initUIData with the "phone" extra, which is null if the launching intent
     * lacks it.
     */
    private String phone = "";
    private String wechatOpenId;

    private CoorperationResp coorperationResp;
    private JobResp jobResp;
    private SysOrganResp organResp;
    private SysOrganResp projectResp;


    /**
     * Organization id of the chosen location, taken from organResp on RESULT_OK or from
     * projectResp on result code 100; empty means no location, which blocks the job picker and the
     * submit.
     */
    private String organId;
    /**
     * Empty means no job chosen; reset whenever the location or corporation changes.
     */
    private String JobId;
    private ApplyDialog applyDialog;

    /**
     * Created in initUIData but started only after a successful submit; time keeps the remaining
     * whole seconds for the dialog text.
     */
    private CountDownTimer countDownTimer;
    private long time;

    /**
     * Request codes for the three pickers; onActivityResult treats any code other than job or
     * corporation as the address picker.
     */
    private static final int INTENT_ADDR = 0;
    private static final int INTENT_JOB = 1;
    private static final int INTENT_COOR = 2;


    //是否从部门列表中选中的
    boolean isFromDepart = false;

    /**
     * Latest corporation list; cleared and refilled on each successful load, its default flags are
     * rewritten on a corporation pick and read again after submit.
     */
    private ArrayList<CoorperationResp> coorperationResps = new ArrayList<>();

    /**
     * Puts only the phone extra; callers that need the "openId" extra must add it themselves.
     * NEW_TASK allows starting from a non-activity context.
     */
    public static Intent makeIntent(Context mContext, String phone) {

        Intent intent = new Intent(mContext, ApplyActivity.class);
        intent.putExtra("phone", phone);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_area_auth_apply, null, false);
        screenHotTitle = "申请授权";
        setCenterView(mBind.getRoot(), screenHotTitle);

        // Must exist before initUIData, which ends by calling getCorperations on it.
        authModel = new AuthModel(mContext.getApplicationContext());
        initUIData();

    }

    private void initUIData() {
        phone = getIntent().getStringExtra("phone");
        wechatOpenId = getIntent().getStringExtra("openId");
        mBind.tvPhone.setText(phone);
        // The company row stays inert until the loaded list holds more than one corporation.
        mBind.rlCompany.setClickable(false);
        mBind.rlCompany.setOnClickListener(this);
        mBind.rlJob.setOnClickListener(this);
        mBind.rlAdd.setOnClickListener(this);
        mBind.btnSubmit.setOnClickListener(this);
        mBind.btnSubmit.setVisibility(View.GONE);
        // Runs 6000 ms with 1000 ms ticks; time is the truncated quotient, so 5999 ms left gives
        // 5.
        countDownTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = millisUntilFinished / 1000;
                // applyDialog is created before the timer is started, so it is set by the first
                // tick.
                if (applyDialog.tv_time != null) {
                    String s = "(此页面将在" + time + "秒内自动关闭)";
                    SpannableStringBuilder ssb = new SpannableStringBuilder(s);
                    ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.lightgred_color));
                    // Colors index 6, the character right after the six-character prefix, which is
                    // the single digit of time; with this 6-second timer time stays below 10.
                    ssb.setSpan(span, 6, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    applyDialog.tv_time.setText(ssb);
                }
            }

            @Override
            public void onFinish() {
                applyDialog.dismiss();

                finish();
            }
        };
        mBind.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入后监听的逻辑
                if (StringUtils.isNotEmpty(s.toString()) && StringUtils.isNotEmpty(mBind.tvJobAdd.getText().toString())) {
                    mBind.btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    mBind.btnSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        Account account = SharePreferenceHelper.GetAccount(this);
        // Prefills the name from the first organizing entry of the stored account when it has a
        // non-empty account name.
        if (account != null && account.getOrganizings() != null && account.getOrganizings().size() > 0 && StringUtils.isNotEmpty(account.getOrganizings().get(0).getAccountName())) {
            mBind.etName.setText(account.getOrganizings().get(0).getAccountName());
        }
        // The reply comes back as GetCorperationsEvent, handled in onGetCorperationsEvent.
        authModel.getCorperations();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.btnSubmit:
                new InputMethodHelper().inputMethod(this);
                submitApply();
                break;
            case R.id.rlAdd:
                dismissSoftKeyboard();
                Intent intent = new Intent(this, ChoiceAddressActivity.class);
                intent.putExtra("organResp", organResp);
                intent.putExtra("projectResp", projectResp);
                // No corporation may be chosen yet, for example when the list has not loaded or
                // when several entries arrived and none was marked default; then no corpId is
                // passed.
                intent.putExtra("corpId", coorperationResp == null ? null : coorperationResp.getCorpId());
                startActivityForResult(intent, INTENT_ADDR);
                break;
            case R.id.rlJob:
                new InputMethodHelper().inputMethod(this);
                // Jobs are listed per organization, so a location must be chosen first.
                if (StringUtils.isEmpty(organId)) {
                    ToastUtil.toastShow(ApplyActivity.this, "请先选择所在地");
                    return;
                }
                // Locations picked from the department list open the department job picker; others
                // open ChoiceJobActivity, both with organId and the current job.
                if (isFromDepart) {
                    Intent intentJob1 = new Intent(ApplyActivity.this, ChoiceDepartmentJobActivity.class);
                    intentJob1.putExtra("jobResp", jobResp);
                    intentJob1.putExtra("organId", organId);
                    startActivityForResult(intentJob1, INTENT_JOB);
                    break;
                }
                Intent intentJob = new Intent(ApplyActivity.this, ChoiceJobActivity.class);
                intentJob.putExtra("jobResp", jobResp);
                intentJob.putExtra("organId", organId);
                startActivityForResult(intentJob, INTENT_JOB);
                break;
            case R.id.rlCompany:
                Intent intent1 = new Intent(ApplyActivity.this, CompanyActivity.class);
                // Passes the whole list and the current pick so CompanyActivity can mark it.
                intent1.putExtra("list", coorperationResps);
                intent1.putExtra("coorperationResp", coorperationResp);
                startActivityForResult(intent1, INTENT_COOR);
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, then location, then job, showing a toast for the first missing one; only then
     * logs a statistics event with the form fields and submits.
     */
    private void submitApply() {
        String name = mBind.etName.getText().toString();
        String msg = mBind.etMemo.getText().toString();
        String jobCompany = mBind.tvJobCompany.getText().toString();

        if (StringUtils.isEmpty(name)) {
            ToastUtil.toastShow(ApplyActivity.this, "请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(organId)) {
            ToastUtil.toastShow(ApplyActivity.this, "请选择所在地");
            return;
        }
        if (StringUtils.isEmpty(JobId)) {
            ToastUtil.toastShow(ApplyActivity.this, "请选择岗位");
            return;
        }
        // A JSONException is only printed; the event is still sent with the fields put so far.
        JSONObject attributesJson = new JSONObject();
        try {
            attributesJson.put("手机号码", phone);
            attributesJson.put("姓名", name);
            attributesJson.put("公司", jobCompany);
            attributesJson.put("岗位所在地", mBind.tvJobAdd.getText().toString());
            attributesJson.put("留言", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("申请授权-点击提交", attributesJson));
        // Hidden again by onSubmitAuthApplyEvent when the reply arrives.
        showLoading();
        authModel.submitApply(phone, name, JobId, organId, msg, wechatOpenId);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any picker that returns no data leaves every field as it was.
        if (data == null) return;
        if (requestCode == INTENT_JOB) {
            if (resultCode == RESULT_OK) {
                jobResp = (JobResp) data.getSerializableExtra("jobResp");
                mBind.tvJob.setText(jobResp.getJobName());
                JobId = jobResp.getJobId();
                // After a job pick, the submit check looks at the job text, while the name watcher
                // looks at the location text.
                if (StringUtils.isNotEmpty(mBind.etName.getText().toString()) && StringUtils.isNotEmpty(mBind.tvJob.getText().toString())) {
                    mBind.btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    mBind.btnSubmit.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == INTENT_COOR) {
            // Read whatever the result code; a null pick changes nothing.
            coorperationResp = (CoorperationResp) data.getSerializableExtra("coorperationResp");
            if (coorperationResp == null) return;
            // Flags as default only the entries whose corpId matches the pick, so the list sent to
            // CompanyActivity and the default check after submit follow it.
            for (CoorperationResp coorperationResp1 : coorperationResps) {
                if (coorperationResp1.getCorpId().equals(coorperationResp.getCorpId())) {
                    coorperationResp1.setDefault(true);
                } else {
                    coorperationResp1.setDefault(false);
                }
            }
            mBind.tvJobCompany.setText(coorperationResp.getCorpName());
            // Location and job belonged to the previous corporation, so both are cleared and
            // submit hidden; projectResp is kept.
            organResp = null;
            jobResp = null;
            mBind.tvJobAdd.setText("");
            organId = "";
            JobId = "";
            mBind.tvJob.setText("");
            mBind.btnSubmit.setVisibility(View.GONE);
        } else {
            if (data != null) {
                // Both extras overwrite the fields before the result code is checked, even for
                // codes handled by neither branch.
                organResp = (SysOrganResp) data.getSerializableExtra("organResp");
                projectResp = (SysOrganResp) data.getSerializableExtra("projectResp");
                if (organResp == null)
                    return;
                else if (resultCode == RESULT_OK) {
                    mBind.tvJobAdd.setText(organResp.getOrganName());
                    organId = organResp.getOrganId();
                    JobId = "";
                    // Only this branch updates isFromDepart, which chooses the job picker.
                    isFromDepart = organResp.isFromDepart();
                    mBind.tvJob.setText("");
                    mBind.btnSubmit.setVisibility(View.GONE);
                } else if (resultCode == 100) {
                    if (projectResp == null) return;
                    mBind.tvJobAdd.setText(projectResp.getOrganName() + "·" + organResp.getOrganName());
                    organId = projectResp.getOrganId();
                    JobId = "";
                    mBind.tvJob.setText("");
                    mBind.btnSubmit.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCorperationsEvent(GetCorperationsEvent event) {
        // what 1 shows loading, 3 hides it and toasts the message in arg4, 2 delivers the list in
        // arg3.
        switch (event.getWhat()) {
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                if (event.getArg3() == null) return;
                List<CoorperationResp> corporations = event.getArg3();
                coorperationResps.clear();
                coorperationResps.addAll(corporations);
                // A single corporation is chosen automatically, its arrow hidden and the row left
                // inert.
                if (coorperationResps.size() == 1) {
                    coorperationResp = coorperationResps.get(0);
                    coorperationResp.setDefault(true);
                    mBind.tvJobCompany.setText(corporations.get(0).getCorpName());
                    mBind.ivJobCompany.setVisibility(View.GONE);
                    mBind.rlCompany.setClickable(false);
                } else {
                    // No break, so the last entry flagged default wins; with none flagged, any
                    // earlier pick is kept, and if there is none the placeholder is shown.
                    for (CoorperationResp coorperationResp1 : coorperationResps) {
                        if (coorperationResp1.isDefault()) {
                            coorperationResp = coorperationResp1;
                            mBind.tvJobCompany.setText(coorperationResp1.getCorpName());
                        }
                    }
                    mBind.rlCompany.setClickable(true);
                    if (coorperationResp == null)
                        mBind.tvJobCompany.setText("请选择");
                    mBind.ivJobCompany.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitAuthApplyEvent(SubmitAuthApplyEvent event) {
        // Same what codes as the corporation handler; on 2, arg3 holds the new organizing record.
        switch (event.getWhat()) {
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // When no entry carries the default flag, the corporation chosen here, if any, is
                // written into the stored account as its only cooperation.
                boolean hasCoor = false;
                for (CoorperationResp coorperationResp1 : coorperationResps) {
                    if (coorperationResp1.isDefault()) {
                        hasCoor = true;
                    }

                }
                // The stored account is used without a null check from here on.
                Account account = SharePreferenceHelper.GetAccount(this);
                if (!hasCoor && coorperationResp != null) {
                    ArrayList<CoorperationResp> coorperationResps = new ArrayList<>();
                    coorperationResps.add(coorperationResp);
                    account.getUserResp().setCooperation(coorperationResps);
                }
                boolean isAudited = false;
                if (event.getArg3() != null) {
                    // The stored organizings are replaced by the returned record unless the first
                    // stored one already has audit status 1.
                    isAudited = account.getOrganizings() != null && account.getOrganizings().size() > 0 && account.getOrganizings().get(0).getAduitStatus() == 1;
                    if (!isAudited) {
                        List organizingsResps = new ArrayList<>();
                        organizingsResps.add(event.getArg3());
                        account.setOrganizings(organizingsResps);
                    }
                }
                // Saving is skipped only when some entry is flagged default and the account is
                // already audited.
                if (!hasCoor || !isAudited)
                    SharePreferenceHelper.saveAccount(this, account);
                // The dialog is made once and reused; it must exist before countDownTimer.start
                // because onTick reads it.
                if (applyDialog == null) {
                    applyDialog = new ApplyDialog(this);
                }
                applyDialog.show();
                countDownTimer.start();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored corporation id under "CORP_ID" when the screen is destroyed.
        SharePreferenceHelper.setCorpId(this, "CORP_ID", "");

    }
}
