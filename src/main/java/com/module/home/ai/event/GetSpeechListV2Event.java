package com.module.home.ai.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.AiSpeechResp;

/**
 * 服务说明：智能助手 ai/ask
 *
 */

public class GetSpeechListV2Event extends BaseEvent<AiSpeechResp, String> {
}
