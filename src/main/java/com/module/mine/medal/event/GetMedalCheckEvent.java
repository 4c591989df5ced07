/*
 * EventBus message for medal/receive/check, tagged per request; arg3 gets MedalCheckResp.
 */
package com.module.mine.medal.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.medal.bean.MedalCheckResp;

public class GetMedalCheckEvent extends BaseEvent<MedalCheckResp,String> {
}
