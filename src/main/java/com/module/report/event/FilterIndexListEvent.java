/*
 * Event with a List of IndexBean, the type that getAllSubscribedIndex returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.IndexBean;

import java.util.List;

public class FilterIndexListEvent extends BaseEvent<List<IndexBean>, String> {
}
