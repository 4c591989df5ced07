/*
 * Lets the user compose a reply to another reply or a comment on a task, built from typed or
 * dictated text, up to nine pictures or videos, and @-mentioned people. Intent extras choose reply
 * or comment mode; reply mode seeds the notify list with the replied person's id and prefixes the
 * text with "回复@name" on submit. A global layout listener detects the soft keyboard and shows a
 * voice-input popup above it, and recognized speech is appended to the text box. Picked media is
 * kept in index-aligned lists and shown in a grid with a trailing add tile. On submit, media is
 * uploaded first and the upload event handler then posts the reply; without media the reply is
 * posted directly, and the reply event closes the screen on success.
 */
package com.module.operate.task.view.activity;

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
import com.base.util.MediaFileUtil;
import com.base.util.NetworkUtil;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityOperateTaskDetailReplyBinding;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.mine.person.bean.CommonUrlResp;
import com.module.operate.task.bean.CorrelationResp;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.bean.TaskReplyResp;
import com.module.operate.task.event.AddTaskReplyEvent;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 任务详情-回复、评论
 */

@Route(path = "/operate/task/TaskDetailReplyActivity")
public class TaskDetailReplyActivity extends AsrCommonActivity implements View.OnClickListener {

    private final static String TAG = TaskDetailReplyActivity.class.getSimpleName();
    ActivityOperateTaskDetailReplyBinding mBind;
    private boolean mIsSoftKeyBoardShowing = false;
    private VoiceSendingView voiceSendView;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    private LinearLayout voiceItem;
    private boolean isVoiceSend = false;
    private ChoiceImagesAdapter adapter;
    /**
     * Upper bound on picked media; it limits the picker, decides whether the grid shows an add
     * tile, and is passed to the adapter.
     */
    private int choiceImageSum = 9;//当前允许选择图片及视频的数量
    /**
     * Only the media the user actually picked, in pick order; its size is what counts against
     * choiceImageSum.
     */
    private List<TaskMediaResp> mChoicePaths = new ArrayList<>();
    /**
     * Media kinds parallel to mChoicePaths by index (1 for video, 0 otherwise); the upload handler
     * pairs returned URLs with these by position, so both lists must be changed together.
     */
    private List<Integer> mChoiceType = new ArrayList<>();
    /**
     * List backing the grid: mChoicePaths plus, when below the limit, one trailing add tile, so
     * grid positions of real items equal their mChoicePaths index.
     */
    private List<TaskMediaResp> mPaths = new ArrayList<>();
    /**
     * Any non-zero code means media in checkPermissions, so REQUEST_CODE_CHOOSE also works as that
     * method's argument.
     */
    private static final int REQUEST_CODE_CHOOSE = 1, INTENT_CORRELATION = 2;
    /**
     * ccList collects the ids of people to notify; imgList stays empty unless an upload succeeds
     * and rebuilds it.
     */
    private JSONArray ccList = null, imgList = null;

