/*
 * Bus event for the reminder list request; its arg3 payload is a list of OneKeyRemindResp.
 */
package com.module.mine.ranking.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.ranking.bean.OneKeyRemindResp;

import java.util.List;

public class GetAllRemindListEvent extends BaseEvent<List<OneKeyRemindResp>, String> {
}
