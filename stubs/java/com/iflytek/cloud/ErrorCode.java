/*
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no package registry serves.
 * Speech recognition is an outside service: this stand-in has none, and says so.
 */
package com.iflytek.cloud;

/**
 * Result codes of the speech stand-in.
 */
public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech service is available (this stand-in's own code). */
    public static final int ERROR_SERVICE_UNAVAILABLE = 21001;
}
