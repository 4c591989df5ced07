package com.module.mine.setting.event;

import com.evlenor.framework.event.BaseEvent;

/**
 * Binding state of the user's 凤凰精灵: what 2 means not bound yet; what 3 with code -1 means
 * already bound, any other code is a failure with the message in arg4.
 */
public class GetPhoneixStatusEvent extends BaseEvent<String, String> {

}
