/*
 * Event that carries the overview summary result, together with a String slot.
 */
package com.module.operate.operation.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.operate.operation.bean.ResourceInfoResp;

public class GetResourceInfoEvent extends BaseEvent<ResourceInfoResp,String> {
}
