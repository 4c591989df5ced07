package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * 功能：发送短信邀请
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class SendInvitationSmsEvent extends BaseEvent<String,String>{
}
