package com.module.main.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.main.bean.VersionResp;

/**
 * @description 获取版本更新
 */
public class GetVersionEvent extends BaseEvent<VersionResp, String> {
}
