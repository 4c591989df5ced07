package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.OrganizationResp;

import java.util.List;

/**
 * 获取部门列表
 */
public class GetOrganizationListEvent extends BaseEvent<List<OrganizationResp>, String> {
}
