/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves.
 * Speech recognition is an outside service: this stand-in has none, and says so.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Recognizer without a speech service: setting up and every listening session report
 * ErrorCode.ERROR_SERVICE_UNAVAILABLE through the listener, later on the main thread as the
 * service's own callbacks come. cancel() drops a report not delivered yet; stopListening() ends
 * the recording and lets it come.
 */
public class SpeechRecognizer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.mainHandler.post(() -> listener.onInit(ErrorCode.ERROR_SERVICE_UNAVAILABLE));
        }
        return recognizer;
    }

    /**
     * Keeps a setting; the name "params" with a null value clears them all.
     */
    public boolean setParameter(String name, String value) {
        if ("params".equals(name) && value == null) {
            parameters.clear();
        } else {
            parameters.put(name, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onError(new SpeechError(ErrorCode.ERROR_SERVICE_UNAVAILABLE)));
        }
        return ErrorCode.ERROR_SERVICE_UNAVAILABLE;
    }

    public void stopListening() {
    }

    public void cancel() {
        // This also drops an onInit not yet delivered, which cancel in the iFlytek SDK leaves
        // alone.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean destroy() {
        cancel();
        return true;
    }
}
