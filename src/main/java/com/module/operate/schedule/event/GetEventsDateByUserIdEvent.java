/*
 * Carries the SchedulDateResp list of dates that have events, posted by ScheduleModel over
 * EventBus.
 */
package com.module.operate.schedule.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.schedule.bean.SchedulDateResp;

import java.util.List;

public class GetEventsDateByUserIdEvent extends BaseEvent<List<SchedulDateResp>,String>{
}
