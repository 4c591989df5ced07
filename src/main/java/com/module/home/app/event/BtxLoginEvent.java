package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.BxtResp;

/**
 * desc   : bxt登录
 */
public class BtxLoginEvent extends BaseEvent<BxtResp, String> {

}
