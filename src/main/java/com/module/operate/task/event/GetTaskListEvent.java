package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskPagesResp;

/**
 * Posted by TaskModel.getTaskList (task/list) and tagged with the caller's requestTag; arg3 is one
 * page of tasks.
 */
public class GetTaskListEvent extends BaseEvent<TaskPagesResp, String> {
}
