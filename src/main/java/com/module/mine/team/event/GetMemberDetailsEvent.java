package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.TeamMemberResp;

/**
 * 获取人员信息详情
 */
public class GetMemberDetailsEvent extends BaseEvent<TeamMemberResp, String> {
}
