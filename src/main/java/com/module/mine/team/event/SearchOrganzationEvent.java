package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.team.bean.SearchOrganizationResp;

/**
 * 搜索组织
 */
public class SearchOrganzationEvent extends BaseEvent<SearchOrganizationResp, String> {
}
