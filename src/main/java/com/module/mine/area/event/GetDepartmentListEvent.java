package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.SysOrganResp;

import java.util.List;

/**
 * 查询总部部门(授权)
 */
public class GetDepartmentListEvent extends BaseEvent<List<SysOrganResp>, String> {
}
