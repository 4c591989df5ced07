package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.TheoryProjectResp;

/**
 * 理论应收排名（项目）
 */
public class GetTheoryProjectReceivableEvent extends BaseEvent<TheoryProjectResp, String> {
}
