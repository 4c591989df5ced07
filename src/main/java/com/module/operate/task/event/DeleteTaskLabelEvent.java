package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.deletaTaskLabel (task/label/delete). No request tag.
 */
public class DeleteTaskLabelEvent extends BaseEvent<CommonResultResp, String> {
}
