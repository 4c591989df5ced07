/*
 * Lets the user write a reply to a task from typed text, up to four picked images, people
 * mentioned through TaskCorrelationActivity, and speech-recognized text added to the box. On
 * submit, any chosen images are uploaded through TaskModel first. The image-list listener joins
 * the returned strings with commas and only then calls initSubmitAsner, which sends the text, the
 * mention IDs in ccList and the image list. With no images the reply goes out at once. prepareView
 * must run before any click, because it builds the lists, the adapter and the TaskModel listeners
 * that the submit path relies on.
 */
package com.ralvotra.activity;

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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.ralvotra.entity.CorrelationResp;
import com.ralvotra.model.TaskModel;
import com.home.activity.AsrCommonActivity;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCommentActivity extends AsrCommonActivity implements View.OnClickListener {

    private static final String TAG = "TaskCommentActivity";
    private ImageView mBack;
    private TextView mTitle;
    private View fake_status_bar;
    private EditText mEditAnser;
    private TextView mTxtSubmit;
    private List<String> mPaths;
    /**
     * Holds only the real picked file paths, in order. These are uploaded, and their count decides
     * how many more the picker may return.
     */
    private List<String> mCoicePaths;
    private ChoiceImagesAdapter adapter;
    //选择任务@人员,图片,语音识别
    private NoScrollGridView gridView;
    //@人员
    private ImageView mTaskCorrelationImg;
    private ImageView mTaskAddImg;
    private ImageView mImgSpeech;
    private PopupWindow popAsrWindow;
    //图片
    private static final int REQUEST_CODE_CHOOSE = 1;
    /**
     * Limit on images per reply. The picker is asked for this minus the count already picked, e.g.
     * 4 - 1 = 3.
     */
    private int choiceImageSum = 4;

    private String taskId;//任务ID
    /**
     * Comma-separated ccId values from the latest mention pick. It stays null if no pick was made
     * and is passed unchanged to addAsner.
     */
    private String ccList = null;//负责人ID
    private TaskModel taskModel;
    /**
     * Comma-joined upload results built by the image-list listener. It stays null until an upload
     * returns, and initSubmitAsner then sends an empty string instead.
     */
    private StringBuffer images;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.task_comment_activity);
        initData();
        prepareView();
        // Runs after prepareView because it needs fake_status_bar to be looked up already.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = mTitle.getText().toString();
    }

    private void initData(){
        taskId=getIntent().getStringExtra("taskId");
    }
    private void prepareView() {
        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setImageResource(R.mipmap.img_webview_cancel);
        mBack.setOnClickListener(this);
        mTitle = (TextView) findViewById(R.id.txt_title);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        mTxtSubmit = (TextView) findViewById(R.id.txt_submit);
        mTxtSubmit.setOnClickListener(this);
        // Called after setOnClickListener, which on Android makes a view clickable, so submit
        // really starts disabled. The TextWatcher below enables it once the box holds at least one
        // character.
        mTxtSubmit.setClickable(false);
        mTxtSubmit.setSelected(false);
        mTaskCorrelationImg = (ImageView) findViewById(R.id.task_correlation_img);
        mTaskCorrelationImg.setOnClickListener(this);
        mTaskAddImg = (ImageView) findViewById(R.id.task_add_img);
        mTaskAddImg.setSelected(false);
        mTaskAddImg.setOnClickListener(this);
        mImgSpeech = (ImageView) findViewById(R.id.img_speech);
        mImgSpeech.setSelected(false);
        mImgSpeech.setOnClickListener(this);
        mEditAnser = (EditText) findViewById(R.id.edit_content);
        mEditAnser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //显示图片初始化数据
        mPaths = new ArrayList<>();
        mCoicePaths = new ArrayList<>();
        adapter = new ChoiceImagesAdapter(this, mPaths);
        gridView = (NoScrollGridView) findViewById(R.id.gridview);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the trailing extra entry reacts. It exists only when mPaths is longer than
                // mCoicePaths, and its position equals the real count, e.g. two images put it at
                // position 2.
                if (mPaths.size() > mCoicePaths.size() && position == mCoicePaths.size()) {
                    getIntentMatisse(choiceImageSum - mCoicePaths.size());
                }
            }
        });
        adapter.delListener(new ItemOnClickListener() {
            @Override
            public void onclick(int code) {
                // Removes the item at index code from both lists so they stay aligned by position.
                mPaths.remove(mPaths.get(code));
                mCoicePaths.remove(mCoicePaths.get(code));
                // Going from four images to three means the list had no trailing entry, so it is
                // added back. Going to zero clears the lone leftover entry so the grid is empty.
                if (mCoicePaths.size() == 3) {
                    mPaths.add("res://mca/2130903096");
                } else if (mCoicePaths.size() == 0) {
                    mPaths.clear();
                }
                // Passes the index of the last shown entry to the adapter after each removal,
                // matching what onActivityResult does when fewer than four are picked.
                adapter.setIsDel(mPaths.size() - 1);
                adapter.notifyDataSetChanged();
            }
        });


        taskModel=new TaskModel(TaskCommentActivity.this);
        // Runs after doUpload. On code 0 with a non-empty list, it joins the strings in order,
        // e.g. ["a","b"] gives "a,b", and then submits. An empty or null list shows a
        // network-error toast and nothing is sent. Other codes do nothing.
        taskModel.getImagesListLisnener(new OnSuccessDataListener<List<String>>() {
            @Override
            public void onSuccessData(int code, String msg, List<String> obj) {
                if (code == 0) {
                    if (obj!=null&&obj.size()>0){
                        images=new StringBuffer();
                        images.append(obj.get(0));
                        for (int i = 1; i <obj.size() ; i++) {
                            images.append(",");
                            images.append(obj.get(i));
                        }
                        initSubmitAsner();
                    }else {
                        ToastUtil.toastShow(TaskCommentActivity.this,"网络异常，请重新提交");
                    }
                }
            }
        });
        taskModel.getAsnerListener(new OnSuccessListener() {
            @Override
            public void onSuccess(int code, String msg) {
                // The keyboard is hidden in both cases. Success returns RESULT_OK to the caller
                // and closes; failure shows the server message and keeps the draft.
                dismissSoftKeyboard(TaskCommentActivity.this);
                if (code==0){
                    ToastUtil.toastShow(TaskCommentActivity.this,"回复成功");
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    ToastUtil.toastShow(TaskCommentActivity.this,msg);
                }
            }
        });
    }

    private void doPostImages(){
        // With images, submitting waits for the upload listener above. Without them, the reply is
        // sent straight away.
        if (mCoicePaths.size()>0) {
            taskModel.doUpload(mCoicePaths);
        }else{
            initSubmitAsner();
        }
    }

    private void initSubmitAsner(){
        String asnerContent = mEditAnser.getText().toString();
        // Empty string rather than null when no upload has filled images.
        String imageList="";
        if (images!=null){
            imageList=images.toString();
        }
        taskModel.addAsner(taskId,ccList,asnerContent,imageList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_submit:
                doPostImages();
                break;
            case R.id.img_back:
                dismissSoftKeyboard(TaskCommentActivity.this);
                finish();
                break;
            case R.id.img_speech:
                // The permission check is inherited; once granted, onSuccPermissionsResult starts
                // recognition.
                checkPermissions(this.asrPermissions);
                break;
            case R.id.task_add_img:
                // The add button stays highlighted while the picker is open; onActivityResult
                // clears it. When four images are already picked, it is cleared at once and no
                // picker opens.
                mTaskAddImg.setSelected(true);
                if (mCoicePaths.size() < choiceImageSum) {
                    getIntentMatisse(choiceImageSum - mCoicePaths.size());
                } else {
                    mTaskAddImg.setSelected(false);
                }
                break;
            case R.id.task_correlation_img:
                mTaskCorrelationImg.setSelected(true);
                Intent intent1 = new Intent(TaskCommentActivity.this, TaskCorrelationActivity.class);
                intent1.putExtra("taskId",taskId);
                // The result comes back to onActivityResult under INTENT_CORRELATION, which turns
                // the picks into @names and ccList.
                startActivityForResult(intent1, INTENT_CORRELATION);
                break;
            default:
                break;
        }
    }


    /**
     * Updated on every recognizer result so printResult knows whether the final segment has
     * arrived.
     */
    private boolean mIatLast;

    private RecognizerListener mRecognizerListener = new RecognizerListener() {
        @Override
        public void onVolumeChanged(int i, byte[] bytes) {
            Log.d(TAG, "返回音频数据：" + bytes.length);
        }

        @Override
        public void onBeginOfSpeech() {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // Each result is routed by the inherited mTranslateEnable flag to either the
            // translation handler or the plain-text handler.
            mIatLast = isLast;
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            // Any recognizer error shows a toast and closes the popup. The popup's dismiss
            // listener then cancels mIat and resets the mic icon.
            ToastUtil.toastShow(TaskCommentActivity.this, "解析结果失败，请确认是否已允许语音权限");
            if (popAsrWindow != null) {
                popAsrWindow.dismiss();
            }
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    };

    /**
     * Results are stored by their "sn" segment number, so a segment sent again replaces the old
     * text instead of repeating it. Once the last result arrives, the text of all stored segments
     * is appended to the box.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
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
        // Text is written only on the last result, and only when the joined segments are
        // non-empty. For example, segments "hello" and " world" append "hello world" after what is
        // already typed.
        if (!mIatLast || !StringUtils.isNotEmpty(resultBuffer.toString())) {
        } else {
            mImgSpeech.setSelected(false);
            if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                if (StringUtils.isNotEmpty(resultBuffer.toString())) {
                    mEditAnser.setText(mEditAnser.getText() + resultBuffer.toString());
                    mEditAnser.setSelection(mEditAnser.getText().length());
                }
            }
        }
        // The popup closes on the last result even when no text came back; its dismiss listener
        // cancels mIat.
        if (popAsrWindow != null && mIatLast) {
            popAsrWindow.dismiss();
        }
    }

    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        // Translation results are only checked for emptiness, which brings up a toast; no text is
        // written to the box.
        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.toastShow(TaskCommentActivity.this, "解析结果失败，请确认是否已允许语音权限");
        }
    }
    /**
     * The parameter shadows the field and holds the number still allowed, so a single pick stays
     * within the four-image limit.
     */
    private void getIntentMatisse(int choiceImageSum) {
        Matisse.from(TaskCommentActivity.this)
                .choose(MimeType.ofAll())
                .countable(true)
                .maxSelectable(choiceImageSum)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void onResumeCheckPermission(boolean isCanUse) {
    }

    @Override
    protected void onSuccPermissionsResult() {
        asrSpeech();
    }


    private void popAsrWindow(View view) {
        if (popAsrWindow == null) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popWindowView = inflater.inflate(R.layout.asr_popview, null);
            // Full-width popup 150 px tall. Focusable and outside-touchable with a background
            // drawable, so a touch outside dismisses it.
            popAsrWindow = new PopupWindow(popWindowView, WindowManager.LayoutParams.MATCH_PARENT, 150, true);

            popAsrWindow.setFocusable(true);
            popAsrWindow.setOutsideTouchable(true);
            // Every dismissal, whether from an outside touch, an error or the last result, cancels
            // mIat and clears the mic highlight.
            popAsrWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mIat.cancel();
                    mImgSpeech.setSelected(false);
                }
            });
            popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
            popAsrWindow.showAsDropDown(view, 0, 0);
        }
        // The window is created once and reused. Each call reapplies these settings and shows it
        // below the given view.
        popAsrWindow.setFocusable(true);
        popAsrWindow.setOutsideTouchable(true);
        popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
        popAsrWindow.showAsDropDown(view, 0, 0);
    }


    private static final int INTENT_CORRELATION = 3;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared for every returned result, including cancelled picks.
        mTaskAddImg.setSelected(false);
        if (requestCode == REQUEST_CODE_CHOOSE) {
            if (resultCode == Activity.RESULT_OK) {
                Matisse.obtainResult(data);
                List<String> listPaths = Matisse.obtainPathResult(data);
                if (listPaths != null) {
                    // New picks are appended to earlier ones and mPaths is rebuilt from them. For
                    // example, 1 earlier plus 2 new gives 3 paths plus the trailing entry; at four
                    // there is no entry and setIsDel gets -1.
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
        } else if (requestCode == INTENT_CORRELATION) {
            //@人员返回
          showSoftKeyboard(mEditAnser);
          mTaskCorrelationImg.setSelected(false);
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // Expects the Serializable ArrayList that TaskCorrelationActivity returns
                    // under "choicePhone".
                    ArrayList<CorrelationResp> choiceList=(ArrayList<CorrelationResp>)data.getSerializableExtra("choicePhone");
                    String mNames=null;
                    StringBuffer choiceCorrelation = new StringBuffer();
                    StringBuffer choiceName = new StringBuffer();
                    // Builds "@A@B" for display and "id1,id2" for ccList in the same order. An
                    // empty list gives empty strings, so ccList becomes "" and nothing visible is
                    // appended. Each result replaces ccList rather than adding to it.
                    if (choiceList!=null&&choiceList.size()>0){
                        choiceName.append("@");
                        choiceName.append(choiceList.get(0).getName());
                        choiceCorrelation.append(choiceList.get(0).getCcId());
                        for (int i = 1; i <choiceList.size() ; i++) {
                            choiceName.append("@");
                            choiceName.append(choiceList.get(i).getName());
                            choiceCorrelation.append(",");
                            choiceCorrelation.append(choiceList.get(i).getCcId());
                        }
                    }
                    if (choiceCorrelation!=null){
                        ccList = choiceCorrelation.toString();
                    }

                    if (choiceName != null) {
                        mNames=choiceName.toString();
                    }
                    // Names go after the existing text, and the cursor is moved to the end.
                    mEditAnser.setText(mEditAnser.getText() + mNames);
                    mEditAnser.setSelection(mEditAnser.getText().length());
                }
            }
        }
    }

    private void asrSpeech() {
        // Recognition starts only when NetworkUtil reports a connection. setParam configures mIat
        // before startListening, the popup appears right after, and ret keeps the start code.
        if (NetworkUtil.isConnect(TaskCommentActivity.this)) {
            mImgSpeech.setSelected(true);
            // 设置参数
            FlowerCollector.onEvent(TaskCommentActivity.this, "iat_" + TAG);
            setParam();
            ret = mIat.startListening(mRecognizerListener);
            popAsrWindow(mImgSpeech);
            if (ret != 0) {
            }
        } else {
            ToastUtil.toastShow(TaskCommentActivity.this, "网络出了点小差哦，请检查您的网络");
        }
    }
}
