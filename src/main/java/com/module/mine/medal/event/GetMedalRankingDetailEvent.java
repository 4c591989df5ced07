/*
 * EventBus message for one account's ranking detail; arg3 gets MedalRankingDetailsResp on success.
 */
package com.module.mine.medal.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.medal.bean.MedalRankingDetailsResp;

public class GetMedalRankingDetailEvent extends BaseEvent<MedalRankingDetailsResp,String> {
}
