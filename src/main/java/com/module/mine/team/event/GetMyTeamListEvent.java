package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.TeamListResp;

/**
 * 我的团队
 */
public class GetMyTeamListEvent extends BaseEvent<TeamListResp, String> {
}
