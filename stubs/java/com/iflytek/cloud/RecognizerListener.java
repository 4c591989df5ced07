/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves.
 * Speech recognition is an outside service: this stand-in has none, and says so.
 */
package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Told what a recognition session does; the stand-in only ever calls onError.
 */
public interface RecognizerListener {
    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult results, boolean isLast);

    void onError(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
