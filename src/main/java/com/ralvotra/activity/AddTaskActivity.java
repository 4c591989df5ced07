/*
 * Runs a screen that either creates a new task or, when a "resp" extra is given, edits that task.
 * onCreate calls prepareView first, which builds the lists, adapter, date picker and TaskModel
 * callbacks, and then initData, which prefills from the existing task. On submit, doPostImages
 * joins the executor and reminder ids into comma strings and uploads only newly picked local
 * images through model.doUpload. The upload callback merges the returned URLs and calls
 * initSubmitTask, which calls addTask or modifyTask. Speech input, the Matisse image picker and
 * ChoiceTeamActivity results feed the content, the image grid and the id lists, and the inherited
 * type field decides which one runs after a permission check succeeds.
 */
package com.ralvotra.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.base.BeeFrameworkApp;
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.DateUtils;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.EditDialog;
import com.base.view.NoScrollGridView;
import com.base.view.datePicker.CustomDatePicker;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ChoiceImagesAdapter;
import com.ralvotra.entity.TaskDetailsResp;
import com.ralvotra.entity.TaskExecutorsResp;
import com.ralvotra.entity.TaskReminderResp;
import com.ralvotra.model.TaskModel;
import com.home.activity.AsrCommonActivity;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.calsario.ZhuGeiIoEventParams;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTaskActivity extends AsrCommonActivity implements View.OnClickListener {

    /**
     * Log tag used by the recognizer listener.
     */
    private final static String TAG = "AddTaskActivity";
    private ImageView mBack;
    private TextView mTitle;
    private RelativeLayout mRlEndData;
    private TextView mTextEndDate;
    private ImageView mTaskAddImg;
    private ImageView mImgSpeech;
    private TextView mTxtSubmit;
    private RelativeLayout mRlTaskAdd;
    private EditText mEditContent;
    private CustomDatePicker customDatePicker;
    private List<Uri> mUris;
    private List<String> mPaths;
    private ChoiceImagesAdapter adapter;
    private NoScrollGridView gridView;
    /**
     * Request codes that onActivityResult uses to tell the picker result apart from the two
     * ChoiceTeamActivity results.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int INTENT_OPERATER_CHOICETEAM = 2;
    private static final int INTENT_FORCE_CHOICETEAM = 3;
    private RelativeLayout mRlOperator;
    private TextView mTextOperatorSum;
    /**
     * Executor ids. They are passed to and returned from ChoiceTeamActivity under the
     * "participant" key and joined with commas at submit.
     */
    private ArrayList<String> participantResps;
    /**
     * Reminder (follower) ids. They are handled like participantResps but also control whether the
     * hide row and the switch are shown.
     */
    private ArrayList<String> forcepantList;
    private RelativeLayout mrlForce;
    private TextView mTextForceSum;
    /**
     * Task text captured at submit time and reused by initSubmitTask and the add callback for
     * statistics events.
     */
    private String content;
    /**
     * Comma-joined strings built at submit. When one is null, initSubmitTask sends an empty string
     * in its place.
     */
    private StringBuffer participant;
    private StringBuffer reminders;
    private StringBuffer images;
    private List<String> mCoicePaths;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    private boolean mIsSoftKeyBoardShowing = false;
    private EditDialog mEditDialog;
    private Switch mSwith;
    private TaskModel model;
    private TextView mTxtHideHint;
    /**
     * Non-null only in edit mode; initSubmitTask uses it to choose between modifyTask and addTask.
     */
    private TaskDetailsResp taskDetailsResp;
    /**
     * True when picking starts from the mTaskAddImg icon and false when it starts from the grid,
     * which decides whether the icon is shown as selected.
     */
    private boolean isSelecd = false;
    /**
     * URLs already on the server: the edited task's images plus any returned by doUpload. Submit
     * uploads only the mCoicePaths entries missing from this list.
     */
    private List<String> mTaskDetailPaths;
    private RelativeLayout mRlHide;
    /**
     * 照片选择数量
     */
    private int choiceImageSum = 4;
    private View fake_status_bar;


    /**
     * prepareView must run before initData because initData writes into the lists and adapter it
     * creates. initDatePicker sets a default end date, which initData then overwrites with the
     * task's own time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_add_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this,fake_status_bar,null);
        changeBar();
        initData();
        screenHotTitle = mTitle.getText().toString();
    }

    /**
     * Prefills the form from the optional serialized "resp" extra. Without that extra the screen
     * stays in create mode with its defaults.
     */
    private void initData() {
        taskDetailsResp = (TaskDetailsResp) getIntent().getSerializableExtra("resp");
        if(taskDetailsResp!=null){
            mEditContent.setText(taskDetailsResp.getContent());
            mEditContent.setSelection(mEditContent.getText().length());
            if(StringUtils.isNotEmpty(taskDetailsResp.getImages())){
                // Each URL goes into both mCoicePaths and mTaskDetailPaths, so prefilled images
                // count as uploaded and are not sent again.
                String[] path = taskDetailsResp.getImages().split(",");
                if(path!=null) {
                    mCoicePaths.clear();
                    for (String url : path) {
                        mTaskDetailPaths.add(url);
                        mCoicePaths.add(url);
                    }
                    mPaths.clear();
                    mPaths.addAll(mCoicePaths);
                    // With two URLs, mPaths becomes three entries and setIsDel(2) marks the last
                    // index. With four URLs, no entry is appended and setIsDel(-1) is passed.
                    if (mPaths.size() < 4) {
                        mPaths.add("res://mca/2130903096");
                        adapter.setIsDel(mPaths.size() - 1);
                    } else {
                        adapter.setIsDel(-1);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            mTextEndDate.setText(taskDetailsResp.getTargetFinishTime());
            if (taskDetailsResp.getExecutorsList() != null) {
                participantResps.clear();
                for (TaskExecutorsResp taskExecutorsResp : taskDetailsResp.getExecutorsList()) {
                    participantResps.add(taskExecutorsResp.getExecutorId());
                }
                // When the only executor equals the logged-in user's mobile, the label reads "我";
                // otherwise it shows the count followed by "人".
                if(participantResps.size()==1&&participantResps.get(0).equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())){
                    mTextOperatorSum.setText("我");
                }else{
                    mTextOperatorSum.setText(participantResps.size()+"人");
                }

            }
            if(taskDetailsResp.getReminderList()!=null){
                forcepantList.clear();
                for (TaskReminderResp taskReminderResp : taskDetailsResp.getReminderList()) {
                    forcepantList.add(taskReminderResp.getReminderId());
                }
                // The hide row is made visible only when the task has at least one reminder.
                if(forcepantList.size()>0) {
                    mRlHide.setVisibility(View.VISIBLE);
                    if (forcepantList.size() == 1 && forcepantList.get(0).equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())) {
                        mTextForceSum.setText("我");
                    } else {
                        mTextForceSum.setText(forcepantList.size() + "人");
                    }
                }
            }
            mSwith.setChecked(taskDetailsResp.isHideReminders());
        }
    }

    /**
     * Looks up the views and registers listeners. It creates the lists before the adapter that
     * wraps mPaths, then registers the TaskModel result callbacks.
     */
    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        mTitle.setText("添加任务");
        fake_status_bar = (View) findViewById(R.id.fake_status_bar);
        mEditContent = (EditText) findViewById(R.id.edit_content);
        mRlEndData = (RelativeLayout) findViewById(R.id.rl_end_data);
        mRlEndData.setOnClickListener(this);
        mTextEndDate = (TextView) findViewById(R.id.text_end_data);
        mTaskAddImg = (ImageView) findViewById(R.id.task_add_img);
        mTaskAddImg.setSelected(false);
        mTaskAddImg.setOnClickListener(this);
        mImgSpeech = (ImageView) findViewById(R.id.img_speech);
        mImgSpeech.setSelected(false);
        mImgSpeech.setOnClickListener(this);

        participantResps = new ArrayList<>();
        mRlOperator = (RelativeLayout) findViewById(R.id.rl_operator);
        mRlOperator.setOnClickListener(this);
        mTextOperatorSum = (TextView) findViewById(R.id.text_operator_sum);

        forcepantList = new ArrayList<>();
        mrlForce = (RelativeLayout) findViewById(R.id.rl_force);
        mRlHide = (RelativeLayout) findViewById(R.id.rl_hide);
        mrlForce.setOnClickListener(this);
        mTxtHideHint = (TextView) findViewById(R.id.txt_hide_hint);
        mTextForceSum = (TextView) findViewById(R.id.text_force_sum);
        mTxtSubmit = (TextView) findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);

        mSwith = (Switch) findViewById(R.id.swith);
        // Toggling only hides the keyboard. The checked state is read when the task is submitted.
        mSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               dismissSoftKeyboard(AddTaskActivity.this);

            }
        });
        mRlTaskAdd = (RelativeLayout) findViewById(R.id.rl_task_add);
        mUris = new ArrayList<>();
        mPaths = new ArrayList<>();
        mCoicePaths = new ArrayList<>();
        mTaskDetailPaths = new ArrayList<>();
        adapter = new ChoiceImagesAdapter(AddTaskActivity.this, mPaths);
        gridView = (NoScrollGridView) findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (mPaths.size() > mCoicePaths.size() && position == mCoicePaths.size()) {
                    isSelecd = false;
                    type = 1;
                    checkPermissions(needPicPermissions);
                }
            }
        });
        adapter.delListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                // Removes by the value at index code, so with duplicate values the first equal
                // entry is the one removed.
                mPaths.remove(mPaths.get(code));
                mCoicePaths.remove(mCoicePaths.get(code));
                // Uses the same index for the server URL list, which lines up because prefilled
                // URLs sit at the front of mCoicePaths.
                if(mTaskDetailPaths!=null&&mTaskDetailPaths.size()>code){
                    mTaskDetailPaths.remove(mTaskDetailPaths.get(code));
                }
                // Three remaining means the grid held four images with no trailing entry, so the
                // entry is appended again. Zero remaining clears mPaths, leaving an empty grid.
                // For example, deleting one of four images gives three images plus the entry, and
                // setIsDel(3).
                if (mCoicePaths.size() == 3) {
                    mPaths.add("res://mca/2130903096");
                } else if (mCoicePaths.size() == 0) {
                    mPaths.clear();
                }
                adapter.setIsDel(mPaths.size() - 1);
                adapter.notifyDataSetChanged();
            }
        });
        initDatePicker();

        model = new TaskModel(this);
        model.getImagesListLisnener(new OnSuccessDataListener<List<String>>() {
            @Override
            public void onSuccessData(int code, String message, List<String> data) {
                if (code == 0) {
                    if(data!=null&&data.size()>0){
                        if(mTaskDetailPaths!=null){
                            mTaskDetailPaths.addAll(data);
                        }
                        images = new StringBuffer();
                        images.append(mTaskDetailPaths.get(0));
                        for (int i = 1; i < mTaskDetailPaths.size(); i++) {
                            images.append(",");
                            images.append(mTaskDetailPaths.get(i));
                        }
                        initSubmitTask();
                    }else {
                        hideLoading();
                        ToastUtil.toastShow(AddTaskActivity.this,"网络异常，请重新提交");
                    }
                } else {
                    hideLoading();
                    ToastUtil.toastShow(AddTaskActivity.this, message);
                }
            }
        });

        model.addTaskListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("任务内容", content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-创建日程-任务创建成功",jsonObject));
                    ToastUtil.toastShow(AddTaskActivity.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShow(AddTaskActivity.this, message);
                }
            }
        });
        model.modifyTaskListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String message) {
                hideLoading();
                if (code == 0) {
                    ToastUtil.toastShow(AddTaskActivity.this, "修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShow(AddTaskActivity.this, message);
                }
            }
        });
    }

    private void initSubmitTask() {
        // The picker text has the form yyyy-MM-dd HH:mm, so appending ":00" adds seconds, for
        // example "…18:00" becomes "…18:00:00".
        String targetFinishTime = mTextEndDate.getText().toString() + ":00";
        String imageList = "";
        String reminderList="";
        String participantList = "";
        if (images != null) {
            imageList = images.toString();
        }
        if (reminders != null) {
            reminderList = reminders.toString();
        }
        if (participant != null) {
            participantList = participant.toString();
        }
        // In create mode a click statistics event with the content, time and id strings is logged
        // before addTask. Edit mode sends the task id to modifyTask instead.
        if(taskDetailsResp==null){
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("任务内容", content);
                jsonObject.put("预计完成时间", targetFinishTime);
                jsonObject.put("执行人员", participantList);
                jsonObject.put("关注人", reminderList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("运营-销项管理-创建任务-点击确定",jsonObject));
            model.addTask(content, imageList, targetFinishTime, participantList, reminderList,mSwith.isChecked());
        }else{
            model.modifyTask(taskDetailsResp.getTaskId(),content, imageList, targetFinishTime, participantList, reminderList,mSwith.isChecked());
        }
    }

    /**
     * Entry point of the submit button. It builds the id strings first, then either uploads new
     * images, letting the upload callback finish the submit, or submits right away.
     */
    private void doPostImages() {
        content = mEditContent.getText().toString();
        participant = new StringBuffer();
        if (participantResps.size() > 0) {
            participant.append(participantResps.get(0));
            for (int i = 1; i < participantResps.size(); i++) {
                participant.append(",");
                participant.append(participantResps.get(i));
            }
        }else{
            participant.append(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile());
        }
        reminders = new StringBuffer();
        if (forcepantList.size() > 0) {
            reminders.append(forcepantList.get(0));
            for (int i = 1; i < forcepantList.size(); i++) {
                reminders.append(",");
                reminders.append(forcepantList.get(i));
            }
        }

        // Empty content only shows a toast and sends nothing, although the id buffers above are
        // already rebuilt.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.toastShow(this, "请输入任务内容");
        } else{
            showLoading();
            // Uploading is needed when there are more chosen images than server URLs. For example,
            // editing a task with two URLs after picking one local file gives 3 > 2, so only the
            // local path missing from mTaskDetailPaths is uploaded.
            if (mCoicePaths.size() > 0&&mCoicePaths.size()>mTaskDetailPaths.size()) {
                List<String> uploadUrl = new ArrayList<>();
                for(String path:mCoicePaths){
                    if(!mTaskDetailPaths.contains(path)){
                        uploadUrl.add(path);
                    }
                }
                model.doUpload(uploadUrl);
            } else {
                // No upload is needed here, so images is rebuilt from the server URLs. When there
                // are none, images is not rebuilt in this branch.
                if(mTaskDetailPaths.size()>0){
                    images = new StringBuffer();
                    images.append(mTaskDetailPaths.get(0));
                    for (int i = 1; i < mTaskDetailPaths.size(); i++) {
                        images.append(",");
                        images.append(mTaskDetailPaths.get(i));
                    }
                }
                initSubmitTask();
            }
        }
    }

    /**
     * Shows the discard confirmation. The dialog is created once and reused, and both button
     * listeners are set again on every show. The left button only closes the dialog, and the right
     * button finishes the activity.
     */
    private void isFinish() {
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
                finish();
                mEditDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The discard prompt depends only on the text. Chosen images or people alone do not
        // trigger it.
        dismissSoftKeyboard(this);
        if(mEditContent.getText().length()>0){
            isFinish();
        }else{
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:
                doPostImages();
                break;
            case R.id.img_back:
                dismissSoftKeyboard(this);
                if(mEditContent.getText().length()>0){
                    isFinish();
                }else{
                    finish();
                }
                break;
            case R.id.rl_operator:
                // The current executor ids go out under "participant", and onActivityResult reads
                // the new list back from the same key.
                Intent intent = new Intent(this, ChoiceTeamActivity.class);
                intent.putExtra("participant", participantResps);
                intent.putExtra("isChoiceOwn", false);
                startActivityForResult(intent, INTENT_OPERATER_CHOICETEAM);
                break;
            case R.id.img_speech:
                // type=0 makes a successful permission check start speech input instead of the
                // image picker.
                type=0;
                checkPermissions(asrPermissions);
                break;
            case R.id.rl_end_data:
                String endData = mTextEndDate.getText().toString();
                // Opens the picker using the current end-date text as its initial value.
                customDatePicker.show(endData);
                break;
            case R.id.task_add_img:
                // Picking from the icon marks it as selected while the picker is open.
                isSelecd = true;
                type=1;
                checkPermissions(needPicPermissions);
                break;
            case R.id.rl_force:
                Intent force = new Intent(this, ChoiceTeamActivity.class);
                force.putExtra("participant", forcepantList);
                force.putExtra("isChoiceOwn", false);
                startActivityForResult(force, INTENT_FORCE_CHOICETEAM);
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when a network connection is reported. It marks the speech icon as selected,
     * records a FlowerCollector event, applies the inherited recognizer parameters, starts
     * listening and shows the recording popup.
     */
    private void asrSpeech() {
        if (NetworkUtil.isConnect(this)) {
            mImgSpeech.setSelected(true);
            FlowerCollector.onEvent(AddTaskActivity.this, "iat_AddTaskActivity");
            setParam();
            ret = mIat.startListening(mRecognizerListener);
            popAsrWindow(mImgSpeech);
            if (ret != ErrorCode.SUCCESS) {
            }
        } else {
            ToastUtil.toastShow(AddTaskActivity.this, "网络出了点小差哦，请检查您的网络");
        }
    }

    /**
     * Dictation results arrive in pieces keyed by "sn". Once the last piece arrives, all pieces
     * collected in mIatResults are concatenated and appended to the content field.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // When the JSON cannot be parsed, sn stays null and the piece is stored under a null
            // key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // Concatenates every piece stored so far, in the map's iteration order.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // Text is appended to the existing content, not written over it, and only once the last
        // piece has arrived and the joined text is not empty.
        if (mIatLast && StringUtils.isNotEmpty(resultBuffer.toString())) {
            mImgSpeech.setSelected(false);
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                mEditContent.setText(mEditContent.getText() + resultBuffer.toString());
                mEditContent.setSelection(mEditContent.getText().length());
            }
        }
        // Dismissing the popup runs its dismiss listener, which cancels the recognizer and clears
        // the icon.
        if (popAsrWindow != null && mIatLast) {
            popAsrWindow.dismiss();
        }
    }

    /**
     * Used when translation is enabled. It only shows a failure toast when either the "dst" or the
     * "src" part is empty, and never writes to the content field.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");
        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.toastShow(AddTaskActivity.this, "解析结果失败，请确认是否已允许语音权限");
        }
    }

    /**
     * Set by onResult before each result is handled, so printResult knows whether the current
     * piece is the final one.
     */
    private boolean mIatLast;

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError speechError) {
            // Any recognizer error shows a toast and closes the popup, which also cancels
            // listening.
            ToastUtil.toastShow(AddTaskActivity.this, "解析结果失败，请确认是否已允许语音权限");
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
            mIatLast = isLast;
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            // Logs the length of the audio buffer passed with each volume update.
            Log.d(TAG, "返回音频数据：" + bytes.length);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * The default end time is today at 18:00, passed through DateUtils.getChoiceTime. The same
     * value is the picker's start bound, and "2099-01-01 00:00" is its end bound.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String now = sdf.format(new Date());
        String endData = DateUtils.getChoiceTime(now + " 18:00");
        mTextEndDate.setText(endData);
        customDatePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                mTextEndDate.setText(time);
            }
        }, endData, "2099-01-01 00:00"); // 日期格式：yyyy-MM-dd HH:mm
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(true); // 允许循环滚动
    }

    @Override
    protected void onResumeCheckPermission(boolean isNeedCheck) {

    }

    @Override
    protected void onSuccPermissionsResult() {
        // type 0 starts speech input. Any other value opens the picker for the remaining capacity,
        // for example 4 - 3 = 1 image. When four are already chosen, nothing opens.
        if(type==0){
            asrSpeech();
        }else{
            if (choiceImageSum - mCoicePaths.size() > 0) {
                getIntentMatisse(choiceImageSum-mCoicePaths.size());
            }
        }
    }

    /**
     * Opens Matisse for all MIME types with numbered selection and at most sum items. The result
     * arrives in onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void getIntentMatisse(int sum) {
        if (isSelecd) {
            mTaskAddImg.setSelected(true);
        } else {
            mTaskAddImg.setSelected(false);
        }
        Matisse.from(this).choose(MimeType.ofAll()).countable(true).maxSelectable(sum)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(new PicassoEngine()).forResult(REQUEST_CODE_CHOOSE);
    }

    private PopupWindow popAsrWindow;

    /**
     * Creates the recording popup once, filling the width at 150 pixels high, and shows it below
     * the speech icon. Its dismiss listener cancels the recognizer and clears the icon's selected
     * state.
     */
    private void popAsrWindow(View parent) {
        if (popAsrWindow == null) {
            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.asr_popview, null);
            popAsrWindow = new PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT, 150, true);
            popAsrWindow.setFocusable(true);
            popAsrWindow.setOutsideTouchable(true);
            popAsrWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIat.cancel();
                    mImgSpeech.setSelected(false);
                }
            });

            //点击空白处时，隐藏掉pop窗口
            popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
            popAsrWindow.showAsDropDown(parent, 0, 0);
        }
        popAsrWindow.setFocusable(true);
        popAsrWindow.setOutsideTouchable(true);
        //点击空白处时，隐藏掉pop窗口
        popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
        popAsrWindow.showAsDropDown(parent, 0, 0);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image icon is cleared for every result, including cancelled ones.
        mTaskAddImg.setSelected(false);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CHOOSE) {
                showSoftKeyboard(mEditContent);
                Matisse.obtainResult(data);
                // Picked paths are appended after the current images and the grid list is rebuilt.
                // For example, one image plus two picked gives three images and the trailing
                // entry, with setIsDel(3).
                List<String> listPaths = Matisse.obtainPathResult(data);
                if (listPaths != null) {
                    mCoicePaths.addAll(listPaths);
                    mPaths.clear();
                    mPaths.addAll(mCoicePaths);
                    if (mPaths.size() < 4) {
                        mPaths.add("res://mca/2130903096");
                        adapter.setIsDel(mPaths.size() - 1);
                    } else {
                        adapter.setIsDel(-1);
                    }
                    adapter.notifyDataSetChanged();
                }
            } else if (requestCode == INTENT_OPERATER_CHOICETEAM) {
                dismissSoftKeyboard();
                // Replaces the executor ids with the returned list and updates the "我" or count
                // label the same way initData does.
                ArrayList<String> list = data.getStringArrayListExtra("participant");
                participantResps.clear();
                participantResps.addAll(list);
                if(participantResps.size()==1&&participantResps.get(0).equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())){
                    mTextOperatorSum.setText("我");
                }else{
                    mTextOperatorSum.setText(participantResps.size()+"人");
                }
            } else if (requestCode == INTENT_FORCE_CHOICETEAM) {
                dismissSoftKeyboard();
                ArrayList<String> list = data.getStringArrayListExtra("participant");
                forcepantList.clear();
                forcepantList.addAll(list);
                // An empty reminder list shows "无", hides the row and hint and unchecks the
                // switch. A single reminder equal to the user's own mobile changes only the label,
                // without changing visibility.
                if (forcepantList.size() > 0) {
                    if(forcepantList.size()==1&&forcepantList.get(0).equals(SharePreferenceHelper.GetAccount(this).getUserResp().getMobile())){
                        mTextForceSum.setText("我");
                    }else{
                        mTextForceSum.setText(forcepantList.size()+"人");
                        mRlHide.setVisibility(View.VISIBLE);
                        mTxtHideHint.setVisibility(View.VISIBLE);
                    }
                } else {
                    mTextForceSum.setText("无");
                    mRlHide.setVisibility(View.GONE);
                    mTxtHideHint.setVisibility(View.GONE);
                    mSwith.setChecked(false);
                }
            }

        }
    }
}
