/*
 * Creates a new schedule entry or edits an existing one, depending on whether the launch intent
 * carries a serialized details object. onCreate fills both date fields with the current time.
 * initData then overwrites the fields from the existing entry or from a passed begin date, and
 * choiceParticipant makes sure the signed-in account is in the participant list. Submit goes to
 * addSchedule or putSchedul, which validate the form and pass the comma-joined participant mobiles
 * to ScheduleModel; results come back as EventBus events whose what code 1, 2 or 3 means loading,
 * success or failure. Participant and reminder choices come back from other screens as EventBus
 * events, and the speech button appends recognized text to the content field.
 */
package com.module.operate.schedule.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.AsrCommonActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.DateUtils;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.base.view.EditDialog;
import com.base.view.datePicker.CustomDatePicker;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateScheduleAddBinding;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.mine.login.bean.Account;
import com.module.operate.schedule.bean.ScheduleDetailsResp;
import com.module.operate.schedule.bean.ScheduleParticipantResp;
import com.module.operate.schedule.event.AddScheduleEvent;
import com.module.operate.schedule.event.EbusChoiceMobile;
import com.module.operate.schedule.event.EbusChoiceRemind;
import com.module.operate.schedule.event.EditScheduleEvent;
import com.module.operate.schedule.model.ScheduleModel;
import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.view.activity.ChoiceTeamActivity;
import com.calsario.ZhuGeiIoEventParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Router path under which other modules open this screen.
 */
