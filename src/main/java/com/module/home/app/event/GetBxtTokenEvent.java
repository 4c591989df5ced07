package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.app.bean.BxtResp;

/**
 * desc   : 智慧资料库的token
 */
public class GetBxtTokenEvent extends BaseEvent<BxtResp, String> {

}
