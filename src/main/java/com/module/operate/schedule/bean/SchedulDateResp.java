/*
 * Serializable holder for one marked calendar day. The date stays a string, so callers compare or
 * parse it in the stated format themselves.
 */
package com.module.operate.schedule.bean;

import java.io.Serializable;

/**
 * 有日程的日期: one day ("yyyy-MM-dd") on which the user has a schedule or task, for the calendar
 * marks.
 */
public class SchedulDateResp implements Serializable {

    private String date;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
