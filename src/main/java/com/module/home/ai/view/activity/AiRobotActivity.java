/*
 * Runs a voice-assistant screen whose data comes from AiHelperModel: requests start in onCreate,
 * and the results arrive as EventBus events that are handled on the main thread. The navigator
 * result fills a list header with a greeting, attention rows that open a web page or a routed
 * screen, and shortcut items that send their text as a question. When the voice view reports that
 * speech has started, example phrases are shown, audio permissions are requested and the
 * recognizer starts listening. Recognized text or a tapped shortcut is passed to getSpeechListV2
 * and added to aiSpeechResps as a question entry, and a later answer or message event adds the
 * reply entry. isVoiceSend links SpeechComplete to printResult, so each completed voice input
 * sends its text once.
 */
package com.module.home.ai.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.activity.AsrCommonActivity;
import com.base.app.BeeFrameworkApp;
import com.base.util.CheckPermissionsParamsUtils;
import com.base.util.NetworkUtil;
import com.base.util.SharePreferenceHelper;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.base.util.asr.JsonParser;
import com.base.util.statusbar.StatusBarAdapter;
import com.base.view.waterripple.VoiceSendingView;
import com.evlenor.framework.commonutils.ToastUtils;
import com.evlenor.propertybi.R;
import com.evlenor.propertybi.databinding.ActivityHomeAiRobotBinding;
import com.evlenor.router.RouterActionJump;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.sunflower.FlowerCollector;
import com.module.home.ai.bean.AiSpeechItemResp;
import com.module.home.ai.bean.AiTopAttentionContentResp;
import com.module.home.ai.bean.AiTopAttributeResp;
import com.module.home.ai.bean.AiTopMidResp;
import com.module.home.ai.bean.AiTopResp;
import com.module.home.ai.event.GetExampleEvent;
import com.module.home.ai.event.GetNagetorEvent;
import com.module.home.ai.event.GetSpeechListV2Event;
import com.module.home.ai.model.AiHelperModel;
import com.module.home.ai.view.adapter.AiRobotAdapter;
import com.module.home.ai.view.adapter.AiRobotHelperAdapter;
import com.module.home.app.bean.AiSpeechResp;
import com.module.home.app.view.activity.WebViewActivity;
import com.calsario.ZhuGeiIoEventParams;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/home/AI/AiRobotActivity")
public class AiRobotActivity extends AsrCommonActivity {

    ActivityHomeAiRobotBinding mBind;
    private AiHelperModel aiHelperModel;
    private View fake_status_bar;
    /**
     * Background of ivAsr, set to loop in initUI; it is started in onResume and stopped in
     * onPause, so it runs only while the screen is in front.
     */
    private AnimationDrawable mAsrAnimation;
    private LinearLayout li_indicate;
    private LinearLayout li_mid;
    private VoiceSendingView voiceSendView;
    private TextView txt_greet;
    private TextView txt_indicate_hint;
    private View header;
    /**
     * Example phrases shown in the helper list. They are seeded from the cache in onCreate and
     * replaced whenever onGetExampleEvent delivers data; each helperAdapter wraps this same list
     * instance.
     */
    private List<String> aiExampleList=new ArrayList<>();

    private AiRobotHelperAdapter helperAdapter;
    private AiRobotAdapter aiRobotAdapter;

