package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskLabelResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskLabelDefaultList (task/label/list/default); arg3 is the default
 * labels. No request tag.
 */
public class GetTaskDefaultLabelEvent extends BaseEvent<List<TaskLabelResp>, String> {
}
