/*
 * Event posted by HonorModel.getHomeHonorOrganList with one HonorListResp page.
 */
package com.module.home.honor.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.honor.bean.HonorListResp;

public class GetHomeHonorOrganListEvent extends BaseEvent<HonorListResp, String> {
}
