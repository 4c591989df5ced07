/*
 * BaseEvent subtype whose type arguments are CommonResultResp and String.
 */
package com.module.home.app.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.collection.bean.CommonResultResp;

public class BxtSendSmsEvent extends BaseEvent<CommonResultResp, String> {

}
