package com.module.home.message.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.message.bean.MessageApplyResp;

/**
 * 审批详情
 */
public class GetMessageApplyEvent extends BaseEvent<MessageApplyResp, String> {
}
