package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * 类描述：登出
 */
public class LogoutEvent extends BaseEvent<String, String> {

}
