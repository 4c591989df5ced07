package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.UserResp;

/**
 * 类描述：绑定微信Event
 */
public class BindingWechatEvent extends BaseEvent<UserResp, String> {

}
