package com.module.main.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * @description 上报截屏
 */
public class UploadScreenShotEvent extends BaseEvent<CommonResultResp, String> {
}
