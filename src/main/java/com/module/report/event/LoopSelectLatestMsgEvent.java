/*
 * Event with a List of ChatMsgBean, the type that loopSelectLatestMsg returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.ChatMsgBean;

import java.util.List;

public class LoopSelectLatestMsgEvent extends BaseEvent<List<ChatMsgBean>, String> {
}
