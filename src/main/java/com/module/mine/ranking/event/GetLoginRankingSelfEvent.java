/*
 * Bus event for the own-rank request, carrying a LoginRankingResp in arg3.
 */
package com.module.mine.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.ranking.bean.LoginRankingResp;

public class GetLoginRankingSelfEvent extends BaseEvent<LoginRankingResp, String> {

}
