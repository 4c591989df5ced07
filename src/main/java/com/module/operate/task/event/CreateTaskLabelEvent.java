package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.createTaskLabel (task/label/create). No request tag.
 */
public class CreateTaskLabelEvent extends BaseEvent<CommonResultResp, String> {
}
