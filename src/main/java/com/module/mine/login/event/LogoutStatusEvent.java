package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * 类描述：提交退出状态
 */
public class LogoutStatusEvent extends BaseEvent<String, String> {

}
