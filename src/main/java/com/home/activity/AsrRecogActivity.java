/*
 * Voice assistant screen that turns speech or a tapped header tag into a query and lists the
 * answers. The record button checks permission, and a successful grant leads to asrSpeech. That
 * method sets the recognizer parameters, starts listening, opens a popup and starts the wave
 * animations. Recognizer results are joined by sn, and the final text goes to
 * aiHelperModel.getSpeechList. Its callback appends one AsrRecogResp row per query to the list
 * shared with the adapter. Tapping an answer opens the activity named in it, and onActivityResult
 * writes a returned collected flag back into that item's extraParameter.
 */
package com.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.base.BeeFrameworkApp;
import com.base.listener.ItemClickListener;
import com.base.listener.OnSuccessDataListener;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.WaveHelper;
import com.base.util.asr.JsonParser;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.wave.WaveView;
import com.evlenor.propertybi.R;
import com.google.gson.Gson;
import com.home.adapter.AsrRecogAdapter;
import com.home.entry.AiHelperResp;
import com.home.entry.AsrRecogResp;
import com.home.model.AiHelperModel;
import com.home.widget.CircleSoundWaveView;
import com.home.widget.VerticalSoundWaveView;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.calsario.ZhuGeiIoEventParams;
import com.user.entity.OrganizingsResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：语音助手详情页
 */
public class AsrRecogActivity extends AsrCommonActivity implements View.OnClickListener {
    private static final String TAG = "ActivityRecog";
    private int layout = R.layout.asr_common;
    /**
     * Request code for the token-bearing H5 detail page, whose result comes back to
     * onActivityResult.
     */
    private static final int INTENT_BIP_DETAILS = 1;
    private ListView mListview;
    private ImageView mImgAsr;
    private LinearLayout mLiData;//查询数据：标签
    private LinearLayout mLiIndicate;//阅读指示：标签
    private LinearLayout mLiRanking;//查询排名：标签
    private LinearLayout mLiTask;//查询销项：标签
    private LinearLayout mLiSchedule;//排定日程：标签
    private ImageView mImgHelper;
    private PopupWindow popAsrWindow;
    //语音波浪
    private CircleSoundWaveView mSoundWaveView;
    private ImageView mRecordBtn;
    private AnimationDrawable mAsrAnimation;
    private AnimationDrawable animationDrawable = null;
    private Animation mAnimation;
    private ImageView mSmallWaveView;
    private View mLayoutRecordBtn;
    private VerticalSoundWaveView mVerticalSoundWaveView;
    private WaveHelper mWaveHelper;
    private ImageView mBack;

