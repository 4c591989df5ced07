package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.OrganizingsResp;

import java.util.List;

/**
 * 类描述：查询用户的组织列表
 */
public class GetUserEvent extends BaseEvent<List<OrganizingsResp>, String> {

}
