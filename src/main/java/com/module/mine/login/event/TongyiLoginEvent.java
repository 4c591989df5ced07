package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.UserResp;

/**
 * 类描述：统一认证登录
 */
public class TongyiLoginEvent extends BaseEvent<UserResp, String> {

}
