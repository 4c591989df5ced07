/*
 * Carries the full detail of one task, with no logic beyond getters and setters. Scalar fields
 * describe the task, while nested beans hold its executors (split into all, unfinished and
 * finished groups), reminders, subtasks, labels, media and remind settings. The can* flags tell
 * the screen which actions to offer. Counts and flags are stored exactly as set and are never
 * recomputed from the lists, so a caller who changes one must change the other. The setters accept
 * any value, including null lists.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskDetailResp implements Serializable {

    private String taskId;
    private int status;
    /**
     * Stored apart from parentTaskId and parentTaskContent; nothing here checks that they agree,
     * so a true flag can come with a null id.
     */
    private boolean hasParentTask;
    private String parentTaskId;
    private String parentTaskContent;
    /**
     * Labels are held both as this string and as the labels list; neither is derived from the
     * other here.
     */
    private String labelsString;
    private List<TaskLabelResp> labels;
    private String content;
    private List<TaskMediaResp> mediaList;
    /**
     * Images and videos are held as strings alongside mediaList; setting one leaves the others
     * untouched.
     */
    private String imagesString;
    private String videosString;
    private int collectStatus;
    private String creatorName;
    private String creatorId;
    private String accountId;
    private String createdTime;
    private String targetFinishTime;
    /**
     * These counts are separate ints, not sizes of reminders or executors, so they can differ from
     * the lists they describe.
     */
    private int remindersCount;
    private int executorsCount;

    private int finishedExecutorsCount;
    private TaskExecutorsResp executors;
    /**
     * Each permission flag defaults to false, so an action stays off unless the source sets it
     * true.
     */
    private boolean canCreateReport;
    private boolean canCancelOrEdit;
    private boolean canMarkDone;
    private boolean canReply;
    private boolean canCreateSubTask;
    private boolean hideReminders;
    private RemindSettingResp remindSetting;
    private List<TaskSubResp> subTasksList;
    /**
     * Typed as ArrayList rather than List, so setReminders accepts only an ArrayList.
     */
    private ArrayList<TaskUserResp> reminders;
    /**
     * An int left unset is 0, which matches none of the listed role codes, so a bean that was
     * never filled has no role.
     */
    private int role;//当前用户对于任务的所属角色     //50创建者 40追随者 30观察者 20执行者 10特殊配置
    //任务"来源" sourceCode：0 我创建的 1配置的计划的自动创建的任务 2配置的来自模板的自动创建的任务
    private int sourceCode;
    /**
     * Stays null unless set; it is only expected when sourceCode is 1 or 2.
     */
    private String extra;//当sourceCode不为0时，可能会有的扩展信息


    public RemindSettingResp getRemindSetting() {
        return remindSetting;
    }

    public void setRemindSetting(RemindSettingResp remindSetting) {
        this.remindSetting = remindSetting;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isHasParentTask() {
        return hasParentTask;
    }

    public void setHasParentTask(boolean hasParentTask) {
        this.hasParentTask = hasParentTask;
    }

    public String getParentTaskId() {
        return parentTaskId;
    }

    public void setParentTaskId(String parentTaskId) {
        this.parentTaskId = parentTaskId;
    }

    public String getParentTaskContent() {
        return parentTaskContent;
    }

    public void setParentTaskContent(String parentTaskContent) {
        this.parentTaskContent = parentTaskContent;
    }

    public String getLabelsString() {
        return labelsString;
    }

    public void setLabelsString(String labelsString) {
        this.labelsString = labelsString;
    }

    public List<TaskLabelResp> getLabels() {
        return labels;
    }

    public void setLabels(List<TaskLabelResp> labels) {
        this.labels = labels;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<TaskMediaResp> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<TaskMediaResp> mediaList) {
        this.mediaList = mediaList;
    }

    public String getImagesString() {
        return imagesString;
    }

    public void setImagesString(String imagesString) {
        this.imagesString = imagesString;
    }

    public String getVideosString() {
        return videosString;
    }

    public void setVideosString(String videosString) {
        this.videosString = videosString;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getTargetFinishTime() {
        return targetFinishTime;
    }

    public void setTargetFinishTime(String targetFinishTime) {
        this.targetFinishTime = targetFinishTime;
    }

    /**
     * finishTime is declared below its accessors; field order has no effect in Java.
     */
    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    private String finishTime;

    public List<TaskSubResp> getSubTasksList() {
        return subTasksList;
    }

    public void setSubTasksList(List<TaskSubResp> subTasksList) {
        this.subTasksList = subTasksList;
    }

    public int getRemindersCount() {
        return remindersCount;
    }

    public void setRemindersCount(int remindersCount) {
        this.remindersCount = remindersCount;
    }

    public int getExecutorsCount() {
        return executorsCount;
    }

    public void setExecutorsCount(int executorsCount) {
        this.executorsCount = executorsCount;
    }

    public int getFinishedExecutorsCount() {
        return finishedExecutorsCount;
    }

    public void setFinishedExecutorsCount(int finishedExecutorsCount) {
        this.finishedExecutorsCount = finishedExecutorsCount;
    }

    public boolean isCanCancelOrEdit() {
        return canCancelOrEdit;
    }

    public void setCanCancelOrEdit(boolean canCancelOrEdit) {
        this.canCancelOrEdit = canCancelOrEdit;
    }

    public boolean isCanMarkDone() {
        return canMarkDone;
    }

    public void setCanMarkDone(boolean canMarkDone) {
        this.canMarkDone = canMarkDone;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public boolean isCanCreateSubTask() {
        return canCreateSubTask;
    }

    public void setCanCreateSubTask(boolean canCreateSubTask) {
        this.canCreateSubTask = canCreateSubTask;
    }

    public boolean isHideReminders() {
        return hideReminders;
    }

    public void setHideReminders(boolean hideReminders) {
        this.hideReminders = hideReminders;
    }

    /**
     * Returns the stored list itself, so changes a caller makes show through this object.
     */
    public ArrayList<TaskUserResp> getReminders() {
        return reminders;
    }

    public void setReminders(ArrayList<TaskUserResp> reminders) {
        this.reminders = reminders;
    }

    /**
     * Each of the three executor groups carries its own total, remind flag and user list.
     */
    public TaskExecutorsResp getExecutors() {
        return executors;
    }

    public void setExecutors(TaskExecutorsResp executors) {
        this.executors = executors;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(int sourceCode) {
        this.sourceCode = sourceCode;
    }


    public boolean isCanCreateReport() {
        return canCreateReport;
    }

    public void setCanCreateReport(boolean canCreateReport) {
        this.canCreateReport = canCreateReport;
    }
}
