/*
 * Collects a feedback text and up to four picked files, lets speech dictation fill the text, and
 * submits both. Typing enables the submit button. Submitting first uploads any chosen files that
 * are not yet uploaded through TaskModel, whose callback joins the returned paths with commas and
 * passes them to FeedbackModel with the captured text. Picking runs through a permission check and
 * the Matisse picker, whose result rebuilds the grid list with a trailing add-image entry.
 * Dictation starts the recognizer and shows a popup under the speech button; once the last result
 * arrives, the joined text is appended to the box.
 */
package com.beltara.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.activity.CheckPermissionsActivity;
import com.base.listener.ItemOnClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.listener.OnSuccessListener;
import com.base.util.NetworkUtil;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.NoScrollGridView;
import com.evlenor.propertybi.R;
import com.ralvotra.adapter.ChoiceImagesAdapter;
import com.ralvotra.model.TaskModel;
import com.home.activity.AsrCommonActivity;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.beltara.model.FeedbackModel;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 反馈
 */
public class FeedbackActivity extends AsrCommonActivity implements View.OnClickListener {

    private static final String TAG = FeedbackActivity.class.getSimpleName();
    /**
     * Request code passed to the picker and matched again in onActivityResult, so results from
     * other activities are ignored.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;
    private EditText mEditContent;
    private TextView mTitle;
    private TextView mTxtSubmit;
    private ImageView mBack;
    private View fake_status_bar;
    private RelativeLayout mRlTaskAdd;
    private TaskModel model;
    /**
     * Paths returned by uploads; doPostImages compares it with the chosen list to decide whether
     * anything still needs uploading.
     */
    private List<String> mTaskDetailPaths;
    /**
     * Comma-joined upload paths sent as the feedback image field; null means no images, which
     * initSubmitFeedback turns into an empty string.
     */
    private StringBuffer images;
    /**
     * Text captured when submit is pressed, so the later upload callback submits that text and not
     * whatever is typed afterwards.
     */
    private String content;

