/*
 * Creates or edits one schedule entry. The form starts with both times set to now. When a
 * SchedulDetailsResp arrives in the "resp" extra, the form is filled from it and switches to
 * update mode. Start and end times come from two CustomDatePicker dialogs, the reminder label
 * comes from ScheduleRemindActivity, and participant mobile numbers come from ChoiceTeamActivity,
 * with the signed-in account's number added whenever it is missing. Voice input through the
 * inherited recognizer appends recognized text to the content field. On submit, the input is
 * checked and SchedulModel sends an add or update request, whose listener closes the screen on
 * success.
 */
package com.ralvotra.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.listener.OnSuccessListener;
import com.base.util.DateUtils;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.datePicker.CustomDatePicker;
import com.evlenor.propertybi.R;
import com.ralvotra.entity.SchedulDetailsResp;
import com.ralvotra.entity.ScheduleParticipantResp;
import com.ralvotra.model.SchedulModel;
import com.home.activity.AsrCommonActivity;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.Account;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 文 件 名:  ScheduleAddActivity
 * 描    述:  新建日程
 *
 */
public class ScheduleAddActivity extends AsrCommonActivity implements View.OnClickListener {
    private TextView mTitle;
    private TextView mSubmit;
    private View fake_status_bar;
    private ImageView mBack;
    private TextView mTextStartDate;
    private TextView mTextEndDate;
    private RelativeLayout mStartDate;
    private RelativeLayout mEnddata;
    private CustomDatePicker customDatePicker1;
    private CustomDatePicker customDatePicker2;
    /**
     * Optional "benginDate" intent extra; when non-empty, initDate uses it to choose the initial
     * start and end times.
     */
    private String benginDate;

    private PopupWindow popAsrWindow;
    private ImageView mImgSpeech;
    /**
     * Last isLast flag from the recognizer; printResult writes text into the form and closes the
     * popup only once this is true.
     */
    private boolean mAsrLast;

