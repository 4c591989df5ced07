/*
 * A serializable holder with no logic beyond getters and setters. Width and height are ints, so
 * they read 0 until set, and 0 means the size is not known.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * Content of a picture message (msgType 2), sent as JSON in msgContent: the picture's url and its
 * size in px.
 */
public class ImageInfo implements Serializable {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Debug text listing all three fields; it is not the JSON sent in msgContent.
        return "ImageInfo{url='" + url + "', width=" + width + ", height=" + height + '}';
    }
}
