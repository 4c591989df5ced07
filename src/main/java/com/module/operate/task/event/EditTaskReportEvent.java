package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.TaskReportResp;

/**
 * Posted by TaskModel.editTaskReport (POST task/rectification/report); arg3 is the saved report.
 * No request tag.
 */
public class EditTaskReportEvent extends BaseEvent<TaskReportResp, String> {
}
