package com.module.mine.Invitation.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * 功能：数据纠错用户审批
 * @param<P> 响应成功data数据类型
 * @param<M> 响应失败message类型
 */

public class CorrectDataAdoptEvent extends BaseEvent<String,String>{
}
