package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.Invitation.bean.ProposerCountResp;

/**
 * 功能：获取申请数量
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class GetProposerCountEvent extends BaseEvent<ProposerCountResp,String>{
}
