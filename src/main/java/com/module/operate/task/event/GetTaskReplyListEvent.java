package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskReplyResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskReplyList (task/reply/list) and tagged with the caller's requestTag;
 * arg3 is the task's replies.
 */
public class GetTaskReplyListEvent extends BaseEvent<List<TaskReplyResp>, String> {
}
