package com.module.home.ai.event;

import com.evlenor.framework.event.BaseEvent;

import java.util.List;

/**
 * 服务说明：智能助手 ai/ask
 *
 */

public class GetExampleEvent extends BaseEvent<List<String>, String> {
}
