/*
 * Holds another shape of task detail in which most values, including status, role, collectStatus,
 * reminderNum and the finish rate, are strings rather than ints, while the finished and unfinished
 * counts are ints. Reminders and executors come as lists, and each executor entry is a
 * TaskExecutorsResp with its own all, unfinished and finished groups. Like the other beans, it
 * only stores what it is given.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskDetailsResp implements Serializable {
    private static final long serialVersionUID = -5229389092482272434L;

    private String content;
    private String creatorName;
    /**
     * A string, not an int, so callers must parse it before doing any arithmetic.
     */
    private String reminderNum;
    private String status;
    /**
     * Stored as given and not computed from finished and unfinished, so the three values can
     * disagree.
     */
    private String finishedrate;
    private String images;
    /**
     * unfinished and finished both default to 0, so a bean that was never filled reports 0 of 0.
     */
    private int unfinished;
    private String role;
    private String targetFinishTime;
    private String collectStatus;
    private String accountId;
    private String taskId;
    private String actualFinishTime;
    private String createdTime;
    private int finished;
    /**
     * Kept as a string; this class gives it no fixed set of values.
     */
    private String cancel;
    private boolean hideReminders;

    public boolean isHideReminders() {
        return hideReminders;
    }

    public void setHideReminders(boolean hideReminders) {
        this.hideReminders = hideReminders;
    }

    /**
     * Returns the stored list, not a copy, so edits by the caller change this object.
     */
    public ArrayList<TaskReminderResp> getReminderList() {
        return reminderList;
    }

    public void setReminderList(ArrayList<TaskReminderResp> reminderList) {
        this.reminderList = reminderList;
    }

    public ArrayList<TaskExecutorsResp> getExecutorsList() {
        return executorsList;
    }

    public void setExecutorsList(ArrayList<TaskExecutorsResp> executorsList) {
        this.executorsList = executorsList;
    }

    /**
     * Declared after their accessors, which has no effect. Both stay null until set, so iterating
     * them before that throws NullPointerException.
     */
    private ArrayList<TaskReminderResp> reminderList;
    private ArrayList<TaskExecutorsResp> executorsList;

    public String getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(String collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getActualFinishTime() {
        return actualFinishTime;
    }

    public void setActualFinishTime(String actualFinishTime) {
        this.actualFinishTime = actualFinishTime;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getFinishedrate() {
        return finishedrate;
    }

    public void setFinishedrate(String finishedrate) {
        this.finishedrate = finishedrate;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getReminderNum() {
        return reminderNum;
    }

    public void setReminderNum(String reminderNum) {
        this.reminderNum = reminderNum;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTargetFinishTime() {
        return targetFinishTime;
    }

    public void setTargetFinishTime(String targetFinishTime) {
        this.targetFinishTime = targetFinishTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public int getUnfinished() {
        return unfinished;
    }

    public void setUnfinished(int unfinished) {
        this.unfinished = unfinished;
    }
}
