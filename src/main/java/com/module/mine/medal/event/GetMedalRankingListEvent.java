/*
 * EventBus message for a ranking page; arg3 gets MedalRankingListResp on success.
 */
package com.module.mine.medal.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.medal.bean.MedalRankingListResp;

public class GetMedalRankingListEvent extends BaseEvent<MedalRankingListResp,String> {
}
