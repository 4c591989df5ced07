/*
 * Event with a CommonUrlResp, the same payload type as ReportUploadFileEvent.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.person.bean.CommonUrlResp;

public class ReportUploadImageEvent extends BaseEvent<CommonUrlResp, String>{
}
