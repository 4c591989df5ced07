/*
 * Three strings with plain getters and setters and no checks; the class neither formats date nor
 * validates url, so each holds exactly what was set or parsed, possibly null.
 */
package com.module.home.app.bean;

import java.io.Serializable;

/**
 * What the preview page reads through getFileInfo: the file and who looks at it on which day (for
 * its watermark).
 */
public class RepositoryPdfResp implements Serializable {

    private String userName;
    private String url;
    private String date;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
