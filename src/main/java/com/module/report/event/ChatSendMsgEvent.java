/*
 * Event with an untyped Object payload. It adds nothing to BaseEvent.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;

public class ChatSendMsgEvent extends BaseEvent<Object, String> {
}
