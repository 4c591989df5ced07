/*
 * Bus event for the single-account reminder PUT, with its string payload in arg3.
 */
package com.module.mine.ranking.event;

import com.evlenor.framework.event.BaseEvent;

public class PutSelfRankingRemindEvent extends BaseEvent<String, String> {
}
