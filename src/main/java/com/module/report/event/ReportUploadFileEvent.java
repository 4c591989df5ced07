/*
 * Event with a CommonUrlResp, which both upload endpoints return.
 */
package com.module.report.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.person.bean.CommonUrlResp;

public class ReportUploadFileEvent extends BaseEvent<CommonUrlResp, String>{
}
