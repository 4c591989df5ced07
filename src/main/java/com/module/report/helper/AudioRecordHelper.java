/*
 * Records MP3 audio through one shared helper and reports volume, elapsed time, timeout and the
 * final result to a single listener. startRecord creates the recorder on first use, picks a
 * timestamped file path and starts recording. It then starts two timers: a Timer that samples the
 * latest volume every 200 ms, and a CountDownTimer that reports elapsed time each second and stops
 * the recording when maxTime runs out. stopRecord stores whether the stop is a cancel, then stops
 * the recorder and both timers. Recorder and timer callbacks never call the listener directly;
 * they post messages to MyHandler on the main looper, which turns them into listener calls.
 */
package com.module.report.helper;

import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.base.util.MediaInfoHelper;
import com.buihha.audiorecorder.Mp3Recorder;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音帮助类
 */
public class AudioRecordHelper {

    /**
     * Created on first use by getInstance, so every caller shares one helper, recorder and
     * listener.
     */
    private static AudioRecordHelper mInstance;

    private Mp3Recorder mRecorder;
    private String mRecordFilePath;//完整路径
    private OnAudioRecordListener mListener;
    private MyHandler mMyHandler;

    private Timer mTimer;
    private CountDownTimer mCountDownTimer;

    /**
     * Written by the recorder's onRecording callback and read by the Timer thread, which forwards
     * whatever value was last stored.
     */
    private double volume;//实时音量
    /**
     * Compared with the saved file's measured duration, not with timer time: a file lasting 1000
     * ms or less is reported as TIME_SHORT_CODE instead of success.
     */
    private static int minTime = 1000;//最短录制时间，单位：毫秒，小于等于该时间为无效录音
    /**
     * Also the CountDownTimer's total, so the elapsed time passed to onRecordTime runs from about
     * 0 up to about 60100 ms.
     */
    private int maxTime = 60100;//最长录制时间，单位：毫秒，到达该时间自动结束录音
    private long startTime;//开始录制的时间点
    /**
     * volatile so that a write from stopRecord is visible to onStop even when the recorder reports
     * on another thread.
     */
    private volatile boolean isCancel;//是否取消录音

    //提前结束录制
    public static final int CANCEL_CODE = 1; //取消标记位
    /**
     * These codes go to OnAudioRecordListener.onError and are separate from the msg.what values
     * that MyHandler switches on.
     */
    public static final int TIME_SHORT_CODE = 2; //录制时间过短标记位
    public static final int START_FAIL_CODE = 3; //录音启动失败标记位

    private AudioRecordHelper() {
        // The handler is bound to the main looper, so every listener call routed through it runs
        // on the main thread, whichever thread recorded or timed.
        mMyHandler = new MyHandler(this);
    }

    //获取当前AudioRecordHelper实例
    public static synchronized AudioRecordHelper getInstance() {
        // The method is synchronized, so two threads calling at once cannot create two helpers.
        if (mInstance == null) {
            mInstance = new AudioRecordHelper();
        }
        return mInstance;
    }

    /**
     * 开始录制
     */
    public void startRecord() {
        // The recorder and its listener are created once and reused for every later recording.
        if (mRecorder == null) {
            mRecorder = new Mp3Recorder();
            mRecorder.setOnRecordListener(new Mp3Recorder.OnRecordListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onRecording(int value, double volume) {
                    AudioRecordHelper.this.volume = volume;
                }

                @Override
                public void onStop() {
                    // Reads isCancel when the recorder reports stop. stopRecord sets the flag
                    // before stopRecording(), so a stop reported during that call reads it too.
                    Message msg = Message.obtain();
                    // Message 3 leads to a CANCEL_CODE error; message 2 leads to a duration check
                    // of the file.
                    if (isCancel)
                        msg.what = 3;
                    else
                        msg.what = 2;
                    // startRecord set this path before recording began, so it names the file that
                    // has just stopped.
                    msg.obj = mRecordFilePath;
                    mMyHandler.sendMessage(msg);
                }
            });
        }

