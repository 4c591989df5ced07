/*
 * Event with a ReportIndexDetailUrl, the type that getIndexDetailUrl returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.ReportIndexDetailUrl;

public class ReportIndexDetailUrlEvent  extends BaseEvent<ReportIndexDetailUrl, String> {
}
