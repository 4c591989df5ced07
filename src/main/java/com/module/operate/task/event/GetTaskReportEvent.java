package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskReportResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskReport (GET task/rectification/report); arg3 is the task's work
 * reports. No request tag.
 */
public class GetTaskReportEvent extends BaseEvent<List<TaskReportResp>, String> {
}
