package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ServiceOnlineKeyResp;

import java.util.List;

/**
 * 服务线上排名业务分类列表
 */
public class GetKeyListEvent extends BaseEvent<List<ServiceOnlineKeyResp>, String> {
}
