package com.module.home.message.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * 全部消息已读
 */
public class PutAllMessageUpdateEvent extends BaseEvent<CommonResultResp, String> {
}
