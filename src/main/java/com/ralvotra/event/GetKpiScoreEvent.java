package com.ralvotra.event;

import com.evlenor.framework.event.BaseEvent;
import com.ralvotra.entity.KpiScoreResp;

/**
 * @description 获取kpi总分
 */
public class GetKpiScoreEvent extends BaseEvent<KpiScoreResp, String> {
}
