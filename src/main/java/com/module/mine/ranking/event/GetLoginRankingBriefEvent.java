/*
 * Bus event for the brief ranking request, carrying a LoginRankingBriefResp in arg3.
 */
package com.module.mine.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.ranking.bean.LoginRankingBriefResp;

public class GetLoginRankingBriefEvent extends BaseEvent<LoginRankingBriefResp, String> {
}
