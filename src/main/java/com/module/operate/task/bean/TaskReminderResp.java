/*
 * Serializable bean for one follower of a task as shown in its details: id, name and photo.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

/**
 * A follower (reminded person) of a task in the reminderList of TaskDetailsResp.
 */
public class TaskReminderResp implements Serializable {
    private static final long serialVersionUID = 2262040907326118757L;

    /**
     * Named reminderId rather than accountId, and the class has no equals override, so matching it
     * against TaskRelevantResp picks means comparing ids by hand.
     */
    private String reminderId;
    private String name;
    private String photo;

    public String getReminderId() {
        return reminderId;
    }

    public void setReminderId(String reminderId) {
        this.reminderId = reminderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
