/*
 * Serializable bean for one work report attached to a task. It holds the author's display data,
 * the report text, image URLs, and an edit permission flag that the server sends for the viewer.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A work report (rectification report) on a task: who wrote it and when, its text and picture
 * URLs, and whether the current user may edit it.
 */
public class TaskReportResp implements Serializable {
    private static final long serialVersionUID = -4706424180326880930L;

    /**
     * Numeric ids, unlike the string task id of TaskSubResp. Both default to 0 when absent.
     */
    private int id;
    private int taskId;
    private String content;
    /**
     * Plain URL strings, not TaskMediaResp items, so they carry no picture or video type.
     */
    private List<String> images;
    private String creatorName;
    private String creatorPhoto;
    private String jobName;
    /**
     * Kept as the string the server sent. No parsing or time zone handling happens here.
     */
    private String createdTime;
    /**
     * Defaults to false when absent, so a report missing the flag reads as not editable by the
     * current user.
     */
    private boolean editable;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorPhoto() {
        return creatorPhoto;
    }

    public void setCreatorPhoto(String creatorPhoto) {
        this.creatorPhoto = creatorPhoto;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
