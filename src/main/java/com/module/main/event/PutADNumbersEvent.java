package com.module.main.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * @description 广告位上报
 */
public class PutADNumbersEvent extends BaseEvent<CommonResultResp, String> {
}
