package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskPagesResp;

/**
 * Posted by TaskModel.getTaskFatherList (task/list/select, the tasks that can be a parent) and
 * tagged with the caller's requestTag; arg3 is one page of tasks.
 */
public class GetTaskFatherListEvent extends BaseEvent<TaskPagesResp, String> {
}
