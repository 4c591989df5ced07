package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.RankingParentResp;

/**
 * 业主满意度排名列表
 */
public class GetRankingListEvent extends BaseEvent<RankingParentResp, String> {
}
