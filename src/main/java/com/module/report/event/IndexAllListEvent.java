/*
 * Event with an UnSubscribedIndexBean, which both index paging calls return.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.report.bean.UnSubscribedIndexBean;

public class IndexAllListEvent extends BaseEvent<UnSubscribedIndexBean, String> {
}
