package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * Posted by TaskModel.doneTask (task/mark/done) and tagged with the caller's requestTag.
 */
public class DoneTaskEvent extends BaseEvent<CommonResultResp, String> {
}
