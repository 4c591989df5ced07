/*
 * Carries the add-event result, a CommonResultResp, over EventBus from ScheduleModel.
 */
package com.module.operate.schedule.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

public class AddScheduleEvent extends BaseEvent<CommonResultResp,String>{
}
