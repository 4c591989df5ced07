package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ChargeRankTypeResp;

import java.util.List;

/**
 * 收费率排名排名类型下拉框
 */
public class GetChagreRateRankTypeEvent extends BaseEvent<List<ChargeRankTypeResp>, String> {
}
