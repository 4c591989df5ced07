/*
 * Carries one event's ScheduleDetailsResp from the detail request, posted over EventBus by
 * ScheduleModel.
 */
package com.module.operate.schedule.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.schedule.bean.ScheduleDetailsResp;

public class GetScheduleDetailEvent extends BaseEvent<ScheduleDetailsResp,String>{
}