    private TaskModel taskModel;
    /**
     * replyStr is set only in reply mode and is prepended to the text when posting.
     */
    private String taskId, replyStr;
    private boolean isReply;
    private TaskReplyResp taskReplyResp;
    public static final String TASK_ID = "taskId", IS_REPLY = "isReply", TASK_REPLY = "taskReply";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_operate_task_detail_reply, null, false);
        setCenterView(mBind.getRoot());
        taskModel = new TaskModel(mContext.getApplicationContext());
        initIntentData();
        initUI();
    }

    private void initIntentData() {
        taskId = getIntent().getStringExtra(TASK_ID);
        isReply = getIntent().getBooleanExtra(IS_REPLY, false);
        // In reply mode this extra must be present, because initUI reads the replier's name and id
        // from it.
        taskReplyResp = (TaskReplyResp) getIntent().getSerializableExtra(TASK_REPLY);
    }

    private void initUI() {
        ccList = new JSONArray();
        imgList = new JSONArray();
        if (isReply) {
            screenHotTitle = "回复";
            setHeaderTitle(screenHotTitle);
            mBind.etContent.setHint("回复" + taskReplyResp.getReplierName());
            // The replied person's id goes into ccList first; ids of later @-mentions are appended
            // after it.
            ccList.put(taskReplyResp.getReplierId());
            replyStr = "回复@" + taskReplyResp.getReplierName();
        } else {
            screenHotTitle = "评论";
            setHeaderTitle(screenHotTitle);
            mBind.etContent.setHint("写几句评论吧...");
        }
        mBind.ivChoosePicture.setOnClickListener(this);
        mBind.ivAtMember.setOnClickListener(this);
        mBind.tvSubmit.setOnClickListener(this);

        adapter = new ChoiceImagesAdapter(this, mPaths);
        adapter.setChoiceSum(choiceImageSum);
        mBind.gridView.setAdapter(adapter);
        adapter.setImgClickListener(
                position -> checkPermissions(REQUEST_CODE_CHOOSE)
        );
        // The delete position indexes all three lists at once; mChoiceType.remove(int) removes by
        // index, not by value.
        adapter.delListener(position -> {
            mPaths.remove(mPaths.get(position));
            mChoicePaths.remove(mChoicePaths.get(position));
            mChoiceType.remove(position);
            if (mChoicePaths.size() != choiceImageSum - 1) {
                // When the last picked item is deleted, mPaths is cleared, which also drops the
                // add tile and leaves the grid empty.
                if (mChoicePaths.size() == 0) {
                    mPaths.clear();
                }
            }
            adapter.setIsDel(mPaths.size());
            adapter.notifyDataSetChanged();
        });

        // 监听键盘操作
        getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardOnGlobalChangeListener());

    }

    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private int getScreenHeight() {
            return ((WindowManager) TaskDetailReplyActivity.this.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            return ((WindowManager) TaskDetailReplyActivity.this.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            //获取当前窗口实际的可见区域
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int height = getWindow().getDecorView().getRootView().getHeight();
            // The gap between the root view's height and the bottom of the visible frame is the
            // keyboard height; for example a 2000px root with a visible bottom of 1200 gives 800,
            // above 2000/5 = 400, so the keyboard counts as shown.
            int heightDiff = height - r.bottom;
            boolean preShowing = mIsSoftKeyBoardShowing;
            if (Math.abs(heightDiff) > height / 5) { // 如果高度差超过屏高得1/5  软键盘处于弹出状态
                mIsSoftKeyBoardShowing = true;
                // Runs on every layout pass while the keyboard is up; after the first call it only
                // repositions the popup, to x = half the screen width and y = heightDiff.
                showKeyboardTopPopupWindow(getScreenWidth() / 2, heightDiff);
            } else {
                // The popup is closed only on the change from shown to hidden, not on every layout
                // pass with the keyboard down.
                if (preShowing) {
                    closePopupWindow();
                }
                mIsSoftKeyBoardShowing = false;
            }
        }
    }

    // 0：语音识别，其他：选择图片及视频
    private void checkPermissions(int request) {
        // The same asrPermissions set is requested whether speech or the media picker follows.
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions
                .request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        if (request == 0) {
                            asrSpeech();
                        } else if (mChoicePaths.size() < choiceImageSum) {
                            // The picker limit is the remaining slots, for example 9 − 4 picked =
                            // 5 more; with all 9 picked no picker opens.
                            getIntentMatisse(choiceImageSum - mChoicePaths.size());
                        }
                    } else {
                        // The request code is handed on so the dialog is told which action was
                        // refused.
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, request);
                    }
                });
    }

    /**
     * 弹出软键盘时展示键盘上方的PopupWindow，已展示时更新其位置
     */
    private void showKeyboardTopPopupWindow(int width, int height) {

        // An existing, showing popup is reused and only moved, so repeated layout passes do not
        // stack popups.
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            updateKeyboardTopPopupWindow(width, height);
            return;
        }
        // 初始化键盘上方的语音输入PopupWindow
        View popupWindow = this.getLayoutInflater().inflate(R.layout.task_sending_view, null);
        voiceItem = popupWindow.findViewById(R.id.li_item);
        // Tapping the popup's item dismisses it and drops the reference, so the next keyboard show
        // builds a fresh popup.
        voiceItem.setOnClickListener(mView -> closePopupWindow());
        voiceSendView = popupWindow.findViewById(R.id.voiceSendView);
        voiceSendView.setSpeechStatusListener(new VoiceSendingView.SpeechStatusListener() {
            @Override
            public void Speeching() {
                // Starting speech goes through the permission check with request 0, which starts
                // recognition, and logs a statistics click event.
                checkPermissions(0);

                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-语音助手-语音输入",
                        null));
            }

            @Override
            public void SpeechComplete() {
                // Marks that the user finished speaking, so printResult inserts the next non-empty
                // recognized text.
                isVoiceSend = true;
            }

            @Override
            public void SpeechCancel() {
                isVoiceSend = false;
                // Clears the flag so late results are not inserted, then stops the recognizer
                // owned by the base class.
                mIat.cancel();
            }
        });

        mSoftKeyboardTopPopupWindow = new PopupWindow(popupWindow,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mSoftKeyboardTopPopupWindow.setTouchable(true);
        mSoftKeyboardTopPopupWindow.setOutsideTouchable(false);
        // This replaces the focusable flag given to the constructor, so the popup does not take
        // focus away from the text box.
        mSoftKeyboardTopPopupWindow.setFocusable(false);
        mSoftKeyboardTopPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mSoftKeyboardTopPopupWindow.showAtLocation(mBind.llTaskReply,
                Gravity.BOTTOM, 0, 0);
    }

    /*
     * 更新 键盘上方声音识别PopupWindow的位置，使得能够正常显示
     * **/
    private void updateKeyboardTopPopupWindow(int width, int height) {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            // update takes x, y, width and height; the current size is passed back unchanged so
            // only the position moves.
            mSoftKeyboardTopPopupWindow.update(width, height, mSoftKeyboardTopPopupWindow.getWidth(), mSoftKeyboardTopPopupWindow.getHeight());
        }
    }

    /*
     * 当隐藏软键盘的时候 隐藏PopupWindow **/
    private void closePopupWindow() {
        if (mSoftKeyboardTopPopupWindow != null && mSoftKeyboardTopPopupWindow.isShowing()) {
            mSoftKeyboardTopPopupWindow.dismiss();
            // Nulling the field makes showKeyboardTopPopupWindow inflate a new popup the next time
            // the keyboard opens.
            mSoftKeyboardTopPopupWindow = null;
        }
    }

    private void getIntentMatisse(int choice_sum) {
        // Opens the picker for any media type with numbered selection and at most choice_sum
        // items; the result arrives in onActivityResult under REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(choice_sum)
                .gridExpectedSize(
                        getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    // 语音识别开始
    private void asrSpeech() {
        // Dictation needs a connection; offline only a toast is shown and listening never starts.
        if (NetworkUtil.isConnect(this)) {
            // 移动数据分析，收集开始听写事件
            FlowerCollector.onEvent(this, "iat_TaskDetailReplyActivity");
            // setParam configures mIat, and ret keeps the start code; both come from the base
            // class.
            setParam();
            ret = mIat.startListening(mRecognizerListener);
        } else {
            ToastUtil.toastShow(this, "网络出了点小差哦，请检查您的网络");
        }
    }

    /**
     * 听写监听器。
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
            // mTranslateEnable routes results to translation parsing instead of dictation text.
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
     * Recognized segments are stored in mIatResults under their sn field, and the text built is
     * the concatenation of every stored segment in the map's iteration order.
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

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        if (StringUtils.isNotEmpty(resultBuffer.toString()) && StringUtils.isNotEmpty(resultBuffer.toString())) {
            // The text is inserted once per completed utterance: the flag is reset right after, so
            // later results are ignored until SpeechComplete sets it again.
            if (isVoiceSend) {
                isVoiceSend = false;
                mBind.etContent.setText(mBind.etContent.getText() + resultBuffer.toString());
                // The cursor moves to the end so further typing continues after the inserted text.
                mBind.etContent.setSelection(mBind.etContent.getText().length());
            }
        }
    }

    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from either screen is ignored and leaves the current picks
        // and text untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // New picks are appended to the earlier ones, and the picker's limit of the remaining
            // slots keeps the total at nine or fewer.
            List<String> paths = Matisse.obtainPathResult(data);

            for (String item : paths) {
                TaskMediaResp model = new TaskMediaResp();
                if (MediaFileUtil.isVideoFileType(item)) {
                    // Kind and path go into mChoiceType and mChoicePaths in the same step, keeping
                    // the two lists index-aligned.
                    mChoiceType.add(1);
                    model.setType(1);
                } else {
                    mChoiceType.add(0);
                    model.setType(0);
                }
                model.setUrl(item);
                mChoicePaths.add(model);
            }

            mPaths.clear();
            mPaths.addAll(mChoicePaths);
            // Example: with 4 picks mPaths gets 5 entries with the add tile at index 4 and
            // setIsDel(4); with 9 picks there is no tile and setIsDel(-1).
            if (mPaths.size() < choiceImageSum) {
                // 末尾的添加按钮
                TaskMediaResp model = new TaskMediaResp();
                model.setType(0);
                model.setUrl("res://mca/2131623958");
                mPaths.add(model);
                adapter.setIsDel(mPaths.size() - 1);
            } else {
                adapter.setIsDel(-1);
            }
            adapter.setInitialization(true);
            adapter.notifyDataSetChanged();
        } else if (requestCode == INTENT_CORRELATION) {
            if (data != null) {
                // Each chosen person adds "@name" to the text and their ccId to ccList; choosing A
                // and B appends "@A@B" and two ids, while an empty or missing list appends
                // nothing.
                ArrayList<CorrelationResp> resps = (ArrayList<CorrelationResp>) data.getSerializableExtra("choicePhone");
                StringBuffer segment = new StringBuffer();
                if (resps != null && resps.size() > 0) {
                    segment.append("@");
                    segment.append(resps.get(0).getName());
                    ccList.put(resps.get(0).getCcId());
                    for (int i = 1; i < resps.size(); i++) {
                        segment.append("@");
                        segment.append(resps.get(i).getName());
                        ccList.put(resps.get(i).getCcId());
                    }
                }
                String result = segment.toString();
                mBind.etContent.setText(mBind.etContent.getText() + result);
                mBind.etContent.setSelection(mBind.etContent.getText().length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChoosePicture:
                checkPermissions(REQUEST_CODE_CHOOSE);
                break;
            case R.id.ivSpeech:
                checkPermissions(0);
                break;
            case R.id.ivAtMember:
                // The task id is passed so the mention screen can load this task's people; its
                // choices come back under INTENT_CORRELATION.
                Intent intent = new Intent(this, TaskCorrelationActivity.class);
                intent.putExtra(TASK_ID, taskId);
                startActivityForResult(intent, INTENT_CORRELATION);
                break;
            case R.id.tvSubmit:
                showLoading();
                // With media, the reply is posted only after the upload succeeds, from
                // onTaskUploadMediaEvent; without media it is posted at once with an empty
                // imgList.
                if (mChoicePaths.size() > 0) {
                    List<String> strings = new ArrayList<>();
                    for (TaskMediaResp resp : mChoicePaths) {
                        strings.add(resp.getUrl());
                    }
                    taskModel.doUpload(strings, TAG);
                } else {
                    String contentStr =
                            (isReply ? replyStr : "") + mBind.etContent.getText().toString();
                    taskModel.addTaskReply(taskId, contentStr, ccList, imgList);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTaskReplyEvent(AddTaskReplyEvent event) {
        // what 1 marks the start of the request and 2 success; 3 carries a code: 400 closes the
        // screen without a result, 0 counts as success, and any other code shows arg4 and keeps
        // the screen open.
        switch (event.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(mContext, "回复成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                if (event.getCode() == 400) {
                    finish();
                } else if (event.getCode() == 0) {
                    ToastUtils.showLong(mContext, "回复成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtils.showLong(mContext, event.getArg4());
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUploadMediaEvent(TaskUploadMediaEvent event) {
        // Only upload events tagged with this screen's TAG, which doUpload was given, are handled
        // here.
        if (event.getRequestTag().equals(TAG)) {
            switch (event.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (event.getArg3() != null) {
                        CommonUrlResp tResp = event.getArg3();
                        List<String> urls = tResp.getURL();
                        // imgList is rebuilt from the returned URLs, pairing URL i with
                        // mChoiceType i; this assumes the URLs come back in the order the paths
                        // were sent.
                        imgList = new JSONArray();
                        for (int i = 0; i < urls.size(); i++) {
                            JSONObject imgObj = new JSONObject();
                            try {
                                imgObj.put("url", urls.get(i));
                                imgObj.put("type", mChoiceType.get(i));
                                imgList.put(imgObj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        String contentStr =
                                (isReply ? replyStr : "") + mBind.etContent.getText().toString();
                        // The post is the same one the no-media branch makes, now with the
                        // uploaded media list.
                        taskModel.addTaskReply(taskId, contentStr, ccList, imgList);
                    }
                    break;
                case 3:
                    hideLoading();
                    // On upload failure the message is shown and the picks and text stay in place,
                    // so submit can be pressed again.
                    ToastUtils.showLong(mContext, event.getArg4());
                    break;
            }
        }
    }

}
