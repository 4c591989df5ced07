package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.UserResp;

/**
 * 类描述：登录
 */
public class LoginEvent extends BaseEvent<UserResp, String> {

}
