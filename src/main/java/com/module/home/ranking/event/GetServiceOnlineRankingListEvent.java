package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ServiceOnlineListResp;

/**
 * 服务线上排名列表
 */
public class GetServiceOnlineRankingListEvent extends BaseEvent<ServiceOnlineListResp, String> {
}
