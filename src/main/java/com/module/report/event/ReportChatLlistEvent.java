/*
 * Event with a ReportChatMsgBean, the type that getMsgListByAccountId returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.ReportChatMsgBean;

public class ReportChatLlistEvent extends BaseEvent<ReportChatMsgBean, String> {
}
