package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * Posted by TaskModel.addTaskReply (task/reply/add); arg3 is the new reply's id. No request tag.
 */
public class AddTaskReplyEvent extends BaseEvent<Integer, String> {
}
