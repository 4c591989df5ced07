/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves.
 * Speech recognition is an outside service: this stand-in has none, and says so.
 */
package com.iflytek.cloud;

/**
 * Told the result of setting up a recognizer.
 */
public interface InitListener {
    void onInit(int code);
}