    private RelativeLayout mRemindChoice;
    private TextView mTxtRemind;
    private EditText mScheduleContent;
    private EditText mMemo;
    private SchedulModel model;
    private static final String TAG = "ScheduleAddActivity";
    /**
     * Request codes used by onActivityResult to tell the participant picker's result from the
     * reminder picker's result.
     */
    private static final int INTENT_CHOICETEAM = 2;
    private static final int INTENT_REMIN = 1;
    private EditDialog mEditDialog;
    /**
     * 创建0   编辑1
     */
    private int type = 0;
    private SchedulDetailsResp schedulDetailsResp;
    /**
     * Participant mobile numbers, in the order they will be comma-joined for the request;
     * choiceParticipant keeps at least one entry in it.
     */
    private ArrayList<String> participantResps;
    private TextView mChoiceMemberSum;
    private RelativeLayout mChoiceTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: prepareView binds the views, creates participantResps and sets
        // both times to now. initDate can then overwrite those times and fill the list.
        // choiceParticipant then adds the user's own number, and the title is read last so it
        // reflects the edit title.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.schedule_add_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(ScheduleAddActivity.this, fake_status_bar, null);
        changeBar();
        initDate();
        choiceParticipant();
        screenHotTitle = mTitle.getText().toString();
    }

    private void initDate() {
        // Edit mode is signalled only by a non-null "resp" extra; without it, type stays 0 and
        // submit creates a new entry.
        schedulDetailsResp = (SchedulDetailsResp) getIntent().getSerializableExtra("resp");
        benginDate = getIntent().getStringExtra("benginDate");
        if (schedulDetailsResp != null) {
            mTitle.setText("修改日程");
            mTextStartDate.setText(schedulDetailsResp.getBeginDate());
            mTextEndDate.setText(schedulDetailsResp.getEndDate());
            // A stored reminder of "无" or an empty string shows as the no-reminder label. Any
            // other value is turned into a label by DateUtils, relative to the begin date.
            if (schedulDetailsResp.getScheduleRemind().equals("无") || schedulDetailsResp.getScheduleRemind().equals("")) {
                mTxtRemind.setText("不提醒");
            } else {
                mTxtRemind.setText(DateUtils.getReminDateRemind(schedulDetailsResp.getScheduleRemind(), schedulDetailsResp.getBeginDate()));
            }
            mMemo.setText(schedulDetailsResp.getRemark());
            mScheduleContent.setText(schedulDetailsResp.getScheduleContent());
            type = 1;
            if (schedulDetailsResp.getParticipant() != null) {
                for (ScheduleParticipantResp resp : schedulDetailsResp.getParticipant()) {
                    // Existing participants are loaded here before choiceParticipant runs, so the
                    // user's own number is added only when it is not already among them.
                    participantResps.add(resp.getMobile());
                }
            }
            if (participantResps.size() == 1) {
                mChoiceMemberSum.setText("仅自己1人");
            } else {
                mChoiceMemberSum.setText(participantResps.size() + "人参与");
            }

        }

        // Both values are parsed at day precision, so only the calendar day is compared. When the
        // requested day equals the day shown as end time, the end time is used as the start and
        // setDefaultDate may push the end an hour later. Otherwise the requested day is converted
        // into the full time format and used as the start.
        if (StringUtils.isNotEmpty(benginDate)) {
            long longStartData = DateUtils.getLongDateString(benginDate, DateUtils.DATE_FORMAT_DAY);
            long longBeginData = DateUtils.getLongDateString(mTextEndDate.getText().toString(), DateUtils.DATE_FORMAT_DAY);
            if (longStartData == longBeginData) {
                setDefaultDate(mTextEndDate.getText().toString(), mTextEndDate.getText().toString());
            } else {
                setDefaultDate(DateUtils.phpToString(DateUtils.getLongDateString(benginDate, DateUtils.DATE_FORMAT_DAY) + "", DateUtils.DATE_FORMAT_TIME2), mTextEndDate.getText().toString());
            }
        }

    }

    /**
     * 设置默认时间  开始时间和结束时间一致,相差时间一小时
     *
     * @param benginTime
     * @param endTime
     */
    private void setDefaultDate(String benginTime, String endTime) {
        // The start is compared against a threshold built from the current date formatted at day
        // precision. Only starts at or after that threshold get their end adjusted.
        long longStartData = DateUtils.getLongDateString(benginTime, DateUtils.DATE_FORMAT_TIME2);
        long longBeginData = DateUtils.getLongDateString(DateUtils.phpToString(DateUtils.getCurrentDate() + "", DateUtils.DATE_FORMAT_DAY), DateUtils.DATE_FORMAT_TIME2);
        long longEndData = DateUtils.getLongDateString(endTime, DateUtils.DATE_FORMAT_TIME2);

        if (longStartData >= longBeginData) {
            // Example: if start parses to S and end to S+1800, then S+3600 >= S+1800, so the end
            // is rewritten to S+3600 formatted back as text. An end already at least 60*60 past
            // the start is kept.
            if ((longStartData + 60 * 60) >= longEndData) {
                endTime = DateUtils.phpToString((DateUtils.getLongDateString(benginTime, DateUtils.DATE_FORMAT_TIME2) + 60 * 60) + "", DateUtils.DATE_FORMAT_TIME2);
            }
        }
        // Both fields are always written, so a start picked in the dialog takes effect even when
        // the end is left unchanged.
        mTextStartDate.setText(benginTime);
        mTextEndDate.setText(endTime);
    }

    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("新建日程");
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        mTextStartDate = (TextView) findViewById(R.id.text_start_data);
        mTextEndDate = (TextView) findViewById(R.id.text_end_data);
        mChoiceMemberSum = (TextView) findViewById(R.id.text_sum);
        mStartDate = (RelativeLayout) findViewById(R.id.rl_start_data);
        mStartDate.setOnClickListener(this);
        mEnddata = (RelativeLayout) findViewById(R.id.rl_end_data);
        mEnddata.setOnClickListener(this);
        mSubmit = (TextView) findViewById(R.id.txt_submit);
        mSubmit.setOnClickListener(this);
        mImgSpeech = (ImageView) findViewById(R.id.img_speech);
        mImgSpeech.setSelected(false);
        mImgSpeech.setOnClickListener(this);
        mRemindChoice = (RelativeLayout) findViewById(R.id.rl_remind);
        mRemindChoice.setOnClickListener(this);
        mChoiceTeam = (RelativeLayout) findViewById(R.id.rl_participant);
        mChoiceTeam.setOnClickListener(this);
        mTxtRemind = (TextView) findViewById(R.id.txt_remind);
        mScheduleContent = (EditText) findViewById(R.id.edit_schedule);
        mMemo = (EditText) findViewById(R.id.edit_memo);
        participantResps = new ArrayList<>();
        // The model reports each request through the two listeners below; code 0 counts as success
        // and any other code shows a failure toast.
        model = new SchedulModel(this);
        model.onSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (code == 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("日程名称", mScheduleContent.getText().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logs a creation-success statistics event with the schedule content before
                    // closing the screen.
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-日程管理-创建日程-日程创建成功", jsonObject));
                    ToastUtil.toastShow(ScheduleAddActivity.this, "添加日程成功");
                    // The caller receives RESULT_OK after an add, but RESULT_CANCELED after a
                    // successful update in the other listener.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShow(ScheduleAddActivity.this, "添加失败");
                }
            }
        });
        model.onUpdateSuccessListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                if (code == 0) {
                    ToastUtil.toastShow(ScheduleAddActivity.this, "修改日程成功");
                    setResult(RESULT_CANCELED);
                    finish();
                } else {
                    ToastUtil.toastShow(ScheduleAddActivity.this, "修改失败");
                }
            }
        });

        // Runs last because the date pickers and the initial "now" texts are set on the already
        // bound time views.
        initDatePicker();
    }

    /**
     * 新建日程
     */
    private void addSchedul() {
        String scheduleContent = mScheduleContent.getText().toString();
        // The picker text has minute precision, so ":00" is appended to send seconds. The reminder
        // value below is then derived from this extended begin string.
        String beginDate = mTextStartDate.getText().toString() + ":00";
        String endDate = mTextEndDate.getText().toString() + ":00";
        String remark = mMemo.getText().toString();
        String scheduleRemind = DateUtils.getReminBeforeDate(mTxtRemind.getText().toString(), beginDate);

        // Checks run in this order: an empty content stops first, then a start later than the end.
        // Equal start and end times pass.
        if (StringUtils.isEmpty(scheduleContent)) {
            ToastUtil.toastShow(this, "请输入日程内容");
        } else if (DateUtils.phpToStemp(beginDate, "yyyy-MM-dd HH:mm") > DateUtils.phpToStemp(endDate, "yyyy-MM-dd HH:mm")) {
            ToastUtil.toastShow(this, "结束时间不能小于开始时间");
        } else {
            StringBuffer participant = new StringBuffer();
            // get(0) is safe because choiceParticipant always leaves the current user's number in
            // the list. Example: ["a","b"] joins to "a,b".
            participant.append(participantResps.get(0));
            for (int i = 1; i < participantResps.size(); i++) {
                participant.append(",");
                participant.append(participantResps.get(i));
            }

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("日程名称", scheduleContent);
                jsonObject.put("开始时间", beginDate);
                jsonObject.put("结束时间", endDate);
                jsonObject.put("提醒", scheduleRemind);
                jsonObject.put("参与人员", participant.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Records a confirm-click statistics event with the submitted fields before the
            // network request; the model's listener handles the result.
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-创建任务-点击确定", jsonObject));
            model.addSchedul(scheduleContent, beginDate, endDate, scheduleRemind, participant.toString(), remark, "1");
        }
    }

    /**
     * 编辑日程
     */
    private void putSchedul() {
        String scheduleContent = mScheduleContent.getText().toString();
        // Unlike addSchedul, the begin and end texts are used as shown, and the reminder value is
        // computed only after the checks pass.
        String beginDate = mTextStartDate.getText().toString();
        String endDate = mTextEndDate.getText().toString();
        String remark = mMemo.getText().toString();



        if (StringUtils.isEmpty(scheduleContent)) {
            ToastUtil.toastShow(this, "请输入日程内容");
        } else if (DateUtils.phpToStemp(beginDate, "yyyy-MM-dd HH:mm") > DateUtils.phpToStemp(endDate, "yyyy-MM-dd HH:mm")) {
            ToastUtil.toastShow(this, "结束时间不能小于开始时间");
        } else {
            String scheduleRemind = DateUtils.getReminBeforeDate(mTxtRemind.getText().toString(), beginDate);
            StringBuffer participant = new StringBuffer();
            participant.append(participantResps.get(0));
            for (int i = 1; i < participantResps.size(); i++) {
                participant.append(",");
                participant.append(participantResps.get(i));
            }
            // The update targets the id of the SchedulDetailsResp received at start-up; putSchedul
            // is reached only when that object is non-null, because type is 1.
            model.putSchedul(schedulDetailsResp.getId(), scheduleContent, beginDate, endDate, scheduleRemind, participant.toString(), remark);
        }

    }

    @Override
    public void onBackPressed() {
        dismissSoftKeyboard(this);
        // A confirmation dialog appears only when the content field has text; memo or time edits
        // alone do not trigger it.
        if (mScheduleContent.getText().length() > 0) {
            isFinish();
        } else {
            finish();
        }
    }

    /**
     * 退出弹框
     */
    private void isFinish() {
        // The dialog is created once and reused, but its texts and button listeners are set again
        // on every call.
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
        String title = "是否放弃已编辑的内容？";
        mEditDialog.tv.setText(title);
        mEditDialog.right_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button confirms discarding and closes the activity; the left button
                // only closes the dialog.
                finish();
                mEditDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                // type is 0 for create and 1 once initDate has loaded an existing entry.
                if (type == 0) {
                    addSchedul();
                } else {
                    putSchedul();
                }
                break;
            case R.id.img_back:
                dismissSoftKeyboard(this);
                if (mScheduleContent.getText().length() > 0) {
                    isFinish();
                } else {
                    finish();
                }
                break;
            case R.id.rl_remind:
                Intent intent = new Intent(this, ScheduleRemindActivity.class);
                intent.putExtra("choice", mTxtRemind.getText().toString());
                startActivityForResult(intent, INTENT_REMIN);
                break;
            case R.id.img_speech:
                // Voice input starts only after the permission check succeeds, through
                // onSuccPermissionsResult, which calls asrSpeech.
                checkPermissions(asrPermissions);
                break;
            case R.id.rl_start_data:
                // Each picker opens at the time currently shown, so it reflects any earlier
                // change.
                String startData = mTextStartDate.getText().toString();
                customDatePicker1.show(startData);
                break;
            case R.id.rl_end_data:
                String endData = mTextEndDate.getText().toString();
                customDatePicker2.show(endData);
                break;
            case R.id.rl_participant:
                Intent intent1 = new Intent(this, ChoiceTeamActivity.class);
                // The current list goes to the team picker, which returns the full new selection
                // in onActivityResult.
                intent1.putExtra("participant", participantResps);
                startActivityForResult(intent1, INTENT_CHOICETEAM);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResumeCheckPermission(boolean isNeedCheck) {

    }

    @Override
    protected void onSuccPermissionsResult() {
        asrSpeech();
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            // Any recognizer error shows a permission hint and closes the popup; the popup's
            // dismiss listener then cancels recognition and resets the mic icon.
            ToastUtil.toastShow(ScheduleAddActivity.this, "解析结果失败，请确认是否已允许语音权限");
            if (popAsrWindow != null) {
                popAsrWindow.dismiss();
            }
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // Saved before parsing so that printResult can tell whether this is the final segment.
            mAsrLast = isLast;

            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }

        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void printResult(RecognizerResult results) {
        // Each partial result is stored under its "sn" field in the inherited mIatResults map, so
        // a repeated sn replaces its earlier text. The displayed text joins every stored segment
        // in the map's key iteration order.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }


        // Text is appended to the existing content only on the last segment and only when it is
        // non-empty; partial segments are just stored in the map.
        if (mAsrLast && StringUtils.isNotEmpty(resultBuffer.toString())) {
            mImgSpeech.setSelected(false);
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                mScheduleContent.setText(mScheduleContent.getText() + resultBuffer.toString());
                mScheduleContent.setSelection(mScheduleContent.getText().length());
            }
        }
        // The popup closes on the final segment even when no text was recognized.
        if (mAsrLast && popAsrWindow != null) {
            popAsrWindow.dismiss();
        }
    }

    private void printTransResult(RecognizerResult results) {
        // Only checks that both the translated ("dst") and source ("src") parts are present;
        // nothing is written into the form.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.toastShow(this, "解析结果失败，请确认是否已允许语音权限");
        }
    }

    /***
     * 语音波浪框
     *
     * @param parent
     */

    private void popAsrWindow(View parent) {
        // The popup is built once; its dismiss listener cancels the inherited recognizer mIat and
        // deselects the mic icon, whether the popup closes on its own, by an outside touch or from
        // code.
        if (null == popAsrWindow) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popWindowView = inflater.inflate(R.layout.asr_popview, null);
            // Full width and a height of 150 pixels, anchored under the mic icon.
            popAsrWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, 150, true);
            popAsrWindow.setFocusable(true);
            popAsrWindow.setOutsideTouchable(true);
            popAsrWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIat.cancel();
                    mImgSpeech.setSelected(false);
                }
            });
            popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
            popAsrWindow.showAsDropDown(parent, 0, 0);
        }
        popAsrWindow.setFocusable(true);
        popAsrWindow.setOutsideTouchable(true);
        popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
        popAsrWindow.showAsDropDown(parent, 0, 0);
    }

    private void initDatePicker() {
        // Both times start as now, at minute precision in the same "yyyy-MM-dd HH:mm" form the
        // pickers return, so the texts can be passed straight back to show().
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        mTextStartDate.setText(now);
        mTextEndDate.setText(now);
        //开始日期选择器
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // A new start goes through setDefaultDate, which can move the end so that it stays
                // at least 60*60 after the start.
                setDefaultDate(time, mTextEndDate.getText().toString());
            }
        }, "2017-01-01 00:00", "2099-01-01 00:00");
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.setIsLoop(true);

        //结束日期选择器
        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // A new end is stored as picked, without adjustment; submit checks that it is not
                // before the start.
                mTextEndDate.setText(time);

            }
        }, mTextStartDate.getText().toString(), "2099-01-01 00:00");

        customDatePicker2.showSpecificTime(true);
        customDatePicker2.setIsLoop(true);
    }

    /**
     * 显示日程参与人
     */
    private void choiceParticipant() {
        // Reads the signed-in account from preferences; its mobile number identifies the current
        // user in the list.
        Account account = SharePreferenceHelper.GetAccount(this);
        boolean flag = false;
        if (participantResps != null) {
            for (String participant : participantResps) {
                // The loop stops at the first match, so flag is true only when the user's number
                // is already in the list; an empty list leaves flag false.
                if (participant.equals(account.getUserResp().getMobile())) {
                    flag = true;
                    break;
                } else {
                    flag = false;
                }
            }
            if (!flag) {
                // Adding the user when missing keeps the list non-empty, which the submit methods
                // rely on when they read element 0.
                participantResps.add(account.getUserResp().getMobile());
            }
            if (participantResps.size() == 1) {
                mChoiceMemberSum.setText("仅自己1人");
            } else {
                mChoiceMemberSum.setText(participantResps.size() + "人参与");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without RESULT_OK are ignored, so backing out of either picker keeps the
        // previous values.
        if (RESULT_OK == resultCode) {
            if (requestCode == INTENT_REMIN) {
                if (data != null) {
                    String remindContent = data.getStringExtra("choice");
                    mTxtRemind.setText(remindContent);
                }
            } else if (requestCode == INTENT_CHOICETEAM) {
                ArrayList<String> p = data.getStringArrayListExtra("participant");
                // The returned selection replaces the list, then choiceParticipant adds the user
                // back if it was removed and refreshes the count label.
                participantResps.clear();
                participantResps.addAll(p);
                choiceParticipant();
            }
        }
    }

    private void asrSpeech() {
        // Recognition starts only with a network connection; otherwise a toast asks the user to
        // check the network.
        if (NetworkUtil.isConnect(ScheduleAddActivity.this)) {
            mImgSpeech.setSelected(true);
            FlowerCollector.onEvent(ScheduleAddActivity.this, "iat_ScheduleAddActivity");
            // setParam configures the inherited recognizer before listening starts; results then
            // arrive through mRecognizerListener.
            setParam();
            ret = mIat.startListening(mRecognizerListener);
            // The popup opens under the mic icon while listening; closing it cancels recognition.
            popAsrWindow(mImgSpeech);
            if (ret != 0) {
            }
        } else {
            ToastUtil.toastShow(ScheduleAddActivity.this, "网络出了点小差哦，请检查您的网络");
        }
    }
}
