package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskDetailResp;

/**
 * Posted by TaskModel.getTaskDetail (task/details) and tagged with the caller's requestTag; arg3
 * is the task's details.
 */
public class GetTaskDetailEvent extends BaseEvent<TaskDetailResp, String> {
}
