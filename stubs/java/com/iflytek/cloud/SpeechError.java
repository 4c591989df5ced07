/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves.
 * Speech recognition is an outside service: this stand-in has none, and says so.
 */
package com.iflytek.cloud;

/**
 * Why a recognition session failed.
 */
public class SpeechError {
    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Text for the user; with the code appended when asked for.
     */
    public String getPlainDescription(boolean withCode) {
        // Only two fixed messages here; the iFlytek SDK describes each error code on its own.
        String description = errorCode == ErrorCode.ERROR_SERVICE_UNAVAILABLE ? "语音服务不可用" : "语音识别失败";
        return withCode ? description + "（错误码：" + errorCode + "）" : description;
    }
}
