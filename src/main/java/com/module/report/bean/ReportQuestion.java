/*
 * A plain holder for one preset question. Nothing here checks contentType, so a value other than 1
 * or 2 reaches the caller unchanged and has to be handled there.
 */
package com.module.report.bean;

import java.io.Serializable;

/**
 * 报告预设问题: a question button of the report chat. contentType tells how sendContent is used
 * (1 = send sendContent as a chat question, 2 = open sendContent as a guideline page); title is the button's text.
 */
public class ReportQuestion implements Serializable {

    private int id;
    private String title;
    /**
     * A primitive int, so a missing value reads as 0, which is neither of the known kinds.
     */
    private int contentType;
    /**
     * Either the question text or a page address, depending on contentType.
     */
    private String sendContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getSendContent() {
        return sendContent;
    }

    public void setSendContent(String sendContent) {
        this.sendContent = sendContent;
    }
}
