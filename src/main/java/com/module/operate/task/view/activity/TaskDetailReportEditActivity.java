/*
 * Screen for editing a task's rectification report: text plus up to nine images, with voice
 * dictation into the text field. Intent extras fill the text and the image grid. Picker results
 * are appended to mCoicePaths and mirrored into mPaths, the adapter's list, with a trailing add
 * tile while under the cap. On submit, new local files are uploaded through TaskModel first and
 * the report is sent once TaskUploadMediaEvent returns their URLs; otherwise the report is sent
 * directly. EditTaskReportEvent then closes the screen, while a layout listener shows a voice
 * popup whenever the soft keyboard is up.
 */
package com.module.operate.task.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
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
import com.base.util.ImgUtils;
import com.base.util.MediaFileUtil;
import com.base.util.NetworkUtil;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskDetailReportAddBinding;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.bean.TaskReportResp;
import com.module.operate.task.event.EditTaskReportEvent;
import com.module.operate.task.event.TaskUploadMediaEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/operate/task/TaskDetailReportEditActivity")
public class TaskDetailReportEditActivity extends AsrCommonActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before any other method reads it, so every handler below assumes it is
     * non-null.
     */
    ActivityOperateTaskDetailReportAddBinding mBind;
    private static final String TAG = TaskDetailReportEditActivity.class.getSimpleName();
    /**
     * Extra keys written by makeIntent and read back by initIntentData; both sides must use these
     * same constants.
     */
    public static final String REPORT_ID = "reportId";
    public static final String TASK_ID = "taskId";
    public static final String TASK_REPORT = "task_report";
    /**
     * Serves both as the picker's request code and as the requestType passed to checkPermissions,
     * where any non-zero value means image picking and 0 means dictation.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private static final int INTENT_CORRELATION = 2;
    /**
     * URL marker for the add-photo tile; it is only ever put in mPaths, never in mCoicePaths or
     * mediaList.
     */
    private static final String ADD_PHOTO_URL = "res://mca/2131623958";
    private TaskModel taskModel;
    /**
     * Both default to 0 when the extras are missing and are passed unchanged to editTaskReport.
     */
    private int reportId, taskId;
    private boolean isReply;
    private String replyStr;
    private TaskReportResp taskReportResp;
    /**
     * Holds the prefilled image entries built in initData; the same objects are then shared by
     * mediaList and mCoicePaths.
     */
    List<TaskMediaResp> taskMediaRespList = new ArrayList<>();

    private ChoiceImagesAdapter adapter;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Last known keyboard state, so onGlobalLayout closes the popup only on a shown-to-hidden
     * transition.
     */
    private boolean mIsSoftKeyBoardShowing = false;
    private LinearLayout voiceItem;
    private VoiceSendingView voiceSendView;
    /**
     * Set by SpeechComplete and cleared on cancel or after one append, so printResult writes text
     * only after a completed voice press.
     */
    private boolean isVoiceSend = false;
    private int choiceImageSum = 9;//图片选择数
    private List<TaskMediaResp> mChoicePaths = new ArrayList<>();
    private List<Integer> mChoiceType = new ArrayList<>();
    /**
     * The adapter's own list: the chosen entries followed by one add tile while fewer than
     * choiceImageSum are chosen.
     */
    private List<TaskMediaResp> mPaths = new ArrayList<>();
    /**
     * Every chosen entry, both prefilled remote URLs and picked local paths, with no add tile; its
     * size drives the picker limit.
     */
    private List<TaskMediaResp> mCoicePaths = new ArrayList<>();
    /**
     * Entries that already have a remote URL; submit compares it with mCoicePaths to decide
     * whether an upload is pending.
     */
    private List<TaskMediaResp> mediaList = new ArrayList<>();
    /**
     * URL list sent with the report, filled from mediaList just before editTaskReport.
     */
    private List<String> imageList = new ArrayList<>();

    /**
     * The report travels as a Serializable extra, since initIntentData reads it back with
     * getSerializableExtra.
     */
    public static Intent makeIntent(Context context, int reportId, int taskId, TaskReportResp taskReportResp) {
        Intent intent = new Intent(context, TaskDetailReportEditActivity.class);
        intent.putExtra(REPORT_ID, reportId);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(TASK_REPORT, taskReportResp);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then handed to setCenterView, which places it in the base
        // layout.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_detail_report_add, null, false);
        setCenterView(mBind.getRoot(), screenHotTitle = "整改报告");
        // The model gets the application context rather than the activity.
        taskModel = new TaskModel(mContext.getApplicationContext());
        // Order matters: initData reads taskReportResp set here and uses the adapter built in
        // initUI.
        initIntentData();
        initUI();
        initData();
    }

    private void initIntentData() {
        reportId = getIntent().getIntExtra(REPORT_ID, 0);
        taskId = getIntent().getIntExtra(TASK_ID, 0);
        taskReportResp = (TaskReportResp) getIntent().getSerializableExtra(TASK_REPORT);
    }

    private void initUI() {
        mBind.ivChoosePicture.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        // The adapter shares the mPaths list itself, so edits to mPaths show only after
        // notifyDataSetChanged.
        adapter = new ChoiceImagesAdapter(this, mPaths);
        adapter.setChoiceSum(choiceImageSum);
        mBind.gridView.setAdapter(adapter);
        adapter.setImgClickListener(position -> checkPermissions(REQUEST_CODE_CHOOSE));

        // Removes the same index from mPaths, mCoicePaths and, when long enough, mediaList. A full
        // grid has no tile, so going from 9 to 8 chosen appends one (mPaths size 9, setIsDel(8)).
        // At zero, mPaths is reset to the tile alone; otherwise the existing tile stays last.
        adapter.delListener(position -> {
            mPaths.remove(mPaths.get(position));
            mCoicePaths.remove(mCoicePaths.get(position));
            if (mediaList != null && mediaList.size() > position) {
                mediaList.remove(mediaList.get(position));
            }
            if (mCoicePaths.size() == choiceImageSum - 1) {
                TaskMediaResp bean = new TaskMediaResp();
                bean.setType(0);
                bean.setUrl(ADD_PHOTO_URL);
                mPaths.add(bean);
            } else if (mCoicePaths.size() == 0) {
                mPaths.clear();
                TaskMediaResp bean = new TaskMediaResp();
                bean.setType(0);
                bean.setUrl(ADD_PHOTO_URL);
                mPaths.add(bean);
            }
            adapter.setIsDel(mPaths.size() - 1);
            adapter.notifyDataSetChanged();
        });
        /**软键盘 监听隐藏与显示 */
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }

    /**
     * Acts only when a report was passed; with none, mPaths stays empty until the picker returns.
     */
    private void initData() {
        if (taskReportResp != null) {
            mBind.etContent.setText(taskReportResp.getContent());
            // Places the cursor at the end; getContent must be non-null here.
            mBind.etContent.setSelection(taskReportResp.getContent().length());
            if (taskReportResp.getImages() != null && taskReportResp.getImages().size() > 0) {
                for (String s : taskReportResp.getImages()) {
                    TaskMediaResp taskMediaResp = new TaskMediaResp();
                    taskMediaResp.setType(0);
                    taskMediaResp.setUrl(s);
                    taskMediaRespList.add(taskMediaResp);
                }
                mCoicePaths.clear();
                mPaths.clear();
                mediaList.clear();
                // The prefilled entries go into both mediaList and mCoicePaths, so they count as
                // uploaded and submit with no new picks skips the upload.
                mediaList.addAll(taskMediaRespList);
                mCoicePaths.addAll(taskMediaRespList);
                mPaths.addAll(mCoicePaths);
                // For example, 3 images give mPaths size 4 with the tile at index 3; 9 images give
                // no tile and setIsDel(-1).
                if (mPaths.size() < choiceImageSum) {
                    TaskMediaResp bean = new TaskMediaResp();
                    bean.setType(0);
                    bean.setUrl(ADD_PHOTO_URL);
                    mPaths.add(bean);
                    adapter.setIsDel(mPaths.size() - 1);
                } else {
                    adapter.setIsDel(-1);
                }
                adapter.notifyDataSetChanged();
                // The grid's own tile becomes the add entry point, so the separate button is
                // hidden.
                mBind.ivChoosePicture.setVisibility(View.GONE);
            } else {
                // With no images, a tile is prepared but the grid stays hidden, leaving
                // ivChoosePicture as the way to add; setIsDel(0) marks that tile.
                TaskMediaResp bean = new TaskMediaResp();
                bean.setType(0);
                bean.setUrl(ADD_PHOTO_URL);
                mPaths.add(bean);
                adapter.setIsDel(0);
                mBind.gridView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both dictation and picking request the same asrPermissions group. Type 0 starts dictation
     * and any other type opens the picker; a denial shows the missing-permission dialog for that
     * type.
     */
    private void checkPermissions(int requestType) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        if (requestType == 0) {
                            asrSpeech();
                        } else if (mCoicePaths.size() < choiceImageSum) {
                            // The limit uses mCoicePaths, so only the slots not yet taken by
                            // chosen images are offered; a full grid opens no picker.
                            getIntentMatisse(choiceImageSum - mCoicePaths.size());
                        }
                    } else {
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, requestType);
                    }
                });
    }

    // 软键盘上声音弹窗
    private void showKeyboardTopPopupWindow(int screenWidth, int heightDifference) {
        // Called on every keyboard layout pass, so an already visible popup is only moved instead
        // of rebuilt.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(screenWidth, heightDifference);
            return;
        }

        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.task_sending_view, null);
        voiceItem = view.findViewById(R.id.li_item);
        // Tapping the item dismisses the popup, and closePopupWindow clears the field so the next
        // keyboard show builds a fresh one.
        voiceItem.setOnClickListener(v -> closePopupWindow());

        voiceSendView = view.findViewById(R.id.voiceSendView);
        voiceSendView.setSpeechStatusListener(new VoiceSendingView.SpeechStatusListener() {
            @Override
            public void Speeching() {
                // Dictation starts through the permission check (type 0 leads to asrSpeech), and
                // each press is also recorded as a statistics click.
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
                // Cancelling the recognizer together with clearing isVoiceSend keeps a cancelled
                // press from writing into the text.
                mIat.cancel();
            }
        });

        // The constructor's focusable true is overridden by setFocusable(false) below, and
        // INPUT_METHOD_NEEDED lets the popup sit alongside the keyboard.
        mSoftKeyboardTopPopupWindow = new PopupWindow(view,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Initial position is the bottom of llTaskReply; later passes move it through
        // updateKeyboardTopPopupWindow.
        mSoftKeyboardTopPopupWindow.showAtLocation(mBind.llTaskReply, Gravity.BOTTOM, 0, 0);
    }

    private void updateKeyboardTopPopupWindow(int screenWidth, int heightDifference) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            // Moves the popup to x = screenWidth and y = heightDifference as passed by
            // onGlobalLayout, keeping its current size.
            mSoftKeyboardTopPopupWindow.update(screenWidth, heightDifference, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            // Nulling the reference makes the next showKeyboardTopPopupWindow inflate and wire a
            // new view.
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    // 软键盘显示与隐藏的监听类
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        private int getScreenHeight() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            return ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            int heightDifference = screenHeight - r.bottom;
            boolean wasOpened = mIsSoftKeyBoardShowing;
            if (Math.abs(heightDifference) > (screenHeight / 5)) {
                mIsSoftKeyBoardShowing = true;
                showKeyboardTopPopupWindow(getScreenWidth() / 2, heightDifference);
            } else {
                if (wasOpened) {
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }
    }

    /**
     * Images only, numbered selection, capped at the slots left; the result comes back to
     * onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void getIntentMatisse(int countable) {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(countable)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, leaving the lists unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            mBind.gridView.setVisibility(View.VISIBLE);

            Matisse.obtainResult(data);
            List<String> Paths = Matisse.obtainPathResult(data);
            if (Paths != null) {
                for (String path : Paths) {
                    TaskMediaResp taskMediaResp = new TaskMediaResp();
                    int type = 0;
                    ImgUtils.getFormatName(path);
                    // Entries whose path is a video file get type 1 and all others type 0, the
                    // same rule the upload handler applies later.
                    if (MediaFileUtil.isVideoFileType(path)) {
                        type = 1;
                        taskMediaResp.setType(type);
                    } else {
                        type = 0;
                        taskMediaResp.setType(type);
                    }
                    taskMediaResp.setUrl(path);
                    // New picks are appended after existing entries, and the picker's limit keeps
                    // the total within choiceImageSum.
                    mCoicePaths.add(taskMediaResp);
                }
                // mPaths is rebuilt from mCoicePaths so the old add tile is dropped before
                // deciding whether to re-add one.
                mPaths.clear();
                mPaths.addAll(mCoicePaths);
                {
                    if (mPaths.size() < choiceImageSum) {
                        TaskMediaResp bean = new TaskMediaResp();
                        bean.setType(0);
                        bean.setUrl(ADD_PHOTO_URL);
                        mPaths.add(bean);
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

    @Override
    public void onClick(View v) {
        // The request type passed in each case picks the permission follow-up: REQUEST_CODE_CHOOSE
        // for the picker, 0 for dictation.
        switch (v.getId()) {
            case R.id.ivChoosePicture://添加图片
                checkPermissions(REQUEST_CODE_CHOOSE);
                break;
            case R.id.ivSpeech:
                checkPermissions(0);
                break;
            case R.id.tvSubmit:
                String content = mBind.etContent.getText().toString();
                // Empty text stops submission before any loading indicator or network call.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showLong(mContext, "请输入报告内容");
                    return;
                }
                showLoading();
                // More chosen entries than uploaded ones means local files are pending. Membership
                // uses contains, so it rests on TaskMediaResp equality; prefilled entries are the
                // same objects in both lists. With 2 prefilled and 3 picked, 5 > 2 and the 3 local
                // paths are uploaded.
                if (mCoicePaths.size()>0&&mCoicePaths.size() > mediaList.size()) {
                    List<String> urls = new ArrayList<>();
                    for (TaskMediaResp taskMediaResp : mCoicePaths) {
                        if (!mediaList.contains(taskMediaResp)) {
                            urls.add(taskMediaResp.getUrl());
                        }
                    }
                    // The TAG lets onTaskUploadMediaEvent ignore uploads started by other screens.
                    taskModel.doUpload(urls,TAG);
                } else {
                    // Nothing new to upload, so the report is sent straight away with the URLs
                    // already known; imageList is rebuilt on each submit.
                    imageList.clear();
                    for (TaskMediaResp s : mediaList) {
                        if (!TextUtils.isEmpty(s.getUrl())) {
                            imageList.add(s.getUrl());
                        }
                    }
                    taskModel.editTaskReport(reportId,taskId, content,imageList);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 发布/修改工单汇报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditTaskReportEvent(EditTaskReportEvent event) {
        // Event 1 shows loading and 2 is success. For 3, code 400 just closes with no result, code
        // 0 is treated as success, and any other code shows the event's message.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(mContext, "提交成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                if (event.getCode() == 400) {
                    finish();
                } else if (event.getCode() == 0){
                    ToastUtils.showLong(mContext, "提交成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ToastUtils.showLong(mContext, event.getArg4());
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUploadMediaEvent(TaskUploadMediaEvent event) {
        // Events tagged for another requester are dropped before any state changes.
        if (!event.getRequestTag().equals(TAG)) {
            return;
        }
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                CommonUrlResp commonResp = event.getArg3();
                // Returned URLs are paired with mCoicePaths by position, and each new entry takes
                // its type from the local path at that index. With 5 entries and 3 URLs, entries 0
                // to 2 are paired and the rest skipped.
                List<String> urls = commonResp.getURL();
                if (urls != null && urls.size() > 0) {
                    int size = urls.size();
                    int count = 0;
                    for (TaskMediaResp taskMediaResp : mCoicePaths) {
                        if (count < size) {
                            TaskMediaResp mediaResp = new TaskMediaResp();
                            mediaResp.setUrl(urls.get(count));
                            if (MediaFileUtil.isVideoFileType(taskMediaResp.getUrl())) {
                                mediaResp.setType(1);
                            } else {
                                mediaResp.setType(0);
                            }
                            mediaList.add(mediaResp);
                        }
                        count++;
                    }
                    // Collected URLs are sent with the current text, so the final outcome arrives
                    // through onEditTaskReportEvent.
                    for (TaskMediaResp s : mediaList) {
                        if (!TextUtils.isEmpty(s.getUrl())) {
                            imageList.add(s.getUrl());
                        }
                    }
                    String content = mBind.etContent.getText().toString();
                    taskModel.editTaskReport(reportId, taskId,content,imageList);
                }else {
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


    /**
     * Only onResult acts; the volume callback only logs the buffer length and the other callbacks
     * do nothing.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onResult(final RecognizerResult result, boolean isLast) {
            // 根据切换按钮来判断当前状态
            Log.d(TAG, result.getResultString());
            // mTranslateEnable picks translation parsing instead of plain dictation output.
            if (mTranslateEnable) {
                printTransResult(result);
            } else {
                printResult(result);
            }
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle data) {
        }
    };

    private void asrSpeech() {
        // Dictation needs a connection; recognizer parameters are set before startListening, and
        // its return code goes into ret.
        if (NetworkUtil.isConnect(this)) {
            FlowerCollector.onEvent(this, "iat_TaskDetailReportAddActivity");
            setParam();
            // 不显示听写对话框
            ret = mIat.startListening(mRecognizerListener);
        } else {
            ToastUtil.toastShow(this, "网络出了点小差哦，请检查您的网络");
        }
    }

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

        // Each partial result is stored under its sn, so a repeated sn replaces the earlier text,
        // and the buffer concatenates every stored piece in the map's iteration order.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (StringUtils.isNotEmpty(resultBuffer.toString())) {
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                // Appends the whole buffer to the existing text once, then clears the flag so
                // later results of the same session are not appended again.
                if (isVoiceSend) {
                    isVoiceSend = false;
                    mBind.etContent.setText(mBind.etContent.getText() + resultBuffer.toString());
                    mBind.etContent.setSelection(mBind.etContent.getText().length());
                }
            }
        }
    }

    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");
    }
}
