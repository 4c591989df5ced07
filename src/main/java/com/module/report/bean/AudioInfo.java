/*
 * A plain serializable holder, filled either by a JSON parser or by the sender before serialising.
 * No rule ties its fields together, so whoever fills it must set millisecond and duration to
 * agree.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * Content of an audio message (msgType 3), sent as JSON in msgContent: the file's url, its length
 * in ms (millisecond) and in whole seconds as text (duration).
 */
public class AudioInfo implements Serializable {

    private String url;
    /**
     * The exact length, e.g. 4000 for a four-second clip.
     */
    private long millisecond;
    /**
     * Whole seconds as text, e.g. "4" for a 4000 ms clip.
     */
    private String duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getMillisecond() {
        return millisecond;
    }

    public void setMillisecond(long millisecond) {
        this.millisecond = millisecond;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String toString() {
        // Text for debugging only; it is not the JSON form sent in msgContent.
        return "AudioInfo{url='" + url + "', millisecond=" + millisecond + ", duration='" + duration + "'}";
    }
}
