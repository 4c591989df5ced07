package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.task.bean.CorrelationResp;

import java.util.List;

/**
 * Posted by TaskModel.getTaskCorrelation (task/getCCList); arg3 is the people who can be copied on
 * a reply. No request tag.
 */
public class GetTaskCorrelationEvent extends BaseEvent<List<CorrelationResp>, String> {
}
