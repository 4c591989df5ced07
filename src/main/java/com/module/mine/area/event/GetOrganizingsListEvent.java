package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.OragnzingsAreaResp;

import java.util.List;

/**
 * 查询子组织列表
 */
public class GetOrganizingsListEvent extends BaseEvent<List<OragnzingsAreaResp>, String> {

}
