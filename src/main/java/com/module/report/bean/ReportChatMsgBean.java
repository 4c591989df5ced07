/*
 * Wraps the message list of one reply page. data stays null if the reply has none, so check it
 * before iterating.
 */
package com.module.report.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of report chat messages (newest first).
 */
public class ReportChatMsgBean implements Serializable {

    private List<ChatMsgBean> data;

    public List<ChatMsgBean> getData() {
        return data;
    }

    public void setData(List<ChatMsgBean> data) {
        this.data = data;
    }
}
