package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.OwerDataResp;

/**
 * 业主满意度排名可选账期
 */
public class GetAvaliableMonthsEvent extends BaseEvent<OwerDataResp, String> {
}
