package com.module.home.message.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.message.bean.MessageListResp;

/**
 * 消息列表
 */
public class GetMessageListEvent extends BaseEvent<MessageListResp, String> {
}
