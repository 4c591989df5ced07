/*
 * EventBus event that carries one feedback submission's progress and outcome.
 */
package com.module.mine.feedback.event;

import com.evlenor.framework.event.BaseEvent;

public class AddFeedbackEvent extends BaseEvent<String, String> {
}
