/*
 * Stand-in for com.buihha.audiorecorder.Mp3Recorder (an MP3 recorder over the device microphone
 * and LAME), which no package registry serves. Recording sound is device work and this machine has
 * no microphone: this stand-in records nothing. A "recording" writes an empty .mp3 file where the
 * real recorder would, reports volume 0 while it runs, and reports its stop as the real one does,
 * so the caller sees a recording too short to use (its length reads as 0 ms).
 */
package com.buihha.audiorecorder;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Recorder that writes an empty file. startRecording creates the file (and its folder) and calls
 * onStart on the calling thread; stopRecording returns at once and onStop comes afterwards on the
 * main thread, as the real recorder reports it from its recording thread once that has ended.
 */
public class Mp3Recorder {

    /**
     * What the recorder reports: start, the level while recording, and stop.
     */
    public interface OnRecordListener {
        void onStart();

        void onRecording(int value, double volume);

        void onStop();
    }

    private OnRecordListener mListener;
    private boolean mRecording;

    public void setOnRecordListener(OnRecordListener listener) {
        this.mListener = listener;
    }

    public boolean isRecording() {
        return mRecording;
    }

    /**
     * Starts a "recording" into filePath + fileName: the file is created empty (an existing one
     * is emptied). Throws IOException when the file cannot be written.
     */
    public void startRecording(String filePath, String fileName) throws IOException {
        File dir = new File(filePath);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + filePath);
        }
        File file = new File(dir, fileName);
        new FileOutputStream(file).close();
        mRecording = true;
        if (mListener != null) {
            mListener.onStart();
            // Called once with volume 0 in this stub, where the real recorder keeps calling it
            // with the measured level while it records.
            mListener.onRecording(0, 0d);
        }
    }

    /**
     * Ends the recording; the file stays as it is (empty).
     */
    public void stopRecording() {
        if (!mRecording) {
            return;
        }
        mRecording = false;
        final OnRecordListener listener = mListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onStop);
        }
    }
}