    /**
     * Shortcut entries from the navigator's mid section; cleared and refilled on each successful
     * navigator event before initData reads them.
     */
    private List<AiTopMidResp> midList=new ArrayList<>();
    /**
     * Conversation list shared with aiRobotAdapter; every add is followed by notifyDataSetChanged
     * so the list view stays in step with it.
     */
    private List<AiSpeechResp> aiSpeechResps=new ArrayList<>();
    /**
     * Text of the latest question; set to null when speech starts or is cancelled, and overwritten
     * by recognized text or a tapped shortcut.
     */
    private String speechContent;
    private AiTopAttributeResp aiTopAttributeResp;
    private AiTopResp aiTopResp;
    /**
     * Set to true in SpeechComplete and cleared in printResult the first time non-empty text is
     * handled, so one completed voice input sends at most one question.
     */
    private boolean isVoiceSend=false;
    private static final String TAG="AiRobotActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before initUI, which reads ivBack, ivAsr, listview and the helper
        // views from it.
        mBind = DataBindingUtil.setContentView(this, R.layout.activity_home_ai_robot);
        // The model is given the application context rather than this activity.
        aiHelperModel=new AiHelperModel(mContext.getApplicationContext());
        initUI();
        // Runs after initUI because fake_status_bar is only looked up there.
        StatusBarAdapter.updateStatusHeight(this, fake_status_bar, null);
        changeBar();
        screenHotTitle = "语音助手";
        BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手",null));
        getNavigator();
        // Cached examples fill aiExampleList until onGetExampleEvent delivers a fresh list.
        getAiExampleCatch();
    }

    private void getAiExampleCatch() {
        List<String> example = SharePreferenceHelper.getAiExampleCatch(this);
        // A null result means nothing was cached, and the list is left as it is.
        if(example!=null){
            aiExampleList.clear();
            aiExampleList.addAll(example);
        }
    }

    private void initUI(){
        mBind.ivBack.setOnClickListener(this);
        fake_status_bar = findViewById(R.id.fake_status_bar);
        // The cast requires ivAsr's background to be an AnimationDrawable; any other drawable
        // throws ClassCastException here.
        mAsrAnimation = (AnimationDrawable) mBind.ivAsr.getBackground();
        mAsrAnimation.setOneShot(false);

        // Header is inflated without a parent; its views are looked up once and reused by
        // initData.
        header=getLayoutInflater().inflate(R.layout.layout_home_ai_robot_header,null);
        li_indicate = header.findViewById(R.id.li_indicate);
        li_mid=header.findViewById(R.id.li_mid);
        li_mid.setOnClickListener(this);
        txt_greet = header.findViewById(R.id.txt_greet);
        txt_indicate_hint = header.findViewById(R.id.txt_indicate_hint);

        aiRobotAdapter=new AiRobotAdapter(this,aiSpeechResps);
        // Header is added before setAdapter, which older ListView versions require.
        mBind.listview.addHeaderView(header);
        mBind.listview.setAdapter(aiRobotAdapter);

        voiceSendView= findViewById(R.id.voiceSendView);
        voiceSendView.setSpeechStatusListener(new VoiceSendingView.SpeechStatusListener() {
            @Override
            public void Speeching() {
                speechContent=null;
                // Permission handling is asynchronous; recognition starts in asrSpeech only after
                // every requested permission is granted.
                checkPermissions();
                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-语音助手-语音输入",null));
                mBind.rlHelper.setVisibility(View.VISIBLE);
                mBind.listview.setVisibility(View.GONE);
                // A new helper adapter is built each time over the shared example list;
                // SpeechComplete and SpeechCancel drop it again.
                helperAdapter=new AiRobotHelperAdapter(AiRobotActivity.this,aiExampleList);
                mBind.listviewHelper.setAdapter(helperAdapter);
                mBind.tvHelperTitle.animateText("");
                mBind.tvHelperTitle.animateText("你可以这样说");

            }

            @Override
            public void SpeechComplete() {
                // Only marks that a send is wanted; the question is sent from printResult once the
                // recognizer delivers non-empty text.
                isVoiceSend=true;
                mBind.rlHelper.setVisibility(View.GONE);
                mBind.listview.setVisibility(View.VISIBLE);
                helperAdapter=null;
                mBind.listviewHelper.setAdapter(null);
            }

            @Override
            public void SpeechCancel() {
                speechContent=null;
                isVoiceSend=false;
                // Stops the recognizer session, and clearing isVoiceSend above keeps any result
                // from this session from being sent.
                mIat.cancel();
                mBind.rlHelper.setVisibility(View.GONE);
                mBind.listview.setVisibility(View.VISIBLE);
                helperAdapter=null;
                mBind.listviewHelper.setAdapter(null);
            }
        });
    }

    private void initData(){
        // Does nothing until a navigator event has stored aiTopAttributeResp.
        if(aiTopAttributeResp==null) return;
        /**
         * data.去获取top(图子及hint及指挥部)下的数据
         * */
        if(aiTopResp!=null) {
            if(StringUtils.isNotEmpty(aiTopResp.getHelloBrief())){
                txt_greet.setText(aiTopResp.getHelloBrief());
            }
            if(aiTopResp.getAttention()!=null){
                if(StringUtils.isNotEmpty(aiTopResp.getAttention().getTitle())){
                    txt_indicate_hint.setText(aiTopResp.getAttention().getTitle());
                }
                List<AiTopAttentionContentResp> indicateList=aiTopResp.getAttention().getContent();
                // Each attention entry is inflated as its own row and appended to li_indicate, in
                // list order.
                if(indicateList!=null&&indicateList.size()>0){
                    for(int i=0;i<indicateList.size();i++){
                        View indicateItem=getLayoutInflater().inflate(R.layout.layout_home_ai_robot_attention_item,null);
                        RelativeLayout rl_attention=indicateItem.findViewById(R.id.rl_attention);
                        final AiTopAttentionContentResp resp=indicateList.get(i);

                        rl_attention.setOnClickListener(v -> {
                            // Statistics events are chosen by matching the entry's display text
                            // against three fixed labels; other texts record nothing.
                            if(resp.getText().equals("发文")){
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-点击发文详情",null));
                            }else if(resp.getText().equals("日程")){
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-点击日程详情",null));
                            }else if(resp.getText().equals("销项")){
                                BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("语音助手-点击销项详情",null));
                            }
                            // Client type "h5" opens WebViewActivity with the URL and the text as
                            // title, but only when the URL is non-empty; "native" goes through
                            // RouterActionJump; any other type does nothing.
                            if (resp.getClientType().equalsIgnoreCase("h5")){
                                if (StringUtils.isNotEmpty(resp.getH5Url())) {
                                    Intent intent = new Intent(AiRobotActivity.this, WebViewActivity.class);
                                    intent.putExtra("url", resp.getH5Url());
                                    intent.putExtra("navTitle",resp.getText());
                                    startActivity(intent);
                                }
                            }else if (resp.getClientType().equalsIgnoreCase("native")){
                                RouterActionJump.actionJump(resp.getAndroidActivity(),-1,resp.getValue());
                            }
                        });

                        TextView txt_line=indicateItem.findViewById(R.id.txt_line);
                        ImageView img_fawen=indicateItem.findViewById(R.id.img_fawen);
                        TextView txt_fawen_type=indicateItem.findViewById(R.id.txt_fawen_type);
                        TextView txt_content=indicateItem.findViewById(R.id.txt_content);

                        BeeFrameworkApp.getInstance().lodingImage(this,indicateList.get(i).getIcon(),img_fawen);
                        txt_fawen_type.setText(indicateList.get(i).getText());
                        // Each highlight index colours exactly one character, the span [index,
                        // index+1). For example, value "12 new" with indices [0, 1] colours "12".
                        // An index past the end of the value makes setSpan throw, and a colour
                        // string parseColor cannot read throws IllegalArgumentException.
                        if (indicateList.get(i).getHighLightValueIndex() != null) {
                            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(indicateList.get(i).getValue());
                            for (int index : indicateList.get(i).getHighLightValueIndex()) {
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(indicateList.get(i).getHighLightValueColor())),
                                        index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            txt_content.setText(spannableStringBuilder);
                        } else {
                            txt_content.setText(indicateList.get(i).getValue());
                        }

                        // The divider is hidden only on the first row, so lines appear between
                        // rows and not above the first one.
                        if (i == 0) {
                            txt_line.setVisibility(View.GONE);
                        } else {
                            txt_line.setVisibility(View.VISIBLE);
                        }
                        li_indicate.addView(indicateItem);
                    }
                }
            }
        }
        if(midList.size()>0){
            // initData is called from a main-thread event handler, so runOnUiThread runs this
            // block immediately.
            runOnUiThread(() -> {
                for(int i=0;i<midList.size();i++){
                    View midItem= getLayoutInflater().inflate(R.layout.layout_home_ai_robot_header_item,null);
                    LinearLayout li_indicate_item=midItem.findViewById(R.id.li_indicate_item);
                    // A final copy of i lets the click lambda look up its own entry when tapped.
                    final int index=i;
                    li_indicate_item.setOnClickListener(v -> {
                        // A tapped shortcut goes down the same path as recognized voice text: the
                        // request is sent, then the question entry is added at once, so it appears
                        // above the answer that onGetSpeechListV2Event adds later.
                        speechContent=midList.get(index).getText();
                        aiHelperModel.getSpeechListV2(speechContent,TAG);
                        AiSpeechResp resp=new AiSpeechResp();
                        resp.setKeyword(speechContent);
                        aiSpeechResps.add(resp);
                        aiRobotAdapter.notifyDataSetChanged();
                    });
                    ImageView img_indicate_item=midItem.findViewById(R.id.img_indicate_item);
                    TextView txt_indicate_content=midItem.findViewById(R.id.txt_indicate_content);

                    BeeFrameworkApp.getInstance().lodingImage(this,midList.get(i).getIcon(),img_indicate_item);
                    txt_indicate_content.setText(midList.get(i).getText());
                    li_mid.addView(midItem);
                }

            });
        }
    }

    private void getNavigator(){
        // Both requests share one loading indicator, which the event handlers hide.
        showLoading();
        aiHelperModel.getNagetor();
        aiHelperModel.getExample();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The animation is only assigned in initUI, so the null check just guards the call; it is
        // restarted on every return to the foreground.
        if (null != mAsrAnimation) {
            mAsrAnimation.start();
        }
        // Marks the start of time spent on this screen; onStop sends the matching stop marker.
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-语音助手",null),"start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        BeeFrameworkApp.mAppStatistic.residenceTimeEvent(new ZhuGeiIoEventParams("首页-语音助手",null),"stop");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mAsrAnimation) {
            mAsrAnimation.stop();
        }

    }


    private void asrSpeech() {
        // 移动数据分析，收集开始听写事件
        if (NetworkUtil.isConnect(this)) {
            BeeFrameworkApp.mAppStatistic.clickEvent(new ZhuGeiIoEventParams("首页-语音助手详情页-点击语音按钮",null));
            FlowerCollector.onEvent(this, "lat_AsrRecogActivity");
            // setParam configures mIat before listening starts; ret keeps the return code from
            // startListening.
            setParam();
            ret = mIat.startListening(mRecognizerListener);
        } else {
            ToastUtils.showLong(mContext, "网络出了点小差哦，请检查您的网络");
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
            // Error code 14002 with translation enabled gets the permission hint; every other
            // error gets the generic no-result toast.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                ToastUtil.toastShow(AiRobotActivity.this, "解析结果失败，请确认是否已允许语音权限");
            } else {
                ToastUtil.toastShow(AiRobotActivity.this, "无识别结果");
            }
        }

        @Override
        public void onEndOfSpeech() {
            // Stops listening once speech ends; the remaining results still arrive through
            // onResult.
            mIat.stopListening();
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            // mTranslateEnable selects the handler: translation results only get an emptiness
            // check, while plain dictation results may be sent as a question.
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {

        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {

        }
    };

    private void printResult(RecognizerResult results) {
        // The result's text is stored under its "sn" segment key, and all stored segments are
        // joined in the map's iteration order. For example, segments "show" and " schedule" give
        // "show schedule". If the JSON cannot be parsed, sn stays null.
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
        if(StringUtils.isNotEmpty(resultBuffer.toString())){
            speechContent=resultBuffer.toString();
            // Partial results keep updating speechContent, but only the first non-empty result
            // after SpeechComplete sends the question and clears the flag.
            if(isVoiceSend){
                isVoiceSend=false;
                aiHelperModel.getSpeechListV2(speechContent,TAG);
                AiSpeechResp resp=new AiSpeechResp();
                resp.setKeyword(speechContent);
                aiSpeechResps.add(resp);
                aiRobotAdapter.notifyDataSetChanged();
            }
        }else{
            ToastUtil.toastShow(AiRobotActivity.this, "无识别结果");
        }
    }

    /**
     * Translation output is only checked here: an empty source or target shows a toast, and
     * nothing is sent or added to the conversation.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            ToastUtils.showLong(mContext, "无识别结果");
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button has a case; other views that use this listener, such as li_mid, do
        // nothing.
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;

        }
    }

    private void checkPermissions() {
        // request emits a single boolean that is true only when all of the listed audio
        // permissions are granted; if any is denied, the missing-permission dialog is shown.
        RxPermissions rxPermission = new RxPermissions(mActivity);
        rxPermission
                .request(CheckPermissionsParamsUtils.asrPermissions)
                .subscribe(granted -> {
                    if (granted) {
                        asrSpeech();
                    } else {
                        CheckPermissionsParamsUtils.showMissingPermissionDialog(mActivity, 1);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNagetorEvent(GetNagetorEvent event){
        // What code 1 shows loading, 2 stores the data and builds the header, and 3 hides loading;
        // code 2 does not hide the indicator itself.
        switch (event.getWhat()){
            case 1:
                showLoading();
               break;
            case 2:
                if(event.getArg3()!=null){
                    aiTopAttributeResp=event.getArg3();
                    // Clearing first keeps repeated events from duplicating shortcut entries in
                    // midList.
                    midList.clear();
                    if(aiTopAttributeResp.getMid()!=null&&aiTopAttributeResp.getMid().size()>0){
                        midList.addAll(aiTopAttributeResp.getMid());
                    }

                    // Reset so that a result with no top section leaves aiTopResp null, and
                    // initData then skips the greeting and attention rows.
                    aiTopResp=null;
                    if(aiTopAttributeResp.getTop()!=null){
                        aiTopResp=aiTopAttributeResp.getTop();
                    }
                    initData();
                }
                break;
            case 3:
                hideLoading();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetExampleEvent(GetExampleEvent event){
        switch (event.getWhat()){
            case 1:
                showLoading();
                break;
            case 2:
                hideLoading();
                // Success replaces the example list; a null payload leaves it empty. The cast is
                // unchecked, so elements that are not strings only fail when they are read.
                aiExampleList.clear();
                if(event.getArg3()!=null){
                    aiExampleList.addAll((Collection<String>) event.getArg3());
                }
                break;
            case 3:
                hideLoading();
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSpeechListV2Event(GetSpeechListV2Event event){
        // Code 1 does nothing; 2 adds the returned answer object; 3 wraps the message text from
        // getArg4 in a single-item entry so the adapter can show it as a reply.
        switch (event.getWhat()){
            case 1:
                //处理问题
                break;
            case 2:
                //处理回答
                hideLoading();
                aiSpeechResps.add(event.getArg3());
                aiRobotAdapter.notifyDataSetChanged();
                break;
            case 3:
                //一些别信息
                hideLoading();
                AiSpeechResp speechResp=new AiSpeechResp();
                speechResp.setStyleType(0);
                AiSpeechItemResp item=new AiSpeechItemResp();
                item.setContent(event.getArg4());
                List<AiSpeechItemResp> list=new ArrayList<>();
                list.add(item);
                speechResp.setItems(list);
                aiSpeechResps.add(speechResp);
                aiRobotAdapter.notifyDataSetChanged();
                break;
        }
    }

}
