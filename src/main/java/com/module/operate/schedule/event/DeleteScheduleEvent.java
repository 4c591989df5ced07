/*
 * Carries the cancel-event outcome and its ScheduleDetailsResp payload over EventBus from
 * ScheduleModel.
 */
package com.module.operate.schedule.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.schedule.bean.ScheduleDetailsResp;

public class DeleteScheduleEvent extends BaseEvent<ScheduleDetailsResp,String>{
}
