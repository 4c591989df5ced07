package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.cancelTask (task/cancel) and tagged with the caller's requestTag.
 */
public class CancelTaskEvent extends BaseEvent<CommonResultResp, String> {
}
