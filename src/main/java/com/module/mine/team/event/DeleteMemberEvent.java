/*
 * Event class for member-deletion results; TeamModel.deleteMember stores its String response in
 * it.
 */
package com.module.mine.team.event;

import com.evlenor.framework.event.BaseEvent;

public class DeleteMemberEvent extends BaseEvent<String, String> {
}
