/*
 * Event with an untyped Object payload. It declares no members of its own.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;

public class IndexSubscriberEvent extends BaseEvent<Object, String> {
}
