/*
 * Event with a MySubscribedIndexBean, the type that getSubscribedIndexByPage returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.MySubscribedIndexBean;

public class SubscribedIndexByPageEvent extends BaseEvent<MySubscribedIndexBean, String> {
}
