/*
 * Event class for member-update results; TeamModel.updateMemberDetails stores its String response
 * in it.
 */
package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;

public class UpdateMemberDetailsEvent extends BaseEvent<String, String> {
}
