/*
 * One-field message naming the video whose thumbnail is now stored. Receivers look the thumbnail
 * up by this same URL string.
 */
package com.module.operate.task.event;

/**
 * EventBus message that the thumbnail of a video has been stored (under the video's URL in
 * SharePreferenceHelper), so lists showing that video can bind again and show it.
 */
public class EbusMediaThumbSave {

    private String url;

    public EbusMediaThumbSave(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
