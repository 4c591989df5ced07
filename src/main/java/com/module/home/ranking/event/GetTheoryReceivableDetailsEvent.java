package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.TheoryReceivableDetailsResp;

/**
 * 理论应收排名客户详情
 */
public class GetTheoryReceivableDetailsEvent extends BaseEvent<TheoryReceivableDetailsResp, String> {
}
