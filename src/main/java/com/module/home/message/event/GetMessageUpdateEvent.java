package com.module.home.message.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * 消息更新
 */
public class GetMessageUpdateEvent extends BaseEvent<CommonResultResp, String> {
}
