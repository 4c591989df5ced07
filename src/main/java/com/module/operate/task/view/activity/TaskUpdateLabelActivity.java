/*
 * Screen for creating, renaming or deleting a task label, with a voice-input popup shown above the
 * soft keyboard. The intent's "type" selects create mode (0) or rename mode (1), and the delete
 * button is hidden in create mode. Submitting, by button or by the keyboard's Done key, calls
 * TaskModel. The outcome comes back as EventBus events handled on the main thread, which close the
 * screen on success and post a refresh event. A global-layout listener infers keyboard visibility
 * from the visible frame and shows or closes the popup; speaking in the popup requests
 * permissions, starts the recognizer inherited from AsrCommonActivity, and appends recognized text
 * to the field once speech is reported complete.
 */
package com.module.operate.task.view.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.AsrCommonActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.NetworkUtil;
import com.base.util.StringUtils;
import com.base.util.asr.JsonParser;
import com.base.view.EditDialog;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskUpdateLabelBinding;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.operate.task.bean.TaskLabelResp;
import com.module.operate.task.event.CreateTaskLabelEvent;
import com.module.operate.task.event.DeleteTaskLabelEvent;
import com.module.operate.task.event.EbusTaskLabelDelete;
import com.module.operate.task.event.EbusTaskLabelUpdate;
import com.module.operate.task.event.UpdateTaskLabelEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.widget.waterripple.VoiceSendingView;
import com.calsario.ZhuGeiIoEventParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建，修改属性和标签
 */
