/*
 * Event that carries a MultiOrganzationListResp in arg3 and any failure text in arg4.
 */
package com.module.mine.area.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.mine.area.bean.MultiOrganzationListResp;

public class GetMultiOrganizingsListEvent extends BaseEvent<MultiOrganzationListResp, String> {
}
