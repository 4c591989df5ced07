/*
 * Event with an IndexBean payload. It adds nothing to BaseEvent.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.IndexBean;

public class MySubscriberEvent extends BaseEvent<IndexBean, String> {
}