@Route(path = "/operate/schedule/ScheduleAddActivity")
public class ScheduleAddActivity extends AsrCommonActivity implements View.OnClickListener {
    private final static String TAG = ScheduleAddActivity.class.getSimpleName();
    /**
     * Inflated in onCreate; every form read and write goes through this binding, so it must exist
     * before initUI runs.
     */
    ActivityOperateScheduleAddBinding mBind;
    /**
     * After onCreate this holds at least one entry, because choiceParticipant adds the current
     * account when it is absent; both submit methods read index 0 relying on that.
     */
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>();
    private EditDialog mEditDialog;
    private PopupWindow popAsrWindow;
    /**
     * The first picker edits the start field and the second edits the end field.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2;
    private ScheduleModel scheduleModel;
    /**
     * Only initData sets this to 1, when a details object is passed; onClick uses it to choose
     * between adding and editing.
     */
    private int type = 0;  //0  新增 1  修改
    private ScheduleDetailsResp schedulDetailsResp;
    /**
     * Optional day-format date string from the caller, used to preset the start time.
     */
    private String benginDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then placed into the base activity's center container.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_schedule_add, null, false);
        setCenterView(mBind.getRoot());
        scheduleModel = new ScheduleModel(mContext.getApplicationContext());
        // Order matters: initUI sets both date fields to now before initData reads the end field,
        // and choiceParticipant runs last so it sees participants loaded from an existing entry
        // instead of adding the current user twice.
        initUI();
        initData();
        choiceParticipant();
    }

    private void initData() {
        // A non-null value switches the screen into edit mode.
        schedulDetailsResp = (ScheduleDetailsResp) getIntent().getSerializableExtra("resp");
        benginDate = getIntent().getStringExtra("benginDate");
        if (schedulDetailsResp != null) {
            screenHotTitle = "修改日程";
            setHeaderTitle(screenHotTitle);
            mBind.tvStartDate.setText(schedulDetailsResp.getBeginDate());
            mBind.tvEndDate.setText(schedulDetailsResp.getEndDate());
            // A stored reminder of "无" or an empty one shows as no reminder; any other value is
            // turned into display text by DateUtils relative to the begin date. The reminder value
            // must not be null here.
            if (schedulDetailsResp.getScheduleRemind().equals("无") || schedulDetailsResp.getScheduleRemind().equals("")) {
                mBind.tvRemind.setText("不提醒");
            } else {
                mBind.tvRemind.setText(DateUtils.getReminDateRemind(schedulDetailsResp.getScheduleRemind(), schedulDetailsResp.getBeginDate()));
            }
            mBind.etMemo.setText(schedulDetailsResp.getRemark());
            mBind.etSchedule.setText(schedulDetailsResp.getScheduleContent());
            type = 1;
            if (schedulDetailsResp.getParticipant() != null) {
                // Each participant is copied into a TaskRelevantResp, the type that the team
                // chooser and the submit methods work with.
                for (ScheduleParticipantResp participant : schedulDetailsResp.getParticipant()) {
                    TaskRelevantResp resp = new TaskRelevantResp();
                    resp.setAccountId(participant.getAccountId());
                    resp.setName(participant.getName());
                    resp.setMobile(participant.getMobile());
                    resp.setPhoto(participant.getPhoto());
                    participantResps.add(resp);
                }
            }
            // One participant shows the "only myself" wording; otherwise the count is shown with a
            // suffix, so 3 shows "3人参与". choiceParticipant recomputes this label later.
            if (participantResps.size() == 1) {
                mBind.tvSum.setText("仅自己1人");
            } else {
                mBind.tvSum.setText(participantResps.size() + "人参与");
            }
        }
        if (StringUtils.isNotEmpty(benginDate)) {
            // Compares at day precision against the end field, which is either now or the entry's
            // end. If the days match, both fields get the end value; otherwise start becomes the
            // start of the passed day in the time pattern. Either way setDefaultDate may then push
            // the end out.
            if (DateUtils.getLongDateString(benginDate, DateUtils.DATE_FORMAT_DAY) == DateUtils.getLongDateString(mBind.tvEndDate.getText().toString(), DateUtils.DATE_FORMAT_DAY)) {
                setDefaultDate(mBind.tvEndDate.getText().toString(), mBind.tvEndDate.getText().toString());
            } else {
                setDefaultDate(DateUtils.phpToString(DateUtils.getLongDateString(benginDate, DateUtils.DATE_FORMAT_DAY) + "", DateUtils.DATE_FORMAT_TIME2), mBind.tvEndDate.getText().toString());
            }
        }

    }

    private void setDefaultDate(String benginDate, String endDate) {
        String endData;
        long longDateString = DateUtils.getLongDateString(benginDate, DateUtils.DATE_FORMAT_TIME2);
        // Midnight of today: the current timestamp is formatted as a day string and parsed back in
        // the time pattern.
        long currentlongDate = DateUtils.getLongDateString(DateUtils.phpToString(DateUtils.getCurrentDate() + "", DateUtils.DATE_FORMAT_DAY), DateUtils.DATE_FORMAT_TIME2);
        long end = DateUtils.getLongDateString(endDate, DateUtils.DATE_FORMAT_TIME2);
        // The end is moved only when start is today or later and end is no more than an hour after
        // start. For example, start 10:00 and end 10:30 give end 11:00, while end 12:00 is kept. A
        // start before today always keeps the given end.
        if (longDateString >= currentlongDate && longDateString + 60 * 60 >= end) {
            endData = DateUtils.phpToString((DateUtils.getLongDateString(benginDate, DateUtils.DATE_FORMAT_TIME2) + 60 * 60) + "", DateUtils.DATE_FORMAT_TIME2);
        } else {
            endData = endDate;
        }
        mBind.tvStartDate.setText(benginDate);
        mBind.tvEndDate.setText(endData);
    }

    private void initUI() {
        screenHotTitle = "新建日程";
        setHeaderTitle(screenHotTitle);
        // If any schedule text has been typed, ask before discarding it; otherwise close right
        // away.
        setHeaderLeftClick(v -> {
            dismissSoftKeyboard(mActivity);
            if (mBind.etSchedule.getText().length()>0) {
                isFinish();
            }else{
                finish();
            }
        });
        mBind.rlStartDate.setOnClickListener(this);
        mBind.rlEndDate.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        mBind.ivSpeech.setSelected(false);
        mBind.ivSpeech.setOnClickListener(this);
        mBind.rlRemind.setOnClickListener(this);
        mBind.rlParticipant.setOnClickListener(this);
        initDatePicker();
    }

    private void addSchedule() {
        String content = mBind.etSchedule.getText().toString();
        // The fields hold minute precision; ":00" adds seconds for the request.
        String beginDate = mBind.tvStartDate.getText().toString() + ":00";
        String endDate = mBind.tvEndDate.getText().toString() + ":00";
        String memo = mBind.etMemo.getText().toString();
        // DateUtils turns the reminder display text into a value relative to the begin date; here
        // this happens before validation.
        String remind = DateUtils.getReminBeforeDate(mBind.tvRemind.getText().toString(), beginDate);
        if (StringUtils.isEmpty(content)) {
            ToastUtil.toastShow(this, "请输入日程内容");
            // Each early return re-enables submit, because onClick disabled it before calling this
            // method.
            mBind.tvSubmit.setEnabled(true);
            return;
        }
        // Compared as minute timestamps, so an equal start and end passes.
        if (DateUtils.phpToStemp(beginDate, "yyyy-MM-dd HH:mm") > DateUtils.phpToStemp(endDate, "yyyy-MM-dd HH:mm")) {
            ToastUtil.toastShow(this, "结束时间不能小于开始时间");
            mBind.tvSubmit.setEnabled(true);
            return;
        }
        // Mobiles are joined with commas, so two participants give "a,b". Index 0 is read without
        // a check, relying on the list never being empty.
        StringBuffer sb = new StringBuffer();
        sb.append(participantResps.get(0).getMobile());
        for (int i = 1; i < participantResps.size(); i++) {
            sb.append(",");
            sb.append(participantResps.get(i).getMobile());
        }
        // A failed put is only printed; the analytics event is sent regardless.
        JSONObject params = new JSONObject();
        try {
            params.put("日程名称", content);
            params.put("开始时间", beginDate);
            params.put("结束时间", endDate);
            params.put("提醒", remind);
            params.put("参与人员", sb.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-创建任务-点击确定", params));
        // The model reports progress through AddScheduleEvent, which onAddScheduleEvent handles.
        scheduleModel.addSchedule(content, beginDate, endDate, remind, sb.toString(), memo, "1");
    }

    /**
     * Edit path. It validates like addSchedule, but the dates are sent without an appended seconds
     * part, the reminder is computed after validation, the loaded entry's id is sent, and no
     * analytics event is recorded.
     */
    private void putSchedul() {
        String content = mBind.etSchedule.getText().toString();
        String beginDate = mBind.tvStartDate.getText().toString();
        String endDate = mBind.tvEndDate.getText().toString();
        String memo = mBind.etMemo.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.toastShow(this, "请输入日程内容");
            mBind.tvSubmit.setEnabled(true);
            return;
        }
        if (DateUtils.phpToStemp(beginDate, "yyyy-MM-dd HH:mm") > DateUtils.phpToStemp(endDate, "yyyy-MM-dd HH:mm")) {
            ToastUtil.toastShow(this, "结束时间不能小于开始时间");
            mBind.tvSubmit.setEnabled(true);
            return;
        }
        String remind = DateUtils.getReminBeforeDate(mBind.tvRemind.getText().toString(), beginDate);
        StringBuffer sb = new StringBuffer();
        sb.append(participantResps.get(0).getMobile());
        for (int i = 1; i < participantResps.size(); i++) {
            sb.append(",");
            sb.append(participantResps.get(i).getMobile());
        }
        // The outcome arrives as an EditScheduleEvent.
        scheduleModel.editSchedule(schedulDetailsResp.getId(), content, beginDate, endDate, remind, sb.toString(), memo);
    }

    @Override
    public void onBackPressed() {
        dismissSoftKeyboard(this);
        if (mBind.etSchedule.getText().length()>0) {
            isFinish();
        }else{
            this.finish();
        }
    }

    /**
     * One dialog is created and reused; its text and listeners are set again on each call. The
     * right button closes the screen, and the left button only closes the dialog.
     */
    private void isFinish() {
        if (this.mEditDialog == null) {
            this.mEditDialog = new EditDialog(this);
        }
        this.mEditDialog.show();
        this.mEditDialog.left_button.setOnClickListener(view -> {
            this.mEditDialog.dismiss();
        });
        this.mEditDialog.tv.setText("是否放弃已编辑的内容？");
        this.mEditDialog.right_button.setOnClickListener(view -> {
            finish();
            this.mEditDialog.dismiss();
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivSpeech:
                // Permissions are requested first; 0 is passed on to the dialog shown if they are
                // denied.
                checkPermissions(0);
                break;
            case R.id.tvSubmit:
                // Disabled to block repeated taps until a failed validation, or an add or edit
                // event with what 2 or 3, enables it again.
                mBind.tvSubmit.setEnabled(false);
                if (type == 0) {
                    addSchedule();
                } else {
                    putSchedul();
                }
                break;
            case R.id.rlRemind:
                Intent remindIntent = new Intent(this, ScheduleRemindActivity.class);
                // The current reminder text is passed so the reminder screen can mark it; the
                // choice comes back as an EbusChoiceRemind event.
                remindIntent.putExtra("choice", mBind.tvRemind.getText().toString());
                startActivity(remindIntent);
                break;
            case R.id.rlStartDate:
                String startData = mBind.tvStartDate.getText().toString();
                // The picker opens on the field's current value.
                customDatePicker1.show(startData);
                break;
            case R.id.rlEndDate:
                String endData = mBind.tvEndDate.getText().toString();
                customDatePicker2.show(endData);
                break;
            case R.id.rlParticipant:
                Intent intent = new Intent(this, ChoiceTeamActivity.class);
                // The current list goes to the team chooser; the new selection comes back as an
                // EbusChoiceMobile event, not as an activity result.
                intent.putExtra("participant", participantResps);
                intent.putExtra("title", "选择联系人");
                startActivity(intent);
        }
    }

    /**
     * Partial results are stored by their "sn" field. Once the last piece arrives, all stored pieces
     * are joined in map key order and appended to the existing schedule text, with the cursor moved
     * to the end.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A piece with an sn already in the map replaces the earlier piece instead of adding
        // another.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        // Text is applied only on the final piece and only when the joined text is non-empty; that
        // is also where the speech icon is reset.
        if (mIatLast && StringUtils.isNotEmpty(resultBuffer.toString())) {
            mBind.ivSpeech.setSelected(false);
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                // Recognized text is appended to what is already typed, not put in its place.
                mBind.etSchedule.setText(mBind.etSchedule.getText() + resultBuffer.toString());
                mBind.etSchedule.setSelection(mBind.etSchedule.getText().length());
            }
        }
        // The popup closes on the final piece even when no text was produced; its dismiss listener
        // cancels the recognizer.
        if (popAsrWindow != null && mIatLast) {
            popAsrWindow.dismiss();
        }
    }

    /**
     * In translation mode this only checks that both translated and source text could be parsed
     * and shows a hint if either is empty; the form is not changed.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.toastShow(this, "解析结果失败，请确认是否已允许语音权限");
        }
    }

    /**
     * Set on every onResult before the result is handled, so printResult knows whether the current
     * piece is the final one.
     */
    private boolean mIatLast;

    /**
     * Passed to startListening in asrSpeech; results go to printResult or printTransResult
     * depending on the translate flag.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onResult(final RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // Must be stored before the print call, because printResult reads it.
            mIatLast = isLast;
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            // Any recognizer error shows the permission hint and closes the popup, and closing it
            // cancels listening.
            ToastUtils.showLong(mContext,"解析结果失败，请确认是否已允许语音权限");
            if (popAsrWindow != null) {
                popAsrWindow.dismiss();
            }

        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * A popup of full width and fixed height 150 is shown under the anchor. It is built once and
     * reused, and its dismiss listener cancels recognition and clears the icon state, so closing
     * it by touching outside also stops listening.
     */
    private void popAsrWindow(View v) {
        View loadingLayout;
        if (popAsrWindow == null) {
            WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            loadingLayout = layoutInflater.inflate(R.layout.layout_common_ai_asr_popview, null);
            popAsrWindow = new PopupWindow(loadingLayout, WindowManager.LayoutParams.MATCH_PARENT, 150, true);
            popAsrWindow.setFocusable(true);
            popAsrWindow.setOutsideTouchable(true);
            popAsrWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIat.cancel();
                    mBind.ivSpeech.setSelected(false);
                }
            });
            popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
            popAsrWindow.showAsDropDown(v, 0, 0);
        }
        // These lines run on every call, so later calls show the existing window again.
        popAsrWindow.setFocusable(true);
        popAsrWindow.setOutsideTouchable(true);
        popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
        popAsrWindow.showAsDropDown(v, 0, 0);
    }

    private void initDatePicker() {
        //获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        mBind.tvStartDate.setText(now);
        mBind.tvEndDate.setText(now);
        // A start picked here goes through setDefaultDate, so the end may move to one hour after
        // it. An end is written directly, and the order of the two is checked only on submit.
        customDatePicker1 = new CustomDatePicker(this, date -> setDefaultDate(date, mBind.tvEndDate.getText().toString()), "2017-01-01 00:00", "2099-01-01 00:00");
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(true);
        customDatePicker2 = new CustomDatePicker(this, date -> mBind.tvEndDate.setText(date), "2017-01-01 00:00", "2099-01-01 00:00");
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);
    }

    /**
     * Adds the current account to the participant list if it is missing, then refreshes the count
     * label. Runs from onCreate and after each participant selection event.
     */
    private void choiceParticipant() {
        boolean b = false;
        Account account = SharePreferenceHelper.GetAccount(this);
        if (participantResps != null) {
            for (TaskRelevantResp response : participantResps) {
                // Matched by the user's account id; the stored account is read without a null
                // check.
                if (response.getAccountId().equals(account.getUserResp().getAccountId())) {
                    b = true;
                    break;
                }

            }
        }
        if (!b) {
            TaskRelevantResp relevantResp = new TaskRelevantResp();
            // The added entry takes its id and name from the first organizing record, but its
            // photo and mobile from the user record.
            relevantResp.setAccountId(account.getOrganizings().get(0).getAccountId());
            relevantResp.setName(account.getOrganizings().get(0).getAccountName());
            relevantResp.setPhoto(account.getUserResp().getPhoto());
            relevantResp.setMobile(account.getUserResp().getMobile());
            participantResps.add(relevantResp);
        }
        if (participantResps.size() == 1) {
            mBind.tvSum.setText("仅自己1人");
        } else {
            mBind.tvSum.setText(participantResps.size() + "人参与");
        }
    }

    @Subscribe
    public void getEbusChoiceMobile(EbusChoiceMobile choiceMobile) {
        if (choiceMobile != null) {
            ArrayList<TaskRelevantResp> participantResps = choiceMobile.getParticipantResps();
            this.participantResps.clear();
            // The contents are copied into the existing list, so the field keeps its reference.
            this.participantResps.addAll(participantResps);
            choiceParticipant();
        }
    }

    @Subscribe
    public void getEbusChoiceRemind(EbusChoiceRemind remind) {
        if (remind != null) {
            String choiceContent = remind.getChoiceContent();
            mBind.tvRemind.setText(choiceContent);
        }
    }

    /**
     * Needs a network connection. Earlier pieces are cleared before listening starts, so a new
     * session does not mix in old text; the start call's return code is kept in ret.
     */
    private void asrSpeech() {
        if (NetworkUtil.isConnect(this)) {
            mBind.ivSpeech.setSelected(true);
            FlowerCollector.onEvent(this, "iat_ScheduleAddActivity");
            // 设置参数
            setParam();
            // 开始听写
            mIatResults.clear();
            ret = mIat.startListening(mRecognizerListener);
            popAsrWindow(mBind.ivSpeech);
        } else {
            ToastUtil.toastShow(this, "网络出了点小差哦，请检查您的网络");
        }
    }

    /**
     * The parameter hides the type field and is only passed on to the denial dialog.
     */
    private void checkPermissions(int type) {
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission
                .request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                    // With several permissions requested, RxPermissions emits true only when all
                    // of them are granted.
                    if (granted) {
                        asrSpeech();
                    } else {
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, type);
                    }
                });
    }

    /**
     * Delivered on the main thread. A what of 1 shows loading, 2 means success and 3 means failure
     * with a message in arg4; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddScheduleEvent(AddScheduleEvent data) {
        switch (data.getWhat()) {
            case 1: {
                showLoading();
            }
            break;
            case 2: {
                hideLoading();
                mBind.tvSubmit.setEnabled(true);
                JSONObject params = new JSONObject();
                try {
                    params.put("日程名称", mBind.etSchedule.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-创建日程-日程创建成功", params));

                ToastUtils.showLong(mContext, "添加日程成功");
                // Adding returns RESULT_OK, while editing returns RESULT_CANCELED, so the caller
                // can tell the two apart.
                setResult(RESULT_OK);
                finish();
            }
            break;
            case 3: {
                hideLoading();
                mBind.tvSubmit.setEnabled(true);
                ToastUtils.showLong(mContext, data.getArg4());
            }
            break;
        }
    }

    /**
     * Same what codes as onAddScheduleEvent, but success records no analytics event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditScheduleEvent(EditScheduleEvent data) {
        switch (data.getWhat()) {
            case 1: {
                showLoading();
            }
            break;
            case 2: {
                hideLoading();
                mBind.tvSubmit.setEnabled(true);
                ToastUtils.showLong(mContext, "修改日程成功");
                setResult(RESULT_CANCELED);
                finish();
            }
            break;
            case 3: {
                hideLoading();
                mBind.tvSubmit.setEnabled(true);
                ToastUtils.showLong(mContext, data.getArg4());
            }
            break;
        }
    }

}
