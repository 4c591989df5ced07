package com.module.main.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.UserResp;

/**
 * @description 获取截图审核状态
 */
public class ReportFactoryFlagEvent extends BaseEvent<UserResp, String> {
}
