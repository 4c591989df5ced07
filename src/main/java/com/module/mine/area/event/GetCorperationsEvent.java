/*
 * Event that carries the cooperation-partner list in arg3 and any failure text in arg4.
 */
package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.CoorperationResp;

import java.util.List;

public class GetCorperationsEvent extends BaseEvent<List<CoorperationResp>, String> {

}
