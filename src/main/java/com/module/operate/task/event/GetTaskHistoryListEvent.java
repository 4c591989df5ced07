package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskReplyResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskHistoryList (task/history/list) and tagged with the caller's
 * requestTag; arg3 is the task's history entries.
 */
public class GetTaskHistoryListEvent extends BaseEvent<List<TaskReplyResp>, String> {
}