        // A call made while already recording does nothing, which leaves the running file and
        // timers untouched.
        if (!mRecorder.isRecording()) {
            try {
                String filePath = getFilePath();
                String fileName = getRecordFileName();
                // Stored before startRecording so that onStop can report it.
                mRecordFilePath = filePath + fileName;
                mRecorder.startRecording(filePath, fileName);
                // Timers start only after startRecording returns without throwing, so a failed
                // start leaves no timer running.
                startTimer();
            } catch (IOException e) {
                e.printStackTrace();
                // This error is reported directly on the caller's thread, not through MyHandler.
                onError(START_FAIL_CODE);
            }
        }
    }

    /**
     * 结束录制
     *
     * @param isCancel 是否为取消录音
     */
    public void stopRecord(boolean isCancel) {
        // The flag update and stopTimer still run when nothing is recording, so this method is
        // safe to call again.
        this.isCancel = isCancel;
        // The null check covers a stopRecord call made before any startRecord.
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.stopRecording();
        }
        stopTimer();
    }

    /**
     * 获取录制文件名
     *
     * @return 录制文件名
     */
    private String getRecordFileName() {
        // The millisecond timestamp keeps the names of successive recordings apart within the same
        // directory.
        return "bgy_" + System.currentTimeMillis() + ".mp3";
    }

    private void startTimer() {
        startTime = System.currentTimeMillis();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                // The value is autoboxed to Double, and the handler casts it back to double.
                msg.obj = volume;
                msg.what = 1;
                mMyHandler.sendMessage(msg);
            }
        }, 200, 200);
        mCountDownTimer = new CountDownTimer(maxTime, 1000) {
            @Override
            public void onTick(long seconds) {
                Log.e("======", "millisUntilFinished= " + seconds);
                Message msg = Message.obtain();
                msg.what = 4;
                // onTick receives the remaining milliseconds, so elapsed time is maxTime minus
                // remaining; for example, 60100 - 57100 = 3000. int minus long gives a long, boxed
                // as Long, which matches the handler's (Long) cast.
                msg.obj = maxTime-seconds;
                mMyHandler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                Log.e("=====", "超时结束录音");
                // Stops as a normal finish, not a cancel, so the file goes through the usual
                // duration check; message 5 is posted afterwards to tell the listener the limit
                // was reached.
                stopRecord(false);
                Message msg = Message.obtain();
                msg.what = 5;
                mMyHandler.sendMessage(msg);
            }
        };
        mCountDownTimer.start();
    }

    private void stopTimer() {
        // Null checks plus resetting the fields make repeated stops harmless.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * 获取文件保存目录路径
     *
     * @return 录制文件保存目录路径
     */
    public String getFilePath() {
        // The directory path ends with a separator so the file name can be appended directly.
        return Environment.getExternalStorageDirectory() + File.separator + "bgy" + File.separator + "audio" + File.separator;
    }

    private void setVolume(double volume) {
        // When no listener is set, the event is dropped; the other forwarding methods below behave
        // the same way.
        if (mListener != null) {
            mListener.onVolume(volume);
        }
    }

    private void onSucceedMp3(String filePath, long length) {
        if (mListener != null) {
            mListener.onSucceedMp3(filePath, length);
        }
    }

    private void onTimeoutCallback() {
        if (mListener != null) {
            mListener.onTimeoutCallback();
        }
    }

    private void onRecordTime(long time) {
        if (mListener != null) {
            mListener.onRecordTime(time);
        }
    }

    private void onError(int errorCode) {
        if (mListener != null) {
            mListener.onError(errorCode);
        }
    }

    public void setOnAudioRecordListener(OnAudioRecordListener listener) {
        mListener = listener;
    }

    /**
     * Handler处理方法
     */
    private static class MyHandler extends Handler {

        /**
         * A weak reference, so queued messages do not keep the helper alive.
         */
        WeakReference<AudioRecordHelper> mAudioRecordHelperWeakReference;

        public MyHandler(AudioRecordHelper audioRecordHelper) {
            super(Looper.getMainLooper());
            mAudioRecordHelperWeakReference = new WeakReference<AudioRecordHelper>(audioRecordHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mAudioRecordHelperWeakReference != null) {
                AudioRecordHelper audioRecordHelper = mAudioRecordHelperWeakReference.get();
                if (audioRecordHelper != null) {
                    // Message codes: 1 is volume, 2 is a normal stop, 3 is a cancelled stop, 4 is
                    // elapsed ms, 5 is timeout.
                    if (msg.what == 1) {
                        double volume = (double) msg.obj;
                        audioRecordHelper.setVolume(volume);
                    } else if (msg.what == 2) {
                        String filePath = (String) msg.obj;
                        //音频时长
                        long length = MediaInfoHelper.getAudioTimeLong(filePath);
                        if (length <= minTime) {
                            //无效录音文件
                            audioRecordHelper.onError(TIME_SHORT_CODE);
                        }else {
                            //有效录音文件
                            audioRecordHelper.onSucceedMp3(filePath, length);
                        }
                    } else if (msg.what == 3) {
                        //取消录音文件
                        audioRecordHelper.onError(CANCEL_CODE);
                    } else if (msg.what == 4) {
                        audioRecordHelper.onRecordTime((Long) msg.obj);
                    }else if (msg.what == 5) {
                        audioRecordHelper.onTimeoutCallback();
                    }
                }
            }
        }
    }

    /**
     * 录音回调接口
     */
    public interface OnAudioRecordListener {
        /**
         * 结束录制后成功录制文件回调
         *
         * @param filePath 录制文件路径
         * @param length   录制文件时间长度(毫秒)
         */
        void onSucceedMp3(String filePath, long length);

        //录制超时时间已到
        void onTimeoutCallback();

        //已经录制时间
        void onRecordTime(long time);

        /**
         * 录制出错回调
         *
         * @param errorCode 错误码
         */
        void onError(int errorCode);

        /**
         * 音量振幅回调
         *
         * @param volume 声音振幅
         */
        void onVolume(double volume);
    }
}
