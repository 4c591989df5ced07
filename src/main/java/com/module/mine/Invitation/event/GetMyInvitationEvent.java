package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.Invitation.bean.InvitaionResp;

import java.util.List;

/**
 * 功能：获取我邀请的人
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class GetMyInvitationEvent extends BaseEvent<List<InvitaionResp>,String>{
}
