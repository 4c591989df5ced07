package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.updateTask (task/update). No request tag.
 */
public class UpdateTaskEvent extends BaseEvent<CommonResultResp, String> {
}
