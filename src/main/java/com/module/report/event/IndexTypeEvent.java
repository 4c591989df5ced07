/*
 * Event with a List of IndexClassificationItem, the type that getIndexClassificationList returns.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.IndexClassificationItem;

import java.util.List;

public class IndexTypeEvent extends BaseEvent<List<IndexClassificationItem>, String> {
}
