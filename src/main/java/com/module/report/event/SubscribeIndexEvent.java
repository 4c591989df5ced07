/*
 * Event with an IndexBean, the type that subscribeIndex returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.IndexBean;

public class SubscribeIndexEvent extends BaseEvent<IndexBean, String> {
}
