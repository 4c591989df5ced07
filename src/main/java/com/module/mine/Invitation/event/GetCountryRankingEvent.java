package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.Invitation.bean.CountryRankingResp;

import java.util.List;

/**
 * 功能：获取排名
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class GetCountryRankingEvent extends BaseEvent<List<CountryRankingResp>,String>{
}
