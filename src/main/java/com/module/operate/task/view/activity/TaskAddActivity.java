/*
 * Screen for creating a new task, or for editing one when a TaskDetailResp arrives as the "resp"
 * extra. onCreate inflates the binding, initUI wires the rows and the media grid, and initData
 * fills the fields from the detail or asks TaskModel for a default label. Choices made on other
 * screens (label, parent task, people, end date, reminder) come back through @Subscribe handlers
 * that overwrite the matching fields. Submitting runs doPostImages: it uploads any chosen media
 * that is not yet in mediaList, maps the returned URLs, then initSubmitTask calls addTask or
 * updateTask, whose result events close the screen. A layout listener that detects the keyboard
 * shows a voice popup, and recognized speech is appended to the content field.
 */
package com.module.operate.task.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.AsrCommonActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.DateUtils;
import com.base.util.ImgUtils;
import com.base.util.MediaFileUtil;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.base.view.EditDialog;
import com.base.view.datePicker.CustomDatePicker;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskAddBinding;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.mine.login.bean.Account;
import com.module.operate.schedule.event.EbusChoiceMobile;
import com.module.operate.task.bean.RemindChoiceResp;
import com.module.operate.task.bean.RemindSettingResp;
import com.module.operate.task.bean.TaskDetailResp;
import com.module.operate.task.bean.TaskExecutorResp;
import com.module.operate.task.bean.TaskHomeResp;
import com.module.operate.task.bean.TaskLabelResp;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.bean.TaskRelevantResp;
import com.module.operate.task.bean.TaskRuleResp;
import com.module.operate.task.bean.TaskUserResp;
import com.module.operate.task.event.AddTaskEvent;
import com.module.operate.task.event.EbusRefreshTask;
import com.module.operate.task.event.EbusTaskEndData;
import com.module.operate.task.event.EbusTaskLabelChoice;
import com.module.operate.task.event.EbusTaskRemind;
import com.module.operate.task.event.EbusfatherTaskChoice;
import com.module.operate.task.event.GetTaskDefaultLabelEvent;
import com.module.operate.task.event.TaskUploadMediaEvent;
import com.module.operate.task.event.UpdateTaskEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.ChoiceImagesAdapter;
import com.module.operate.task.view.widget.waterripple.VoiceSendingView;
import com.calsario.ZhuGeiIoEventParams;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/operate/task/TaskAddActivity")
public class TaskAddActivity extends AsrCommonActivity implements View.OnClickListener {
    private static final String TAG = "TaskAddActivity";
    /**
     * Passed to Matisse.forResult in getIntentMatisse and checked again in onActivityResult, so
     * both places must use this same value.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;// 调用系统相册请求码
    private static final int INTENT_businessdataR_CHOICETEAM = 0x00000002;
    private static final int INTENT_FORCE_CHOICETEAM = 0x00000003;


    /**
     * Inflated in onCreate before initUI and initData run; every view lookup in this class goes
     * through this binding.
     */
    ActivityOperateTaskAddBinding mBind;
    private CustomDatePicker customDatePicker;
    private EditDialog mEditDialog;
    /**
     * Set in onClick just before ChoiceTeamActivity opens. getEbusChoiceMobile reads it to decide
     * whether the returned people replace forcepantList (true) or participantResps (false), so the
     * last picker opened decides where the result goes.
     */
    private boolean isForce = false;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Holds the keyboard state from the previous layout pass, so the popup is closed only when the
     * keyboard changes from shown to hidden, not on every layout.
     */
    private boolean mIsSoftKeyBoardShowing = false;
    /**
     * Set when the label row is tapped while no label is loaded yet; onGetTaskDefaultLabelEvent
     * then opens the label picker as soon as the default label arrives.
     */
    private boolean isFailure = false;
    /**
     * Executors sent with the task. When this list is empty, initSubmitTask sends the current
     * account's id instead.
     */
    private ArrayList<TaskRelevantResp> participantResps = new ArrayList<>(); //执行人列表
    /**
     * Tab index reported by EbusfatherTaskChoice and passed back to TaskFatherActivity so that
     * screen reopens on the same tab.
     */
    private int fatherTab;
    private ArrayList<TaskRelevantResp> forcepantList = new ArrayList<>(); //强制人列表
    /**
     * Every chosen media entry: entries already uploaded (copied from the edited task) followed by
     * local picks. Index i here matches index i in mPaths, which the delete listener depends on.
     */
    private List<TaskMediaResp> mCoicePaths = new ArrayList<>();//选择图片
    private List<Uri> mUris = new ArrayList<>();//图片Uri
    private List<TaskMediaResp> mPaths = new ArrayList<>();//所有展示的图片
    private boolean isSelecd = false;
    /**
     * Cap on chosen media. The picker is limited to the remainder, for example 9 - 3 already
     * chosen = 6.
     */
    private int choiceImageSum = 9; //可以选择图片的最大张数
    /**
     * Parent task picked on TaskFatherActivity. When non-null, its id takes precedence over the
     * "parentTaskId" extra or the edited task's parent id.
     */
    private TaskHomeResp taskFatherResp; //父任务
    private TaskLabelResp taskLabelResp;
    private String content;
    private String targetFinishTime;
    /**
     * Display text for the end date, built as "MM.dd weekday HH:mm". It is sent to
     * TaskEndDataActivity together with targetFinishTime.
     */
    private String choiceWeekData;
    private TaskModel taskModel; //接口调用类
    /**
     * Reminder targets picked from the forced-reminder people. They come from TaskRemindActivity,
     * or when editing from remindSettingResp targets matched by account id.
     */
    private ArrayList<TaskRelevantResp> choiceForcepantList = new ArrayList<>();
    /**
     * Reminder targets picked from the executors, filled the same way as choiceForcepantList.
     */
    private ArrayList<TaskRelevantResp> choiceParticipantResps = new ArrayList<>();
    private boolean isRemindSendSms = false;
    /**
     * Reminder settings of the edited task. initSubmitTask uses them only when taskRuleResp is
     * null.
     */
    private RemindSettingResp remindSettingResp = null;
    /**
     * Non-null means edit mode: it selects the initData branch, the "修改任务" title and updateTask
     * instead of addTask.
     */
    private TaskDetailResp taskDetailResp;
    /**
     * Set by SpeechComplete and cleared by SpeechCancel or once a result is written. printResult
     * copies recognized text into the content field only while this is true.
     */
    private boolean isVoiceSend = false; //是否语音发送
    private VoiceSendingView voiceSendView;
    private LinearLayout li_item;
    /**
     * Media already on the server. doPostImages uploads only mCoicePaths entries not contained
     * here; upload results are appended here, and this list is what addTask or updateTask
     * receives.
     */
    private List<TaskMediaResp> mediaList = new ArrayList<>();//已上传的
    private ChoiceImagesAdapter adapter;
    /**
     * Reminder rule chosen in TaskRemindActivity, or rebuilt from the edited task's remind
     * setting. When non-null, it wins over remindSettingResp at submit.
     */
    private TaskRuleResp taskRuleResp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_add, null, false);
        setCenterView(mBind.getRoot());
        // TaskModel gets the application context. Its responses come back as events, not return
        // values.
        taskModel = new TaskModel(mContext.getApplicationContext());
        // initUI must run before initData because it creates the adapter, and initData calls
        // adapter.setIsDel; swapping the two calls would hit a null adapter.
        initUI();
        initData();
    }

    /**
     * Shows the loading state and sends the request. The answer arrives in
     * onGetTaskDefaultLabelEvent, which hides the loading state again.
     */
    private void getTaskLabelDefaultList() {
        showLoading();
        taskModel.getTaskLabelDefaultList();
    }

    private void initData() {
        taskDetailResp = (TaskDetailResp) getIntent().getSerializableExtra("resp");//获取任务内容
        if (taskDetailResp != null) {
            screenHotTitle = "修改任务";
            setHeaderTitle(screenHotTitle);

            if (taskDetailResp.getLabels() != null) {
                if (taskDetailResp.getLabels().size() > 0) {
                    // Only the first label of the detail is used, because a single label id is
                    // sent on submit.
                    taskLabelResp = taskDetailResp.getLabels().get(0);
                    mBind.tvLabel.setText(taskLabelResp.getLabel());
                }
            }
            mBind.etContent.setText(taskDetailResp.getContent());
            mBind.etContent.setSelection(mBind.etContent.getText().length());

            //组装数据
            if (taskDetailResp.getMediaList() != null && taskDetailResp.getMediaList().size() > 0) {
                mCoicePaths.clear();
                mediaList.clear();
                // mediaList starts equal to the server media, so doPostImages treats these entries
                // as uploaded and sends only later picks.
                mediaList.addAll(taskDetailResp.getMediaList()); //使用该值作为判断是否又修改图片。
                mCoicePaths.addAll(taskDetailResp.getMediaList());
                mPaths.clear();
                mPaths.addAll(mCoicePaths);
                // For example, 4 server media give mPaths of 5 and setIsDel(4); 9 give no trailing
                // entry and setIsDel(-1).
                if (mPaths.size() < choiceImageSum) {
                    TaskMediaResp mediaResp = new TaskMediaResp();
                    mediaResp.setType(0);
                    mediaResp.setUrl("res://mca/2131623958");
                    mPaths.add(mediaResp);
                    adapter.setIsDel(mPaths.size() - 1);
                } else {
                    adapter.setIsDel(-1);
                }
                adapter.notifyDataSetChanged();
            } else {
                //图片添加
                TaskMediaResp mediaResp = new TaskMediaResp();
                mediaResp.setType(0);
                mediaResp.setUrl("res://mca/2131623958");
                mPaths.add(mediaResp);
                // With no media, the trailing entry is the only item, so its index is 0.
                adapter.setIsDel(0);
            }
            if (!TextUtils.isEmpty(taskDetailResp.getParentTaskContent())) {
                mBind.tvFatherTaskValue.setText(taskDetailResp.getParentTaskContent());
            }

            remindSettingResp = taskDetailResp.getRemindSetting();
            targetFinishTime = taskDetailResp.getTargetFinishTime();
            if (StringUtils.isNotEmpty(taskDetailResp.getTargetFinishTime())) {
                // The server time in "yyyy-MM-dd HH:mm:ss" is turned into a timestamp, then
                // formatted into date and time parts around the weekday computed from the same
                // string.
                long phpToStemp = DateUtils.phpToStemp("" + taskDetailResp.getTargetFinishTime(), "yyyy-MM-dd HH:mm:ss");
                choiceWeekData = DateUtils.phpToString("" + phpToStemp, "MM.dd") + " " + DateUtils.getWeekDay(taskDetailResp.getTargetFinishTime()) + " " + DateUtils.phpToString("" + phpToStemp, "HH:mm");//解析数据
                mBind.tvEndDate.setText(choiceWeekData);
            }
            if (taskDetailResp.getExecutors() != null) {
                if (taskDetailResp.getExecutors().getAll() != null) {
                    TaskExecutorResp executorResp = taskDetailResp.getExecutors().getAll();
                    // Builds participantResps from the server users, copying only id, name, mobile
                    // and photo into TaskRelevantResp.
                    if (executorResp.getList().size() > 0) {
                        participantResps.clear();
                        for (TaskUserResp userResp : executorResp.getList()) {//将接收到的实体装换成选择信息
                            TaskRelevantResp relevantResp = new TaskRelevantResp();
                            relevantResp.setAccountId(userResp.getAccountId());
                            relevantResp.setName(userResp.getName());
                            relevantResp.setMobile(userResp.getMobile());
                            relevantResp.setPhoto(userResp.getPhoto());
                            participantResps.add(relevantResp);
                        }
                        // Shows "我" only when there is a single executor whose mobile equals the
                        // stored account's mobile; otherwise it shows the count followed by "人".
                        if (participantResps.size() == 1 && participantResps.get(0).getMobile().equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {//如果只有自己
                            mBind.tvOperatorSum.setText("我");
                        } else {
                            mBind.tvOperatorSum.setText(participantResps.size() + "人");
                        }
                        // Restores the executor part of the reminder targets by matching account
                        // ids without regard to case, so TaskRemindActivity opens with them
                        // already selected.
                        if (remindSettingResp != null && remindSettingResp.getTargets() != null && remindSettingResp.getTargets().size() > 0) {
                            for (TaskRelevantResp relevantResp : participantResps) {
                                for (String target : remindSettingResp.getTargets()) {
                                    if (relevantResp.getAccountId().equalsIgnoreCase(target)) {
                                        choiceParticipantResps.add(relevantResp);
                                    }
                                }
                            }
                        }
                    }


                }
            }
            // Forced-reminder people go into forcepantList the same way, and the hide row is made
            // visible once the list has members.
            if (taskDetailResp.getReminders() != null && taskDetailResp.getReminders().size() > 0) {
                forcepantList.clear();
                for (TaskUserResp userResp : taskDetailResp.getReminders()) {//将接收到的实体装换成选择信息
                    TaskRelevantResp relevantResp = new TaskRelevantResp();
                    relevantResp.setAccountId(userResp.getAccountId());
                    relevantResp.setName(userResp.getName());
                    relevantResp.setMobile(userResp.getMobile());
                    relevantResp.setPhoto(userResp.getPhoto());
                    forcepantList.add(relevantResp);
                }
                if (forcepantList.size() > 0) {
                    mBind.rlHide.setVisibility(View.VISIBLE);
                    if (forcepantList.size() == 1 && forcepantList.get(0).equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {//如果只有自己
                        mBind.tvForceSum.setText(forcepantList.size() + "我");
                    } else {
                        mBind.tvForceSum.setText(forcepantList.size() + "人");
                    }
                    if (remindSettingResp != null && remindSettingResp.getTargets() != null && remindSettingResp.getTargets().size() > 0) {
                        for (TaskRelevantResp relevantResp : forcepantList) {
                            for (String target : remindSettingResp.getTargets()) {
                                if (relevantResp.getAccountId().equalsIgnoreCase(target)) {
                                    choiceForcepantList.add(relevantResp);
                                }
                            }
                        }
                    }
                }
            }
            // The switch holds the hide-reminders flag; initSubmitTask reads isChecked() when
            // sending.
            mBind.swith.setChecked(taskDetailResp.isHideReminders());

            mBind.tvRemind.setText(remindSettingResp != null ? remindSettingResp.getRuleName() : "");
            // Rebuilding taskRuleResp with choice set to true makes initSubmitTask take the
            // taskRuleResp branch, which sends targets from the two choice lists and
            // isRemindSendSms.
            if (taskDetailResp.getRemindSetting() != null) {
                if (taskRuleResp == null) {
                    taskRuleResp = new TaskRuleResp();
                }
                taskRuleResp.setRule(taskDetailResp.getRemindSetting().getRule());
                taskRuleResp.setRuleName(taskRuleResp.getRuleName());
                taskRuleResp.setChoice(true);
                isRemindSendSms = taskDetailResp.getRemindSetting().isSendSms();
            }
        } else {
            // Create mode: the parent task text comes from the extra, or "无" when it is empty, and
            // a default label is requested because none has been chosen.
            String parentTaskContent = getIntent().getStringExtra("parentTaskContent");
            if (StringUtils.isNotEmpty(parentTaskContent)) {
                mBind.tvFatherTaskValue.setText(parentTaskContent);
            } else {
                mBind.tvFatherTaskValue.setText("无");
            }
            getTaskLabelDefaultList();
            //图片添加
            TaskMediaResp mediaResp = new TaskMediaResp();
            mediaResp.setType(0);
            mediaResp.setUrl("res://mca/2131623958");
            mPaths.add(mediaResp);
            adapter.setIsDel(0);
        }
    }


    private void initUI() {
        screenHotTitle = "添加任务";
        setHeaderTitle(screenHotTitle);
        // Back in the header hides the keyboard and defers to onBackPressed, which asks for
        // confirmation when the content is not empty.
        setHeaderLeftClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSoftKeyboard(mActivity);
                if (mBind.etContent.getText().length() > 0) {
                    onBackPressed();
                } else {
                    onBackPressed();
                }

            }
        });
        mBind.rlEndDate.setOnClickListener(this);
        mBind.rlLabel.setOnClickListener(this);
        mBind.rlFatherTask.setOnClickListener(this);
        mBind.rlOperator.setOnClickListener(this);
        mBind.rlForce.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        mBind.rlRemind.setOnClickListener(this);
        // Toggling only hides the keyboard; the checked value is read at submit time.
        mBind.swith.setOnCheckedChangeListener((buttonView, isChecked) -> dismissSoftKeyboard(TaskAddActivity.this));
        adapter = new ChoiceImagesAdapter(this, mPaths);
        adapter.setChoiceSum(choiceImageSum);
        mBind.gridview.setAdapter(adapter);//初始化选取的图片
        // Tapping a grid item runs the permission check for type 1, which opens the picker limited
        // to the remaining slots.
        adapter.setImgClickListener(position -> {
            isSelecd = false;
            checkPermissions(1);
        });
        // Removes the same index from mPaths and mCoicePaths, and from mediaList only when that
        // index exists there. This relies on uploaded entries taking the first positions of
        // mCoicePaths.
        adapter.delListener(position -> {
            mPaths.remove(mPaths.get(position));
            mCoicePaths.remove(mCoicePaths.get(position));
            if (mediaList != null) {
                if (mediaList.size() > position) {
                    mediaList.remove(mediaList.get(position));
                }
            }

            // A full set had no trailing entry, so dropping from 9 to 8 adds it back (mPaths of 9,
            // setIsDel(8)). Below the cap the trailing entry is still present, and at 0 the list
            // is reset to that entry alone.
            if (mCoicePaths.size() == choiceImageSum - 1) {//如果是最大值个的话
                TaskMediaResp mediaResp = new TaskMediaResp();
                mediaResp.setType(0);
                mediaResp.setUrl("res://mca/2131623958");
                mPaths.add(mediaResp);
            } else if (mCoicePaths.size() == 0) {
                mPaths.clear();
                TaskMediaResp mediaResp = new TaskMediaResp();
                mediaResp.setType(0);
                mediaResp.setUrl("res://mca/2131623958");
                mPaths.add(mediaResp);
            }
            // After the steps above the last index is always the trailing entry.
            adapter.setIsDel(mPaths.size() - 1);
            adapter.notifyDataSetChanged();

        });
        // Runs on every layout pass of the window so keyboard show and hide can be detected from
        // the visible frame.
        this.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }


    private void initSubmitTask() {
        // A label is required. Without one, the request is not sent.
        if (taskLabelResp == null) {
            ToastUtil.toastShow(this, "标签不能为空");
            return;
        }
        List<Integer> labels = new ArrayList<>();
        // The label id is sent as an integer; a non-numeric id would throw NumberFormatException
        // here.
        labels.add(Integer.parseInt(taskLabelResp.getId()));
        // The parent id comes from the intent extra unless a parent was picked on this screen.
        String mOrigTaskId = getIntent().getStringExtra("parentTaskId");
        if (taskFatherResp != null) {
            mOrigTaskId = taskFatherResp.getTaskId();
        }
        List<String> participantIds = new ArrayList<>();
        if (participantResps.size() > 0) {
            for (TaskRelevantResp relevantResp : participantResps) {
                participantIds.add(relevantResp.getAccountId());
            }
        } else {              //执行人默认添加自己
            Account account = SharePreferenceHelper.GetAccount(this);
            if (account != null) {
                participantIds.add(account.getUserResp().getAccountId());
            }
        }
        List<String> participantIdForce = new ArrayList<>();
        if (forcepantList.size() > 0) {
            for (TaskRelevantResp relevantResp : forcepantList) {
                participantIdForce.add(relevantResp.getAccountId());
            }
        }
        // With taskRuleResp set, the targets are the forced picks followed by the executor picks.
        // Otherwise the edited task's remind setting is sent unchanged, and with neither present
        // no reminder is sent.
        RemindChoiceResp remindChoiceResp = null;
        if (taskRuleResp != null) {
            remindChoiceResp = new RemindChoiceResp();
            List<String> targets = new ArrayList<>();
            remindChoiceResp.setRule(taskRuleResp.getRule());
            remindChoiceResp.setSendSms(isRemindSendSms);
            if (choiceForcepantList != null && choiceForcepantList.size() > 0) {
                for (TaskRelevantResp relevantResp : choiceForcepantList) {
                    targets.add(relevantResp.getAccountId());
                }
            }
            if (choiceParticipantResps != null && choiceParticipantResps.size() > 0) {
                for (TaskRelevantResp relevantResp : choiceParticipantResps) {
                    targets.add(relevantResp.getAccountId());
                }
            }

            remindChoiceResp.setTargets(targets);
        } else {
            if (remindSettingResp != null) {
                remindChoiceResp = new RemindChoiceResp();
                remindChoiceResp.setRule(remindSettingResp.getRule());
                remindChoiceResp.setSendSms(remindSettingResp.isSendSms());
                remindChoiceResp.setTargets(remindSettingResp.getTargets());
            }
        }
        // In create mode addTask receives the parent id resolved above. When editing, updateTask
        // uses the picked parent or falls back to the task's stored parent id.
        if (taskDetailResp == null) {
            taskModel.addTask(labels, content, mediaList, mOrigTaskId, participantIds, participantIdForce, mBind.swith.isChecked(), targetFinishTime, remindChoiceResp);//任务添加
        } else {//任务修改
            taskModel.updateTask(taskDetailResp.getTaskId(), labels, content, mediaList, taskFatherResp != null ? taskFatherResp.getTaskId() : taskDetailResp.getParentTaskId(), participantIds, participantIdForce, mBind.swith.isChecked(), targetFinishTime, remindChoiceResp);
        }
    }


    /**
     * 开始添加
     */
    private void doPostImages() {
        // Kept in a field because initSubmitTask sends it and onAddTaskEvent records it for
        // analytics.
        content = mBind.etContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtil.toastShow(this, "请输入任务内容");
            return;
        }
        showLoading();
        // Uploads only when some chosen entries are not in mediaList. For example, with 3 chosen
        // and 1 uploaded, the 2 missing paths are sent. The "TaskAddActivity" tag must match the
        // check in onTaskUploadMediaEvent, which continues the submit.
        if (mCoicePaths.size() > 0 && mCoicePaths.size() > mediaList.size()) {
            List<String> strings = new ArrayList<>();
            for (TaskMediaResp taskMediaResp : mCoicePaths) {
                if (!mediaList.contains(taskMediaResp)) {
                    strings.add(taskMediaResp.getUrl());
                }
            }
            taskModel.doUpload(strings, "TaskAddActivity");//上传图片
        } else {
            // Nothing new to upload, so the task is sent at once.
            initSubmitTask();
        }
    }

    /**
     * The dialog is created once and reused. Its texts and listeners are set again on each show;
     * "是" finishes the screen.
     */
    private void isFinish() {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(v -> mEditDialog.dismiss());
        mEditDialog.tv.setText("是否放弃已编辑的内容？");
        mEditDialog.left_button.setText("否");
        mEditDialog.right_button.setText("是");
        mEditDialog.right_button.setOnClickListener(v -> {
            finish();
            mEditDialog.dismiss();
        });
    }

    @Override
    public void onBackPressed() {
        dismissSoftKeyboard(this);

        // Non-empty content asks before discarding; empty content closes straight away.
        if (mBind.etContent.getText().length() > 0) {
            isFinish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.img_speech://语音
                checkPermissions(0);//语音识别
                break;
            case R.id.rlEndDate://结束日期
                // The chosen date comes back through getEbusTaskEndData, not through an activity
                // result.
                intent = new Intent(this, TaskEndDataActivity.class);
                intent.putExtra("targetFinishTime", targetFinishTime);
                intent.putExtra("choiceWeekData", choiceWeekData);
                startActivity(intent);
                break;
            case R.id.rlLabel://选择标签
                // With a label loaded the picker opens directly. Otherwise the default is fetched
                // and isFailure makes its response open the picker.
                if (taskLabelResp != null) {
                    startActivity(TaskLabelActivity.makeIntent(mContext, taskLabelResp));
                } else {
                    isFailure = true;
                    getTaskLabelDefaultList();
                }
                break;
            case R.id.rlFatherTask://上级任务
                // The current parent and tab are passed, and the task id too when editing. The
                // choice comes back through getEbusfatherTaskChoice.
                intent = new Intent(this, TaskFatherActivity.class);
                intent.putExtra("taskFatherResp", taskFatherResp);

                if (taskDetailResp != null) {
                    intent.putExtra("taskId", taskDetailResp.getTaskId());
                }
                intent.putExtra("tab", fatherTab);
                startActivity(intent);
                break;
            case R.id.rlOperator://判断执行人
                // isForce routes the returned people to executors (false here) or to
                // forced-reminder people (true in the next case).
                isForce = false;
                intent = new Intent(this, ChoiceTeamActivity.class);
                intent.putExtra("participant", participantResps);
                intent.putExtra("isChoiceOwn", false);
                intent.putExtra("title", "执行人");
                startActivity(intent);
                break;
            case R.id.rlForce://选择强提醒人
                isForce = true;
                intent = new Intent(this, ChoiceTeamActivity.class);
                intent.putExtra("participant", forcepantList);
                intent.putExtra("isChoiceOwn", false);
                intent.putExtra("title", "关注人");
                startActivity(intent);
                break;
            case R.id.task_add_img://照片、拍照
                isSelecd = true;
                checkPermissions(1);//弹出选择
                break;
            case R.id.tvSubmit://发布
                doPostImages();
                break;
            case R.id.rlRemind:
                // Reminders need an end date, so the reminder screen stays closed until
                // targetFinishTime is set.
                if (StringUtils.isEmpty(targetFinishTime)) {//如果没有截止时间的话禁止操作
                    ToastUtil.toastShow(this, "请先设置截止日期");
                    return;
                }
                intent = new Intent(this, TaskRemindActivity.class);
                // Passes the current picks and both full people lists so the reminder screen can
                // offer targets from either group.
                intent.putExtra("choiceForcepantList", choiceForcepantList);
                intent.putExtra("choiceParticipantResps", choiceParticipantResps);
                intent.putExtra("forcepant", forcepantList);
                intent.putExtra("participant", participantResps);
                intent.putExtra("taskRuleResp", taskRuleResp);
                intent.putExtra("isRemindSendSms", isRemindSendSms);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    /**
     * Needs a network connection: it sets the recognizer parameters and starts listening with
     * mRecognizerListener; offline it only shows a toast.
     */
    private void asrSpeech() {
        if (NetworkUtil.isConnect(TaskAddActivity.this)) {
            FlowerCollector.onEvent(this, "iat_AddTaskActivity");
            // 设置参数并开始听写
            setParam();
            ret = mIat.startListening(mRecognizerListener);
        } else {
            ToastUtil.toastShow(TaskAddActivity.this, "网络出了点小差哦，请检查您的网络");
        }

    }

    /**
     * Only onResult and onVolumeChanged do any work; start, end, error and event callbacks are
     * empty.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入

        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // mTranslateEnable chooses between the translation parser and printResult.
            if (mTranslateEnable) {
                printTransResult(results);
            } else printResult(results);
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
        // Each partial result is stored under its "sn" key, and the text written out is the
        // concatenation of every stored piece.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If the JSON cannot be parsed, sn stays null and the text is stored under a null key.
        mIatResults.put(sn, text);
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (StringUtils.isNotEmpty(resultBuffer.toString())) {
            // Writes the text only after SpeechComplete set isVoiceSend, then clears the flag so
            // one spoken input is appended once and the cursor moves to the end.
            if (StringUtils.isNotEmpty(resultBuffer.toString()) && isVoiceSend) {
                isVoiceSend = false;
                mBind.etContent.setText(mBind.etContent.getText() + resultBuffer.toString());
                mBind.etContent.setSelection(mBind.etContent.getText().length());
            }
        }
    }

    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
        } else {
        }
    }

    /**
     * 软键盘上的语音按钮持续显示
     */
    private void showKeyboardTopPopupWindow(int width, int height) {
        // If the popup is already visible, it is only moved; a new one is inflated only when none
        // is showing.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(width, height);
            return;
        }

        View contentView = getLayoutInflater().inflate(R.layout.task_sending_view, null);
        li_item = contentView.findViewById(R.id.li_item);
        // Tapping the item area dismisses the popup.
        li_item.setOnClickListener(v -> {
            closePopupWindow();
        });
        voiceSendView = contentView.findViewById(R.id.voiceSendView);
        voiceSendView.setSpeechStatusListener(new VoiceSendingView.SpeechStatusListener() {
            @Override
            public void Speeching() {
                // Starting speech goes through the permission check for type 0, which calls
                // asrSpeech when granted.
                checkPermissions(0);
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-语音助手-语音输入", null));
            }

            @Override
            public void SpeechComplete() {
                isVoiceSend = true;
            }

            @Override
            public void SpeechCancel() {
                isVoiceSend = false;
                mIat.cancel();
            }

        });
        // Not focusable and shown with INPUT_METHOD_NEEDED, so the keyboard stays up beside the
        // popup and the text field keeps its focus.
        mSoftKeyboardTopPopupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        //让 PopupWindow 与输入法同时显示
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSoftKeyboardTopPopupWindow.showAtLocation(mBind.rlTaskAdd, Gravity.BOTTOM, 0, 0);
    }

    private void updateKeyboardTopPopupWindow(int width, int height) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            // The width and height arguments are passed as the x and y position, while the popup
            // keeps its own size.
            mSoftKeyboardTopPopupWindow.update(width, height, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    /**
     * 软键盘上面语音按钮关闭
     */
    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            // Set to null so the next keyboard appearance inflates a fresh popup.
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    /**
     * 键盘 是否显示
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private int getScreenHeight() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();

        }

        private int getScreenWidth() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            // The visible frame bottom against the root height gives the keyboard height. For
            // example, a root of 2000 and a bottom of 1200 give 800, which is above 2000 / 5 =
            // 400, so the keyboard counts as shown.
            Rect rect = new Rect();
            //获取当前窗口展示的大小
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            //获取当前界面的总高度
            int mapHeight = getWindow().getDecorView().getRootView().getHeight();

            //屏幕高度和当前界面高度之差，就是键盘的高度
            int height = mapHeight - rect.bottom;
            boolean isActive = mIsSoftKeyBoardShowing;
            if (Math.abs(height) > (mapHeight / 5)) {
                mIsSoftKeyBoardShowing = true;
                // The popup is placed at half the screen width and at the keyboard height.
                showKeyboardTopPopupWindow(getScreenWidth() / 2, height);
            } else {
                // Closes only when the previous pass saw the keyboard, so ordinary layouts without
                // a keyboard do nothing.
                if (isActive) {
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }
    }


    //调用相册的方法
    private void getIntentMatisse(int size) {
        // Opens the picker for images and videos (MimeType.ofAll). size is the remaining slot
        // count, so the picker cannot exceed choiceImageSum in total.
        Matisse.from(this)
                .choose(MimeType.ofAll())// 选择 mime 的类型
                .countable(true)// 是否显示选中图片的数字
                .maxSelectable(size)//最大选择数量
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);//请求码
    }

    /**
     * 获取选择人员
     *
     * @param ebusChoiceMobile
     */
    @Subscribe
    public void getEbusChoiceMobile(EbusChoiceMobile ebusChoiceMobile) {
        // Replaces the whole selected list, not merges it. Which list is replaced depends on
        // isForce at the time the picker was opened.
        if (ebusChoiceMobile != null) {
            if (ebusChoiceMobile.getParticipantResps() != null) {
                if (isForce) {
                    dismissSoftKeyboard();
                    ArrayList<TaskRelevantResp> relevantResps = ebusChoiceMobile.getParticipantResps();
                    forcepantList.clear();
                    forcepantList.addAll(relevantResps);
                    if (forcepantList.size() > 0) {
                        if (forcepantList.size() == 1 && forcepantList.get(0).equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {//如果只有自己
                            mBind.tvForceSum.setText(forcepantList.size() + "我");
                        } else {
                            mBind.tvForceSum.setText(forcepantList.size() + "人");
                            mBind.rlHide.setVisibility(View.VISIBLE);
                            mBind.tvHideHint.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no forced-reminder people, the hide row is removed and the switch
                        // unchecked, so a hide flag is not submitted on its own.
                        mBind.tvForceSum.setText("无");
                        mBind.rlHide.setVisibility(View.GONE);
                        mBind.tvHideHint.setVisibility(View.GONE);
                        mBind.swith.setChecked(false);//默认取消选中
                    }
                } else {//执行人
                    dismissSoftKeyboard();
                    ArrayList<TaskRelevantResp> relevantResps = ebusChoiceMobile.getParticipantResps();
                    participantResps.clear();
                    participantResps.addAll(relevantResps);
                    if (participantResps.size() > 0) {
                        if (participantResps.size() == 1 && participantResps.get(0).getMobile().equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {//如果只有自己
                            mBind.tvOperatorSum.setText("我");
                        } else {
                            mBind.tvOperatorSum.setText(participantResps.size() + "人");
                        }
                    } else {
                        mBind.tvOperatorSum.setText("无");
                    }
                }
            }

        }


    }


    @Subscribe
    public void getEbusTaskRemind(EbusTaskRemind ebusTaskRemind) {
        // The lists from the event replace the fields, and the rule it carries becomes the one
        // used at submit.
        choiceForcepantList = ebusTaskRemind.getChoiceForcepantList();
        choiceParticipantResps = ebusTaskRemind.getParticipantResps();
        mBind.tvRemind.setText(ebusTaskRemind.getTaskRuleResp().getRuleName());
        isRemindSendSms = ebusTaskRemind.isSendSms();
        taskRuleResp = ebusTaskRemind.getTaskRuleResp();
    }

    @Subscribe
    public void getEbusfatherTaskChoice(EbusfatherTaskChoice ebusfatherTaskChoice) {
        // The event's task is stored even when it is not marked as chosen; in that case, or when
        // it is null, the row shows "无".
        taskFatherResp = ebusfatherTaskChoice.getTaskHomeResp();
        if (ebusfatherTaskChoice.getTaskHomeResp() != null) {
            if (taskFatherResp.isChoice()) {
                mBind.tvFatherTaskValue.setText(ebusfatherTaskChoice.getTaskHomeResp().getContent());
            } else {
                mBind.tvFatherTaskValue.setText("无");
            }
        } else {
            mBind.tvFatherTaskValue.setText("无");
        }
        fatherTab = ebusfatherTaskChoice.getTab();
    }


    /**
     * 添加标签
     *
     * @param ebusTaskLabelChoice
     */
    @Subscribe
    public void getEbusTaskLabelChoice(EbusTaskLabelChoice ebusTaskLabelChoice) {
        // This handler has no thread mode, so the label field is updated through runOnUiThread.
        runOnUiThread(() -> {
            if (ebusTaskLabelChoice.getTaskLabelResp() != null) {
                taskLabelResp = ebusTaskLabelChoice.getTaskLabelResp();
                mBind.tvLabel.setText(taskLabelResp.getLabel());
            }
        });
    }


    /**
     * 截止日期
     */
    @Subscribe
    public void getEbusTaskEndData(EbusTaskEndData ebusTaskEndData) {
        // An empty week text shows "无", while targetFinishTime still takes the event's value.
        targetFinishTime = ebusTaskEndData.getChoiceData();
        choiceWeekData = ebusTaskEndData.getChoiceWeekData();
        if (StringUtils.isNotEmpty(choiceWeekData)) {
            mBind.tvEndDate.setText(choiceWeekData);
        } else {
            mBind.tvEndDate.setText("无");
        }
    }


    /**
     * 获取已经选张的图片并进行展示
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // New picks are appended after existing ones. Each is typed 1 for a video path and 0
        // otherwise, and mPaths is rebuilt; for example, 6 existing plus 3 picked give 9, no
        // trailing entry and setIsDel(-1).
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {//相册返回
                List<Uri> urilists = Matisse.obtainResult(data);
                List<String> stringList = Matisse.obtainPathResult(data);
                if (stringList != null) {
                    for (String uri : stringList) {//循环以创建可以上传的队列
                        TaskMediaResp mediaResp = new TaskMediaResp();
                        ImgUtils.getFormatName(uri);
                        if (MediaFileUtil.isVideoFileType(uri)) {
                            mediaResp.setType(1);
                        } else {
                            mediaResp.setType(0);
                        }
                        mediaResp.setUrl(uri);
                        mCoicePaths.add(mediaResp);
                    }
                    mPaths.clear();
                    mPaths.addAll(mCoicePaths);
                    if (mPaths.size() < choiceImageSum) {
                        TaskMediaResp mediaResp = new TaskMediaResp();
                        mediaResp.setType(0);
                        mediaResp.setUrl("res://mca/2131623958");
                        mPaths.add(mediaResp);
                        adapter.setIsDel(mPaths.size() - 1);
                    } else {
                        adapter.setIsDel(-1);
                    }
                    adapter.setInitialization(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Requests the permissions in CheckPermissionsParamsUtils.asrPermissions for both uses. Type 0
     * starts speech, any other type opens the picker with the remaining count, and a denial shows
     * a dialog for that type.
     */
    private void checkPermissions(int type) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(CheckPermissionsParamsUtils.asrPermissions).subscribe(granted -> {
            if (granted) {
                if (type == 0) {
                    asrSpeech();//开始识别
                } else {
                    getIntentMatisse(choiceImageSum - mCoicePaths.size());//可以选择的剩余图片数
                }
            } else {
                CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, type);
            }
        });
    }

    /**
     * 添加任务的响应。
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskEvent(AddTaskEvent event) {
        // what 1 shows the loading state, 2 is success, and 3 shows the failure message from
        // getArg4.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Records the submitted content with the success analytics event before the list
                // refresh is posted.
                JSONObject property = new JSONObject();
                try {
                    property.put("任务内容", content);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-创建日程-任务创建成功", property));
                ArrayList<Integer> types = new ArrayList<>();
                types.add(EbusRefreshTask.TYPE_UNFINISH);
                // Asks other screens to reload unfinished tasks, then RESULT_OK and finish close
                // this screen.
                EventBus.getDefault().post(new EbusRefreshTask(types));
                ToastUtils.showLong(mContext, "添加成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            default:
                break;
        }
    }

    /**
     * 修改任务的响应
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        // Uses the same what codes as onAddTaskEvent, without the analytics step.
        switch (event.getWhat()) {
            case 1://数据开始请求.显示请求动画
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(mContext, "修改成功");
                ArrayList<Integer> types = new ArrayList<>();
                types.add(EbusRefreshTask.TYPE_UNFINISH);
                EventBus.getDefault().post(new EbusRefreshTask(types));
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                //修改失败的提示
                break;
            default:
                break;
        }
    }

    /**
     * 获取默认标签的响应
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTaskDefaultLabelEvent(GetTaskDefaultLabelEvent event) {
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2://响应成功
                hideLoading();
                List<TaskLabelResp> resps = event.getArg3();
                // The first returned label becomes the selection. If the list is empty, a label
                // loaded earlier is kept, and the error toast appears only when none exists.
                if (resps != null && resps.size() > 0) {
                    taskLabelResp = resps.get(0);
                    mBind.tvLabel.setText(taskLabelResp.getLabel());
                }
                if (taskLabelResp == null) {
                    ToastUtil.toastShow(this, "系统异常");
                } else {
                    // A tap on the label row made earlier without a label opens the picker now.
                    if (isFailure) {
                        startActivity(TaskLabelActivity.makeIntent(mContext, taskLabelResp));
                    }
                }
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, event.getArg4());
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUploadMediaEvent(TaskUploadMediaEvent event) {
        // The tag keeps uploads requested by other screens from being handled here.
        if (event.getRequestTag().equals("TaskAddActivity")) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    List<String> urls = event.getArg3().getURL();
                    if (urls != null && urls.size() > 0) {//确认图片上传成功
                        // Returned URLs are assigned in order to mCoicePaths entries not yet in
                        // mediaList until the URLs run out. Each keeps the video or image type of
                        // its local path.
                        int i = 0;
                        for (TaskMediaResp taskMediaResp : mCoicePaths) {
                            if (i < urls.size() && !mediaList.contains(taskMediaResp)) {
                                TaskMediaResp mediaResp = new TaskMediaResp();
                                mediaResp.setUrl(urls.get(i));
                                if (MediaFileUtil.isVideoFileType(taskMediaResp.getUrl())) {
                                    mediaResp.setType(1);
                                } else {
                                    mediaResp.setType(0);
                                }
                                mediaList.add(mediaResp);
                                i = i + 1;
                            }
                        }
                        // mediaList now holds the uploaded URLs, so the task can be sent.
                        initSubmitTask();
                    } else {
                        // An empty URL list ends the submit with a retry message and sends
                        // nothing.
                        hideLoading();
                        ToastUtils.showLong(mContext, "网络异常，请重新提交");
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
                default:
                    break;
            }
        }
    }


}
