package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskRuleResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskRuleList (task/remind/setting/rule); arg3 is the list of reminder
 * rules. No request tag.
 */
public class GetTaskRuleListEvent extends BaseEvent<List<TaskRuleResp>, String> {
}
