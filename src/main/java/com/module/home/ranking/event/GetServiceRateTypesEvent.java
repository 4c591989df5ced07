package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ServiceRateTypesResp;

import java.util.List;

/**
 * 服务线上排名类型下拉框
 */
public class GetServiceRateTypesEvent extends BaseEvent<List<ServiceRateTypesResp>, String> {
}
