package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.updateTaskLabel (task/label/update). No request tag.
 */
public class UpdateTaskLabelEvent extends BaseEvent<CommonResultResp, String> {
}
