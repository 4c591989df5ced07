package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.OrganizingsResp;

//分配组织(授权)
public class SubmitAuthApplyEvent extends BaseEvent<OrganizingsResp, String> {
}
