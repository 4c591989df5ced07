package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.getTaskRemindAll (task/executors/send/remind/all, remind every unfinished
 * executor). No request tag.
 */
public class GetTaskRemindAllEvent extends BaseEvent<CommonResultResp, String> {
}
