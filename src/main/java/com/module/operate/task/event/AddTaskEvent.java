package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskDetailsResp;

/**
 * Posted by TaskModel.addTask (task/create); arg3 is the created task. No request tag.
 */
public class AddTaskEvent extends BaseEvent<TaskDetailsResp, String> {
}
