/*
 * Serializable bean for one row of a day's schedule list, which mixes schedules and tasks. type
 * tells which kind of record id points at.
 */
package com.module.operate.schedule.bean;

import java.io.Serializable;

/**
 * 日程列表项: one entry of a day's list. type 1 is a schedule (id = its event id), type 2 a task
 * (id = its task id); beginDate and endDate are "yyyy-MM-dd HH:mm:ss".
 */
public class SchedulResp implements Serializable {

    private String id;
    /**
     * An unset value reads 0, which is neither 1 nor 2, so an entry missing its type names no
     * record kind.
     */
    private int type;
    private String scheduleContent;
    /**
     * Kept as text in the stated format. Nothing here parses it or checks that beginDate comes
     * before endDate.
     */
    private String beginDate;
    private String endDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getScheduleContent() {
        return scheduleContent;
    }

    public void setScheduleContent(String scheduleContent) {
        this.scheduleContent = scheduleContent;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
