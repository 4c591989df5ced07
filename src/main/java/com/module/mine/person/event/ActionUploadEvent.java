/*
 * Event for PersonModel.doUpload, carrying a CommonUrlResp payload and String error text.
 */
package com.module.mine.person.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.person.bean.CommonUrlResp;

public class ActionUploadEvent extends BaseEvent<CommonUrlResp, String> {

}
