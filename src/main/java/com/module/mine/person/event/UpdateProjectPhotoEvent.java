/*
 * Event for PersonModel.updateProjectPhoto, carrying an UpdateResult payload and String error
 * text.
 */
package com.module.mine.person.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.setting.bean.UpdateResult;

public class UpdateProjectPhotoEvent extends BaseEvent<UpdateResult, String> {

}
