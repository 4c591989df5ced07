package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.SysOrganResp;

import java.util.List;

//查询多组织(授权)
public class GetOrganEvent extends BaseEvent<List<SysOrganResp>, String> {
}
