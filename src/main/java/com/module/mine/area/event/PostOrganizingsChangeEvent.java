package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.OrganizingsResp;

/**
 * 变更组织
 */
public class PostOrganizingsChangeEvent extends BaseEvent<OrganizingsResp, String> {

}
