package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ChargeOrganTypeResp;

import java.util.List;

/**
 * 收费率排名区域类型下拉框
 */
public class GetChagreRateOrganTypeEvent extends BaseEvent<List<ChargeOrganTypeResp>, String> {
}
