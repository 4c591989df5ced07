/*
 * Event posted by HonorModel.getHomeHonorPersonList with one HonorListResp page.
 */
package com.module.home.honor.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.honor.bean.HonorListResp;

public class GetHomeHonorPersonListEvent extends BaseEvent<HonorListResp, String> {
}
