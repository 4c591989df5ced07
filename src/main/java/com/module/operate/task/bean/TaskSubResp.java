/*
 * Serializable bean for one sub-task row: its id and text, its finish state, and the avatar URLs
 * of its creator and executors.
 */
package com.module.operate.task.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A sub-task in the subTasksList of a task's details: status 0 = not finished, 1 = finished.
 */
public class TaskSubResp implements Serializable {
    private static final long serialVersionUID = -1154930541268727780L;

    /**
     * A string id, while TaskReportResp holds task ids as int, so convert when moving a value
     * between them.
     */
    private String taskId;
    private String content;
    /**
     * An unset value reads 0, the same as not finished.
     */
    private int status;
    private String creatorImage;
    /**
     * One URL per executor, in the order the server sent. It stays null if the field is absent.
     */
    private List<String> executorImageList;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatorImage() {
        return creatorImage;
    }

    public void setCreatorImage(String creatorImage) {
        this.creatorImage = creatorImage;
    }

    public List<String> getExecutorImageList() {
        return executorImageList;
    }

    public void setExecutorImageList(List<String> executorImageList) {
        this.executorImageList = executorImageList;
    }
}
