package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.HomeRankingTabsResp;

import java.util.List;

/**
 * 首页排名页签
 */
public class GetRankingTabsEvent extends BaseEvent<List<HomeRankingTabsResp>, String> {
}
