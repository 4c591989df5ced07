package com.ralvotra.event;

import com.evlenor.framework.event.BaseEvent;
import com.ralvotra.entity.KpiResp;

/**
 * @description 获取kpi指标明细
 */
public class GetKpiDetailsEvent extends BaseEvent<KpiResp, String> {
}
