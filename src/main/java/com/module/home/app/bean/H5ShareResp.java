/*
 * Read-only share request with getters only; the four strings are filled by deserialization and
 * none is checked, so a missing title, text, link or icon reads as null.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * What an H5 page asks the app to share: title, text, link and icon address.
 */
public class H5ShareResp implements Serializable {

    private String title;
    private String content;
    private String url;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }
}
