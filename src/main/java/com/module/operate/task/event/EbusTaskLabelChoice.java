/*
 * Wraps one label for delivery. The reference is set once in the constructor, there is no setter,
 * and the getter returns that same object.
 */
package com.module.operate.task.event;

import com.module.operate.task.bean.TaskLabelResp;

/**
 * EventBus message carrying the label picked on the label screen.
 */
public class EbusTaskLabelChoice {

    private TaskLabelResp taskLabelResp;

    public EbusTaskLabelChoice(TaskLabelResp taskLabelResp) {
        this.taskLabelResp = taskLabelResp;
    }

    public TaskLabelResp getTaskLabelResp() {
        return taskLabelResp;
    }
}
