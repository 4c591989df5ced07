/*
 * Serializable holder for the hint that an operating H5 page hands over. type picks the action,
 * and the other three fields supply its data.
 */
package com.module.operate.operation.bean;

import java.io.Serializable;

/**
 * Help hint that an operating H5 page sets (JSON with a "type"): "alert" shows noticeContent in a
 * dialog, "share" shares a snapshot of the page, any other type opens the H5 page routeName with
 * the title.
 */
public class OperatingHelperResp implements Serializable {

    /**
     * Has no default, so while unset it is null, which matches neither alert nor share.
     */
    private String type;
    private String noticeContent;
    /**
     * routeName and title together describe the page opened in the fallback case. Neither is read
     * for alert or share.
     */
    private String routeName;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
