/*
 * Carries the SchedulResp list for one day's request, posted over EventBus by ScheduleModel.
 */
package com.module.operate.schedule.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.schedule.bean.SchedulResp;

import java.util.List;

public class GetScheduleListEvent extends BaseEvent<List<SchedulResp>,String>{
}
