package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.doneTaskTips (task/mark/done/tips, the check before marking a task done) and
 * tagged with the caller's requestTag.
 */
public class DoneTaskTipsEvent extends BaseEvent<CommonResultResp, String> {
}