@Route(path = "/operate/task/TaskUpdateLabelActivity")
public class TaskUpdateLabelActivity extends AsrCommonActivity implements View.OnClickListener {
    private static final String TAG = "TaskUpdateLabelActivity";
    ActivityOperateTaskUpdateLabelBinding mBind;
    private EditDialog mEditDialog;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    /**
     * Last keyboard state seen by the layout listener, so the popup is closed only on a
     * shown-to-hidden transition.
     */
    private boolean mIsSoftKeyBoardShowing = false;
    /**
     * Set when the popup reports speech complete, cleared on cancel or once a result has been
     * appended; printResult appends text only while it is true.
     */
    private boolean isVoiceSend = false;
    private String title;
    /**
     * 0 creates a new label and 1 renames taskLabelResp; read from the intent with a default of 0.
     */
    private int type;
    /**
     * Label being edited; it may be null in create mode but its id is required for update and
     * delete.
     */
    private TaskLabelResp taskLabelResp;
    private TaskModel taskModel;
    private LinearLayout voiceItem;
    private VoiceSendingView voiceSendView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated detached (null parent, attachToRoot false) so the root can be handed to the
        // inherited setCenterView.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_update_label, null, false);
        setCenterView(mBind.getRoot());
        taskModel = new TaskModel(mContext.getApplicationContext());
        initView();
        initDate();
    }

    private void initView() {
        // Done submits and hides the keyboard; returning true consumes the action, while any other
        // IME action returns false and keeps default handling.
        mBind.etValue.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                doUpdateTaskLabel();
                dismissSoftKeyboard(this);
                return true;
            }
            return false;
        });

        mBind.tvDelete.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);
        // Fires on every layout pass of the window, including those caused by the keyboard opening
        // or closing.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());
    }

    private void initDate() {
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        taskLabelResp = (TaskLabelResp) getIntent().getSerializableExtra("taskLabelResp");
        // The title is stored in the inherited screenHotTitle field before being used as the
        // header.
        screenHotTitle = title;
        setHeaderTitle(screenHotTitle);

        // Prefills the existing label and moves the cursor to its end so typing continues after
        // it.
        if (taskLabelResp != null) {
            mBind.etValue.setText(taskLabelResp.getLabel());
            mBind.etValue.setSelection(mBind.etValue.getText().length());
        }
        // Delete is offered for any non-zero type, hidden only when creating.
        if (type == 0) {
            mBind.tvDelete.setVisibility(View.GONE);
        } else {
            mBind.tvDelete.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Empty input shows a toast and sends nothing; otherwise the loading indicator shown here is
     * hidden later by the event handlers. The rename path reads taskLabelResp.getId(), so type 1
     * needs a non-null label.
     */
    private void doUpdateTaskLabel() {
        String value = mBind.etValue.getText().toString();
        if (StringUtils.isEmpty(value)) {
            ToastUtils.showLong(this, "请输入标签名称");
            return;
        } else {
            showLoading();
            if (type == 0) {
                taskModel.createTaskLabel(value);
            } else if (type == 1) {
                taskModel.updateTaskLabel(taskLabelResp.getId(), value);
            }

        }

    }

    /**
     * The dialog is created once and reused; its listeners and text are set again on every call,
     * and confirming dismisses it before deleting.
     */
    private void deleteDialog() {
        if (mEditDialog == null) {
            mEditDialog = new EditDialog(this);
        }
        mEditDialog.show();
        mEditDialog.left_button.setOnClickListener(v -> mEditDialog.dismiss());
        mEditDialog.tv.setText("确定删除此标签吗？");
        mEditDialog.right_button.setOnClickListener(v -> {
            mEditDialog.dismiss();
            deleteTaskLabel();
        });
    }

    /**
     * Needs a non-null taskLabelResp; the result arrives as a DeleteTaskLabelEvent.
     */
    private void deleteTaskLabel() {
        showLoading();
        taskModel.deletaTaskLabel(taskLabelResp.getId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete:
                deleteDialog();
                break;
            case R.id.tvSubmit:
                doUpdateTaskLabel();
                break;
            default:
                break;
        }
    }

    /**
     * Treats a large gap between the visible frame and the root view's bottom as the soft keyboard
     * being open.
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            TaskUpdateLabelActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = TaskUpdateLabelActivity.this.getWindow().getDecorView().getRootView().getHeight();
            // Example: root height 2000 and visible bottom 1200 give 800, which exceeds 2000 / 5 =
            // 400, so the keyboard counts as showing.
            int heightDifference = screenHeight - r.bottom;
            boolean isKeyboardShowing = TaskUpdateLabelActivity.this.mIsSoftKeyBoardShowing;
            if (Math.abs(heightDifference) > (screenHeight / 5)) {
                TaskUpdateLabelActivity.this.mIsSoftKeyBoardShowing = true;
                // Half the screen width and the height difference are passed on as the x and y
                // offsets for PopupWindow.update.
                int w = getScreenWidth() / 2;
                TaskUpdateLabelActivity.this.showKeyboardTopPopupWindow(w, heightDifference);
            } else {
                // Closing only when the previous state was showing avoids repeated work on layout
                // passes while the keyboard stays hidden.
                if (isKeyboardShowing) {
                    closePopupWindow();
                }
                TaskUpdateLabelActivity.this.mIsSoftKeyBoardShowing = false;
            }

        }

        private int getScreenWidth() {
            WindowManager wm = (WindowManager) TaskUpdateLabelActivity.this.getSystemService(Context.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getWidth();
        }

        private int getScreenHeight() {
            WindowManager wm = (WindowManager) TaskUpdateLabelActivity.this.getSystemService(Context.WINDOW_SERVICE);
            return wm.getDefaultDisplay().getHeight();
        }
    }

    /**
     * The first call while no popup is showing inflates and shows it; later calls while it is
     * showing only reposition it.
     */
    private void showKeyboardTopPopupWindow(int width, int height) {

        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(width, height);
        } else {

            View popupWindow = getLayoutInflater().inflate(R.layout.task_sending_view, null);
            voiceItem = popupWindow.findViewById(R.id.li_item);
            // Tapping the item area dismisses the popup.
            voiceItem.setOnClickListener(v -> {
                closePopupWindow();
            });
            voiceSendView = popupWindow.findViewById(R.id.voiceSendView);
            voiceSendView.setSpeechStatusListener(new VoiceSendingView.SpeechStatusListener() {
                @Override
                public void Speeching() {
                    // Starting speech requests permissions, which leads to asrSpeech on grant, and
                    // records a statistics click event.
                    checkPermissions(0);
                    BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-语音助手-语音输入", null));
                }

                @Override
                public void SpeechComplete() {
                    // Marks that the next recognizer result should be appended to the field.
                    isVoiceSend = true;
                }

                @Override
                public void SpeechCancel() {
                    isVoiceSend = false;
                    // Cancelling stops the inherited recognizer so no result is appended.
                    mIat.cancel();
                }
            });
            // Sized to its content; the popup is made non-focusable so the text field keeps input
            // focus and the keyboard stays up, and INPUT_METHOD_NEEDED lets it coexist with the
            // IME.
            mSoftKeyboardTopPopupWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mSoftKeyboardTopPopupWindow.setTouchable(true);
            mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
            mSoftKeyboardTopPopupWindow.setFocusable(false);
            mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // Shown at the bottom of the window that labelView belongs to.
            mSoftKeyboardTopPopupWindow.showAtLocation(mBind.labelView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void updateKeyboardTopPopupWindow(int width, int height) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.update(width, height, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    /**
     * The reference is cleared so the next keyboard appearance rebuilds the popup with fresh
     * listeners.
     */
    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    /**
     * Recognition starts only with a network connection; setParam, mIat and ret come from the base
     * class.
     */
    private void asrSpeech() {
        if (NetworkUtil.isConnect(this)) {
            FlowerCollector.onEvent(this, "iat_TaskDetailReplyActivity");
            setParam();
            ret = mIat.startListening(mRecognizerListener);
        } else {
            ToastUtils.showLong(this, "网络出了点小差哦，请检查您的网络");
        }
    }

    /**
     * Only onResult and onVolumeChanged do work; the other callbacks are empty.
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());

            // The inherited mTranslateEnable flag chooses the translation path over plain
            // transcription.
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

    /**
     * Each result's text is stored under its "sn" field in the inherited mIatResults, and the
     * field then receives the concatenation of every stored segment in the map's iteration order.
     * If the JSON cannot be parsed, sn stays null and is used as the key.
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

        // A result with an sn already seen replaces the earlier segment instead of adding to it.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        if (StringUtils.isNotEmpty(resultBuffer.toString()) && StringUtils.isNotEmpty(resultBuffer.toString())) {
            // The flag is cleared on use, so only one result per completed speech is appended.
            // Example: field "abc" plus segments "def" becomes "abcdef", with the cursor at the
            // end.
            if (isVoiceSend) {
                isVoiceSend = false;
                mBind.etValue.setText(mBind.etValue.getText() + resultBuffer.toString());
                mBind.etValue.setSelection(mBind.etValue.getText().length());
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
     * The index is passed to the missing-permission dialog when the user refuses.
     */
    private void checkPermissions(int index) {

        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        asrSpeech();
                    } else {
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, index);
                    }
                });
    }

    /**
     * 创建标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateTaskLabelEvent(CreateTaskLabelEvent event) {
        // Code 1 shows loading; 2 is success: hide loading, toast the message, post
        // EbusTaskLabelUpdate(true) so other screens refresh, then finish; 3 is failure: hide
        // loading and toast arg4, leaving the screen open to retry.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(this, event.getMessage());
                EventBus.getDefault().post(new EbusTaskLabelUpdate(true));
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
     * 修改标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTaskLabelEvent(UpdateTaskLabelEvent event) {
        // Same codes as creation: success posts EbusTaskLabelUpdate(true) and closes the screen,
        // failure toasts arg4 and keeps it open.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(this, event.getMessage());
                EventBus.getDefault().post(new EbusTaskLabelUpdate(true));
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
     * 删除标签
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteTaskLabelEvent(DeleteTaskLabelEvent event) {
        // Same codes as creation, except that success posts EbusTaskLabelDelete carrying the
        // deleted label so receivers know which one was removed.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(this, event.getMessage());
                EventBus.getDefault().post(new EbusTaskLabelDelete(taskLabelResp));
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
}
