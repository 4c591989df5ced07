/*
 * Base activity for speech dictation screens. It creates an iFlytek SpeechRecognizer in onCreate
 * and cancels and destroys it in onDestroy. It also reports page start and end to FlowerCollector
 * around onResume and onPause. Subclasses call setParam after onCreate has created mIat and before
 * startListening, and they collect result segments in the shared public fields.
 */
package com.base.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;

import java.util.HashMap;
import java.util.LinkedHashMap;

public abstract class AsrCommonActivity extends CheckPermissionsActivity implements View.OnClickListener {
    private static String TAG = AsrCommonActivity.class.getSimpleName();
    // 语音听写对象
    public SpeechRecognizer mIat;
    // 用HashMap存储听写结果
    public HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Sent as the engine_type parameter on every setParam call.
     */
    public String mEngineType = "cloud";
    /**
     * When true, setParam also sets orilang and translang for Chinese-to-English translation.
     */
    public boolean mTranslateEnable = false;
    /**
     * Holds the return code of the last recognizer call; subclasses treat 0 as success.
     */
    public int ret = 0;// 函数调用返回值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 退出时释放连接
        if (null != mIat) {
            // The session is cancelled before destroy, so any recording in progress is stopped
            // before the recognizer is released.
            mIat.cancel();
            mIat.destroy();
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
        }
    };
    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置识别引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");
        // Recognition language and accent are fixed here; the mEngineType and mTranslateEnable
        // fields do not change them.
        mIat.setParameter("language", "zh_cn");
        mIat.setParameter("accent", "mandarin");
        if (mTranslateEnable) {
            mIat.setParameter("orilang", "cn");
            mIat.setParameter("translang", "en");
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "4000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        // 自动停止录音
        mIat.setParameter("vad_eos", "1000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "1");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        // Every session uses the same fixed wav path under the external storage root.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    @Override
    protected void onResume() {
        // 页面统计
        FlowerCollector.onResume(this);
        // The page name is TAG, matched by onPageEnd in onPause.
        FlowerCollector.onPageStart(TAG);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // 页面统计
        FlowerCollector.onPageEnd(TAG);
        FlowerCollector.onPause(this);
        super.onPause();
    }

}
