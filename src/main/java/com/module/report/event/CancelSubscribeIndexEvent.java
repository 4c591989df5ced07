/*
 * Event with a SubscribeIndexBean payload, the type that cancelSubscribe returns. It adds no
 * members.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.SubscribeIndexBean;

public class CancelSubscribeIndexEvent extends BaseEvent<SubscribeIndexBean, String> {
}
