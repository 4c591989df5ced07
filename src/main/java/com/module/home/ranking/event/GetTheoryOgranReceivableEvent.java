package com.module.home.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ranking.bean.TheoryOrganResp;

/**
 * 理论应收排名（区域）
 */
public class GetTheoryOgranReceivableEvent extends BaseEvent<TheoryOrganResp, String> {
}
