package com.module.mine.login.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.SmsInfo;

/**
 * 类描述：统一认证发送短信验证码
 */
public class SendTongyiSmsEvent extends BaseEvent<SmsInfo, String> {

}
