/*
 * Plain bean for the two fields of the H5 message, with a getter and a setter each. A key the
 * message lacks leaves its field null.
 */
package com.base.entity;

/**
 * The message an H5 page sends to the app to open a native page: {"title": ..., "module": ...}
 * (the page's route under H5_SERVER_ADDRESS). Other keys of the message (trackContent,
 * extraParameters) are read by the callers themselves.
 */
public class PublicJsNativeResp {

    private String title;
    private String module;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
