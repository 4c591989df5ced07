package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.RecoveryRateListResp;

/**
 * 回收率排名
 */
public class GetRecoverRateEvent extends BaseEvent<RecoveryRateListResp, String> {
}