    private View fake_status_bar;//沉浸式状态栏占位
    /**
     * Set just before each getSpeechList call, copied into the row keyword by the model callback,
     * then reset to null.
     */
    private String speechContent;//识别出的语音输入的内容
    /**
     * Written in onResult before printResult reads it to decide whether the utterance is finished.
     */
    private boolean mResultIsLast;//当前听写结果是否为最后一段
    private AsrRecogAdapter mAiHelperAdapter;//查询列表:adapter
    /**
     * Backing list handed to the adapter; rows are only appended to it, followed by
     * notifyDataSetChanged.
     */
    private List<AsrRecogResp> aiHelperResps;
    private AiHelperModel aiHelperModel;
    /**
     * Item most recently tapped in the list; onActivityResult matches the returned id against it.
     */
    private AiHelperResp aiHelperResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout);
        //埋点统计
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页", null));
        // Must run before updateStatusHeight, because it is what assigns fake_status_bar.
        pripareView();
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);                    //适配沉浸式状态栏
        changeBar();
        screenHotTitle = "语音助手";
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mWaveHelper exists from pripareView in onCreate; it is started here and cancelled in
        // onPause.
        mWaveHelper.start();
        //埋点统计
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-语音助手详情页", null), "start");
    }

    @Override
    protected void onResumeCheckPermission(boolean isNeedCheck) {

    }

    /**
     * 权限申请成功后开始语音识别
     */
    @Override
    protected void onSuccPermissionsResult() {
        // Only route to asrSpeech, reached after the permission request from the record button
        // succeeds.
        asrSpeech();
    }

    /**
     * 实现语音识别功能
     */
    private void asrSpeech() {
        // With no connection, only a toast is shown and no session, popup or animation starts.
        if (NetworkUtil.isConnect(this)) {
            //埋点统计
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击语音按钮", null));
            FlowerCollector.onEvent(this, "lat_AsrRecogActivity");// 开始听写
            // 移动数据分析，收集开始听写事件
            setParam();
            ret = mIat.startListening(mRecognizerListener);
            // The popup opens whatever startListening returned, but the animations start only when
            // it returned 0.
            popAsrWindow(mLayoutRecordBtn);
            if (ret == 0) {
                startRecognizeAnim();
            }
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
        }

        @Override
        public void onError(SpeechError error) {
            // With translation on, error 14002 only shows a toast. Any other error adds a hint
            // row, closes the popup and stops the animations.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                ToastUtil.toastShow(AsrRecogActivity.this, "解析结果失败，请确认是否已允许语音权限");
            } else {
                List<AsrRecogResp> list = new ArrayList<>();
                AsrRecogResp asrRecogResp = new AsrRecogResp();
                asrRecogResp.setSpeekHint("出了点小差错，请检查你的网络和语音权限吧~");
                list.add(asrRecogResp);
                aiHelperResps.addAll(list);
                mAiHelperAdapter.notifyDataSetChanged();
                if (popAsrWindow != null) {
                    popAsrWindow.dismiss();
                }
                dismiss();
            }
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // Stored first because printResult acts only when this chunk is the last one.
            mResultIsLast = isLast;
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            Log.i(TAG, "当前正在说话，音量大小：" + volume);
            // Each volume update drives all three wave views; each is null-checked.
            if (mSoundWaveView != null) {
                mSoundWaveView.setVolume(volume);
            }
            if (mVerticalSoundWaveView != null) {
                mVerticalSoundWaveView.putValue(volume);
            }
            if (mWaveHelper != null) {
                mWaveHelper.setRatio(volume);
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    @Override
    protected void onStop() {
        super.onStop();
        //埋点统计
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-语音助手详情页", null), "stop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWaveHelper.cancel();
    }

    private void pripareView() {
        mImgHelper = (ImageView) findViewById(R.id.img_right);
        mImgHelper.setOnClickListener(this);

        mBack = (ImageView) findViewById(R.id.img_back);
        mBack.setOnClickListener(this);
        mImgAsr = (ImageView) findViewById(R.id.img_asr);
        mImgAsr.setOnClickListener(this);
        // The button background must be an AnimationDrawable; with one-shot on, each tap plays it
        // once.
        mAsrAnimation = (AnimationDrawable) mImgAsr.getBackground();
        mAsrAnimation.setOneShot(true);

        // 全面屏和流海屏适配：将fake_status_bar高度设置为StatusBar的高度
        fake_status_bar = findViewById(R.id.fake_status_bar);
        WaveView waveView = (WaveView) findViewById(R.id.wave_view);
        mWaveHelper = new WaveHelper(waveView);
        mSmallWaveView = (ImageView) findViewById(R.id.record_small_wave_view);
        mSoundWaveView = (CircleSoundWaveView) findViewById(R.id.record_sound_wave_view);
        mAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge);
        mLayoutRecordBtn = findViewById(R.id.layout_record_btn);
        // The record button image and the vertical wave are looked up inside the clickable record
        // layout, not the whole window.
        mRecordBtn = (ImageView) mLayoutRecordBtn.findViewById(R.id.record_btn);
        mVerticalSoundWaveView = (VerticalSoundWaveView) mLayoutRecordBtn.findViewById(R.id.vertical_sound_wave_view);
        mLayoutRecordBtn.setOnClickListener(this);
        //ai助手语音输入的分类
        View headerView = getLayoutInflater().inflate(R.layout.ai_helper_header, null);
        mLiData = (LinearLayout) headerView.findViewById(R.id.li_data);
        mLiData.setOnClickListener(this);
        mLiIndicate = (LinearLayout) headerView.findViewById(R.id.li_indicate);
        mLiIndicate.setOnClickListener(this);
        mLiRanking = (LinearLayout) headerView.findViewById(R.id.li_ranking);
        mLiRanking.setOnClickListener(this);
        mLiTask = (LinearLayout) headerView.findViewById(R.id.li_task);
        mLiTask.setOnClickListener(this);
        mLiSchedule = (LinearLayout) headerView.findViewById(R.id.li_schedule);
        mLiSchedule.setOnClickListener(this);

        //ai助手语音输入后出来的列表
        aiHelperResps = new ArrayList<AsrRecogResp>();
        mAiHelperAdapter = new AsrRecogAdapter(this, aiHelperResps);
        mAiHelperAdapter.getItemClickListener(new ItemClickListener<AiHelperResp>() {
            @Override
            public void onclick(AiHelperResp aiHelperResp) {
                AsrRecogActivity.this.aiHelperResp = aiHelperResp;
                if (StringUtils.isNotEmpty(aiHelperResp.getAndroidActivity())) {
                    try {
                        // An "h5" item launches only when it has an H5 URL. Any other client type
                        // launches its class with no extras. Every exception here, such as an
                        // unknown class name or bad JSON, is caught and printed, so nothing opens.
                        if (aiHelperResp.getClientType().equals("h5")) {
                            Class<?> cls = Class.forName(aiHelperResp.getAndroidActivity());
                            if (StringUtils.isNotEmpty(aiHelperResp.getH5Url())) {

                                if (StringUtils.isNotEmpty(aiHelperResp.getExtraParameter())) {
                                    // Keeps the text from the first "{" to the last "}" inclusive.
                                    // For example, a={"LRToken":"t"} becomes {"LRToken":"t"}. With
                                    // no brace, substring throws and the catch below takes over.
                                    String extraParameter = aiHelperResp.getExtraParameter().substring(aiHelperResp.getExtraParameter().indexOf("{"),aiHelperResp.getExtraParameter().lastIndexOf("}")+1);
                                    if (extraParameter.contains("LRToken")) {
                                        boolean collected = false;
                                        // collected stays false unless the text mentions it.
                                        if (extraParameter.contains("collected")) {
                                            collected = new JSONObject(extraParameter).getBoolean("collected");
                                        }
                                        String LRToken = new JSONObject(extraParameter).getString("LRToken");
                                        Intent intent = new Intent(AsrRecogActivity.this, cls);
                                        intent.putExtra("url", aiHelperResp.getH5Url());
                                        intent.putExtra("title", "发文详情");
                                        intent.putExtra("cookie", LRToken);
                                        intent.putExtra("id", aiHelperResp.getId());
                                        intent.putExtra("collected", collected);

                                        // Started for a result so the page can return an updated
                                        // collected flag.
                                        startActivityForResult(intent, INTENT_BIP_DETAILS);

                                        // Skips the plain H5 launch below.
                                        return;
                                    }
                                }
                                Intent intent = new Intent(AsrRecogActivity.this, cls);
                                intent.putExtra("url", aiHelperResp.getH5Url());
                                // Reads the first organization of the stored account; an empty
                                // list throws into the catch, and nothing opens.
                                intent.putExtra("organName", ((OrganizingsResp) SharePreferenceHelper.GetAccount(AsrRecogActivity.this).getOrganizings().get(0)).getOrganName());
                                startActivity(intent);
                            }
                        } else {
                            Class<?> cls = Class.forName(aiHelperResp.getAndroidActivity());
                            Intent intent = new Intent(AsrRecogActivity.this, cls);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mListview = (ListView) findViewById(com.zhihu.matisse.R.id.listview);
        mListview.addHeaderView(headerView);
        mListview.setAdapter(mAiHelperAdapter);

        //ai助手模块model
        aiHelperModel = new AiHelperModel(this);
        // Runs for both spoken and tag queries. It re-enables all five tags, each disabled on
        // click until an answer arrives. It then adds one row keyed by speechContent: code 0
        // attaches the returned list when it is non-null, and any other code shows msg as a hint
        // when msg is not empty.
        aiHelperModel.getSpeechListListener(new OnSuccessDataListener<List<AiHelperResp>>() {
            @Override
            public void onSuccessData(int code, String msg, List<AiHelperResp> aiHelperResps) {
                mLiData.setClickable(true);
                mLiIndicate.setClickable(true);
                mLiRanking.setClickable(true);
                mLiSchedule.setClickable(true);
                mLiTask.setClickable(true);
                AsrRecogResp asrRecogResp = new AsrRecogResp();
                asrRecogResp.setKeyword(speechContent);
                if (code == 0) {
                    if (aiHelperResps != null) {
                        asrRecogResp.setAiHelperResps(aiHelperResps);
                    }
                } else {
                    if (StringUtils.isNotEmpty(msg)) {
                        asrRecogResp.setSpeekHint(msg);
                    }
                }
                // Qualified this is needed because the callback parameter shadows the field name.
                AsrRecogActivity.this.aiHelperResps.add(asrRecogResp);
                mAiHelperAdapter.notifyDataSetChanged();
                speechContent = null;
            }
        });
    }

    /**
     * 语音识别之后的弹窗
     */
    protected void popAsrWindow(View view) {


        // Built on the first call only. Later calls reapply focus, outside-touch dismissal and
        // background, then show it at a -600 offset.
        if (popAsrWindow == null) {
            WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View popWindowView = layoutInflater.inflate(R.layout.asr_popview, null);

            // Full width, 150 px high and focusable, so a touch outside closes it.
            popAsrWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, 150, true);
            popAsrWindow.setFocusable(true);
            popAsrWindow.setOutsideTouchable(true);

            popAsrWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    popAsrWindow.dismiss();
                    // Each close of the popup, whether from an outside tap, printResult or
                    // onError, cancels recognition and resets the animations.
                    mIat.cancel();
                    dismiss();
                }
            });

            popAsrWindow.setBackgroundDrawable(new BitmapDrawable());
            popAsrWindow.showAsDropDown(view, 0, -800);
        }
        // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
        popAsrWindow.setFocusable(true);
        // 设置允许在外点击消失
        popAsrWindow.setOutsideTouchable(true);
        // 设置背景
        popAsrWindow.setBackgroundDrawable(new BitmapDrawable());

        popAsrWindow.showAsDropDown(view, 0, -600);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.li_data:
                //埋点统计
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击查询数据", null));
                speechContent = "查询数据";
                // Tags send a fixed query through the same model call as spoken text. The tag
                // stays unclickable until the model callback restores it.
                aiHelperModel.getSpeechList(speechContent, 1, 999);
                mLiData.setClickable(false);
                break;
            case R.id.li_ranking:
                speechContent = "查询排名";
                aiHelperModel.getSpeechList(speechContent, 1, 999);
                mLiRanking.setClickable(false);
                break;
            case R.id.li_task:
                //埋点统计
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击销项监督", null));
                speechContent = "查询销项";
                aiHelperModel.getSpeechList(speechContent, 1, 999);
                mLiTask.setClickable(false);
                break;
            case R.id.li_schedule:
                //埋点统计
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击排定日程", null));
                speechContent = "排定日程";
                aiHelperModel.getSpeechList(speechContent, 1, 999);
                mLiSchedule.setClickable(false);
                break;
            case R.id.li_indicate:
                //埋点统计
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击阅读指示", null));
                speechContent = "阅读指示";
                aiHelperModel.getSpeechList(speechContent, 1, 999);
                mLiIndicate.setClickable(false);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.img_right://点击帮助，跳转到帮助页面
                //埋点统计
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击问号(帮助)", null));
                Intent intent = new Intent(this, AiHelperActivity.class);
                startActivity(intent);
                break;
            case R.id.img_asr://语音
                // Stopping first makes the one-shot animation replay from the start on each tap.
                mAsrAnimation.stop();
                mAsrAnimation.start();
                break;

            case R.id.layout_record_btn:

                //判断是否授权
                boolean applyStatus = BeeFrameworkApp.getInstance().mainActivity.getApplyStatus(this, false);
                if (!applyStatus) {
                    //申请录音权限
                    checkPermissions(asrPermissions);
                }
                break;

            default:
                break;
        }
    }


    /**
     * 处理听写结果
     */
    private void printResult(RecognizerResult results) {
        // Text of this chunk only; the full utterance is rebuilt from mIatResults below.
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // The sn field keys the chunk. If parsing fails, sn stays null and the chunk is stored
            // under the null key, which LinkedHashMap accepts.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A repeated sn replaces its earlier text, and insertion order keeps the joined text in
        // arrival order. For example, "1"→"你好" then "2"→"世界" joins to "你好世界".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        // Only on the last chunk: a query is sent only for non-empty text, and the popup is
        // dismissed either way, which cancels listening.
        if (!mResultIsLast) {
            return;
        }
        if (StringUtils.isNotEmpty(resultBuffer.toString())) {
            speechContent = resultBuffer.toString();
            aiHelperModel.getSpeechList(speechContent, 1, 999);
        }

        if (popAsrWindow != null) {
            popAsrWindow.dismiss();
        }

    }

    private void printTransResult(RecognizerResult results) {
        // Translation results are only checked here: a toast appears when either the dst or the
        // src text is empty, and no row is added.
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtil.toastShow(this, "解析结果失败，请确认是否已允许语音权限");
        }
    }


    /**
     * Shared cleanup for onError and popup dismissal; it only resets the recording visuals.
     */
    private void dismiss() {
        stopRecognizeAnim();
    }

    /**
     * Recording look: the small wave shows with the enlarge animation, the record image hides, and
     * both sound wave views start.
     */
    private void startRecognizeAnim() {
        if (mSmallWaveView != null) {
            mSmallWaveView.setVisibility(View.VISIBLE);
            mSmallWaveView.startAnimation(mAnimation);
        }
        if (mRecordBtn != null) {
            mRecordBtn.setVisibility(View.GONE);
        }
        if (mVerticalSoundWaveView != null) {
            mVerticalSoundWaveView.setVisibility(View.VISIBLE);
            mVerticalSoundWaveView.start();
        }
        if (mSoundWaveView != null) {
            mSoundWaveView.start();
        }
    }

    /**
     * Reverses startRecognizeAnim and also resets the wave helper ratio that volume updates
     * raised.
     */
    private void stopRecognizeAnim() {
        if (mSmallWaveView != null) {
            mSmallWaveView.setVisibility(View.GONE);
            mSmallWaveView.clearAnimation();
        }
        if (mRecordBtn != null) {
            mRecordBtn.setVisibility(View.VISIBLE);
        }
        if (mVerticalSoundWaveView != null) {
            mVerticalSoundWaveView.setVisibility(View.GONE);
            mVerticalSoundWaveView.stop();
        }
        if (mSoundWaveView != null) {
            mSoundWaveView.stop();
        }
        if (mWaveHelper != null) {
            mWaveHelper.resetRatio();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result that carries data is applied.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            boolean collected = data.getBooleanExtra("collected", false);
            // aiHelperResp is the item tapped before launch, so only a result for that same id
            // changes it.
            if (aiHelperResp.getId().equals(id)) {
                String extraParameter = aiHelperResp.getExtraParameter();
                try {
                    Gson gson = new Gson();

                    // Parses the whole stored extraParameter as a map; malformed JSON lands in the
                    // catch and leaves it unchanged.
                    Map<String, String> map = gson.fromJson(extraParameter, Map.class);
                    // 更新extraParameter中的collected值
                    for (Object entry : map.entrySet()) {
                        if (((Map.Entry) entry).getKey().toString().equals("collected")) {
                            ((Map.Entry) entry).setValue(collected);
                        }
                    }

                    // Saved back so the next tap on this item passes the updated collected value.
                    aiHelperResp.setExtraParameter(new Gson().toJson(map));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
