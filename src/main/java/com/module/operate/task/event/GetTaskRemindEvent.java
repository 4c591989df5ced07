package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.getTaskRemind (task/executors/send/remind, remind one executor). No request
 * tag.
 */
public class GetTaskRemindEvent extends BaseEvent<CommonResultResp, String> {
}
