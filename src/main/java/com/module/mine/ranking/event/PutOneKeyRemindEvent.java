/*
 * Bus event for the remind-all PUT, with the string payload in arg3.
 */
package com.module.mine.ranking.event;

import com.evlenor.framework.event.BaseEvent;

public class PutOneKeyRemindEvent extends BaseEvent<String, String> {
}
