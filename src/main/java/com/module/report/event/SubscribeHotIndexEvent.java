/*
 * Event with a HotIndexsBean, a type nested in SubscriberCardBean.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.SubscriberCardBean;

public class SubscribeHotIndexEvent extends BaseEvent<SubscriberCardBean.HotIndexsBean, String> {
}
