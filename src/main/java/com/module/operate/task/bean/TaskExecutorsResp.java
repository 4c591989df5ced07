/*
 * Splits a task's executors into three TaskExecutorResp groups (all, unfinished and finished),
 * each with its own total, remind flag and user list. Nothing here keeps the groups consistent, so
 * a user who moves between them must be moved by the caller.
 */
package com.module.operate.task.bean;

import java.io.Serializable;

public class TaskExecutorsResp implements Serializable {

    private TaskExecutorResp all;
    private TaskExecutorResp unFinished;
    private TaskExecutorResp finished;

    public TaskExecutorResp getAll() {
        return all;
    }

    public void setAll(TaskExecutorResp all) {
        this.all = all;
    }

    public TaskExecutorResp getUnFinished() {
        return unFinished;
    }

    public void setUnFinished(TaskExecutorResp unFinished) {
        this.unFinished = unFinished;
    }

    public TaskExecutorResp getFinished() {
        return finished;
    }

    public void setFinished(TaskExecutorResp finished) {
        this.finished = finished;
    }
}
