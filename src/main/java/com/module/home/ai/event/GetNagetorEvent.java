package com.module.home.ai.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.ai.bean.AiTopAttributeResp;

/**
 * 服务说明：智能助手 ai/ask
 *
 */

public class GetNagetorEvent extends BaseEvent<AiTopAttributeResp, String> {
}
