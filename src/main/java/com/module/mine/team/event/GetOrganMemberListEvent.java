package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.MemberResp;

/**
 * 组织成员
 */
public class GetOrganMemberListEvent extends BaseEvent<MemberResp, String> {
}
