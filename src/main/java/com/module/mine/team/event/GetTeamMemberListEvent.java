package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.MemberResp;

/**
 * 部门成员
 */
public class GetTeamMemberListEvent extends BaseEvent<MemberResp, String> {
}
