package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * 功能：邀请微信好友
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class GetWechatInvitationEvent extends BaseEvent<String,String>{
}
