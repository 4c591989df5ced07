/*
 * Event with a List of ReportQuestion, the type that getIndexReportQuestionList returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.ReportQuestion;

import java.util.List;

public class IndexReportQuestionListEvent extends BaseEvent<List<ReportQuestion>, String> {
}
