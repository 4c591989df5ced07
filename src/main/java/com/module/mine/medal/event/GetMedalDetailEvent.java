/*
 * EventBus message for one medal's detail; arg3 gets MedalDetailsResp on success.
 */
package com.module.mine.medal.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.medal.bean.MedalDetailsResp;

public class GetMedalDetailEvent extends BaseEvent<MedalDetailsResp,String> {
}