    private ImageView mTaskAddImg;
    private NoScrollGridView gridView;
    private ChoiceImagesAdapter adapter;
    /**
     * Backing list of the grid adapter: the chosen paths plus, while fewer than four are chosen,
     * one trailing add-image entry.
     */
    private List<String> mPaths;
    /**
     * Local paths chosen in the picker, in order; the grid positions of the real images match its
     * indices.
     */
    private List<String> mCoicePaths;
    /**
     * Upper limit on chosen files; the picker is allowed only the remainder, e.g. 1 chosen gives
     * maxSelectable 3.
     */
    private int choiceImageSum = 4;
    private PopupWindow mSoftKeyboardTopPopupWindow;
    private boolean mIsSoftKeyBoardShowing = false;
    private ImageView mImgSpeech;
    /**
     * True when the picker was opened from the add-image button and false when it was opened from
     * the grid's add entry; getIntentMatisse uses it to set the button's selected state.
     */
    private boolean isSelecd = false;
    private PopupWindow popAsrWindow;
    private boolean mIsLastResult;
    private FeedbackModel feedbackModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
        prepareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        // prepareView must run first, because it sets the title text that is read here.
        screenHotTitle = mTitle.getText().toString();
    }

    private void prepareView() {
        mBack = findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mTitle = findViewById(R.id.txt_title);
        mTitle.setText("我要吐槽");
        fake_status_bar = findViewById(R.id.fake_status_bar);

        mTxtSubmit = findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);
        // Submit starts disabled and is enabled only while the text box holds at least one
        // character.
        mTxtSubmit.setClickable(false);
        mTxtSubmit.setSelected(false);

        mTaskAddImg = findViewById(R.id.task_add_img);
        mTaskAddImg.setSelected(false);
        mTaskAddImg.setOnClickListener(this);

        mImgSpeech = findViewById(R.id.img_speech);
        mImgSpeech.setSelected(false);
        mImgSpeech.setOnClickListener(this);

        mEditContent = findViewById(R.id.edit_content);
        mEditContent.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (content != null && content.length() > 0) {
                    mTxtSubmit.setClickable(true);
                    mTxtSubmit.setSelected(true);
                } else {
                    mTxtSubmit.setClickable(false);
                    mTxtSubmit.setSelected(false);
                }
            }

            public void afterTextChanged(Editable editable) {

            }
        });
        mRlTaskAdd = findViewById(R.id.rl_task_add);
        mTaskDetailPaths = new ArrayList<>();
        mPaths = new ArrayList<>();
        mCoicePaths = new ArrayList<>();
        adapter = new ChoiceImagesAdapter(this, mPaths);
        gridView = findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击末尾的添加图片项
                if (mPaths.size() > mCoicePaths.size()) {
                    if (position == mCoicePaths.size()) {
                        isSelecd = false;
                        type = 1;
                        checkPermissions(CheckPermissionsActivity.needPicPermissions);
                    }
                }
            }
        });
        adapter.delListener(new ItemOnClickListener() {
            public void onclick(int code) {
                // Removing the same index from both lists keeps the grid and the chosen list
                // aligned.
                mPaths.remove(mPaths.get(code));
                mCoicePaths.remove(mCoicePaths.get(code));
                // Clearing the uploaded paths and the joined string makes the next submit upload
                // every remaining chosen file again.
                mTaskDetailPaths.clear();
                images = null;
                // Dropping from four to three means the add entry was absent, so it is restored;
                // from 2 chosen, deleting one leaves one image plus the existing add entry.
                if (mCoicePaths.size() == 3) {
                    mPaths.add("res://mca/2130903096");
                } else if (mCoicePaths.size() == 0) {
                    // With nothing chosen, the leftover add entry is removed too, so the grid
                    // becomes empty.
                    mPaths.clear();
                }
                // Tells the adapter the index of the last item, which is the add entry whenever
                // fewer than four files are chosen.
                adapter.setIsDel(mPaths.size() - 1);
                adapter.notifyDataSetChanged();
            }
        });

        model = new TaskModel(this);
        model.getImagesListLisnener(new OnSuccessDataListener<List<String>>() {
            public void onSuccessData(int code, String msg, List<String> data) {
                // On success with paths, the callback joins every uploaded path, e.g. a, b, c
                // gives "a,b,c", then submits; an empty list or an error code stops the loading
                // indicator and shows a message.
                if (code == 0) {
                    if (data != null && data.size() > 0) {
                        if (mTaskDetailPaths != null) mTaskDetailPaths.addAll(data);
                        images = new StringBuffer();
                        images.append(mTaskDetailPaths.get(0));
                        for (int i = 1; i < mTaskDetailPaths.size(); i++) {
                            images.append(",");
                            images.append(mTaskDetailPaths.get(i));
                        }
                        initSubmitFeedback();
                    } else {
                        hideLoading();
                        ToastUtil.toastShow(FeedbackActivity.this, "网络异常，请重新提交");
                    }
                } else {
                    hideLoading();
                    ToastUtil.toastShow(FeedbackActivity.this, msg);
                }
            }
        });
        feedbackModel = new FeedbackModel(this);
        feedbackModel.getFeedbackListener(new OnSuccessListener() {
            public void onSuccess(int code, String msg) {
                hideLoading();
                // Only a zero code closes the screen with RESULT_OK; any other code keeps the
                // screen open so the user can retry.
                if (code == 0) {
                    ToastUtil.toastShow(FeedbackActivity.this, "感谢您的反馈，请期待小芯的进步");
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShow(FeedbackActivity.this, msg);
                }
            }
        });
    }

    /**
     * 上传图片
     */
    private void doPostImages() {

        content = mEditContent.getText().toString();

        // An empty text stops the submit before the loading indicator is shown.
        if (StringUtils.isEmpty(content)) {
            ToastUtil.toastShow(this, "请输入任务内容");
        } else {
            showLoading();
            // More chosen files than uploaded paths means some files still need uploading; only
            // the chosen paths that are not in the uploaded list are sent, and the submit
            // continues in the upload callback.
            if (mCoicePaths.size() > 0 && mCoicePaths.size() > mTaskDetailPaths.size()) {
                List<String> uploadUrl = new ArrayList<>();
                for (String path : mCoicePaths) {
                    if (!mTaskDetailPaths.contains(path)) uploadUrl.add(path);
                }
                model.doUpload(uploadUrl);
            } else {
                // Nothing is left to upload, so the joined string is rebuilt from earlier uploads,
                // or stays null when there are none, and the feedback is submitted at once.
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
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                doPostImages();
                break;
            case R.id.img_back:
                dismissSoftKeyboard(this);
                finish();
                break;
            case R.id.img_speech:
                // type selects the branch taken in onSuccPermissionsResult: 0 for dictation, 1 for
                // the picker.
                type = 0;
                checkPermissions(asrPermissions);
                break;
            case R.id.task_add_img:
                isSelecd = true;
                type = 1;
                checkPermissions(needPicPermissions);
                break;
        }
    }

    @Override
    protected void onSuccPermissionsResult() {
        if (type == 0) {
            asrSpeech();
        } else if (choiceImageSum - mCoicePaths.size() > 0) {
            getIntentMatisse(choiceImageSum - mCoicePaths.size());
        }
    }

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // Each partial result is stored under its sn value, so a result that repeats an sn
            // replaces the earlier text instead of adding to it; a parse failure leaves sn null.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        // The text is joined in the map's key iteration order.
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        if (mIsLastResult && StringUtils.isNotEmpty(resultBuffer.toString())) {
            mImgSpeech.setSelected(false);
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                // Once the last result arrives, the joined text is appended to what is already in
                // the box, and the cursor is moved to the end.
                mEditContent.setText(mEditContent.getText() + resultBuffer.toString());
                mEditContent.setSelection(mEditContent.getText().length());
            }
        }
    }

    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");
        // Only failures are reported here; a parsed translation is not written into the text box.
        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.toastShow(this, "解析结果失败，请确认是否已允许语音权限");
        }
    }

    private void initSubmitFeedback() {

        showLoading();

        String feedbackImage = "";
        if(images != null){
            feedbackImage = images.toString();
        }

        feedbackModel.addSubmitFeedback(content,feedbackImage);
    }

    private void getIntentMatisse(int sum) {
        // The add button's selected state shows that the picker is open; onActivityResult clears
        // it.
        if (isSelecd) {
            mTaskAddImg.setSelected(true);
        } else {
            mTaskAddImg.setSelected(false);
        }
        Matisse.from(FeedbackActivity.this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(sum)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new PicassoEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 在语音按钮下方弹出语音听写窗口，关闭时取消听写
     */
    private void popAsrWindow(View view) {
        // The popup is built once and reused; later calls only reset its flags and show it again.
        if (popAsrWindow == null) {
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popWindowView = inflater.inflate(R.layout.asr_popview, null);
            // Full width and 150 pixels high; being focusable and touchable outside means a tap
            // elsewhere dismisses it.
            popAsrWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, 150, true);
            popAsrWindow.setFocusable(true);
            popAsrWindow.setOutsideTouchable(true);
            popAsrWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Every dismissal, whether by touch, error or last result, cancels recognition
                    // and resets the speech button.
                    mIat.cancel();
                    mImgSpeech.setSelected(false);
                }
            });
            popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
            popAsrWindow.showAsDropDown(view, 0, 0);
        }
        popAsrWindow.setFocusable(true);
        popAsrWindow.setOutsideTouchable(true);
        popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
        popAsrWindow.showAsDropDown(view, 0, 0);
    }

    @Override
    protected void onResumeCheckPermission(boolean isHadPermission) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mTaskAddImg.setSelected(false);
        // Results are added to the files already chosen, then the grid list is rebuilt from them,
        // with the add entry appended only below four items and a delete index of -1 when the grid
        // is full.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            Matisse.obtainResult(data);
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
        }
    }

    private void asrSpeech() {
        // Dictation is not started without a network connection.
        if (!NetworkUtil.isConnect(this)) {
            ToastUtil.toastShow(this, "网络出了点小差哦，请检查您的网络");
        } else {
            mImgSpeech.setSelected(true);
            FlowerCollector.onEvent(this, "iat_FeedbackActivity"); // 计数统计
            setParam();
            // Clearing results from an earlier session keeps printResult's joined text limited to
            // this dictation.
            mIatResults.clear();
            // 开始听写
            ret = mIat.startListening(mRecognizerListener);
            // The popup is shown right after listening starts, so that dismissing it can cancel
            // the session.
            popAsrWindow(mImgSpeech);
            if (ret != ErrorCode.SUCCESS) {
            }
        }
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
        }

        public void onError(SpeechError error) {
            // Dismissing the popup on error also cancels recognition through its dismiss listener.
            ToastUtil.toastShow(FeedbackActivity.this, "解析结果失败，请确认是否已允许语音权限");
            if (popAsrWindow != null) popAsrWindow.dismiss();
        }

        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        public void onResult(RecognizerResult results, boolean b) {
            Log.d(TAG, results.getResultString());
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                // The flag must be stored before printResult, which appends text only when it is
                // set.
                mIsLastResult = b;
                printResult(results);
                // Closing the popup after the last result triggers its dismiss listener, which
                // cancels recognition and clears the speech button state.
                if (b && popAsrWindow != null) popAsrWindow.dismiss();
            }
        }

        public void onVolumeChanged(int volume, byte[] data) {
            Log.d(TAG, "返回音频数据：" + data.length);
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
}
