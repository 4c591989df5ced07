package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ChargeRateResp;

/**
 * 当前收费率
 */
public class GetCurrentChargeRateEvent extends BaseEvent<ChargeRateResp, String> {
}
