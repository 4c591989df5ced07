/*
 * Screen where the user writes feedback, can attach up to four images and dictate text by speech,
 * and then submits. Picked images are kept in mCoicePaths and mirrored into mPaths for the grid,
 * plus a trailing add tile. On submit, images not yet uploaded go through TaskModel. The returned
 * URLs arrive in TaskUploadMediaEvent and are joined with commas into images, and then
 * FeedbackModel sends them along with the text. AddFeedbackEvent then either closes the screen or
 * shows the error. Speech results come in through mRecognizerListener and are appended to the text
 * box, and checkPermissions gates both speech and the picker.
 */
package com.module.mine.feedback.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.AsrCommonActivity;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.MediaFileUtil;
import com.base.util.NetworkUtil;
import com.base.util.StringUtils;
import com.base.util.asr.JsonParser;
import com.base.view.NoScrollGridView;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityMineFeedbackBinding;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.mine.feedback.event.AddFeedbackEvent;
import com.module.mine.feedback.model.FeedbackModel;
import com.module.operate.task.bean.TaskMediaResp;
import com.module.operate.task.event.TaskUploadMediaEvent;
import com.module.operate.task.model.TaskModel;
import com.module.operate.task.view.adapter.ChoiceImagesAdapter;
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

@Route(path = "/mine/collection/FeedbackActivity")
public class FeedbackActivity extends AsrCommonActivity implements View.OnClickListener {

    ActivityMineFeedbackBinding mBind;

    private static final String TAG = "FeedbackActivity";
    /**
     * onActivityResult accepts picker results only under this request code.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;

    private NoScrollGridView gridView;
    private ImageView mTaskAddImg;  // 图片选择
    private RelativeLayout mRlTaskAdd;
    private ChoiceImagesAdapter adapter;

    private ImageView mImgSpeech;  //语音识别
    private PopupWindow mSoftKeyboardTopPopupWindow;

    private FeedbackModel feedbackModel;
    private TaskModel taskModel;
    private String content;
    /**
     * Limit on attached images. It also sets how many the picker allows: with one already chosen,
     * the picker allows 3.
     */
    private int choiceImageSum = 4;  // 选择的最大张数

    private boolean mIsSoftKeyBoardShowing = false;//软键盘是否弹起
    /**
     * Set true only when the picker is opened from the task_add_img button, so that the button
     * shows as selected while the picker opens.
     */
    private boolean isSelecd = false;

