package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.OragnzingsListSearchResp;

import java.util.List;

/**
 * 查询用户所有的公司及三级项目（搜索）
 */
public class GetOrganizingsListSearchEvent extends BaseEvent<List<OragnzingsListSearchResp>, String> {

}
