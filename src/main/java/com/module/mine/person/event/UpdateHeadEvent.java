/*
 * Event for PersonModel.updateHead, carrying a UserResp payload and String error text.
 */
package com.module.mine.person.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.login.bean.UserResp;

public class UpdateHeadEvent extends BaseEvent<UserResp, String> {

}
