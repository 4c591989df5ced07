/*
 * Carries the deleted label from the deleting screen to listeners. The reference is fixed at
 * construction and can only be read through the getter.
 */
package com.module.operate.task.event;

import com.module.operate.task.bean.TaskLabelResp;

/**
 * EventBus message that a label has been deleted, carrying the deleted label.
 */
public class EbusTaskLabelDelete {

    private TaskLabelResp taskLabelResp;

    public EbusTaskLabelDelete(TaskLabelResp taskLabelResp) {
        this.taskLabelResp = taskLabelResp;
    }

    public TaskLabelResp getTaskLabelResp() {
        return taskLabelResp;
    }
}
