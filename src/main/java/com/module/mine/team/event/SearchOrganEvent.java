package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.MemberResp;

/**
 * 搜索企业组织成员
 */
public class SearchOrganEvent extends BaseEvent<MemberResp, String> {
}
