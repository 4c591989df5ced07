package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.Invitation.bean.ApplyMemberListResp;

/**
 * 功能：获取审批历史事项列表
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class GetApplyRecordListEvent extends BaseEvent<ApplyMemberListResp,String>{
}
