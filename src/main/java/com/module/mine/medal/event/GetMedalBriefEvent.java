/*
 * EventBus message for medal/brief: arg3 gets MedalBriefResp, arg4 the failure text.
 */
package com.module.mine.medal.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.medal.bean.MedalBriefResp;

public class GetMedalBriefEvent extends BaseEvent<MedalBriefResp,String> {
}
