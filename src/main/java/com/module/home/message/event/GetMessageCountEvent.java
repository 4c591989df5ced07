package com.module.home.message.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * 未读消息数量
 */
public class GetMessageCountEvent extends BaseEvent<CommonResultResp, String> {
}
