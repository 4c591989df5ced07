package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskLabelResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskLabelList (task/label/list); arg3 is every label. No request tag.
 */
public class GetTaskLabelEvent extends BaseEvent<List<TaskLabelResp>, String> {
}
