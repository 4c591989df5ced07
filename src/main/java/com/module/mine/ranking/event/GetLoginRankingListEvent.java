/*
 * Bus event for the paged ranking list request, carrying a LoginRankingListResp in arg3.
 */
package com.module.mine.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.ranking.bean.LoginRankingListResp;

public class GetLoginRankingListEvent extends BaseEvent<LoginRankingListResp, String> {

}
