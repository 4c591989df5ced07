/*
 * Event posted by HonorModel.getHomeHonor, carrying a list of HomeHonorResp.
 */
package com.module.home.honor.event;

import com.evlenor.framework.event.BaseEvent;
import com.module.home.honor.bean.HomeHonorResp;

import java.util.List;

public class GetHomeHonorEvent extends BaseEvent<List<HomeHonorResp>, String> {
}
