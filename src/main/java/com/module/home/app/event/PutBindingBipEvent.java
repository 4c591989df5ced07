package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

/**
 * desc   : 智慧资料库绑定
 */
public class PutBindingBipEvent extends BaseEvent<CommonResultResp, String> {

}
