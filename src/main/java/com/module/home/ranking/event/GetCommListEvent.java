package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.ServiceOnlineCommListResp;

import java.util.List;

/**
 * 服务线上排名项目列表
 */
public class GetCommListEvent extends BaseEvent<List<ServiceOnlineCommListResp>, String> {
}
