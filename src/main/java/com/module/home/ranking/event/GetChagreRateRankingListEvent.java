package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ChargeListResp;

/**
 * 收费率排名列表
 */
public class GetChagreRateRankingListEvent extends BaseEvent<ChargeListResp, String> {
}
