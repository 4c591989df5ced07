/*
 * Event with an IndexBean, as getIndexDetailByIndexCode returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.IndexBean;

public class ReportIndexDetailHelperEvent extends BaseEvent<IndexBean, String> {
}
