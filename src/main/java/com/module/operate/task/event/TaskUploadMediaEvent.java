package com.module.operate.task.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.person.bean.CommonUrlResp;

/**
 * Posted by TaskModel.doUpload (task/upload/media) and tagged with the caller's requestTag; arg3
 * holds the URLs of the uploaded files.
 */
public class TaskUploadMediaEvent extends BaseEvent<CommonUrlResp, String> {
}
