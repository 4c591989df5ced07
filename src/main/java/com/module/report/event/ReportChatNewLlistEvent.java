/*
 * Has the same type arguments as ReportChatLlistEvent but is a separate class.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.ReportChatMsgBean;

public class ReportChatNewLlistEvent extends BaseEvent<ReportChatMsgBean, String> {
}
