/*
 * EventBus message for medal/list; arg3 gets the List<MedalResp> on success.
 */
package com.module.mine.medal.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.medal.bean.MedalResp;

import java.util.List;

public class GetMedalListEvent extends BaseEvent<List<MedalResp>,String> {
}
