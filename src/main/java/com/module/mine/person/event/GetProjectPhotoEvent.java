/*
 * Event for PersonModel.getProjectPhoto, carrying a ProjectPhotoResp payload and String error
 * text.
 */
package com.module.mine.person.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.person.bean.ProjectPhotoResp;

public class GetProjectPhotoEvent extends BaseEvent<ProjectPhotoResp, String> {

}
