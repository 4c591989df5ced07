package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.getCancelTip (task/cancel/tips, the check before cancelling a task) and
 * tagged with the caller's requestTag.
 */
public class GetCancelTipEvent extends BaseEvent<CommonResultResp, String> {
}