    /**
     * Server URLs of images already uploaded. Submit compares them with mCoicePaths to decide what
     * to upload, and any delete clears them.
     */
    private List<String> mTaskDetailPaths = new ArrayList<>(); // 已上传的图片地址
    /**
     * The grid's list: the chosen images and, while there are fewer than choiceImageSum, one
     * add-tile entry at the end.
     */
    private List<TaskMediaResp> mPaths = new ArrayList<>(); // adapter用的图片list
    private List<TaskMediaResp> mCoicePaths = new ArrayList<>(); // 选择的图片
    /**
     * Comma-joined upload URLs to send as the image field; null makes initSubmitFeedback send an
     * empty string.
     */
    private StringBuffer images; //上传后的结果


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start the screen from a non-Activity context.
     */
    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setCenterView then places the root in the base activity's
        // layout under the title.
        mBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_mine_feedback, null, false);
        screenHotTitle = "我要吐槽";
        setCenterView(mBind.getRoot(), screenHotTitle);
        // Both models get the application context rather than this activity.
        feedbackModel = new FeedbackModel(mContext.getApplicationContext());
        taskModel = new TaskModel(mContext.getApplicationContext());
        initUI();
    }

    private void initUI() {
        mBind.tvSubmit.setOnClickListener(this);
        // Submit starts disabled; the TextWatcher below turns it on as soon as the box holds any
        // text and off again when it is emptied.
        mBind.tvSubmit.setClickable(false);
        mBind.tvSubmit.setSelected(false);
        mTaskAddImg = this.findViewById(R.id.task_add_img);
        mTaskAddImg.setSelected(false);
        mTaskAddImg.setOnClickListener(this);
        mImgSpeech = (ImageView) this.findViewById(R.id.img_speech);
        mImgSpeech.setSelected(false);
        mImgSpeech.setOnClickListener(this);

        //监听文本改变
        mBind.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (null != content && content.length() > 0) {
                    mBind.tvSubmit.setClickable(true);
                    mBind.tvSubmit.setSelected(true);
                } else {
                    mBind.tvSubmit.setClickable(false);
                    mBind.tvSubmit.setSelected(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mRlTaskAdd = this.findViewById(R.id.rl_task_add);
        adapter = new ChoiceImagesAdapter(this, mPaths);
        adapter.setChoiceSum(choiceImageSum);
        gridView = this.findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        // Only the trailing add tile opens the picker. That tile exists when mPaths is longer than
        // mCoicePaths, and its index equals mCoicePaths.size(). With 2 images, for example, tiles
        // 0 and 1 are images and tile 2 adds.
        gridView.setOnItemClickListener((adapterView, view, i, l) -> {
            if (mPaths.size() > mCoicePaths.size()) {
                if (i == mCoicePaths.size()) {
                    isSelecd = false;
                    checkPermissions(1);  //相册授权
                }
            }
        });
        adapter.setImgClickListener(i -> {
            isSelecd = false;
            checkPermissions(1);  // 相册授权
        });
        // The same index is removed from both lists, which line up because the add tile is always
        // last. Clearing mTaskDetailPaths and images means the next submit uploads every remaining
        // image again.
        adapter.delListener(i -> {
            mPaths.remove(mPaths.get(i));
            mCoicePaths.remove(mCoicePaths.get(i));
            mTaskDetailPaths.clear();
            images = null;
            // Going from 4 to 3 images, there was no add tile, so one is appended. At 0 images the
            // add tile goes too, leaving an empty grid. At 1 or 2 images the existing tile stays.
            if (mCoicePaths.size() == choiceImageSum - 1) {
                TaskMediaResp mediaResp = new TaskMediaResp();
                mediaResp.setType(0);
                mediaResp.setUrl("res://mca/2131623958");
                mPaths.add(mediaResp);
            } else if (mCoicePaths.size() == 0) {
                mPaths.clear();
            }
            // Tells the adapter the add tile's index, which is -1 when the grid is empty.
            adapter.setIsDel(mPaths.size() - 1);
            adapter.notifyDataSetChanged();
        });

    }

    // 提交反馈
    private void doPostImages() {
        content = mBind.etContent.getText().toString();
        // Empty text stops here with a toast, before any loading or upload starts.
        if (StringUtils.isEmpty(content)){
            ToastUtils.showLong(mContext, "请输入任务内容");
            return;
        }
        showLoading();
        // Runs when more images are chosen than there are uploaded URLs. It gathers the chosen
        // paths that are not in mTaskDetailPaths, and the feedback itself is sent later from
        // onTaskUploadMediaEvent once the upload succeeds.
        if (mCoicePaths.size() > 0 && mCoicePaths.size() > mTaskDetailPaths.size()) {
            List<String> paths = new ArrayList<>();
            for (TaskMediaResp mediaResp : mCoicePaths) {
                if (!mTaskDetailPaths.contains(mediaResp.getUrl())) {
                    paths.add(mediaResp.getUrl());
                }
            }
            taskModel.doUpload(paths, TAG);
        } else {
            // With nothing new to upload, the comma list is rebuilt from earlier uploads, e.g. [a,
            // b] gives "a,b". With no uploads, images keeps its current value.
            if (mTaskDetailPaths.size() > 0) {
                images = new StringBuffer();
                images.append(mTaskDetailPaths.get(0));
                for (int i = 1; i < mTaskDetailPaths.size(); i++) {
                    images.append(",");
                    images.append(mTaskDetailPaths.get(i));
                }
            }
            initSubmitFeedback();
        }
    }


    @Override
    public void onClick(View view) {
        // Back hides the keyboard and closes the screen. Speech and the add-image button go
        // through checkPermissions with type 0 or 1, and submit calls doPostImages.
        switch (view.getId()) {
            case R.id.img_back:
                dismissSoftKeyboard(FeedbackActivity.this);
                FeedbackActivity.this.finish();
                break;
            case R.id.img_speech:  // 语音
                checkPermissions(0);
                break;
            case R.id.task_add_img:  //相册
                isSelecd = true;
                checkPermissions(1);
                break;
            case R.id.tvSubmit:  //提交
                doPostImages();
                break;
            default:
                break;
        }
    }

    //语音
    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        @Override
        public void onResult(final RecognizerResult result, boolean isLast) {
            Log.d(TAG, result.getResultString());
            mIsLastResult = isLast;
            if (mTranslateEnable) {
                printTransResult(result);
            } else {
                printResult(result);
            }
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onError(SpeechError error) {
            // Every error shows a toast and dismisses the popup; the popup's dismiss listener then
            // cancels mIat.
            Log.i("------->>", error.getErrorCode() + "");
            ToastUtils.showLong(FeedbackActivity.this.mContext, "解析结果失败，请确认是否已允许语音权限");
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                ToastUtils.showLong(FeedbackActivity.this.mContext, "解析结果失败，请确认是否已允许语音权限");
            } else {
                ToastUtils.showLong(FeedbackActivity.this.mContext, error.getPlainDescription(true));
            }
            if (popAsrWindow != null) {
                popAsrWindow.dismiss();
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Pieces of speech are stored by their "sn" key, and once the last piece arrives the full
        // text rebuilt is appended to what is already in the box.
        mIatResults.put(sn, text);
        // Rebuilt from every stored piece on each callback, so a piece sent again with the same sn
        // replaces its earlier text instead of being added twice.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (mIsLastResult && StringUtils.isNotEmpty(resultBuffer.toString())) {
            mImgSpeech.setSelected(false);
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                // Appends to the current text; mIatResults holds only this recognition's pieces.
                mBind.etContent.setText(mBind.etContent.getText() + resultBuffer.toString());
                mBind.etContent.setSelection(mBind.etContent.getText().length());
            }
        }
        // The popup closes only after the last result, and closing it cancels the recognizer
        // through its dismiss listener.
        if (popAsrWindow != null && mIsLastResult) {
            popAsrWindow.dismiss();
        }
    }

    /**
     * Only checks that both the translated and the source text could be parsed, showing a toast if
     * either is empty; nothing is written into the text box.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");
        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtils.showLong(mContext, "解析结果失败，请确认是否已允许语音权限");
        }
    }


    /**
     * Sends the text that doPostImages stored in content, so it must run after doPostImages; a
     * null images sends an empty string.
     */
    private void initSubmitFeedback() {
        showLoading();
        String s = "";
        if (images != null) {
            s = images.toString();
        }
        feedbackModel.addFeedback(content, s);
    }


    /**
     * Opens the image picker for images only, numbers the picks and limits them to maxSelect; the
     * result comes back in onActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void getIntentMatisse(int maxSelect) {
        if (isSelecd) {
            mTaskAddImg.setSelected(true);
        } else {
            mTaskAddImg.setSelected(false);
        }
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSelect)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Built on first use and then reused for each recognition.
     */
    private PopupWindow popAsrWindow;
    private boolean mIsLastResult = false;

    /**
     * Shows the recognition popup below parent, full width and 150 px tall. Touching outside
     * dismisses it, and dismissal cancels mIat and clears the speech icon's selected state.
     */
    private void popAsrWindow(View parent) {
        if (popAsrWindow == null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popView = mLayoutInflater.inflate(R.layout.layout_common_ai_asr_popview, null);
            popAsrWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, 150, true);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add button's highlight is cleared whether the pick succeeded or was cancelled.
        mTaskAddImg.setSelected(false);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            List<Uri> mSelected = Matisse.obtainResult(data);
            // Only file paths are used. Each one becomes a TaskMediaResp, typed 1 for video files
            // and 0 otherwise, and is appended after earlier picks.
            List<String> paths = Matisse.obtainPathResult(data);
            if (paths != null) {
                for (String path : paths) {
                    TaskMediaResp mediaResp = new TaskMediaResp();
                    if (MediaFileUtil.isVideoFileType(path)) {
                        mediaResp.setType(1);
                    } else {
                        mediaResp.setType(0);
                    }
                    mediaResp.setUrl(path);
                    mCoicePaths.add(mediaResp);
                }
                // mPaths is rebuilt from mCoicePaths and gets an add tile if under the limit. For
                // example, 3 picks give 4 entries and setIsDel(3), while 4 picks give no tile and
                // setIsDel(-1).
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


    private void asrSpeech() {
        // Needs a network connection. Earlier pieces are cleared before listening starts, the
        // return code is kept in ret, and the popup opens under the speech icon.
        if (NetworkUtil.isConnect(FeedbackActivity.this)) {
            mImgSpeech.setSelected(true);
            FlowerCollector.onEvent(FeedbackActivity.this, "iat_FeedbackActivity");
            setParam();
            mIatResults.clear();
            ret = mIat.startListening(mRecognizerListener);
            popAsrWindow(mImgSpeech);
        } else {
            ToastUtils.showLong(mContext, "网络出了点小差哦，请检查您的网络");
        }

    }

    /**
     * Both speech (type 0) and the picker (type 1) request the asrPermissions set. When granted,
     * it starts recognition or opens the picker for the free slots, and does nothing if the limit
     * is already reached. When denied, it shows the missing-permission dialog for that type.
     */
    private void checkPermissions(int type) {
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission.request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                    if (granted) { // Always true pre-M
                        if (type == 0) {
                            asrSpeech();
                        } else if (mCoicePaths.size() < choiceImageSum) {
                            getIntentMatisse(choiceImageSum - mCoicePaths.size());
                        }
                    } else {
                        // Oups permission denied
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, type);
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddFeedbackEvent(AddFeedbackEvent addFeedbackEvent) {
        switch (addFeedbackEvent.getWhat()) {
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                ToastUtils.showLong(mContext, "感谢您的反馈，请期待小芯的进步");
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                hideLoading();
                ToastUtils.showLong(mContext, addFeedbackEvent.getArg4());
                break;
        }
    }


    /***
     * 图片上传事件监听
     * @param updateTaskInfoEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskUploadMediaEvent(TaskUploadMediaEvent updateTaskInfoEvent) {
        // Ignores upload events whose request tag is not this screen's TAG.
        if (updateTaskInfoEvent.getRequestTag().equals(TAG)) {
            switch (updateTaskInfoEvent.getWhat()) {
                case 1:
                    showLoading();
                    break;
                case 2:
                    hideLoading();
                    if (updateTaskInfoEvent.getArg3() != null) {
                        // On success the new URLs are added to earlier ones, joined with commas,
                        // and the feedback is sent, e.g. earlier [a] plus new [b] gives "a,b". An
                        // empty URL list asks the user to submit again.
                        List<String> url = updateTaskInfoEvent.getArg3().getURL();
                        if (url != null && url.size() > 0) {
                            if (mTaskDetailPaths != null)
                                mTaskDetailPaths.addAll(url);
                            images = new StringBuffer();
                            images.append(mTaskDetailPaths.get(0));
                            for (int i = 1; i < mTaskDetailPaths.size(); i++) {
                                images.append(",");
                                images.append(mTaskDetailPaths.get(i));
                            }
                            initSubmitFeedback();
                        } else {
                            hideLoading();
                            ToastUtils.showLong(mContext, "网络异常，请重新提交");
                        }
                    }
                    break;
                case 3:
                    hideLoading();
                    ToastUtils.showLong(mContext, updateTaskInfoEvent.getArg4());
                    break;
            }
        }
    }


}
