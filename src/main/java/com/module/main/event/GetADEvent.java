package com.module.main.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.main.bean.AdResp;

/**
 * @description 获取广告位
 */
public class GetADEvent extends BaseEvent<AdResp, String> {
}
