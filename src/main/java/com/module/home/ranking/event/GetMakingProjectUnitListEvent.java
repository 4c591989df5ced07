package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.HomeMakingOrganResp;

/**
 * 美居排名
 */
public class GetMakingProjectUnitListEvent extends BaseEvent<HomeMakingOrganResp, String> {
}
