package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.UserResp;

/**
 * 类描述：微信登录Event
 */
public class WechatLoginEvent extends BaseEvent<UserResp, String> {

}
